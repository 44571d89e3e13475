/*
 * Request message that pairs a message id with annotation text, an int action code, an annotation
 * id and a browser type, and serializes them in the comm objects' binary format. write emits class
 * id 51, then the browser type, message id, annotation text, action and annotation id. read takes
 * the same five fields in that order from a stream already past the id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbAnnotationActRqst extends OvEmbCommObject {
    private static final int m_sClassId = 51;

    private int m_BrowType;
    private String m_MsgId;
    private String m_Anno;
    /**
     * m_Action and m_AnnoId have no accessors, so only the constructor or read sets them.
     */
    private int m_Action;
    private String m_AnnoId;

    public OvEmbAnnotationActRqst() {
    }

    /**
     * The browser type comes last in the argument list but first on the wire.
     */
    public OvEmbAnnotationActRqst(String MsgId,
                                  String Anno,
                                  int Action,
                                  String AnnoId, 
                                  int browType) {
        m_MsgId = MsgId;
        m_Anno = Anno;
        m_Action = Action;
        m_AnnoId = AnnoId;
        m_BrowType = browType;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public int getBrowType() {
        return m_BrowType;
    }

    public void setBrowType(int BrowType) {
        m_BrowType = BrowType;
    }

    public String getMsgId() {
        return m_MsgId;
    }

    public void setMsgId(String MsgId) {
        m_MsgId = MsgId;
    }

    public String getAnno() {
        return m_Anno;
    }

    public void setAnno(String Anno) {
        m_Anno = Anno;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        m_BrowType = in.readInt();
        m_MsgId = in.readString();
        m_Anno = in.readString();
        m_Action = in.readInt();
        m_AnnoId = in.readString();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_BrowType);
        out.writeString(m_MsgId);
        out.writeString(m_Anno);
        out.writeInt(m_Action);
        out.writeString(m_AnnoId);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbAnnotationActRqst newObject = (OvEmbAnnotationActRqst)super.clone();
        return newObject;
    }

    /**
     * Only the browser type, message id and annotation text appear in this text; the action and
     * annotation id are left out.
     */
    public String toString() {
        StringBuffer newString=new StringBuffer();
        newString.append("OvEmbAnnotationActRqst:\n");
        newString.append(new StringBuffer("  m_BrowType: ").append(m_BrowType).append("\n").toString());
        newString.append(new StringBuffer("  m_MsgId: ").append(m_MsgId).append("\n").toString());
        newString.append(new StringBuffer("  m_Anno: ").append(m_Anno).append("\n").toString());
        newString.append("\n");
        return new String(newString);
    }
}
