/*
 * Request with class id 40 carrying one subproduct string. write sends the id and then the string,
 * read restores only the string, and clone is a field copy.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbNodeListRqst extends OvEmbCommObject
{
	private String m_Subproduct;

	private static final int m_sClassId = 40;

	public OvEmbNodeListRqst() {}

	public OvEmbNodeListRqst
	(
		String	Subproduct
	)
	{
		m_Subproduct	= Subproduct;
	}

	public int getClassId() { return m_sClassId; }

	public String getSubproduct() { return m_Subproduct; }

	public void setSubproduct(String Subproduct) { m_Subproduct = Subproduct; }

	/**
	 * The class id is not read here; the caller consumes it before dispatching to this method.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_Subproduct = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeString(m_Subproduct);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbNodeListRqst newObject = (OvEmbNodeListRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbNodeListRqst:\n");
		newString.append("  m_Subproduct: " + m_Subproduct + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
