/*
 * Pairs a condition name with an int type as a message with class id 259, which is one of the
 * factory's registered prototypes. write emits the id, then the name, then the type. read consumes
 * only the name and the type, because the factory has already taken the id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbCondListElem extends OvEmbCommObject {
	private String m_CondName;
	private int m_Type;
	/**
	 * This id is how the factory's lookup finds this class, so it must differ from every other
	 * registered prototype's id.
	 */
	static private final int m_sClassId = 259;

	/**
	 * The factory builds its prototype with this constructor; the name stays null and the type 0
	 * until read runs.
	 */
	public OvEmbCondListElem(){}
	public OvEmbCondListElem(String CondName, int Type) {
		m_CondName = CondName;
		m_Type = Type;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getCondName() {
		return m_CondName;
	}
	public void setCondName(String CondName) {
		m_CondName = CondName;
	}
	public int getType() {
		return m_Type;
	}
	public void setType(int Type) {
		m_Type = Type;
	}

	/**
	 * The string must come before the int, matching write after its class id.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_CondName = in.readString();
		m_Type = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString (m_CondName); 
		out.writeInt (m_Type); 
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbCondListElem newObject = (OvEmbCondListElem)super.clone();
		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbCondListElem:\n");
		newString.append(new StringBuffer("  m_CondName: ").append(m_CondName).append("\n").toString());
		newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}
}
