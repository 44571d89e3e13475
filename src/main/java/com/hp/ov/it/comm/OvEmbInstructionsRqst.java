/*
 * Describes a request for instructions: a one-byte type plus an id string and a sub-product
 * string, serialised to and from the agent streams. write emits the class id, then the byte, then
 * both strings; read consumes the byte and the two strings in that same order but not the id.
 * Because the type is a single byte, only values from -128 to 127 can be carried.
 */
package com.hp.ov.it.comm;

public class OvEmbInstructionsRqst extends OvEmbCommObject
{
	/**
	 * Signed Java byte; toString widens it to int when appending, so a byte of -1 shows as "-1".
	 */
	private byte m_InstrType;
	private String m_InstrId;
	private String m_SubProduct;
	private static final int m_sClassId = 25;
	
	 
	public OvEmbInstructionsRqst()
	{
	}
	
	public OvEmbInstructionsRqst(   
	        byte InstrType,
	        String InstrId,
	        String SubProduct
	        )
	{
	    m_InstrType = InstrType;
	    m_InstrId = InstrId;
	    m_SubProduct = SubProduct;
	}
	
	public int getClassId()
	{
	    return m_sClassId;
	}
	
	public byte getInstrType()
	{
	    return m_InstrType;
	}
	
	public void setInstrType(
	            byte InstrType
	            )
	{
	    m_InstrType = InstrType;
	}
	
	public String getInstrId()
	{
	    return m_InstrId;
	}
	
	public void setInstrId(
	            String InstrId
	            )
	{
	    m_InstrId = InstrId;
	}
	
	public String getSubProduct()
	{
	    return m_SubProduct;
	}
	
	public void setSubProduct(
	            String SubProduct
	            )
	{
	    m_SubProduct = SubProduct;
	}
	
	/**
	 * Uses readByte, not readInt, for the type so that it consumes exactly what writeByte produced
	 * and the two strings stay aligned.
	 */
	public void read(    OvEmbAgentInputStream in) throws java.io.IOException
	{
	    m_InstrType = in.readByte();
	    m_InstrId = in.readString();
	    m_SubProduct = in.readString();
	}
	
	
	/**
	 * The class id is written as an int but the type only as a byte; read depends on this exact
	 * mix.
	 */
	public void write(   OvEmbAgentOutputStream out) throws java.io.IOException
	{
	    out.writeInt(getClassId());
	    out.writeByte( m_InstrType);
	    out.writeString( m_InstrId);
	    out.writeString( m_SubProduct);
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbInstructionsRqst newObject = (OvEmbInstructionsRqst) super.clone();
	    return newObject;
	}
	
	public String toString()
	{
	    StringBuffer newString = new StringBuffer();
	    newString.append( "OvEmbInstructionsRqst:\n");
	    newString.append(new StringBuffer( "  m_InstrType: ").append( m_InstrType).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_InstrId: ").append( m_InstrId).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_SubProduct: ").append( m_SubProduct).append( "\n").toString());
	    newString.append( "\n");
	    return new String(newString);
	}

}
