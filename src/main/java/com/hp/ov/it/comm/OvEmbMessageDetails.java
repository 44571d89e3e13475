package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Holds the details of one message, with a getter and setter per field and stream read and write
 * methods. Nothing here validates input: the full constructor and every setter store exactly what
 * they are given, including null strings.
 */
public class
OvEmbMessageDetails
extends OvEmbCommObject
    {

    /**
     * getClassId returns this value, and write puts it first in every serialized message of this
     * type. Changing it changes the leading int that write emits.
     */
    private static final int    m_sClassId = 130;


    /* Private variables  */

    private  String  m_Id;
    private  String  m_Text;
    private  String  m_Object;
    private  String  m_Appl;
    private  String  m_Group;
    private  String  m_NodeName;
    private  String  m_MsgType;
    /**
     * The three time fields are plain ints, matching the readInt and writeInt calls for them.
     * Nothing in this class interprets or range-checks them.
     */
    private  int     m_TimeCreated;
    /**
     * Like the other byte fields, this is a signed Java byte with a range of -128 to 127. A value
     * of 200 cast to byte is stored as -56.
     */
    private  byte    m_Sev;
    private  String  m_AutoActionCall;
    private  byte    m_AutoActionStatus;
    private  byte    m_AutoActionAnnotation;
    private  boolean m_AutoActionAck;
    private  String  m_OperActionCall;
    private  byte    m_OperActionStatus;
    private  byte    m_OperActionAnnotation;
    private  boolean m_OperActionAck;
    private  boolean m_LogOnly;
    private  boolean m_Unmatched;
    private  boolean m_TroubleTicket;
    private  boolean m_AckOnTroubleTicket;
    private  boolean m_DoNotification;
    private  byte    m_Forward;
    private  byte    m_InstructionType;
    private  String  m_Instruction;
    private  String  m_InstructionPar;
    private  String  m_Notifications;
    private  String  m_MsgSource;
    /**
     * This is an int, unlike the other status and type-like fields, which are bytes. It pairs with
     * readInt and writeInt, not the byte calls.
     */
    private  int     m_MsgSourceType;
    private  String  m_OrgMsgText;
    private  String  m_ConditionId;
    private  String  m_OriginalMsgId;
    private  int     m_TimeReceived;
    private  int     m_TimeAcknowledged;
    private  String  m_OperAcknowledged;
    private  boolean m_IsMisc;
    private  String  m_MapColoring;
    private  String  m_AutoActionNodeName;
    private  String  m_OperActionNodeName;
    private  byte    m_MpiOutput;
    private  byte    m_MpiImmLocAa;
    private  byte    m_EscalateFlag;
    private  byte    m_AssignFlag;
    /**
     * No setter checks this flag. It is only stored, streamed and printed.
     */
    private  boolean m_ReadOnly;


    /* Default constructor  */

    public
    OvEmbMessageDetails()
        {
        }


    /* Constructor  */

    public
    OvEmbMessageDetails (String Id, String Text, String Object, String Appl, String Group,
                         String NodeName, String MsgType, int TimeCreated, byte Sev,
                         String AutoActionCall, byte AutoActionStatus, byte AutoActionAnnotation, boolean AutoActionAck,
                         String OperActionCall, byte OperActionStatus, byte OperActionAnnotation, boolean OperActionAck,
                         boolean LogOnly, boolean Unmatched, boolean TroubleTicket, boolean AckOnTroubleTicket,
                         boolean DoNotification, byte Forward, byte InstructionType, String Instruction, String InstructionPar,
                         String Notifications, String MsgSource, int MsgSourceType, String OrgMsgText, String ConditionId,
                         String OriginalMsgId, int TimeReceived, int TimeAcknowledged, String OperAcknowledged,
                         boolean IsMisc, String MapColoring, String AutoActionNodeName, String OperActionNodeName, byte MpiOutput,
                         byte MpiImmLocAa, byte EscalateFlag, byte AssignFlag, boolean ReadOnly)
        {
        // Parameters arrive in field order, which is also the stream order. Several same-typed
        // parameters sit next to each other, such as the six booleans from LogOnly through
        // DoNotification and the paired Status and Annotation bytes. A swapped argument there
        // still compiles, so check call sites by position.
        m_Id = Id;
        m_Text = Text;
        m_Object = Object;
        m_Appl = Appl;
        m_Group = Group;
        m_NodeName = NodeName;
        m_MsgType = MsgType;
        m_TimeCreated = TimeCreated;
        m_Sev = Sev;
        m_AutoActionCall = AutoActionCall;
        m_AutoActionStatus = AutoActionStatus;
        m_AutoActionAnnotation = AutoActionAnnotation;
        m_AutoActionAck = AutoActionAck;
        m_OperActionCall = OperActionCall;
        m_OperActionStatus = OperActionStatus;
        m_OperActionAnnotation = OperActionAnnotation;
        m_OperActionAck = OperActionAck;
        m_LogOnly = LogOnly;
        m_Unmatched = Unmatched;
        m_TroubleTicket = TroubleTicket;
        m_AckOnTroubleTicket = AckOnTroubleTicket;
        m_DoNotification = DoNotification;
        m_Forward = Forward;
        m_InstructionType = InstructionType;
        m_Instruction = Instruction;
        m_InstructionPar = InstructionPar;
        m_Notifications = Notifications;
        m_MsgSource = MsgSource;
        m_MsgSourceType = MsgSourceType;
        m_OrgMsgText = OrgMsgText;
        m_ConditionId = ConditionId;
        m_OriginalMsgId = OriginalMsgId;
        m_TimeReceived = TimeReceived;
        m_TimeAcknowledged = TimeAcknowledged;
        m_OperAcknowledged = OperAcknowledged;
        m_IsMisc = IsMisc;
        m_MapColoring = MapColoring;
        m_AutoActionNodeName = AutoActionNodeName;
        m_OperActionNodeName = OperActionNodeName;
        m_MpiOutput = MpiOutput;
        m_MpiImmLocAa = MpiImmLocAa;
        m_EscalateFlag = EscalateFlag;
        m_AssignFlag = AssignFlag;
        m_ReadOnly = ReadOnly;
        }


    /* Get the integral Class Id for this object  */

    public int
    getClassId()
        {
        // This is the same constant for every instance. write relies on it as the first int it
        // emits.
        return m_sClassId;
        }

    //===============
    // Implement getter and setter methods
    //===============

    /**
     * @return Returns the Id.
     */
    public String getId() {
        return m_Id;
    }
    /**
     * @param Id The Id to set.
     */
    public void setId(String Id) {
        // Like every setter below, this stores the value unchanged. A null is accepted and reaches
        // write and toString as is.
        m_Id = Id;
    }
    /**
     * @return Returns the Text.
     */
    public String getText() {
        return m_Text;
    }
    /**
     * @param Text The Text to set.
     */
    public void setText(String Text) {
        m_Text = Text;
    }
    /**
     * @return Returns the Object.
     */
    public String getObject() {
        return m_Object;
    }
    /**
     * @param Object The Object to set.
     */
    public void setObject(String Object) {
        m_Object = Object;
    }
    /**
     * @return Returns the Appl.
     */
    public String getAppl() {
        return m_Appl;
    }
    /**
     * @param Appl The Appl to set.
     */
    public void setAppl(String Appl) {
        m_Appl = Appl;
    }
    /**
     * @return Returns the Group.
     */
    public String getGroup() {
        return m_Group;
    }
    /**
     * @param Group The Group to set.
     */
    public void setGroup(String Group) {
        m_Group = Group;
    }
    /**
     * @return Returns the NodeName.
     */
    public String getNodeName() {
        return m_NodeName;
    }
    /**
     * @param NodeName The NodeName to set.
     */
    public void setNodeName(String NodeName) {
        m_NodeName = NodeName;
    }
    /**
     * @return Returns the MsgType.
     */
    public String getMsgType() {
        return m_MsgType;
    }
    /**
     * @param MsgType The MsgType to set.
     */
    public void setMsgType(String MsgType) {
        m_MsgType = MsgType;
    }
    /**
     * @return Returns the TimeCreated.
     */
    public int getTimeCreated() {
        return m_TimeCreated;
    }
    /**
     * @param TimeCreated The TimeCreated to set.
     */
    public void setTimeCreated(int TimeCreated) {
        m_TimeCreated = TimeCreated;
    }
    /**
     * @return Returns the Sev.
     */
    public byte getSev() {
        return m_Sev;
    }
    /**
     * @param Sev The Sev to set.
     */
    public void setSev(byte Sev) {
        m_Sev = Sev;
    }
    /**
     * @return Returns the AutoActionCall.
     */
    public String getAutoActionCall() {
        return m_AutoActionCall;
    }
    /**
     * @param AutoActionCall The AutoActionCall to set.
     */
    public void setAutoActionCall(String AutoActionCall) {
        m_AutoActionCall = AutoActionCall;
    }
    /**
     * @return Returns the AutoActionStatus.
     */
    public byte getAutoActionStatus() {
        return m_AutoActionStatus;
    }
    /**
     * @param AutoActionStatus The AutoActionStatus to set.
     */
    public void setAutoActionStatus(byte AutoActionStatus) {
        m_AutoActionStatus = AutoActionStatus;
    }
    /**
     * @return Returns the AutoActionAnnotation.
     */
    public byte getAutoActionAnnotation() {
        return m_AutoActionAnnotation;
    }
    /**
     * @param AutoActionAnnotation The AutoActionAnnotation to set.
     */
    public void setAutoActionAnnotation(byte AutoActionAnnotation) {
        m_AutoActionAnnotation = AutoActionAnnotation;
    }
    /**
     * @return Returns the AutoActionAck.
     */
    public boolean getAutoActionAck() {
        return m_AutoActionAck;
    }
    /**
     * @param AutoActionAck The AutoActionAck to set.
     */
    public void setAutoActionAck(boolean AutoActionAck) {
        m_AutoActionAck = AutoActionAck;
    }
    /**
     * @return Returns the OperActionCall.
     */
    public String getOperActionCall() {
        return m_OperActionCall;
    }
    /**
     * @param OperActionCall The OperActionCall to set.
     */
    public void setOperActionCall(String OperActionCall) {
        m_OperActionCall = OperActionCall;
    }
    /**
     * @return Returns the OperActionStatus.
     */
    public byte getOperActionStatus() {
        return m_OperActionStatus;
    }
    /**
     * @param OperActionStatus The OperActionStatus to set.
     */
    public void setOperActionStatus(byte OperActionStatus) {
        m_OperActionStatus = OperActionStatus;
    }
    /**
     * @return Returns the OperActionAnnotation.
     */
    public byte getOperActionAnnotation() {
        return m_OperActionAnnotation;
    }
    /**
     * @param OperActionAnnotation The OperActionAnnotation to set.
     */
    public void setOperActionAnnotation(byte OperActionAnnotation) {
        m_OperActionAnnotation = OperActionAnnotation;
    }
    /**
     * @return Returns the OperActionAck.
     */
    public boolean getOperActionAck() {
        return m_OperActionAck;
    }
    /**
     * @param OperActionAck The OperActionAck to set.
     */
    public void setOperActionAck(boolean OperActionAck) {
        m_OperActionAck = OperActionAck;
    }
    /**
     * @return Returns the LogOnly.
     */
    public boolean getLogOnly() {
        return m_LogOnly;
    }
    /**
     * @param LogOnly The LogOnly to set.
     */
    public void setLogOnly(boolean LogOnly) {
        m_LogOnly = LogOnly;
    }
    /**
     * @return Returns the Unmatched.
     */
    public boolean getUnmatched() {
        return m_Unmatched;
    }
    /**
     * @param Unmatched The Unmatched to set.
     */
    public void setUnmatched(boolean Unmatched) {
        m_Unmatched = Unmatched;
    }
    /**
     * @return Returns the TroubleTicket.
     */
    public boolean getTroubleTicket() {
        return m_TroubleTicket;
    }
    /**
     * @param TroubleTicket The TroubleTicket to set.
     */
    public void setTroubleTicket(boolean TroubleTicket) {
        m_TroubleTicket = TroubleTicket;
    }
    /**
     * @return Returns the AckOnTroubleTicket.
     */
    public boolean getAckOnTroubleTicket() {
        return m_AckOnTroubleTicket;
    }
    /**
     * @param AckOnTroubleTicket The AckOnTroubleTicket to set.
     */
    public void setAckOnTroubleTicket(boolean AckOnTroubleTicket) {
        m_AckOnTroubleTicket = AckOnTroubleTicket;
    }
    /**
     * @return Returns the DoNotification.
     */
    public boolean getDoNotification() {
        return m_DoNotification;
    }
    /**
     * @param DoNotification The DoNotification to set.
     */
    public void setDoNotification(boolean DoNotification) {
        m_DoNotification = DoNotification;
    }
    /**
     * @return Returns the Forward.
     */
    public byte getForward() {
        return m_Forward;
    }
    /**
     * @param Forward The Forward to set.
     */
    public void setForward(byte Forward) {
        m_Forward = Forward;
    }
    /**
     * @return Returns the InstructionType.
     */
    public byte getInstructionType() {
        return m_InstructionType;
    }
    /**
     * @param InstructionType The InstructionType to set.
     */
    public void setInstructionType(byte InstructionType) {
        m_InstructionType = InstructionType;
    }
    /**
     * @return Returns the Instruction.
     */
    public String getInstruction() {
        return m_Instruction;
    }
    /**
     * @param Instruction The Instruction to set.
     */
    public void setInstruction(String Instruction) {
        m_Instruction = Instruction;
    }
    /**
     * @return Returns the InstructionPar.
     */
    public String getInstructionPar() {
        return m_InstructionPar;
    }
    /**
     * @param InstructionPar The InstructionPar to set.
     */
    public void setInstructionPar(String InstructionPar) {
        m_InstructionPar = InstructionPar;
    }
    /**
     * @return Returns the Notifications.
     */
    public String getNotifications() {
        return m_Notifications;
    }
    /**
     * @param Notifications The Notifications to set.
     */
    public void setNotifications(String Notifications) {
        m_Notifications = Notifications;
    }
    /**
     * @return Returns the MsgSource.
     */
    public String getMsgSource() {
        return m_MsgSource;
    }
    /**
     * @param MsgSource The MsgSource to set.
     */
    public void setMsgSource(String MsgSource) {
        m_MsgSource = MsgSource;
    }
    /**
     * @return Returns the MsgSourceType.
     */
    public int getMsgSourceType() {
        return m_MsgSourceType;
    }
    /**
     * @param MsgSourceType The MsgSourceType to set.
     */
    public void setMsgSourceType(int MsgSourceType) {
        m_MsgSourceType = MsgSourceType;
    }
    /**
     * @return Returns the OrgMsgText.
     */
    public String getOrgMsgText() {
        return m_OrgMsgText;
    }
    /**
     * @param OrgMsgText The OrgMsgText to set.
     */
    public void setOrgMsgText(String OrgMsgText) {
        m_OrgMsgText = OrgMsgText;
    }
    /**
     * @return Returns the ConditionId.
     */
    public String getConditionId() {
        return m_ConditionId;
    }
    /**
     * @param ConditionId The ConditionId to set.
     */
    public void setConditionId(String ConditionId) {
        m_ConditionId = ConditionId;
    }
    /**
     * @return Returns the OriginalMsgId.
     */
    public String getOriginalMsgId() {
        return m_OriginalMsgId;
    }
    /**
     * @param OriginalMsgId The OriginalMsgId to set.
     */
    public void setOriginalMsgId(String OriginalMsgId) {
        m_OriginalMsgId = OriginalMsgId;
    }
    /**
     * @return Returns the TimeReceived.
     */
    public int getTimeReceived() {
        return m_TimeReceived;
    }
    /**
     * @param TimeReceived The TimeReceived to set.
     */
    public void setTimeReceived(int TimeReceived) {
        m_TimeReceived = TimeReceived;
    }
    /**
     * @return Returns the TimeAcknowledged.
     */
    public int getTimeAcknowledged() {
        return m_TimeAcknowledged;
    }
    /**
     * @param TimeAcknowledged The TimeAcknowledged to set.
     */
    public void setTimeAcknowledged(int TimeAcknowledged) {
        m_TimeAcknowledged = TimeAcknowledged;
    }
    /**
     * @return Returns the OperAcknowledged.
     */
    public String getOperAcknowledged() {
        return m_OperAcknowledged;
    }
    /**
     * @param OperAcknowledged The OperAcknowledged to set.
     */
    public void setOperAcknowledged(String OperAcknowledged) {
        m_OperAcknowledged = OperAcknowledged;
    }
    /**
     * @return Returns the IsMisc.
     */
    public boolean getIsMisc() {
        return m_IsMisc;
    }
    /**
     * @param IsMisc The IsMisc to set.
     */
    public void setIsMisc(boolean IsMisc) {
        m_IsMisc = IsMisc;
    }
    /**
     * @return Returns the MapColoring.
     */
    public String getMapColoring() {
        return m_MapColoring;
    }
    /**
     * @param MapColoring The MapColoring to set.
     */
    public void setMapColoring(String MapColoring) {
        m_MapColoring = MapColoring;
    }
    /**
     * @return Returns the AutoActionNodeName.
     */
    public String getAutoActionNodeName() {
        return m_AutoActionNodeName;
    }
    /**
     * @param AutoActionNodeName The AutoActionNodeName to set.
     */
    public void setAutoActionNodeName(String AutoActionNodeName) {
        m_AutoActionNodeName = AutoActionNodeName;
    }
    /**
     * @return Returns the OperActionNodeName.
     */
    public String getOperActionNodeName() {
        return m_OperActionNodeName;
    }
    /**
     * @param OperActionNodeName The OperActionNodeName to set.
     */
    public void setOperActionNodeName(String OperActionNodeName) {
        m_OperActionNodeName = OperActionNodeName;
    }
    /**
     * @return Returns the MpiOutput.
     */
    public byte getMpiOutput() {
        return m_MpiOutput;
    }
    /**
     * @param MpiOutput The MpiOutput to set.
     */
    public void setMpiOutput(byte MpiOutput) {
        m_MpiOutput = MpiOutput;
    }
    /**
     * @return Returns the MpiImmLocAa.
     */
    public byte getMpiImmLocAa() {
        return m_MpiImmLocAa;
    }
    /**
     * @param MpiImmLocAa The MpiImmLocAa to set.
     */
    public void setMpiImmLocAa(byte MpiImmLocAa) {
        m_MpiImmLocAa = MpiImmLocAa;
    }
    /**
     * @return Returns the EscalateFlag.
     */
    public byte getEscalateFlag() {
        return m_EscalateFlag;
    }
    /**
     * @param EscalateFlag The EscalateFlag to set.
     */
    public void setEscalateFlag(byte EscalateFlag) {
        m_EscalateFlag = EscalateFlag;
    }
    /**
     * @return Returns the AssignFlag.
     */
    public byte getAssignFlag() {
        return m_AssignFlag;
    }
    /**
     * @param AssignFlag The AssignFlag to set.
     */
    public void setAssignFlag(byte AssignFlag) {
        m_AssignFlag = AssignFlag;
    }
    /**
     * @return Returns the ReadOnly.
     */
    public boolean getReadOnly() {
        return m_ReadOnly;
    }
    /**
     * @param ReadOnly The ReadOnly to set.
     */
    public void setReadOnly(boolean ReadOnly) {
        m_ReadOnly = ReadOnly;
    }



    /* Read the object from a stream  */

    public void
    read (OvEmbAgentInputStream in)
    throws IOException
	    {
	    // read takes fields in exactly the order and with exactly the types that write uses.
	    // Adding, removing or reordering a field must be done in both methods together, or every
	    // later field is decoded from the wrong position. The class id that write emits first is
	    // not read here, so a caller must take that int off the stream before calling read. If an
	    // IOException is thrown part way, the fields already read keep their new values and the
	    // rest keep their old ones, leaving the object a mix of two messages.
	    m_Id = in.readString();
	    m_Text = in.readString();
	    m_Object = in.readString();
	    m_Appl = in.readString();
	    m_Group = in.readString();
	    m_NodeName = in.readString();
	    m_MsgType = in.readString();
	    // This is the first int on the wire after the seven leading strings. A string added or
	    // dropped above this line, on one side only, makes this readInt consume string data.
	    m_TimeCreated = in.readInt();
	    // A wire byte is taken as signed here. An unsigned 200 becomes -56, and toString then
	    // prints -56.
	    m_Sev = in.readByte();
	    m_AutoActionCall = in.readString();
	    m_AutoActionStatus = in.readByte();
	    m_AutoActionAnnotation = in.readByte();
	    // The Auto and Oper action groups share the same shape: a String call, a byte status, a
	    // byte annotation and a boolean ack. Keep both groups in this order on both sides.
	    m_AutoActionAck = in.readBoolean();
	    m_OperActionCall = in.readString();
	    m_OperActionStatus = in.readByte();
	    m_OperActionAnnotation = in.readByte();
	    m_OperActionAck = in.readBoolean();
	    m_LogOnly = in.readBoolean();
	    m_Unmatched = in.readBoolean();
	    m_TroubleTicket = in.readBoolean();
	    m_AckOnTroubleTicket = in.readBoolean();
	    m_DoNotification = in.readBoolean();
	    m_Forward = in.readByte();
	    m_InstructionType = in.readByte();
	    m_Instruction = in.readString();
	    m_InstructionPar = in.readString();
	    m_Notifications = in.readString();
	    m_MsgSource = in.readString();
	    // MsgSourceType sits between two strings. This readInt must stay matched to the writeInt
	    // at the same position in write.
	    m_MsgSourceType = in.readInt();
	    m_OrgMsgText = in.readString();
	    m_ConditionId = in.readString();
	    m_OriginalMsgId = in.readString();
	    m_TimeReceived = in.readInt();
	    m_TimeAcknowledged = in.readInt();
	    m_OperAcknowledged = in.readString();
	    m_IsMisc = in.readBoolean();
	    m_MapColoring = in.readString();
	    m_AutoActionNodeName = in.readString();
	    m_OperActionNodeName = in.readString();
	    m_MpiOutput = in.readByte();
	    m_MpiImmLocAa = in.readByte();
	    m_EscalateFlag = in.readByte();
	    m_AssignFlag = in.readByte();
	    // m_ReadOnly is the last field on both sides. A new field appended after it here must also
	    // be written after m_ReadOnly in write.
	    m_ReadOnly = in.readBoolean();
	    }


    /* Write the object out to a stream  */

    public void
    write (OvEmbAgentOutputStream out)
    throws IOException
	    {
	    // The class id is written ahead of the fields, but read starts straight at m_Id. Reading
	    // this int inside read as well would shift every field by one int.
	    out.writeInt (getClassId());

	    // From here on, the order mirrors read from m_Id to m_ReadOnly, 44 fields in all. Each
	    // writeString, writeInt, writeByte and writeBoolean must match the read call at the same
	    // position.
	    out.writeString(m_Id);
	    out.writeString(m_Text);
	    out.writeString(m_Object);
	    out.writeString(m_Appl);
	    out.writeString(m_Group);
	    out.writeString(m_NodeName);
	    out.writeString(m_MsgType);
	    // If a field moves from int to byte on one side only, the stream falls out of step from
	    // this point on. Every later field is then written where read does not expect it.
	    out.writeInt(m_TimeCreated);
	    out.writeByte(m_Sev);
	    out.writeString(m_AutoActionCall);
	    out.writeByte(m_AutoActionStatus);
	    out.writeByte(m_AutoActionAnnotation);
	    out.writeBoolean(m_AutoActionAck);
	    out.writeString(m_OperActionCall);
	    out.writeByte(m_OperActionStatus);
	    out.writeByte(m_OperActionAnnotation);
	    out.writeBoolean(m_OperActionAck);
	    out.writeBoolean(m_LogOnly);
	    out.writeBoolean(m_Unmatched);
	    out.writeBoolean(m_TroubleTicket);
	    out.writeBoolean(m_AckOnTroubleTicket);
	    out.writeBoolean(m_DoNotification);
	    // Forward and InstructionType are consecutive bytes. Swapping them on one side goes
	    // unnoticed by the stream, since the types match, but the values end up in each other's
	    // fields.
	    out.writeByte(m_Forward);
	    out.writeByte(m_InstructionType);
	    out.writeString(m_Instruction);
	    out.writeString(m_InstructionPar);
	    out.writeString(m_Notifications);
	    out.writeString(m_MsgSource);
	    out.writeInt(m_MsgSourceType);
	    out.writeString(m_OrgMsgText);
	    out.writeString(m_ConditionId);
	    out.writeString(m_OriginalMsgId);
	    out.writeInt(m_TimeReceived);
	    out.writeInt(m_TimeAcknowledged);
	    out.writeString(m_OperAcknowledged);
	    out.writeBoolean(m_IsMisc);
	    out.writeString(m_MapColoring);
	    out.writeString(m_AutoActionNodeName);
	    out.writeString(m_OperActionNodeName);
	    out.writeByte(m_MpiOutput);
	    out.writeByte(m_MpiImmLocAa);
	    out.writeByte(m_EscalateFlag);
	    out.writeByte(m_AssignFlag);
	    // This is the last value written. Its position after the four flag bytes matches the final
	    // readBoolean in read.
	    out.writeBoolean(m_ReadOnly);
	    }


    /* Clone the object  */

    public Object
    clone()
    throws CloneNotSupportedException
        {
        // All fields are primitives or strings, so the copy shares string instances with the
        // source. Changing a field on either object afterwards does not affect the other, because
        // setters replace the reference rather than altering the string.
        OvEmbMessageDetails newObject = (OvEmbMessageDetails) super.clone();        // Call our parent's version

        // At this point, newObject is referring to a shallow copy of our object.
        // All fields are primitives or immutable strings, so nothing more needs copying.

        return newObject;
        }


    /* Format the object into a string  */

    public String
    toString()
        {
        // The output is multi-line. It starts with the class name, then has one "  name: value"
        // line per field in stream order, and ends with an empty line. Null strings print as the
        // word null, booleans as true or false, and bytes as signed decimals. With m_Sev set to
        // (byte)200, that line reads "  m_Sev: -56".
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbMessageDetails:\n");
        // Labels use the field names, including the m_ prefix, not the getter names. Renaming a
        // field without changing its label here leaves the printed name stale.
        newString.append("  m_Id: "+m_Id+"\n");
        newString.append("  m_Text: "+m_Text+"\n");
        newString.append("  m_Object: "+m_Object+"\n");
        newString.append("  m_Appl: "+m_Appl+"\n");
        newString.append("  m_Group: "+m_Group+"\n");
        newString.append("  m_NodeName: "+m_NodeName+"\n");
        newString.append("  m_MsgType: "+m_MsgType+"\n");
        newString.append("  m_TimeCreated: "+m_TimeCreated+"\n");
        newString.append("  m_Sev: "+m_Sev+"\n");
        newString.append("  m_AutoActionCall: "+m_AutoActionCall+"\n");
        newString.append("  m_AutoActionStatus: "+m_AutoActionStatus+"\n");
        newString.append("  m_AutoActionAnnotation: "+m_AutoActionAnnotation+"\n");
        newString.append("  m_AutoActionAck: "+m_AutoActionAck+"\n");
        newString.append("  m_OperActionCall: "+m_OperActionCall+"\n");
        newString.append("  m_OperActionStatus: "+m_OperActionStatus+"\n");
        newString.append("  m_OperActionAnnotation: "+m_OperActionAnnotation+"\n");
        newString.append("  m_OperActionAck: "+m_OperActionAck+"\n");
        newString.append("  m_LogOnly: "+m_LogOnly+"\n");
        newString.append("  m_Unmatched: "+m_Unmatched+"\n");
        newString.append("  m_TroubleTicket: "+m_TroubleTicket+"\n");
        newString.append("  m_AckOnTroubleTicket: "+m_AckOnTroubleTicket+"\n");
        newString.append("  m_DoNotification: "+m_DoNotification+"\n");
        newString.append("  m_Forward: "+m_Forward+"\n");
        newString.append("  m_InstructionType: "+m_InstructionType+"\n");
        newString.append("  m_Instruction: "+m_Instruction+"\n");
        newString.append("  m_InstructionPar: "+m_InstructionPar+"\n");
        newString.append("  m_Notifications: "+m_Notifications+"\n");
        newString.append("  m_MsgSource: "+m_MsgSource+"\n");
        newString.append("  m_MsgSourceType: "+m_MsgSourceType+"\n");
        newString.append("  m_OrgMsgText: "+m_OrgMsgText+"\n");
        newString.append("  m_ConditionId: "+m_ConditionId+"\n");
        newString.append("  m_OriginalMsgId: "+m_OriginalMsgId+"\n");
        newString.append("  m_TimeReceived: "+m_TimeReceived+"\n");
        newString.append("  m_TimeAcknowledged: "+m_TimeAcknowledged+"\n");
        newString.append("  m_OperAcknowledged: "+m_OperAcknowledged+"\n");
        newString.append("  m_IsMisc: "+m_IsMisc+"\n");
        newString.append("  m_MapColoring: "+m_MapColoring+"\n");
        newString.append("  m_AutoActionNodeName: "+m_AutoActionNodeName+"\n");
        newString.append("  m_OperActionNodeName: "+m_OperActionNodeName+"\n");
        newString.append("  m_MpiOutput: "+m_MpiOutput+"\n");
        newString.append("  m_MpiImmLocAa: "+m_MpiImmLocAa+"\n");
        newString.append("  m_EscalateFlag: "+m_EscalateFlag+"\n");
        newString.append("  m_AssignFlag: "+m_AssignFlag+"\n");
        newString.append("  m_ReadOnly: "+m_ReadOnly+"\n");
        // This trailing empty line separates consecutive dumps when several objects are printed
        // one after another.
        newString.append("\n");
        return (new String(newString));
        }
    };
