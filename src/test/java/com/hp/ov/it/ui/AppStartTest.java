/*
 * Starts a server-mode console once for the class and starts applications through it: from the
 * tree with a node selected, through the customize dialog, and as a local command with a long
 * error stream, plus checks on OvEmbDialog and OvEmbApplGrpMember on their own. Static helpers
 * select an application by name, open its customize dialog, wait for its output and read bundle
 * messages; the agent-mode test reuses them. Output is found as the internal frame titled with the
 * name plus " Output", and success or failure is read from the message the output ends with.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;
import java.util.concurrent.Callable;
import javax.swing.JInternalFrame;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbExecActionRqst;

import standin.StandInHost;

/** Jobs 23 and 24 in server mode: applications started from the tree and customized show their output. */
public class AppStartTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void startConsole() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(true);
	}

	@Test
	public void startFromTheTreeRunsOnTheHostWithTheSelectedNodes() throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				selectApp("Echo Parameters");
				Vector nodes = new Vector();
				nodes.addElement("websrv");
				// The node is chosen in the node tree by name, and the started application
				// receives it as its parameter.
				OvEmbNodeGrpHolder.getInstance().selectNodeInTree(nodes);
				OvEmbMenuActions.StartAppAction.getInstance().actionPerformed(null);
			}
		});
		String out = output("Echo Parameters");
		assertTrue(out, out.contains("parameters: websrv\n") && out.endsWith(msg("APP_SUCCESS_MSG")));
	}

	@Test
	public void startCustomizedRequiresACommandThenRunsIt() throws Exception
	{
		Window dialog = customize("Disk Space");
		// The first text component of the customize dialog is taken as its command field.
		JTextComponent cmd = (JTextComponent) ConsoleFixture.components(dialog, JTextComponent.class).get(0);
		ConsoleFixture.setText(cmd, "");
		ConsoleFixture.click(dialog, "Start");
		// An empty command must raise an error dialog titled "Customized" with the CMD_REQD text,
		// which must be dismissed before the retry.
		Dialog error = ConsoleFixture.waitForDialog("Customized");
		assertEquals(OvEmbResourceBundles.ms_CstmAppBundle.getString("CMD_REQD"), ConsoleFixture.optionMessage(error));
		ConsoleFixture.click(error, "OK");

		ConsoleFixture.setText(cmd, "echo customized");
		ConsoleFixture.click(dialog, "Start");
		String out = output("Disk Space");
		assertTrue(out, out.contains("customized /\n") && out.endsWith(msg("APP_SUCCESS_MSG")));
		// the start request prints no password
		assertFalse(new OvEmbExecActionRqst("disk", "", "", "df", "", "opc_op", "OpC_op", new Vector()).toString().contains("OpC_op"));
	}

	@Test
	public void localCommandWritingMuchToItsErrorStreamEnds() throws Exception
	{
		Window dialog = customize("Broken Command");
		JTextComponent cmd = (JTextComponent) ConsoleFixture.components(dialog, JTextComponent.class).get(0);
		// about 90 KiB of errors, then the file on the standard output
		ConsoleFixture.setText(cmd, "<LOCAL_ON_JAVA_CLIENT> cat" + " /no/such/file".repeat(2000) + " stubs/hosts.txt");
		// cat reports each missing file and fails, so the output must end with the failure message
		// yet still hold the hosts file read after the errors.
		ConsoleFixture.click(dialog, "Start");
		String out = output("Broken Command");
		assertTrue(out.contains("/no/such/file") && out.contains("user|name=opc_op") && out.endsWith(msg("APP_FAILED_MSG")));
	}

	@Test
	public void relabellingTheButtonsLeavesTheDialogHidden() throws Exception
	{
		final OvEmbDialog dialog = new OvEmbDialog();
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// Setting a button label on a dialog never shown must not make it visible.
				dialog.setButtonText(0, "Start");
			}
		});
		assertFalse(dialog.isVisible());
		dialog.dispose();
	}

	@Test
	public void aCopiedApplicationEqualsItsOriginalAndKeepsItsOwnNodes() throws Exception
	{
		OvEmbApplGrpMember app = new OvEmbApplGrpMember();
		app.setId("disk");
		OvEmbApplGrpMember copy = (OvEmbApplGrpMember) app.clone();
		copy.getNodeList().addElement("websrv");
		assertTrue(app.getNodeList().isEmpty());
		Vector apps = new Vector();
		apps.addElement(app);
		// Vector.contains uses equals, so the copy must equal the original though the copy's node
		// list differs.
		assertTrue(apps.contains(copy));
	}

	/* Opens the customize dialog of the application. */
	static Window customize(final String name) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				selectApp(name);
				OvEmbMenuActions.StartAppCustomizedAction.getInstance().actionPerformed(null);
			}
		});
		// Polls until an OvEmbCustomApp window is showing and returns it.
		return (Window) ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					if (windows[i] instanceof OvEmbCustomApp && windows[i].isShowing()) {
						return windows[i];
					}
				}
				return null;
			}
		});
	}

	/* Selects the application alone in the tree (on the event thread). */
	static void selectApp(String name)
	{
		JTree tree = OvEmbAppHolder.getInstance().getAppTree();
		// Clearing first leaves only the named application selected; every tree node whose
		// application has that name is added.
		tree.clearSelection();
		Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			// Only tree nodes wrapping an OvEmbTreeItem are looked at, and their inner user object
			// must be the application.
			Object o = n.getUserObject() instanceof OvEmbTreeItem ? ((OvEmbTreeItem) n.getUserObject()).getUserObject() : null;
			if (o instanceof OvEmbApplGrpMember && name.equals(((OvEmbApplGrpMember) o).getName())) {
				tree.addSelectionPath(new TreePath(n.getPath()));
			}
		}
	}

	/* The text of the application's output window once the application has finished. */
	static String output(final String name) throws Exception
	{
		// Polls until a frame titled with the name plus " Output" exists, then returns the text of
		// its first text area.
		return (String) ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				JInternalFrame[] frames = OvEmbClientArea.getInstance().getAllFrames();
				for (int i = 0; i < frames.length; i++) {
					if (frames[i].getTitle().equals(name + " Output")) {
						return ((JTextArea) ConsoleFixture.components(frames[i], JTextArea.class).get(0)).getText();
					}
				}
				return null;
			}
		});
	}

	static String msg(String key)
	{
		return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
	}
}
