/*
 * Carries a node group across the agent stream: a subproduct, a host, a label and a list of member
 * groups. write emits the class id 202, the three strings and a member count, then calls each
 * member's own write, so each nested member carries its own id. read restores the fields in the
 * same order after the id and hands each member to the shared factory, casting every result to
 * OvEmbNodeGrp. clone rebuilds the member list element by element, so the copy never shares the
 * Vector.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbNodeGrp extends OvEmbCommObject
{
	private String m_Subproduct;
	private String m_HostName;
	private String m_LabelName;
	/**
	 * Starts empty so read can append members to a default-constructed object; the four-argument
	 * constructor replaces it with the caller's Vector.
	 */
	private Vector m_HostMemberList = new Vector();

	private static final int m_sClassId = 202;

	public OvEmbNodeGrp() {}

	public OvEmbNodeGrp
	(
		String	subproduct,
		String	hostName,		
		String	labelName,
		Vector	hostMemberList		
	)
	{
		m_Subproduct	= subproduct;
		m_HostName	= hostName;
		m_LabelName	= labelName;
		m_HostMemberList= hostMemberList;		
	}

	public int getClassId() { return m_sClassId; }

	public String getSubproduct() { return m_Subproduct; }

	public void setSubproduct(String subproduct) { m_Subproduct = subproduct; }
	
	public String getHostName() { return m_HostName; }
	
	public void setHostName(String hostName) { m_HostName = hostName; }
		
	public String getLabelName() { return m_LabelName; }	
	
	public void setLabelName(String labelName) { m_LabelName = labelName; }	
	
	public Vector getHostMemberList() { return m_HostMemberList; }
	
	public void setHostMemberList(Vector hostMemberList) { m_HostMemberList = hostMemberList; }	
	
	/**
	 * Starts after the class id, which the caller has already consumed; the field order must match
	 * write exactly.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_Subproduct = in.readString();
		m_HostName = in.readString();
		m_LabelName = in.readString();
		
		// A count of zero or less reads no members; otherwise each member is appended to whatever
		// the list already holds.
		for (int itemCount = in.readInt(); itemCount > 0; itemCount--)
		{
			OvEmbNodeGrp item = (OvEmbNodeGrp) OvEmbCommObjectFactory.getInstance().read(in);
			m_HostMemberList.addElement(item);
		}
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeString(m_Subproduct);
		out.writeString(m_HostName);
		out.writeString(m_LabelName);
		
		out.writeInt(m_HostMemberList.size());
		Enumeration enumeration = m_HostMemberList.elements();
		while (enumeration.hasMoreElements())
		{	
			OvEmbNodeGrp item = (OvEmbNodeGrp) enumeration.nextElement();
			item.write(out);
		}	
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbNodeGrp newObject = (OvEmbNodeGrp) super.clone();
		// A fresh Vector keeps edits to the copy's list from reaching the original; the Strings
		// can be shared because they are immutable.
		newObject.m_HostMemberList = new Vector();
		Enumeration enumeration = m_HostMemberList.elements();
		while (enumeration.hasMoreElements())
			newObject.m_HostMemberList.addElement
				( ( (OvEmbCommObject) enumeration.nextElement() ).clone() );

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbNodeGrp:\n");
		newString.append("  m_Subproduct: " + m_Subproduct + "\n");
		newString.append("  m_HostName: " + m_HostName + "\n");
		newString.append("  m_LabelName: " + m_LabelName + "\n");
		newString.append("  m_HostMemberList: " + m_HostMemberList + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
