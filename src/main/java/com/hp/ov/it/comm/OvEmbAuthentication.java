/*
 * Wraps a single integer authentication id as a message object. write sends the class id followed
 * by the integer, and read restores only the integer, starting after the id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbAuthentication extends OvEmbCommObject {

   private static final int m_sClassId = 0xd1;
   private int m_AuthId;

   public OvEmbAuthentication () {
   }

   public OvEmbAuthentication ( int  AuthId ) {
      m_AuthId = AuthId;
   }

   public int getClassId () {
      return m_sClassId;
   }

   public int getAuthId () {
      return m_AuthId;
   }

   public void setAuthId ( int  AuthId ) {
      m_AuthId = AuthId;
   }

   /**
    * A round trip through write and read yields the same m_AuthId. The default constructor leaves
    * it 0 until it is set or read.
    */
   public void read ( OvEmbAgentInputStream in ) throws IOException {
      m_AuthId = in.readInt();
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeInt ( m_AuthId );
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbAuthentication newObject = (OvEmbAuthentication) super.clone ();
      return newObject;
   }

   public String toString ()
   {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbAuthentication:\n");
      newString.append ( new StringBuffer ("  m_AuthId: ").append ( m_AuthId ).append("\n").toString () );
      newString.append("\n");
      return new String ( newString );
   }

}
