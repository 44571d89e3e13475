/*
 * The table shows a message browser's lines and remembers the selected messages by id, so that
 * after each model change the same messages are selected again wherever they now sit. Each settled
 * selection change recomputes those ids and, while the viewer is active, swaps the contexts
 * registered with the context mediator; the popup items are bound to those contexts, so the
 * selection decides which items apply. A table of open dialogs per message id lets callers close
 * them quietly or with a deletion notice, disposing them on the event thread. Cells are coloured
 * from the row's severity column, which packs ownership into the thousands and severity below.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  The table of a message browser. It keeps the selection over refreshes,
 *  sets the message contexts of its selection and holds the dialogs that
 *  are open on its messages.
 */
public class OvEmbMsgViewerTable extends JTable implements ListSelectionListener
{
	OvEmbMsgViewerTableModel m_tableModel;
	/** Column last sorted on (OvEmbMsgViewerTableClosure) */
	int lastColumn = -1;

	private OvEmbMessageViewer m_viewer;
	/**
	 * Ids of the selected messages as of the last selectionChanged; empty before the first
	 * selection, and an entry is null where a selected row had no line.
	 */
	private String[] m_selectedIds = new String[0];
	/**
	 * True only while tableChanged rebuilds the selection, so valueChanged does not recompute the
	 * ids from a selection that is half restored.
	 */
	private boolean m_restoring = false;
	/**
	 * Exactly the contexts the last activateSelectionContexts activated, kept so
	 * deactivateSelectionContexts can undo those and no others.
	 */
	private Vector m_activeContexts = new Vector();
	/**
	 * Maps a message id to a Vector of the Windows open on that message.
	 */
	private Hashtable m_dialogs = new Hashtable();

	public OvEmbMsgViewerTable(OvEmbMessageViewer viewer)
	{
		m_viewer = viewer;
		// The viewer and the model are set before setModel, because the tableChanged that setModel
		// triggers already restores the selection and calls selectionChanged, which uses both.
		m_tableModel = new OvEmbMsgViewerTableModel(this);
		setModel(m_tableModel);
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		setShowGrid(false);
		setDefaultRenderer(Object.class, new LineRenderer());
		// Integer cells would otherwise get JTable's number renderer; sharing the one LineRenderer
		// colours them like every other cell.
		setDefaultRenderer(Integer.class, getDefaultRenderer(Object.class));
		getSelectionModel().addListSelectionListener(this);
		getTableHeader().addMouseListener(new OvEmbMsgViewerTableClosure(this, this));
		addMouseListener(new OvEmbPopupHandler(this, buildPopup()));
		// Columns 0, 1 and 8 are sized by index, so the model must have at least nine columns or
		// getColumn throws.
		getColumnModel().getColumn(0).setPreferredWidth(70);
		getColumnModel().getColumn(1).setPreferredWidth(60);
		getColumnModel().getColumn(8).setPreferredWidth(300);
	}

	public OvEmbMessageViewer getViewer()
	{
		return m_viewer;
	}

	public int getBID()
	{
		return m_viewer.getBID();
	}

	public void setBID(int BID)
	{
		m_viewer.setBID(BID);
	}

	public int getBrowType()
	{
		return m_viewer.getBrowType();
	}

	public void setBrowType(int browType)
	{
		m_viewer.setBrowType(browType);
	}

	/** Every refresh changes the whole table: the selected messages stay selected. */
	public void tableChanged(final TableModelEvent e)
	{
		// JTable's own constructor calls tableChanged before this class's fields are set, so the
		// model is still null then and only the plain handling runs.
		if (m_tableModel == null)
		{
			super.tableChanged(e);
			return;
		}
		// A change reported off the event thread is replayed there later; header-row events, such
		// as the one setModel fires, are handled at once.
		if (!SwingUtilities.isEventDispatchThread() && e.getFirstRow() != TableModelEvent.HEADER_ROW)
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					tableChanged(e);
				}
			});
			return;
		}
		// m_restoring is raised before super.tableChanged because clearing the selection there
		// fires valueChanged, which would otherwise overwrite m_selectedIds with an empty list.
		String[] ids = m_selectedIds;
		m_restoring = true;
		try
		{
			super.tableChanged(e);
			// Each saved id is looked up in the new rows and rows below zero are skipped: ids {a,
			// b} giving rows {4, -1} leave only row 4 selected.
			int[] rows = m_tableModel.getMessageLocations(ids);
			for (int i = 0; rows != null && i < rows.length; i++)
			{
				if (rows[i] >= 0)
				{
					addRowSelectionInterval(rows[i], rows[i]);
				}
			}
		}
		finally
		{
			m_restoring = false;
		}
		// Runs once after the flag drops, so the ids are taken from what was actually restored and
		// messages that vanished fall out of m_selectedIds.
		selectionChanged();
	}

	public void valueChanged(ListSelectionEvent e)
	{
		super.valueChanged(e);
		// Adjusting events of a drag and events raised during a restore are ignored, so a drag
		// over five rows updates the contexts once, on release.
		if (!m_restoring && !e.getValueIsAdjusting())
		{
			selectionChanged();
		}
	}

	private void selectionChanged()
	{
		OvEmbViewerBrowserLine[] lines = m_tableModel.getSelectedMessages(getSelectedRows());
		String[] ids = new String[lines.length];
		for (int i = 0; i < lines.length; i++)
		{
			// A null line keeps its place as a null id in the saved array.
			ids[i] = lines[i] == null ? null : lines[i].getId();
		}
		m_selectedIds = ids;
		if (m_viewer.isActive())
		{
			// The old selection's contexts go before the new ones are added; an inactive viewer
			// keeps its ids but leaves the contexts as they are.
			deactivateSelectionContexts();
			activateSelectionContexts();
		}
	}

	/** Activates the contexts of the selected messages. */
	void activateSelectionContexts()
	{
		OvEmbViewerBrowserLine[] lines = m_tableModel.getSelectedMessages(getSelectedRows());
		Vector contexts = new Vector();
		boolean active = getBrowType() == OvEmbMessageViewer.ACTIVE_BROWSER;
		// One line adds the single-selection pair, more than one the multiple pair, and none adds
		// neither, so an empty selection activates no contexts.
		if (lines.length == 1)
		{
			contexts.addElement(OvEmbContextDict.SINGLE_MSG_SELECTED);
			contexts.addElement(active ? OvEmbContextDict.ACTIVE_SINGLE_MSG_SELECTED
			        : OvEmbContextDict.HISTORY_SINGLE_MSG_SELECTED);
		}
		else if (lines.length > 1)
		{
			contexts.addElement(OvEmbContextDict.MULTIPLE_MSGS_SELECTED);
			contexts.addElement(active ? OvEmbContextDict.ACTIVE_MULTIPLE_MSGS_SELECTED
			        : OvEmbContextDict.HISTORY_MULTIPLE_MSGS_SELECTED);
		}
		for (int i = 0; i < lines.length; i++)
		{
			OvEmbViewerBrowserLine l = lines[i];
			if (l == null)
			{
				continue;
			}
			// Op action and own/disown/escalate are added once if any selected line qualifies;
			// instructions and annotations only for a single selection, where addElement cannot
			// add twice.
			if (l.hasOpAction())
			{
				addOnce(contexts, OvEmbContextDict.MSG_HAS_OPACTION);
			}
			if (lines.length == 1 && l.hasInstructions())
			{
				contexts.addElement(OvEmbContextDict.MSG_HAS_INSTRUCTIONS);
			}
			if (lines.length == 1 && l.hasAnnotations())
			{
				contexts.addElement(OvEmbContextDict.MSG_HAS_ANNOTATIONS);
			}
			if (OvEmbParams.SERVER && active)
			{
				// With two selected lines, one with assign flag 0 and one with another flag, both
				// MSG_HAS_OWN and MSG_HAS_DISOWN become active.
				addOnce(contexts, l.getAssignFlag() == 0 ? OvEmbContextDict.MSG_HAS_OWN
				        : OvEmbContextDict.MSG_HAS_DISOWN);
				if (OvEmbSocketCommLink.m_EscalateServer && !l.hasBeenEscalated())
				{
					addOnce(contexts, OvEmbContextDict.MSG_HAS_ESCALATE);
				}
			}
		}
		for (Enumeration e = contexts.elements(); e.hasMoreElements();)
		{
			OvEmbContextMediator.getInstance().activateContext((OvEmbContext) e.nextElement());
		}
		m_activeContexts = contexts;
	}

	/** Deactivates what activateSelectionContexts activated. */
	void deactivateSelectionContexts()
	{
		for (Enumeration e = m_activeContexts.elements(); e.hasMoreElements();)
		{
			OvEmbContextMediator.getInstance().deactivateContext((OvEmbContext) e.nextElement());
		}
		// A fresh empty Vector means a second call in a row deactivates nothing.
		m_activeContexts = new Vector();
	}

	private static void addOnce(Vector v, Object o)
	{
		// Vector.contains compares with equals, so an equal context is never added twice.
		if (!v.contains(o))
		{
			v.addElement(o);
		}
	}

	// ---------------------------------------------------------------------
	// dialogs open on messages of this table

	/** Registers a dialog that shows the message with the given id. */
	public void addDialog(String msgId, Window dialog)
	{
		// Several dialogs per message are allowed; the same window registered twice is held twice.
		Vector v = (Vector) m_dialogs.get(msgId);
		if (v == null)
		{
			m_dialogs.put(msgId, v = new Vector());
		}
		v.addElement(dialog);
	}

	/** Forgets a dialog that was closed. */
	public void removeDialog(String msgId, Window dialog)
	{
		Vector v = (Vector) m_dialogs.get(msgId);
		// removeElement drops one occurrence; the id itself is removed once its list is empty, so
		// m_dialogs holds only ids with dialogs.
		if (v != null && v.removeElement(dialog) && v.isEmpty())
		{
			m_dialogs.remove(msgId);
		}
	}

	/** The console itself acts on the message: its dialogs close quietly. */
	public void closeDialogs(String msgId)
	{
		// The entry is removed at once on the calling thread so later calls find nothing, while
		// disposal waits for the event thread.
		final Vector v = (Vector) m_dialogs.remove(msgId);
		if (v != null)
		{
			// on the event thread: this runs on refresh and worker threads too
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					for (int i = 0; i < v.size(); i++)
					{
						((Window) v.elementAt(i)).dispose();
					}
				}
			});
		}
	}

	/** The host deleted the message: its dialogs close with a notice. */
	public void notifyDialogsOfDelete(String msgId)
	{
		// Whether any dialog is on screen is read before closeDialogs removes the entry; the
		// notice appears only if one was showing.
		Vector v = (Vector) m_dialogs.get(msgId);
		boolean open = false;
		for (int i = 0; v != null && i < v.size(); i++)
		{
			open |= ((Window) v.elementAt(i)).isShowing();
		}
		closeDialogs(msgId);
		if (open)
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JOptionPane.showMessageDialog(OvEmbMsgViewerTable.this,
					        OvEmbResourceBundles.ms_MsgPropBundle.getString("AGENT_DELETE_MSG"));
				}
			});
		}
	}

	void closeAllDialogs()
	{
		// The ids are copied first because closeDialogs removes entries from m_dialogs during the
		// loop.
		Vector ids = new Vector(m_dialogs.keySet());
		for (int i = 0; i < ids.size(); i++)
		{
			closeDialogs((String) ids.elementAt(i));
		}
	}

	// ---------------------------------------------------------------------

	private JPopupMenu buildPopup()
	{
		JPopupMenu popup = new JPopupMenu();
		try
		{
			boolean server = OvEmbParams.SERVER;
			// In server mode the delete action carries the acknowledge label; either way it
			// belongs to the active browser's selection contexts.
			addItem(popup, server ? "MP_ACKNOWLEDGE" : "MP_DELETE", OvEmbMenuActions.MsgDeleteAction.getInstance(),
			        new OvEmbContext[] { OvEmbContextDict.ACTIVE_SINGLE_MSG_SELECTED, OvEmbContextDict.ACTIVE_MULTIPLE_MSGS_SELECTED });
			if (server)
			{
				addItem(popup, "MP_UNACKNOWLEDGE", OvEmbMenuActions.MsgUnackAction.getInstance(),
				        new OvEmbContext[] { OvEmbContextDict.HISTORY_SINGLE_MSG_SELECTED, OvEmbContextDict.HISTORY_MULTIPLE_MSGS_SELECTED });
			}
			addItem(popup, "MP_PERFORM_ACTION", OvEmbMenuActions.MsgPerformAction.getInstance(),
			        new OvEmbContext[] { OvEmbContextDict.MSG_HAS_OPACTION });
			popup.addSeparator();
			if (server)
			{
				addItem(popup, "MP_OWN", OvEmbMenuActions.MsgOwnAction.getInstance(),
				        new OvEmbContext[] { OvEmbContextDict.MSG_HAS_OWN });
				addItem(popup, "MP_DISOWN", OvEmbMenuActions.MsgDisownAction.getInstance(),
				        new OvEmbContext[] { OvEmbContextDict.MSG_HAS_DISOWN });
				addItem(popup, "MP_ESCALATE", OvEmbMenuActions.MsgEscalateAction.getInstance(),
				        new OvEmbContext[] { OvEmbContextDict.MSG_HAS_ESCALATE });
				addItem(popup, "MP_SELECT_ACTION", OvEmbMenuActions.SelectNodeAction.getInstance(),
				        new OvEmbContext[] { OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbContextDict.MULTIPLE_MSGS_SELECTED });
				popup.addSeparator();
			}
			addItem(popup, "MP_INSTRUCTIONS", OvEmbMenuActions.MsgInstructionsAction.getInstance(),
			        new OvEmbContext[] { OvEmbContextDict.MSG_HAS_INSTRUCTIONS });
			addItem(popup, "MP_ANNOTATIONS", OvEmbMenuActions.MsgAnnotationsAction.getInstance(),
			        new OvEmbContext[] { OvEmbContextDict.MSG_HAS_ANNOTATIONS });
			addItem(popup, "MP_PROPERTIES", OvEmbMenuActions.MsgPropertiesAction.getInstance(),
			        new OvEmbContext[] { OvEmbContextDict.SINGLE_MSG_SELECTED });
		}
		catch (OvEmbContextAttributes.ContextDefined ex)
		{
			// A ContextDefined from any item is logged and the popup is returned with the items
			// added before it.
			OvEmbLogger.logError(this, ex);
		}
		return popup;
	}

	private static void addItem(JPopupMenu popup, String key, java.awt.event.ActionListener action,
	                            OvEmbContext[] contexts) throws OvEmbContextAttributes.ContextDefined
	{
		OvEmbContextualJMenuItem item = new OvEmbContextualJMenuItem(OvEmbViewLawyer.getMsg(key));
		// The mnemonic is the first character of the message under the key with "_MN" appended.
		item.setMnemonic(OvEmbViewLawyer.getMsg(key + "_MN").charAt(0));
		for (int i = 0; i < contexts.length; i++)
		{
			// The item is tied to each listed context with the same action.
			item.getContextAttributes().addContext(contexts[i], action);
		}
		popup.add(item);
	}

	/** Severity cell in the severity colours; owned messages in the owned colours. */
	private class LineRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		                                               boolean hasFocus, int row, int column)
		{
			// The severity is read from column 0 of the row whatever cell is drawn, so all cells
			// of a row share it: 2003 gives owned 2 and severity 3, and null gives 0.
			Object sevValue = m_tableModel.getValueAt(row, 0);
			int sev = sevValue == null ? 0 : ((Integer) sevValue).intValue();
			int owned = sev / 1000;
			byte severity = (byte) (sev % 1000);
			Object shown = value;
			if (column == 0 && value != null)
			{
				int label = OvEmbParams.getSeverityLabel();
				// With the icon-only label the severity cell shows no text.
				shown = label == OvEmbParams.SEV_LABEL_ICON ? "" : OvEmbMsgSeverity.getString(severity);
			}
			JLabel c = (JLabel) super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
			// Other columns get a null icon explicitly, as the one label is reused for every cell
			// and would keep the last icon.
			c.setIcon(column == 0 && OvEmbParams.getSeverityLabel() != OvEmbParams.SEV_LABEL_TEXT
			        ? OvEmbMsgSeverity.getImageIcon(severity) : null);
			// Selected cells keep the selection colours set by super; unselected cells always get
			// colours set here, since the reused label would keep the last ones.
			if (!isSelected)
			{
				Color bg = table.getBackground();
				Color fg = table.getForeground();
				if (column == 0)
				{
					bg = OvEmbMsgSeverity.getBgColor(severity);
					fg = OvEmbMsgSeverity.getFgColor(severity);
				}
				else if (owned == OvEmbMsgSeverity.SEV_OWNED_BY_ME)
				{
					bg = OvEmbMsgSeverity.getBgColorOwnedByMe();
					fg = OvEmbMsgSeverity.getFgColorOwnedByMe();
				}
				else if (owned == OvEmbMsgSeverity.SEV_OWNED_BY_OTHER)
				{
					bg = OvEmbMsgSeverity.getBgColorOwnedByOther();
					fg = OvEmbMsgSeverity.getFgColorOwnedByOther();
				}
				c.setBackground(bg);
				c.setForeground(fg);
			}
			return c;
		}
	}
}
