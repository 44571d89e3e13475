/*
 * Extends a template condition with one extra byte, m_SuppType, tagged with class id 290. read and
 * write handle all superclass fields first and then that single byte, and clone relies on the
 * superclass because a byte needs no deep copy.
 */
package com.hp.ov.it.comm;

public class OvEmbTmplCondSupp extends OvEmbTmplCond {
	private static final int	m_sClassId = 290;

	private byte			m_SuppType;

	public OvEmbTmplCondSupp() {
	}

	public OvEmbTmplCondSupp(byte p_SuppType) {

		m_SuppType = p_SuppType;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public byte getSuppType() {
		return m_SuppType;
	}

	public void setSuppType(byte p_SuppType) {
		this.m_SuppType = p_SuppType;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		super.read(p_in);

		// The byte comes after every superclass field; this order must stay paired with
		// super.write followed by writeByte in write.
		m_SuppType = p_in.readByte();
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		super.write(p_out);

		p_out.writeByte(m_SuppType);
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplCondSupp newObject = (OvEmbTmplCondSupp) super.clone();

		//m_SuppType is immutable

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplCondSupp:\n");
		newString.append("Super class fields:\n" + super.toString());
		newString.append("Subclass fields:\n");
		newString.append("  m_SuppType: " + m_SuppType + "\n");

		newString.append("\n");

		return new String(newString);
	}
}
