/*
 * Request with class id 74 that carries one subproduct string. write sends the id and then the
 * string, read restores only the string, and clone is a plain field copy because the only field is
 * an immutable String.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbNodeGrpRqst extends OvEmbCommObject
{
	private String m_SubProd;

	private static final int m_sClassId = 74;

	public OvEmbNodeGrpRqst() {}

	public OvEmbNodeGrpRqst
	(
		String	SubProd
	)
	{
		m_SubProd	= SubProd;
	}

	public int getClassId() { return m_sClassId; }

	public String getSubProd() { return m_SubProd; }

	public void setSubProd(String SubProd) { m_SubProd = SubProd; }

	/**
	 * The class id written first by write is consumed before this method runs.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_SubProd = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeString(m_SubProd);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbNodeGrpRqst newObject = (OvEmbNodeGrpRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbNodeGrpRqst:\n");
		newString.append("  m_SubProd: " + m_SubProd + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
