/*
 * Session request with class id 60 that holds no fields but still puts one integer on the wire.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbSessionRqst extends OvEmbCommObject
{
	private static final int m_sClassId = 60;

	public OvEmbSessionRqst() {}

	public int getClassId() { return m_sClassId; }

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Consumes and discards the single int that write always sends as 0, which keeps the
		// stream aligned for the next object.
		in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(0);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbSessionRqst newObject = (OvEmbSessionRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbSessionRqst:\n");

		newString.append("\n");

		return new String(newString);
	}
}
