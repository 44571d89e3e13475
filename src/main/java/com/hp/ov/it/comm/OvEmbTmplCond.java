/*
 * Wraps one condition-attribute object under class id 286: write sends 286 and then calls the
 * nested object's write, which leads with that object's own id. read has the factory reader
 * rebuild the nested object and casts it, so any other type throws ClassCastException.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCond extends OvEmbCommObject
{
	private static final int m_sClassId = 286;

// Instance data
	private OvEmbTmplCondAttr					m_CondAttrs;

// Constructors
	public OvEmbTmplCond()
	{
	}

	public OvEmbTmplCond(OvEmbTmplCondAttr CondAttrs)
	{
		m_CondAttrs = CondAttrs;
	}

// Methods
	public int getClassId()
	{
		return m_sClassId;
	}

	public OvEmbTmplCondAttr getCondAttrs()
	{
		return m_CondAttrs;
	}

	public void setCondAttrs(OvEmbTmplCondAttr CondAttrs)
	{
		m_CondAttrs = CondAttrs;
	}

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Class fields
		m_CondAttrs = (OvEmbTmplCondAttr) OvEmbCommObjectFactory.getInstance().read(in);
	}

	/**
	 * A null m_CondAttrs throws NullPointerException here, after 286 has already been written.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Class fields
		out.writeInt(getClassId());
		m_CondAttrs.write(out);
	}

	/**
	 * The attribute is cloned as well, so the copy does not share it; a null attribute stays null.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplCond newObject = (OvEmbTmplCond) super.clone();
		if (m_CondAttrs != null)
			newObject.m_CondAttrs = (OvEmbTmplCondAttr) m_CondAttrs.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplCond:\n");
		newString.append(new StringBuffer("  m_CondAttrs: ").append(m_CondAttrs).append("\n").toString());
		newString.append("\n");

		return new String(newString);
	}
}
