package com.hp.ov.it.comm;

import java.io.IOException;

/**
 *     OvEmbEscalateMsgRqst class
 *	 provides setters and getters for the request parameters.
 * 
 * 
 */

public class OvEmbEscalateMsgRqst extends OvEmbCommObject
{
	/**
	 * Written ahead of the fields by write() so the receiving side can tell which message follows;
	 * keep it distinct from the other message classes.
	 */
	private static final int m_sClassId= 94;

	private String m_MsgId;

	/** 
	 *	Constructor
	 *	
	 */
	public OvEmbEscalateMsgRqst()
	{
	}

	/** 
	 *	Constructor
	 *	
	 * @param MsgId
	 */
	public OvEmbEscalateMsgRqst(String MsgId)
	{
		this.m_MsgId = MsgId;
	}




	/** 
	 * Returns Class Id
	 *
	 * @return int
	 */
	public int getClassId() 
	{
		return m_sClassId;
	}
	
	/** 
	 * 
	 * Returns Message ID
	 * @return MsgId
	 * 
	 *
	 */
	public String getMsgId() 
	{
		return m_MsgId;
	}

	
	/** 
	 *  sets  Message ID
	 *	
	 * @param MsgId
	 *
	 *
	 */
	public void setMsgId(String MsgId) 
	{
		this.m_MsgId  = MsgId;
	}	

	/** 
	 *	Reads the message from the input stream
	 *
	 * @param in OvEmbAgentInputStream.
	 */
	public void read (OvEmbAgentInputStream in) throws IOException
	{
		// read() starts at the message id, so the class id written by write() must already have
		// been consumed before this is called.
		m_MsgId = in.readString();
	}
	
	/** 
	 *	Writes the message to the output stream
	 *
	 * @param out OvEmbAgentOutputStream.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
			out.writeInt(getClassId());
			out.writeString(m_MsgId);

	}

	/** 
	 * Return a clone of this objet
	 *
	 * @return Object.
	 *
	 */
	public Object clone() throws CloneNotSupportedException
    	{
		OvEmbEscalateMsgRqst  newObject;

		// The only field is a String, so sharing it between the copies is harmless.
		newObject = (OvEmbEscalateMsgRqst)super.clone(); 
    		
		
		return newObject;
	}
    	
	
	/** 
	 * Print the current object 
	 *
	 * @return String.
	 *
	 */
	public String toString()
	{
		StringBuffer	newString=new StringBuffer();

		newString.append("OvEmbEscalateRqst:\n");
		newString.append("  m_MsgId: "+m_MsgId+"\n");
				
		newString.append("\n");

		return new String(newString);
	}
}
