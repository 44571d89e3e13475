/*
 * Wraps one template header for transfer. write emits class id 134 and hands the stream to the
 * header's own write, and read lets the object factory decode the header.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderGet extends OvEmbCommObject {

   private OvEmbTmplHeader m_TmplHeader;

   public OvEmbTmplHeaderGet()
   {
   }

   public OvEmbTmplHeaderGet( OvEmbTmplHeader TmplHeader )
   {
         m_TmplHeader = TmplHeader;
   }

   private static final int m_sClassId = 134;

   public int getClassId()
   {
      return m_sClassId;
   }

   public OvEmbTmplHeader getTmplHeader()
   {
      return m_TmplHeader;
   }

   public void setTmplHeader( OvEmbTmplHeader TmplHeader )
   {
      m_TmplHeader = TmplHeader;
   }

   public void read( OvEmbAgentInputStream in ) throws IOException
   {

         // The cast also accepts subclasses such as the logfile header, so this field may hold
         // more than its declared type.
         m_TmplHeader = (OvEmbTmplHeader) OvEmbCommObjectFactory.getInstance().read(in);
   }

   public void write( OvEmbAgentOutputStream out ) throws IOException
   {
         out.writeInt( getClassId() );
         // Needs m_TmplHeader set. The header's write adds its own id, so the stream holds 134
         // followed by 266 for a plain header or 267 for a logfile header.
         m_TmplHeader.write( out );
   }

   public Object clone() throws java.lang.CloneNotSupportedException
   {
      OvEmbTmplHeaderGet newObject = (OvEmbTmplHeaderGet)super.clone();
      if ( m_TmplHeader != null )
         newObject.m_TmplHeader = (OvEmbTmplHeader)m_TmplHeader.clone();
      return newObject;
   }

   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append( "OvEmbTmplHeaderGet:\n" );
      newString.append( "  m_TmplHeader: " + m_TmplHeader + "\n" );
      newString.append( "\n" );
      return new String( newString );
   }

}
