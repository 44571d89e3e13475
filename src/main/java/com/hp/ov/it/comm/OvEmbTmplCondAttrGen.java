/*
 * Holds eight condition settings (message text, object, application, group, severity, nodes, field
 * separators and a case flag) as a wire object with class id 276. write calls the base write,
 * which emits getClassId and so sends 276 first, and then sends the eight fields. read calls the
 * base read, which consumes nothing, and then reads the eight fields back in the same order. The
 * class id must therefore already be read from the stream when read runs, as with the other wire
 * objects.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondAttrGen extends OvEmbTmplCondAttr
{
	private static final int m_sClassId = 276;

// Instance data
	private String					m_CondMsgText;
	private String					m_CondMsgObj;
	private String					m_CondMsgAppl;
	private String					m_CondMsgGroup;
	private byte					m_CondMsgSeverity;
	private String					m_CondMsgNodes;
	private String					m_CondFieldSeps;
	private boolean					m_CondCaseFlag;

// Constructors
	public OvEmbTmplCondAttrGen()
	{
	}

	public OvEmbTmplCondAttrGen(String CondMsgText, String CondMsgObj, String CondMsgAppl, String CondMsgGroup, byte CondMsgSeverity, String CondMsgNodes, String CondFieldSeps, boolean CondCaseFlag)
	{
		m_CondMsgText = CondMsgText;
		m_CondMsgObj = CondMsgObj;
		m_CondMsgAppl = CondMsgAppl;
		m_CondMsgGroup = CondMsgGroup;
		m_CondMsgSeverity = CondMsgSeverity;
		m_CondMsgNodes = CondMsgNodes;
		m_CondFieldSeps = CondFieldSeps;
		m_CondCaseFlag = CondCaseFlag;
	}

// Methods
	public int getClassId()
	{
		return m_sClassId;
	}

	public String getCondMsgText()
	{
		return m_CondMsgText;
	}

	public void setCondMsgText(String CondMsgText)
	{
		m_CondMsgText = CondMsgText;
	}

	public String getCondMsgObj()
	{
		return m_CondMsgObj;
	}

	public void setCondMsgObj(String CondMsgObj)
	{
		m_CondMsgObj = CondMsgObj;
	}

	public String getCondMsgAppl()
	{
		return m_CondMsgAppl;
	}

	public void setCondMsgAppl(String CondMsgAppl)
	{
		m_CondMsgAppl = CondMsgAppl;
	}

	public String getCondMsgGroup()
	{
		return m_CondMsgGroup;
	}

	public void setCondMsgGroup(String CondMsgGroup)
	{
		m_CondMsgGroup = CondMsgGroup;
	}

	public byte getCondMsgSeverity()
	{
		return m_CondMsgSeverity;
	}

	public void setCondMsgSeverity(byte CondMsgSeverity)
	{
		m_CondMsgSeverity = CondMsgSeverity;
	}

	public String getCondMsgNodes()
	{
		return m_CondMsgNodes;
	}

	public void setCondMsgNodes(String CondMsgNodes)
	{
		m_CondMsgNodes = CondMsgNodes;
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
	 * Must stay in step with write: six strings, one byte and one boolean, with the severity byte
	 * fifth and the case flag last; a swap shifts every later value.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Super class fields
		super.read(in);

		// Class fields
		m_CondMsgText = in.readString();
		m_CondMsgObj = in.readString();
		m_CondMsgAppl = in.readString();
		m_CondMsgGroup = in.readString();
		m_CondMsgSeverity = in.readByte();
		m_CondMsgNodes = in.readString();
		m_CondFieldSeps = in.readString();
		m_CondCaseFlag = in.readBoolean();
	}

	/**
	 * super.write emits the class id through the overridden getClassId, so 276 goes out and not
	 * the base's 0; the fields then follow in the order read expects.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Super class fields
		super.write(out);

		// Class fields
		out.writeString(m_CondMsgText);
		out.writeString(m_CondMsgObj);
		out.writeString(m_CondMsgAppl);
		out.writeString(m_CondMsgGroup);
		out.writeByte(m_CondMsgSeverity);
		out.writeString(m_CondMsgNodes);
		out.writeString(m_CondFieldSeps);
		out.writeBoolean(m_CondCaseFlag);
	}

	/**
	 * All fields are Strings or primitives, so no deep copy is needed.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplCondAttrGen newObject = (OvEmbTmplCondAttrGen) super.clone();

		return newObject;
	}

	/**
	 * The base text is placed between the two section headings, so the output begins
	 * "OvEmbTmplCondAttrGen:", "Super class fields:", "OvEmbTmplCondAttr:" and a blank line before
	 * the field lines.
	 */
	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplCondAttrGen:\n");

		// Super class fields
		newString.append("Super class fields:\n");
		newString.append(super.toString());

		// Subclass fields
		newString.append("Subclass fields:\n");
		newString.append(new StringBuffer("  m_CondMsgText: ").append(m_CondMsgText).append("\n").toString());
		newString.append(new StringBuffer("  m_CondMsgObj: ").append(m_CondMsgObj).append("\n").toString());
		newString.append(new StringBuffer("  m_CondMsgAppl: ").append(m_CondMsgAppl).append("\n").toString());
		newString.append(new StringBuffer("  m_CondMsgGroup: ").append(m_CondMsgGroup).append("\n").toString());
		// The severity is appended as a signed decimal, so a byte of -1 prints as -1 and not as
		// 255.
		newString.append(new StringBuffer("  m_CondMsgSeverity: ").append(m_CondMsgSeverity).append("\n").toString());
		newString.append(new StringBuffer("  m_CondMsgNodes: ").append(m_CondMsgNodes).append("\n").toString());
		newString.append(new StringBuffer("  m_CondFieldSeps: ").append(m_CondFieldSeps).append("\n").toString());
		newString.append(new StringBuffer("  m_CondCaseFlag: ").append(m_CondCaseFlag).append("\n").toString());
		newString.append("\n");

		return new String(newString);
	}
}
