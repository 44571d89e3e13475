/*
 * Holds a template's default settings and moves them across an agent stream. The settings are a
 * name and description, a default message group, object, application, severity and node, a field
 * separator, a case flag, logging and forwarding flags, and an instruction with its type and
 * parameter. write emits the class id and then all sixteen fields in a fixed order. read fills the
 * same fields in the same order but starts after the id, so the stream must already be past it.
 * Subclasses add their own fields after these by calling super.read and super.write first.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeader extends OvEmbCommObject {

   private String m_TmplName;

   private String m_TmplDescr;

   private String m_DefaultMsgGrp;

   private String m_DefaultMsgObj;

   private String m_DefaultMsgAppl;

   /**
    * Severity travels as a single byte through readByte and writeByte, so its range on the wire is
    * that of a Java byte.
    */
   private byte m_DefaultMsgSeverity;

   private String m_DefaultFieldSep;

   private boolean m_DefaultCaseFlag;

   /**
    * This flag and the three that follow are each one boolean on the wire, read and written in
    * this declaration order.
    */
   private boolean m_LogMatch;

   private boolean m_LogSupp;

   private boolean m_LogUnmatch;

   private boolean m_ForwUnmatch;

   private String m_DefaultMsgNode;

   private String m_Instruction;

   private byte m_InstrType;

   private String m_InstrPara;

   /**
    * Leaves every field at its Java default (null strings, zero bytes, false flags); read later
    * overwrites all of them, so this form suits an empty target for read.
    */
   public OvEmbTmplHeader()
   {
   }

   /**
    * Copies each argument into the field of the same name with no checks, so null or empty strings
    * are stored as given.
    */
   public OvEmbTmplHeader( String TmplName, String TmplDescr, String DefaultMsgGrp, String DefaultMsgObj, String DefaultMsgAppl, byte DefaultMsgSeverity, String DefaultFieldSep, boolean DefaultCaseFlag, boolean LogMatch, boolean LogSupp, boolean LogUnmatch, boolean ForwUnmatch, String DefaultMsgNode, String Instruction, byte InstrType, String InstrPara )
   {
         m_TmplName = TmplName;
         m_TmplDescr = TmplDescr;
         m_DefaultMsgGrp = DefaultMsgGrp;
         m_DefaultMsgObj = DefaultMsgObj;
         m_DefaultMsgAppl = DefaultMsgAppl;
         m_DefaultMsgSeverity = DefaultMsgSeverity;
         m_DefaultFieldSep = DefaultFieldSep;
         m_DefaultCaseFlag = DefaultCaseFlag;
         m_LogMatch = LogMatch;
         m_LogSupp = LogSupp;
         m_LogUnmatch = LogUnmatch;
         m_ForwUnmatch = ForwUnmatch;
         m_DefaultMsgNode = DefaultMsgNode;
         m_Instruction = Instruction;
         m_InstrType = InstrType;
         m_InstrPara = InstrPara;
   }

   /**
    * Reported by getClassId and written by write as the first int, ahead of the fields.
    */
   private static final int m_sClassId = 266;

   /**
    * Overridable, so when a subclass such as the logfile header runs this class's write through
    * super.write, the int written is the subclass id, not 266.
    */
   public int getClassId()
   {
      return m_sClassId;
   }

   public String getTmplName()
   {
      return m_TmplName;
   }

   public void setTmplName( String TmplName )
   {
      m_TmplName = TmplName;
   }

   public String getTmplDescr()
   {
      return m_TmplDescr;
   }

   public void setTmplDescr( String TmplDescr )
   {
      m_TmplDescr = TmplDescr;
   }

   public String getDefaultMsgGrp()
   {
      return m_DefaultMsgGrp;
   }

   public void setDefaultMsgGrp( String DefaultMsgGrp )
   {
      m_DefaultMsgGrp = DefaultMsgGrp;
   }

   public String getDefaultMsgObj()
   {
      return m_DefaultMsgObj;
   }

   public void setDefaultMsgObj( String DefaultMsgObj )
   {
      m_DefaultMsgObj = DefaultMsgObj;
   }

   public String getDefaultMsgAppl()
   {
      return m_DefaultMsgAppl;
   }

   public void setDefaultMsgAppl( String DefaultMsgAppl )
   {
      m_DefaultMsgAppl = DefaultMsgAppl;
   }

   public byte getDefaultMsgSeverity()
   {
      return m_DefaultMsgSeverity;
   }

   public void setDefaultMsgSeverity( byte DefaultMsgSeverity )
   {
      m_DefaultMsgSeverity = DefaultMsgSeverity;
   }

   public String getDefaultFieldSep()
   {
      return m_DefaultFieldSep;
   }

   public void setDefaultFieldSep( String DefaultFieldSep )
   {
      m_DefaultFieldSep = DefaultFieldSep;
   }

   public boolean getDefaultCaseFlag()
   {
      return m_DefaultCaseFlag;
   }

   public void setDefaultCaseFlag( boolean DefaultCaseFlag )
   {
      m_DefaultCaseFlag = DefaultCaseFlag;
   }

   public boolean getLogMatch()
   {
      return m_LogMatch;
   }

   public void setLogMatch( boolean LogMatch )
   {
      m_LogMatch = LogMatch;
   }

   public boolean getLogSupp()
   {
      return m_LogSupp;
   }

   public void setLogSupp( boolean LogSupp )
   {
      m_LogSupp = LogSupp;
   }

   public boolean getLogUnmatch()
   {
      return m_LogUnmatch;
   }

   public void setLogUnmatch( boolean LogUnmatch )
   {
      m_LogUnmatch = LogUnmatch;
   }

   public boolean getForwUnmatch()
   {
      return m_ForwUnmatch;
   }

   public void setForwUnmatch( boolean ForwUnmatch )
   {
      m_ForwUnmatch = ForwUnmatch;
   }

   public String getDefaultMsgNode()
   {
      return m_DefaultMsgNode;
   }

   public void setDefaultMsgNode( String DefaultMsgNode )
   {
      m_DefaultMsgNode = DefaultMsgNode;
   }

   public String getInstruction()
   {
      return m_Instruction;
   }

   public void setInstruction( String Instruction )
   {
      m_Instruction = Instruction;
   }

   public byte getInstrType()
   {
      return m_InstrType;
   }

   public void setInstrType( byte InstrType )
   {
      m_InstrType = InstrType;
   }

   public String getInstrPara()
   {
      return m_InstrPara;
   }

   public void setInstrPara( String InstrPara )
   {
      m_InstrPara = InstrPara;
   }

   /**
    * Mirrors write field for field, minus the leading class id, so any field added, removed or
    * reordered must change both methods together. Fields are assigned one at a time, so an
    * IOException partway leaves the earlier fields replaced and the later ones unchanged.
    */
   public void read( OvEmbAgentInputStream in ) throws IOException
   {

         m_TmplName = in.readString();
         m_TmplDescr = in.readString();
         m_DefaultMsgGrp = in.readString();
         m_DefaultMsgObj = in.readString();
         m_DefaultMsgAppl = in.readString();
         m_DefaultMsgSeverity = in.readByte();
         m_DefaultFieldSep = in.readString();
         m_DefaultCaseFlag = in.readBoolean();
         m_LogMatch = in.readBoolean();
         m_LogSupp = in.readBoolean();
         m_LogUnmatch = in.readBoolean();
         m_ForwUnmatch = in.readBoolean();
         m_DefaultMsgNode = in.readString();
         m_Instruction = in.readString();
         m_InstrType = in.readByte();
         m_InstrPara = in.readString();
   }

   /**
    * Example for a plain header: the stream gets int 266, then the template name string, and so on
    * through the instruction parameter. A subclass calling this gets its own id here instead.
    */
   public void write( OvEmbAgentOutputStream out ) throws IOException
   {
         out.writeInt( getClassId() );
         out.writeString( m_TmplName );
         out.writeString( m_TmplDescr );
         out.writeString( m_DefaultMsgGrp );
         out.writeString( m_DefaultMsgObj );
         out.writeString( m_DefaultMsgAppl );
         out.writeByte( m_DefaultMsgSeverity );
         out.writeString( m_DefaultFieldSep );
         out.writeBoolean( m_DefaultCaseFlag );
         out.writeBoolean( m_LogMatch );
         out.writeBoolean( m_LogSupp );
         out.writeBoolean( m_LogUnmatch );
         out.writeBoolean( m_ForwUnmatch );
         out.writeString( m_DefaultMsgNode );
         out.writeString( m_Instruction );
         out.writeByte( m_InstrType );
         out.writeString( m_InstrPara );
   }

   /**
    * Adds no deep copy to super.clone, since every field is either a String, which is immutable,
    * or a primitive.
    */
   public Object clone() throws java.lang.CloneNotSupportedException
   {
      OvEmbTmplHeader newObject = (OvEmbTmplHeader)super.clone();
      return newObject;
   }

   /**
    * Prints each field on its own line under a class heading and ends with a blank line; the
    * logfile subclass nests this output inside its own.
    */
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append( "OvEmbTmplHeader:\n" );
      newString.append( "  m_TmplName: " + m_TmplName + "\n" );
      newString.append( "  m_TmplDescr: " + m_TmplDescr + "\n" );
      newString.append( "  m_DefaultMsgGrp: " + m_DefaultMsgGrp + "\n" );
      newString.append( "  m_DefaultMsgObj: " + m_DefaultMsgObj + "\n" );
      newString.append( "  m_DefaultMsgAppl: " + m_DefaultMsgAppl + "\n" );
      newString.append( "  m_DefaultMsgSeverity: " + m_DefaultMsgSeverity + "\n" );
      newString.append( "  m_DefaultFieldSep: " + m_DefaultFieldSep + "\n" );
      newString.append( "  m_DefaultCaseFlag: " + m_DefaultCaseFlag + "\n" );
      newString.append( "  m_LogMatch: " + m_LogMatch + "\n" );
      newString.append( "  m_LogSupp: " + m_LogSupp + "\n" );
      newString.append( "  m_LogUnmatch: " + m_LogUnmatch + "\n" );
      newString.append( "  m_ForwUnmatch: " + m_ForwUnmatch + "\n" );
      newString.append( "  m_DefaultMsgNode: " + m_DefaultMsgNode + "\n" );
      newString.append( "  m_Instruction: " + m_Instruction + "\n" );
      newString.append( "  m_InstrType: " + m_InstrType + "\n" );
      newString.append( "  m_InstrPara: " + m_InstrPara + "\n" );
      newString.append( "\n" );
      return new String( newString );
   }

}
