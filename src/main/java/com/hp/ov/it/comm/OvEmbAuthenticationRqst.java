/*
 * Carries a login and password pair as a request message. write sends the class id, then the
 * login, then the password. read takes the two strings back in that same order from a stream
 * already past the id, so swapping the order on either side would exchange the two values.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbAuthenticationRqst extends OvEmbCommObject {

   private static final int m_sClassId = 0x61;
   private String m_Login;
   private String m_Password;

   public OvEmbAuthenticationRqst () {
   }

   public OvEmbAuthenticationRqst ( String  Login, String  Password ) {
      m_Login = Login;
      m_Password = Password;
   }

   public int getClassId () {
      return m_sClassId;
   }

   public String  getLogin () {
      return m_Login;
   }

   public void setLogin ( String  Login ) {
      m_Login = Login;
   }

   public String  getPassword () {
      return m_Password;
   }

   public void setPassword ( String  Password ) {
      m_Password = Password;
   }

   public void read ( OvEmbAgentInputStream in ) throws IOException {
      m_Login = in.readString();
      m_Password = in.readString();
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeString ( m_Login );
      out.writeString ( m_Password );
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbAuthenticationRqst newObject = (OvEmbAuthenticationRqst) super.clone ();
      return newObject;
   }

   /**
    * The password is replaced by a fixed run of eight asterisks, so the text shows neither the
    * password nor its length, while write still sends it unmasked.
    */
   public String toString ()
   {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbAuthenticationRqst:\n");
      newString.append ( new StringBuffer ("  m_Login: ").append ( m_Login ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Password: ").append ( "********" ).append("\n").toString () );
      newString.append("\n");
      return new String ( newString );
   }

}
