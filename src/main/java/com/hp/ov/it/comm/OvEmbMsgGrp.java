/*
 * Holds a named message group for a subproduct together with a list of member objects, and moves
 * it over the agent link. write emits class id 200, the subproduct, the group name, the member
 * count and then each member through its own write. read mirrors that order and obtains each
 * member from the shared OvEmbCommObjectFactory. clone deep-copies the member list so the copy and
 * the original can change independently.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbMsgGrp extends OvEmbCommObject
{
   private static final int m_sClassId = 200;
  
   private String m_Subproduct;
   private String m_GroupName;
   /**
    * Starts empty so that read can append to it on a default-constructed object.
    */
   private Vector m_GroupMemberList = new Vector();
   
   public OvEmbMsgGrp()
   {
   }
   
   /**
    * The given Vector is kept by reference, not copied, so later changes made by the caller are
    * seen here.
    */
   public OvEmbMsgGrp(String Subproduct, String GroupName, Vector GroupMemberList)
   {
      m_Subproduct = Subproduct;
      m_GroupName = GroupName;
      m_GroupMemberList = GroupMemberList;
   }
   
   public int getClassId()
   {
      return m_sClassId;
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
      
   /**
    * Returns the live list, so changes made through it affect this object and what write sends.
    */
   public Vector getGroupMemberList()
   {
      return m_GroupMemberList;
   }
   
   public void setGroupMemberList(Vector GroupMemberList)
   {
      m_GroupMemberList = GroupMemberList;
   }
   
   /**
    * Members are appended to the list already held, so reading into an object that has members
    * adds to them. A count of zero or less reads no members; a count of 2 makes two factory reads
    * and adds two elements.
    */
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_Subproduct = in.readString();
      m_GroupName = in.readString();
      int itemCount = in.readInt();
      while (itemCount > 0)
      {
         OvEmbMsgGrp item = (OvEmbMsgGrp)OvEmbCommObjectFactory.getInstance().read(in);
         m_GroupMemberList.addElement(item);
         itemCount--;
      }
   }

   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeString(m_Subproduct);
      out.writeString(m_GroupName);
      out.writeInt(m_GroupMemberList.size());
      Enumeration enumeration = m_GroupMemberList.elements();
      while (enumeration.hasMoreElements())
      {
         OvEmbMsgGrp item = (OvEmbMsgGrp)enumeration.nextElement();
         item.write(out);
      }
   }
   public Object clone() throws CloneNotSupportedException
   {
      // super.clone copies the field references, so the list has to be replaced below or both
      // objects would share it.
      OvEmbMsgGrp newObject = (OvEmbMsgGrp) super.clone();

     //Make a new vector for the cloned object.
      newObject.m_GroupMemberList = new Vector();
      // Clone each object in turn, and store it in the new vector, keeping the same
      // order as the original list.
      for (Enumeration enumeration = m_GroupMemberList.elements(); enumeration.hasMoreElements(); )
      {
         OvEmbCommObject member = (OvEmbCommObject) enumeration.nextElement();
         newObject.m_GroupMemberList.addElement(member.clone());
      }
      return newObject;
   }
   
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMsgGrp:\n");
      
      newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
      newString.append(new StringBuffer("  m_GroupName: ").append(m_GroupName).append("\n").toString());
      newString.append(new StringBuffer("  m_GroupMemberList: ").append(m_GroupMemberList).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
