/*
 * Carries one sub-product string as a request message that serializes itself onto an agent stream.
 * write emits the class id and then the string. read fills the string back from a stream
 * positioned after that id, so the two must stay in the same order.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbApplGrpsRqst extends OvEmbCommObject {

   private static final int m_sClassId = 0x46;
   private String m_SubProd;

   public OvEmbApplGrpsRqst () {
   }

   public OvEmbApplGrpsRqst ( String  SubProd ) {
      m_SubProd = SubProd;
   }

   public int getClassId () {
      return m_sClassId;
   }

   public String  getSubProd () {
      return m_SubProd;
   }

   public void setSubProd ( String  SubProd ) {
      m_SubProd = SubProd;
   }

   /**
    * Expects the class id to be already consumed, since it reads only the string that write puts
    * after it.
    */
   public void read ( OvEmbAgentInputStream in ) throws IOException {
      m_SubProd = in.readString();
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeString ( m_SubProd );
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbApplGrpsRqst newObject = (OvEmbApplGrpsRqst) super.clone ();
      return newObject;
   }

   public String toString ()
   {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbApplGrpsRqst:\n");
      newString.append ( new StringBuffer ("  m_SubProd: ").append ( m_SubProd ).append("\n").toString () );
      newString.append("\n");
      return new String ( newString );
   }

}
