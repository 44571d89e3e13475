/*
 * Opens the properties, instructions and annotations dialogs of messages picked by id in the top
 * browser, and checks what they show against the host's data. Each test changes only its own
 * messages: m-oracle is acknowledged, m-su is deleted, and m-disk's annotations end as they began,
 * so no test order is fixed. Dialogs left open by one test stay open, so open only accepts a
 * dialog that was not showing before its action ran.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInHost;

/** Jobs 15-17 in server mode: properties, instructions and annotations of a message (stubs/hosts.txt). */
public class MsgPropertiesTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void start() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(true);
	}

	@Test
	public void propertiesShowTheMessagesOwnFieldsAndAcknowledgeClosesTheDialog() throws Exception
	{
		OvEmbMsgPropDialog disk = open("m-disk", OvEmbMenuActions.MsgPropertiesAction.getInstance(), "Message Properties");
		List labels = texts(disk, JLabel.class);
		// The labels must include these values of m-disk.
		assertTrue(labels.containsAll(List.of("m-disk", "localhost", "/var", "Syslog")));
		OvEmbMsgPropDialog oracle = open("m-oracle", OvEmbMenuActions.MsgPropertiesAction.getInstance(), "Message Properties");
		labels = texts(oracle, JLabel.class);
		assertTrue(labels.containsAll(List.of("m-oracle", "dbsrv", "listener", "opc_adm")));
		// The second dialog must carry m-oracle's own values and not /var from the first dialog,
		// with the message text in a text area.
		assertTrue(!labels.contains("/var") && texts(oracle, JTextArea.class).contains("Oracle listener LISTENER is down"));

		// Acknowledging from the dialog must remove the message from the browser and dispose of
		// the dialog, while the other message's dialog stays showing.
		ConsoleFixture.click(oracle, "Acknowledge");
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(row("m-oracle") < 0 && !oracle.isDisplayable());
			}
		});
		assertTrue(disk.isShowing());
	}

	@Test
	public void instructionsShowTheDataFilesText() throws Exception
	{
		OvEmbMsgPropDialog d = open("m-cpu", OvEmbMenuActions.MsgInstructionsAction.getInstance(), "Message Instructions");
		// Exactly one text area, holding the instruction text.
		assertEquals(List.of("Find the process using the CPU with top and tell its owner."), texts(d, JTextArea.class));
	}

	@Test
	public void annotationAddedModifiedDeletedShowsInTheList() throws Exception
	{
		OvEmbMsgPropDialog d = open("m-disk", OvEmbMenuActions.MsgAnnotationsAction.getInstance(), "Message Annotations");
		final JTable list = (JTable) ConsoleFixture.components(d, JTable.class).get(0);
		// m-disk starts with one annotation.
		assertEquals(1, list.getRowCount());
		edit(d, "Add", "Add annotation", "Tape 3 replaced.");
		waitForRows(list, 2, "Tape 3 replaced.");
		// The new annotation's author column must be the logged-in user.
		assertEquals(ConsoleFixture.USER, list.getValueAt(1, 0));
		selectSecond(list);
		edit(d, "Modify", "Modify annotation", "Tape 4 replaced.");
		waitForRows(list, 2, "Tape 4 replaced.");
		selectSecond(list);
		ConsoleFixture.click(d, "Delete");
		// After the second row is deleted, only the first annotation is left.
		waitForRows(list, 1, "Asked the web team to clean up their logs.");
	}

	@Test
	public void aDialogOfAMessageAcknowledgedElsewhereClosesWithANotice() throws Exception
	{
		final OvEmbMsgPropDialog su = open("m-su", OvEmbMenuActions.MsgPropertiesAction.getInstance(), "Message Properties");
		// Deletes m-su through a new comm link, outside the browser and the dialog.
		OvEmbMain.getInitialOvEmbNode().createCommLink().deleteMessage("m-su");
		Dialog notice = ConsoleFixture.waitForDialog("Message");
		assertTrue(ConsoleFixture.optionMessage(notice).contains("no longer displayed"));
		// The properties dialog must have been disposed; the notice is then dismissed so no dialog
		// stays open.
		assertTrue(!su.isDisplayable());
		ConsoleFixture.click(notice, "OK");
	}

	/* Selects the message in the top browser, runs the action and returns the dialog it opens. */
	private static OvEmbMsgPropDialog open(final String id, final ActionListener action, String title) throws Exception
	{
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(row(id) >= 0);
			}
		});
		// Records the windows shown before the action, so a same-titled dialog left open by
		// another test is not taken for the new one.
		final List before = List.of(Window.getWindows());
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// Selecting and acting in one event-thread task keeps other event-thread work from
				// changing the selection in between.
				ConsoleFixture.topViewer().getTable().setRowSelectionInterval(row(id), row(id));
				action.actionPerformed(null);
			}
		});
		OvEmbMsgPropDialog d = (OvEmbMsgPropDialog) ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				Window[] w = Window.getWindows();
				for (int i = 0; i < w.length; i++) {
					if (w[i] instanceof OvEmbMsgPropDialog && w[i].isShowing() && !before.contains(w[i])) {
						return w[i];
					}
				}
				return null;
			}
		});
		assertEquals(title, d.getTitle());
		return d;
	}

	private static int row(String id)
	{
		OvEmbMsgViewerTable t = ConsoleFixture.topViewer().getTable();
		for (int r = 0; r < t.getRowCount(); r++) {
			// Matches by message id through the model, not by text.
			if (id.equals(t.m_tableModel.getSelectedMessage(r).getId())) {
				return r;
			}
		}
		return -1;
	}

	private static List texts(Container c, Class type)
	{
		List found = ConsoleFixture.components(c, type);
		for (int i = 0; i < found.size(); i++) {
			// Replaces each component with its text in place; only JLabel and JTextComponent types
			// work, and any other type fails the cast.
			found.set(i, found.get(i) instanceof JLabel ? ((JLabel) found.get(i)).getText()
			        : ((JTextComponent) found.get(i)).getText());
		}
		return found;
	}

	/* Presses the button, types the text in the annotation's editor and presses its OK. */
	private static void edit(OvEmbMsgPropDialog d, String button, String title, String text) throws Exception
	{
		ConsoleFixture.click(d, button);
		Dialog editor = ConsoleFixture.waitForDialog(title);
		ConsoleFixture.setText((JTextComponent) ConsoleFixture.components(editor, JTextArea.class).get(0), text);
		// The editor's button text is padded with spaces, and click matches it exactly.
		ConsoleFixture.click(editor, "OK    ");
	}

	private static void selectSecond(final JTable list) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				list.setRowSelectionInterval(1, 1);
			}
		});
	}

	/* Waits until the list has the rows, the last showing the text. */
	private static void waitForRows(final JTable list, final int rows, final String text) throws Exception
	{
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				// Column 2 of the last row holds the annotation text.
				return Boolean.valueOf(list.getRowCount() == rows && text.equals(list.getValueAt(rows - 1, 2)));
			}
		});
	}
}
