/*
 * Serializes a message with class id 10 that names a template by name, file name and an int type
 * and carries one nested object. write emits the id and the three scalars, then has the nested
 * object write itself. read takes the scalars in the same order and has the object factory decode
 * the nested object from the stream.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderDeleteRqst extends OvEmbCommObject {

   private String m_TmplName;

   private String m_TmplFileName;

   private int m_Type;

   private OvEmbCommNullObject m_TmplHeader;

   public OvEmbTmplHeaderDeleteRqst()
   {
   }

   public OvEmbTmplHeaderDeleteRqst( String TmplName, String TmplFileName, int Type, OvEmbCommNullObject TmplHeader )
   {
         m_TmplName = TmplName;
         m_TmplFileName = TmplFileName;
         m_Type = Type;
         m_TmplHeader = TmplHeader;
   }

   private static final int m_sClassId = 10;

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

   public String getTmplFileName()
   {
      return m_TmplFileName;
   }

   public void setTmplFileName( String TmplFileName )
   {
      m_TmplFileName = TmplFileName;
   }

   public int getType()
   {
      return m_Type;
   }

   public void setType( int Type )
   {
      m_Type = Type;
   }

   public OvEmbCommNullObject getTmplHeader()
   {
      return m_TmplHeader;
   }

   public void setTmplHeader( OvEmbCommNullObject TmplHeader )
   {
      m_TmplHeader = TmplHeader;
   }

   public void read( OvEmbAgentInputStream in ) throws IOException
   {

         m_TmplName = in.readString();
         m_TmplFileName = in.readString();
         m_Type = in.readInt();
         // The cast means anything other than an OvEmbCommNullObject coming back from the factory
         // raises ClassCastException.
         m_TmplHeader = (OvEmbCommNullObject) OvEmbCommObjectFactory.getInstance().read(in);
   }

   public void write( OvEmbAgentOutputStream out ) throws IOException
   {
         out.writeInt( getClassId() );
         out.writeString( m_TmplName );
         out.writeString( m_TmplFileName );
         out.writeInt( m_Type );
         // Called directly on the field, so write needs m_TmplHeader to be set; the no-argument
         // constructor leaves it null.
         m_TmplHeader.write( out );
   }

   public Object clone() throws java.lang.CloneNotSupportedException
   {
      OvEmbTmplHeaderDeleteRqst newObject = (OvEmbTmplHeaderDeleteRqst)super.clone();
      // Gives the clone its own copy of the nested object so the two do not share it; a null field
      // simply stays null in the clone.
      if ( m_TmplHeader != null )
         newObject.m_TmplHeader = (OvEmbCommNullObject)m_TmplHeader.clone();
      return newObject;
   }

   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append( "OvEmbTmplHeaderDeleteRqst:\n" );
      newString.append( "  m_TmplName: " + m_TmplName + "\n" );
      newString.append( "  m_TmplFileName: " + m_TmplFileName + "\n" );
      newString.append( "  m_Type: " + m_Type + "\n" );
      newString.append( "  m_TmplHeader: " + m_TmplHeader + "\n" );
      newString.append( "\n" );
      return new String( newString );
   }

}
