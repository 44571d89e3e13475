/*
 * Shows the details of one message fetched from its node; open takes the viewer's single selected
 * message and builds one of three views. The constructor fetches details, instructions and
 * annotations over new comm links and adds a tab for each. On the first failure it reports the
 * error key of the failing step, disposes the dialog and throws OvEmbMsgPropException, which open
 * swallows. While open, the dialog is registered with the viewer's table under the message id and
 * removed in dispose. The buttons, handled by command key in actionPerformed, acknowledge or
 * delete the message, run the operator action and edit annotations.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbAnnotation;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbDateTime;
import com.hp.ov.it.comm.OvEmbMessageDetails;
import com.hp.ov.it.comm.OvEmbMessageDetailsExt;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *  The properties of one message: general, message text, original text,
 *  actions, instructions, annotations and (server) escalation. Shown also
 *  with only the instructions or only the annotations of the message.
 */
public class OvEmbMsgPropDialog extends OvEmbDialog implements ActionListener
{
	public static final int PROPERTIES = 0;
	public static final int INSTRUCTIONS = 1;
	public static final int ANNOTATIONS = 2;

	/* actions of setAnno */
	private static final int ANNO_ADD = 0;
	private static final int ANNO_MODIFY = 1;
	private static final int ANNO_DELETE = 2;

	private OvEmbMessageViewer m_viewer;
	private OvEmbViewerBrowserLine m_line;
	private DefaultTableModel m_actions;
	private DefaultTableModel m_annos;
	private JTable m_annoTable;
	/**
	 * Kept in table row order, so a selected row index picks its OvEmbAnnotation.
	 */
	private Vector m_annotations = new Vector();

	/** Opens the view on the selected message of the viewer. */
	public static void open(OvEmbMessageViewer viewer, int what)
	{
		OvEmbViewerBrowserLine line = viewer.getSelectedMessage();
		// Nothing opens unless exactly one message is selected.
		if (line == null)
		{
			return;
		}
		try
		{
			new OvEmbMsgPropDialog(viewer, line, what).setVisible(true);
		}
		catch (OvEmbMsgPropException ex)
		{
			// the error has been shown
		}
	}

	public OvEmbMsgPropDialog(OvEmbMessageViewer viewer, OvEmbViewerBrowserLine line, int what)
	        throws OvEmbMsgPropException
	{
		super(getMsg(what == PROPERTIES ? "MSG_PROP_TITLE"
		        : what == INSTRUCTIONS ? "MSG_PROP_INS_TITLE" : "MSG_PROP_ANN_TITLE"), false, null);
		m_viewer = viewer;
		m_line = line;
		// The key names the step in progress and moves on before each fetch, so the catch reports
		// the step that failed; a failed instruction fetch reports INSTRS_HOSED.
		String key = "DETAILS_HOSED";
		try
		{
			OvEmbMessageDetails d = null;
			if (what == PROPERTIES)
			{
				d = details();
				addTab(getMsg("GEN_TAB"), general(d));
				addTab(getMsg("MSG_TAB"), text(d.getText()));
				addTab(getMsg("ORG_TAB"), text(d.getOrgMsgText()));
				addTab(getMsg("ACN_TAB"), actions(d));
			}
			key = "INSTRS_HOSED";
			// && binds tighter than ||: instructions show in the instructions view, or in the
			// properties view when the message has instructions.
			if (what == INSTRUCTIONS || what == PROPERTIES && line.hasInstructions())
			{
				JPanel p = new JPanel(new BorderLayout());
				p.add("North", new JLabel(ResourceBundle.getBundle(
				        "com.hp.ov.it.ui.resources.bundles.OvEmbInstBundle").getString("INSTRUCT_QUERY")));
				p.add("Center", text(viewer.getNode().createCommLink().getInstructions(line.getInstructionType(),
				        line.getInstruction(), line.getSubproduct()).getInstruction()));
				addTab(getMsg("INS_TAB"), p);
			}
			key = "ANNOS_HOSED";
			// The annotations tab shows in the properties and annotations views, not in the
			// instructions view.
			if (what != INSTRUCTIONS)
			{
				addTab(getMsg("ANN_TAB"), annotations());
				loadAnnotations();
			}
			// d is null outside the properties view, so the escalation tab shows only there and
			// only for extended details.
			if (d instanceof OvEmbMessageDetailsExt)
			{
				OvEmbMessageDetailsExt ext = (OvEmbMessageDetailsExt) d;
				JPanel grid = new JPanel(new GridLayout(0, 2));
				row(grid, "ESCALATE_TO", ext.getEscalNode());
				row(grid, "ESCALATE_BY", ext.getEscalOpName());
				row(grid, "ESCALATE_AT", time(ext.getEscalTime()));
				addTab(getMsg("ESC_TAB"), top(grid));
			}
		}
		catch (Exception ex)
		{
			report(key, ex);
			// The dialog was never registered with the table, as addDialog runs last.
			dispose();
			throw new OvEmbMsgPropException();
		}
		ActionListener close = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		// Both dialog buttons only close it.
		setButtonActionListener(0, close);
		setButtonActionListener(1, close);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLocationRelativeTo(viewer);
		// Registered only after every fetch succeeded; dispose removes it again.
		viewer.getTable().addDialog(line.getId(), this);
	}

	/** The table forgets the dialog when it is closed. */
	public void dispose()
	{
		super.dispose();
		// Runs on every close, since the close operation also disposes.
		m_viewer.getTable().removeDialog(m_line.getId(), this);
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_MsgPropBundle.getString(key);
	}

	private void report(String key, Exception ex)
	{
		// On a server the bundle key gets the _OBELIX suffix.
		OvEmbCommErrorDialog.getInstance().displayMessage(this, OvEmbResourceBundles.ms_CommMsgBundle.getString(
		        OvEmbParams.SERVER ? key + "_OBELIX" : key), ex);
	}

	private OvEmbMessageDetails details() throws Exception
	{
		OvEmbCommLink link = m_viewer.getNode().createCommLink();
		return OvEmbParams.SERVER ? link.getMessageDetailsExt(m_line.getId(), m_viewer.getBrowType())
		        : link.getMessageDetails(m_line.getId(), m_viewer.getBrowType());
	}

	private JPanel general(OvEmbMessageDetails d)
	{
		JPanel grid = new JPanel(new GridLayout(0, 2));
		row(grid, "SEVERITY", OvEmbMsgSeverity.getString(d.getSev()));
		row(grid, "GNODE", d.getNodeName());
		row(grid, "GAPP", d.getAppl());
		row(grid, "GMG", d.getGroup());
		row(grid, "GOBJ", d.getObject());
		row(grid, "GMSN", d.getId());
		row(grid, "GMST", d.getMsgType());
		row(grid, "GSOU", d.getMsgSource());
		// Extended details give the annotation count; otherwise the browser line only tells yes or
		// no.
		row(grid, "GANN", d instanceof OvEmbMessageDetailsExt
		        ? String.valueOf(((OvEmbMessageDetailsExt) d).getNumberOfAnnotations())
		        : getMsg(m_line.hasAnnotations() ? "YES" : "NO"));
		// Lists the flags that are set, separated by spaces; unmatched with notification gives the
		// UNMATCHED and NOTIFICATION texts, and no flag gives an empty value.
		String att = (d.getUnmatched() ? getMsg("UNMATCHED") + " " : "")
		        + (d.getTroubleTicket() ? getMsg("TT") + " " : "")
		        + (d.getDoNotification() ? getMsg("NOTIFICATION") : "");
		row(grid, "GATT", att);
		row(grid, "GTIM", time(d.getTimeCreated()));
		row(grid, "GTREC", time(d.getTimeReceived()));
		if (d instanceof OvEmbMessageDetailsExt)
		{
			row(grid, "GOWN_NAME", ((OvEmbMessageDetailsExt) d).getOwnOpName());
			row(grid, "GOWN_TIME", time(((OvEmbMessageDetailsExt) d).getOwnTime()));
		}
		if (m_viewer.getBrowType() == OvEmbMessageViewer.HISTORY_BROWSER)
		{
			row(grid, "GACK_NAME", d.getOperAcknowledged());
			row(grid, "GACK_TIME", time(d.getTimeAcknowledged()));
		}
		JPanel p = top(grid);
		// Only an active browser gets the button; its command is its bundle key, acknowledge on a
		// server and delete elsewhere.
		if (m_viewer.getBrowType() == OvEmbMessageViewer.ACTIVE_BROWSER)
		{
			JPanel buttons = new JPanel();
			buttons.add(button(OvEmbParams.SERVER ? "ACK_BTN" : "DEL_BTN"));
			p.add("South", buttons);
		}
		return p;
	}

	private JPanel actions(OvEmbMessageDetails d)
	{
		m_actions = new DefaultTableModel(new Object[] { getMsg("TYP"), getMsg("STAT"), getMsg("NODE"),
		        getMsg("CMD"), getMsg("ANNO"), getMsg("ACKN") }, 0);
		fillActions(d);
		JPanel p = new JPanel(new BorderLayout());
		p.add("Center", new JScrollPane(table(m_actions)));
		JButton perform = button("PERF_ACTN");
		perform.setToolTipText(getMsg("PERF_ACTN_TIP"));
		perform.setEnabled(m_line.hasOpAction());
		JPanel buttons = new JPanel();
		buttons.add(perform);
		p.add("South", buttons);
		return p;
	}

	private void fillActions(OvEmbMessageDetails d)
	{
		// Cleared first because it is refilled after the operator action; the table always ends
		// with two rows, automatic then operator initiated.
		m_actions.setRowCount(0);
		m_actions.addRow(action(d.getAutoActionCall(), "AUTO", "NO_AUTO", d.getAutoActionStatus(),
		        d.getAutoActionNodeName(), d.getAutoActionAnnotation(), d.getAutoActionAck()));
		m_actions.addRow(action(d.getOperActionCall(), "OP_INITIATED", "NO_OP_INITIATED", d.getOperActionStatus(),
		        d.getOperActionNodeName(), d.getOperActionAnnotation(), d.getOperActionAck()));
	}

	private static Object[] action(String cmd, String type, String none, byte status, String node, byte anno,
	                               boolean ack)
	{
		// A missing or empty command gives a one-cell row with the no-action text.
		if (cmd == null || cmd.length() == 0)
		{
			return new Object[] { getMsg(none) };
		}
		// Status 2, 8 and 9 show as failed, started and finished; any other code shows an empty
		// status.
		String stat = status == 2 ? "FAILED" : status == 8 ? "STARTED" : status == 9 ? "FINISHED" : null;
		return new Object[] { getMsg(type), stat == null ? "" : getMsg(stat), node, cmd,
		        getMsg(anno != 0 ? "YES" : "NO"), getMsg(ack ? "YES" : "NO") };
	}

	private JPanel annotations()
	{
		m_annos = new DefaultTableModel(new Object[] { getMsg("AUTHOR"), getMsg("DT"), getMsg("ANN_TAB") }, 0);
		m_annoTable = table(m_annos);
		JPanel buttons = new JPanel();
		buttons.add(button("ADD_ANN_BTN"));
		buttons.add(button("MOD_ANN_BTN"));
		buttons.add(button("DEL_ANN_BTN"));
		JPanel p = new JPanel(new BorderLayout());
		p.add("Center", new JScrollPane(m_annoTable));
		p.add("South", buttons);
		return p;
	}

	private void loadAnnotations() throws Exception
	{
		// Replaces the list and rebuilds the rows in the same order, so row indexes stay valid for
		// modify and delete.
		m_annotations = m_viewer.getNode().createCommLink().getAnnotationList(m_line.getId()).getAnnotations();
		m_annos.setRowCount(0);
		for (int i = 0; i < m_annotations.size(); i++)
		{
			OvEmbAnnotation a = (OvEmbAnnotation) m_annotations.elementAt(i);
			m_annos.addRow(new Object[] { a.getAuthor(), time(a.getTime()), a.getOutput() });
		}
	}

	/* The annotation's editor; its OK sends the text. */
	private void editAnnotation(String title, final OvEmbAnnotation ann, final int action)
	{
		final OvEmbAnnDlg dlg = new OvEmbAnnDlg(this, title, ann);
		// The text is sent only from the editor's OK, after the editor is closed.
		dlg.getOKButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dlg.dispose();
				setAnno(dlg.getText(), action, ann);
			}
		});
		dlg.setVisible(true);
	}

	private void setAnno(String text, int action, OvEmbAnnotation ann)
	{
		try
		{
			m_viewer.getNode().createCommLink().setAnno(m_line.getId(), text, action,
			        ann.getAnnoId() == null ? "" : ann.getAnnoId(), m_viewer.getBrowType());
			loadAnnotations();
		}
		catch (Exception ex)
		{
			report("ANNOS_HOSED", ex);
		}
		// Runs whether or not the change succeeded.
		OvEmbRefreshThread.refresh();
	}

	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		// -1 with no annotations tab or no selected row, so modify and delete then do nothing.
		int row = m_annoTable == null ? -1 : m_annoTable.getSelectedRow();
		if (cmd.equals("ACK_BTN") || cmd.equals("DEL_BTN"))
		{
			// the model closes this dialog quietly
			m_viewer.getTable().m_tableModel.deleteMessage(m_line.getId());
			m_viewer.refreshAfterChange();
		}
		else if (cmd.equals("PERF_ACTN"))
		{
			m_viewer.getTable().m_tableModel.performOpActionOnMessage(m_line.getId());
			try
			{
				// The action can change the message's actions and annotations, so both are fetched
				// again; a failure is reported under DETAILS_HOSED.
				fillActions(details());
				loadAnnotations();
			}
			catch (Exception ex)
			{
				report("DETAILS_HOSED", ex);
			}
		}
		else if (cmd.equals("ADD_ANN_BTN"))
		{
			editAnnotation(getMsg("ADD_ANN"), new OvEmbAnnotation(), ANNO_ADD);
		}
		else if (row >= 0 && cmd.equals("MOD_ANN_BTN"))
		{
			editAnnotation(getMsg("MOD_ANN"), (OvEmbAnnotation) m_annotations.elementAt(row), ANNO_MODIFY);
		}
		else if (row >= 0 && cmd.equals("DEL_ANN_BTN"))
		{
			setAnno("", ANNO_DELETE, (OvEmbAnnotation) m_annotations.elementAt(row));
		}
	}

	private JButton button(String key)
	{
		JButton b = new JButton(getMsg(key));
		// The bundle key doubles as the action command that actionPerformed matches.
		b.setActionCommand(key);
		b.addActionListener(this);
		return b;
	}

	private static void row(JPanel grid, String key, String value)
	{
		grid.add(new JLabel(getMsg(key)));
		grid.add(new JLabel(value));
	}

	private static JPanel top(JPanel grid)
	{
		JPanel p = new JPanel(new BorderLayout());
		p.add("North", grid);
		return p;
	}

	private static JScrollPane text(String s)
	{
		JTextArea t = new JTextArea(s);
		t.setEditable(false);
		t.setLineWrap(true);
		t.setWrapStyleWord(true);
		return new JScrollPane(t);
	}

	private static JTable table(DefaultTableModel model)
	{
		return new JTable(model) {
			public boolean isCellEditable(int row, int column) {
				// Every cell is read only.
				return false;
			}
		};
	}

	private static String time(int t)
	{
		// A time of 0 shows as an empty value.
		return t == 0 ? "" : OvEmbDateTime.getDateString(t) + " " + OvEmbDateTime.getTimeString(t);
	}
}
