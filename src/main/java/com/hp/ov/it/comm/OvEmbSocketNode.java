package com.hp.ov.it.comm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

public class OvEmbSocketNode implements OvEmbNode 
{
	/**
	 * Holder passed to every link this node creates. reopenSocket replaces the socket inside it,
	 * so a link that keeps this holder sees the new socket.
	 */
	public class SocketRef
	{
		public Socket socket;
	}

	private String		m_label;
	private String		m_host;
	private int			m_port;
	private int			m_authenticationId;
	private SocketRef	m_socketRef = new SocketRef();

	public OvEmbSocketNode(String label, String host, int port)
	{
		m_label = label;
		m_host = host;
		m_port = port;
	}	
	
	public synchronized String getLabel()
	{
		return m_label;
	}	
	
	public synchronized String getShortLabel()
	{
		// Returns the text before the first dot: "alpha.beta" gives "alpha". An empty label, or
		// one made only of dots, makes nextToken throw NoSuchElementException.
		StringTokenizer stringTokens = new StringTokenizer(m_label, ".");
		return stringTokens.nextToken();
	}
	
	public synchronized String getHost()
	{
		return m_host;
	}	
	
	public synchronized int getPort()
	{
		return m_port;
	}	

	/**
	 * The socket is opened on the first call and reused by every later link. Each link gets the
	 * authentication id current at call time.
	 */
	public synchronized OvEmbCommLink createCommLink() 
		throws CommLinkCreationException
	{
		try
		{
			// Create socket if doesn't exist already
			if (m_socketRef.socket == null)
				m_socketRef.socket = new Socket(m_host, m_port);

			// Create socket link
			return new OvEmbSocketCommLink(m_authenticationId, m_socketRef);
		}
		catch (UnknownHostException e)
		{
			// Propagate unknown host exception
			throw new CommLinkCreationException();
		}
		catch (IOException e)
		{
			// Propagate IO exception
			throw new CommLinkCreationException();
		}
	}

	/** Opens a new shared socket after the connection was lost. */
	public synchronized void reopenSocket() throws CommLinkCreationException
	{
		// Also takes the holder's monitor, so code synchronizing on the SocketRef waits until the
		// old socket is closed and the new one is set.
		synchronized (m_socketRef)
		{
			try
			{
				if (m_socketRef.socket != null)
					m_socketRef.socket.close();
				// If this connect fails, the field still holds the closed socket and
				// CommLinkCreationException is thrown.
				m_socketRef.socket = new Socket(m_host, m_port);
			}
			catch (IOException e)
			{
				throw new CommLinkCreationException();
			}
		}
	}

	public synchronized void setAuthenticationId(int id)
	{
		m_authenticationId = id;
	}

	public synchronized int getAuthenticationId()
	{
		return m_authenticationId;
	}
	
	/**
	 * Equality is by resolved IP address, so label and port are ignored. Each call resolves both
	 * host names.
	 */
	public synchronized boolean equals(Object object)
	{
		try
		{
			// Check type
			if (!(object instanceof OvEmbSocketNode))
				return false;

			// Cast
			OvEmbSocketNode otherSocketNode = (OvEmbSocketNode)object;

			// Get InetAddress instance of both nodes
			InetAddress otherInetAddress = InetAddress.getByName(otherSocketNode.m_host);
			InetAddress thisInetAddress = InetAddress.getByName(m_host);
			
			// Compare them, to ensure that we compare at the IP level
			return thisInetAddress.equals(otherInetAddress);
		}
		catch (UnknownHostException e)
		{
			// Unresolvable: equal to itself only
			return object == this;
		}
	}
	
	/**
	 * Matches equals by hashing the resolved address. Unresolvable hosts all give 1, which stays
	 * consistent because such nodes equal only themselves.
	 */
	public synchronized int hashCode()
	{
		try
		{
			return InetAddress.getByName(m_host).hashCode();
		}
		catch (UnknownHostException e)
		{
			// Just return 1
			return 1;
		}
	}
}
