/*
 * Holds one template group, made of a subproduct, a group name, a description and a Vector of
 * OvEmbTmplGroupMember, tagged with class id 271. write emits the id, the three strings, a member
 * count and then each member through its own write. read reverses this, taking the strings, the
 * count and one factory-decoded member per count. clone gives the copy its own Vector of cloned
 * members.
 */
package com.hp.ov.it.comm;

import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplGroup extends OvEmbCommObject {
	private static final int	m_sClassId = 271;

	private String				m_Subproduct;
	private String				m_GroupName;
	private String				m_Description;
	/**
	 * Starts empty so read can append to it; the constructor and setter instead store the caller's
	 * Vector by reference, so later changes the caller makes show up here.
	 */
	private Vector				m_GroupMemberList	= new Vector();

	public OvEmbTmplGroup() {
	}

	public OvEmbTmplGroup(String p_Subproduct, String p_GroupName,
			String p_Description, Vector p_GroupMemberList) {

		m_Subproduct = p_Subproduct;
		m_GroupName = p_GroupName;
		m_Description = p_Description;
		m_GroupMemberList = p_GroupMemberList;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getSubproduct() {
		return m_Subproduct;
	}

	public void setSubproduct(String p_Subproduct) {
		this.m_Subproduct = p_Subproduct;
	}

	public String getGroupName() {
		return m_GroupName;
	}

	public void setGroupName(String p_GroupName) {
		this.m_GroupName = p_GroupName;
	}

	public String getDescription() {
		return m_Description;
	}

	public void setDescription(String p_Description) {
		this.m_Description = p_Description;
	}

	public Vector getGroupMemberList() {
		return m_GroupMemberList;
	}

	public void setGroupMemberList(Vector p_GroupMemberList) {
		this.m_GroupMemberList = p_GroupMemberList;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		m_Subproduct = p_in.readString();
		m_GroupName = p_in.readString();
		m_Description = p_in.readString();

		// Members are appended to what the list already holds, so reading into a used object keeps
		// the old members; a count of zero or below reads nothing.
		for (int itemCount = p_in.readInt(); itemCount > 0; itemCount--) {
			OvEmbTmplGroupMember item = (OvEmbTmplGroupMember) OvEmbCommObjectFactory.getInstance()
					.read(p_in);
			m_GroupMemberList.addElement(item);
		}
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		p_out.writeInt(getClassId());
		p_out.writeString(m_Subproduct);
		p_out.writeString(m_GroupName);
		p_out.writeString(m_Description);

		// The count tells read how many members to pull; a group with two members is written as
		// 271, the three strings, 2, then 270, name and type for each member.
		p_out.writeInt(m_GroupMemberList.size());
		Enumeration enumeration = m_GroupMemberList.elements();
		while (enumeration.hasMoreElements()) {
			OvEmbTmplGroupMember item = (OvEmbTmplGroupMember) enumeration.nextElement();
			item.write(p_out);
		}
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroup newObject = (OvEmbTmplGroup) super.clone();

		//m_Subproduct is immutable

		//m_GroupName is immutable

		//m_Description is immutable

		newObject.m_GroupMemberList = new Vector();
		Enumeration enumeration = m_GroupMemberList.elements();
		while (enumeration.hasMoreElements()) {
			// Each element is cloned through OvEmbCommObject, so the copy's members can be changed
			// without touching the original's.
			newObject.m_GroupMemberList.addElement(((OvEmbCommObject) enumeration.nextElement()).clone());
		}

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplGroup:\n");
		newString.append("  m_Subproduct: " + m_Subproduct + "\n");
		newString.append("  m_GroupName: " + m_GroupName + "\n");
		newString.append("  m_Description: " + m_Description + "\n");
		newString.append("  m_GroupMemberList: " + m_GroupMemberList + "\n");

		newString.append("\n");

		return new String(newString);
	}
}
