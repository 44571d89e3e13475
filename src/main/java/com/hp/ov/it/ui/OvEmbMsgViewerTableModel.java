package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbBid;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;
import javax.swing.table.AbstractTableModel;

import java.awt.Cursor;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbMsgViewerTableModel extends AbstractTableModel implements
		OvEmbRefreshListener {

	/* Column headings */
	private static Object[] ms_columnHeadings = {

	OvEmbResourceBundles.ms_MessageBundle.getString("MV_SEVERITY"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_FLAGS"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_DATE"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_TIME"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_NODE"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_APPLICATION"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_MSGGRP"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_OBJECT"),
			OvEmbResourceBundles.ms_MessageBundle.getString("MV_MSGTEXT") };

	/* Member variables */
	OvEmbNode m_node;
	/**
	 * Guarded by m_dataVectorLCK. Clearing and sorting replace it rather than just emptying it, so
	 * read it only inside that lock.
	 */
	private Vector m_dataVector; // Vector of
	// OvEmbViewerBrowserLine objects
	private Object m_dataVectorLCK = new Object();
	private Vector m_newDataVector; // Vector of
	// OvEmbViewerBrowserLine objects
	private Object m_newDataVectorLCK = new Object();
	private boolean m_newMessage;
	private int m_lastTimeStamp;
	private boolean m_fullMode = false;
	private boolean m_updateAllMode = false;
	private OvEmbMsgViewerTable m_parentTable;

	private boolean m_alreadyActivated = false;
	private boolean m_stillNeedRefresh = true;
	/* Serves to stop refresh from happening when it shouldn't */
	private boolean m_refreshEnabled = true;
	private Object m_refreshEnabledLCK = new Object();

	private Object m_refreshLCK = new Object();

	/* Column currently used for sorting */
	public int sortColumn = 3;
	/* Column sorting order: 1-descending, -1-ascending */
	public int sortOrder = 1;
	public boolean sortMode = false;

	/**
	 * Constructor for use by OvEmbMsgViewerTable object.
	 * 
	 * @param parent
	 *            <code>OvEmbMsgViewerTable</code> parent object.
	 */
	public OvEmbMsgViewerTableModel(OvEmbMsgViewerTable parent) {
		m_parentTable = parent;
		m_node = m_parentTable.getViewer().getNode();
		m_dataVector = new Vector();
		m_lastTimeStamp = -1;
		// -1 means the parent table holds no BID yet, so one is requested; an existing BID is
		// reused. The parent's viewer must already be set.
		if (getBID() == -1) {
			sendBidRqst(0);
		}
	}

	/**
	 * This is msg pack ID whitch is requested once at once node
	 * 
	 * @param BID
	 *            Msg pack ID.
	 */
	public void setBID(int BID) {
		m_parentTable.setBID(BID);
	}

	/**
	 * This is msg pack ID whitch is requested once at once node
	 * 
	 */
	public int getBID() {
		return m_parentTable.getBID();
	}

	public int getBrowType() {
		return m_parentTable.getBrowType();
	}

	public void setBrowType(int browType) {
		m_parentTable.setBrowType(browType);
	}

	/** Prepare for update. */
	public void beginUpdate() {
		// beginUpdate and endUpdate bracket applying a batch. Refresh stays disabled in between,
		// and m_newMessage records whether addNewElement ran; endUpdate reports it in its event.
		OvEmbLogger.logTrace(this, new StringBuffer("beginUpdate ").append(
				m_node.getLabel()).toString());
		setRefreshEnabled(false);
		m_newMessage = false;
	}

	/** Do update after refresh.
	 * @param ids - list of IDs of deleted messages 
	 * */
	public void endUpdate(Vector ids) {
		// The event covers rows 0..size-1; for an empty table the last row is -1. Dialogs of the
		// deleted IDs are closed before refresh is re-enabled; ids must hold Strings.
		int newSize = 0;
		synchronized (m_dataVectorLCK) {
			newSize = m_dataVector.size();
		}
		
		// closing dialogs windows of deleted messages
		if (ids != null && ids.size() > 0) {
			for (Enumeration e = ids.elements(); e.hasMoreElements();) {
				m_parentTable.notifyDialogsOfDelete((String)e.nextElement());
			}
		}
		setRefreshEnabled(true);
		fireTableChanged(new OvEmbMsgViewerTableModelEvent(this, 0, newSize - 1,
				m_newMessage));
		OvEmbLogger.logTrace(this, new StringBuffer("endUpdate() ").append(
				m_node.getLabel()).toString());
	}

	/**
	 * Deletes an element. Used internally and by the update.
	 * 
	 * @param msgLineId -
	 *            id of message line
	 */
	public void deleteElement(String msgLineId) {
		// Removes only the first line with this ID. An unknown ID is logged as an error; a null ID
		// is ignored.
		if (msgLineId == null) {
			return;
		}
		synchronized (m_dataVectorLCK) {
			int size = m_dataVector.size();
			boolean done = false;
			for (int n = 0; n < size; n++) {
				OvEmbViewerBrowserLine l = (OvEmbViewerBrowserLine) m_dataVector
						.elementAt(n);
				if (msgLineId.equals(l.getId())) {
					m_dataVector.removeElementAt(n);
					done = true;
					break;
				}
			}
			if (!done) {
				OvEmbLogger
						.logError(this, "Deleting of browser line in table model failed");
				return;
			}
		}
	}

	/**
	 * Alters an element. Used internally and by the update.
	 * 
	 * @param browserLine -
	 *            <code>OvEmbViewerBrowserLine</code> object.
	 */
	public void changeElement(OvEmbViewerBrowserLine browserLine) {
		// Finds the line by ID, removes it and reinserts it through findInsertPoint, since changed
		// fields can move it in the sort order. The old copy is removed first so it cannot affect
		// the search. Only the first line with that ID is replaced; an unknown ID is logged and
		// nothing changes. The argument's getId() must not be null.
		if (browserLine == null) {
			return;
		} // end if
		synchronized (m_dataVectorLCK) {
			int size = m_dataVector.size();
			boolean done = false;
			for (int n = 0; n < size; n++) {
				OvEmbViewerBrowserLine l = (OvEmbViewerBrowserLine) m_dataVector
						.elementAt(n);
				if (browserLine.getId().equals(l.getId())) {
					m_dataVector.removeElementAt(n);
					n = findInsertPoint(browserLine);
					m_dataVector.insertElementAt(browserLine, n);

					done = true;
					break;
				} // end if
			} // end for
			if (!done) {
				OvEmbLogger.logError(this,
						"Change of browser line in table model failed");
				return;
			}
		}
	}

	/**
	 * Adds a new element. Used internally and by the update.
	 * 
	 * @param browserLine -
	 *            new <code>OvEmbViewerBrowserLine</code> object.
	 */
	public void addNewElement(OvEmbViewerBrowserLine browserLine) {
		if (browserLine == null) {
			return;
		} // end if

		synchronized (m_dataVectorLCK) {
			// Find correct spot in the list and insert the new message
			// there
			int size2 = m_dataVector.size();
			// Inserted at its sorted position, so the vector stays in the order findInsertPoint
			// expects without a full sort. Duplicate IDs are not checked.
			int n = findInsertPoint(browserLine);
			m_dataVector.insertElementAt(browserLine, n);
			m_newMessage = true;
		}
	}

	/** Sets update mode and discard old items */
	public void setUpdateAllMode(boolean UpdateAllMode) {
		m_updateAllMode = UpdateAllMode;
		// Clears the lines right away; refreshTable clears them again at the start of the next
		// refresh and then drops the mode.
		if (UpdateAllMode) {
			synchronized (m_dataVectorLCK) {
				m_dataVector.removeAllElements();
				m_dataVector = new Vector();
				m_lastTimeStamp = -1;
			}
		}
	}

	/** Refreshes the table. */
	public void refreshTable() {
		if (!isRefreshEnabled()) {
			return;
		}
		// m_refreshLCK serialises whole refreshes with the BID deletion in setStillNeedRefresh.
		// Refresh is disabled for the duration, so calls arriving meanwhile return at the check
		// above instead of nesting. It is re-enabled when the refresh ends, also after the handled
		// failures.
		synchronized (m_refreshLCK) {
			// We need to re-enable the refresh at the end
			// don't execute recursive refreshes
			setRefreshEnabled(false);
			beginRefresh();
			OvEmbCommLink commLink = null;
			// In update-all mode the old lines are dropped and the time stamp reset before the
			// request, so the pack rebuilds the table from nothing.
			if (m_updateAllMode) {
				// Shotgun approach :
				synchronized (m_dataVectorLCK) {
					m_dataVector.removeAllElements();
					m_dataVector = new Vector();
					m_lastTimeStamp = -1;
				}
			}
			try {
				commLink = m_node.createCommLink();
				int bid = getBID();
				// A BID of -1 means none is held (setStillNeedRefresh clears it), so no pack is
				// requested, but the cursor change and the table change event still happen.
				if (bid != -1) {
					commLink.getMsgPack(OvEmbSessionInfo
							.getSequenceNumber(m_node), getAtMost(),
							getBrowType(), bid, m_updateAllMode, this);
				}
				commLink.close();
			} catch (IOException e) {
				// The error is shown only on the first failure while the shared m_ConnectionDown
				// flag is clear, so a lost connection raises one dialog rather than one per
				// refresh. The same holds for m_ServerDown below.
				if (!OvEmbSocketCommLink.m_ConnectionDown) {
					displayErr("TBLREFRESH_ERR");
				}
				OvEmbSocketCommLink.m_ConnectionDown = true;
				OvEmbSocketCommLink.Reconnect();
			} catch (OvEmbCommException ex) {
				if (!OvEmbSocketCommLink.m_ServerDown) {
					displayErrString("TBLREFRESH_ERR", new StringBuffer(": ")
							.append(ex.getReply().getErrString()).toString());
				}
				OvEmbSocketCommLink.m_ServerDown = true;
				OvEmbSocketCommLink.Reconnect();
			} catch (OvEmbNode.CommLinkCreationException e) {
				displayErr(OvEmbParams.SERVER ? "TBLREFRESH_NOLINK_OBELIX"
						: "TBLREFRESH_NOLINK");
			}
			endRefresh();
			setRefreshEnabled(true);

			// Update-all mode lasts for one refresh; later refreshes go back to the normal
			// request.
			if (m_updateAllMode) {
				m_updateAllMode = false;
			}
		}
	}

	/** Marks the table as active. */
	public void activate() {
		// Repeated activate calls without a deactivate in between do nothing; only the first one
		// triggers a refresh.
		if (!m_alreadyActivated) {
			OvEmbLogger.logTrace(this, new StringBuffer("activate()").append(
					m_node.getLabel()).toString());
			// Tell the viewer we are enabled
			setRefreshEnabled(true);
			// Request a refresh
			refreshTable();
			// Deal with spurious activations
			m_alreadyActivated = true;
		} // end if
	}

	/** Marks the table as inactive (but doesn't do anything). */
	public void deactivate() {
		if (m_alreadyActivated) {
			OvEmbLogger.logTrace(this, new StringBuffer("deactivate() ").append(
					m_node.getLabel()).toString());

			// Deal with spurious deactivations
			m_alreadyActivated = false;
		} // end if
	}

	/**
	 * Finds all of the messages specified by the ids array in the current
	 * display.
	 * 
	 * @param ids -
	 *            <code>String[]</code> of message ids.
	 * 
	 * @return an array with row numbers of the messages.
	 */
	public int[] getMessageLocations(String[] ids) {
		// Each entry of the result is the row of the matching ID, or -1. Example: ids {"a","b"}
		// with only "b" at row 4 gives {-1, 4}. Returns null when ids is null or nothing matched;
		// if an ID occurs twice in the table, the later row wins.
		if (ids == null) {
			return null;
		} // end if

		int[] rows = new int[ids.length];
		boolean foundMessage = false;
		for (int n = 0; n < rows.length; n++) {
			rows[n] = -1;
		} // end for

		synchronized (m_dataVectorLCK) {
			int n = 0;
			for (Enumeration e = m_dataVector.elements(); e.hasMoreElements();) {
				OvEmbViewerBrowserLine l = (OvEmbViewerBrowserLine) e
						.nextElement();
				for (int m = 0; m < ids.length; m++) {
					if (l != null && l.getId().equals(ids[m])) {
						/*
						 * Found a message
						 */
						foundMessage = true;
						rows[m] = n;
					} // end if
				} // end for
				n++;
			} // end for
		}

		if (foundMessage) {
			return rows;
		}
		return null;
	}

	/**
	 * Gets the selected message from the specified row in the table.
	 * 
	 * @param row -
	 *            row of the message to be returned.
	 */
	public OvEmbViewerBrowserLine getSelectedMessage(int row) {
		synchronized (m_dataVectorLCK) {
			// Only the upper bound is checked, so row must be non-negative.
			if (row >= m_dataVector.size()) {
				return null;
			} // end if
			return (OvEmbViewerBrowserLine) m_dataVector.elementAt(row);
		}
	}

	/**
	 * Returns the messages of the selected rows.
	 * 
	 * @param rows -
	 *            array of rows to be selected.
	 */
	public OvEmbViewerBrowserLine[] getSelectedMessages(int[] rows) {
		OvEmbViewerBrowserLine[] bLines = new OvEmbViewerBrowserLine[rows.length];

		synchronized (m_dataVectorLCK) {
			for (int i = 0; i < rows.length; i++) {
				// Rows outside the table leave null at that position of the result.
				if (rows[i] >= 0 && rows[i] < m_dataVector.size()) {
					bLines[i] = (OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[i]);
				} // end if
			} // end for
			return bLines;
		}
	}

	/**
	 * Deletes the message.
	 * 
	 * @param msgId -
	 *            message id of the message to be deleted.
	 */
	public void deleteMessage(Object msgId) {
		String[] ids = { (String) msgId };
		doDeleteMessages(ids);
	}

	/**
	 * Deletes messages specified by the rows argument.
	 * 
	 * @param rows -
	 *            array of rows to be deleted.
	 */
	public void deleteSelectedMessages(int[] rows) {
		String[] ids;
		// IDs are collected under the lock and the server calls run after it is released, so table
		// reads are not held up by network I/O. At most as many rows as the table holds are used.
		// A row out of range gives a null ID, which doDeleteMessages skips.
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			ids = new String[numRows];
			for (int n = 0; n < numRows; n++) {
				try {
					ids[n] = ((OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[n])).getId();
				} catch (ArrayIndexOutOfBoundsException e) {
					ids[n] = null;
				} // end try-catch
			} // end for
		}
		doDeleteMessages(ids);
	}

	/**
	 * Unacknowledges messages specified by the rows argument.
	 * 
	 * @param rows -
	 *            array of rows to be unacknowledged.
	 */
	public void unackSelectedMessages(int[] rows) {
		String[] ids;
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			ids = new String[numRows];
			for (int n = 0; n < numRows; n++) {
				try {
					ids[n] = ((OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[n])).getId();
				} catch (ArrayIndexOutOfBoundsException e) {
					ids[n] = null;
				}
			}
		}
		doUnackMessages(ids);
	}

	public void escalateSelectedMessages(int[] rows) {
		String[] ids;
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			Vector rowsToEscalate = new Vector();
			try {
				for (int n = 0; n < numRows; n++) {
					if (!((OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[n])).hasBeenEscalated()) {
						rowsToEscalate.addElement(new Integer(rows[n]));
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
			}
			ids = new String[rowsToEscalate.size()];
			numRows = rowsToEscalate.size();
			for (int n = 0; n < numRows; n++) {
				try {
					ids[n] = ((OvEmbViewerBrowserLine) m_dataVector
							.elementAt(((Integer) rowsToEscalate.elementAt(n)).intValue()))
							.getId();
				} catch (ArrayIndexOutOfBoundsException e) {
					ids[n] = null;
				}
			}
		}
		doEscalateMessages(ids);
	}

	/**
	 * Parses all selected messages into vector of strings containing IDs
	 * 
	 * @param sm -
	 *            <code>Vector</code> for message IDs.
	 * @param rows -
	 *            array of rows selected.
	 */
	public void getSelectedMessages(Vector sm, int[] rows) {
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			for (int n = 0; n < numRows; n++) {
				boolean found = false;
				try {
					String id = ((OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[n])).getId();
					// Adds each selected ID only once and keeps what sm already holds; sm must
					// contain only Strings.
					for (int i = 0; i < sm.size(); i++) {
						if (((String) sm.elementAt(i)).equals(id)) {
							found = true;
							break;
						}
					}
					if (!found) {
						sm.addElement(id);
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					String id = null;
				} // end try-catch
			} // end for
		}
	}

	/**
	 * Parses all selected messages into vector of strings containing Message
	 * Line
	 * 
	 * @param sm -
	 *            <code>Vector</code> for message lines.
	 * @param rows -
	 *            array of rows selected.
	 */
	public void getSelectedMessageLines(Vector sm, int[] rows) {
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the lines of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			for (int n = 0; n < numRows; n++) {
				boolean found = false;
				try {
					OvEmbViewerBrowserLine bline = (OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[n]);
					StringBuffer line = new StringBuffer();
					int severity = ((Integer) convertColumnToObject(0, bline))
							.intValue();
					int ownStatus = 0;

					// Undoes the offsets added for column 0. The 2000 test must run first,
					// otherwise 2005 would lose only 1000 and be read as owned by me.
					if (severity >= 2000) {
						severity -= 2000;
						ownStatus = OvEmbMsgSeverity.SEV_OWNED_BY_OTHER;
					}
					if (severity >= 1000) {
						severity -= 1000;
						ownStatus = OvEmbMsgSeverity.SEV_OWNED_BY_ME;
					}

					String severityString = OvEmbMsgSeverity
							.getString((byte) severity);
					line.append(new StringBuffer(String
							.valueOf(severityString)).append(" ").toString());
					line.append(new StringBuffer(String
							.valueOf((String) convertColumnToObject(2, bline)))
							.append(" ").toString());
					line.append(new StringBuffer(String
							.valueOf((String) convertColumnToObject(3, bline)))
							.append(" ").toString());
					line.append(new StringBuffer(String
							.valueOf((String) convertColumnToObject(4, bline)))
							.append(" ").toString());
					line.append(new StringBuffer(String
							.valueOf((String) convertColumnToObject(5, bline)))
							.append(" ").toString());
					line.append(new StringBuffer(String
							.valueOf((String) convertColumnToObject(6, bline)))
							.append(" ").toString());
					line.append(new StringBuffer(String
							.valueOf((String) convertColumnToObject(7, bline)))
							.append(" ").toString());
					line.append((String) convertColumnToObject(8, bline));

					sm.addElement(line.toString());
				} catch (ArrayIndexOutOfBoundsException e) {
					String ids = null;
				} // end try-catch
			} // end for
		}
	}

	/**
	 * Parses all selected messages into vector of strings containing nodes
	 * 
	 * @param sm -
	 *            <code>Vector</code> for node names.
	 * @param rows -
	 *            array of rows selected.
	 */
	public void getSelectedMessageNodes(Vector sm, int[] rows) {
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the nodes of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			for (int n = 0; n < numRows; n++) {
				boolean found = false;
				try {
					String nodeName = ((OvEmbViewerBrowserLine) m_dataVector
							.elementAt(rows[n])).getNodeName();
					// As above for node names: each distinct name is added once.
					for (int i = 0; i < sm.size(); i++) {
						if (((String) sm.elementAt(i)).equals(nodeName)) {
							found = true;
							break;
						}
					}
					if (!found) {
						sm.addElement(nodeName);
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					String nodeName = null;
				} // end try-catch
			} // end for
		}
	}

	/**
	 * Owns messages specified by the rows argument.
	 * 
	 * @param rows -
	 *            array of rows to be owned.
	 */
	public void ownSelectedMessages(int[] rows) {
		String[] ids;
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			ids = new String[numRows];
			for (int n = 0; n < numRows; n++) {
				ids[n] = ((OvEmbViewerBrowserLine) m_dataVector
						.elementAt(rows[n])).getId();
			}
		}
		// 1 owns and any other value disowns; the refresh picks up the changed ownership.
		doOwnMessages(1, ids);
		refreshTable();
	}

	/**
	 * Disowns messages specified by the rows argument.
	 * 
	 * @param rows -
	 *            array of rows to be disowned.
	 */
	public void disownSelectedMessages(int[] rows) {
		String[] ids;
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			int numRows = rows.length < m_dataVector.size() ? rows.length
					: m_dataVector.size();
			ids = new String[numRows];
			for (int n = 0; n < numRows; n++) {
				ids[n] = ((OvEmbViewerBrowserLine) m_dataVector
						.elementAt(rows[n])).getId();
			}
		}

		doOwnMessages(2, ids);
		refreshTable();
	}

	/**
	 * Performs the prescribed operator action on message.
	 * 
	 * @param msgId -
	 *            message id of the message.
	 */
	public void performOpActionOnMessage(Object msgId) {
		String[] ids = { (String) msgId };
		doPerformOpAction(ids);
		refreshTable();
	}

	/**
	 * Performs operator action on the selected messages.
	 * 
	 * @param rows -
	 *            array of rows to acted upon.
	 */
	public void performOpActionOnSelectedMessages(int[] rows) {
		String[] ids = new String[rows.length];
		synchronized (m_dataVectorLCK) {
			/*
			 * Get the IDs of selected messages:
			 */
			for (int n = 0; n < rows.length; n++) {
				ids[n] = ((OvEmbViewerBrowserLine) m_dataVector
						.elementAt(rows[n])).getId();
			}
		}
		doPerformOpAction(ids);
		refreshTable();
	}

	/**
	 * @see com.hp.ov.it.ui.OvEmbRefreshListener#refreshInThread()
	 */
	public boolean refreshInThread() {
		return true;
	}

	/**
	 * Enables or disables refreshing. When disabled, the browser ID is
	 * deleted at the server.
	 */
	public void setStillNeedRefresh(boolean refresh) {
		setRefreshEnabled(refresh);
		if (!refresh) {
			// not while a refresh is asking for the BID's messages
			synchronized (m_refreshLCK) {
				sendBidRqst(1);
				setBID(-1);
			}
		}
	}

	public void sendBidRqst(int Type) {
		OvEmbCommLink commLink = null;
		OvEmbNode node = OvEmbMain.getInitialOvEmbNode();
		StringBuffer frameTitleAndBid = new StringBuffer(" & BID...");
		try {
			commLink = node.createCommLink();

			// Type 1 deletes the current BID; any other type asks the server for a new one and
			// stores it in the parent table. This always talks to the initial node, not m_node.
			if (Type == 1) {
				commLink.deleteBid(Type, getBrowType(), getBID());
				commLink.close();
				return;
			} else {
				OvEmbBid bid = commLink.getBid(Type, getBrowType(), -1);
				setBID(bid.getBID());
				frameTitleAndBid.append(bid.getBID());
			}
			commLink.close();

		} catch (IOException ex) {
			displayErr("TBLREFRESH_ERR");
		} catch (OvEmbCommException ex) {
			displayErrString("TBLREFRESH_ERR", new StringBuffer(": ").append(
					ex.getReply().getErrString()).toString());
		} catch (OvEmbNode.CommLinkCreationException ex) {
			displayErr(OvEmbParams.SERVER ? "TBLREFRESH_NOLINK_OBELIX"
					: "TBLREFRESH_NOLINK");
		}
	}

	/** Refresh the table */
	public void refresh(OvEmbRefreshEvent e) {
		refreshTable();
	}

	/** Refresh the table */
	public void refresh() {
		OvEmbRefreshThread.refresh();
	}

	/* Manager methods: */
	/**
	 * Returns whether full mode is enabled.
	 */
	public boolean isFullModeEnabled() {
		return m_fullMode;
	}

	/** Returns whether limited mode is enabled. */
	public boolean isLimitedModeEnabled() {
		return !m_fullMode;
	}

	/** Sets limited mode. */
	public void setLimitedMode() {
		if (isLimitedModeEnabled()) { // Already limited! - Nothing to do
			return;
		} // end if
		m_fullMode = false;
		// The next pack request after a mode switch sends sequence number 0. Full mode asks for
		// all messages because getAtMost then returns 0.
		OvEmbSessionInfo.setSequenceNumber(m_node, 0);
		setRefreshEnabled(true);
		refreshTable();
	}

	/** Sets full mode. */
	public void setFullMode() {
		if (isFullModeEnabled()) { // Already full! - nothing to do
			return;
		} // end if
		m_fullMode = true;

		OvEmbSessionInfo.setSequenceNumber(m_node, 0);
		setRefreshEnabled(true);
		refreshTable();
	}

	/**
	 * Returns the number to pass to the get refresh calls. Returns 0 (all
	 * messages) in full mode, and the session's maximum number of messages
	 * in limited mode.
	 */
	public int getAtMost() {
		if (m_fullMode) {
			return 0;
		} // end if
		return OvEmbSessionInfo.getAtMost();
	}

	/* Methods of AbstractTableModel: */
	/**
	 * @see javax.swing.table.TableModel#getRowCount
	 */
	public int getRowCount() {
		synchronized (m_dataVectorLCK) {
			if (m_dataVector == null) {
				return 0;
			} // end if
			return m_dataVector.size();
		} // end synchronized
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt
	 */
	public Object getValueAt(int row, int col) {
		synchronized (m_dataVectorLCK) {
			if (row < m_dataVector.size()) {
				OvEmbViewerBrowserLine l = (OvEmbViewerBrowserLine) m_dataVector
						.elementAt(row);
				return convertColumnToObject(col, l);
			} // end if
			return null;
		}
	}

	/**
	 * @see javax.swing.table.TableModel#isCellEditable
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount
	 */
	public int getColumnCount() {
		return ms_columnHeadings.length;
	} // end getColumnCount method

	/**
	 * Returns the name of the column at the given index.
	 * 
	 * @param colIdx -
	 *            index of the column to be retrieved.
	 */
	public String getColumnName(int colIdx) {
		return (String) ms_columnHeadings[colIdx];
	} // end getColumnName method

	/**
	 * @see javax.swing.table.TableModel#getColumnClass
	 */
	public Class getColumnClass(int columnIndex) {
		// Column 0 holds the Integer from convertColumnToObject, so it sorts numerically.
		if (columnIndex == 0)
			// used to force integer based sorting
			return new Integer(0).getClass();
		else
			// other columns hold strings
			return (new String()).getClass();
	} // end getColumnClass method

	/**
	 * Returns the identifier (heading) of the column at the given index.
	 */
	public Object getColumnIdentifier(int columnIndex) {
		return ms_columnHeadings[columnIndex];
	}

	/**
	 * Returns the index of the column with the given identifier, or -1.
	 */
	public int getColumnIndex(Object columnIdentifier) {
		// Compares by identity, so only the heading objects from ms_columnHeadings match, not
		// equal strings from elsewhere.
		for (int i = 0; i < getColumnCount(); i++)
			if (columnIdentifier == ms_columnHeadings[i])
				return i;
		return -1;
	}

	/** Prepare for refresh */
	private void beginRefresh() {
		// Outside server mode the sequence number is reset before every refresh; in server mode it
		// carries over between refreshes.
		if (!OvEmbParams.SERVER) {
			OvEmbSessionInfo.setSequenceNumber(m_node, 0);
		}
		m_parentTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	/** Make changes visible after refresh */
	private void endRefresh() {
		m_parentTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		fireTableDataChanged();
	}

	private void doDeleteMessages(String[] ids) {
		setRefreshEnabled(false);
		OvEmbCommLink commLink = null;
		try {
			commLink = m_node.createCommLink();
			// Each message's dialogs are closed before the server call, and null IDs from
			// out-of-range rows are skipped. Refresh is disabled while the calls run and
			// re-enabled afterwards, also after a handled error.
			for (int n = 0; n < ids.length; n++) {
				if (ids[n] != null) {
					// close dialogs of the message before deleting it
					m_parentTable.closeDialogs(ids[n]);
					commLink.deleteMessage(ids[n]);
				}
			}
			commLink.close();
		} catch (OvEmbCommException ex) {
			displayErrString("DELETEMSG_ERR", new StringBuffer(": ").append(
					ex.getReply().getErrString()).toString());
		} catch (OvEmbNode.CommLinkCreationException e) {
			displayErr("DELETEMSG_NOLINK");
		} catch (IOException e) {
			displayErr("DELETEMSG_CLOSE");
		}

		setRefreshEnabled(true);
	}

	private void doUnackMessages(String[] ids) {
		setRefreshEnabled(false);
		OvEmbCommLink commLink = null;
		try {
			commLink = m_node.createCommLink();
			for (int n = 0; n < ids.length; n++) {
				if (ids[n] != null) {
					// close dialogs of the message before unacknowledging it
					m_parentTable.closeDialogs(ids[n]);
					commLink.unackMessage(ids[n]);
				}
			}
			commLink.close();
		} catch (OvEmbCommException ex) {
			displayErrString("UNACKMSG_ERR", new StringBuffer(": ").append(
					ex.getReply().getErrString()).toString());
		} catch (OvEmbNode.CommLinkCreationException e) {
			displayErr("UNACKMSG_NOLINK");
		} catch (IOException e) {
			displayErr("UNACKMSG_CLOSE");
		}

		setRefreshEnabled(true);
	}

	private void doEscalateMessages(String[] ids) {
		setRefreshEnabled(false);
		OvEmbCommLink commLink = null;
		try {
			commLink = m_node.createCommLink();
			for (int n = 0; n < ids.length; n++) {
				if (ids[n] != null) {
					// close dialogs of the message before escalating it
					m_parentTable.closeDialogs(ids[n]);
					commLink.escalateMessage(ids[n]);
				}
			}
			commLink.close();
		} catch (OvEmbCommException ex) {
			displayErrString("ESCALATEMSG_ERR", new StringBuffer(": ").append(
					ex.getReply().getErrString()).toString());
		} catch (OvEmbNode.CommLinkCreationException e) {
			displayErr("ESCALATEMSG_NOLINK");
		} catch (IOException e) {
			displayErr("ESCALATEMSG_CLOSE");
		}

		setRefreshEnabled(true);
	}

	private void doOwnMessages(int type, String[] ids) {
		setRefreshEnabled(false);
		OvEmbCommLink commLink = null;
		try {
			// The finally closes the link whether the loop completes or throws.
			try {
				commLink = m_node.createCommLink();
				for (int n = 0; n < ids.length; n++) {
					if (type == 1) {
						commLink.ownMessage(ids[n]);
					} else {
						commLink.disownMessage(ids[n]);
					}
				}
			} finally {
				if (commLink != null) {
					commLink.close();
				}
			}
		} catch (OvEmbCommException e) {
			displayErr("DELETEMSG_ERR");
		} catch (OvEmbNode.CommLinkCreationException e) {
			displayErr("DELETEMSG_NOLINK");
		} catch (IOException e) {
			displayErr("DELETEMSG_CLOSE");
		}
		setRefreshEnabled(true);
	}

	private void doPerformOpAction(String[] ids) {
		setRefreshEnabled(false);
		OvEmbCommLink commLink = null;
		String display = OvEmbParams.getDisplayNode();
		try {
			commLink = m_node.createCommLink();
			for (int n = 0; n < ids.length; n++) {
				commLink
						.performOpAction(ids[n], display, getBrowType());
			}
			commLink.close();
		} catch (OvEmbCommException ex) {
			displayErrString("ACTION_ERR", new StringBuffer(": ").append(
					ex.getReply().getErrString()).toString());
		} catch (OvEmbNode.CommLinkCreationException e) {
			displayErr("ACTION_ERR");
		} catch (IOException e) {
			displayErr("ACTION_ERR");
		}
		setRefreshEnabled(true);
	}

	/* Serves to stop refresh from happening when it shouldn't */
	private void setRefreshEnabled(boolean enabled) {
		synchronized (m_refreshEnabledLCK) {
			m_refreshEnabled = enabled;
		}
	}

	/* Serves to stop refresh from happening when it shouldn't */
	private boolean isRefreshEnabled() {
		synchronized (m_refreshEnabledLCK) {
			return m_refreshEnabled;
		}
	}

	/**
	 * Finds the insertion point of an element in the Vector (binary search).
	 */
	private int findInsertPoint(OvEmbViewerBrowserLine line) {
		// Binary search for where line belongs under the current sortColumn and sortOrder. It
		// assumes m_dataVector is already in that order and reads it without locking, so callers
		// must hold m_dataVectorLCK. A positive compareElements result moves the search left, so
		// elements that compare greater end up nearer row 0. On an empty vector max starts at -1,
		// the loop is skipped and 0 is returned. An equal element returns its own index, so the
		// new line goes in front of it. The result is always in 0..size.
		int min = 0;
		int max = m_dataVector.size() - 1;
		int mid = 0;
		while (min <= max) {
			mid = (min + max) / 2;
			OvEmbViewerBrowserLine midPtr = (OvEmbViewerBrowserLine) m_dataVector
					.elementAt(mid);
			int result = compareElements(line, midPtr);
			if (result > 0) {
				max = mid - 1;
			} else if (result < 0) {
				min = mid + 1;
			} else {
				return mid;
			} // end if
		} // end while
		if (sortOrder == -1) {
			return min < 0 ? 0 : min;
		} else {
			return min > m_dataVector.size() ? m_dataVector.size() : min;
		} // end if
	}

	/*
	 * Converts most old severity systems into number - for fast comparison
	 */
	private int convertSeverity(byte severity, byte flag) {
		// Builds a sort key, not a display value. The base is 0 when owned by other, 1000 when
		// owned by me and 2000 otherwise, plus 3..9 for the severity. For example, a SEV_MAJOR
		// message owned by me gives 1000 + 8 = 1008 and an unowned one 2008, so ownership
		// outweighs severity. An unmatched severity yields 2003 whatever the flag.
		int tmp = 2000;

		if (flag == OvEmbMsgSeverity.SEV_OWNED_BY_OTHER) {
			tmp -= 2000;
		}

		if (flag == OvEmbMsgSeverity.SEV_OWNED_BY_ME) {
			tmp -= 1000;
		}

		if (severity == OvEmbMsgSeverity.SEV_UNKNOWN) {
			return tmp + 3;
		}

		if (severity == OvEmbMsgSeverity.SEV_NORMAL) {
			return tmp + 4;
		}

		if (severity == OvEmbMsgSeverity.SEV_NORMAL) {
			return tmp + 5;
		}

		if (severity == OvEmbMsgSeverity.SEV_WARNING) {
			return tmp + 6;
		}

		if (severity == OvEmbMsgSeverity.SEV_MINOR) {
			return tmp + 7;
		}

		if (severity == OvEmbMsgSeverity.SEV_MAJOR) {
			return tmp + 8;
		}

		if (severity == OvEmbMsgSeverity.SEV_CRITICAL) {
			return tmp + 9;
		}

		// Unknown severity
		return 2003;
	}

	/**
	 * Comparision method for the messages.
	 */
	private int compareElements(OvEmbViewerBrowserLine first,
			OvEmbViewerBrowserLine second) {
		int compare = 0;
		// Uses the same sign convention as findInsertPoint. For sortOrder 1 a positive result
		// places first above second, so larger severities, later times and later strings come
		// first; sortOrder -1 negates it. Node, application, group, object and text compare
		// case-insensitively; flags compare as they are.
		switch (sortColumn) {
		case 0:
			// sorts on converted severity
			compare = convertSeverity(first.getSeverity(), first
					.getAssignFlag())
					- convertSeverity(second.getSeverity(), second
							.getAssignFlag());
			break;

		case 1:
			// sorts on flags string
			compare = first.getFlagsString().compareTo(second.getFlagsString());
			break;

		case 2:
			// sorts based on assumption that date includes time
			compare = first.getTime() - second.getTime();
			break;

		case 3:
			// sorts based on date
			compare = first.getTime() - second.getTime();
			break;

		case 4:
			compare = first.getNodeName().toLowerCase().compareTo(
					second.getNodeName().toLowerCase());
			break;

		case 5:
			compare = first.getApplication().toLowerCase().compareTo(
					second.getApplication().toLowerCase());
			break;

		case 6:
			compare = first.getGroup().toLowerCase().compareTo(
					second.getGroup().toLowerCase());
			break;

		case 7:
			compare = first.getObject().toLowerCase().compareTo(
					second.getObject().toLowerCase());
			break;

		case 8:
			compare = first.getText().toLowerCase().compareTo(
					second.getText().toLowerCase());
			break;
		}
		// Invert result for the other order
		if (sortOrder == -1) {
			compare = -1 * compare;
		} // end if

		return compare;
	}

	/**
	 * Sorts through parallel arrays: the key (m_strValue or m_longValue), time, ID and m_index,
	 * which holds the original position in the vector. Every exchange swaps all of them in step,
	 * so after sort() indexAt(i) is the vector index of the i-th element in ascending order. Equal
	 * keys are then ordered by time, and equal times by ID.
	 */
	private class QuickSort {
		private int m_size;

		private long m_timeField[];

		private String m_UUID[];

		/**
		 * True for string keys; the constructor sets it false for columns 0, 2 and 3, which use
		 * numeric keys.
		 */
		private boolean m_type = true; // is string when true

		private long m_longValue[];

		private String m_strValue[];

		private int m_index[];

		/**
		 * Columns 2 and 3 both use the numeric time; any other column yields 0.
		 */
		private long getLongElement(OvEmbViewerBrowserLine element) {
			switch (sortColumn) {
			case 0:

				return convertSeverity(element.getSeverity(), element
						.getAssignFlag());

			case 2:

				return element.getTime();

			case 3:

				return element.getTime();
			}

			return 0L;
		} // end getLongElement

		/**
		 * Lowercased as in compareElements, except flags; any other column yields "".
		 */
		private String getStrElement(OvEmbViewerBrowserLine element) {
			switch (sortColumn) {
			case 1:
				return element.getFlagsString();

			case 4:
				return element.getNodeName().toLowerCase();

			case 5:
				return element.getApplication().toLowerCase();

			case 6:
				return element.getGroup().toLowerCase();

			case 7:
				return element.getObject().toLowerCase();

			case 8:
				return element.getText().toLowerCase();
			}

			return "";
		}

		private void exchangeLong(int x, int y) {
			long t = m_longValue[x];
			m_longValue[x] = m_longValue[y];
			m_longValue[y] = t;

			int loc = m_index[x];
			m_index[x] = m_index[y];
			m_index[y] = loc;

			long locTime = m_timeField[x];
			m_timeField[x] = m_timeField[y];
			m_timeField[y] = locTime;

			String locUUID = m_UUID[x];
			m_UUID[x] = m_UUID[y];
			m_UUID[y] = locUUID;
		}

		private void exchangeString(int x, int y) {
			String t = m_strValue[x];
			m_strValue[x] = m_strValue[y];
			m_strValue[y] = t;

			int loc = m_index[x];
			m_index[x] = m_index[y];
			m_index[y] = loc;

			long locTime = m_timeField[x];
			m_timeField[x] = m_timeField[y];
			m_timeField[y] = locTime;

			String locUUID = m_UUID[x];
			m_UUID[x] = m_UUID[y];
			m_UUID[y] = locUUID;
		}

		private void qSortLong(int lower, int upper) {
			if (lower < upper) {
				long T = m_longValue[lower];
				int lastLow = lower;
				for (int i = lower + 1; i <= upper; i++) {
					if (m_longValue[i] < T) {
						lastLow++;
						exchangeLong(lastLow, i);
					}
				}
				exchangeLong(lower, lastLow);
				qSortLong(lower, lastLow - 1);
				qSortLong(lastLow + 1, upper);
			}
		}

		private void qSortString(int lower, int upper) {
			if (lower < upper) {
				String T = m_strValue[lower];
				int lastLow = lower;
				for (int i = lower + 1; i <= upper; i++) {
					if (m_strValue[i].compareTo(T) < 0) {
						lastLow++;
						exchangeString(lastLow, i);
					}
				}
				exchangeString(lower, lastLow);
				qSortString(lower, lastLow - 1);
				qSortString(lastLow + 1, upper);
			}
		}

		/**
		 * Quick sorts the vector.
		 **/
		public void sort() {
			// Keys are sorted ascending with the first element of each range as pivot, then runs
			// of two or more equal keys go to sortRangeByTime. Example: keys [5,3,5] with times
			// [20,10,10] sort to index order [1,2,0]; the tie between 0 and 2 is broken by the
			// earlier time of 2.
			if (m_size > 0) {
				if (m_type) {
					qSortString(0, (m_size - 1));
				} else {
					qSortLong(0, (m_size - 1));
				}
			}

			// Reads element 0 unconditionally, so an empty model must not reach here;
			// sortTableQuick returns early in that case.
			if (m_type) {
				String tmp_string = new String(m_strValue[0]);
				int tmp_lower = 0;
				int tmp_more = 1;
				boolean tmp_flag = false;
				// tmp_lower marks the start of the current run of equal keys. When the run ends,
				// at the last element or before a different key, the range tmp_lower..tmp_i gets
				// the time tiebreak and the next run starts after it. Single-element runs are left
				// alone.
				for (int tmp_i = 1; tmp_i < m_size; tmp_i++) {
					if (m_strValue[tmp_i].compareTo(tmp_string) == 0) {
						tmp_more++;
						if (tmp_more > 1) {
							if (tmp_i == (m_size - 1)
									|| m_strValue[tmp_i + 1]
											.compareTo(tmp_string) != 0) {
								tmp_more = 0;
								sortRangeByTime(tmp_lower, tmp_i);
								tmp_lower = tmp_i + 1;
								if (tmp_i != m_size - 1) {
									tmp_string = m_strValue[tmp_i + 1];
								}
							}
						}
					} else {
						tmp_more = 1;
						tmp_string = m_strValue[tmp_i];
						tmp_lower = tmp_i;
					}
				}
			} else {
				long tmp_long = m_longValue[0];
				int tmp_lower = 0;
				int tmp_more = 1;
				boolean tmp_flag = false;
				for (int tmp_i = 1; tmp_i < m_size; tmp_i++) {
					if (m_longValue[tmp_i] == tmp_long) {
						tmp_more++;
						if (tmp_more > 1) {
							if (tmp_i == (m_size - 1)
									|| m_longValue[tmp_i + 1] != tmp_long) {
								tmp_more = 0;
								sortRangeByTime(tmp_lower, tmp_i);
								tmp_lower = tmp_i + 1;
								if (tmp_i != m_size - 1) {
									tmp_long = m_longValue[tmp_i + 1];
								}
							}
						}
					} else {
						tmp_more = 1;
						tmp_long = m_longValue[tmp_i];
						tmp_lower = tmp_i;
					}
				}
			}
		}

		/**
		 * Returns the referenced value.
		 **/
		public int indexAt(int i) {
			return m_index[i];
		}

		/**
		 * Sorting messages on selected column and then sort messeges with same
		 * time by UUID
		 **/
		private void sortRangeByTime(int low, int high) {
			// Bubble sorts the range by time ascending, then applies the same run scan to times
			// and orders each run of equal times by ID. Swaps go through exchangeString or
			// exchangeLong so the key, index and ID arrays stay aligned.
			long tmp_long = m_timeField[low];
			// Bubble sort:
			for (int k = high + 1; --k > low;) {
				boolean swapped = false;
				for (int l = low; l < k; l++) {
					if (m_timeField[l] > m_timeField[l + 1]) {
						if (m_type) {
							exchangeString(l, l + 1);
						} else {
							exchangeLong(l, l + 1);
						}
						swapped = true;
					}
				}
				if (!swapped) {
					break;
				}
			}

			for (int x = low; x < high + 1; x++) {
				StringBuffer stb = new StringBuffer();
				if (m_type) {
					stb.append(m_strValue[x]);
				} else {
					stb.append(m_longValue[x]);
				}
				stb
						.append(new StringBuffer(" - ").append(m_timeField[x])
								.toString());
			}

			int tmp_more = 1;
			int tmp_lower = low;
			long tmp_time = m_timeField[low];
			for (int tmp_i = low + 1; tmp_i <= high; tmp_i++) {
				if (m_timeField[tmp_i] == tmp_time) {
					tmp_more++;
					if (tmp_more > 1) {
						if (tmp_i == high
								|| m_timeField[tmp_i + 1] != tmp_time) {
							tmp_more = 0;
							sortRangeByUUID(tmp_lower, tmp_i);
							tmp_lower = tmp_i + 1;
							if (tmp_i != high) {
								tmp_time = m_timeField[tmp_i + 1];
							}
						}
					}
				} else {
					tmp_more = 1;
					tmp_time = m_timeField[tmp_i];
					tmp_lower = tmp_i;
				}
			}
		}

		/**
		 * Sorting messages with same time on selected column by UUID
		 **/
		private void sortRangeByUUID(int low, int high) {

			// Bubble sort by ID string; IDs must not be null since compareTo is called on them.
			for (int k = high + 1; --k > low;) {
				boolean swapped = false;
				for (int l = low; l < k; l++) {

					if (m_UUID[l].compareTo(m_UUID[l + 1]) > 0) {
						if (m_type) {
							exchangeString(l, l + 1);
						} else {
							exchangeLong(l, l + 1);
						}
						swapped = true;
					}
				}
				if (!swapped) {
					break;
				}
			}
		}

		/**
		 * Constructor. This constructor creates a quicksort.
		 * 
		 * @param data
		 *            the vector to sort.
		 **/
		public QuickSort(Vector data) {
			m_size = data.size();

			m_timeField = new long[m_size];
			m_UUID = new String[m_size];

			if (sortColumn == 0 || sortColumn == 2 || sortColumn == 3) {
				m_type = false; // number type
			}

			if (m_type) {
				m_strValue = new String[m_size];
				m_timeField = new long[m_size];

				for (int i = 0; i < m_size; i++) {
					OvEmbViewerBrowserLine bl = (OvEmbViewerBrowserLine) data
							.elementAt(i);
					m_strValue[i] = getStrElement(bl);
					m_timeField[i] = bl.getTime();
					m_UUID[i] = bl.getId();
				}
			} else {
				m_longValue = new long[m_size];

				for (int i = 0; i < m_size; i++) {
					OvEmbViewerBrowserLine bl = (OvEmbViewerBrowserLine) data
							.elementAt(i);
					m_longValue[i] = getLongElement(bl);
					m_timeField[i] = bl.getTime();
					m_UUID[i] = bl.getId();
				}

			}

			m_index = new int[m_size];

			for (int i = 0; i < m_size; i++) {
				m_index[i] = i;
			}
		}

	} // end QuickSort

	/**
	 * Converts column object to object
	 * 
	 * @param c -
	 *            column index.
	 * @param l -
	 *            <code>OvEmbViewerBrowserLine</code> object.
	 */
	private Object convertColumnToObject(int c, OvEmbViewerBrowserLine l) {
		switch (c) {
		// In server mode the ownership flag is folded into the value: +2000 for owned by other,
		// +1000 for owned by me. For example, severity 5 owned by me is returned as 1005.
		// getSelectedMessageLines strips these offsets again, so raw severities must stay below
		// 1000 for the value to decode.
		case 0: // calculating severity
			int severity = l.getSeverity();

			if (OvEmbParams.SERVER && l.getAssignFlag() != 0) {
				if (l.getAssignFlag() == OvEmbMsgSeverity.SEV_OWNED_BY_OTHER) {
					severity += 2000;
				} else if (l.getAssignFlag() == OvEmbMsgSeverity.SEV_OWNED_BY_ME) {
					severity += 1000;
				}
			}

			return new Integer(severity);

		case 1:
			return l.getFlagsString();

		case 2:
			return l.getDateString();

		case 3:
			return l.getTimeString();

		case 4:
			return l.getNodeName();

		case 5:
			return l.getApplication();

		case 6:
			return l.getGroup();

		case 7:
			return l.getObject();

		case 8:
			return l.getText();

		default:
			return null;
		}
	}

	/** Sort table using quicksort */
	public void sortTableQuick() {
		// A sortColumn of -1 turns sorting off.
		if (sortColumn == -1) {
			return;
		}

		Vector localData = new Vector();

		if (m_dataVector == null || m_dataVector.size() == 0) {
			return;
		}

		// Replaces m_dataVector with a new vector rather than reordering it, so a reference to the
		// old vector taken earlier keeps the old order. The table is not notified here;
		// refreshSortedTable fires the change.
		synchronized (m_dataVectorLCK) {
			QuickSort sorting = new QuickSort(m_dataVector);

			sorting.sort();

			// QuickSort yields ascending order. For sortOrder 1 the indices are read backwards,
			// which also reverses the time and ID tiebreaks; in the example above, descending
			// order gives rows 0, 2, 1.
			if (sortOrder == -1) { // ascending order
				for (int i = 0; i < m_dataVector.size(); i++) {
					localData.addElement(m_dataVector.elementAt(sorting
							.indexAt(i)));
				}
			} else { // descending order
				for (int i = m_dataVector.size() - 1; i >= 0; i--) {
					localData.addElement(m_dataVector.elementAt(sorting
							.indexAt(i)));
				}
			}

			m_dataVector = localData;
		}
	}

	/**
	 * Refresh sorted table.
	 */
	public void refreshSortedTable() {
		fireTableDataChanged();
	}

	/* Error handling: */
	private void displayErr(String key) {
		OvEmbCommErrorDialog.getInstance().displayMessage(this,
				OvEmbResourceBundles.ms_CommMsgBundle.getString(key));
	} // end displayErr method

	private void displayErrString(String key, String detail) {
		OvEmbCommErrorDialog.getInstance().displayMessage(this,
				new StringBuffer(String.valueOf(
						OvEmbResourceBundles.ms_CommMsgBundle.getString(key)))
						.append(detail).toString());
	}

	/**
	 * Substracts the deleted items from the original table
	 * 
	 * @param dataVector
	 *            original table
	 * @param newDataVector
	 *            table with changed messages
	 * @return vector with IDs of deleted messages
	 */
	private Vector diffIDs(Vector dataVector, Vector newDataVector) {
		// Returns the IDs of old lines with no counterpart in newDataVector. removeElement drops
		// one occurrence per call, so an ID held twice in the old vector survives once. Example:
		// old {a,b,c} and new {b} give {a,c}.
		Vector ids = new Vector(dataVector.size()); // setup vector to eliminate
													// performance issues when
													// adding elements...
		for (Enumeration e = dataVector.elements(); e.hasMoreElements();) {
			ids.addElement(((OvEmbViewerBrowserLine) e.nextElement()).getId()); // dataVector
																				// contains
																				// all
																				// old
																				// m.
		}
		for (Enumeration e = newDataVector.elements(); e.hasMoreElements();) {
			ids.removeElement(((OvEmbViewerBrowserLine) e.nextElement()).getId()); // newDataVector
																				   // contains
																				   // all
																				   // new/changed
																				   // m.
		}
		return ids;

	}

	/**
	 * get list of IDs from list of OvEmbViewerBrowserLine
	 * @param deletedVector
	 * @return vector with IDs of the messages
	 */
	private Vector deletedIDs(Vector deletedVector) {
		Vector ids = new Vector(deletedVector.size()); // setup vector to
			 										   //eliminate performance issues when adding elements...
		for (Enumeration e = deletedVector.elements(); e.hasMoreElements();) {
			ids.addElement(((OvEmbViewerBrowserLine) e.nextElement()).getId());
		}
		return ids;

	}
} // end OvEmbMsgViewerTableModel class
