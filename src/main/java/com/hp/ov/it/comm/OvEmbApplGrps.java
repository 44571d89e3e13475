/*
 * Top-level container of application groups: a Vector of OvEmbApplGrp objects serialized as class
 * id 198, a group count, and then each group with its own id, name and members. read appends each
 * group obtained from the OvEmbCommObjectFactory singleton, cast to OvEmbApplGrp. clone copies
 * each group, and through it each member, so the copy shares no Vectors with the original.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbApplGrps extends OvEmbCommObject {
    private static final int m_sClassId = 198;
    private Vector m_ApplGrps;

    public OvEmbApplGrps() {
        m_ApplGrps = new Vector();
    }

    public OvEmbApplGrps(Vector ApplGrps) {
        m_ApplGrps = ApplGrps;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public Vector getApplGrps() {
        return m_ApplGrps;
    }

    public void setApplGrps(Vector ApplGrps) {
        m_ApplGrps = ApplGrps;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        OvEmbCommObject item;

        // A count of zero or less reads nothing. If a read fails partway, the groups already read
        // stay in the Vector.
        for (int NumberOfApplGrps = in.readInt(); NumberOfApplGrps > 0; NumberOfApplGrps--) {
            item = (OvEmbApplGrp)OvEmbCommObjectFactory.getInstance().read(in);
            m_ApplGrps.addElement(item);
        }
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_ApplGrps.size());
        Enumeration e = m_ApplGrps.elements();

        while(e.hasMoreElements()) {
            OvEmbApplGrp item = (OvEmbApplGrp)e.nextElement();
            item.write(out);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbApplGrps newObject = (OvEmbApplGrps)super.clone();
        newObject.m_ApplGrps = new Vector();
        Enumeration e = m_ApplGrps.elements();
        while(e.hasMoreElements()) {
            newObject.m_ApplGrps.addElement(((OvEmbCommObject)e.nextElement()).clone());
        }
        return newObject;
    }

    public String toString() {
        StringBuffer newString=new StringBuffer();
        newString.append("OvEmbApplGrps:\n");
        newString.append(new StringBuffer("  m_ApplGrps: ").append(m_ApplGrps).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
