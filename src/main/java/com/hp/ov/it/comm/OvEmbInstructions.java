/*
 * Wraps a single instruction text for transfer over the agent streams. write sends the class id
 * and then the text; read restores only the text and expects the id to have been consumed already.
 */
package com.hp.ov.it.comm;

public class OvEmbInstructions extends OvEmbCommObject
{
	 private String m_Instruction;
	private static final int m_sClassId = 153;
	
	 
	public OvEmbInstructions()
	{
	}
	
	public OvEmbInstructions(   
	        String Instruction
	        )
	{
	    m_Instruction = Instruction;
	}
	
	public int getClassId()
	{
	    return m_sClassId;
	}
	
	
	public String getInstruction()
	{
	    return m_Instruction;
	}
	
	public void setInstruction(
	            String Instruction
	            )
	{
	    m_Instruction = Instruction;
	}
	
	public void read(    OvEmbAgentInputStream in) throws java.io.IOException
	{
	    m_Instruction = in.readString();
	}
	
	
	/**
	 * The id must come before the text, because read starts directly with the string and relies on
	 * the id having been taken off first.
	 */
	public void write(   OvEmbAgentOutputStream out) throws java.io.IOException
	{
	    out.writeInt(getClassId());
	    out.writeString( m_Instruction);
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbInstructions newObject = (OvEmbInstructions) super.clone();
	    return newObject;
	}
	
	/**
	 * Produces the class header, one "  m_Instruction: " line holding the text (or "null"), and an
	 * empty trailing line.
	 */
	public String toString()
	{
	    StringBuffer newString = new StringBuffer();
	    newString.append( "OvEmbInstructions:\n");
	    newString.append(new StringBuffer( "  m_Instruction: ").append( m_Instruction).append( "\n").toString());
	    newString.append( "\n");
	    return new String(newString);
	}

}
