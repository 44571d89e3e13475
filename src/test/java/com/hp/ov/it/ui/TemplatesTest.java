/*
 * Works through the template side of an agent-mode console that the class logs in once. The tests
 * select items in the configuration tree, fire menu actions on the event thread and open property
 * dialogs. They check the results through the dialogs' properties, the tree items' enabled flags
 * and condition order, the main menu's item states and the host's committed and uncommitted
 * template state. Several tests leave staged or committed changes on the shared host, and the
 * condition test replaces ms_host with a restarted host. Modal questions are raised with later()
 * and answered with click, because run() waits for the action to finish.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInHost;

/** Jobs 25 to 29 in agent mode: the template tree, its properties, enable/disable, conditions, Activate Changes, Connect. */
public class TemplatesTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void start() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(false);
	}

	@Test
	public void templatePropertiesShowTheHeaderAndKeepAChange() throws Exception
	{
		// The dialog's text fields are picked by tab and position: tab 2's first field is the
		// default node and tab 3's first is the instruction text, as the checks after reopening
		// confirm.
		select("Syslog");
		OvEmbPropDialog dialog = open(OvEmbMenuActions.TemplatePropertiesAction.getInstance(), "Message Template Properties");
		assertEquals("30s", properties(dialog).get("SRCOPTION_POLL_INTERVAL"));
		assertTrue(properties(dialog).getProperty("INSTRUCT_INSTRUCTIONS").startsWith("The file system is nearly full."));
		ConsoleFixture.setText(text(dialog, 2, 0), "websrv"); // default node
		ConsoleFixture.setText(text(dialog, 3, 0), "Clean up /var.");
		close(dialog, "OK");
		// An OK that changed the template leaves the agent needing a commit.
		assertTrue(OvEmbMainWindow.getAgentNeedsCommitting());

		dialog = open(OvEmbMenuActions.TemplatePropertiesAction.getInstance(), "Message Template Properties");
		assertEquals("websrv", properties(dialog).get("COND_INFO_NODE"));
		assertEquals("Clean up /var.", properties(dialog).get("INSTRUCT_INSTRUCTIONS"));
		close(dialog, "Cancel");
	}

	@Test
	public void enableAndDisableShowInTheTreeAndTheMenu() throws Exception
	{
		OvEmbTreeItem su = select("Su");
		// Su starts disabled. Enabling it also marks its condition "su failed" enabled, and the
		// menu swaps which of Enable and Disable can be chosen.
		assertFalse(su.getEnabled());
		run(OvEmbMenuActions.TemplateEnableAction.getInstance());
		assertTrue(su.getEnabled());
		assertTrue(item("su failed").getEnabled());
		assertTrue(menuItem("Disable").isEnabled());
		assertFalse(menuItem("Enable").isEnabled());

		run(OvEmbMenuActions.TemplateDisableAction.getInstance());
		assertFalse(su.getEnabled());
		assertFalse(item("su failed").getEnabled());
		assertTrue(menuItem("Enable").isEnabled());
	}

	@Test
	public void aNewConditionShowsAgainAndDeleteAsksFirst() throws Exception
	{
		// "Drop debug" is selected when the new condition is made, so the expected order puts
		// "Drop trace" right before it.
		select("Drop debug");
		OvEmbPropDialog dialog = open(OvEmbMenuActions.ConditionNewConditionAction.getInstance(), "Template Condition Properties");
		ConsoleFixture.setText(text(dialog, 0, 0), "Drop trace");
		ConsoleFixture.setText(text(dialog, 1, 4), "TRACE<*>"); // message text
		close(dialog, "OK");
		waitForConditions("opcmsg", "[Forward warnings, Drop trace, Drop debug]");

		select("Drop trace");
		dialog = open(OvEmbMenuActions.ConditionPropertiesAction.getInstance(), "Template Condition Properties");
		assertEquals("TRACE<*>", properties(dialog).get("MESGCOND_MESSAGE_TEXT"));
		close(dialog, "Cancel");

		// Answering No must give a "Delete Canceled" notice and leave the list as it was; only Yes
		// removes the condition.
		delete("No");
		Dialog canceled = ConsoleFixture.waitForDialog("Delete Canceled");
		ConsoleFixture.click(canceled, "OK");
		waitForConditions("opcmsg", "[Forward warnings, Drop trace, Drop debug]");
		delete("Yes");
		waitForConditions("opcmsg", "[Forward warnings, Drop debug]");
	}

	@Test
	public void aConditionTheAgentCannotReadOrWriteIsNotTakenAsDone() throws Exception
	{
		select("Kernel noise");
		OvEmbPropDialog dialog = open(OvEmbMenuActions.ConditionNewConditionAction.getInstance(), "Template Condition Properties");
		ConsoleFixture.setText(text(dialog, 0, 0), "Kernel trace");
		// The host goes down while the new-condition dialog is still open, so both reading another
		// condition and saving this one must fail.
		ms_host.stop();
		run(OvEmbMenuActions.ConditionPropertiesAction.getInstance()); // Kernel noise cannot be read: no dialog
		Window[] windows = Window.getWindows();
		int open = 0;
		for (int i = 0; i < windows.length; i++) {
			// Counts showing condition dialogs; exactly one means the failed read opened no second
			// dialog.
			open += windows[i] instanceof OvEmbTemplCondPropDialog && windows[i].isShowing() ? 1 : 0;
		}
		assertEquals(1, open);
		ConsoleFixture.click(dialog, "OK");
		ConsoleFixture.waitForCommError("to get template information");
		assertTrue(dialog.isShowing()); // not taken as saved

		// A new agent-mode host takes ms_host, and Refresh reconnects before the same dialog is
		// confirmed again.
		ms_host = ConsoleFixture.startHost(false);
		run(OvEmbMenuActions.RefreshAction.getInstance());
		ConsoleFixture.waitForCommError("Reconnection to ITO server done");
		close(dialog, "OK"); // still a new condition: written now
		select("localhost");
		run(OvEmbMenuActions.ActivateChangesAction.getInstance());
		// The condition written after reconnecting must survive Activate Changes into the host's
		// committed Syslog.
		assertTrue(ms_host.committed("Syslog").contains("Kernel trace"));
	}

	@Test
	public void activateChangesCommitsAndClearsTheNeedForIt() throws Exception
	{
		select("cpu_util");
		run(OvEmbMenuActions.TemplateDisableAction.getInstance());
		// Activate Changes is only checked with the node localhost selected, after a template
		// change has been staged.
		select("localhost");
		assertTrue(menuItem("Activate Changes").isEnabled());

		run(OvEmbMenuActions.ActivateChangesAction.getInstance());
		assertFalse(ms_host.uncommitted());
		// The committed string lists the template's state, then its condition names in order,
		// separated by ", ".
		assertEquals("disabled: CPU critical, CPU high", ms_host.committed("cpu_util"));
		assertFalse(OvEmbMainWindow.getAgentNeedsCommitting());
		assertFalse(menuItem("Activate Changes").isEnabled());
	}

	@Test
	public void connectAsksAboutUncommittedChangesAndShowMessagesOpensABrowser() throws Exception
	{
		select("opcmsg");
		run(OvEmbMenuActions.TemplateDisableAction.getInstance());
		select("localhost");
		// Connect asks with a modal dialog, so it is queued with later() and the question is
		// answered from this thread.
		later(OvEmbMenuActions.ConnectToNodeAction.getInstance());
		Dialog ask = ConsoleFixture.waitForDialog("Select an Option");
		assertTrue(ConsoleFixture.optionMessage(ask).contains("Before connecting to a new node"));
		ConsoleFixture.click(ask, "No"); // the changes are undone and the tree is read again
		// No undoes the staged disable, so the poll waits until nothing needs committing and
		// opcmsg is enabled again.
		ConsoleFixture.waitFor(new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(!OvEmbMainWindow.getAgentNeedsCommitting() && item("opcmsg").getEnabled());
			}
		});
		assertFalse(ms_host.uncommitted());

		int viewers = ConsoleFixture.lawyer().getViewers().size();
		select("localhost");
		run(OvEmbMenuActions.ShowMessagesAction.getInstance());
		// Show Messages must add exactly one viewer to those that were open before.
		assertEquals(viewers + 1, ConsoleFixture.lawyer().getViewers().size());
	}

	@Test
	public void cancelAtTheExitPromptKeepsTheConsoleAndTheChange() throws Exception
	{
		select("Syslog");
		run(OvEmbMenuActions.TemplateDisableAction.getInstance());
		final OvEmbMainWindow window = OvEmbMainWindow.getInstance();
		int viewers = ConsoleFixture.lawyer().getViewers().size();
		// A one-element array, because the anonymous class can only capture final locals.
		// closed[0] turns true once dispatchEvent has returned, so waiting for it ensures the
		// close handling, prompt included, has finished before the checks.
		final boolean[] closed = new boolean[1];
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
				closed[0] = true;
			}
		});
		Dialog ask = ConsoleFixture.waitForDialog("Select an Option");
		assertTrue(ConsoleFixture.optionMessage(ask).contains("Before exiting"));
		ConsoleFixture.click(ask, "Cancel");
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(closed[0]);
			}
		});
		assertTrue(window.isShowing());
		assertEquals(viewers, ConsoleFixture.lawyer().getViewers().size());
		// Cancel keeps the window, the viewers and the staged disable, which is then committed
		// below.
		assertTrue(ms_host.uncommitted());

		select("localhost");
		run(OvEmbMenuActions.ActivateChangesAction.getInstance());
		assertFalse(ms_host.uncommitted());
		assertTrue(ms_host.committed("Syslog").startsWith("disabled: "));
	}

	// ---- helpers

	private static JTree tree()
	{
		return (JTree) ConsoleFixture.components(OvEmbScopingArea.getInstance(), JTree.class).get(0); // configuration tree
	}

	private static DefaultMutableTreeNode node(String label)
	{
		// Breadth-first from the root, so with duplicate labels the shallowest match wins. Every
		// node's user object must be an OvEmbTreeItem, or the cast throws.
		Enumeration e = ((DefaultMutableTreeNode) tree().getModel().getRoot()).breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			if (((OvEmbTreeItem) n.getUserObject()).getLabel().equals(label)) {
				return n;
			}
		}
		// An unknown label gives null, which item() and select() then turn into a
		// NullPointerException.
		return null;
	}

	private static OvEmbTreeItem item(String label)
	{
		return (OvEmbTreeItem) node(label).getUserObject();
	}

	private static OvEmbTreeItem select(final String label) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// The selection changes on the event thread; the item is then read on the test
				// thread.
				tree().setSelectionPath(new TreePath(node(label).getPath()));
			}
		});
		return item(label);
	}

	private static void waitForConditions(final String template, final String conditions) throws Exception
	{
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				List labels = new ArrayList();
				DefaultMutableTreeNode t = node(template);
				for (int i = 0; i < t.getChildCount(); i++) {
					// Only the template's direct children are listed, in tree order.
					labels.add(((OvEmbTreeItem) ((DefaultMutableTreeNode) t.getChildAt(i)).getUserObject()).getLabel());
				}
				// ArrayList.toString gives "[a, b]", so the expected string must use brackets and
				// ", " and the same order.
				return Boolean.valueOf(labels.toString().equals(conditions));
			}
		});
	}

	private static void run(final ActionListener action) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				action.actionPerformed(null);
			}
		});
	}

	/** Runs the action on the event thread without waiting: it asks with a modal dialog. */
	private static void later(final ActionListener action)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				action.actionPerformed(null);
			}
		});
	}

	private static void delete(String answer) throws Exception
	{
		// Always acts on "Drop trace", the condition that
		// aNewConditionShowsAgainAndDeleteAsksFirst creates.
		select("Drop trace");
		later(OvEmbMenuActions.ConditionDeleteAction.getInstance());
		Dialog ask = ConsoleFixture.waitForDialog("Delete Condition?");
		assertTrue(ConsoleFixture.optionMessage(ask).contains("delete this condition"));
		ConsoleFixture.click(ask, answer);
	}

	private static OvEmbPropDialog open(ActionListener action, String title) throws Exception
	{
		run(action);
		// The dialog with this title must be an OvEmbPropDialog, or the cast fails.
		return (OvEmbPropDialog) ConsoleFixture.waitForDialog(title);
	}

	private static void close(final OvEmbPropDialog dialog, String button) throws Exception
	{
		ConsoleFixture.click(dialog, button);
		// Waits until the dialog is hidden, so the next step sees the state after OK or Cancel.
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(!dialog.isShowing());
			}
		});
	}

	/** The values the dialog shows, by property key. */
	private static Properties properties(OvEmbPropDialog dialog)
	{
		Properties p = new Properties();
		// All tabs write into one Properties, so a key written by a later tab replaces the same
		// key from an earlier one.
		for (int i = 0; i < dialog.m_tabs.length; i++) {
			dialog.m_tabs[i].getProperties(p);
		}
		return p;
	}

	/** The n-th text field (or area) of the dialog's tab. */
	private static JTextComponent text(OvEmbPropDialog dialog, int tab, int n)
	{
		// n counts the tab's text components in the order ConsoleFixture.components returns them.
		return (JTextComponent) ConsoleFixture.components(dialog.m_tabs[tab], JTextComponent.class).get(n);
	}

	private static JMenuItem menuItem(String text)
	{
		return menuItem(OvEmbMainMenu.getInstance().getComponents(), text);
	}

	private static JMenuItem menuItem(Component[] items, String text)
	{
		for (int i = 0; i < items.length; i++) {
			// JMenu extends JMenuItem, so it is tested first: submenus are searched depth-first
			// and a menu's own title never matches.
			if (items[i] instanceof JMenu) {
				JMenuItem found = menuItem(((JMenu) items[i]).getMenuComponents(), text);
				if (found != null) {
					return found;
				}
			} else if (items[i] instanceof JMenuItem && text.equals(((JMenuItem) items[i]).getText())) {
				return (JMenuItem) items[i];
			}
		}
		// Null when no item has this text; callers then fail with a NullPointerException.
		return null;
	}
}
