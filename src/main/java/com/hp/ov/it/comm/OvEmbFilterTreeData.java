/*
 * Carries one node of a filter tree (a label, a checked flag and a child count) and converts it to
 * and from the agent stream format. write puts the class id first and then the three fields in a
 * fixed order, while read takes back only the three fields, so the stream must already be
 * positioned past the id when read is called. The no-argument constructor leaves the label null,
 * the flag false and the count zero until read or the setters fill them.
 */
package com.hp.ov.it.comm;

public class OvEmbFilterTreeData extends OvEmbCommObject
{
	 private String m_nodeLabel;
	 private boolean m_checkedState;
	 private int m_numOfChild;
	/**
	 * Sent by write as the leading int, ahead of the fields, so the receiving side can tell which
	 * class follows; getClassId returns it.
	 */
	private static final int m_sClassId = 69;
	
	 
	public OvEmbFilterTreeData()
	{
	}
	
	public OvEmbFilterTreeData(   
	        String nodeLabel,
	        boolean checkedState,
	        int numOfChild
	        )
	{
	    m_nodeLabel = nodeLabel;
	    m_checkedState = checkedState;
	    m_numOfChild = numOfChild;
	}
	
	public int getClassId()
	{
	    return m_sClassId;
	}
	
	
	public String getNodeLabel()
	{
	    return m_nodeLabel;
	}
	
	public void setNodeLabel(
	            String nodeLabel
	            )
	{
	    m_nodeLabel = nodeLabel;
	}
	
	public int getNumOfChild()
	{
	    return m_numOfChild;
	}

	public void setNumOfChild(
            int numOfChild
            )
	{
	    m_numOfChild = numOfChild;
	}
	
	public boolean getCheckedState()
	{
	    return m_checkedState;
	}

	public void setCheckedState(
            boolean checkedState
            )
	{
	    m_checkedState = checkedState;
	}
	
	
	/**
	 * The order must match write after its id (string, then boolean, then int); changing it here
	 * without changing write misaligns every later value in the stream.
	 */
	public void read(    OvEmbAgentInputStream in) throws java.io.IOException
	{
	    m_nodeLabel = in.readString();
	    m_checkedState = in.readBoolean();
	    m_numOfChild = in.readInt();
	}
	
	
	public void write(   OvEmbAgentOutputStream out) throws java.io.IOException
	{
	    out.writeInt(getClassId());
	    out.writeString( m_nodeLabel);
	    out.writeBoolean( m_checkedState);
	    out.writeInt( m_numOfChild);
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		OvEmbFilterTreeData newObject = (OvEmbFilterTreeData) super.clone();
	    return newObject;
	}
	
	/**
	 * With label "a", flag true and count 2 this gives the header line, then "  m_nodeLabel: a", "
	 * m_checkedState: true" and "  m_numOfChild: 2", then one empty line; a null label prints as
	 * "null".
	 */
	public String toString()
	{
	    StringBuffer newString = new StringBuffer();
	    newString.append( "OvEmbFilterTreeData:\n");
	    newString.append(new StringBuffer( "  m_nodeLabel: ").append( m_nodeLabel).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_checkedState: ").append( m_checkedState).append( "\n").toString());
	    newString.append(new StringBuffer( "  m_numOfChild: ").append( m_numOfChild).append( "\n").toString());
	    newString.append( "\n");
	    return new String(newString);
	}

}
