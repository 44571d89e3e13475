/*
 * Carries a request made of a template file name, a template name and an integer type under class
 * id 18, and moves it across the agent stream. write emits the id, then file name, name and type;
 * read takes only those three fields, in that order, and leaves the id to whatever read it first.
 * The stream layout is the same as OvEmbTmplDisableRqst's, so the id alone separates an enable
 * request from a disable one.
 */
package com.hp.ov.it.comm;

public class OvEmbTmplEnableRqst extends OvEmbCommObject {
	private static final int	m_sClassId = 18;

	private String				m_TmplFileName;
	private String				m_TmplName;
	private int					m_Type;

	public OvEmbTmplEnableRqst() {
	}

	public OvEmbTmplEnableRqst(String p_TmplFileName, String p_TmplName,
			int p_Type) {

		m_TmplFileName = p_TmplFileName;
		m_TmplName = p_TmplName;
		m_Type = p_Type;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getTmplFileName() {
		return m_TmplFileName;
	}

	public void setTmplFileName(String p_TmplFileName) {
		this.m_TmplFileName = p_TmplFileName;
	}

	public String getTmplName() {
		return m_TmplName;
	}

	public void setTmplName(String p_TmplName) {
		this.m_TmplName = p_TmplName;
	}

	public int getType() {
		return m_Type;
	}

	public void setType(int p_Type) {
		this.m_Type = p_Type;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		m_TmplFileName = p_in.readString();
		m_TmplName = p_in.readString();
		m_Type = p_in.readInt();
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		p_out.writeInt(getClassId());
		// This order must match read's: file name, then template name, then type.
		p_out.writeString(m_TmplFileName);
		p_out.writeString(m_TmplName);
		p_out.writeInt(m_Type);
	}

	public Object clone() throws CloneNotSupportedException {
		// No field needs a deep copy, so the object from super.clone is returned as it is.
		OvEmbTmplEnableRqst newObject = (OvEmbTmplEnableRqst) super.clone();

		//m_TmplFileName is immutable

		//m_TmplName is immutable

		//m_Type is immutable

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplEnableRqst:\n");
		newString.append("  m_TmplFileName: " + m_TmplFileName + "\n");
		newString.append("  m_TmplName: " + m_TmplName + "\n");
		newString.append("  m_Type: " + m_Type + "\n");

		newString.append("\n");

		return new String(newString);
	}
}
