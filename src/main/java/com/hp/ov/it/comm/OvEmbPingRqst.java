/*
 * Ping request with class id 65 carrying one integer server id. write sends the id and then the
 * server id, read restores the server id, and clone copies the single int.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbPingRqst extends OvEmbCommObject
{
	/**
	 * Defaults to 0 when the no-argument constructor is used and read has not run.
	 */
	private int m_ServerId;

	private static final int m_sClassId = 65;

	public OvEmbPingRqst() {}

	public OvEmbPingRqst
	(
	    int ServerId
	)
	{   
	    m_ServerId = ServerId;
	}

	public int getClassId() { return m_sClassId; }

	public int getServerId() { return m_ServerId; }
    
	public void setServerId(int serverId) { m_ServerId = serverId; }

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_ServerId = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(m_ServerId);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbPingRqst newObject = (OvEmbPingRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbPingRqst:\n");
		newString.append("  m_ServerId: " + m_ServerId + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
