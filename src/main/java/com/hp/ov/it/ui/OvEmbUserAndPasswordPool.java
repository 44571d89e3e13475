/*
 * Keeps one user and password per node in a lazily created singleton, keyed by the OvEmbNode
 * object, and asks for them with a modal dialog the first time a node needs them or after
 * invalidate has removed its entry. Entered values are stored only after
 * OvEmbCrypto.encryptString, while the plain text of the latest entry is written to the two public
 * static fields. getInstance, getUserAndPassword and invalidate are synchronized, so the dialog
 * runs while the pool's lock is held and other callers wait.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNode;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Hashtable;

/**
 *  Asks for the user name and password of a node (the login dialog) and
 *  keeps them until they are invalidated. The names go over the wire
 *  scrambled (OvEmbCrypto); the plain ones of the last login are kept in
 *  obelixUserNameStore / obelixPasswdStore for the reconnect.
 */
public class OvEmbUserAndPasswordPool
{
	/**
	 * Empty until the first successful prompt and overwritten by each later one, whichever node it
	 * was for.
	 */
	public static String obelixUserNameStore = "";
	public static String obelixPasswdStore = "";

	private static OvEmbUserAndPasswordPool ms_instance = null;
	private Hashtable m_pool = new Hashtable();

	public static class UserAndPassword
	{
		public String user;
		public String password;

		public UserAndPassword(String user, String password)
		{
			this.user = user;
			this.password = password;
		}
	}

	public static synchronized OvEmbUserAndPasswordPool getInstance()
	{
		if (ms_instance == null)
		{
			ms_instance = new OvEmbUserAndPasswordPool();
		}
		return ms_instance;
	}

	/** The node's user and password; asks for them when none are known. */
	public synchronized UserAndPassword getUserAndPassword(OvEmbNode node)
	        throws OvEmbSecurity.AccessDenied
	{
		// The lookup goes by the node's equals and hashCode.
		UserAndPassword unp = (UserAndPassword) m_pool.get(node);
		if (unp == null)
		{
			String[] entered = askUserAndPassword(node.getLabel());
			if (entered == null)
			{
				// On cancel nothing is stored, so the next call for the node prompts again.
				throw new OvEmbSecurity.AccessDenied();
			}
			obelixUserNameStore = entered[0];
			obelixPasswdStore = entered[1];
			unp = new UserAndPassword(OvEmbCrypto.encryptString(entered[0]),
			                          OvEmbCrypto.encryptString(entered[1]));
			m_pool.put(node, unp);
		}
		return unp;
	}

	public synchronized void invalidate(OvEmbNode node)
	{
		m_pool.remove(node);
	}

	/* The modal login dialog; null when cancelled. */
	private String[] askUserAndPassword(String nodeLabel)
	{
		// The dialog is modal with no owner, so setVisible below blocks until a listener disposes
		// it.
		final JDialog dialog = new JDialog((java.awt.Frame) null, getMsg(OvEmbParams.SERVER
		        ? "SECURITY_TITLE_OBELIX" : "SECURITY_TITLE"), true);
		final OvEmbTextField user = new OvEmbTextField();
		final OvEmbPasswordField password = new OvEmbPasswordField();
		// A one-element array lets the anonymous listener hand its result back.
		final boolean[] ok = new boolean[1];

		JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
		fields.add(new JLabel(getMsg("SECURITY_LABEL_USER_NAME")));
		fields.add(user);
		fields.add(new JLabel(getMsg("SECURITY_LABEL_PASSWORD")));
		fields.add(password);

		ActionListener close = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the cancel button sets "cancel"; OK and Enter in the password field count
				// as OK, while closing the window runs no listener and leaves ok false.
				ok[0] = !"cancel".equals(e.getActionCommand());
				dialog.dispose();
			}
		};
		JButton okButton = new JButton(getMsg("BTN_OK"));
		okButton.addActionListener(close);
		JButton cancelButton = new JButton(getMsg("BTN_CANCEL"));
		cancelButton.setActionCommand("cancel");
		cancelButton.addActionListener(close);
		password.addActionListener(close);
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);

		JPanel content = new JPanel(new BorderLayout(5, 5));
		OvEmbWrapLabel desc = new OvEmbWrapLabel(MessageFormat.format(getMsg("SECURITY_DESC"),
		        new Object[] { nodeLabel }), 300);
		JPanel descPanel = new JPanel(new GridLayout(1, 1));
		descPanel.add(desc);
		content.add("North", descPanel);
		content.add("Center", fields);
		content.add("South", buttons);
		dialog.setContentPane(content);
		// With OK as default button, Enter in the user field confirms as well.
		dialog.getRootPane().setDefaultButton(okButton);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);

		// Read after setVisible returns; null means cancelled.
		return ok[0] ? new String[] { user.getText(), new String(password.getPassword()) } : null;
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
	}
}
