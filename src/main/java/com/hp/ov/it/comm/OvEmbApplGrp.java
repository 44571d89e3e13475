/*
 * Holds a named application group made of a subproduct string, a group name and a Vector of
 * OvEmbApplGrpMember entries. It is serialized as class id 327, the two strings, a member count
 * and then each member in its own format. read takes the two strings and the count directly, then
 * gets each member from the OvEmbCommObjectFactory singleton and casts it to OvEmbApplGrpMember.
 * OvEmbApplGrps nests these groups the same way.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbApplGrp extends OvEmbCommObject {
    private static final int m_sClassId = 327;

    private String m_Subproduct;
    private String m_GroupName;
    private Vector m_GroupMemberList;

    /**
     * The no-argument constructor creates the empty Vector that read appends to. The other
     * constructor stores the caller's Vector itself, so a later change on either side is seen by
     * both.
     */
    public OvEmbApplGrp() {
        m_GroupMemberList = new Vector();
    }

    public OvEmbApplGrp(String Subproduct,
                String GroupName,
                Vector GroupMemberList) {
        m_Subproduct = Subproduct;
        m_GroupName = GroupName;
        m_GroupMemberList = GroupMemberList;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getSubproduct() {
        return (m_Subproduct);
    }

    public void setSubproduct(String Subproduct) {
        m_Subproduct = Subproduct;
    }

    public String getGroupName() {
        return (m_GroupName);
    }

    public void setGroupName(String GroupName) {
        m_GroupName = GroupName;
    }

    public Vector getGroupMemberList() {
        return (m_GroupMemberList);
    }

    public void setGroupMemberList(Vector GroupMemberList) {
        m_GroupMemberList = GroupMemberList;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        m_Subproduct = in.readString();
        m_GroupName = in.readString();
        OvEmbCommObject item;
        // Members are appended, so reading into a group that already has members keeps the old
        // ones ahead of the new.
        for (int NumberGroupMember=in.readInt(); NumberGroupMember>0; NumberGroupMember--) {
            item = (OvEmbApplGrpMember)OvEmbCommObjectFactory.getInstance().read(in);
            m_GroupMemberList.addElement(item);
        }
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());  
        out.writeString(m_Subproduct);
        out.writeString(m_GroupName);
        out.writeInt(m_GroupMemberList.size());

        Enumeration e = m_GroupMemberList.elements();

        while(e.hasMoreElements()) {
            OvEmbApplGrpMember item = (OvEmbApplGrpMember)e.nextElement();
            item.write(out);
        }
    }
    
    /**
     * Members are cloned one by one through OvEmbApplGrpMember.clone, which also copies each
     * member's node list Vector.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbApplGrp newObject = (OvEmbApplGrp)super.clone();
        newObject.m_GroupMemberList = new Vector();
        Enumeration e = m_GroupMemberList.elements();
        while(e.hasMoreElements()) {
            newObject.m_GroupMemberList.addElement(((OvEmbCommObject)e.nextElement()).clone());
        }
        return newObject;
    }

    public String toString() {
        StringBuffer newString=new StringBuffer();
        newString.append("OvEmbApplGrp:\n");
        newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
        newString.append(new StringBuffer("  m_GroupName: ").append(m_GroupName).append("\n").toString());
        newString.append(new StringBuffer("  m_GroupMemberList: ").append(m_GroupMemberList).append("\n").toString());
        newString.append("\n");
        return new String(newString); 
    }
}
