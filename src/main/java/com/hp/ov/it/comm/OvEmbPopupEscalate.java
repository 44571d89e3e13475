/*
 * Message with class id 223 carrying one integer sequence number. write emits the id and the
 * number, read restores the number, and clone is a plain copy because there is no reference state.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbPopupEscalate extends OvEmbCommObject
{
	private int m_seqNum;

	private static final int m_sClassId = 223;

	public OvEmbPopupEscalate() {}

	public OvEmbPopupEscalate
	(
		int seqNum
	)
	{
		m_seqNum = seqNum;
	}

	public int getClassId() { return m_sClassId; }

	public void setSeqNum(int seqNum) { m_seqNum = seqNum; }

	public int getSeqNum() { return m_seqNum; }

	/**
	 * Reads only the sequence number; the caller consumes the class id in front of it.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_seqNum = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(m_seqNum);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbPopupEscalate newObject = (OvEmbPopupEscalate) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbPopupEscalate:\n");
		newString.append("  m_seqNum: " + m_seqNum + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
