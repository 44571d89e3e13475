/*
 * Groups a batch of browser lines with a sequence number so they travel as one message. write
 * sends the class id, the line count, each line through its own write, then the sequence number.
 * read takes the count, rebuilds each line through the object factory and appends it, then reads
 * the number.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbBrowserUpdate extends OvEmbCommObject {

   private static final int m_sClassId = 0x84;
   private Vector m_BrowserLines;
   private int m_SeqNum;

   public OvEmbBrowserUpdate () {
      m_BrowserLines = new Vector ();
   }

   /**
    * Keeps the caller's Vector itself, not a copy, so later changes by either side are shared. It
    * must not be null, because read, write and clone call methods on it.
    */
   public OvEmbBrowserUpdate ( Vector  BrowserLines, int  SeqNum ) {
      m_BrowserLines = BrowserLines;
      m_SeqNum = SeqNum;
   }

   public int getClassId () {
      return m_sClassId;
   }

   public Vector  getBrowserLines () {
      return m_BrowserLines;
   }

   public void setBrowserLines ( Vector  BrowserLines ) {
      m_BrowserLines = BrowserLines;
   }

   public int getSeqNum () {
      return m_SeqNum;
   }

   public void setSeqNum ( int  SeqNum ) {
      m_SeqNum = SeqNum;
   }

   /**
    * Lines are appended to what the list already holds. On an object from the default constructor
    * the list starts empty, so a count of 3 leaves exactly three lines. Reading into a filled
    * object keeps the old lines ahead of the new ones.
    */
   public void read ( OvEmbAgentInputStream in ) throws IOException {
      int itemCount = in.readInt ();
      while ( itemCount-- > 0 ) {
         OvEmbBrowserLine item = (OvEmbBrowserLine) OvEmbCommObjectFactory.getInstance().read ( in );
         m_BrowserLines.addElement ( item );
      }
      m_SeqNum = in.readInt();
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeInt ( m_BrowserLines.size() );
      for (java.util.Enumeration enumeration = m_BrowserLines.elements(); enumeration.hasMoreElements();) {
         OvEmbBrowserLine item = (OvEmbBrowserLine) enumeration.nextElement ();
         item.write ( out );
      }
      out.writeInt ( m_SeqNum );
   }

   /**
    * Builds a new Vector holding a clone of each line, so adding or removing lines in the copy
    * leaves the original's list untouched.
    */
   public Object clone() throws CloneNotSupportedException
   {
      OvEmbBrowserUpdate newObject = (OvEmbBrowserUpdate) super.clone ();
      newObject.m_BrowserLines = new Vector ();
      for (java.util.Enumeration enumeration = m_BrowserLines.elements(); enumeration.hasMoreElements();) {
         OvEmbCommObject item = (OvEmbCommObject) enumeration.nextElement ();
         newObject.m_BrowserLines.addElement ( item.clone () );
      }
      return newObject;
   }

   public String toString () {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbBrowserUpdate:\n");
      newString.append ( new StringBuffer ("  m_BrowserLines: ").append ( m_BrowserLines ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_SeqNum: ").append ( m_SeqNum ).append("\n").toString () );
      newString.append("\n");
      return new String ( newString );
   }

}
