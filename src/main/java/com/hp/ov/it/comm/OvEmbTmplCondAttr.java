/*
 * Base for condition-attribute wire objects. write puts getClassId first, and in a subclass that
 * call yields the subclass's id; read consumes nothing. Only this base reports id 0.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondAttr extends OvEmbCommObject
{
// Methods
	public int getClassId()
	{
		return 0;
	}

	public void read(OvEmbAgentInputStream in) throws IOException
	{
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Class fields
		out.writeInt(getClassId());
	}

	public Object clone() throws CloneNotSupportedException
	{
		OvEmbTmplCondAttr newObject = (OvEmbTmplCondAttr) super.clone();

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplCondAttr:\n");
		newString.append("\n");

		return new String(newString);
	}
}
