package com.hp.ov.it.comm;

import java.io.IOException;

/**
 *     OvEmbExitRqst class
 *	 provides setters and getters for the request parameters.
 * 
 * 
 */

public class OvEmbExitRqst extends OvEmbCommObject
{
	private static final int m_sClassId= 82;

	/**
	 * Stays 0 with the no-argument constructor until set or read.
	 */
	private int m_AuthId;

	/** 
	 *	Constructor
	 *	
	 */
	public OvEmbExitRqst()
	{
	}

	/** 
	 *	Constructor
	 *	
	 * @param AuthId
	 */
	public OvEmbExitRqst(int AuthId)
	{
		this.m_AuthId = AuthId;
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
	 * Returns AuthId set by embedded server for this client
	 *	
	 * @return int.
	 *
	 */
	public int getAuthId()
	{
		return m_AuthId;
	}

	
	/** 
	 *	Setter for AuthId assigned by embedded server
	 *	
	 * @param int authId.
	 *
	 */
	public void setAuthId( int AuthId)
	{
		m_AuthId = AuthId;
	}
	

	/** 
	 *	Reads the message from the input stream
	 *
	 * @param in OvEmbAgentInputStream.
	 */
	public void read (OvEmbAgentInputStream in) throws IOException
	{
		// The class id written by write() is not read here; the stream must already be positioned
		// at the auth id.
		m_AuthId = in.readInt();
	}
	
	/** 
	 *	Writes the message to the output stream
	 *
	 * @param out OvEmbAgentOutputStream.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
			// Class id first, then the auth id, matching read().
			out.writeInt(getClassId());
			out.writeInt(m_AuthId);

	}

	/** 
	 * Return a clone of this objet
	 *
	 * @return Object.
	 *
	 */
	public Object clone() throws CloneNotSupportedException
    	{
		OvEmbExitRqst  newObject;

		newObject = (OvEmbExitRqst)super.clone(); 
    		
		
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

		newString.append("OvEmbExitRqst:\n");
		newString.append("  m_AuthId: "+m_AuthId+"\n");
				
		newString.append("\n");

		return new String(newString);
	}
}
