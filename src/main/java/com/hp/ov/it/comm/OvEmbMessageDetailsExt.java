/*
 * Carries a message's detail record with ownership and escalation data appended after the base
 * detail fields. The long constructor passes its first forty-four arguments to the parent and
 * keeps the last seven here. read and write both call the parent before handling the seven extra
 * values. The parent's layout is therefore a fixed prefix, and both methods must keep the same
 * order for the suffix. getClassId reports 221, a value no other type in this package listing
 * uses.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageDetailsExt extends OvEmbMessageDetails {
    private static final int m_sClassId = 221;

    public OvEmbMessageDetailsExt() {
    }

    /**
     * The last seven arguments follow the wire order used by read and write (OwnOpName, OwnTime,
     * EscalOpName, EscalNode, EscalTime, NumberOfAnnotations, Status), which differs from the
     * order the fields are declared below.
     */
    public OvEmbMessageDetailsExt(String Id, String Text, String Object, String Appl, String Group, String NodeName, String MsgType, int TimeCreated, byte Sev, String AutoActionCall, byte AutoActionStatus, byte AutoActionAnnotation, boolean AutoActionAck, String OperActionCall, byte OperActionStatus, byte OperActionAnnotation, boolean OperActionAck, boolean LogOnly, boolean Unmatched, boolean TroubleTicket, boolean AckOnTroubleTicket, boolean DoNotification, byte Forward, byte InstructionType, String Instruction, String InstructionPar, String Notifications, String MsgSource, int MsgSourceType, String OrgMsgText, String ConditionId, String OriginalMsgId, int TimeReceived, int TimeAcknowledged, String OperAcknowledged, boolean IsMisc, String MapColoring, String AutoActionNodeName, String OperActionNodeName, byte MpiOutput, byte MpiImmLocAa, byte EscalateFlag, byte AssignFlag, boolean ReadOnly, String OwnOpName, int OwnTime, String EscalOpName, String EscalNode, int EscalTime, int NumberOfAnnotations, int Status) {
        // Only the base fields go to the parent, and the seven assignments below store the rest.
        // Adding a parameter means changing both places.
        super(Id, Text, Object, Appl, Group, NodeName, MsgType, TimeCreated, Sev, AutoActionCall, AutoActionStatus, AutoActionAnnotation, AutoActionAck, OperActionCall, OperActionStatus, OperActionAnnotation, OperActionAck, LogOnly, Unmatched, TroubleTicket, AckOnTroubleTicket, DoNotification, Forward, InstructionType, Instruction, InstructionPar, Notifications, MsgSource, MsgSourceType, OrgMsgText, ConditionId, OriginalMsgId, TimeReceived, TimeAcknowledged, OperAcknowledged, IsMisc, MapColoring, AutoActionNodeName, OperActionNodeName, MpiOutput, MpiImmLocAa, EscalateFlag, AssignFlag, ReadOnly);
        m_OwnOpName = OwnOpName;
        m_OwnTime = OwnTime;
        m_EscalOpName = EscalOpName;
        m_EscalNode = EscalNode;
        m_EscalTime = EscalTime;
        m_NumberOfAnnotations = NumberOfAnnotations;
        m_Status = Status;
    }

    public int getClassId() {
        return m_sClassId;
    }

    private String m_OwnOpName;	           // owner
    public String getOwnOpName() {
        return m_OwnOpName;
    }
    public void setOwnOpName(String OwnOpName) {
        m_OwnOpName = OwnOpName;
    }

    private String m_EscalOpName;	       // escalated to OpName
    public String getEscalOpName() {
        return m_EscalOpName;
    }
    public void setEscalOpName(String EscalOpName) {
        m_EscalOpName = EscalOpName;
    }

    private String m_EscalNode;	           // escalated to node
    public String getEscalNode() {
        return m_EscalNode;
    }
    public void setEscalNode(String EscalNode) {
        m_EscalNode = EscalNode;
    }

    private int m_OwnTime;	               // when has message got ownership
    public int getOwnTime() {
        return m_OwnTime;
    }
    public void setOwnTime(int OwnTime) {
        m_OwnTime = OwnTime;
    }

    private int m_EscalTime;	           // when has message been escalated
    public int getEscalTime() {
        return m_EscalTime;
    }
    public void setEscalTime(int EscalTime) {
        m_EscalTime = EscalTime;
    }

    private int m_NumberOfAnnotations;	   // number of annotations attached
    public int getNumberOfAnnotations() {
        return m_NumberOfAnnotations;
    }
    public void setNumberOfAnnotations(int NumberOfAnnotations) {
        m_NumberOfAnnotations = NumberOfAnnotations;
    }

    private int m_Status;
    public int getStatus() {
        return m_Status;
    }
    public void setStatus(int Status) {
        m_Status = Status;
    }

    /**
     * The stream must be positioned at the start of the parent's data. After super.read consumes
     * it, the extension values are read as string, int, string, string, int, int, int. Reordering
     * any of them here must be matched in write, or every later value lands in the wrong field.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
        super.read(in);
        m_OwnOpName = in.readString();
        m_OwnTime = in.readInt();
        m_EscalOpName = in.readString();
        m_EscalNode = in.readString();
        m_EscalTime = in.readInt();
        m_NumberOfAnnotations = in.readInt();
        m_Status = in.readInt();
    }

    /**
     * Writes the parent's data first, then the extension values in exactly the sequence read
     * expects. A record written here and read back restores all seven fields.
     */
    public void write(OvEmbAgentOutputStream out) throws IOException {
        super.write(out);
        out.writeString(m_OwnOpName);
        out.writeInt(m_OwnTime);
        out.writeString(m_EscalOpName);
        out.writeString(m_EscalNode);
        out.writeInt(m_EscalTime);
        out.writeInt(m_NumberOfAnnotations);
        out.writeInt(m_Status);
    }

    /**
     * The cast relies on super.clone returning an object of this runtime type. No field is copied
     * by hand, and the extension fields are ints and immutable Strings, so the copies cannot
     * change each other through them.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbMessageDetailsExt newObject = (OvEmbMessageDetailsExt)super.clone();
        return newObject;
    }

    /**
     * Output is the parent's text, then a section header, one indented "name: value" line per
     * extension field and a blank line. A null name field prints as "null" through string
     * concatenation.
     */
    public String toString() {
        StringBuffer newString = new StringBuffer();
        newString.append(super.toString());
        newString.append("OvEmbMessageDetailsExt:\n");
        newString.append("  m_OwnOpName: " + m_OwnOpName + "\n");
        newString.append("  m_OwnTime: " + m_OwnTime + "\n");
        newString.append("  m_EscalOpName: " + m_EscalOpName + "\n");
        newString.append("  m_EscalNode: " + m_EscalNode + "\n");
        newString.append("  m_EscalTime: " + m_EscalTime + "\n");
        newString.append("  m_NumberOfAnnotations: " + m_NumberOfAnnotations + "\n");
        newString.append("  m_Status: " + m_Status + "\n");
        newString.append("\n");
        return new String(newString);
    }
}
