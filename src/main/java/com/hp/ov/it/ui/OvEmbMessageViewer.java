/*
 * A message browser panel: it holds the node, the browser type, the optional filter request and
 * the BID the host assigned, and leaves the table and most comm work to OvEmbMsgViewerTable and
 * its model. init registers the model with the refresh thread and close removes it. activate and
 * deactivate switch the menu contexts and the limited mode of the main menu and tool bar. Delete,
 * unack and escalate pass the selected rows to the model, then refresh this browser and ask the
 * refresh thread to refresh.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbBid;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbFilterRqst;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import java.awt.BorderLayout;
import java.io.IOException;
import java.util.Vector;

/**
 *  A message browser: the table of the active (or history) messages of a
 *  node, optionally filtered. The browser ID (BID) on the host lives here.
 */
public class OvEmbMessageViewer extends OvEmbViewer
{
	public static final int ACTIVE_BROWSER = 0;
	public static final int HISTORY_BROWSER = 1;

	protected OvEmbMsgViewLawyer m_lawyer;
	protected OvEmbNode m_node;
	protected OvEmbMsgViewerTable m_table;
	private OvEmbFilterRqst m_filter;
	private int m_browType;
	/**
	 * Stays -1 until the host answers a filter request with a BID.
	 */
	private int m_BID = -1;
	/**
	 * setMode switches the model and, with it, the main menu and tool bar.
	 */
	private int m_mode = LIMITED_MODE;

	public OvEmbMessageViewer(OvEmbMsgViewLawyer lawyer, OvEmbNode node, int browType)
	{
		m_lawyer = lawyer;
		m_node = node;
		m_browType = browType;
		init();
	}

	public OvEmbMessageViewer(OvEmbMsgViewLawyer lawyer, OvEmbNode node, OvEmbFilterRqst filter)
	{
		m_lawyer = lawyer;
		m_node = node;
		m_browType = filter.getBrowType();
		m_filter = filter;
		// Runs before init, so m_table is still null here; sendFilter uses only the node, and on
		// failure shows the error and leaves the BID at -1.
		sendFilter(filter);
		init();
	}

	private void init()
	{
		setLayout(new BorderLayout());
		m_table = new OvEmbMsgViewerTable(this);
		add("Center", new JScrollPane(m_table));
		// The model gets the periodic refreshes until close removes it.
		OvEmbRefreshThread.getInstance().addRefreshListener(m_table.m_tableModel);
	}

	/** Sends the filter for this browser; the host answers its BID. */
	public boolean sendFilter(OvEmbFilterRqst filter)
	{
		try
		{
			// Each request uses a new comm link; m_filter and the BID change only after the host
			// answered, so a failed send keeps the old ones.
			OvEmbBid bid = m_node.createCommLink().sendFilterRqst(filter);
			m_filter = filter;
			setBID(bid.getBID());
			return true;
		}
		catch (OvEmbCommException ex)
		{
			displayErr(ex);
		}
		catch (IOException ex)
		{
			displayErr(ex);
		}
		catch (OvEmbNode.CommLinkCreationException ex)
		{
			displayErr(ex);
		}
		return false;
	}

	private void displayErr(Exception ex)
	{
		OvEmbCommErrorDialog.getInstance().displayMessage(this,
		        OvEmbResourceBundles.ms_CommMsgBundle.getString("TBLREFRESH_ERR"), ex);
	}

	public OvEmbNode getNode()
	{
		return m_node;
	}

	public int getBID()
	{
		return m_BID;
	}

	public void setBID(int BID)
	{
		m_BID = BID;
	}

	public int getBrowType()
	{
		return m_browType;
	}

	public void setBrowType(int browType)
	{
		m_browType = browType;
	}

	public OvEmbFilterRqst getFilter()
	{
		return m_filter;
	}

	/** The filter's quick type: 0 when unfiltered. */
	public int getQuick()
	{
		return m_filter == null ? 0 : m_filter.getBrowserCard().getQuick();
	}

	/**
	 *  Removes the filter. Returns true when the browser is to be closed
	 *  (another unfiltered browser is open), else it becomes unfiltered.
	 */
	public boolean removeFilter()
	{
		if (m_filter == null)
		{
			return false;
		}
		// Only one unfiltered active browser is kept: if another exists, true tells the caller to
		// close this one instead.
		if (m_browType == ACTIVE_BROWSER && m_lawyer.existAnotherPureActiveBrowser(this))
		{
			return true;
		}
		// Refreshing is paused while the filter is cleared and the model requests BID 0, then
		// resumed, so the refresh thread does not run in between.
		m_table.m_tableModel.setStillNeedRefresh(false);
		m_filter = null;
		m_table.m_tableModel.sendBidRqst(0);
		m_table.m_tableModel.setStillNeedRefresh(true);
		if (isActive())
		{
			OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.FILTERING_FILTER);
		}
		OvEmbClientArea.getInstance().setTitle(this, OvEmbViewLawyer.getMsg(m_browType == HISTORY_BROWSER
		        ? "MV_TITLE_HISTORY" : "MV_TITLE_ACTIVE"));
		return false;
	}

	public void setUpdateAllMode()
	{
		m_table.m_tableModel.setUpdateAllMode(true);
	}

	public void forceRefresh()
	{
		m_table.m_tableModel.refreshTable();
	}

	public void setStillNeedRefresh(boolean refresh)
	{
		m_table.m_tableModel.setStillNeedRefresh(refresh);
	}

	public int getMode()
	{
		return m_mode;
	}

	public void setMode(int mode)
	{
		m_mode = mode;
		// Any mode other than FULL_MODE puts the model in limited mode.
		if (mode == FULL_MODE)
		{
			m_table.m_tableModel.setFullMode();
		}
		else
		{
			m_table.m_tableModel.setLimitedMode();
		}
		// The main menu and tool bar follow this viewer's mode, even when it is not the top
		// viewer.
		OvEmbMainMenu.getInstance().setLimitedMode(mode == LIMITED_MODE);
		OvEmbToolBar.getInstance().setLimitedMode(mode == LIMITED_MODE);
	}

	public void activate()
	{
		setActive(true);
		m_lawyer.setTopViewer(this);
		OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
		if (m_filter != null)
		{
			OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.FILTERING_FILTER);
		}
		OvEmbMainMenu.getInstance().setLimitedMode(m_mode == LIMITED_MODE);
		OvEmbToolBar.getInstance().setLimitedMode(m_mode == LIMITED_MODE);
		m_table.activateSelectionContexts();
		m_table.m_tableModel.activate();
	}

	public void deactivate()
	{
		// An inactive viewer returns at once, so its contexts are not deactivated twice.
		if (!isActive())
		{
			return;
		}
		setActive(false);
		m_table.deactivateSelectionContexts();
		OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
		if (m_filter != null)
		{
			OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.FILTERING_FILTER);
		}
		m_table.m_tableModel.deactivate();
	}

	public void close()
	{
		// Deactivates first, so the contexts are dropped before the lawyer forgets the viewer.
		deactivate();
		OvEmbRefreshThread.getInstance().removeRefreshListener(m_table.m_tableModel);
		m_lawyer.close(this);
		m_table.closeAllDialogs();
	}

	// ---------------------------------------------------------------------
	// actions on the selected messages; the model does the comm work (and
	// refreshes after own, disown and the operator action)

	public void deleteMessages()
	{
		m_table.m_tableModel.deleteSelectedMessages(m_table.getSelectedRows());
		refreshAfterChange();
	}

	public void unackMessages()
	{
		m_table.m_tableModel.unackSelectedMessages(m_table.getSelectedRows());
		refreshAfterChange();
	}

	public void escalateMessages()
	{
		m_table.m_tableModel.escalateSelectedMessages(m_table.getSelectedRows());
		refreshAfterChange();
	}

	public void ownMessages()
	{
		m_table.m_tableModel.ownSelectedMessages(m_table.getSelectedRows());
	}

	public void disownMessages()
	{
		m_table.m_tableModel.disownSelectedMessages(m_table.getSelectedRows());
	}

	public void performAction()
	{
		m_table.m_tableModel.performOpActionOnSelectedMessages(m_table.getSelectedRows());
	}

	/**
	 *  Acknowledges (deletes on an agent) all messages of the browser, after a
	 *  confirmation; it shows the change at once, then the lawyer reloads every
	 *  browser in full (a changes-only refresh of the others would undo that).
	 */
	public void deleteAllMessages()
	{
		// On a server the wording is acknowledge, elsewhere delete; the question ends with the
		// node's label.
		String key = OvEmbParams.SERVER ? "ACKNOWLEDGE_ALL_CONFIRM" : "DELETE_ALL_CONFIRM";
		int answer = JOptionPane.showConfirmDialog(this, OvEmbViewLawyer.getMsg(key) + m_node.getLabel(),
		        OvEmbResourceBundles.ms_MenuBundle.getString(OvEmbParams.SERVER
		        ? "MENU_ACKNOWLEDGE_ALL" : "MENU_DELETE_ALL"), JOptionPane.YES_NO_OPTION);
		if (answer != JOptionPane.YES_OPTION)
		{
			return;
		}
		try
		{
			// The table's open message dialogs are closed before all messages are removed on the
			// host.
			m_table.closeAllDialogs();
			m_node.createCommLink().deleteAllMessages(m_browType, OvEmbParams.getSubproduct());
			forceRefresh();
		}
		catch (OvEmbCommException ex)
		{
			displayErr(ex);
		}
		catch (IOException ex)
		{
			displayErr(ex);
		}
		catch (OvEmbNode.CommLinkCreationException ex)
		{
			displayErr(ex);
		}
	}

	/* This browser shows the change at once, the others at their next refresh. */
	void refreshAfterChange()
	{
		forceRefresh();
		OvEmbRefreshThread.refresh();
	}

	public void getSelectedMessages(Vector v)
	{
		m_table.m_tableModel.getSelectedMessages(v, m_table.getSelectedRows());
	}

	public void getSelectedMessageNodes(Vector v)
	{
		m_table.m_tableModel.getSelectedMessageNodes(v, m_table.getSelectedRows());
	}

	public void getSelectedMessageLines(Vector v)
	{
		m_table.m_tableModel.getSelectedMessageLines(v, m_table.getSelectedRows());
	}

	/** The one selected message, or null. */
	public OvEmbViewerBrowserLine getSelectedMessage()
	{
		int[] rows = m_table.getSelectedRows();
		// Null for no selection or several rows; three selected rows give null.
		return rows.length == 1 ? m_table.m_tableModel.getSelectedMessage(rows[0]) : null;
	}

	public OvEmbMsgViewerTable getTable()
	{
		return m_table;
	}

	// ---------------------------------------------------------------------
	// views of one message

	public void showProperties()
	{
		OvEmbMsgPropDialog.open(this, OvEmbMsgPropDialog.PROPERTIES);
	}

	public void showInstructions()
	{
		OvEmbMsgPropDialog.open(this, OvEmbMsgPropDialog.INSTRUCTIONS);
	}

	public void showAnnotations()
	{
		OvEmbMsgPropDialog.open(this, OvEmbMsgPropDialog.ANNOTATIONS);
	}
}
