/*
 * Asks for a message's extended details by message id and a browser type value, and converts
 * itself to and from the agent stream. write emits class id 93, then BrowType and MsgId. read
 * starts at BrowType, so the id must already be consumed from the stream before read is called.
 * Apart from the id, the layout matches the request whose id is 2.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageDetailsExtRqst extends OvEmbCommObject {
    private static final int m_sClassId = 93;

    public OvEmbMessageDetailsExtRqst() {
    }

    /**
     * The arguments come message id first, while read and write put the browser type first.
     */
    public OvEmbMessageDetailsExtRqst(String MsgId, int browType) {
        m_BrowType = browType;
        m_MsgId = MsgId;
    }

    public int getClassId() {
        return m_sClassId;
    }

    private int m_BrowType;
    public int getBrowType() {
        return m_BrowType;
    }
    public void setBrowType(int browType) {
        m_BrowType = browType;
    }

    private String m_MsgId;	   // message ID
    public String getMsgId() {
        return m_MsgId;
    }
    public void setMsgId(String MsgId) {
        m_MsgId = MsgId;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        m_BrowType = in.readInt();
        m_MsgId = in.readString();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_BrowType);
        out.writeString(m_MsgId);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbMessageDetailsExtRqst newObject = (OvEmbMessageDetailsExtRqst)super.clone();
        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();
        newString.append("OvEmbMessageDetailsExtRqst:\n");
        newString.append("  m_BrowType: " + m_BrowType + "\n");
        newString.append("  m_MsgId: " + m_MsgId + "\n");
        newString.append("\n");
        return new String(newString);
    }
}
