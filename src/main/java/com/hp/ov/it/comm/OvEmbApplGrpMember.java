/*
 * Describes one member of an application group, with binary read and write in the comm objects'
 * format. A member has a name, a type code, id, description, command and parameters, user, a
 * start-in-terminal byte and a Vector of node name strings. write emits class id 326, the scalar
 * fields in a fixed order, then the node count and each node name; read mirrors that order from a
 * stream already past the id. Equality and hash code depend only on the id, so members with the
 * same id but different commands count as equal.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbApplGrpMember extends OvEmbCommObject {
    private static final int m_sClassId = 326;
    private String m_Name;
    private int m_Type;
    private String m_Id;
    private String m_Descr;
    private String m_Cmd;
    private String m_CmdParms;
    private String m_User;
    /**
     * The getter, setter and clone carry m_Passwd, but read, write, toString and the constructors
     * leave it out, so it never crosses the stream.
     */
    private String m_Passwd;
    private byte m_StartInTerm;
    private Vector m_NodeList;

    /**
     * Named values for the type code; nothing in this class checks m_Type against them, so any int
     * is accepted.
     */
    public static final int VIRTUALTERMINAL = 0;
    public static final int ITOAPP = 1;
    public static final int BROADCAST = 2;

    public OvEmbApplGrpMember() {
        m_NodeList = new Vector();
    }

    /**
     * NodeList must hold only Strings, because write and toString cast every element to String.
     */
    public OvEmbApplGrpMember(String Name,
                  int Type,
                  String Id,
                  String Descr,
                  String Cmd,
                  String CmdParms,
                  String User,
                  byte StartInTerm,
                  Vector NodeList) {   // Vector<String>
        m_Name = Name;
        m_Type = Type;
        m_Id = Id;
        m_Descr = Descr;
        m_Cmd = Cmd;
        m_CmdParms = CmdParms;
        m_User = User;
        m_StartInTerm = StartInTerm;
        m_NodeList = NodeList; 
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getName () {
        return (m_Name);
    }

    public void setName (String Name) {
        m_Name = Name;
    }

    public int getType () {
        return (m_Type);
    }

    public void setType (int Type) {
        m_Type = Type;
    }
   
    public String getId () {
        return (m_Id);
    }

    public void setId (String Id) {
        m_Id = Id;
    }
      
    public String getDescr () {
        return (m_Descr);
    }

    public void setDescr (String Descr) {
        m_Descr = Descr;
    }

    public String getCmd () {
        return (m_Cmd);
    }

    public void setCmd (String Cmd) {
        m_Cmd = Cmd;
    }

    public String getCmdParms () {
        return (m_CmdParms);
    }

    public void setCmdParms (String CmdParms) {
        m_CmdParms = CmdParms;
    }

    public String getUser () {
        return (m_User);
    }

    public void setUser (String User) {
        m_User = User;
    }
   
    public String getPasswd () {
        return (m_Passwd);
    }

    public void setPasswd (String Passwd) {
        m_Passwd = Passwd;
    }

    public byte getStartInTerm () {
        return (m_StartInTerm);
    }

    public void setStartInTerm (byte StartInTerm) {
        m_StartInTerm = StartInTerm;
    }

    public Vector getNodeList () {
        return (m_NodeList);
    }

    public void setNodeList (Vector NodeList) {
        m_NodeList = NodeList;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {

        m_Name  = in.readString();
        m_Type  = in.readInt();
        m_Id  = in.readString();
        m_Descr  = in.readString();
        m_Cmd  = in.readString();
        m_CmdParms  = in.readString();
        m_User  = in.readString();
        // The start-in-terminal value is one signed byte, from -128 to 127.
        m_StartInTerm  = in.readByte();

        String NodeName;
        int NumNode = in.readInt();
        // Unlike the group and list classes, read builds a fresh node Vector here, so any old node
        // names are dropped. A count of zero or below gives an empty list.
        m_NodeList = new Vector();

        while (NumNode > 0) {
            NodeName = in.readString();
            m_NodeList.addElement(NodeName);
            NumNode--;
        }
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeString(m_Name);
        out.writeInt(m_Type);
        out.writeString(m_Id);
        out.writeString(m_Descr);
        out.writeString(m_Cmd);
        out.writeString(m_CmdParms);
        out.writeString(m_User);
        out.writeByte(m_StartInTerm);

        // For nodes "a" and "bc" this writes count 2, then 1 and 'a', then 2 and 'b','c', which
        // takes 4 + 6 + 8 = 18 bytes.
        out.writeInt(m_NodeList.size());
        Enumeration e = m_NodeList.elements();

        while (e.hasMoreElements()) {
            String item = (String)e.nextElement();
            out.writeString(item);
        }
    }

    /**
     * The node Vector is cloned so the copy can add or remove nodes on its own; the String
     * elements themselves are shared.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbApplGrpMember newObject = (OvEmbApplGrpMember)super.clone();
        newObject.m_NodeList = (Vector)m_NodeList.clone();
        return newObject;
    }

    public String toString() {
        StringBuffer newString=new StringBuffer();
        newString.append("OvEmbApplGrpMember:\n");
        newString.append(new StringBuffer("  m_Name: ").append(m_Name).append("\n").toString());
        newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
        newString.append(new StringBuffer("  m_Id: ").append(m_Id).append("\n").toString());
        newString.append(new StringBuffer("  m_Descr: ").append(m_Descr).append("\n").toString());
        newString.append(new StringBuffer("  m_Cmd: ").append(m_Cmd).append("\n").toString());
        newString.append(new StringBuffer("  m_CmdParms: ").append(m_CmdParms).append("\n").toString());
        newString.append(new StringBuffer("  m_User: ").append(m_User).append("\n").toString());
        newString.append(new StringBuffer("  m_StartInTerm: ").append(m_StartInTerm).append("\n").toString());
        newString.append("  m_NodeList: ->\n");
        for (int i = 0; i < m_NodeList.size(); i++) {
            newString.append(new StringBuffer("\t").append((String)m_NodeList.elementAt(i)).append("\n").toString());
        }

        newString.append("\n");
        return new String(newString);
    }
    
    /**
     * A null argument, or one of another type, gives false without touching m_Id. For another
     * member, m_Id here must be non-null, or NullPointerException results.
     */
    public boolean equals(Object obj) {
       if (obj instanceof OvEmbApplGrpMember && m_Id.equals(((OvEmbApplGrpMember)obj).m_Id)) {
          return true;
       }
       else {
          return false;
       }
    }

    /**
     * Hashes only m_Id, to match equals; a null id throws NullPointerException.
     */
    public int hashCode() {
       return m_Id.hashCode();
    }
}
