/*
 * Carries a template's name, file name, type, subproduct and status as a wire object with class id
 * 258. write sends the class id and then the five fields, and read restores the same five fields
 * in the same order. read starts at the name, so the class id that write puts first must already
 * be taken off the stream before read is called.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTemplate extends OvEmbCommObject
{
	private static final int m_sClassId = 258;

// Instance data
	private String					m_Name;
	private String					m_FileName;
	private int						m_Type;
	private String					m_Subproduct;
	private byte					m_Status;

// Constructors
	public OvEmbTemplate()
	{
	}

	public OvEmbTemplate(String Name, String FileName, int Type, String Subproduct, byte Status)
	{
		m_Name = Name;
		m_FileName = FileName;
		m_Type = Type;
		m_Subproduct = Subproduct;
		m_Status = Status;
	}

// Methods
	public int getClassId()
	{
		return m_sClassId;
	}

	public String getName()
	{
		return m_Name;
	}

	public void setName(String Name)
	{
		m_Name = Name;
	}

	public String getFileName()
	{
		return m_FileName;
	}

	public void setFileName(String FileName)
	{
		m_FileName = FileName;
	}

	public int getType()
	{
		return m_Type;
	}

	public void setType(int Type)
	{
		m_Type = Type;
	}

	public String getSubproduct()
	{
		return m_Subproduct;
	}

	public void setSubproduct(String Subproduct)
	{
		m_Subproduct = Subproduct;
	}

	public byte getStatus()
	{
		return m_Status;
	}

	public void setStatus(byte Status)
	{
		m_Status = Status;
	}

	/**
	 * The field order here must match write exactly; reordering either side misaligns every later
	 * field.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Class fields
		m_Name = in.readString();
		m_FileName = in.readString();
		m_Type = in.readInt();
		m_Subproduct = in.readString();
		m_Status = in.readByte();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Class fields
		out.writeInt(getClassId());
		out.writeString(m_Name);
		out.writeString(m_FileName);
		out.writeInt(m_Type);
		out.writeString(m_Subproduct);
		out.writeByte(m_Status);
	}

	/**
	 * No fields are copied by hand because all of them are Strings or primitives, and Strings
	 * cannot change, so the copy can share them.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTemplate newObject = (OvEmbTemplate) super.clone();

		return newObject;
	}

	/**
	 * Null fields print as the text null, and the byte status prints as a decimal number, e.g. a
	 * status of 2 gives "  m_Status: 2".
	 */
	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTemplate:\n");
		newString.append(new StringBuffer("  m_Name: ").append(m_Name).append("\n").toString());
		newString.append(new StringBuffer("  m_FileName: ").append(m_FileName).append("\n").toString());
		newString.append(new StringBuffer("  m_Type: ").append(m_Type).append("\n").toString());
		newString.append(new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
		newString.append(new StringBuffer("  m_Status: ").append(m_Status).append("\n").toString());
		newString.append("\n");

		return new String(newString);
	}

}
