/*
 * Request message that carries a template name, a template file name, an int type and a nested
 * template header. write emits class id 10, then the fields, and then lets the header write
 * itself. read expects the id to be consumed already and rebuilds the header through the shared
 * comm object factory, so the stream decides which concrete header type is created.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderSetRqst extends OvEmbCommObject
{
	private static final int m_sClassId = 10;

	private String m_TmplName;
	private String m_TmplFileName;
	private int m_Type;
	private OvEmbTmplHeader m_TmplHeader;

	public OvEmbTmplHeaderSetRqst()
	{
	}

	public OvEmbTmplHeaderSetRqst(String TmplName, String TmplFileName, int Type, OvEmbTmplHeader TmplHeader)
	{
		m_TmplName = TmplName;
		m_TmplFileName = TmplFileName;
		m_Type = Type;
		m_TmplHeader = TmplHeader;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

	public String getTmplName()
	{
		return m_TmplName;
	}

	public void setTmplName(String TmplName)
	{
		m_TmplName = TmplName;
	}

	public String getTmplFileName()
	{
		return m_TmplFileName;
	}

	public void setTmplFileName(String TmplFileName)
	{
		m_TmplFileName = TmplFileName;
	}

	public int getType()
	{
		return m_Type;
	}

	public void setType(int Type)
	{
		m_Type = Type;
	}

	public OvEmbTmplHeader getTmplHeader()
	{
		return m_TmplHeader;
	}

	public void setTmplHeader(OvEmbTmplHeader TmplHeader)
	{
		m_TmplHeader = TmplHeader;
	}

	/**
	 * Reads no class id, although write emits one, so the caller must consume the id before
	 * calling this method.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_TmplName = in.readString();
		m_TmplFileName = in.readString();
		m_Type = in.readInt();
		m_TmplHeader = (OvEmbTmplHeader)OvEmbCommObjectFactory.getInstance().read(in);
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());
		out.writeString(m_TmplName);
		out.writeString(m_TmplFileName);
		out.writeInt(m_Type);
		// The header must be non-null by this point, because write is called on it directly; the
		// no-argument constructor leaves it null.
		m_TmplHeader.write(out);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplHeaderSetRqst newObject = (OvEmbTmplHeaderSetRqst)super.clone();
		// The header is cloned when present, so the copy never shares a mutable header object with
		// the original.
		if (m_TmplHeader != null)
			newObject.m_TmplHeader = (OvEmbTmplHeader)m_TmplHeader.clone();
		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplHeaderSetRqst:\n");
		newString.append(new StringBuffer("  m_TmplName: ").append(m_TmplName).append("\n").toString());
		newString.append(new StringBuffer("  m_TmplFileName: ").append(m_TmplFileName).append("\n").toString());
		newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
		newString.append(new StringBuffer("  m_TmplHeader: ").append(m_TmplHeader).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}

}
