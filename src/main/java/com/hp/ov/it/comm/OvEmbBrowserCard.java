/*
 * Carries a browser's quick-filter selection and, when no quick mode is chosen, full filter data.
 * write sends the class id, m_quick and its parameter, then the nested filter only if m_quick is
 * negative. read mirrors this, so the sign of m_quick decides whether a filter object follows on
 * the stream.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbBrowserCard extends OvEmbCommObject {

   private static final int m_sClassId = 0x43;
   private int m_quick;
   /**
    * Defaults to a one-space string rather than null.
    */
   private String m_quickParameter = " ";
   private OvEmbFilterData m_filterData;
   /**
    * NO_QUICK is the only negative mode here, and a negative mode is the case that carries filter
    * data.
    */
   public static final int  NO_QUICK =       -1;
   public static final int  QUICK_ACTIVE =   0;
   public static final int  QUICK_LOGGED =   1;
   public static final int  QUICK_NODE =   2;
   public static final int  QUICK_MSG_GRP =   3;
   public static final int  QUICK_APPLICATION =   4;
   public static final int  QUICK_TEXT_PATTERN =   5;
   public static final int  QUICK_OWN_STATE =   6;
   public static final int  QUICK_OBJECT =   7;
   public static final int  QUICK_SECURITY =   8;
   public static final int  QUICK_UNMATCHED =   9;


   public OvEmbBrowserCard () {
      m_quick = NO_QUICK;
      m_filterData = new OvEmbFilterData();
   }

   public int getClassId () {
      return m_sClassId;
   }


   public int getQuick () {
      return m_quick;
   }

   public void setQuick ( int Quick ) {
      m_quick = Quick;
   }


   public String getQuickParameter ()
   {
      return m_quickParameter;
   }

   public void setQuickParameter ( String QuickParameter )
   {
      m_quickParameter = QuickParameter;
   }


   public OvEmbFilterData getFilterData ( ) {
      return m_filterData;
   }

   public void setFilterData ( OvEmbFilterData FilterData ) {
      m_filterData = FilterData;
   }

   /**
    * Drops the filter, so type needs to be non-negative: write calls m_filterData.write whenever
    * m_quick is negative.
    */
   public void removeFilter(int type){
	   m_quick = type;
	   m_filterData = null;
   }

   public void read ( OvEmbAgentInputStream in ) throws IOException
   {
    m_quick = in.readInt();
    m_quickParameter = in.readString();
    // The nested filter comes back through the factory. When m_quick is zero or more, m_filterData
    // keeps its earlier value, such as the empty one the constructor made.
    if ( m_quick < 0 ) m_filterData = (OvEmbFilterData) OvEmbCommObjectFactory.getInstance().read ( in );
   }

   public void write ( OvEmbAgentOutputStream out ) throws IOException
   {
      out.writeInt ( getClassId() );
      out.writeInt ( m_quick );
      out.writeString ( m_quickParameter );
      if ( m_quick < 0 )  //NO_QUICK
      m_filterData.write(out);
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbBrowserCard newObject =(OvEmbBrowserCard) super.clone ();
      return newObject;
   }

   public String toString ()
   {
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbBrowserCard:\n");
      newString.append ( new StringBuffer ("  m_quick: ").append( m_quick ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_quickParameter: ").append( m_quickParameter ).append("\n").toString () );
      // Null-checked because removeFilter sets the filter to null.
      if (m_filterData != null)
        newString.append ( new StringBuffer ("  m_filterData: ").append(m_filterData.toString()).append("\n").toString () );
      else
        newString.append ("  m_filterData: NULL \n");
      newString.append ("\n");
      return new String ( newString );
   }


   
   }
