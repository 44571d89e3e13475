/*
 * Message with class id 27 that names an instruction by subproduct and instruction id. write emits
 * the id, then m_Subproduct, then m_InstrId. read expects the same two strings in that order,
 * without the id. The class is not in the factory's constructor list, so the factory reads it only
 * after an addPrototype call.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbDeleteInstrRqst extends OvEmbCommObject {
	private String m_Subproduct;
	private String m_InstrId;
	static private final int m_sClassId = 27;

	public OvEmbDeleteInstrRqst(){}
	/**
	 * Takes subproduct first and instruction id second, matching the wire order; this is the
	 * reverse of the parameter order in OvEmbCommLink.deleteInstructions.
	 */
	public OvEmbDeleteInstrRqst(String Subproduct, String InstrId) {
		m_Subproduct = Subproduct;
		m_InstrId = InstrId;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getSubproduct() {
		return m_Subproduct;
	}
	public void setSubproduct(String Subproduct) {
		m_Subproduct = Subproduct;
	}
	public String getInstrId() {
		return m_InstrId;
	}
	public void setInstrId(String InstrId) {
		m_InstrId = InstrId;
	}

	/**
	 * The two strings are read in write's order, subproduct first.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_Subproduct = in.readString();
		m_InstrId = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString (m_Subproduct); 
		out.writeString (m_InstrId); 
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbDeleteInstrRqst newObject = (OvEmbDeleteInstrRqst)super.clone();
		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbDeleteInstrRqst:\n");
		newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
		newString.append(new StringBuffer("  m_InstrId: ").append(m_InstrId).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}
}
