/*
 * Message with class id 154 carrying one instruction id string. write sends the id and then the
 * string, read restores the string, and clone copies the field because Strings are immutable.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbSetInstr extends OvEmbCommObject
{
	private String m_InstrId;

	private static final int m_sClassId = 154;

	public OvEmbSetInstr() {}

	public OvEmbSetInstr
	(
		String	InstrId
	)
	{
		m_InstrId	= InstrId;
	}

	public int getClassId() { return m_sClassId; }

	public String getInstrId() { return m_InstrId; }

	public void setInstrId(String InstrId) { m_InstrId = InstrId; }

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// The class id is consumed before this call, so only the string follows it.
		m_InstrId = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeString(m_InstrId);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbSetInstr newObject = (OvEmbSetInstr) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbSetInstr:\n");
		newString.append("  m_InstrId: " + m_InstrId + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
