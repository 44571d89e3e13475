/*
 * Holds the five fields of a request with class id 7 and moves them to and from the agent's binary
 * format. write emits the class id and then the fields. read takes only the fields, because
 * OvEmbCommObjectFactory.read consumes the class id itself before it calls read on a clone. The
 * field order in read and in write must stay identical; swapping one pair in only one of them
 * shifts every later value. clone relies on the inherited shallow Object.clone, which is enough
 * because every field is a primitive or an immutable String.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbBrowserUpdateRqst extends OvEmbCommObject {
	private int m_RefTime;
	private byte m_Mode;
	private int m_AtMost;
	private String m_Subproduct;
	private int m_SeqNum;
	/**
	 * This value is written ahead of the fields so the receiver can tell which message follows.
	 */
	static private final int m_sClassId = 7;

	/**
	 * The no-argument form leaves the int and byte fields at zero and m_Subproduct null until a
	 * setter or read fills them.
	 */
	public OvEmbBrowserUpdateRqst(){}
	public OvEmbBrowserUpdateRqst(int RefTime, byte Mode, int AtMost, String Subproduct, int SeqNum) {
		m_RefTime = RefTime;
		m_Mode = Mode;
		m_AtMost = AtMost;
		m_Subproduct = Subproduct;
		m_SeqNum = SeqNum;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public int getRefTime() {
		return m_RefTime;
	}
	public void setRefTime(int RefTime) {
		m_RefTime = RefTime;
	}
	public byte getMode() {
		return m_Mode;
	}
	public void setMode(byte Mode) {
		m_Mode = Mode;
	}
	public int getAtMost() {
		return m_AtMost;
	}
	public void setAtMost(int AtMost) {
		m_AtMost = AtMost;
	}
	public String getSubproduct() {
		return m_Subproduct;
	}
	public void setSubproduct(String Subproduct) {
		m_Subproduct = Subproduct;
	}
	public int getSeqNum() {
		return m_SeqNum;
	}
	public void setSeqNum(int SeqNum) {
		m_SeqNum = SeqNum;
	}

	/**
	 * The expected order is int, byte, int, string, int, which mirrors write minus the leading
	 * class id.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_RefTime = in.readInt();
		m_Mode = in.readByte();
		m_AtMost = in.readInt();
		m_Subproduct = in.readString();
		m_SeqNum = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		// The class id goes first, unlike in read.
		out.writeInt(getClassId());
		out.writeInt (m_RefTime); 
		out.writeByte (m_Mode); 
		out.writeInt (m_AtMost); 
		out.writeString (m_Subproduct); 
		out.writeInt (m_SeqNum); 
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbBrowserUpdateRqst newObject = (OvEmbBrowserUpdateRqst)super.clone();
		return newObject;
	}

	/**
	 * The output is one labelled line per field plus a trailing blank line, so consecutive dumps
	 * stay visually separated.
	 */
	public String toString() {
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbBrowserUpdateRqst:\n");
		newString.append(new StringBuffer("  m_RefTime: ").append(m_RefTime).append("\n").toString());
		newString.append(new StringBuffer("  m_Mode: ").append(m_Mode).append("\n").toString());
		newString.append(new StringBuffer("  m_AtMost: ").append(m_AtMost).append("\n").toString());
		newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
		newString.append(new StringBuffer("  m_SeqNum: ").append(m_SeqNum).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}
}
