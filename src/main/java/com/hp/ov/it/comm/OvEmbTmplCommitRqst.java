/*
 * Carries one subproduct string as a wire object with class id 14: write sends the id and then the
 * string, while read takes only the string, so the id must already be consumed from the stream
 * when read runs.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCommitRqst extends OvEmbCommObject
{
	private static final int m_sClassId = 14;

// Instance data
	private String					m_Subproduct;

// Constructors
	public OvEmbTmplCommitRqst()
	{
	}

	public OvEmbTmplCommitRqst(String Subproduct)
	{
		m_Subproduct = Subproduct;
	}

// Methods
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

	/**
	 * Reads exactly the one string that write sends after the class id.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Class fields
		m_Subproduct = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Class fields
		out.writeInt(getClassId());
		out.writeString(m_Subproduct);
	}

	/**
	 * The only field is a String, so the copy may share it.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplCommitRqst newObject = (OvEmbTmplCommitRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplCommitRqst:\n");
		newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
		newString.append("\n");

		return new String(newString);
	}

}
