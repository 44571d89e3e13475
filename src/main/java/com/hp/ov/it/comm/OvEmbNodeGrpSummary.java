/*
 * Reply with class id 204 holding one integer severity. write sends the id and then the severity,
 * read restores the severity, and clone needs no deep copy because the state is a single int.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbNodeGrpSummary extends OvEmbCommObject
{
	/**
	 * Stays 0 after the no-argument constructor until read or setSeverity supplies a value.
	 */
	private int m_Severity;

	private static final int m_sClassId = 204;

	public OvEmbNodeGrpSummary() {}

	public OvEmbNodeGrpSummary
	(
		int	Severity
	)
	{
		m_Severity	= Severity;
	}

	public int getClassId() { return m_sClassId; }

	public int getSeverity() { return m_Severity; }

	public void setSeverity(int Severity) { m_Severity = Severity; }

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_Severity = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(m_Severity);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbNodeGrpSummary newObject = (OvEmbNodeGrpSummary) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbNodeGrpSummary:\n");
		newString.append("  m_Severity: " + m_Severity + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
