/*
 * Holds a vector of condition entries and sends it as a count followed by each entry. write emits
 * class id 135, the vector size, and then has each element write itself. read takes the count and
 * rebuilds that many entries through the shared object factory. clone fills a new vector with
 * cloned elements, so the copy shares no entries with the original.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplCondList extends OvEmbCommObject {
    private static final int m_sClassId = 135;

    private Vector m_CondNameList;

    public OvEmbTmplCondList() {
        m_CondNameList = new Vector();
    }

    /**
     * Stores the caller's vector itself, not a copy, so a change made through either reference is
     * seen by both; a null vector makes read and write throw NullPointerException.
     */
    public OvEmbTmplCondList(Vector CondNameList) {
        m_CondNameList = CondNameList;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public Vector getCondNameList() {
        return m_CondNameList;
    }

    public void setCondNameList(Vector CondNameList) {
        m_CondNameList = CondNameList;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        // Entries are appended to whatever the vector already holds. A count of 0 or below reads
        // nothing, and a count of 3 appends three entries.
        for (int itemCount = in.readInt(); itemCount > 0; itemCount--) {
            OvEmbCondListElem item = (OvEmbCondListElem) OvEmbCommObjectFactory.getInstance().read(in);
            m_CondNameList.addElement(item);
        }
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_CondNameList.size());

        Enumeration enumeration = m_CondNameList.elements();

        while (enumeration.hasMoreElements()) {
            // Each element must be an OvEmbCondListElem, or this cast throws after the count is
            // already written.
            OvEmbCondListElem item = (OvEmbCondListElem) enumeration.nextElement();
            item.write(out);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbTmplCondList newObject = (OvEmbTmplCondList) super.clone();

        // Clone m_CondNameList vector
        newObject.m_CondNameList = new Vector();
        Enumeration enumeration = m_CondNameList.elements();

        while (enumeration.hasMoreElements()) {
            newObject.m_CondNameList.addElement(((OvEmbCommObject) enumeration.nextElement()).clone());
        }

        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbTmplCondList:\n");
        newString.append(new StringBuffer("  m_CondNameList: ").append(m_CondNameList).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
