/*
 * Carries four values, m_VarPat, m_FieldSeps, m_ICase and m_VarIdx, as a message object whose read
 * and write keep the same field order. write emits the class id 279 and then the fields. read
 * starts at the first field, so whoever calls it must already have taken that id off the stream.
 * clone relies on the superclass copy alone, because every field is a string or a primitive.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondAttrSNMPVar extends OvEmbCommObject {
    private static final int m_sClassId = 279;

    private String m_VarPat;
    private String m_FieldSeps;
    private boolean m_ICase;
    private int m_VarIdx;

    public OvEmbTmplCondAttrSNMPVar() {
    }

    public OvEmbTmplCondAttrSNMPVar(String VarPat, String FieldSeps, boolean ICase, int VarIdx) {
        m_VarPat = VarPat;
        m_FieldSeps = FieldSeps;
        m_ICase = ICase;
        m_VarIdx = VarIdx;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getVarPat() {
        return m_VarPat;
    }

    public void setVarPat(String VarPat) {
        m_VarPat = VarPat;
    }

    public String getFieldSeps() {
        return m_FieldSeps;
    }

    public void setFieldSeps(String FieldSeps) {
        m_FieldSeps = FieldSeps;
    }

    public boolean getICase() {
        return m_ICase;
    }

    public void setICase(boolean ICase) {
        m_ICase = ICase;
    }

    public int getVarIdx() {
        return m_VarIdx;
    }

    public void setVarIdx(int VarIdx) {
        m_VarIdx = VarIdx;
    }

    /**
     * Reads the fields in exactly the order write emits them after the id; reordering either
     * method alone would misalign every later value on the stream.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
        m_VarPat = in.readString();
        m_FieldSeps = in.readString();
        m_ICase = in.readBoolean();
        m_VarIdx = in.readInt();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeString(m_VarPat);
        out.writeString(m_FieldSeps);
        out.writeBoolean(m_ICase);
        out.writeInt(m_VarIdx);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbTmplCondAttrSNMPVar newObject = (OvEmbTmplCondAttrSNMPVar) super.clone();
        return newObject;
    }

    /**
     * Null string fields print as "null", and the text ends with a blank line.
     */
    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbTmplCondAttrSNMPVar:\n");
        newString.append(new StringBuffer("  m_VarPat: ").append(m_VarPat).append("\n").toString());
        newString.append(new StringBuffer("  m_FieldSeps: ").append(m_FieldSeps).append("\n").toString());
        newString.append(new StringBuffer("  m_ICase: ").append(m_ICase).append("\n").toString());
        newString.append(new StringBuffer("  m_VarIdx: ").append(m_VarIdx).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
