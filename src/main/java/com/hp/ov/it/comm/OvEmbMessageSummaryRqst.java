/*
 * Carries a request naming a subproduct and a browser type across the agent link. write emits the
 * class id 1 followed by the browser type int and the subproduct string, and read restores the two
 * fields in that same order, starting after the class id. The inherited shallow clone is enough
 * because the fields are an int and an immutable String.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageSummaryRqst extends OvEmbCommObject
{
   private static final int m_sClassId = 1;
   
   private int m_BrowType;
   private String m_Subproduct;
   
   public OvEmbMessageSummaryRqst()
   {
   }
   
   public OvEmbMessageSummaryRqst(String Subproduct, int browType)
   {
      m_BrowType = browType;
      m_Subproduct = Subproduct;
   }
   
   public int getClassId()
   {
      return m_sClassId;
   }
   
   public int getBrowType()
   {
      return m_BrowType;
   }
   
   public void setBrowType(int browType)
   {
      m_BrowType = browType;
   }
    
   public String getSubproduct()
   {
      return m_Subproduct;
   }
   
   public void setSubproduct(String Subproduct)
   {
      m_Subproduct = Subproduct;
   }
   
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_BrowType = in.readInt();
      m_Subproduct = in.readString();
   }

   /**
    * The class id goes first so a receiver can tell which object follows, and the field order
    * after it must stay in step with read.
    */
   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeInt(m_BrowType); 
      out.writeString(m_Subproduct);
   }
   
   public Object clone() throws CloneNotSupportedException
   {
      OvEmbMessageSummaryRqst newObject = (OvEmbMessageSummaryRqst) super.clone();
      return newObject;
   }
 
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMessageSummaryRqst:\n");
      newString.append(new StringBuffer("  m_BrowType: ").append(m_BrowType).append("\n").toString());
      newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
