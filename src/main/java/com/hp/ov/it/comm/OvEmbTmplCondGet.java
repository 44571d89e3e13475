/*
 * Wraps a single OvEmbTmplCond for transfer. write emits class id 136 and then has the condition
 * write itself. read is called after the id is consumed and rebuilds the condition through the
 * shared object factory. m_Cond must be non-null for write, and clone gives the copy its own
 * cloned condition when one is present.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondGet extends OvEmbCommObject {
    private static final int m_sClassId = 136;

    private OvEmbTmplCond m_Cond;

    public OvEmbTmplCondGet() {
    }

    public OvEmbTmplCondGet(OvEmbTmplCond Cond) {
        m_Cond = Cond;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public OvEmbTmplCond getCond() {
        return m_Cond;
    }

    public void setCond(OvEmbTmplCond Cond) {
        m_Cond = Cond;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        // If the stream object is not an OvEmbTmplCond, this cast throws ClassCastException.
        m_Cond = (OvEmbTmplCond) OvEmbCommObjectFactory.getInstance().read(in);
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        m_Cond.write(out);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbTmplCondGet newObject = (OvEmbTmplCondGet) super.clone();

        if (m_Cond != null) {
            newObject.m_Cond = (OvEmbTmplCond) m_Cond.clone();
        }

        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbTmplCondGet:\n");
        newString.append(new StringBuffer("  m_Cond: ").append(m_Cond).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
