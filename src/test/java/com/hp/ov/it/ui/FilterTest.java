/*
 * Drives the filter dialog and the filter actions in server mode, checking by message id what the
 * top browser shows and how many browsers are open. The tests run in name order and build on each
 * other. job20 opens a major-only browser next to the default one, and job21 changes its filter
 * and then removes it. job22 opens a browser for the Windows node group, and the last test closes
 * the unfiltered browsers before filtering and removing again. waitForTopMessages polls both the
 * browser count and the id set, because filter changes take effect asynchronously.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbNodeGrp;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInHost;

/** Jobs 20-22 in server mode: the filter dialog's browsers, Modify / Remove Filter, filters from the tree. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FilterTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void start() throws Exception
	{
		// Leaves one unfiltered active browser, which the browser counts below build on.
		ms_host = ConsoleFixture.startLoggedIn(true);
	}

	@Test
	public void job20NewActiveFilteredBrowserShowsTheMajorMessages() throws Exception
	{
		OvEmbFilterMsgsDialog dialog = openDialog(OvEmbMenuActions.FilteringNewActiveAction.getInstance());
		// click queues each press on the event thread, so the box is ticked before OK is pressed.
		ConsoleFixture.click(dialog, "major");
		ConsoleFixture.click(dialog, "OK");
		// Two browsers are open: the default one, and the new major-only one on top.
		waitForTopMessages(2, "m-oracle", "m-winsvc");
	}

	@Test
	public void job21ModifyFilterChangesTheResultAndRemoveFilterClosesTheBrowser() throws Exception
	{
		OvEmbMessageViewer filtered = ConsoleFixture.topViewer();
		int bid = filtered.getBID();
		OvEmbFilterMsgsDialog dialog = openDialog(OvEmbMenuActions.FilteringSetFilterAction.getInstance());
		// The dialog opens with the browser's current filter; pressing "major" again clears it.
		assertTrue(box(dialog, "major").isSelected());
		ConsoleFixture.click(dialog, "major");
		ConsoleFixture.click(dialog, "On Message Text Pattern");
		for (Object field : ConsoleFixture.components(dialog, JTextField.class)) {
			// The pattern field is told apart from the other text fields only by its 30 columns;
			// setText waits on the event thread, so it runs after the clicks already queued there.
			if (((JTextField) field).getColumns() == 30) { // the text pattern
				ConsoleFixture.setText((JTextField) field, "full");
			}
		}
		ConsoleFixture.click(dialog, "OK");
		waitForTopMessages(2, "m-disk");
		// The same viewer with the same BID shows that Modify Filter changes the browser in place.
		assertSame(filtered, ConsoleFixture.topViewer());
		assertEquals(bid, filtered.getBID());

		run(OvEmbMenuActions.FilteringRemoveFilterAction.getInstance());
		// The filtered browser closes, leaving the default one showing all eight messages.
		waitForTopMessages(1, "m-backup", "m-cpu", "m-disk", "m-link", "m-oracle", "m-su", "m-unknown", "m-winsvc");
	}

	@Test
	public void job22FilterActiveFromTreeShowsTheNodeGroupsMessages() throws Exception
	{
		final JTree tree = OvEmbScopingArea.getInstance().getNodeHolder().getNodeGrpsTree();
		Enumeration nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			final DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			Object item = ((OvEmbTreeItem) node.getUserObject()).getUserObject();
			if (item instanceof OvEmbNodeGrp && ((OvEmbNodeGrp) item).getLabelName().equals("Windows")) {
				ConsoleFixture.onEdt(() -> tree.setSelectionPath(new TreePath(node.getPath())));
			}
		}
		run(OvEmbMenuActions.FilterActiveFromTreeAction.getInstance());
		waitForTopMessages(2, "m-winsvc");
	}

	/* Another filtered browser is no pure active one: without one, Remove Filter keeps the browser, unfiltered. */
	@Test
	public void ruleRemoveFilterClosesTheBrowserOnlyBesideAnUnfilteredActiveOne() throws Exception
	{
		// Iterates over a copy, so the loop does not depend on what close does to the viewer list.
		for (Object entry : new java.util.ArrayList(ConsoleFixture.lawyer().getViewers())) {
			final OvEmbMsgViewLawyer.OvEmbMsgViewerEntry e = (OvEmbMsgViewLawyer.OvEmbMsgViewerEntry) entry;
			if (e.m_Viewer.getFilter() == null) {
				ConsoleFixture.onEdt(() -> e.m_Frame.close());
			}
		}
		// The tree still has the Windows group selected from job22.
		run(OvEmbMenuActions.FilterActiveFromTreeAction.getInstance());
		waitForTopMessages(2, "m-winsvc");
		run(OvEmbMenuActions.FilteringRemoveFilterAction.getInstance());
		// Still two browsers: the filter is removed but the browser stays open, now showing every
		// message.
		waitForTopMessages(2, "m-backup", "m-cpu", "m-disk", "m-link", "m-oracle", "m-su", "m-unknown", "m-winsvc");
	}

	private static void run(final ActionListener action) throws Exception
	{
		ConsoleFixture.onEdt(() -> action.actionPerformed(null));
	}

	private static OvEmbFilterMsgsDialog openDialog(ActionListener action) throws Exception
	{
		run(action);
		return (OvEmbFilterMsgsDialog) ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				for (Window w : Window.getWindows()) {
					if (w instanceof OvEmbFilterMsgsDialog && w.isShowing()) {
						return w;
					}
				}
				return null;
			}
		});
	}

	private static JCheckBox box(OvEmbFilterMsgsDialog dialog, String text)
	{
		for (Object b : ConsoleFixture.components(dialog, JCheckBox.class)) {
			if (((JCheckBox) b).getText().equals(text)) {
				return (JCheckBox) b;
			}
		}
		throw new AssertionError("no check box " + text);
	}

	/* Waits until that many browsers are open and the top one shows exactly the messages. */
	private static void waitForTopMessages(final int browsers, String... ids) throws Exception
	{
		// Sets compare without regard to order, so the table's sort does not matter, and duplicate
		// ids count once.
		final Set expected = new TreeSet(java.util.Arrays.asList(ids));
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				OvEmbMessageViewer viewer = ConsoleFixture.topViewer();
				Set shown = new TreeSet();
				for (int i = 0; i < viewer.getTable().getRowCount(); i++) {
					// Reads each row's id through the model, row by row.
					shown.add(viewer.getTable().m_tableModel.getSelectedMessage(i).getId());
				}
				return Boolean.valueOf(ConsoleFixture.lawyer().getViewers().size() == browsers && shown.equals(expected));
			}
		});
	}
}
