/*
 * Holds a browser type and a browser id as two integers in one message. write sends the class id,
 * then the type, then the id. read fills them in that order from a stream already past the class
 * id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbBid extends OvEmbCommObject {

   private static final int m_sClassId = 0xce;
   private int m_BrowType;
   private int m_BID;

   public OvEmbBid () {
   }

   public OvEmbBid ( int  BrowType, int  BID ) {
      m_BrowType = BrowType;
      m_BID = BID;
   }

   public int getClassId () {
      return m_sClassId;
   }

   public int getBrowType () {
      return m_BrowType;
   }

   public void setBrowType ( int  BrowType ) {
      m_BrowType = BrowType;
   }

   public int getBID () {
      return m_BID;
   }

   public void setBID ( int  BID ) {
      m_BID = BID;
   }

   /**
    * Order matters here: both fields are ints, so reading them swapped would not fail but would
    * silently exchange the values.
    */
   public void read ( OvEmbAgentInputStream in ) throws IOException {
      m_BrowType = in.readInt();
      m_BID = in.readInt();
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeInt ( m_BrowType );
      out.writeInt ( m_BID );
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbBid newObject = (OvEmbBid) super.clone ();
      return newObject;
   }

   public String toString ()
   {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbBid:\n");
      newString.append ( new StringBuffer ("  m_BrowType: ").append ( m_BrowType ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_BID: ").append ( m_BID ).append("\n").toString () );
      newString.append("\n");
      return new String ( newString );
   }

}
