/*
 * Request message that carries one subproduct pattern string. write emits class id 8 and then the
 * string, while read takes only the string, so the id must be consumed before read is called.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplListRqst extends OvEmbCommObject
{
	private static final int m_sClassId = 8;

	private String m_SubproductPattern;

	public OvEmbTmplListRqst()
	{
	}

	public OvEmbTmplListRqst(String SubproductPattern)
	{
		m_SubproductPattern = SubproductPattern;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

	public String getSubproductPattern()
	{
		return m_SubproductPattern;
	}

	public void setSubproductPattern(String SubproductPattern)
	{
		m_SubproductPattern = SubproductPattern;
	}

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		m_SubproductPattern = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Writes the class id first and then the pattern; read mirrors only the second part.
		out.writeInt(getClassId());
		out.writeString(m_SubproductPattern);
	}

	public Object clone() throws CloneNotSupportedException
	{
		// The only field is an immutable String, so no further copying is needed.
		OvEmbTmplListRqst newObject = (OvEmbTmplListRqst)super.clone();
		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplListRqst:\n");
		newString.append(new StringBuffer("  m_SubproductPattern: ").append(m_SubproductPattern).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}

}
