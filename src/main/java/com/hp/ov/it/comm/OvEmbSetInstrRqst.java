/*
 * Request with class id 26 carrying three strings: an instruction id, a subproduct and the
 * instruction text. write emits the id and then the three strings, read restores them in the same
 * order, and clone is a field copy because all the state is immutable Strings.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbSetInstrRqst extends OvEmbCommObject
{
	/** for information about instructions */
	private String  m_InstrId;
	private String  m_SubProduct;
	/**
	 * Sent last, after the id and the subproduct.
	 */
	private String  m_Instruction;

	private static final int m_sClassId = 26;

	public OvEmbSetInstrRqst() {}

	public OvEmbSetInstrRqst
	(
		String	InstrId,
		String	SubProduct,
		String	Instruction
	)
	{
		m_InstrId	= InstrId;
		m_SubProduct	= SubProduct;
		m_Instruction	= Instruction;
	}

	public int getClassId() { return m_sClassId; }

	public String getInstrId() { return m_InstrId; }

	public void setInstrId(String InstrId) { m_InstrId = InstrId; }

	public String getSubProduct() { return m_SubProduct; }

	public void setSubProduct(String SubProduct) { m_SubProduct = SubProduct; }

	public String getInstruction() { return m_Instruction; }

	public void setInstruction(String Instruction) { m_Instruction = Instruction; }

	/**
	 * The order must match write. Because all three fields have the same type, swapping two
	 * readString calls would put one string into another's field with no error.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_InstrId = in.readString();
		m_SubProduct = in.readString();
		m_Instruction = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());

		out.writeString(m_InstrId);
		out.writeString(m_SubProduct);
		out.writeString(m_Instruction);
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbSetInstrRqst newObject = (OvEmbSetInstrRqst) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();

		newString.append("OvEmbSetInstrRqst:\n");
		newString.append("  m_InstrId: " + m_InstrId + "\n");
		newString.append("  m_SubProduct: " + m_SubProduct + "\n");
		newString.append("  m_Instruction: " + m_Instruction + "\n");
		newString.append("\n");

		return new String(newString);
	}
}
