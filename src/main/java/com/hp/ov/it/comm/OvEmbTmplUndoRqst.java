/*
 * Request message that carries one subproduct name. write emits class id 20 and then the name,
 * while read expects the id to be consumed already and reads only the name.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplUndoRqst extends OvEmbCommObject
{
	/**
	 * Type code 20, written ahead of the subproduct by write and returned by getClassId.
	 */
	private static final int m_sClassId = 20;

	private String m_Subproduct;

	public OvEmbTmplUndoRqst()
	{
	}

	public OvEmbTmplUndoRqst(String Subproduct)
	{
		m_Subproduct = Subproduct;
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

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Reads only the string; the class id that write puts first is not read here.
		m_Subproduct = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());
		out.writeString(m_Subproduct);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplUndoRqst newObject = (OvEmbTmplUndoRqst)super.clone();
		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplUndoRqst:\n");
		newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}

}
