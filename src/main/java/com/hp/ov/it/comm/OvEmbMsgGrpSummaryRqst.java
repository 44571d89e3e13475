/*
 * Requests the summary of one message group within a subproduct for a given browser type. write
 * emits class id 73, the browser type, the subproduct and the group name, and read restores the
 * three fields in that order, starting after the class id. All fields are ints or Strings, so the
 * inherited shallow clone is sufficient.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMsgGrpSummaryRqst extends OvEmbCommObject
{
   private static final int m_sClassId = 73;
   
   private int m_BrowType;
   private String m_Subproduct;
   private String m_GroupName;
   
   public OvEmbMsgGrpSummaryRqst()
   {
   }
   
   /**
    * The browser type is not a parameter here, so it stays 0 until setBrowType is called.
    */
   public OvEmbMsgGrpSummaryRqst(String Subproduct, String GroupName)
   {
      m_Subproduct = Subproduct;
      m_GroupName = GroupName;
   }
   
   public int getClassId()
   {
      return m_sClassId;
   }
   
   public int getBrowType()
   {
      return m_BrowType;
   }
   
   public void setBrowType(int BrowType)
   {
      m_BrowType = BrowType;
   }
    
   public String getSubproduct()
   {
      return m_Subproduct;
   }
   
   public void setSubproduct(String Subproduct)
   {
      m_Subproduct = Subproduct;
   }
   
   public String getGroupName()
   {
      return m_GroupName;
   }
   
   public void setGroupName(String GroupName)
   {
      m_GroupName = GroupName;
   }
     
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_BrowType = in.readInt();
      m_Subproduct = in.readString();
      m_GroupName = in.readString();
   }

   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeInt(m_BrowType); 
      out.writeString(m_Subproduct);
      out.writeString(m_GroupName);
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbMsgGrpSummaryRqst newObject = (OvEmbMsgGrpSummaryRqst) super.clone();
      return newObject;
   }
   
   /**
    * Only the subproduct and group name are printed. The browser type is not part of this text.
    */
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMsgGrpSummaryRqst:\n");
      
      newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
      newString.append(new StringBuffer("  m_GroupName: ").append(m_GroupName).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
