/*
 * Wraps a Vector of OvEmbTmplGroup under class id 138 and moves it across the agent stream as a
 * count followed by each group's own encoding. read decodes each group through the shared factory,
 * which pairs with write calling each group's write. clone builds a new Vector of cloned groups,
 * so the copy's list and groups are separate from the original's.
 */
package com.hp.ov.it.comm;

import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplGroupList extends OvEmbCommObject {
	private static final int	m_sClassId = 138;

	//vector of OvEmbTmplGroup
	private Vector				m_TemplateGroupList	= new Vector();

	public OvEmbTmplGroupList() {
	}

	public OvEmbTmplGroupList(Vector p_TemplateGroupList) {

		m_TemplateGroupList = p_TemplateGroupList;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public Vector getTemplateGroupList() {
		return m_TemplateGroupList;
	}

	public void setTemplateGroupList(Vector p_TemplateGroupList) {
		this.m_TemplateGroupList = p_TemplateGroupList;
	}

	public void read(OvEmbAgentInputStream p_in) throws java.io.IOException {
		// Appends to the current list rather than replacing it; a count of zero or below leaves it
		// unchanged.
		for (int itemCount = p_in.readInt(); itemCount > 0; itemCount--) {
			OvEmbTmplGroup item = (OvEmbTmplGroup) OvEmbCommObjectFactory.getInstance()
					.read(p_in);
			m_TemplateGroupList.addElement(item);
		}
	}

	public void write(OvEmbAgentOutputStream p_out) throws java.io.IOException {
		p_out.writeInt(getClassId());

		p_out.writeInt(m_TemplateGroupList.size());
		Enumeration enumeration = m_TemplateGroupList.elements();
		while (enumeration.hasMoreElements()) {
			// An element that is not an OvEmbTmplGroup makes this cast throw ClassCastException
			// partway through the output, after the count has already been written.
			OvEmbTmplGroup item = (OvEmbTmplGroup) enumeration.nextElement();
			item.write(p_out);
		}
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroupList newObject = (OvEmbTmplGroupList) super.clone();

		newObject.m_TemplateGroupList = new Vector();
		Enumeration enumeration = m_TemplateGroupList.elements();
		while (enumeration.hasMoreElements()) {
			// Elements are cloned one by one; assigning the old Vector would leave both objects
			// sharing it.
			newObject.m_TemplateGroupList.addElement(((OvEmbCommObject) enumeration.nextElement()).clone());
		}

		return newObject;
	}

	public String toString() {
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbTmplGroupList:\n");
		newString.append("  m_TemplateGroupList: " + m_TemplateGroupList + "\n");

		newString.append("\n");

		return new String(newString);
	}
}
