/*
 * Holds the node list for an agent target; the constructor always stores one node and clears the
 * cluster flag, so as built isCluster is false and getClusterName returns an empty string.
 */
package com.hp.ov.it.comm;

import java.util.Vector;

public class OvEmbSocketNodes implements OvEmbNodes 
{
	// Exception
	public static class AgentUnavailable extends Exception
	{
		public AgentUnavailable(String message)
		{
			super(message);
		}
	}
	
	// Constants
	public static int ITO_PORT = 4348;
	
	// Members
	private boolean m_cluster;
	private String			m_clusterName = "";
	private Vector			m_nodes = new Vector();	
	
	public OvEmbSocketNodes(OvEmbSocketNode initialNode) 
		throws AgentUnavailable
	{
		// Set cluster flag
		m_cluster = false;

		// Add the single node
		m_nodes.addElement(initialNode);
	}
	
	public boolean isCluster()
	{
		return m_cluster;
	}
	
	public String getClusterName()
	{
		if (!m_cluster)
			return new String();
		else
			return m_clusterName;
	}
	
	/**
	 * Returns the internal vector itself, so callers that add or remove nodes change this object.
	 */
	public Vector getNodeVector()
	{
		return m_nodes;
	}
}
