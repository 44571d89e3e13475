/*
 * Holds a reply made of an error text, an int status and a tag, and moves it through the agent
 * streams. write sends the class id followed by the error text, status and tag; read restores the
 * same three fields in that order but does not read the id, so the id must already be off the
 * stream. With the empty constructor the strings stay null and the status 0.
 */
package com.hp.ov.it.comm;

public class OvEmbGenericReply extends OvEmbCommObject
{
	private String m_ErrString;
	private int m_Status;
	private String m_Tag;
	private static final int m_sClassId = 128;
	
	 
	public OvEmbGenericReply()
	{
	}
	
	public OvEmbGenericReply(   
	        String ErrString,
	        int Status,
	        String Tag
	        )
	{
	    m_ErrString = ErrString;
	    m_Status = Status;
	    m_Tag = Tag;
	}
	
	public int getClassId()
	{
	    return m_sClassId;
	}
	
	public String getErrString()
	{
	    return m_ErrString;
	}
	
	public void setErrString(
	            String ErrString
	            )
	{
	    m_ErrString = ErrString;
	}
	
	public int getStatus()
	{
	    return m_Status;
	}
	
	public void setStatus(
	            int Status
	            )
	{
	    m_Status = Status;
	}
	
	public String getTag()
	{
	    return m_Tag;
	}
	
	public void setTag(
	            String Tag
	            )
	{
	    m_Tag = Tag;
	}
	
	/**
	 * Reads string, int, string, mirroring write after its id; both methods must change together
	 * or the fields land in the wrong slots.
	 */
	public void read(    OvEmbAgentInputStream in) throws java.io.IOException
	{
	    m_ErrString = in.readString();
	    m_Status = in.readInt();
	    m_Tag = in.readString();
	}
	
	
	public void write(   OvEmbAgentOutputStream out) throws java.io.IOException
	{
	    out.writeInt(getClassId());
	    out.writeString( m_ErrString);
	    out.writeInt( m_Status);
	    out.writeString( m_Tag);
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbGenericReply newObject = (OvEmbGenericReply) super.clone();
	    return newObject;
	}
	
	/**
	 * For ErrString null, Status 0 and Tag "t" the result is the class header, "  m_ErrString:
	 * null", "  m_Status: 0", "  m_Tag: t", and a closing empty line.
	 */
	public String toString()
	{
	    StringBuffer newString = new StringBuffer();
	    newString.append( "OvEmbGenericReply:\n");
	    newString.append(new StringBuffer( "  m_ErrString: ").append( m_ErrString).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_Status: ").append( m_Status).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_Tag: ").append( m_Tag).append( "\n").toString());
	    newString.append( "\n");
	    return new String(newString);
	}

}
