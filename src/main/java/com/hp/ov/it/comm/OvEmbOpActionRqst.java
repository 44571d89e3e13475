/*
 * Request with class id 45 carrying a message id, a display string and a browse type. The
 * constructor takes the message id first, but read and write use the order browse type, message
 * id, display after the class id, and both sides must keep that order.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbOpActionRqst extends OvEmbCommObject
{
	private String m_MessageId;
	private String m_Display;
	/**
	 * Sent first on the wire, ahead of both strings.
	 */
	private int m_BrowType;

	private static final int m_sClassId = 45;

	public OvEmbOpActionRqst() {}

	public OvEmbOpActionRqst
	(
		String MessageId,
		String	display,
		int browType
	)
	{
		m_BrowType = browType;
		m_MessageId = MessageId;
		m_Display = display;
	}

	public int getClassId() { return m_sClassId; }

	public int getBrowType() { return m_BrowType; }

	public void setBrowType(int browType) { m_BrowType = browType; }

	public String getMessageId() { return m_MessageId; }

	public void setMessageId(String MessageId) { m_MessageId = MessageId; }

	public String getDisplay() { return m_Display; }

	public void setDisplay(String Display) { m_Display = Display; }

	/**
	 * Browse type is read first because write sends it before the two strings.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_BrowType = in.readInt();
		m_MessageId = in.readString();
		m_Display = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeInt(m_BrowType);
		out.writeString(m_MessageId);
		out.writeString(m_Display);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbOpActionRqst newObject = (OvEmbOpActionRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbOpActionRqst:\n");
		newString.append("  m_BrowType: " + m_BrowType + "\n");
		newString.append("  m_MessageId: " + m_MessageId + "\n");
		newString.append("  m_Display: " + m_Display + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
