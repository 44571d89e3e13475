/*
 * Carries a request holding a template name, a template file name, an integer type, a condition
 * name, one OvEmbTmplCond and an integer index, and moves it across the agent stream. write emits
 * class id 13 and then the fields in a fixed order. read takes the same fields in the same order
 * but starts after the id, so any change to one method must be made in the other too. clone gives
 * the copy its own condition object while the strings are shared.
 */
package com.hp.ov.it.comm;

public class OvEmbTmplCondSetRqst extends OvEmbCommObject {
	/**
	 * Written first by write so the stream shows which class follows; read does not consume it and
	 * begins at the template name.
	 */
	private static final int	m_sClassId = 13;

	private String				m_TmplName;
	private String				m_TmplFileName;
	private int					m_Type;
	private String				m_CondName;
	private OvEmbTmplCond		m_Cond;
	private int					m_Index;

	public OvEmbTmplCondSetRqst() {
	}

	public OvEmbTmplCondSetRqst(String p_TmplName, String p_TmplFileName,
			int p_Type, String p_CondName, OvEmbTmplCond p_Cond,
			int p_Index) {

		m_TmplName = p_TmplName;
		m_TmplFileName = p_TmplFileName;
		m_Type = p_Type;
		m_CondName = p_CondName;
		m_Cond = p_Cond;
		m_Index = p_Index;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getTmplName() {
		return m_TmplName;
	}

	public void setTmplName(String p_TmplName) {
		this.m_TmplName = p_TmplName;
	}

	public String getTmplFileName() {
		return m_TmplFileName;
	}

	public void setTmplFileName(String p_TmplFileName) {
		this.m_TmplFileName = p_TmplFileName;
	}

	public int getType() {
		return m_Type;
	}

	public void setType(int p_Type) {
		this.m_Type = p_Type;
	}

	public String getCondName() {
		return m_CondName;
	}

	public void setCondName(String p_CondName) {
		this.m_CondName = p_CondName;
	}

	public OvEmbTmplCond getCond() {
		return m_Cond;
	}

	public void setCond(OvEmbTmplCond p_Cond) {
		this.m_Cond = p_Cond;
	}

	public int getIndex() {
		return m_Index;
	}

	public void setIndex(int p_Index) {
		this.m_Index = p_Index;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		m_TmplName = p_in.readString();
		m_TmplFileName = p_in.readString();
		m_Type = p_in.readInt();
		m_CondName = p_in.readString();
		// The condition is decoded through the shared factory, not in place, so it must sit in the
		// stream exactly where write put it, between the condition name and the index; a decoded
		// object of another type makes this cast throw ClassCastException.
		m_Cond = (OvEmbTmplCond) OvEmbCommObjectFactory.getInstance().read(p_in);
		m_Index = p_in.readInt();
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		p_out.writeInt(getClassId());
		p_out.writeString(m_TmplName);
		p_out.writeString(m_TmplFileName);
		p_out.writeInt(m_Type);
		p_out.writeString(m_CondName);
		// The condition's own write fills the slot between m_CondName and m_Index that the factory
		// call in read consumes.
		m_Cond.write(p_out);
		p_out.writeInt(m_Index);
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplCondSetRqst newObject = (OvEmbTmplCondSetRqst) super.clone();

		//m_TmplName is immutable

		//m_TmplFileName is immutable

		//m_Type is immutable

		//m_CondName is immutable

		if (m_Cond != null) {
			// Only the condition is cloned because it is the one mutable object held; without this
			// the copy and the original would share and alter one condition.
			newObject.m_Cond = (OvEmbTmplCond) m_Cond.clone();
		}

		//m_Index is immutable

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplCondSetRqst:\n");
		newString.append("  m_TmplName: " + m_TmplName + "\n");
		newString.append("  m_TmplFileName: " + m_TmplFileName + "\n");
		newString.append("  m_Type: " + m_Type + "\n");
		newString.append("  m_CondName: " + m_CondName + "\n");
		newString.append("  m_Cond: " + m_Cond + "\n");
		newString.append("  m_Index: " + m_Index + "\n");

		newString.append("\n");

		return new String(newString);
	}
}
