package com.hp.ov.it.comm;

import java.io.IOException;

/**
 *	Filter request consisting of browser type, browser Id, type and browser card
 */
public class OvEmbFilterRqst extends OvEmbCommObject
{
	private static final int m_sClassId= 66; 

	private OvEmbBrowserCard m_browserCard;	/** Browser card */
	private int		 m_BrowType;	/** Browser type: ACTIVE/HISTORY */
	
	/**
	 * Remains -1 with the no-argument constructor until setBID() or read() changes it.
	 */
	private int		m_BID = -1; 			/** Browser ID */
	/**
	 * The two-argument constructor leaves this at 0, the value of CREATE.
	 */
	private int		m_type;			/** msg type*/
	public final static int CREATE = 0;

	/**
	 * Constructor
	 */
	public OvEmbFilterRqst()
	{
		;
	}
	/**
	 * Constructor
	 * Creates object with a new browser card
	 * @param BrowType int 
	 *
	 * @param iBID int.
	 */
	public OvEmbFilterRqst(int BrowType,int iBID)
	{
		m_BrowType= BrowType;
			
		m_BID=iBID;
		m_browserCard=new OvEmbBrowserCard();
	}
	/**
	 * Constructor
	 * Creates object with a new browser card
	 * @param BrowType int 
	 *
	 * @param iBID int.
	 *
	 * @param iType int.
	 */
	public OvEmbFilterRqst(int BrowType,int iBID,int iType)
	{
		m_BrowType= BrowType;
			
		m_BID=iBID;
		m_type=iType;
		m_browserCard=new OvEmbBrowserCard();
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
	 *Getter for Browser type: ACTIVE/HISTORY
	 *
	 * @return int BrowType.
	 *
	 */
	public int getBrowType()
	{
		return m_BrowType;
	}

	/** 
	 *Setter for Browser type: ACTIVE/HISTORY
	 *
	 * @param int BrowType.
	 *
	 */
	public void setBrowType(int browType)
	{
		m_BrowType = browType;
	}

	
	/** 
	 *Getter for Browser ID
	 *
	 * @return int BID.
	 *
	 */
	public int getBID()
	{
		return m_BID;
	}

	public void setBID(int BID)
	{
		m_BID=BID;
	}

	/** 
	 *Getter for type
	 *
	 * @return int type.
	 *
	 */
	public int getType()
	{
		return m_type;
	}

	/** 
	 *Setter for type
	 *
	 *
	 */
	public void setType(int iType)
	{
		m_type=iType;
	}


	/** 
	 *Getter for Browser Card object
	 *
	 * @returns OvEmbBrowserCard. 
	 *
	 */
	public OvEmbBrowserCard getBrowserCard()
	{
		return m_browserCard;
	}
	
	
	/** 
	 *Setter for Browser Card object
	 *
	 *
	 */
	public void setBrowserCard(OvEmbBrowserCard browserCard)
	{
		m_browserCard = browserCard;
	}
	/**getter to get card type (quick or advanced), -1 without a browser card*/
	public int getQuick()
	{
		// The card is null after the no-argument constructor until read() or setBrowserCard()
		// supplies one.
		if (m_browserCard == null)
		{
			return -1;
		}

		return m_browserCard.getQuick();
	}
	
	/**remove a filter from the browser card*/
	public void removeFilter(int selection)
	{
		// Unlike getQuick(), there is no null check: calling this without a card throws
		// NullPointerException.
		m_browserCard.removeFilter(selection);
	}


	/** 
	 *Reads the message from the input stream
	 *
	 * @param in OvEmbAgentInputStream.
	 */
	public void read (OvEmbAgentInputStream in) throws IOException
	{
		m_BrowType=in.readInt();
		m_BID = in.readInt();
		m_type = in.readInt();
		// The card goes through the factory rather than its own read() because write() lets the
		// card emit its own class id first; any other class there causes ClassCastException.
		m_browserCard=(OvEmbBrowserCard)OvEmbCommObjectFactory.getInstance().read(in);
	}
	
	/** 
	 *Writes the message to the output stream
	 *
	 * @param out OvEmbAgentOutputStream.
	 */
	public void write(OvEmbAgentOutputStream out) throws IOException
	{
		out.writeInt(getClassId());
		out.writeInt(m_BrowType);
		out.writeInt(m_BID);
		out.writeInt(m_type);
	  // Requires a card; the card writes its own class id before its fields, which the factory in
	  // read() relies on.
	  m_browserCard.write(out);
	}

	/** 
	 *Get a clone of this objet
	 *
	 * @return Object.
	 *
	 */
	public Object clone() throws CloneNotSupportedException
    {
		OvEmbFilterRqst  newObject;

		// The browser card is not replaced here, so unless super.clone() does more, the copy
		// shares the original's card.
		newObject = (OvEmbFilterRqst)super.clone(); 
		return newObject;
	}
    	
	
	/** 
	 *get a string representation of this object
	 *Returns String 
	 *
	 */
	public String toString()
	{
		StringBuffer	newString=new StringBuffer();

		newString.append("OvEmbFilterRqst:\n");
		newString.append("  m_BrowType: "+m_BrowType+"\n");
		newString.append("  m_BID: "+m_BID+"\n");
		newString.append("  m_type: "+m_type+"\n");

		if(m_browserCard!=null)
		{
			newString.append("  m_browserCard: "+m_browserCard.toString()+"\n");
		}
		
		newString.append("\n");

		return new String(newString);
	}
}
