/*
 * Describes one group member as a name and an integer type under class id 270. It is written as
 * id, name and type and read back as name then type. OvEmbTmplGroup stores and streams a list of
 * these.
 */
package com.hp.ov.it.comm;

public class OvEmbTmplGroupMember extends OvEmbCommObject {
	private static final int	m_sClassId = 270;

	private String				m_MemberName;
	private int m_type;


	public OvEmbTmplGroupMember() {
	}

	public OvEmbTmplGroupMember(String p_MemberName, int type) {

		m_MemberName = p_MemberName;
		m_type = type;

	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getMemberName() {
		return m_MemberName;
	}

	public void setMemberName(String p_MemberName) {
		this.m_MemberName = p_MemberName;
	}

	public int getType() {
		return m_type;
	}

	public void setType(int type) {
		this.m_type = type;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		m_MemberName = p_in.readString();
		// The type follows the name in the stream; swapping these lines without changing write
		// would misread both values.
		m_type = p_in.readInt();
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		p_out.writeInt(getClassId());
		p_out.writeString(m_MemberName);
		p_out.writeInt(m_type);
	}

	public Object clone() throws CloneNotSupportedException {
		// The fields are a String and an int, so the shallow copy needs no further work.
		OvEmbTmplGroupMember newObject = (OvEmbTmplGroupMember) super.clone();

		//m_MemberName is immutable

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplGroupMember:\n");
		newString.append("  m_MemberName: " + m_MemberName + "\n");
		newString.append("  m_type: " + m_type + "\n");

		newString.append("\n");

		return new String(newString);
	}
}
