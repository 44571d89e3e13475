package com.hp.ov.it.comm;

import java.io.IOException;

/**
 *     OvEmbExec Action holds the information sent by the embedded agent.
 *
 **/

public class OvEmbExecAction extends OvEmbCommObject
{
    /**
     * Sent first by write() to identify this class on the stream; must differ from the other
     * message classes.
     */
    private static final int m_sClassId= 174;

    private String m_ActOutput;	/**Action output, message sent in action failed */
    private int m_ActStatus;	/**Action status, success/failed */

    /** 
     *	Constructor
     *	
     */
    public OvEmbExecAction()
    {
    }

    /** 
     *	Constructor
     *	
     * @param ActOutput String.
     * 
     * @param ActStatus int.
     */
    public OvEmbExecAction(String ActOutput, int ActStatus)
    {
	this.m_ActOutput=ActOutput;
	this.m_ActStatus=ActStatus;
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
     *Get the action output
     *	 
     * @return String.
     *
     *
     */
    public String getActOutput()
    {
	return m_ActOutput;
    }
	
    /** 
     *Setter for Action output
     *
     * @param ActOutput.
     *
     *
     */
    public void setActOutput(String ActOutput)
    {
	this.m_ActOutput=ActOutput;	
    }

    /** 
     *Get the action status
     *
     * @return int.
     *
     *
     */
    public int getActStatus()
    {
	return m_ActStatus;
    }

    /** 
     * Setter for Action status
     *
     * @param ActStatus int.
     *
     *
     */
    public void setActStatus(int ActStatus)
    {
	m_ActStatus=ActStatus;
    }

    /** 
     *	Reads from the input stream
     *
     * @param in OvEmbAgentInputStream.
     */
    public void read (OvEmbAgentInputStream in) throws IOException
    {
	// Field order must mirror write(): output string first, then the status int; swapping either
	// side misaligns everything that follows on the stream.
	m_ActOutput =in.readString();
	m_ActStatus=in.readInt();
    }
	
    /** 
     *	Writes the object to byte stream
     *
     * @param out OvEmbAgentOutputStream.
     */
    public void write(OvEmbAgentOutputStream out) throws IOException
    {
	// Class id first, then the fields in the order read() expects them.
	out.writeInt(getClassId());
	out.writeString(m_ActOutput);
	out.writeInt(m_ActStatus);
    }

    /** 
     * Returns a clone of this object
     *
     * @return Object.
     *
     */
    public Object clone() throws CloneNotSupportedException
    {
	OvEmbExecAction  newObject;

	// Fields are a String and an int, so a copy sharing them cannot affect the original.
	newObject = (OvEmbExecAction)super.clone(); 

	return newObject;
    }
	
    /**
     * Returns string representation of the object
     */
    public String toString()
    {
	StringBuffer	newString=new StringBuffer();

	newString.append("OvEmbExecAction:\n");
	newString.append("  m_ActOutput: "+this.m_ActOutput+"\n");
	newString.append("  m_ActStatus: "+this.m_ActStatus+"\n");

	newString.append("\n");

	return new String(newString);
    }

}

/*-------------------------------------End of Class OvEmbExecAction--------------------------------------*/
