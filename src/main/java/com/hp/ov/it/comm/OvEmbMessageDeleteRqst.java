/*
 * Requests deletion of one message by id, with an int browser type that also travels on the wire.
 * write sends the class id, the browser type and then the message id; read takes the type and the
 * id in that order without the class id.
 */
package com.hp.ov.it.comm;

public class OvEmbMessageDeleteRqst  extends OvEmbCommObject{

	private int m_BrowType;
	private String m_MsgId;
	private static final int m_sClassId = 3;
	
	public OvEmbMessageDeleteRqst()
	{
	}
	
	/**
	 * Sets only the message id; m_BrowType stays 0 unless setBrowType is called before write.
	 */
	public OvEmbMessageDeleteRqst(   
	        String MsgId
	        )
	{
	    m_MsgId = MsgId;
	}
	
	public int getClassId()
	{
	    return m_sClassId;
	}
	
	public String getMsgId()
	{
	    return m_MsgId;
	}
	
	public void setMsgId(String MsgId){
	    m_MsgId = MsgId;
	}
	
	public int getBrowType()
	{
	    return m_BrowType;
	}

	public void setBrowType(int browType){
	    m_BrowType = browType;
	}
	
	/**
	 * The type is read before the id, matching write; swapping the two lines would misalign the
	 * stream.
	 */
	public void read(    OvEmbAgentInputStream in) throws java.io.IOException
	{
	    m_BrowType  = in.readInt();
	    m_MsgId = in.readString();
	}
	
	
	public void write(   OvEmbAgentOutputStream out) throws java.io.IOException
	{
	    out.writeInt(getClassId());
	    out.writeInt(m_BrowType);
	    out.writeString( m_MsgId );
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbMessageDeleteRqst newObject = (OvEmbMessageDeleteRqst) super.clone();
	    return newObject;
	}
	
	/**
	 * Prints m_BrowType before m_MsgId, the same order as on the wire.
	 */
	public String toString()
	{
	    StringBuffer newString = new StringBuffer();
	    newString.append( "OvEmbMessageDeleteRqst:\n");
	    newString.append(new StringBuffer( "  m_BrowType: ").append( m_BrowType).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_MsgId: ").append( m_MsgId).append( "\n").toString());
	    newString.append( "\n");
	    return new String(newString);
	}

}
