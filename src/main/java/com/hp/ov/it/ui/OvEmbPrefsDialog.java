/*
 * Edits three session settings in one reused dialog. showDialog creates it on first use, keeps it
 * in OvEmbParams, refills the fields from OvEmbSessionInfo and the active look and feel, then
 * shows it. OK runs apply: it parses both numbers, rejects any below 1, stores them, switches the
 * look and feel if another one is chosen and redraws every window. It then hides the dialog and
 * asks the session to refresh. Cancel only hides the dialog. The constructor fills the combo and
 * m_lafClasses together, and the two must stay index-aligned.
 */
package com.hp.ov.it.ui;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 *  The preferences dialog (OvEmbPrefsBundle): refresh interval, number of
 *  messages of the limited browsers and look and feel, for this session.
 *  There is one, kept in OvEmbParams.theSinglePreferenceDialogInstance.
 */
public class OvEmbPrefsDialog extends JDialog
{
	// the look and feels offered where the machine has them: installed name, bundle key
	private static final String[][] LOOK_AND_FEELS = {
		{ "Metal", "METAL_STRING" }, { "CDE/Motif", "MOTIF_STRING" }, { "Windows", "WINDOWS_STRING" } };

	private OvEmbTextField m_refresh = new OvEmbTextField();
	private OvEmbTextField m_nMsgs = new OvEmbTextField();
	private JComboBox m_lookAndFeel = new JComboBox();
	/**
	 * Holds the class name for each combo item at the same index, so a combo index is also an
	 * index here.
	 */
	private Vector m_lafClasses = new Vector();

	public static void showDialog()
	{
		// The fields are refilled on every show, so values left behind by Cancel are not kept.
		if (OvEmbParams.theSinglePreferenceDialogInstance == null)
		{
			OvEmbParams.theSinglePreferenceDialogInstance = new OvEmbPrefsDialog();
		}
		OvEmbPrefsDialog dialog = (OvEmbPrefsDialog) OvEmbParams.theSinglePreferenceDialogInstance;
		dialog.m_refresh.setText(String.valueOf(OvEmbSessionInfo.getRefreshInterval()));
		dialog.m_nMsgs.setText(String.valueOf(OvEmbSessionInfo.getAtMost()));
		// indexOf gives -1 when the current look and feel is not offered; that leaves the combo
		// unselected, and apply then skips the change.
		dialog.m_lookAndFeel.setSelectedIndex(dialog.m_lafClasses.indexOf(UIManager.getLookAndFeel().getClass().getName()));
		dialog.setVisible(true);
	}

	private OvEmbPrefsDialog()
	{
		super(OvEmbMainWindow.getInstance(), getMsg("TITLE"));
		UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
		// Looping over LOOK_AND_FEELS first keeps the offered order, and names that are not
		// installed are left out.
		for (int i = 0; i < LOOK_AND_FEELS.length; i++)
		{
			for (int j = 0; j < installed.length; j++)
			{
				if (installed[j].getName().equals(LOOK_AND_FEELS[i][0]))
				{
					m_lookAndFeel.addItem(getMsg(LOOK_AND_FEELS[i][1]));
					m_lafClasses.addElement(installed[j].getClassName());
				}
			}
		}
		m_refresh.setColumns(5);
		m_refresh.setToolTipText(getMsg("TIP_REFRESH"));
		m_nMsgs.setColumns(5);
		m_nMsgs.setToolTipText(getMsg("TIP_N_MSGS"));
		m_lookAndFeel.setToolTipText(getMsg("TIP_LOOK_AND_FEEL"));

		JPanel fields = new JPanel(new GridLayout(3, 1));
		fields.add(row(new JLabel(getMsg("REFRESH_INTERVAL")), m_refresh, null));
		fields.add(row(new JLabel(getMsg("N_MSGS_A")), m_nMsgs, new JLabel(getMsg("N_MSGS_B"))));
		fields.add(row(new JLabel(getMsg("MSG_LOOK_AND_FEEL")), m_lookAndFeel, null));

		JButton ok = new JButton(getMsg("OK_BTN"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				apply();
			}
		});
		JButton cancel = new JButton(getMsg("CANCEL_BTN"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		buttons.add(ok);
		buttons.add(cancel);

		getContentPane().add("North", new JLabel(getMsg("HINT")));
		getContentPane().add("Center", fields);
		getContentPane().add("South", buttons);
		// Enter in any field triggers OK and so apply.
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/* Checks the values; applies them and closes, or says what is wrong and changes nothing. */
	private void apply()
	{
		int refresh = number(m_refresh.getText());
		int nMsgs = number(m_nMsgs.getText());
		// Only one error is shown: with refresh 0 and nMsgs "x", only ERR_REFRESH is reported.
		if (refresh < 1 || nMsgs < 1)
		{
			JOptionPane.showMessageDialog(this, getMsg(refresh < 1 ? "ERR_REFRESH" : "ERR_NMSGS"), getMsg("TITLE"),
			                              JOptionPane.ERROR_MESSAGE);
			return;
		}
		OvEmbSessionInfo.setAtMost(nMsgs);
		OvEmbSessionInfo.setRefreshInterval(refresh);
		int laf = m_lookAndFeel.getSelectedIndex();
		// Skipped when nothing is selected or the selection is already the active look and feel.
		if (laf >= 0 && !m_lafClasses.elementAt(laf).equals(UIManager.getLookAndFeel().getClass().getName()))
		{
			try
			{
				UIManager.setLookAndFeel((String) m_lafClasses.elementAt(laf));
				// Recorded only after setLookAndFeel succeeds. On failure the error is logged and
				// the old look and feel stays, but the new numbers are already stored and the
				// dialog still closes.
				OvEmbParams.activeLookAndFeel = (String) m_lafClasses.elementAt(laf);
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					// Each open window is redrawn in the new look and feel.
					SwingUtilities.updateComponentTreeUI(windows[i]);
				}
			}
			catch (Exception e)
			{
				OvEmbLogger.logError(this, e);
			}
		}
		setVisible(false);
		OvEmbSessionInfo.refresh();
	}

	private static int number(String text)
	{
		try
		{
			// " 30 " gives 30, while "abc" or "" gives -1, which apply rejects just like 0.
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	private static JPanel row(JComponent label, JComponent field, JComponent after)
	{
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		row.add(label);
		row.add(field);
		if (after != null)
		{
			row.add(after);
		}
		return row;
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_PrefsBundle.getString(key);
	}
}
