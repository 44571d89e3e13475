/*
 * Carries a request that holds a browser type and a subproduct string, and moves it over a binary
 * stream. write emits class id 80, then the browser type as a four-byte int, then the subproduct
 * as a length-prefixed run of two-byte chars. read restores the two fields in that same order but
 * does not read the id, so the caller must already have consumed it.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

// This class is used to request the acknowledgement of all
// Operations Messages of the browser

public class OvEmbAckAllRqst extends OvEmbCommObject
{
    private static final int m_sClassId = 80;
     
    private int m_brwType;   // the type of the browser
    private String m_Subproduct;

	
    public OvEmbAckAllRqst()
    {
    }

    public OvEmbAckAllRqst( int brwType,
                            String Subproduct )
    {
        m_brwType = brwType;
        m_Subproduct = Subproduct;
    }

    public int getClassId()
    {
        return m_sClassId;
    }

    public String getSubproduct() {
        return m_Subproduct;
    }

    public void setSubproduct(String Subproduct) {
        m_Subproduct = Subproduct;
    }

    public int getBrowType() {
        return m_brwType;
    }

    public void setBrowType(int brwType) {
        m_brwType = brwType;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        m_brwType = in.readInt();
        m_Subproduct = in.readString();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        // For brwType 2 and subproduct "ab" this writes 4 + 4 + 4 + 4 = 16 bytes. A null
        // subproduct makes writeString throw NullPointerException after the two ints are already
        // on the stream.
        out.writeInt(getClassId()); 
        out.writeInt(m_brwType);
        out.writeString(m_Subproduct);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbAckAllRqst newObject = (OvEmbAckAllRqst)super.clone();

        return newObject;
    }

    public String toString() {
        StringBuffer newString = new StringBuffer();

        newString.append("OvEmbAckAllRqst:\n");
    
        newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());

        newString.append("\n");    

        return new String(newString);
    }
}
