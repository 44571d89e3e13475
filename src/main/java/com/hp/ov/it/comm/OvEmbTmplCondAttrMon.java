/*
 * Holds six condition settings (object pattern, duration, threshold, reset, field separators and a
 * case flag) as a wire object with class id 277. write first calls the base write, which sends
 * getClassId and thus 277, then five strings and the boolean. read calls the base read, which
 * takes nothing, and then reads the same six values in order, so the class id must already be off
 * the stream.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondAttrMon extends OvEmbTmplCondAttr
{
	private static final int m_sClassId = 277;

// Instance data
	private String					m_CondObjectPat;
	/**
	 * Duration, threshold and reset are kept and sent as strings rather than numbers, so no
	 * parsing or range check happens in this class.
	 */
	private String					m_CondDuration;
	private String					m_CondThreshold;
	private String					m_CondReset;
	private String					m_CondFieldSeps;
	private boolean					m_CondCaseFlag;

// Constructors
	public OvEmbTmplCondAttrMon()
	{
	}

	public OvEmbTmplCondAttrMon(String CondObjectPat, String CondDuration, String CondThreshold, String CondReset, String CondFieldSeps, boolean CondCaseFlag)
	{
		m_CondObjectPat = CondObjectPat;
		m_CondDuration = CondDuration;
		m_CondThreshold = CondThreshold;
		m_CondReset = CondReset;
		m_CondFieldSeps = CondFieldSeps;
		m_CondCaseFlag = CondCaseFlag;
	}

// Methods
	public int getClassId()
	{
		return m_sClassId;
	}

	public String getCondObjectPat()
	{
		return m_CondObjectPat;
	}

	public void setCondObjectPat(String CondObjectPat)
	{
		m_CondObjectPat = CondObjectPat;
	}

	public String getCondDuration()
	{
		return m_CondDuration;
	}

	public void setCondDuration(String CondDuration)
	{
		m_CondDuration = CondDuration;
	}

	public String getCondThreshold()
	{
		return m_CondThreshold;
	}

	public void setCondThreshold(String CondThreshold)
	{
		m_CondThreshold = CondThreshold;
	}

	public String getCondReset()
	{
		return m_CondReset;
	}

	public void setCondReset(String CondReset)
	{
		m_CondReset = CondReset;
	}

	public String getCondFieldSeps()
	{
		return m_CondFieldSeps;
	}

	public void setCondFieldSeps(String CondFieldSeps)
	{
		m_CondFieldSeps = CondFieldSeps;
	}

	public boolean getCondCaseFlag()
	{
		return m_CondCaseFlag;
	}

	public void setCondCaseFlag(boolean CondCaseFlag)
	{
		m_CondCaseFlag = CondCaseFlag;
	}

	/**
	 * The order must match write: pattern, duration, threshold, reset, separators, then the
	 * boolean flag; a swap would shift every later value.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Super class fields
		super.read(in);

		// Class fields
		m_CondObjectPat = in.readString();
		m_CondDuration = in.readString();
		m_CondThreshold = in.readString();
		m_CondReset = in.readString();
		m_CondFieldSeps = in.readString();
		m_CondCaseFlag = in.readBoolean();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Super class fields
		super.write(out);

		// Class fields
		out.writeString(m_CondObjectPat);
		out.writeString(m_CondDuration);
		out.writeString(m_CondThreshold);
		out.writeString(m_CondReset);
		out.writeString(m_CondFieldSeps);
		out.writeBoolean(m_CondCaseFlag);
	}

	/**
	 * The fields are only Strings and a boolean, so sharing them with the copy is harmless.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplCondAttrMon newObject = (OvEmbTmplCondAttrMon) super.clone();

		return newObject;
	}

	/**
	 * The output nests the base class's own two-line text under "Super class fields:" before
	 * listing the six fields; the boolean prints as true or false.
	 */
	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplCondAttrMon:\n");

		// Super class fields
		newString.append("Super class fields:\n");
		newString.append(super.toString());

		// Subclass fields
		newString.append("Subclass fields:\n");
		newString.append(new StringBuffer("  m_CondObjectPat: ").append(m_CondObjectPat).append("\n").toString());
		newString.append(new StringBuffer("  m_CondDuration: ").append(m_CondDuration).append("\n").toString());
		newString.append(new StringBuffer("  m_CondThreshold: ").append(m_CondThreshold).append("\n").toString());
		newString.append(new StringBuffer("  m_CondReset: ").append(m_CondReset).append("\n").toString());
		newString.append(new StringBuffer("  m_CondFieldSeps: ").append(m_CondFieldSeps).append("\n").toString());
		newString.append(new StringBuffer("  m_CondCaseFlag: ").append(m_CondCaseFlag).append("\n").toString());
		newString.append("\n");

		return new String(newString);
	}
}
