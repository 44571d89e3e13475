/*
 * Extends the template header with logfile settings: a path, read-file and exec-file strings, an
 * interval kept as text, a read-mode byte, a character-set string and three flags. Serialization
 * builds on the base class. write calls super.write, which through the overridden getClassId emits
 * id 267 and then the base fields, and then appends this class's nine fields. read calls
 * super.read before reading the extra fields, so both sides agree only while base fields stay
 * first and these follow in the listed order.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderLogfile extends OvEmbTmplHeader {

   private String m_LogfilePath;

   private String m_ReadFile;

   private String m_ExecFile;

   /**
    * Stored as a String, so it moves through readString and writeString and is never parsed here.
    */
   private String m_Interval;

   private byte m_ReadMode;

   private boolean m_MsgOnNoLogfile;

   private boolean m_CloseAfterRead;

   private String m_ChSet;

   private boolean m_NTLogfile;

   public OvEmbTmplHeaderLogfile()
   {
   }

   /**
    * Sets only the logfile fields. The implicit super() call runs the base no-argument
    * constructor, so every inherited header field starts as null, zero or false and must be set
    * through the inherited setters.
    */
   public OvEmbTmplHeaderLogfile( String LogfilePath, String ReadFile, String ExecFile, String Interval, byte ReadMode, boolean MsgOnNoLogfile, boolean CloseAfterRead, String ChSet, boolean NTLogfile )
   {
         m_LogfilePath = LogfilePath;
         m_ReadFile = ReadFile;
         m_ExecFile = ExecFile;
         m_Interval = Interval;
         m_ReadMode = ReadMode;
         m_MsgOnNoLogfile = MsgOnNoLogfile;
         m_CloseAfterRead = CloseAfterRead;
         m_ChSet = ChSet;
         m_NTLogfile = NTLogfile;
   }

   /**
    * Declared separately from the base id; because getClassId below returns it, the base write
    * emits 267 for this class.
    */
   private static final int m_sClassId = 267;

   public int getClassId()
   {
      return m_sClassId;
   }

   public String getLogfilePath()
   {
      return m_LogfilePath;
   }

   public void setLogfilePath( String LogfilePath )
   {
      m_LogfilePath = LogfilePath;
   }

   public String getReadFile()
   {
      return m_ReadFile;
   }

   public void setReadFile( String ReadFile )
   {
      m_ReadFile = ReadFile;
   }

   public String getExecFile()
   {
      return m_ExecFile;
   }

   public void setExecFile( String ExecFile )
   {
      m_ExecFile = ExecFile;
   }

   public String getInterval()
   {
      return m_Interval;
   }

   public void setInterval( String Interval )
   {
      m_Interval = Interval;
   }

   public byte getReadMode()
   {
      return m_ReadMode;
   }

   public void setReadMode( byte ReadMode )
   {
      m_ReadMode = ReadMode;
   }

   public boolean getMsgOnNoLogfile()
   {
      return m_MsgOnNoLogfile;
   }

   public void setMsgOnNoLogfile( boolean MsgOnNoLogfile )
   {
      m_MsgOnNoLogfile = MsgOnNoLogfile;
   }

   public boolean getCloseAfterRead()
   {
      return m_CloseAfterRead;
   }

   public void setCloseAfterRead( boolean CloseAfterRead )
   {
      m_CloseAfterRead = CloseAfterRead;
   }

   public String getChSet()
   {
      return m_ChSet;
   }

   public void setChSet( String ChSet )
   {
      m_ChSet = ChSet;
   }

   public boolean getNTLogfile()
   {
      return m_NTLogfile;
   }

   public void setNTLogfile( boolean NTLogfile )
   {
      m_NTLogfile = NTLogfile;
   }

   /**
    * Base fields come first because write puts them first; as in the base read, no class id is
    * read here.
    */
   public void read( OvEmbAgentInputStream in ) throws IOException
   {
      super.read( in );

         m_LogfilePath = in.readString();
         m_ReadFile = in.readString();
         m_ExecFile = in.readString();
         m_Interval = in.readString();
         m_ReadMode = in.readByte();
         m_MsgOnNoLogfile = in.readBoolean();
         m_CloseAfterRead = in.readBoolean();
         m_ChSet = in.readString();
         m_NTLogfile = in.readBoolean();
   }

   public void write( OvEmbAgentOutputStream out ) throws IOException
   {
      // Example: the stream becomes int 267, the sixteen base fields, then the nine fields below
      // in order.
      super.write( out );

         out.writeString( m_LogfilePath );
         out.writeString( m_ReadFile );
         out.writeString( m_ExecFile );
         out.writeString( m_Interval );
         out.writeByte( m_ReadMode );
         out.writeBoolean( m_MsgOnNoLogfile );
         out.writeBoolean( m_CloseAfterRead );
         out.writeString( m_ChSet );
         out.writeBoolean( m_NTLogfile );
   }

   /**
    * Adds no deep copy to super.clone, since all added fields are Strings, bytes or booleans.
    */
   public Object clone() throws java.lang.CloneNotSupportedException
   {
      OvEmbTmplHeaderLogfile newObject = (OvEmbTmplHeaderLogfile)super.clone();
      return newObject;
   }

   /**
    * Places the base output, which has its own OvEmbTmplHeader heading and trailing blank line,
    * between the two section labels, then lists the added fields.
    */
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append( "OvEmbTmplHeaderLogfile:\n" );
      newString.append( "Super class fields:\n" );
      newString.append( super.toString() );
      newString.append( "Subclass fields:\n" );
      newString.append( "  m_LogfilePath: " + m_LogfilePath + "\n" );
      newString.append( "  m_ReadFile: " + m_ReadFile + "\n" );
      newString.append( "  m_ExecFile: " + m_ExecFile + "\n" );
      newString.append( "  m_Interval: " + m_Interval + "\n" );
      newString.append( "  m_ReadMode: " + m_ReadMode + "\n" );
      newString.append( "  m_MsgOnNoLogfile: " + m_MsgOnNoLogfile + "\n" );
      newString.append( "  m_CloseAfterRead: " + m_CloseAfterRead + "\n" );
      newString.append( "  m_ChSet: " + m_ChSet + "\n" );
      newString.append( "  m_NTLogfile: " + m_NTLogfile + "\n" );
      newString.append( "\n" );
      return new String( newString );
   }

}
