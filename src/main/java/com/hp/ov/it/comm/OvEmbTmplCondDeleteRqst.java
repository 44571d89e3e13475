/*
 * Holds a request made of a template name, a template file name, an int type, a condition name and
 * a nested OvEmbCommNullObject, and moves it over the agent stream. write emits class id 13, then
 * the four plain fields, then lets the nested object write itself. read mirrors this once the id
 * has been consumed, rebuilding the nested object through the shared object factory. clone gives
 * the copy its own clone of the nested object rather than sharing it.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondDeleteRqst extends OvEmbCommObject {
    private static final int m_sClassId = 13;

    private String m_TmplName;
    private String m_TmplFileName;
    private int m_Type;
    private String m_CondName;
    private OvEmbCommNullObject m_Cond;

    public OvEmbTmplCondDeleteRqst() {
    }

    public OvEmbTmplCondDeleteRqst(String TmplName, String TmplFileName, int Type, String CondName, OvEmbCommNullObject Cond) {
        m_TmplName = TmplName;
        m_TmplFileName = TmplFileName;
        m_Type = Type;
        m_CondName = CondName;
        m_Cond = Cond;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getTmplName() {
        return m_TmplName;
    }

    public void setTmplName(String TmplName) {
        m_TmplName = TmplName;
    }

    public String getTmplFileName() {
        return m_TmplFileName;
    }

    public void setTmplFileName(String TmplFileName) {
        m_TmplFileName = TmplFileName;
    }

    public int getType() {
        return m_Type;
    }

    public void setType(int Type) {
        m_Type = Type;
    }

    public String getCondName() {
        return m_CondName;
    }

    public void setCondName(String CondName) {
        m_CondName = CondName;
    }

    public OvEmbCommNullObject getCond() {
        return m_Cond;
    }

    public void setCond(OvEmbCommNullObject Cond) {
        m_Cond = Cond;
    }

    /**
     * The nested object comes last, so the four plain fields must be read before the factory is
     * asked for it; if the stream holds another type, this cast throws ClassCastException.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
        m_TmplName = in.readString();
        m_TmplFileName = in.readString();
        m_Type = in.readInt();
        m_CondName = in.readString();
        m_Cond = (OvEmbCommNullObject) OvEmbCommObjectFactory.getInstance().read(in);
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeString(m_TmplName);
        out.writeString(m_TmplFileName);
        out.writeInt(m_Type);
        out.writeString(m_CondName);
        // m_Cond must be set before write is called: a null here throws NullPointerException after
        // the four plain fields are already on the stream.
        m_Cond.write(out);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbTmplCondDeleteRqst newObject = (OvEmbTmplCondDeleteRqst) super.clone();

        // Unlike write, clone accepts a null m_Cond and leaves the copy's field null as well.
        if (m_Cond != null) {
            newObject.m_Cond = (OvEmbCommNullObject) m_Cond.clone();
        }

        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbTmplCondDeleteRqst:\n");
        newString.append(new StringBuffer("  m_TmplName: ").append(m_TmplName).append("\n").toString());
        newString.append(new StringBuffer("  m_TmplFileName: ").append(m_TmplFileName).append("\n").toString());
        newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
        newString.append(new StringBuffer("  m_CondName: ").append(m_CondName).append("\n").toString());
        newString.append(new StringBuffer("  m_Cond: ").append(m_Cond).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
