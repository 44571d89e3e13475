/*
 * Carries one string, a subproduct pattern, as a request with class id 17. write emits the id and
 * then the string, and read takes only the string.
 */
package com.hp.ov.it.comm;

public class OvEmbTmplGroupListRqst extends OvEmbCommObject {
	private static final int	m_sClassId = 17;

	private String				m_SubproductPattern;

	public OvEmbTmplGroupListRqst() {
	}

	public OvEmbTmplGroupListRqst(String p_SubproductPattern) {

		m_SubproductPattern = p_SubproductPattern;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getSubproductPattern() {
		return m_SubproductPattern;
	}

	public void setSubproductPattern(String p_SubproductPattern) {
		this.m_SubproductPattern = p_SubproductPattern;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		// Only the string is read, since the class id that write puts first is not part of this
		// method's input.
		m_SubproductPattern = p_in.readString();
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		p_out.writeInt(getClassId());
		p_out.writeString(m_SubproductPattern);
	}

	public Object clone() throws CloneNotSupportedException {
		// The one field is a String, so super.clone alone is enough.
		OvEmbTmplGroupListRqst newObject = (OvEmbTmplGroupListRqst) super.clone();

		//m_SubproductPattern is immutable

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplGroupListRqst:\n");
		newString.append("  m_SubproductPattern: " + m_SubproductPattern
				+ "\n");

		newString.append("\n");

		return new String(newString);
	}
}
