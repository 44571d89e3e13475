/*
 * Describes a request with a sub-product, a type, a browser type and a browser id. Only the three
 * integers travel: write sends the class id, then type, browser type and id, and read restores
 * them in that order. So m_Subproduct stays with the sender, and on the receiving object it keeps
 * whatever value it already had.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbBidRqst extends OvEmbCommObject {

   private static final int m_sClassId = 0x4e;
   private String m_Subproduct;
   private int m_Type;
   private int m_BrowType;
   /**
    * Starts at -1, so an object made with the no-argument constructor sends -1 as the id unless
    * setBID or read changes it.
    */
   private int m_BID = -1;

   public OvEmbBidRqst () {
   }

   public OvEmbBidRqst ( String  Subproduct, int  Type, int  BrowType, int  BID ) {
      m_Subproduct = Subproduct;
      m_Type = Type;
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

   public String  getSubproduct () {
      return m_Subproduct;
   }

   public void setSubproduct ( String  Subproduct ) {
      m_Subproduct = Subproduct;
   }

   public void setType ( int  Type) {
      m_Type = Type;
   }
   public int getType ( ) {
      return m_Type;
   }

   public void setBID ( int BID ) {
      m_BID = BID;
   }
   public int getBID( ) {
      return m_BID;
   }

   public void read ( OvEmbAgentInputStream in ) throws IOException {
      m_Type = in.readInt();
      m_BrowType = in.readInt();
      m_BID = in.readInt();
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeInt ( m_Type );
      out.writeInt ( m_BrowType );
      out.writeInt ( m_BID );
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbBidRqst newObject = (OvEmbBidRqst) super.clone ();
      return newObject;
   }

   /**
    * Prints only the header and the sub-product field, with no blank line after it.
    */
   public String toString ()
   {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbBidRqst:\n");
      newString.append ( new StringBuffer ("  m_Subproduct: ").append ( m_Subproduct ).append("\n").toString () );
      return new String ( newString );
   }

}
