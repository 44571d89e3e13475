package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 *     OvEmbExecActionRqst class is raw object which is used for sending
 * Execute Action protocol.
 * <br> It provides setters and getters for the request parameters
 */

public class OvEmbExecActionRqst extends OvEmbCommObject
{
	private static final int m_sClassId= 46;

	private int    m_BrowType;
	private String m_ApplId;
	private String m_Subproduct;
	private String m_Display;
	private String m_Cmd;
	private String m_AddParms;
	private String m_User;
	private String m_Passwd;
	/**
	 * Starts empty so write() works on a default-built request; the eight-argument constructor and
	 * setNodeList store the caller's Vector itself, not a copy, and a null there makes write()
	 * throw.
	 */
	private Vector m_NodeList = new Vector();		/** Nodes for action */

	/** 
	 *	Constructor
	 *	
	 */
	public OvEmbExecActionRqst()
	{
	}

	/** 
	 *	Constructor
	 *	
	 * @param ApplId, Subproduct, Display, Cmd, AddParms, User, Passwd, NodeList
	 */
	public OvEmbExecActionRqst(String ApplId, String Subproduct, String Display, String Cmd, String AddParms, String User, String Passwd, Vector NodeList)
	{
		this.m_ApplId = ApplId;
		this.m_Subproduct = Subproduct;
		this.m_Display = Display;
		this.m_Cmd = Cmd;
		this.m_AddParms = AddParms;
		this.m_User = User;
		this.m_Passwd = Passwd;
		this.m_NodeList = NodeList;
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
	 * Returns Browser Type
	 *
	 * @return int
	 */
	public int getBrowType() 
	{
		return m_BrowType;
	}

	/** 
	 * Sets Browser Type
	 *
	 * @param int BrowType 
	 */
	public void setBrowType(int BrowType ) 
	{
		m_BrowType = BrowType;
	}

	/** 
	 * Return Application ID
	 *
	 * @return String.
	 *
	 */
	public String getApplId()
	{
		return m_ApplId;
	}

	/** 
	 * Setter for Application ID
	 *
	 * @param String ApplId.
	 *
	 */
	public void setApplId( String ApplId)
	{
		m_ApplId = ApplId;
	}

	/** 
	 * Return Subproduct
	 *
	 * @return String.
	 *
	 */
	public String getSubproduct()
	{
		return m_Subproduct;
	}

	/** 
	 * Setter for Subproduct
	 *
	 * @param String Subproduct.
	 *
	 */
	public void setSubproduct( String Subproduct)
	{
		m_Subproduct = Subproduct;
	}

	/** 
	 * Return Display name
	 *
	 * @return String.
	 *
	 */
	public String getDisplay()
	{
		return m_Display;
	}

	/** 
	 * Setter for Display name
	 *
	 * @param String Display.
	 *
	 */
	public void setDisplay( String Display)
	{
		m_Display = Display;
	}

	/** 
	 * Return Additional Parameters
	 *
	 * @return String.
	 *
	 */
	public String getAddParms()
	{
		return m_AddParms;
	}

	/** 
	 * Setter for Additional Parameters
	 *
	 * @param String AddParms.
	 *
	 */
	public void setAddParms( String AddParms)
	{
		m_AddParms = AddParms;
	}

	/** 
	 * Return user name
	 *
	 * @return String.
	 *
	 */
	public String getUser()
	{
		return m_User;
	}

	/** 
	 * Setter for user name
	 *
	 * @param String User.
	 *
	 */
	public void setUser( String User)
	{
		m_User = User;
	}

	/** 
	 * Return User password
	 *
	 * @return String.
	 *
	 */
	public String getPasswd()
	{
		return m_Passwd;
	}

	/** 
	 * Setter for User password
	 *
	 * @param String Passwd.
	 *
	 */
	public void setPasswd( String Passwd)
	{
		m_Passwd = Passwd;
	}

	/** 
	 * Gets the Node list
	 * @return Vector.
	 *
	 */
	public Vector getNodeList()
	{
		return m_NodeList;
	}

	/** 
	 * Sets the Node list
	 *
	 * @param Vector NodeList.
	 *
	 */
	public void setNodeList(Vector NodeList)
	{
			m_NodeList = NodeList;
	}

	/** 
	 *	Reads the message from the input stream
	 *
	 * @param in OvEmbAgentInputStream.
	 */
	public void read (OvEmbAgentInputStream in) throws IOException
	{
			// Order must match write() exactly: browser type, seven strings, then the node count
			// and that many node names. The class id is not read here; it has to be consumed
			// before read() is called.
			m_BrowType = in.readInt();
			m_ApplId = in.readString();
			m_Subproduct = in.readString();
			m_Display = in.readString();
			m_Cmd = in.readString();
			m_AddParms = in.readString();
			m_User = in.readString();
			m_Passwd = in.readString();

			// A zero or negative count leaves the node list empty; the list is replaced, not
			// appended to, so a reused object keeps no nodes from an earlier read.
			int NumNode = in.readInt();
			m_NodeList = new Vector();
			for(int i = NumNode; i > 0; i --)
			{
				String nodeName = in.readString();
				m_NodeList.addElement(nodeName);
			}
	}
	
	/** 
	 *	Writes the message to the output stream
	 *
	 * @param out OvEmbAgentOutputStream.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
			out.writeInt(getClassId());
			out.writeInt(m_BrowType);
			out.writeString(m_ApplId);
			out.writeString(m_Subproduct);
			out.writeString(m_Display);
			out.writeString(m_Cmd);
			out.writeString(m_AddParms);
			out.writeString(m_User);
			out.writeString(m_Passwd);
			// Count goes before the names so read() knows how many strings to take, e.g. two nodes
			// give the int 2 followed by two strings. Every element must be a String or the cast
			// below throws ClassCastException.
			out.writeInt(m_NodeList.size());

			for (Enumeration e = m_NodeList.elements(); e.hasMoreElements();)
			{
				String item = (String) e.nextElement();
				out.writeString(item);
			}
	}

	/** 
	 * Return a clone of this objet
	 *
	 * @return Object.
	 *
	 */
	public Object clone() throws CloneNotSupportedException
    	{
		OvEmbExecActionRqst  newObject;

		// Nothing beyond super.clone() is done here, so whether the copy shares the node list
		// Vector depends on it.
		newObject = (OvEmbExecActionRqst)super.clone(); 
    		
		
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

		newString.append("OvEmbExecActionRqst:\n");
		newString.append("  m_BrowType: "+m_BrowType+"\n");
		newString.append("  m_ApplId: "+m_ApplId+"\n");
		newString.append("  m_Subproduct: "+m_Subproduct+"\n");
		newString.append("  m_Display: "+m_Display+"\n");
		newString.append("  m_AddParms: "+m_AddParms+"\n");
		newString.append("  m_User: "+m_User+"\n");
		// The password is never printed, only a fixed mask.
		newString.append("  m_Passwd: ********\n");

		newString.append("\n");

		return new String(newString);
	}
}
