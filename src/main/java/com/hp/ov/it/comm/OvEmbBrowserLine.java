/*
 * Represents one message line shown in a browser: eight strings, nine single-byte codes, one
 * integer time and two booleans. write sends the class id followed by all twenty fields in a fixed
 * order. read consumes the same sequence from a stream already past the id, so the two field lists
 * must match type for type and position for position. Getters and setters pass each field through
 * unchanged, and toString prints every field.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbBrowserLine extends OvEmbCommObject {

   /**
    * 0x101 does not fit in a byte, but it still fits on the wire because write sends it with
    * writeInt.
    */
   private static final int m_sClassId = 0x101;
   private String m_Id;
   private String m_Text;
   private String m_Object;
   private String m_Application;
   private String m_Group;
   /**
    * Severity and the annotation, instruction-type, unmatched, flag, escalate and assign fields
    * are single bytes, sent and read with the byte calls. Because their setters take byte, callers
    * must cast wider values, and a cast of 200 stores -56.
    */
   private byte m_Severity;
   /**
    * The only int field in the line; on the stream it sits between Severity and the two annotation
    * bytes.
    */
   private int m_Time;
   private byte m_AutoActionAnnotation;
   private byte m_OperActionAnnotation;
   private byte m_InstructionType;
   private String m_Instruction;
   private byte m_Unmatched;
   private String m_NodeName;
   private byte m_AutoActionFlag;
   private byte m_OperActionFlag;
   private String m_Subproduct;
   /**
    * The two booleans travel with writeBoolean and readBoolean, after m_Subproduct and before the
    * escalate and assign bytes.
    */
   private boolean m_OperActionDefined;
   private boolean m_IsMisc;
   private byte m_EscalateFlag;
   private byte m_AssignFlag;

   public OvEmbBrowserLine () {
   }

   /**
    * Parameters follow the same order as the stream layout in write and read. The default
    * constructor instead leaves strings null, the bytes and the int at 0, and the booleans false.
    */
   public OvEmbBrowserLine ( String  Id, String  Text, String  Object, String  Application, String  Group, byte  Severity, int  Time, byte  AutoActionAnnotation, byte  OperActionAnnotation, byte  InstructionType, String  Instruction, byte  Unmatched, String  NodeName, byte  AutoActionFlag, byte  OperActionFlag, String  Subproduct, boolean  OperActionDefined, boolean  IsMisc, byte EscalateFlag, byte AssignFlag) {
      m_Id = Id;
      m_Text = Text;
      m_Object = Object;
      m_Application = Application;
      m_Group = Group;
      m_Severity = Severity;
      m_Time = Time;
      m_AutoActionAnnotation = AutoActionAnnotation;
      m_OperActionAnnotation = OperActionAnnotation;
      m_InstructionType = InstructionType;
      m_Instruction = Instruction;
      m_Unmatched = Unmatched;
      m_NodeName = NodeName;
      m_AutoActionFlag = AutoActionFlag;
      m_OperActionFlag = OperActionFlag;
      m_Subproduct = Subproduct;
      m_OperActionDefined = OperActionDefined;
      m_IsMisc = IsMisc;
      m_EscalateFlag = EscalateFlag;
      m_AssignFlag = AssignFlag;
   }

   /**
    * Returns the fixed id that write places first; it is the same for every line object.
    */
   public int getClassId () {
      return m_sClassId;
   }

   public String  getId () {
      return m_Id;
   }

   public void setId ( String  Id ) {
      m_Id = Id;
   }

   public String  getText () {
      return m_Text;
   }

   public void setText ( String  Text ) {
      m_Text = Text;
   }

   public String  getObject () {
      return m_Object;
   }

   public void setObject ( String  Object ) {
      m_Object = Object;
   }

   public String  getApplication () {
      return m_Application;
   }

   public void setApplication ( String  Application ) {
      m_Application = Application;
   }

   public String  getGroup () {
      return m_Group;
   }

   public void setGroup ( String  Group ) {
      m_Group = Group;
   }

   public byte  getSeverity () {
      return m_Severity;
   }

   public void setSeverity ( byte  Severity ) {
      m_Severity = Severity;
   }

   public int getTime () {
      return m_Time;
   }

   public void setTime ( int  Time ) {
      m_Time = Time;
   }

   public byte  getAutoActionAnnotation () {
      return m_AutoActionAnnotation;
   }

   public void setAutoActionAnnotation ( byte  AutoActionAnnotation ) {
      m_AutoActionAnnotation = AutoActionAnnotation;
   }

   public byte  getOperActionAnnotation () {
      return m_OperActionAnnotation;
   }

   public void setOperActionAnnotation ( byte  OperActionAnnotation ) {
      m_OperActionAnnotation = OperActionAnnotation;
   }

   public byte  getInstructionType () {
      return m_InstructionType;
   }

   public void setInstructionType ( byte  InstructionType ) {
      m_InstructionType = InstructionType;
   }

   public String  getInstruction () {
      return m_Instruction;
   }

   public void setInstruction ( String  Instruction ) {
      m_Instruction = Instruction;
   }

   public byte  getUnmatched () {
      return m_Unmatched;
   }

   public void setUnmatched ( byte  Unmatched ) {
      m_Unmatched = Unmatched;
   }

   public String  getNodeName () {
      return m_NodeName;
   }

   public void setNodeName ( String  NodeName ) {
      m_NodeName = NodeName;
   }

   public byte  getAutoActionFlag () {
      return m_AutoActionFlag;
   }

   public void setAutoActionFlag ( byte  AutoActionFlag ) {
      m_AutoActionFlag = AutoActionFlag;
   }

   public byte  getOperActionFlag () {
      return m_OperActionFlag;
   }

   public void setOperActionFlag ( byte  OperActionFlag ) {
      m_OperActionFlag = OperActionFlag;
   }

   public String  getSubproduct () {
      return m_Subproduct;
   }

   public void setSubproduct ( String  Subproduct ) {
      m_Subproduct = Subproduct;
   }

   public boolean  getOperActionDefined () {
      return m_OperActionDefined;
   }

   public void setOperActionDefined ( boolean  OperActionDefined ) {
      m_OperActionDefined = OperActionDefined;
   }

   public boolean  getIsMisc () {
      return m_IsMisc;
   }

   public void setIsMisc ( boolean  IsMisc ) {
      m_IsMisc = IsMisc;
   }

   public byte  getEscalateFlag () {
      return m_EscalateFlag;
   }

   public void setEscalateFlag ( byte  EscalateFlag ) {
      m_EscalateFlag = EscalateFlag;
   }

   public byte  getAssignFlag () {
      return m_AssignFlag;
   }

   public void setAssignFlag ( byte  AssignFlag ) {
      m_AssignFlag = AssignFlag;
   }

   /**
    * Each call consumes what the matching writer call produced, so a field added here must be
    * added at the same position in write. Otherwise every later field shifts: inserting a byte
    * read before m_Time, for example, would make readInt start one field early and misalign
    * everything after it.
    */
   public void read ( OvEmbAgentInputStream in ) throws IOException {
      m_Id = in.readString();
      m_Text = in.readString();
      m_Object = in.readString();
      m_Application = in.readString();
      m_Group = in.readString();
      m_Severity = in.readByte();
      m_Time = in.readInt();
      m_AutoActionAnnotation = in.readByte();
      m_OperActionAnnotation = in.readByte();
      m_InstructionType = in.readByte();
      m_Instruction = in.readString();
      m_Unmatched = in.readByte();
      m_NodeName = in.readString();
      m_AutoActionFlag = in.readByte();
      m_OperActionFlag = in.readByte();
      m_Subproduct = in.readString();
      m_OperActionDefined = in.readBoolean();
      m_IsMisc = in.readBoolean();
      m_EscalateFlag = in.readByte();
      m_AssignFlag = in.readByte();
   }

   /**
    * Layout after the class id: Id, Text, Object, Application and Group as strings; Severity as a
    * byte; Time as an int; three bytes; the Instruction string; the Unmatched byte; the NodeName
    * string; two flag bytes; the Subproduct string; two booleans; the Escalate and Assign bytes.
    */
   public void write ( OvEmbAgentOutputStream out ) throws IOException {
      out.writeInt ( getClassId () );
      out.writeString ( m_Id );
      out.writeString ( m_Text );
      out.writeString ( m_Object );
      out.writeString ( m_Application );
      out.writeString ( m_Group );
      out.writeByte ( m_Severity );
      out.writeInt ( m_Time );
      out.writeByte ( m_AutoActionAnnotation );
      out.writeByte ( m_OperActionAnnotation );
      out.writeByte ( m_InstructionType );
      // The instruction string is written whatever m_InstructionType holds, so a reader always
      // finds a string at this position.
      out.writeString ( m_Instruction );
      out.writeByte ( m_Unmatched );
      out.writeString ( m_NodeName );
      out.writeByte ( m_AutoActionFlag );
      out.writeByte ( m_OperActionFlag );
      out.writeString ( m_Subproduct );
      out.writeBoolean ( m_OperActionDefined );
      out.writeBoolean ( m_IsMisc );
      out.writeByte( m_EscalateFlag );
      out.writeByte( m_AssignFlag );
   }

   /**
    * No field is replaced after super.clone. Every field is a String or a primitive, and a String
    * cannot be changed in place.
    */
   public Object clone() throws CloneNotSupportedException
   {
      OvEmbBrowserLine newObject = (OvEmbBrowserLine) super.clone ();
      return newObject;
   }

   public String toString ()
   {
      // Byte fields are appended as numbers through int widening, so a severity stored as (byte)
      // 200 prints as -56. Booleans print as true or false, and null strings print as null.
      StringBuffer newString = new StringBuffer ();
      newString.append("OvEmbBrowserLine:\n");
      newString.append ( new StringBuffer ("  m_Id: ").append ( m_Id ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Text: ").append ( m_Text ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Object: ").append ( m_Object ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Application: ").append ( m_Application ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Group: ").append ( m_Group ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Severity: ").append ( m_Severity ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Time: ").append ( m_Time ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_AutoActionAnnotation: ").append ( m_AutoActionAnnotation ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_OperActionAnnotation: ").append ( m_OperActionAnnotation ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_InstructionType: ").append ( m_InstructionType ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Instruction: ").append ( m_Instruction ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Unmatched: ").append ( m_Unmatched ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_NodeName: ").append ( m_NodeName ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_AutoActionFlag: ").append ( m_AutoActionFlag ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_OperActionFlag: ").append ( m_OperActionFlag ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_Subproduct: ").append ( m_Subproduct ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_OperActionDefined: ").append ( m_OperActionDefined ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_IsMisc: ").append ( m_IsMisc ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_EscalateFlag: ").append ( m_EscalateFlag ).append("\n").toString () );
      newString.append ( new StringBuffer ("  m_AssignFlag: ").append ( m_AssignFlag ).append("\n").toString () );
      // The blank line closes the block, as in the other message classes' toString output.
      newString.append("\n");
      return new String ( newString );
   }

}
