package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds all information which reside in filter dialog of the embedded gui
 */
public class OvEmbFilterData extends OvEmbCommObject
{
	/**
	 * Identifies this class on the stream; write() sends it before the filter fields.
	 */
	private static final int m_sClassId= 68;


	/**
	 * Each flag travels with the data it enables, and both are always sent whatever the flag's
	 * value.
	 */
	private boolean m_onSelectedMessages;
	private Vector m_selectedMessages=new Vector();
	private boolean m_onUnmatchedMessages;
	private boolean m_onLoggedOnlyMessages;

	private boolean m_onTime;
	/**
	 * Sent as plain ints; no range or ordering between from and to is checked in this class.
	 */
	private int m_onTimeFrom;
	private int m_onTimeTo;

	private int m_onOwnStateChecked;

	private boolean m_onMessagesTextPattern;
	private String m_onMessageTextPatternString;

	private int m_onSeverityChecked;

	private boolean m_onSelectedSymbols;
	private Vector m_Nodes=new Vector();	
	private Vector m_MsgGrps=new Vector();

	private boolean m_onApplicationOrObjectMessageAttribute;
	private Vector m_Applications=new Vector();
	private Vector m_Objects=new Vector();

	/**
	 * Browser type values; OvEmbFilterRqst documents its m_BrowType as ACTIVE/HISTORY.
	 */
	public final static int ACTIVE = 0;
	public final static int HISTORY = 1;

	
	/** 
	 *Constructor
	 * 
	 */
	public OvEmbFilterData()
	{
		m_onSelectedMessages = false;
		m_onUnmatchedMessages = false;
		m_onLoggedOnlyMessages = false;

		m_onTime = false;
		m_onTimeFrom = 0;
		m_onTimeTo = 0;

		m_onOwnStateChecked = 0;

		m_onMessagesTextPattern = false;
		m_onMessageTextPatternString = " ";

		m_onSeverityChecked = 0;

		m_onSelectedSymbols = false;

		m_onApplicationOrObjectMessageAttribute = false;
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
	 *Gets the on selected messages flag
	 *	
	 * @return boolean.
	 *
	 */
	public boolean  getOnSelectedMessages()
	{
		return m_onSelectedMessages;
	}
	
	/** 
	 *Setter for on selected messages flag
	 *	
	 * @param boolean onSelectedMessages.
	 *
	 */
	public void setOnSelectedMessages(boolean onSelectedMessages)
	{
		m_onSelectedMessages=onSelectedMessages;
	}
	
	/** 
	 *Get the list of Selected Messages
	 *	
	 * @returns Vector.
	 *
	 */
	public Vector getSelectedMessages()
	{
		return m_selectedMessages;
	}
	
	/** 
	 *Sets the list of Selected Messages
	 *
	 * @param Vector selectedMessages.
	 *
	 */
	public void setSelectedMessages(Vector selectedMessages)
	{
		// Like the other list setters, this stores the caller's Vector itself, so later changes to
		// it show up in what write() sends; a null makes write() and toString() throw.
		m_selectedMessages=selectedMessages;	
	}
	
	/** 
	 *Gets the on unmatched messages flag
	 *	
	 * @return boolean.
	 *
	 */
	public boolean  getOnUnmatchedMessages()
	{
		return m_onUnmatchedMessages;
	}
	
	/** 
	 *Setter for on unmatched messages
	 *	
	 * @param boolean  onUnmatchedMessages.
	 *
	 */
	public void setOnUnmatchedMessages(boolean onUnmatchedMessages)
	{
		m_onUnmatchedMessages=onUnmatchedMessages;
	}

	/** 
	 *Gets the on logged-only messages flag
	 *
	 * @return boolean.
	 *
	 */
	public boolean  getOnLoggedOnlyMessages()
	{
		return m_onLoggedOnlyMessages;
	}
	
	/** 
	 *Setter for on logged only messages
	 *
	 * @param boolean  onLoggedOnlyMessages.
	 *
	 */
	public void setOnLoggedOnlyMessages(boolean onLoggedOnlyMessages)
	{
		m_onLoggedOnlyMessages=onLoggedOnlyMessages;
	}

	/** 
	 *Gets the on time flag
	 *	
	 * @return boolean.
	 *
	 */
	public boolean  getOnTime()
	{
		return m_onTime;
	}
	/** 
	 *Setter for on time flag
	 *
	 * @param boolean  onTime.
	 *
	 */
	public void setOnTime(boolean onTime)
	{
		m_onTime=onTime;
	}
	
	/** 
	 *Getter time from
	 *
	 * @return int  timeFrom.
	 *
	 */
	public int getTimeFrom()
	{
		return m_onTimeFrom;
	}
	/** 
	 *Setter for time from
	 *
	 * @param int  timeFrom.
	 *
	 */
	public void setTimeFrom(int onTimeFrom)
	{
		m_onTimeFrom=onTimeFrom;
	}

	/** 
	 *Getter time To
	 *
	 * @return int  timeTo.
	 *
	 */
	public int getTimeTo()
	{
		return m_onTimeTo;
	}
	
	/** 
	 *Setter for time to
	 *
	 * @param int  onTimeTo.
	 *
	 */
	public void setTimeTo(int onTimeTo)
	{
		m_onTimeTo=onTimeTo;
	}
	
	/** 
	 *Getter for ownCode
	 * 
	 * @return int  ownCode.
	 *
	 */
	public int getOwnCode()
	{
		return m_onOwnStateChecked;
	}

	/** 
	 *Setter for own code
	 *
	 * @param int  ownCode.
	 *
	 */
	public void setOwnCode(int onOwnStateChecked)
	{
		m_onOwnStateChecked = onOwnStateChecked;
	}
	
	/** 
	 *Getter for on messages Text pattern
	 *
	 * @return boolean  onMessagesTextPattern.
	 *
	 */
	public boolean getOnMessagesTextPattern()
	{
		return m_onMessagesTextPattern;
	}
	
	/** 
	 *Setter for onMessagesTextPattern
	 *
	 * @param boolean  onMessagesTextPattern.
	 *
	 */
	public void setOnMessagesTextPattern(boolean onMessagesTextPattern)
	{
		m_onMessagesTextPattern=onMessagesTextPattern;
	}

	/** 
	 *Getter for on messages Text pattern string
	 *
	 * @return String  patternString.
	 *
	 */
	public String getMessagesTextPatternString()
	{
		return m_onMessageTextPatternString;
	}

	/** 
	 *Setter on messages Text pattern string
	 *
	 * @param String  patternString.
	 *
	 */
	public void setMessagesTextPatternString(String onMessageTextPatternString)
	{
		m_onMessageTextPatternString=onMessageTextPatternString;
	}
	
	/** 
	 *Getter for Severity code
	 *
	 * @return int  iSeverityCode.
	 *
	 */
 	public int getSeverityCode()
	{
		return m_onSeverityChecked;
	}
	
	/** 
	 *Setter for severity code
	 *
	 * @param int  iSeverityCode.
	 *
	 */
	public void setSeverityCode(int onSeverityChecked)
	{
		m_onSeverityChecked=onSeverityChecked;
	}
	
	/** 
	 *Getter for onSelectedSymbolsflag
	 *	
	 * @return boolean  onSelectedSymbols.
	 *
	 */
 	public boolean  getOnSelectedSymbols()
	{
		return m_onSelectedSymbols;
	}
	
	/** 
	 *Setter for on selected Symbols flag
	 *	
	 * @param boolean  onSelectedSymbols.
	 *
	 */
	public void setOnSelectedSymbols(boolean onSelectedSymbols)
	{
		m_onSelectedSymbols=onSelectedSymbols;
	}

	/** 
	 *Getter for node list
	 *	
	 * @return Vector,
	 *
	 */
 	public Vector getNodes()
	{
		return m_Nodes;
	}

	/** 
	 *Setter for node list
	 *	
	 * @param Vector  vNodes.
	 *
	 */
	public void setNodes(Vector Nodes)
	{
		m_Nodes=Nodes;
	}

	/** 
	 *Getter for message group list
	 *
	 * @return Vector.
	 *
	 */
 	public Vector getMsgGrps()
	{
		return m_MsgGrps;
	}
	
	/** 
	 *Setter for msgGrps list
	 *	
	 * @param Vector  vMsgGrps.
	 *
	 */
	public void setMsgGrps(Vector MsgGrps)
	{
		m_MsgGrps=MsgGrps;
	}

	/** 
	 *gets the Application Or Object Message Attribute flag
	 *	
	 * @return boolean onApplicationOrObjectMessageAttribute.
	 *
	 */
 	public boolean getOnApplicationOrObjectMessageAttribute()
	{
		return m_onApplicationOrObjectMessageAttribute;
	}
	
	/** 
	 *Sets the Application Or Object Message Attribute flag
	 *	
	 * @param boolean onApplicationOrObjectMessageAttribute.
	 *
	 */
	public void setOnApplicationOrObjectMessageAttribute(boolean onApplicationOrObjectMessageAttribute)
	{
		m_onApplicationOrObjectMessageAttribute=onApplicationOrObjectMessageAttribute;
	}
	
	/** 
	 *Getter for Application list
	 *
	 * @return Vector  Applications.
	 *
	 */
 	public Vector getApplications()
	{
		return m_Applications;
	}
	
	/** 
	 *Setter for Application list
	 *	
	 * @param Vector  Applications.
	 *
	 */
	public void setApplications(Vector Applications)
	{
		m_Applications=Applications;
	}
	
	/** 
	 *Getter for Object list
	 *	
	 * @return Vector objects.
	 *
	 */
 	public Vector getObjects()
	{
		return m_Objects;
	}
	
	/** 
	 *Setter for Object
	 *	
	 * @param Vector  vObjects.
	 *
	 */
	public void setObjects(Vector Objects)
	{
		m_Objects=Objects;
	}

	/** 
	 *Reads information from input stream
	 *	
	 * @param in OvEmbAgentInputStream.
	 */
	public void read (OvEmbAgentInputStream in) throws IOException
	{
		int iLoopCount;
		// All five lists are replaced before reading, so reading into a reused object does not
		// append to entries from an earlier read.
		m_selectedMessages=new Vector(); m_Nodes=new Vector(); m_MsgGrps=new Vector(); m_Applications=new Vector(); m_Objects=new Vector();

		// Wire order, which write() must mirror: selected-messages flag and list, unmatched,
		// logged-only, time flag, from, to, own state, pattern flag and string, severity, symbols
		// flag, node list, message group list, application/object flag, application list, object
		// list. The class id is not read here.
		m_onSelectedMessages=in.readBoolean();
		// Each list is an int count followed by that many strings; a zero or negative count yields
		// an empty list.
		iLoopCount = in.readInt();
		String strTemp=null;
		while(iLoopCount > 0)
		{
			strTemp=in.readString();
			m_selectedMessages.addElement(strTemp);
			iLoopCount--;
		}
		m_onUnmatchedMessages=in.readBoolean();
		m_onLoggedOnlyMessages=in.readBoolean();
		m_onTime=in.readBoolean();
		m_onTimeFrom=in.readInt();
		m_onTimeTo=in.readInt();
		m_onOwnStateChecked=in.readInt();

		m_onMessagesTextPattern=in.readBoolean();
		m_onMessageTextPatternString=in.readString();
		m_onSeverityChecked=in.readInt();
		m_onSelectedSymbols=in.readBoolean();
		iLoopCount = in.readInt();
		strTemp=null;
		while(iLoopCount > 0)
		{
			strTemp=in.readString();
			m_Nodes.addElement(strTemp);
			iLoopCount--;
		}
		iLoopCount = in.readInt();
		strTemp=null;
		while(iLoopCount > 0)
		{
			strTemp=in.readString();
			m_MsgGrps.addElement(strTemp);
			iLoopCount--;
		}
		m_onApplicationOrObjectMessageAttribute=in.readBoolean();
		iLoopCount = in.readInt();
		strTemp=null;
		while(iLoopCount > 0)
		{
			strTemp=in.readString();
			m_Applications.addElement(strTemp);
			iLoopCount--;
		}
		iLoopCount = in.readInt();
		strTemp=null;
		while(iLoopCount > 0)
		{
			strTemp=in.readString();
			m_Objects.addElement(strTemp);
			iLoopCount--;
		}

	}
	
	/** 
	 *Writes byte steam Information to Output stream
	 *	
	 * @param out OvEmbAgentOutputStream.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		// Class id first, then the fields in exactly the order read() consumes them.
		out.writeInt(getClassId());

		out.writeBoolean(m_onSelectedMessages);
		// Example: selected messages "a" and "b" go out as the int 2 then the two strings. Each
		// list must be non-null and hold only Strings, or this throws NullPointerException or
		// ClassCastException.
		out.writeInt(m_selectedMessages.size());

		for (Enumeration Ev = m_selectedMessages.elements(); Ev.hasMoreElements();)
		{
			String item = (String) Ev.nextElement();
			out.writeString(item);
		}

		out.writeBoolean(m_onUnmatchedMessages);
		out.writeBoolean(m_onLoggedOnlyMessages);
		out.writeBoolean(m_onTime);
		out.writeInt(m_onTimeFrom);
		out.writeInt(m_onTimeTo);
		out.writeInt(m_onOwnStateChecked);

		out.writeBoolean(m_onMessagesTextPattern);
		out.writeString(m_onMessageTextPatternString);

		out.writeInt(m_onSeverityChecked);

		out.writeBoolean(m_onSelectedSymbols);

		out.writeInt(m_Nodes.size());

		for (Enumeration Ev = m_Nodes.elements(); Ev.hasMoreElements();)
		{
			String item = (String) Ev.nextElement();
			out.writeString(item);
		}

		out.writeInt(m_MsgGrps.size());

		for (Enumeration Ev = m_MsgGrps.elements(); Ev.hasMoreElements();)
		{
			String item = (String) Ev.nextElement();
			out.writeString(item);
		}

		// The application/object flag sits between the message group list and the application
		// list, matching read().
		out.writeBoolean(m_onApplicationOrObjectMessageAttribute);

		out.writeInt(m_Applications.size());

		for (Enumeration Ev = m_Applications.elements(); Ev.hasMoreElements();)
		{
			String item = (String) Ev.nextElement();
			out.writeString(item);
		}

		out.writeInt(m_Objects.size());

		for (Enumeration Ev = m_Objects.elements(); Ev.hasMoreElements();)
		{
			String item = (String) Ev.nextElement();
			out.writeString(item);
		}
	}
	
	/**
	 *clones the current object
	 *
	 * @return Object. 
	 *
	 */
	public Object clone() throws CloneNotSupportedException
    {
		OvEmbFilterData  newObject;

		// No list is copied here, so whether the five Vectors are shared between original and copy
		// is decided by super.clone().
		newObject = (OvEmbFilterData)super.clone(); 
    		
		
		return newObject;
	}
    	
	/**
	 *prints information of the current object
	 *
	 * @return String.
	 *
	 */
	public String toString()
	{
		StringBuffer	newString=new StringBuffer();
		int i;
		newString.append("OvEmbFilterData:\n");
		newString.append("  m_onSelectedMessages: "+m_onSelectedMessages+"\n");
		// Same preconditions as write(): a null list or a non-String element makes this throw.
		// Each list prints its size, then one element per line.
		newString.append("  m_selectedMessages: "+m_selectedMessages.size()+"\n -> \n");

		for(i=0;i<m_selectedMessages.size();i++)
			newString.append((String)(m_selectedMessages.elementAt(i))+" \n");

		newString.append("  m_onUnmatchedMessages: "+m_onUnmatchedMessages+"\n");
		newString.append("  m_onLoggedOnlyMessages: "+m_onLoggedOnlyMessages+"\n");
		newString.append("  m_onTime: "+m_onTime+"\n");
		newString.append("  m_onTimeFrom: "+m_onTimeFrom+"\n");
		newString.append("  m_onTimeTo: "+m_onTimeTo+"\n");
		newString.append("  m_onOwnStateChecked: "+m_onOwnStateChecked+"\n");
		newString.append("  m_onMessagesTextPattern: "+m_onMessagesTextPattern+"\n");
		newString.append("  m_onMessageTextPatternString: "+m_onMessageTextPatternString+"\n");
		newString.append("  m_onSeverityChecked: "+m_onSeverityChecked+"\n");
		newString.append("  m_onSelectedSymbols: "+m_onSelectedSymbols+"\n");


		newString.append("  m_Nodes.size: "+m_Nodes.size()+"\n -> \n");
		for(i=0;i<m_Nodes.size();i++)
			newString.append((String)(m_Nodes.elementAt(i))+" \n");

		newString.append("  m_MsgGrps.size: "+m_MsgGrps.size()+"\n -> \n");
		for(i=0;i<m_MsgGrps.size();i++)
			newString.append((String)(m_MsgGrps.elementAt(i))+" \n");
	
		newString.append("  m_onApplicationOrObjectMessageAttribute: "+m_onApplicationOrObjectMessageAttribute+"\n");
		newString.append("  m_Applications.size: "+m_Applications.size()+"\n -> \n");
		for(i=0;i<m_Applications.size();i++)
			newString.append((String)(m_Applications.elementAt(i))+" \n");
		
		newString.append("  m_Objects.size: "+m_Objects.size()+"\n -> \n");
		for(i=0;i<m_Objects.size();i++)
			newString.append((String)(m_Objects.elementAt(i))+" \n");

		newString.append("\n");

		return new String(newString);
	}
}
