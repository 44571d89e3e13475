/*
 * Holds one annotation record and converts it to and from the binary stream format shared by the
 * comm objects. The record has a type, acknowledge and annotation flags, status, result, output
 * text, author, an int time value and an annotation id. write puts class id 316 first and then all
 * nine fields. read restores the nine fields in exactly that order, starting just after the id.
 * OvEmbAnnotationList reads and writes these records as its elements.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbAnnotation extends OvEmbCommObject
{
    private static final int m_sClassId = 316;
    
    private int m_Type;
    private boolean m_Acknowledge;
    private boolean m_Annotation;
    private int m_Status;
    private int m_Result;
    private String m_Output;
    private String m_Author;
    /**
     * The time value goes over the wire as a 32-bit int; the code gives it no unit.
     */
    private int m_Time;
    /**
     * This field has a getter but no setter, so outside the constructor only read sets it.
     */
    private String m_AnnoId;
	
    public OvEmbAnnotation()
    {
    }

    public OvEmbAnnotation( int Type,
                            boolean Acknowledge,
                            boolean Annotation,
                            int Status,
                            int Result,
                            String Output,
                            String Author,
                            int Time,
                            String AnnoId )
    {
        m_Type = Type;
        m_Acknowledge = Acknowledge;
        m_Annotation = Annotation;
        m_Status = Status;
        m_Result = Result;
        m_Output = Output;
        m_Author = Author;
        m_Time = Time;
        m_AnnoId = AnnoId;
    }

    public int getClassId()
    {
        return m_sClassId;
    }

    public int getType()
    {
        return(m_Type);
    }

    public void setType(int Type)
    {
        m_Type=Type;
    }

    public boolean getAcknowledge()
    {
        return(m_Acknowledge);
    }

    public void setAcknowledge(boolean Acknowledge)
    {
        m_Acknowledge=Acknowledge;
    }

    public boolean getAnnotation()
    {
        return(m_Annotation);
    }

    public void setAnnotation(boolean Annotation)
    {
        m_Annotation=Annotation;
    }

    public int getStatus()
    {
        return(m_Status);
    }

    public void setStatus(int Status)
    {
        m_Status=Status;
    }
    
    public int getResult()
    {
        return(m_Result);
    }

    public void setResult(int Result)
    {
        m_Result=Result;
    }

    public String getOutput() {
        return m_Output;
    }

    public void setOutput(String Output) {
        m_Output = Output;
    }

    public String getAnnoId() {
        return m_AnnoId;
    }

    public String getAuthor() {
      return m_Author;
    }

    public void setAuthor(String Author) {
        m_Author = Author;
    }

    public int getTime() {
      return m_Time;
    }

    public void setTime(int Time) {
        m_Time = Time;
    }

    /**
     * The field order here must match write exactly, because the stream has no field tags. Each
     * boolean takes one byte, and readBoolean gives false only for 0.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
	    m_Type = in.readInt();
        m_Acknowledge = in.readBoolean();
        m_Annotation = in.readBoolean();
        m_Status = in.readInt();
        m_Result = in.readInt();
        m_Output = in.readString();
        m_Author = in.readString();
        m_Time = in.readInt();
        m_AnnoId = in.readString();
    }

    /**
     * m_Output, m_Author and m_AnnoId go through writeString, so they must be non-null. Otherwise
     * a NullPointerException stops the write partway, with the earlier fields already on the
     * stream. With all three strings empty the record takes 4 id + 4 type + 1 + 1 + 4 status + 4
     * result + 4 + 4 + 4 time + 4 = 34 bytes.
     */
    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());  
        out.writeInt(m_Type);
        out.writeBoolean(m_Acknowledge);
        out.writeBoolean(m_Annotation);
        out.writeInt(m_Status);
        out.writeInt(m_Result);
        out.writeString(m_Output);
        out.writeString(m_Author);
        out.writeInt(m_Time);
        out.writeString(m_AnnoId);
    }

    /**
     * super.clone copies field by field. Every field is a primitive or an immutable String, so the
     * copy holds nothing that changes along with the original.
     */
    public Object clone() throws CloneNotSupportedException {
      OvEmbAnnotation newObject = (OvEmbAnnotation)super.clone();
        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();
        newString.append("OvEmbAnnotation:\n");
        newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
        newString.append(new StringBuffer("  m_Acknowledge: ").append(m_Acknowledge).append("\n").toString());
        newString.append(new StringBuffer("  m_Annotation: ").append(m_Annotation).append("\n").toString());
        newString.append(new StringBuffer("  m_Status: ").append(m_Status).append("\n").toString());
        newString.append(new StringBuffer("  m_Result: ").append(m_Result).append("\n").toString());
        newString.append(new StringBuffer("  m_Output: ").append(m_Output).append("\n").toString());
        newString.append(new StringBuffer("  m_Author: ").append(m_Author).append("\n").toString());
        newString.append(new StringBuffer("  m_Time: ").append(m_Time).append("\n").toString());
        newString.append(new StringBuffer("  m_AnnoId: ").append(m_AnnoId).append("\n").toString());
        newString.append("\n");    
        return new String(newString);
    }
}
