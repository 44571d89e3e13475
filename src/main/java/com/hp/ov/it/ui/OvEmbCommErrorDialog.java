/*
 * Gathers communication errors from any thread into one text area shown in a single non-modal
 * dialog. Every displayMessage overload ends in the String one, which queues show on the event
 * thread. The overloads that take a source also write a trace line first. show builds the dialog
 * on its first call, then appends each message and makes the dialog visible again. Clear empties
 * the text and hides the dialog, which is kept for the next message.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Collects the communication errors in one non-modal window. It may be
 *  called from any thread, also while the main window is being built.
 */
public class OvEmbCommErrorDialog
{
	private static OvEmbCommErrorDialog ms_instance = null;
	private JDialog m_dialog;
	private JTextArea m_text = new JTextArea(8, 50);

	public static synchronized OvEmbCommErrorDialog getInstance()
	{
		if (ms_instance == null)
		{
			ms_instance = new OvEmbCommErrorDialog();
		}
		return ms_instance;
	}

	public void displayMessage(Object source, String message)
	{
		OvEmbLogger.logTrace(source, message);
		displayMessage(message);
	}

	/** The message with the error of the exception: the host's error string, or the exception. */
	public void displayMessage(Object source, String message, Exception ex)
	{
		// A communication exception contributes its reply's error string and any other exception
		// its toString. For example, message "Connect" with a reply string "refused" gives
		// "Connect: refused".
		displayMessage(source, message + ": " + (ex instanceof OvEmbCommException
		        ? ((OvEmbCommException) ex).getReply().getErrString() : ex.toString()));
	}

	public void displayMessage(final String message)
	{
		// Queuing here means m_dialog and m_text are only touched on the event thread, so callers
		// need no lock.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				show(message);
			}
		});
	}

	private void show(String message)
	{
		if (m_dialog == null)
		{
			// The main window becomes the owner only once it has been created, so a report made
			// while it is being built does not ask for it.
			m_dialog = OvEmbMainWindow.hasBeenCreated()
			        ? new JDialog(OvEmbMainWindow.getInstance()) : new JDialog();
			m_dialog.setTitle(OvEmbResourceBundles.ms_GeneralBundle.getString("COMM_ERR_TITLE"));
			m_text.setEditable(false);
			m_dialog.getContentPane().add("Center", new JScrollPane(m_text));
			JButton clear = new JButton(OvEmbResourceBundles.ms_GeneralBundle.getString("BTN_CLEAR"));
			clear.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_text.setText("");
					m_dialog.setVisible(false);
				}
			});
			JPanel buttons = new JPanel();
			buttons.add(clear);
			m_dialog.getContentPane().add("South", buttons);
			m_dialog.pack();
		}
		m_text.append(message + "\n");
		m_dialog.setVisible(true);
	}
}
