/*
 * Edits and starts one application group member with a custom command. The constructor fills the
 * fields from the member, builds a General tab and a Target Nodes tab, and binds button 0 to
 * start() and button 1 to dispose(). start() checks the fields and writes the presentation and
 * node list back into the member. It then hands the command to OvEmbAppHolder.startAppWithParams
 * and closes the dialog; on a failed check the dialog stays open and shows the message.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

/**
 *  The custom application dialog: the command, its additional parameters,
 *  presentation, user and password, and the target nodes; Start checks them
 *  and starts the application.
 */
public class OvEmbCustomApp extends OvEmbDialog
{
	/**
	 * If any one of these characters appears in the additional parameters, start() refuses them
	 * with INVALID_ADDL_PARAMS; the command field is not checked against them.
	 */
	private static final String SHELL_CHARS = ";|&`<>(\n";

	private OvEmbApplGrpMember m_app;
	private OvEmbTextField m_cmd = new OvEmbTextField();
	private OvEmbTextField m_addlParms = new OvEmbTextField();
	/**
	 * The selected index is what start() stores, cast to a byte, with setStartInTerm, so the order
	 * of these three entries is the order of the codes.
	 */
	private JComboBox m_pres = new JComboBox(new String[] { getMsg("NO_OUTPUT"), getMsg("OUTPUT_ONLY"), getMsg("OUTPUT_ERR") });
	private OvEmbTextField m_user = new OvEmbTextField();
	private OvEmbPasswordField m_passwd = new OvEmbPasswordField();
	private OvEmbTargetNodesTab m_nodes;

	public OvEmbCustomApp(OvEmbApplGrpMember app)
	{
		super(getMsg("TITLE"), true, getMsg("HINT"));
		m_app = app;
		m_cmd.setText(app.getCmd());
		m_addlParms.setText(app.getCmdParms());
		// Clamps the stored code into the list's range 0..2, so a value of 5 selects index 2 and a
		// negative one index 0, instead of setSelectedIndex throwing.
		m_pres.setSelectedIndex(Math.min(Math.max(app.getStartInTerm(), 0), 2));
		m_user.setText(app.getUser());
		m_nodes = new OvEmbTargetNodesTab(app.getNodeList());

		JPanel fields = new JPanel(new GridLayout(5, 2, 5, 5));
		fields.add(new JLabel(getMsg("CMD")));
		fields.add(m_cmd);
		fields.add(new JLabel(getMsg("ADDL_PS")));
		fields.add(m_addlParms);
		fields.add(new JLabel(getMsg("PRES")));
		fields.add(m_pres);
		fields.add(new JLabel(getMsg("UNAME")));
		fields.add(m_user);
		fields.add(new JLabel(getMsg("PASSWD")));
		fields.add(m_passwd);
		JPanel general = new JPanel(new BorderLayout());
		general.add("North", fields);
		addTab(getMsg("GENERAL"), general);
		addTab(getMsg("TARGET_NODES"), m_nodes);

		setButtonActionListener(0, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				start();
			}
		});
		setButtonActionListener(1, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		setLocationRelativeTo(OvEmbMainWindow.getInstance());
		setButtonText(0, getMsg("START_BTN"));
		setButtonText(1, getMsg("CANCEL_BTN"));
		setVisible(true);
	}

	/* Checks the fields and starts the application. */
	private void start()
	{
		String cmd = m_cmd.getText().trim();
		String addlParms = m_addlParms.getText();
		String user = m_user.getText().trim();
		String passwd = new String(m_passwd.getPassword());
		String error = null;
		if (cmd.length() == 0)
		{
			error = "CMD_REQD";
		}
		else if (user.length() > 0 && !user.equals(m_app.getUser()) && passwd.length() == 0)
		{
			error = "PASSWD_REQD";
		}
		// The loop runs only while no error is set, so an earlier CMD_REQD or PASSWD_REQD is the
		// one shown.
		for (int i = 0; error == null && i < SHELL_CHARS.length(); i++)
		{
			if (addlParms.indexOf(SHELL_CHARS.charAt(i)) >= 0)
			{
				error = "INVALID_ADDL_PARAMS";
			}
		}
		if (error != null)
		{
			JOptionPane.showMessageDialog(this, getMsg(error), getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The member is changed only after every check passed, so a refused start leaves it
		// untouched.
		m_app.setStartInTerm((byte) m_pres.getSelectedIndex());
		m_app.setNodeList(m_nodes.getNodesList());
		try
		{
			OvEmbAppHolder.startAppWithParams(m_app, cmd, addlParms, user, passwd);
		}
		catch (PropertyVetoException e)
		{
			OvEmbLogger.logError(this, e);
		}
		dispose();
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_CstmAppBundle.getString(key);
	}
}
