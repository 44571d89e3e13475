/*
 * Serializes a message with class id 9 that names a template by file name, template name and an
 * int type. write emits the id and then the three values, and read takes the same three values in
 * the same order, starting after the id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderGetRqst extends OvEmbCommObject {

   /**
    * Here the file name comes before the template name, both in the fields and on the wire, which
    * is the reverse of the delete message's order. The two layouts cannot be aligned by reordering
    * either one alone.
    */
   private String m_TmplFileName;

   private String m_TmplName;

   private int m_Type;

   public OvEmbTmplHeaderGetRqst()
   {
   }

   public OvEmbTmplHeaderGetRqst( String TmplFileName, String TmplName, int Type )
   {
         m_TmplFileName = TmplFileName;
         m_TmplName = TmplName;
         m_Type = Type;
   }

   private static final int m_sClassId = 9;

   public int getClassId()
   {
      return m_sClassId;
   }

   public String getTmplFileName()
   {
      return m_TmplFileName;
   }

   public void setTmplFileName( String TmplFileName )
   {
      m_TmplFileName = TmplFileName;
   }

   public String getTmplName()
   {
      return m_TmplName;
   }

   public void setTmplName( String TmplName )
   {
      m_TmplName = TmplName;
   }

   public int getType()
   {
      return m_Type;
   }

   public void setType( int Type )
   {
      m_Type = Type;
   }

   public void read( OvEmbAgentInputStream in ) throws IOException
   {

         m_TmplFileName = in.readString();
         m_TmplName = in.readString();
         m_Type = in.readInt();
   }

   public void write( OvEmbAgentOutputStream out ) throws IOException
   {
         out.writeInt( getClassId() );
         out.writeString( m_TmplFileName );
         out.writeString( m_TmplName );
         out.writeInt( m_Type );
   }

   /**
    * Adds no deep copy to super.clone, since the fields are two immutable Strings and an int.
    */
   public Object clone() throws java.lang.CloneNotSupportedException
   {
      OvEmbTmplHeaderGetRqst newObject = (OvEmbTmplHeaderGetRqst)super.clone();
      return newObject;
   }

   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append( "OvEmbTmplHeaderGetRqst:\n" );
      newString.append( "  m_TmplFileName: " + m_TmplFileName + "\n" );
      newString.append( "  m_TmplName: " + m_TmplName + "\n" );
      newString.append( "  m_Type: " + m_Type + "\n" );
      newString.append( "\n" );
      return new String( newString );
   }

}
