/*
 * Extends the six severity counts with two ownership counts and tags the record with a browser
 * type and a BID value. write sends class id 218, then BrowType, BID, the six severity counts, and
 * the owned-by-me and owned-by-other counts: eleven ints in all. read consumes the same ten values
 * that follow the id. No total is derived, so consistency between the counts depends on whoever
 * fills them.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageSummaryExt extends OvEmbCommObject {
    private static final int m_sClassId = 218;

    public OvEmbMessageSummaryExt() {
    }

    /**
     * Sets the eight counts only. BrowType and BID stay 0 unless their setters are called, and
     * write still sends them ahead of the counts.
     */
    public OvEmbMessageSummaryExt(int NumUnknown, int NumNormal, int NumWarning, int NumMinor, int NumMajor, int NumCritical, int NumOwnByMe, int NumOwnByOther) {
        m_NumUnknown = NumUnknown;
        m_NumNormal = NumNormal;
        m_NumWarning = NumWarning;
        m_NumMinor = NumMinor;
        m_NumMajor = NumMajor;
        m_NumCritical = NumCritical;
        m_NumOwnByMe = NumOwnByMe;
        m_NumOwnByOther = NumOwnByOther;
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

    private int m_NumUnknown;	 // number of messages in category
    public int getNumUnknown() {
        return m_NumUnknown;
    }
    public void setNumUnknown(int NumUnknown) {
        m_NumUnknown = NumUnknown;
    }

    private int m_NumNormal;	 // number of messages in category
    public int getNumNormal() {
        return m_NumNormal;
    }
    public void setNumNormal(int NumNormal) {
        m_NumNormal = NumNormal;
    }

    private int m_NumWarning;	 // number of messages in category
    public int getNumWarning() {
        return m_NumWarning;
    }
    public void setNumWarning(int NumWarning) {
        m_NumWarning = NumWarning;
    }

    private int m_NumMinor;		 // number of messages in category
    public int getNumMinor() {
        return m_NumMinor;
    }
    public void setNumMinor(int NumMinor) {
        m_NumMinor = NumMinor;
    }

    private int m_NumMajor;		 // number of messages in category
    public int getNumMajor() {
        return m_NumMajor;
    }
    public void setNumMajor(int NumMajor) {
        m_NumMajor = NumMajor;
    }

    private int m_NumCritical;	 // number of messages in category
    public int getNumCritical() {
        return m_NumCritical;
    }
    public void setNumCritical(int NumCritical) {
        m_NumCritical = NumCritical;
    }

    private int m_NumOwnByMe;	 // number of messages in category
    public int getNumOwnByMe() {
        return m_NumOwnByMe;
    }
    public void setNumOwnByMe(int NumOwnByMe) {
        m_NumOwnByMe = NumOwnByMe;
    }

    private int m_NumOwnByOther;	 // number of messages in category
    public int getNumOwnByOther() {
        return m_NumOwnByOther;
    }
    public void setNumOwnByOther(int NumOwnByOther) {
        m_NumOwnByOther = NumOwnByOther;
    }

    /**
     * The order is BrowType, BID, then the counts. This layout is not the six-count summary plus a
     * suffix, because two fields come before the counts, and this class does not extend that
     * summary.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
        m_BrowType = in.readInt();
        m_BID = in.readInt();
        m_NumUnknown = in.readInt();
        m_NumNormal = in.readInt();
        m_NumWarning = in.readInt();
        m_NumMinor = in.readInt();
        m_NumMajor = in.readInt();
        m_NumCritical = in.readInt();
        m_NumOwnByMe = in.readInt();
        m_NumOwnByOther = in.readInt();
    }

    /**
     * For BrowType 1, BID 7 and counts 0, 5, 2, 0, 1, 3, 4, 6, the stream receives 218, 1, 7, 0,
     * 5, 2, 0, 1, 3, 4, 6. After the id, this is the order read expects.
     */
    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_BrowType);
        out.writeInt(m_BID);
        out.writeInt(m_NumUnknown);
        out.writeInt(m_NumNormal);
        out.writeInt(m_NumWarning);
        out.writeInt(m_NumMinor);
        out.writeInt(m_NumMajor);
        out.writeInt(m_NumCritical);
        out.writeInt(m_NumOwnByMe);
        out.writeInt(m_NumOwnByOther);
    }

    /**
     * All ten fields are ints, so nothing is copied after super.clone. The cast assumes
     * super.clone returns this runtime type.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbMessageSummaryExt newObject = (OvEmbMessageSummaryExt)super.clone();
        return newObject;
    }

    /**
     * Lists BrowType and BID before the counts, mirroring the wire order.
     */
    public String toString() {
        StringBuffer newString = new StringBuffer();
        newString.append("OvEmbMessageSummaryExt:\n");
        newString.append("  m_BrowType: " + m_BrowType + "\n");
        newString.append("  m_BID: " + m_BID + "\n");
        newString.append("  m_NumUnknown: " + m_NumUnknown + "\n");
        newString.append("  m_NumNormal: " + m_NumNormal + "\n");
        newString.append("  m_NumWarning: " + m_NumWarning + "\n");
        newString.append("  m_NumMinor: " + m_NumMinor + "\n");
        newString.append("  m_NumMajor: " + m_NumMajor + "\n");
        newString.append("  m_NumCritical: " + m_NumCritical + "\n");
        newString.append("  m_NumOwnByMe: " + m_NumOwnByMe + "\n");
        newString.append("  m_NumOwnByOther: " + m_NumOwnByOther + "\n");
        newString.append("\n");
        return new String(newString);
    }
}
