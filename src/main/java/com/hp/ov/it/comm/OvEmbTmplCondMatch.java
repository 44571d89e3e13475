/*
 * Extends the base condition type with seventeen further values (ten strings, five booleans and
 * two bytes) and serialises them after the superclass part. read and write each call the
 * superclass first and then handle their own fields in one fixed order, so the stream holds the
 * base part followed by this part, and the two methods must stay in step field by field. Unlike
 * the other message types here, this write puts no class id on the stream itself; anything ahead
 * of the fields comes from the superclass write. clone relies on the superclass copy, and toString
 * prints the superclass text before its own fields.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondMatch extends OvEmbTmplCond {
    /**
     * Returned by getClassId; any superclass code that calls getClassId on this object gets this
     * value through dynamic dispatch.
     */
    private static final int m_sClassId = 289;

    private String m_SetMsgText;
    private String m_SetMsgObj;
    private String m_SetMsgAppl;
    private String m_SetMsgGroup;
    private String m_SetMsgType;
    /**
     * m_SetMsgSeverity and m_InstrType travel as single bytes through writeByte and readByte, so
     * any value must fit the byte range -128 to 127.
     */
    private byte m_SetMsgSeverity;
    private boolean m_DoNotification;
    private String m_SetMsgNode;
    private boolean m_AutoActAck;
    private boolean m_AutoActAnno;
    private String m_AutoActCall;
    private boolean m_OpActAck;
    private boolean m_OpActAnno;
    private String m_OpActCall;
    private String m_Instruction;
    private byte m_InstrType;
    private String m_InstrPara;

    /**
     * Leaves all subclass fields at their Java defaults (null strings, false booleans, zero bytes)
     * until a setter or read fills them.
     */
    public OvEmbTmplCondMatch() {
    }

    /**
     * Sets every subclass field in the order the fields are serialised; the implicit no-argument
     * superclass constructor sets up the superclass part.
     */
    public OvEmbTmplCondMatch(String SetMsgText, String SetMsgObj, String SetMsgAppl, String SetMsgGroup,
            String SetMsgType, byte SetMsgSeverity, boolean DoNotification, String SetMsgNode, boolean AutoActAck,
            boolean AutoActAnno, String AutoActCall, boolean OpActAck, boolean OpActAnno, String OpActCall,
            String Instruction, byte InstrType, String InstrPara) {
        m_SetMsgText = SetMsgText;
        m_SetMsgObj = SetMsgObj;
        m_SetMsgAppl = SetMsgAppl;
        m_SetMsgGroup = SetMsgGroup;
        m_SetMsgType = SetMsgType;
        m_SetMsgSeverity = SetMsgSeverity;
        m_DoNotification = DoNotification;
        m_SetMsgNode = SetMsgNode;
        m_AutoActAck = AutoActAck;
        m_AutoActAnno = AutoActAnno;
        m_AutoActCall = AutoActCall;
        m_OpActAck = OpActAck;
        m_OpActAnno = OpActAnno;
        m_OpActCall = OpActCall;
        m_Instruction = Instruction;
        m_InstrType = InstrType;
        m_InstrPara = InstrPara;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getSetMsgText() {
        return m_SetMsgText;
    }

    public void setSetMsgText(String SetMsgText) {
        m_SetMsgText = SetMsgText;
    }

    public String getSetMsgObj() {
        return m_SetMsgObj;
    }

    public void setSetMsgObj(String SetMsgObj) {
        m_SetMsgObj = SetMsgObj;
    }

    public String getSetMsgAppl() {
        return m_SetMsgAppl;
    }

    public void setSetMsgAppl(String SetMsgAppl) {
        m_SetMsgAppl = SetMsgAppl;
    }

    public String getSetMsgGroup() {
        return m_SetMsgGroup;
    }

    public void setSetMsgGroup(String SetMsgGroup) {
        m_SetMsgGroup = SetMsgGroup;
    }

    public String getSetMsgType() {
        return m_SetMsgType;
    }

    public void setSetMsgType(String SetMsgType) {
        m_SetMsgType = SetMsgType;
    }

    public byte getSetMsgSeverity() {
        return m_SetMsgSeverity;
    }

    public void setSetMsgSeverity(byte SetMsgSeverity) {
        m_SetMsgSeverity = SetMsgSeverity;
    }

    public boolean getDoNotification() {
        return m_DoNotification;
    }

    public void setDoNotification(boolean DoNotification) {
        m_DoNotification = DoNotification;
    }

    public String getSetMsgNode() {
        return m_SetMsgNode;
    }

    public void setSetMsgNode(String SetMsgNode) {
        m_SetMsgNode = SetMsgNode;
    }

    public boolean getAutoActAck() {
        return m_AutoActAck;
    }

    public void setAutoActAck(boolean AutoActAck) {
        m_AutoActAck = AutoActAck;
    }

    public boolean getAutoActAnno() {
        return m_AutoActAnno;
    }

    public void setAutoActAnno(boolean AutoActAnno) {
        m_AutoActAnno = AutoActAnno;
    }

    public String getAutoActCall() {
        return m_AutoActCall;
    }

    public void setAutoActCall(String AutoActCall) {
        m_AutoActCall = AutoActCall;
    }

    public boolean getOpActAck() {
        return m_OpActAck;
    }

    public void setOpActAck(boolean OpActAck) {
        m_OpActAck = OpActAck;
    }

    public boolean getOpActAnno() {
        return m_OpActAnno;
    }

    public void setOpActAnno(boolean OpActAnno) {
        m_OpActAnno = OpActAnno;
    }

    public String getOpActCall() {
        return m_OpActCall;
    }

    public void setOpActCall(String OpActCall) {
        m_OpActCall = OpActCall;
    }

    public String getInstruction() {
        return m_Instruction;
    }

    public void setInstruction(String Instruction) {
        m_Instruction = Instruction;
    }

    public byte getInstrType() {
        return m_InstrType;
    }

    public void setInstrType(byte InstrType) {
        m_InstrType = InstrType;
    }

    public String getInstrPara() {
        return m_InstrPara;
    }

    public void setInstrPara(String InstrPara) {
        m_InstrPara = InstrPara;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        // super.read must come first because the superclass data comes before this class's fields
        // on the stream. The severity byte, for example, sits between the fifth string and the
        // first boolean, exactly as write places it.
        super.read(in);
        m_SetMsgText = in.readString();
        m_SetMsgObj = in.readString();
        m_SetMsgAppl = in.readString();
        m_SetMsgGroup = in.readString();
        m_SetMsgType = in.readString();
        m_SetMsgSeverity = in.readByte();
        m_DoNotification = in.readBoolean();
        m_SetMsgNode = in.readString();
        // m_AutoActAck, m_AutoActAnno and m_AutoActCall form a boolean, boolean, string group, and
        // the three m_OpAct fields repeat the same shape. Because the types match, swapping the
        // two groups on one side only would raise no error but would silently exchange their
        // values.
        m_AutoActAck = in.readBoolean();
        m_AutoActAnno = in.readBoolean();
        m_AutoActCall = in.readString();
        m_OpActAck = in.readBoolean();
        m_OpActAnno = in.readBoolean();
        m_OpActCall = in.readString();
        // m_Instruction, m_InstrType and m_InstrPara close the record as string, byte, string; the
        // byte here is the second single-byte field after m_SetMsgSeverity.
        m_Instruction = in.readString();
        m_InstrType = in.readByte();
        m_InstrPara = in.readString();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        // Writes the superclass part first, then the subclass fields in the order read expects. A
        // new field must be inserted at the same position in both methods, or every later value
        // shifts.
        super.write(out);
        out.writeString(m_SetMsgText);
        out.writeString(m_SetMsgObj);
        out.writeString(m_SetMsgAppl);
        out.writeString(m_SetMsgGroup);
        out.writeString(m_SetMsgType);
        out.writeByte(m_SetMsgSeverity);
        out.writeBoolean(m_DoNotification);
        out.writeString(m_SetMsgNode);
        out.writeBoolean(m_AutoActAck);
        out.writeBoolean(m_AutoActAnno);
        out.writeString(m_AutoActCall);
        out.writeBoolean(m_OpActAck);
        out.writeBoolean(m_OpActAnno);
        out.writeString(m_OpActCall);
        out.writeString(m_Instruction);
        out.writeByte(m_InstrType);
        out.writeString(m_InstrPara);
    }

    public Object clone() throws CloneNotSupportedException {
        // Only super.clone is used. The subclass fields are strings, booleans and bytes, and since
        // strings are immutable, sharing their references and copying the primitives leaves the
        // copy independent of the original.
        OvEmbTmplCondMatch newObject = (OvEmbTmplCondMatch) super.clone();

        return newObject;
    }

    /**
     * Labels the superclass text and the subclass fields separately: the output holds the
     * superclass toString followed by seventeen indented lines and a blank line. Bytes print as
     * signed decimal numbers, and null strings print as "null".
     */
    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbTmplCondMatch:\n");
        newString.append("Super class fields:\n");
        newString.append(super.toString());
        newString.append("Subclass fields:\n");
        newString.append(new StringBuffer("  m_SetMsgText: ").append(m_SetMsgText).append("\n").toString());
        newString.append(new StringBuffer("  m_SetMsgObj: ").append(m_SetMsgObj).append("\n").toString());
        newString.append(new StringBuffer("  m_SetMsgAppl: ").append(m_SetMsgAppl).append("\n").toString());
        newString.append(new StringBuffer("  m_SetMsgGroup: ").append(m_SetMsgGroup).append("\n").toString());
        newString.append(new StringBuffer("  m_SetMsgType: ").append(m_SetMsgType).append("\n").toString());
        newString.append(new StringBuffer("  m_SetMsgSeverity: ").append(m_SetMsgSeverity).append("\n").toString());
        newString.append(new StringBuffer("  m_DoNotification: ").append(m_DoNotification).append("\n").toString());
        newString.append(new StringBuffer("  m_SetMsgNode: ").append(m_SetMsgNode).append("\n").toString());
        newString.append(new StringBuffer("  m_AutoActAck: ").append(m_AutoActAck).append("\n").toString());
        newString.append(new StringBuffer("  m_AutoActAnno: ").append(m_AutoActAnno).append("\n").toString());
        newString.append(new StringBuffer("  m_AutoActCall: ").append(m_AutoActCall).append("\n").toString());
        newString.append(new StringBuffer("  m_OpActAck: ").append(m_OpActAck).append("\n").toString());
        newString.append(new StringBuffer("  m_OpActAnno: ").append(m_OpActAnno).append("\n").toString());
        newString.append(new StringBuffer("  m_OpActCall: ").append(m_OpActCall).append("\n").toString());
        newString.append(new StringBuffer("  m_Instruction: ").append(m_Instruction).append("\n").toString());
        newString.append(new StringBuffer("  m_InstrType: ").append(m_InstrType).append("\n").toString());
        newString.append(new StringBuffer("  m_InstrPara: ").append(m_InstrPara).append("\n").toString());
        newString.append("\n");

        return new String(newString);
    }
}
