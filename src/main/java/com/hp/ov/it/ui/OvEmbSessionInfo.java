package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSession;
import com.hp.ov.it.comm.OvEmbSocketCommLink;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  Holds session info and manages the session refresh thread.
 */
public class OvEmbSessionInfo
{
	/**
	 * Read once when the class loads; later changes arrive only through setAtMost.
	 */
	private static int ms_atMost =
	        OvEmbParams.getMaxLimitedMessages();

	private Hashtable m_nodesToMonitor = new Hashtable();

	/**
	 * Bumped whenever a preference or a sequence number changes. shouldRefresh forces a refresh
	 * whenever this differs from ms_lastRefreshSerial. Only inequality is tested, so wrapping past
	 * Integer.MAX_VALUE still works.
	 */
	private static volatile int ms_prefSerialNum;
	private static OvEmbSessionInfo ms_instance = new OvEmbSessionInfo();
	/**
	 * Starting at -1 while the serial starts at 0 makes the first shouldRefresh return true.
	 */
	private static int ms_lastRefreshSerial = -1;
	private static int ms_lastSequenceNum = -1;

	/**
	 *  Set the maximum number of messages to store in any given view.
	 *
	 *  @param atMost  The maximum number of messages to store in any
	 *                 given view.
	 */
	public synchronized static void setAtMost(int atMost)
	{
		if (ms_atMost != atMost)
		{
			ms_atMost = atMost;

			// The serial is bumped before switching every view to update-all, so the next
			// shouldRefresh reports a change.
			ms_prefSerialNum++;

			((OvEmbMsgViewLawyer)OvEmbMsgViewLawyer.getInstance()).setUpdateAllModeForAll();
		}
	}

	/**
	 *  Gets the maximum number of messages to store in any given view.
	 *
	 *  @return    The maximum number of messages to store in any
	 *             given view.
	 */
	public synchronized static int getAtMost()
	{
		return ms_atMost;
	}

	/**
	 *  Set the refresh interval.
	 *
	 *  @param refreshInterval    The new refresh interval.
	 */
	public synchronized static void setRefreshInterval(int refreshInterval)
	{
		if (OvEmbRefreshThread.getRefreshInterval() != refreshInterval)
		{
			ms_prefSerialNum++;

			OvEmbRefreshThread.setRefreshInterval(refreshInterval);
		}
	}

	/**
	 *  Gets the refresh interval.
	 *
	 *  @return   The refresh interval.
	 */
	public synchronized static int getRefreshInterval()
	{
		return OvEmbRefreshThread.getRefreshInterval();
	}

	/**
	 *  Set the sequence number for the specified agent.
	 *
	 *  @param node   The message node.
	 *  @param seqnum The sequence number to set.
	 */
	public synchronized static void setSequenceNumber(OvEmbNode node, int seqnum)
	{
		NodeSeqNumMonitor mon = (NodeSeqNumMonitor)getInstance().m_nodesToMonitor.get(node);

		if (mon != null)
		{
			// A value of 0 always bumps the serial, even if the node already holds 0, so a reset
			// forces a refresh. Nodes that are not monitored are ignored.
			if ((seqnum == 0) || (mon.getSequenceNumber() != seqnum))
			{
				mon.setSequenceNumber(seqnum);

				ms_prefSerialNum++;
			}
		}
	}

	/**
	 *  Clear out the current sequence numbers for *every* node.
	 */
	public synchronized static void resetSequenceNumbers()
	{
		// This method locks the class, and this block also locks the instance. The instance lock
		// is the one addMonitorNode and removeMonitorNode hold, so nodes are not added or removed
		// during the walk.
		synchronized (getInstance())
		{
			Enumeration elements = getInstance().m_nodesToMonitor.elements();

			while (elements.hasMoreElements())
			{
				NodeSeqNumMonitor mon = (NodeSeqNumMonitor)elements.nextElement();

				mon.setSequenceNumber(0);

				// The serial is bumped once per node. With no monitored nodes nothing changes and
				// no refresh is forced.
				ms_prefSerialNum++;
			}
		}
	}

	/**
	 *  Get the current sequence number for the specified agent.
	 *
	 *  @param node   The message node.
	 *  @return       The current sequence number for the
	 *                specified agent.
	 */
	public synchronized static int getSequenceNumber(OvEmbNode node)
	{
		NodeSeqNumMonitor mon = (NodeSeqNumMonitor)getInstance().m_nodesToMonitor.get(node);

		if (mon != null)
		{
			return mon.getSequenceNumber();
		}

		OvEmbLogger.logTrace(
		        sessionInfoClass != null ? sessionInfoClass : (sessionInfoClass = loadClass("com.hp.ov.it.ui.OvEmbSessionInfo")),
		        "getSequenceNumber: nothing for " + node.getLabel());

		// An unmonitored node yields 0, the same value a fresh monitor holds, so callers cannot
		// tell the two apart.
		return 0;
	}

	/**
	 *  Get the next sequence number for the specified agent.
	 *
	 *  @param node   The message node.
	 *  @return       The next sequence number for the
	 *                specified agent.
	 */
	public synchronized static int getNextSequenceNumber(OvEmbNode node)
	{
		NodeSeqNumMonitor mon = (NodeSeqNumMonitor)getInstance().m_nodesToMonitor.get(node);

		if (mon != null)
		{
			return mon.getNextSequenceNumber();
		}

		OvEmbLogger.logTrace(
		        sessionInfoClass != null ? sessionInfoClass : (sessionInfoClass = loadClass("com.hp.ov.it.ui.OvEmbSessionInfo")),
		        "getNextSequenceNumber: nothing for " + node.getLabel());

		return 0;
	}

	/**
	 *  Get the serial number for preference changes.
	 *
	 *  @return   The current serial number.
	 */
	public synchronized static int getSerialNumber()
	{
		return ms_prefSerialNum;
	}

	/** 
	 *  private constructor for OvEmbSessionInfo 
	 */
	private OvEmbSessionInfo() { /* Intentionally blank */ }

	/**
	 *  Get the instance of this singleton.
	 *
	 *  @return    the instance of this singleton.
	 */
	public static OvEmbSessionInfo getInstance()
	{
		return ms_instance;
	}

	/**
	 *  Add a node to the list of nodes to monitor.
	 *
	 *  @param node   a new node.
	 */
	public synchronized void addMonitorNode(OvEmbNode node)
	{
		NodeSeqNumMonitor mon = (NodeSeqNumMonitor)getInstance().m_nodesToMonitor.get(node);

		if (mon == null)
		{
			OvEmbLogger.logTrace(this, "Monitor Add " + node.getLabel());

			m_nodesToMonitor.put(node, new NodeSeqNumMonitor(node));
		}
	}

	/**
	 *  Remove a node from the list of nodes to monitor.
	 *
	 *  @param node   The node to remove.
	 */
	public synchronized void removeMonitorNode(OvEmbNode node)
	{
		OvEmbLogger.logTrace(this, "Monitor Remove " + node.getLabel());

		// Removing an unknown node does nothing. A node added again starts over at sequence 0.
		m_nodesToMonitor.remove(node);
	}

	/**
	 *  Check the sequence number for the session, and see if we
	 *  need to do a refresh on messages.
	 *
	 *  @return   true if we need to refresh, false otherwise.
	 */
	public synchronized boolean shouldRefresh()
	{
		// Stays -1 when the session cannot be read. For example, last seen 42, then a failed read
		// gives -1 != 42, so one refresh happens; further failures compare -1 == -1 and do not
		// refresh.
		int tmpSequence = -1;

		OvEmbLogger.logTrace(this, "Entered shouldRefresh()");

		try
		{
			OvEmbCommLink commLink =
			        OvEmbMain.getInitialOvEmbNode().createCommLink();

			try
			{
				OvEmbSession session = commLink.getSession();

				tmpSequence = session.getSequenceNumber();
			}
			catch (IOException ex)
			{
				// Logs only the first failure while the flag is set, so repeated polls do not
				// flood the log. A reconnect is requested every time.
				if (!OvEmbSocketCommLink.m_ConnectionDown)
				{
					OvEmbLogger.logError(this, "Error getting session info:" + ex);
				}

				OvEmbSocketCommLink.m_ConnectionDown = true;
				OvEmbSocketCommLink.Reconnect();
			}
			catch (OvEmbCommException ex)
			{
				if (!OvEmbSocketCommLink.m_ServerDown)
				{
					OvEmbLogger.logError(this, "Error getting session info:" + ex);
				}

				OvEmbSocketCommLink.m_ServerDown = true;
				OvEmbSocketCommLink.Reconnect();
			}
		}
		catch (OvEmbNode.CommLinkCreationException ignore)
		{
			OvEmbLogger.logError(this,
			                     "Error contacting agent for session info.");
		}

		// Both the serial and the sequence are recorded on either path, so the next call compares
		// against the values just refreshed.
		if (ms_lastRefreshSerial != ms_prefSerialNum)
		{
			ms_lastRefreshSerial = ms_prefSerialNum;
			ms_lastSequenceNum = tmpSequence;

			OvEmbLogger.logTrace(this, "YES, Refresh messages");

			return true;
		}

		if (tmpSequence != ms_lastSequenceNum)
		{
			ms_lastRefreshSerial = ms_prefSerialNum;
			ms_lastSequenceNum = tmpSequence;

			OvEmbLogger.logTrace(this, "YES, Refresh messages");

			return true;
		}

		OvEmbLogger.logTrace(this, "NO, Don't refresh messages");

		return false;
	}

	/**
	 *  Wakes up the refresh thread to check the sequence numbers
	 *  and refresh if necessary.
	 */
	public static void refresh()
	{
		OvEmbRefreshThread.refresh();
	}

	/**
	 *  Makes all the next sequence numbers become the current
	 *  sequence numbers.
	 */
	public static void endRefresh()
	{
		// Only the instance lock is taken here, not the class lock used by the static getters and
		// setters.
		synchronized (getInstance())
		{
			Enumeration elements = getInstance().m_nodesToMonitor.elements();

			while (elements.hasMoreElements())
			{
				NodeSeqNumMonitor mon = (NodeSeqNumMonitor)elements.nextElement();

				// The pending number becomes the current one. The next number is left as it is.
				mon.setSequenceNumber(mon.getNextSequenceNumber());
			}
		}
	}

	/**
	 *  A private class that is used to associate sequence numbers
	 *  with an OvEmbNode.
	 */
	private class NodeSeqNumMonitor
	{
		// Fields
		private OvEmbNode m_node;
		/**
		 * The current number, kept apart from the pending next number until endRefresh promotes
		 * it.
		 */
		private int m_sequenceNumber;
		private int m_nextSequenceNumber;

		/**
		 *  Constructor for this class.
		 *
		 *  @param node   node
		 */
		public NodeSeqNumMonitor(OvEmbNode node)
		{
			m_node = node;
			m_sequenceNumber = 0;
			m_nextSequenceNumber = 0;
		}

		/** 
		 *  Get the node that is being monitored.
		 *
		 *  @return OvEmbNode The node being monitored
		 */
		public OvEmbNode getNode()
		{
			return m_node;
		}

		/**
		 *  Get the sequence number that is being held for this node.
		 *
		 *  @return int, the sequence number.
		 */
		public int getSequenceNumber()
		{
			OvEmbLogger.logTrace(this, "getSequenceNumber(" +
			                     m_node.getLabel() + "," + m_sequenceNumber +
			                     ")");

			return m_sequenceNumber;
		}

		/**
		 *  Set the sequence number.
		 *
		 *  @param seqnum The sequence number.
		 */
		public void setSequenceNumber(int seqnum)
		{
			OvEmbLogger.logTrace(this, "setSequenceNumber(" +
			                     m_node.getLabel() + "," + seqnum + ")");

			m_sequenceNumber = seqnum;
		}

		/**
		 *  Get the next sequence number.
		 *
		 *  @return int, the next sequence number.
		 */
		public int getNextSequenceNumber()
		{
			OvEmbLogger.logTrace(this, "getNextSequenceNumber(" + m_node.getLabel() + "," + m_nextSequenceNumber + ")");

			return m_nextSequenceNumber;
		}

		/**
		 *  Set the next sequence number.
		 *
		 *  @param seqnum The sequence number.
		 */
		public void setNextSequenceNumber(int seqnum)
		{
			OvEmbLogger.logTrace(this, "setNextSequenceNumber(" + m_node.getLabel() + "," + seqnum + ")");

			// In server mode the previous next sequence number becomes the current one.
			if (OvEmbParams.SERVER)
			{
				m_sequenceNumber = m_nextSequenceNumber;
			}

			m_nextSequenceNumber = seqnum;
		}
	}

	/**
	* Utility method for static class token
	*/
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** class token */
	static Class sessionInfoClass;
}
