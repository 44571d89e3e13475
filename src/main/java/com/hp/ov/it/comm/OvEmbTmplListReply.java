/*
 * Reply message that holds a Vector of OvEmbTemplate objects. write emits class id 133, then the
 * element count, then each template in turn. read takes the count and pulls that many templates
 * from the comm object factory.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplListReply extends OvEmbCommObject
{
	private static final int m_sClassId = 133;

	/**
	 * Starts empty, and read appends to it rather than replacing it, so reading into a reused
	 * instance keeps the entries already there.
	 */
	private Vector m_Templates = new Vector();

	public OvEmbTmplListReply()
	{
	}

	public OvEmbTmplListReply(Vector Templates)
	{
		m_Templates = Templates;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

	public Vector getTemplates()
	{
		return m_Templates;
	}

	public void setTemplates(Vector Templates)
	{
		m_Templates = Templates;
	}

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		int itemCount = in.readInt();
		// A count of zero or less reads nothing.
		while (itemCount > 0) {
			OvEmbTemplate item = (OvEmbTemplate)OvEmbCommObjectFactory.getInstance().read(in);
			m_Templates.addElement(item);
			itemCount--;
		}
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());
		out.writeInt(m_Templates.size());
		Enumeration enumeration = m_Templates.elements();
		while (enumeration.hasMoreElements()) {
			// Every element must be an OvEmbTemplate, or this cast fails.
			OvEmbTemplate item = (OvEmbTemplate)enumeration.nextElement();
			item.write(out);
		}
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplListReply newObject = (OvEmbTmplListReply)super.clone();
		// A new Vector is filled with a clone of each element, so the copy shares no templates
		// with the original.
		newObject.m_Templates = new Vector();
		Enumeration enumeration = m_Templates.elements();
		while (enumeration.hasMoreElements()) {
			OvEmbCommObject item = (OvEmbCommObject)enumeration.nextElement();
			newObject.m_Templates.addElement(item.clone());
		}
		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplListReply:\n");
		newString.append(new StringBuffer("  m_Templates: ").append(m_Templates).append("\n").toString());
		newString.append("\n");
		return new String(newString);
	}

}
