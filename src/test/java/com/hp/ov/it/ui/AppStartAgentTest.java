/*
 * Checks application starts with the console logged in agent mode, where the node tree holds only
 * the connected node. A console is started once for the class and its tests reuse the static
 * helpers of AppStartTest to select an application, start it on the event thread and read the
 * finished output window.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertTrue;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInHost;

/** Jobs 23 and 24 in agent mode, where the tree has no node groups but the connected node. */
public class AppStartAgentTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void startConsole() throws Exception
	{
		// false, as opposed to the true AppStartTest passes, gives the agent-mode console.
		ms_host = ConsoleFixture.startLoggedIn(false);
	}

	@Test
	public void localApplicationRunsOnTheConsolesMachine() throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				AppStartTest.selectApp("Local Uname");
				OvEmbMenuActions.StartAppAction.getInstance().actionPerformed(null);
			}
		});
		String out = AppStartTest.output("Local Uname");
		// The output must contain this JVM's os.name, showing the application ran on the test's
		// own machine.
		assertTrue(out, out.contains(System.getProperty("os.name")) && out.endsWith(AppStartTest.msg("APP_SUCCESS_MSG")));
	}

	@Test
	public void applicationWithoutNodesRunsOnTheSelectedNode() throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				AppStartTest.selectApp("Selected Nodes");
				JTree tree = OvEmbAppHolder.getInstance().getAppTree();
				// Nodes > localhost, the connected node
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(0).getChildAt(0);
				tree.addSelectionPath(new TreePath(node.getPath()));
				OvEmbMenuActions.StartAppAction.getInstance().actionPerformed(null);
			}
		});
		String out = AppStartTest.output("Selected Nodes");
		// No node list of its own, so the node selected in the tree is passed as both node and
		// label.
		assertTrue(out, out.contains("nodes: localhost labels: localhost\n") && out.endsWith(AppStartTest.msg("APP_SUCCESS_MSG")));
	}
}
