/*
 * Builds the filter of a message browser. A dialog for a new browser starts with the initial
 * values; one opened on an existing browser starts from that browser's filter data, shown by
 * showData. On OK, getData reads the check boxes, spinners and, on a server, the symbols tab into
 * a fresh OvEmbFilterData. apply then either opens a new browser through the lawyer or sends the
 * filter for the existing browser's BID. filterFromTree skips the dialog and opens a browser
 * filtered on the nodes and message groups selected in the scoping tree.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbFilterData;
import com.hp.ov.it.comm.OvEmbFilterRqst;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Vector;

/** The filter dialog of the message browsers (OvEmbFilterMsgsBundle). */
public class OvEmbFilterMsgsDialog extends OvEmbDialog
{
	/**
	 * Each key's index matches the code at the same index of SEVERITY_CODES; showData and getData
	 * pair the two arrays by index, so they must stay in step.
	 */
	private static final String[] SEVERITIES = { "UNKNOWN", "NORMAL", "WARING", "MINOR", "MAJOR", "CRITICAL" };
	private static final int[] SEVERITY_CODES = { OvEmbMsgSeverity.SEV_UNKNOWN, OvEmbMsgSeverity.SEV_NORMAL, OvEmbMsgSeverity.SEV_WARNING,
	        OvEmbMsgSeverity.SEV_MINOR, OvEmbMsgSeverity.SEV_MAJOR, OvEmbMsgSeverity.SEV_CRITICAL };
	/**
	 * The state at index i is bit 1 << i of the own code: UNOWNED 1, OWNED_BY_ME 2, OWNED_BY_OTHER
	 * 4.
	 */
	private static final String[] OWN_STATES = { "UNOWNED", "OWNED_BY_ME", "OWNED_BY_OTHER" };

	private int m_browType;
	private OvEmbMessageViewer m_viewer;	// the browser whose filter is modified, null for a new browser
	/**
	 * Filter data of the browser being modified, or null; getData falls back on its selected
	 * messages when none are selected now.
	 */
	private OvEmbFilterData m_start;
	private JCheckBox m_onSelected = box("ON_SELECTED_MESSAGES", null);
	private JCheckBox m_onUnmatched = box("ON_UNMATCHED_MESSAGES", null);
	private JCheckBox m_onLogged = box("ON_LOGGED_ONLY_MESSAGES", null);
	private JCheckBox m_onTime = box("ON_TIME", null);
	private OvEmbDateSpinner m_fromDate = new OvEmbDateSpinner();
	private OvEmbTimeSpinner m_fromTime = new OvEmbTimeSpinner(0, 0, 0);
	private OvEmbDateSpinner m_toDate = new OvEmbDateSpinner();
	private OvEmbTimeSpinner m_toTime = new OvEmbTimeSpinner(23, 59, 59);
	private JCheckBox m_onOwn = box("ON_OWN_STATE", null);
	private JCheckBox[] m_own = new JCheckBox[OWN_STATES.length];
	private JCheckBox m_onPattern = box("ON_MESSAGE_TEXT_PATTERN", null);
	private JTextField m_pattern = new JTextField(30);
	private JCheckBox m_onSeverity = box("ON_SEVERITY", null);
	private JCheckBox[] m_severities = new JCheckBox[SEVERITIES.length];
	private OvEmbFilterMsgsFilterOnSymbolsTab m_symbols;

	public static void newFilteredBrowser(int browType)
	{
		new OvEmbFilterMsgsDialog(browType, null).setVisible(true);
	}

	/** Opens the dialog on the filter of the top browser. */
	public static void modifyTopFilter()
	{
		OvEmbMessageViewer viewer = (OvEmbMessageViewer) lawyer().getTopViewer();
		if (viewer != null)
		{
			new OvEmbFilterMsgsDialog(viewer.getBrowType(), viewer).setVisible(true);
		}
	}

	/** Opens a browser filtered on the node and message groups selected in the tree. */
	public static void filterFromTree(int browType)
	{
		OvEmbFilterData data = new OvEmbFilterData();
		data.setNodes(OvEmbScopingArea.getInstance().getSelectedNodes(OvEmbScopingArea.TYPE_ALL_NODES,
		        OvEmbScopingArea.MODE_ALL_ITEMS));
		data.setMsgGrps(OvEmbScopingArea.getInstance().getSelectedMsgGrps(OvEmbScopingArea.MODE_ALL_ITEMS));
		data.setOnSelectedSymbols(true);
		// A CREATE request with BID -1, the same request apply sends when no browser is being
		// modified.
		lawyer().open(request(browType, -1, data));
	}

	private static OvEmbMsgViewLawyer lawyer()
	{
		return (OvEmbMsgViewLawyer) OvEmbMsgViewLawyer.getInstance();
	}

	private static OvEmbFilterRqst request(int browType, int BID, OvEmbFilterData data)
	{
		OvEmbFilterRqst filter = new OvEmbFilterRqst(browType, BID, OvEmbFilterRqst.CREATE);
		filter.getBrowserCard().setFilterData(data);
		return filter;
	}

	private OvEmbFilterMsgsDialog(int browType, OvEmbMessageViewer viewer)
	{
		super(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("FILTER_MESSAGES_TITLE"), false, null);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		m_browType = browType;
		m_viewer = viewer;
		// m_start stays null for an unfiltered browser, so the dialog then opens with its initial
		// values.
		m_start = viewer != null && viewer.getFilter() != null
		        ? viewer.getFilter().getBrowserCard().getFilterData() : null;

		JPanel generalTab = new JPanel(new GridBagLayout());
		JPanel own = row(new Component[0]);
		for (int i = 0; i < OWN_STATES.length; i++)
		{
			// Each state box, once selected, also selects ON_OWN_STATE, so picking a state turns
			// its criterion on.
			own.add(m_own[i] = box(OWN_STATES[i], m_onOwn));
		}
		JPanel severities = row(new Component[0]);
		for (int i = 0; i < SEVERITIES.length; i++)
		{
			severities.add(m_severities[i] = box(SEVERITIES[i], m_onSeverity));
		}
		Component[] general = { m_onSelected, m_onUnmatched, m_onLogged, m_onTime,
		        row(new Component[] { new JLabel(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("FROM")), m_fromDate, m_fromTime }),
		        row(new Component[] { new JLabel(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("TO")), m_toDate, m_toTime }),
		        m_onOwn, own, m_onPattern, row(new Component[] { m_pattern }), m_onSeverity, severities };
		for (int i = 0; i < general.length; i++)
		{
			// Rows go top to bottom at gridy i; check boxes are indented 9 pixels and everything
			// else 30, so the From and To rows, the state row, the pattern and the severity row
			// sit under their criterion.
			generalTab.add(general[i], new OvEmbGridBagConstraints(0, i, 1, 1, 1, 0, GridBagConstraints.WEST,
			        GridBagConstraints.NONE, new Insets(2, general[i] instanceof JCheckBox ? 9 : 30, 2, 0), 0, 0));
		}
		// An empty panel with weighty 1 takes the spare height, keeping the rows packed at the
		// top.
		generalTab.add(new JPanel(), new OvEmbGridBagConstraints(0, general.length, 1, 1, 1, 1, GridBagConstraints.WEST,
		        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		addTab(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("GENERAL"), generalTab);
		// The symbols tab exists only on a server; elsewhere m_symbols stays null and showData and
		// getData skip it.
		if (OvEmbParams.SERVER)
		{
			m_symbols = new OvEmbFilterMsgsFilterOnSymbolsTab();
			addTab(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("FILTER_ON_SYMBOLS"), m_symbols);
		}
		if (m_start != null)
		{
			showData(m_start);
		}

		setButtonActionListener(0, new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				OvEmbFilterData data = getData();
				dispose();
				apply(data);
			}
		});
		setButtonActionListener(1, new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
	}

	/* A check box of the bundle's key; selecting it selects the criterion's own box. */
	private static JCheckBox box(String key, final JCheckBox criterion)
	{
		final JCheckBox box = new JCheckBox(OvEmbResourceBundles.ms_FilterMsgsBundle.getString(key));
		if (criterion != null)
		{
			box.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					// Only selecting is passed on; clearing the box leaves the criterion as it is.
					if (box.isSelected())
					{
						criterion.setSelected(true);
					}
				}
			});
		}
		return box;
	}

	private static JPanel row(Component[] items)
	{
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		for (int i = 0; i < items.length; i++)
		{
			row.add(items[i]);
		}
		return row;
	}

	private void showData(OvEmbFilterData data)
	{
		m_onSelected.setSelected(data.getOnSelectedMessages());
		m_onUnmatched.setSelected(data.getOnUnmatchedMessages());
		m_onLogged.setSelected(data.getOnLoggedOnlyMessages());
		m_onTime.setSelected(data.getOnTime());
		// Without a time criterion the spinners keep their initial values, with times 0:00:00 and
		// 23:59:59.
		if (data.getOnTime())
		{
			showTime(m_fromDate, m_fromTime, data.getTimeFrom());
			showTime(m_toDate, m_toTime, data.getTimeTo());
		}
		// The criterion is on whenever any bit is set; an own code of 6 (2 + 4) selects
		// OWNED_BY_ME and OWNED_BY_OTHER and leaves UNOWNED clear.
		m_onOwn.setSelected(data.getOwnCode() != 0);
		for (int i = 0; i < m_own.length; i++)
		{
			m_own[i].setSelected((data.getOwnCode() & (1 << i)) != 0);
		}
		m_onPattern.setSelected(data.getOnMessagesTextPattern());
		m_pattern.setText(data.getMessagesTextPatternString().trim());
		m_onSeverity.setSelected(data.getSeverityCode() != 0);
		for (int i = 0; i < m_severities.length; i++)
		{
			m_severities[i].setSelected((data.getSeverityCode() & SEVERITY_CODES[i]) != 0);
		}
		if (m_symbols != null)
		{
			m_symbols.setNodes(data.getNodes());
			m_symbols.setMsgGrps(data.getMsgGrps());
			m_symbols.setOnSelectedSymbols(data.getOnSelectedSymbols());
			// Entries are added, not replaced, but the symbols tab is new for each dialog.
			for (int i = 0; i < data.getApplications().size(); i++)
			{
				m_symbols.addApplication((String) data.getApplications().elementAt(i));
			}
			for (int i = 0; i < data.getObjects().size(); i++)
			{
				m_symbols.addObject((String) data.getObjects().elementAt(i));
			}
			m_symbols.setOnApplicationOrObjectMessageAttribute(data.getOnApplicationOrObjectMessageAttribute());
		}
	}

	private static void showTime(OvEmbDateSpinner date, OvEmbTimeSpinner time, int seconds)
	{
		Calendar c = Calendar.getInstance();
		// The stored time is in seconds since the epoch; the long 1000L widens the product, so
		// values above 2147483 seconds do not overflow int.
		c.setTimeInMillis(seconds * 1000L);
		date.setDate(c.getTimeInMillis());
		// The time spinner takes seconds since local midnight, so 14:30:15 becomes 14*3600 + 30*60
		// + 15 = 52215.
		time.setTime(c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND));
	}

	/** The criteria as the dialog shows them. */
	private OvEmbFilterData getData()
	{
		OvEmbFilterData data = new OvEmbFilterData();
		data.setOnSelectedMessages(m_onSelected.isSelected());
		if (m_onSelected.isSelected())
		{
			Vector selected = lawyer().getSelectedMessages(m_browType);
			// With no messages selected now, an edited filter keeps the messages it selected
			// before; a new filter keeps the empty selection.
			data.setSelectedMessages(selected.isEmpty() && m_start != null ? m_start.getSelectedMessages() : selected);
		}
		data.setOnUnmatchedMessages(m_onUnmatched.isSelected());
		data.setOnLoggedOnlyMessages(m_onLogged.isSelected());
		data.setOnTime(m_onTime.isSelected());
		// The date and time spinner values are added and divided by 1000 to give seconds; both
		// times are written even when the time criterion is off.
		data.setTimeFrom((int) ((m_fromDate.getTime() + m_fromTime.getTime()) / 1000));
		data.setTimeTo((int) ((m_toDate.getTime() + m_toTime.getTime()) / 1000));
		int own = 0;
		for (int i = 0; i < m_own.length; i++)
		{
			// Boxes count only while the criterion box is on, so with ON_OWN_STATE clear the code
			// is 0 whatever the state boxes show.
			own |= m_onOwn.isSelected() && m_own[i].isSelected() ? 1 << i : 0;
		}
		data.setOwnCode(own);
		data.setOnMessagesTextPattern(m_onPattern.isSelected());
		if (m_onPattern.isSelected())
		{
			data.setMessagesTextPatternString(m_pattern.getText());
		}
		int severity = 0;
		for (int i = 0; i < m_severities.length; i++)
		{
			// Same rule for severity: ON_SEVERITY with MINOR and CRITICAL ticked gives SEV_MINOR |
			// SEV_CRITICAL; with ON_SEVERITY clear it gives 0.
			severity |= m_onSeverity.isSelected() && m_severities[i].isSelected() ? SEVERITY_CODES[i] : 0;
		}
		data.setSeverityCode(severity);
		if (m_symbols != null)
		{
			data.setOnSelectedSymbols(m_symbols.getOnSelectedSymbols());
			data.setNodes(m_symbols.getNodes());
			data.setMsgGrps(m_symbols.getMsgGrps());
			data.setOnApplicationOrObjectMessageAttribute(m_symbols.getOnApplicationOrObjectMessageAttribute());
			data.setApplications(m_symbols.getApplications());
			data.setObjects(m_symbols.getObjects());
		}
		return data;
	}

	/* Opens a new browser on the filter, or sends it for the modified browser's BID. */
	private void apply(OvEmbFilterData data)
	{
		if (m_viewer == null)
		{
			lawyer().open(request(m_browType, -1, data));
			return;
		}
		// Taken before sendFilter, which stores the new filter, so the checks below still see
		// whether the browser was unfiltered.
		boolean wasFiltered = m_viewer.getFilter() != null;
		if (m_viewer.sendFilter(request(m_browType, m_viewer.getBID(), data)))
		{
			// Only a browser going from unfiltered to filtered gets the filtered active title and
			// the filtering context; a browser that was already filtered has them.
			if (!wasFiltered && m_browType == OvEmbMessageViewer.ACTIVE_BROWSER)
			{
				OvEmbClientArea.getInstance().setTitle(m_viewer, OvEmbViewLawyer.getMsg("MV_TITLE_FILTERED_ACTIVE"));
			}
			if (!wasFiltered && m_viewer.isActive())
			{
				OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.FILTERING_FILTER);
			}
			// Only after a successful send does the browser reload all lines; on failure
			// sendFilter has shown the error and the old filter and BID stay.
			m_viewer.setUpdateAllMode();
			m_viewer.forceRefresh();
		}
	}
}
