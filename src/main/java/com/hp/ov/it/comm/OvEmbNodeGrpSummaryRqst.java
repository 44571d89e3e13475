/*
 * Request with class id 76 naming a subproduct and a host, plus an integer browse type. After the
 * class id, both read and write use the order browse type, subproduct, host; changing one side
 * without the other shifts every later field.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbNodeGrpSummaryRqst extends OvEmbCommObject
{
	/**
	 * The two-string constructor does not set this, so it stays 0 until setBrowType is called or
	 * read fills it.
	 */
	private int m_BrowType;
	private String m_Subproduct;
	private String m_HostName;

	private static final int m_sClassId = 76;

	public OvEmbNodeGrpSummaryRqst() {}

	public OvEmbNodeGrpSummaryRqst
	(
		String	Subproduct,
		String	HostName
	)
	{
		m_Subproduct	= Subproduct;
		m_HostName	= HostName;
	}

	public int getClassId() { return m_sClassId; }

	public int getBrowType() { return m_BrowType; }

	public void setBrowType(int BrowType) { m_BrowType = BrowType; }

	public String getSubproduct() { return m_Subproduct; }

	public void setSubproduct(String Subproduct) { m_Subproduct = Subproduct; }

	public String getHostName() { return m_HostName; }

	public void setHostName(String HostName) { m_HostName = HostName; }

	/**
	 * Reads the int first because write puts the browse type before the two strings.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_BrowType = in.readInt();
		m_Subproduct = in.readString();
		m_HostName = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(m_BrowType);
		out.writeString(m_Subproduct);
		out.writeString(m_HostName);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbNodeGrpSummaryRqst newObject = (OvEmbNodeGrpSummaryRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbNodeGrpSummaryRqst:\n");
		newString.append("  m_BrowType: " + m_BrowType + "\n");
		newString.append("  m_Subproduct: " + m_Subproduct + "\n");
		newString.append("  m_HostName: " + m_HostName + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
