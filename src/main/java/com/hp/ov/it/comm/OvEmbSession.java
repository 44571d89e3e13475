/*
 * Session message with class id 188 holding one integer sequence number. write sends the id and
 * then the number, read restores it, and clone is a plain copy of the int.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbSession extends OvEmbCommObject
{
	/**
	 * Left at 0 by the no-argument constructor until read or setSequenceNumber supplies a value.
	 */
	private int m_SequenceNumber;

	private static final int m_sClassId = 188;

	public OvEmbSession() {}

	public OvEmbSession
	(
		int	SequenceNumber
	)
	{
		m_SequenceNumber	= SequenceNumber;
	}

	public int getClassId() { return m_sClassId; }

	public int getSequenceNumber() { return m_SequenceNumber; }

	public void setSequenceNumber(int SequenceNumber) { m_SequenceNumber = SequenceNumber; }

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_SequenceNumber = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(m_SequenceNumber);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbSession newObject = (OvEmbSession) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbSession:\n");
		newString.append("  m_SequenceNumber: " + m_SequenceNumber + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
