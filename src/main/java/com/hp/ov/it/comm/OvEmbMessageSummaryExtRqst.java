/*
 * Asks for an extended message summary for a browser type and a BID, the same two values that lead
 * the extended summary record after its id. write emits three ints: class id 90, BrowType and BID.
 * read takes only the last two, so the id must be consumed first.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageSummaryExtRqst extends OvEmbCommObject {
    private static final int m_sClassId = 90;

    public OvEmbMessageSummaryExtRqst() {
    }

    /**
     * The argument order matches the wire order, browser type then BID.
     */
    public OvEmbMessageSummaryExtRqst(int browType, int BID) {
        m_BrowType = browType;
        m_BID = BID;
    }

    public int getClassId() {
        return m_sClassId;
    }

    private int m_BrowType;
    public int getBrowType() {
        return m_BrowType;
    }
    public void setBrowType(int BrowType) {
        m_BrowType = BrowType;
    }

    private int m_BID;
    public int getBID() {
        return m_BID;
    }
    public void setBID(int BID) {
        m_BID = BID;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        m_BrowType = in.readInt();
        m_BID = in.readInt();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_BrowType);
        out.writeInt(m_BID);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbMessageSummaryExtRqst newObject = (OvEmbMessageSummaryExtRqst)super.clone();
        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();
        newString.append("OvEmbMessageSummaryExtRqst:\n");
        newString.append("  m_BrowType: " + m_BrowType + "\n");
        newString.append("  m_BID: " + m_BID + "\n");
        newString.append("\n");
        return new String(newString);
    }
}
