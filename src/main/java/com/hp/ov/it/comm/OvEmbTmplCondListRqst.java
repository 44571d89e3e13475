/*
 * Holds a request built from a template name, a template file name and an int type: the same
 * leading fields as the condition get and delete requests, without a condition name. write emits
 * class id 11 followed by the three fields. read restores them in that order and expects the id to
 * have been consumed before it is called.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondListRqst extends OvEmbCommObject {
    private static final int m_sClassId = 11;

    private String m_TmplName;
    private String m_TmplFileName;
    private int m_Type;

    public OvEmbTmplCondListRqst() {
    }

    public OvEmbTmplCondListRqst(String TmplName, String TmplFileName, int Type) {
        m_TmplName = TmplName;
        m_TmplFileName = TmplFileName;
        m_Type = Type;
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

    /**
     * Two strings and then an int, matching write after its id; any change here must be mirrored
     * in write, or the stream misaligns.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
        m_TmplName = in.readString();
        m_TmplFileName = in.readString();
        m_Type = in.readInt();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeString(m_TmplName);
        out.writeString(m_TmplFileName);
        out.writeInt(m_Type);
    }

    /**
     * No field needs a deep copy, because there are only two strings and an int.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbTmplCondListRqst newObject = (OvEmbTmplCondListRqst) super.clone();

        return newObject;
    }

    /**
     * Lists the three fields one per line and ends with a blank line; null names appear as "null".
     */
    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbTmplCondListRqst:\n");
        newString.append(new StringBuffer("  m_TmplName: ").append(m_TmplName).append("\n").toString());
        newString.append(new StringBuffer("  m_TmplFileName: ").append(m_TmplFileName).append("\n").toString());
        newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
