/*
 * Holds the monitor-specific part of a template header: a monitor type, a monitored object,
 * threshold-check and message-generation bytes, a remote node and an interval string, layered on
 * the fields of OvEmbTmplHeader. read and write stream the superclass fields first and then these
 * six in one fixed order, so the two methods must change together or the stream format breaks.
 * clone and toString extend the superclass versions.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderMonitor extends OvEmbTmplHeader
{
	/**
	 * Fixed type code 268, returned by getClassId.
	 */
	private static final int m_sClassId = 268;

	private byte m_MonType;
	private String m_MonObject;
	private byte m_MonThrsCheck;
	private byte m_MonMsgGen;
	private String m_RemoteNode;
	private String m_Interval;

	public OvEmbTmplHeaderMonitor()
	{
	}

	public OvEmbTmplHeaderMonitor(byte MonType, String MonObject, byte MonThrsCheck, byte MonMsgGen, String RemoteNode, String Interval)
	{
		m_MonType = MonType;
		m_MonObject = MonObject;
		m_MonThrsCheck = MonThrsCheck;
		m_MonMsgGen = MonMsgGen;
		m_RemoteNode = RemoteNode;
		m_Interval = Interval;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

	public byte getMonType()
	{
		return m_MonType;
	}

	public void setMonType(byte MonType)
	{
		m_MonType = MonType;
	}

	public String getMonObject()
	{
		return m_MonObject;
	}

	public void setMonObject(String MonObject)
	{
		m_MonObject = MonObject;
	}

	public byte getMonThrsCheck()
	{
		return m_MonThrsCheck;
	}

	public void setMonThrsCheck(byte MonThrsCheck)
	{
		m_MonThrsCheck = MonThrsCheck;
	}

	public byte getMonMsgGen()
	{
		return m_MonMsgGen;
	}

	public void setMonMsgGen(byte MonMsgGen)
	{
		m_MonMsgGen = MonMsgGen;
	}

	public String getRemoteNode()
	{
		return m_RemoteNode;
	}

	public void setRemoteNode(String RemoteNode)
	{
		m_RemoteNode = RemoteNode;
	}

	public String getInterval()
	{
		return m_Interval;
	}

	public void setInterval(String Interval)
	{
		m_Interval = Interval;
	}

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Superclass fields come first on the stream, and the six fields below follow in exactly
		// the order write emits them.
		super.read(in);
		m_MonType = in.readByte();
		m_MonObject = in.readString();
		m_MonThrsCheck = in.readByte();
		m_MonMsgGen = in.readByte();
		m_RemoteNode = in.readString();
		m_Interval = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		super.write(out);
		out.writeByte(m_MonType);
		out.writeString(m_MonObject);
		out.writeByte(m_MonThrsCheck);
		out.writeByte(m_MonMsgGen);
		out.writeString(m_RemoteNode);
		out.writeString(m_Interval);
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Adds no copying beyond the superclass clone, since the subclass fields are primitives
		// and immutable Strings.
		OvEmbTmplHeaderMonitor newObject = (OvEmbTmplHeaderMonitor)super.clone();
		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplHeaderMonitor:\n");
		// Superclass output is embedded before the subclass fields, and a null String field
		// appears as the text null.
		newString.append("Super class fields:\n").append(super.toString());
		newString.append("Subclass fields:\n");
		newString.append(new StringBuffer("  m_MonType: ").append(m_MonType).append("\n").toString());
		newString.append(new StringBuffer("  m_MonObject: ").append(m_MonObject).append("\n").toString());
		newString.append(new StringBuffer("  m_MonThrsCheck: ").append(m_MonThrsCheck).append("\n").toString());
		newString.append(new StringBuffer("  m_MonMsgGen: ").append(m_MonMsgGen).append("\n").toString());
		newString.append(new StringBuffer("  m_RemoteNode: ").append(m_RemoteNode).append("\n").toString());
		newString.append(new StringBuffer("  m_Interval: ").append(m_Interval).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}

}
