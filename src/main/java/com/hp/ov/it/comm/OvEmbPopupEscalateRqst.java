/*
 * Request with class id 95 and no payload. write sends only the id, read consumes nothing, and
 * toString prints only the type name.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbPopupEscalateRqst extends OvEmbCommObject
{
	private static final int m_sClassId = 95;

	public OvEmbPopupEscalateRqst() {}

	public int getClassId() { return m_sClassId; }

	public void read(OvEmbAgentInputStream in) throws IOException
	{
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbPopupEscalateRqst newObject = (OvEmbPopupEscalateRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbPopupEscalateRqst:\n");

		newString.append("\n");

		return new String(newString);
	}
}
