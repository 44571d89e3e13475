/*
 * Holds a condition made of a byte, an int, two strings and a vector of variable objects, sent as
 * class id 278. write sends the id through the base write, then the four scalar fields, then the
 * vector size followed by each element's own write. read mirrors this and rebuilds each element
 * through the factory reader. Like the other wire objects, read expects the class id to have been
 * consumed already.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplCondAttrSNMP extends OvEmbTmplCondAttr
{
	private static final int m_sClassId = 278;

// Instance data
	private byte					m_CondGeneric;

	private int						m_CondSpecific;

	private String					m_CondEnterprise;

	private String					m_CondNodes;

	/**
	 * Starts as an empty vector so that write and clone work on a default instance; the full
	 * constructor replaces it with the caller's vector, which is then shared and not copied.
	 */
	private Vector					m_CondSnmpVars = new Vector();

// Constructors
	public OvEmbTmplCondAttrSNMP()
	{
	}

	public OvEmbTmplCondAttrSNMP(byte CondGeneric, int CondSpecific, String CondEnterprise, String CondNodes, Vector CondSnmpVars)
	{
		m_CondGeneric = CondGeneric;
		m_CondSpecific = CondSpecific;
		m_CondEnterprise = CondEnterprise;
		m_CondNodes = CondNodes;
		m_CondSnmpVars = CondSnmpVars;
	}

// Methods
	public int getClassId()
	{
		return m_sClassId;
	}

	public byte getCondGeneric()
	{
		return m_CondGeneric;
	}

	public void setCondGeneric(byte CondGeneric)
	{
		m_CondGeneric = CondGeneric;
	}

	public int getCondSpecific()
	{
		return m_CondSpecific;
	}

	public void setCondSpecific(int CondSpecific)
	{
		m_CondSpecific = CondSpecific;
	}

	public String getCondEnterprise()
	{
		return m_CondEnterprise;
	}

	public void setCondEnterprise(String CondEnterprise)
	{
		m_CondEnterprise = CondEnterprise;
	}

	public String getCondNodes()
	{
		return m_CondNodes;
	}

	public void setCondNodes(String CondNodes)
	{
		m_CondNodes = CondNodes;
	}

	public Vector getCondSnmpVars()
	{
		return m_CondSnmpVars;
	}

	public void setCondSnmpVars(Vector CondSnmpVars)
	{
		m_CondSnmpVars = CondSnmpVars;
	}

	public void read(OvEmbAgentInputStream in) throws IOException
	{
		// Super class fields
		super.read(in);

		// Class fields
		m_CondGeneric = in.readByte();
		m_CondSpecific = in.readInt();
		m_CondEnterprise = in.readString();
		m_CondNodes = in.readString();
		{
			// The count sent by write bounds the loop, and a count of zero or less reads no
			// elements; each element read is appended to the current vector.
			for (int itemCount = in.readInt(); itemCount > 0; itemCount--)
			{
				// The cast throws ClassCastException if the factory returns any other type.
				OvEmbTmplCondAttrSNMPVar item = (OvEmbTmplCondAttrSNMPVar) OvEmbCommObjectFactory.getInstance().read(in);
				m_CondSnmpVars.addElement(item);
			}
		}
	}

	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Super class fields
		super.write(out);

		// Class fields
		out.writeByte(m_CondGeneric);
		out.writeInt(m_CondSpecific);
		out.writeString(m_CondEnterprise);
		out.writeString(m_CondNodes);
		{
			// The size goes first so that read knows how many elements follow; for example, two
			// variables write 2 and then the two objects.
			out.writeInt(m_CondSnmpVars.size());
			for (Enumeration enumeration = m_CondSnmpVars.elements(); enumeration.hasMoreElements(); )
			{
				// Every element must be an OvEmbTmplCondAttrSNMPVar, or this cast throws.
				OvEmbTmplCondAttrSNMPVar item = (OvEmbTmplCondAttrSNMPVar) enumeration.nextElement();
				item.write(out);
			}
		}
	}

	public Object clone() throws CloneNotSupportedException
	{
		// A fresh vector holding a clone of each element is built, so adding to or changing the
		// copy's list leaves the original's list untouched.
		OvEmbTmplCondAttrSNMP newObject = (OvEmbTmplCondAttrSNMP) super.clone();
		// Clone collections
		newObject.m_CondSnmpVars = new Vector();
		for (Enumeration enumeration = m_CondSnmpVars.elements(); enumeration.hasMoreElements(); )
			newObject.m_CondSnmpVars.addElement(((OvEmbCommObject) enumeration.nextElement()).clone());

		return newObject;
	}

	public String toString()
	{
		StringBuffer newString = new StringBuffer();
		newString.append("OvEmbTmplCondAttrSNMP:\n");

		// Super class fields
		newString.append("Super class fields:\n");
		newString.append(super.toString());

		// Subclass fields
		newString.append("Subclass fields:\n");
		newString.append(new StringBuffer("  m_CondGeneric: ").append(m_CondGeneric).append("\n").toString());
		newString.append(new StringBuffer("  m_CondSpecific: ").append(m_CondSpecific).append("\n").toString());
		newString.append(new StringBuffer("  m_CondEnterprise: ").append(m_CondEnterprise).append("\n").toString());
		newString.append(new StringBuffer("  m_CondNodes: ").append(m_CondNodes).append("\n").toString());
		// The vector prints through its own toString, which shows each element's toString inside
		// square brackets, separated by commas.
		newString.append(new StringBuffer("  m_CondSnmpVars: ").append(m_CondSnmpVars).append("\n").toString());
		newString.append("\n");

		return new String(newString);
	}
}
