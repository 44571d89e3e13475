/*
 * Checks the top message browser against a host started in server mode with
 * max_limited_messages=5: limited and full views, sorting on a header, refresh keeping the
 * selection, acknowledge and unacknowledge through a history browser, own, disown, escalate,
 * perform, node selection, copy and acknowledge all. The tests run in name order (b_ before bb_,
 * z_ before zz_, since '_' sorts below letters) and share the host's messages, the view mode and
 * the selection, so each relies on what the earlier ones left. Most steps run an action on the
 * event thread through BrowserSupport and then poll with waitUntil, because the browser fills
 * asynchronously.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.BrowserSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.concurrent.Callable;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.hp.ov.it.comm.OvEmbMsgPack;

import standin.StandInHost;

/** The message browser jobs in server mode (jobs 3, 6-13, 18, 19). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BrowsersTest extends ConsoleFixture
{
	/**
	 * Static because JUnit makes a new instance for each test; the tests add lines to this host,
	 * count its messages, and the last test stops it.
	 */
	private static StandInHost ms_host;

	@BeforeClass
	public static void start() throws Exception
	{
		// The extra arguments come after the fixture's own; max_limited_messages=5 is the row
		// count that a_ waits for in limited view.
		ms_host = ConsoleFixture.startLoggedIn(true, "max_limited_messages=5", "refresh_interval=3");
	}

	@Test
	public void a_latestMessagesAreLimitedAndAllMessagesShowsEveryOne() throws Exception
	{
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The browser is expected to open in limited view, so it shows exactly the 5 rows
				// allowed by max_limited_messages.
				return table().getRowCount() == 5;
			}
		});
		act(OvEmbMenuActions.FullViewAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Full view must show every message the host holds outside history
				// (countMessages(false)), so this polls until the two counts match.
				return table().getRowCount() == ms_host.countMessages(false);
			}
		});
		// Switching to full view must clear the limited mode in both the toolbar and the main
		// menu.
		assertFalse(OvEmbToolBar.getInstance().getLimitedMode());
		assertFalse(OvEmbMainMenu.getInstance().getLimitedMode());
		act(OvEmbMenuActions.PartialViewAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return table().getRowCount() == 5;
			}
		});
		assertTrue(OvEmbToolBar.getInstance().getLimitedMode());
		// Leaves full view on, so later tests can find messages past the first five.
		act(OvEmbMenuActions.FullViewAction.getInstance());
	}

	@Test
	public void b_clickOnAHeaderSortsAndRefreshKeepsTheSelection() throws Exception
	{
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowOf("CPU load") >= 0;
			}
		});
		select("CPU load");
		// Clicks the header of column 4 as BrowserSupport.clickHeader does: the synthetic click
		// lands 2 pixels inside the header cell and only the OvEmbMsgViewerTableClosure listeners
		// get it, so the sort has run by the time onEdt returns.
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				JTable t = table();
				java.awt.Rectangle header = t.getTableHeader().getHeaderRect(4);
				MouseEvent click = new MouseEvent(t.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0,
				        header.x + 2, header.y + 2, 1, false);
				for (java.awt.event.MouseListener l : t.getTableHeader().getMouseListeners()) {
					if (l instanceof OvEmbMsgViewerTableClosure) {
						l.mouseClicked(click);
					}
				}
			}
		});
		// Each row's column 4 text, lower-cased, must not sort above the next row's; e.g. "Dbsrv"
		// followed by "localhost" passes, since "dbsrv" <= "localhost".
		for (int r = 1; r < table().getRowCount(); r++) {
			String before = String.valueOf(table().getValueAt(r - 1, 4)).toLowerCase();
			String after = String.valueOf(table().getValueAt(r, 4)).toLowerCase();
			assertTrue(before + " sorted before " + after, before.compareTo(after) <= 0);
		}
		ms_host.addLine("msg|sev=minor|node=dbsrv|text=Tablespace USERS 90% full");
		// The checks below do not wait, so the refresh must have reloaded the table by the time
		// act returns; the new row may sort anywhere.
		act(OvEmbMenuActions.RefreshAction.getInstance());
		assertTrue(rowOf("Tablespace USERS") >= 0);
		assertEquals(1, table().getSelectedRowCount());
		// The selection must follow the message: if the new row sorts above CPU load, CPU load's
		// row index grows by one and the selected row must move with it.
		assertEquals(rowOf("CPU load"), table().getSelectedRow());
	}

	@Test
	public void bb_sortingOnAColumnOrdersTheRowsOfOneValueByTime() throws Exception
	{
		// After sorting on column 6, rows that share a value must be in nondecreasing time;
		// reading through the model lets getSelectedMessage(r) give the message of row r.
		clickHeader(6);
		OvEmbMsgViewerTableModel model = table().m_tableModel;
		for (int r = 1; r < table().getRowCount(); r++) {
			if (model.getValueAt(r - 1, 6).equals(model.getValueAt(r, 6))) {
				assertTrue(model.getSelectedMessage(r - 1).getTime() <= model.getSelectedMessage(r).getTime());
			}
		}
	}

	@Test
	public void ca_aCopiedMessagePackKeepsTheDeletedIds() throws Exception
	{
		Vector ids = new Vector();
		ids.addElement("m1");
		// The pack's deleted list holds only "m1", and the clone must return an equal list; this
		// test needs no GUI.
		OvEmbMsgPack pack = new OvEmbMsgPack("", 0, 1, (byte) 0, 1, 0, 0, ids, new Vector(), new Vector());
		assertEquals(ids, ((OvEmbMsgPack) pack.clone()).getDeletedList());
	}

	@Test
	public void c_aMessageArrivingOnTheHostAppearsAfterTheRefreshInterval() throws Exception
	{
		// The Network group item starts at warning, as set by the host's data.
		assertEquals(OvEmbMsgSeverity.SEV_WARNING, msgGroupSeverity("Network"));
		ms_host.addLine("msg|sev=critical|node=websrv|app=httpd|group=Network|object=apache|text=Web server down");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Both the row and the group's severity have to change: a critical message must
				// raise the Network item to critical.
				return rowOf("Web server down") >= 0 && msgGroupSeverity("Network") == OvEmbMsgSeverity.SEV_CRITICAL;
			}
		});
	}

	@Test
	public void d_acknowledgeMovesToHistoryAndUnacknowledgeBringsItBack() throws Exception
	{
		// The host's history count before acknowledging; it must grow by exactly one.
		int history = ms_host.countMessages(true);
		select("Nightly backup");
		act(OvEmbMenuActions.MsgDeleteAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowOf("Nightly backup") < 0;
			}
		});
		assertEquals(history + 1, ms_host.countMessages(true));

		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// the tree popup's "Filter History Messages" on the message's node
				Vector nodes = new Vector();
				nodes.addElement("dbsrv");
				OvEmbNodeGrpHolder.getInstance().selectNodeInTree(nodes);
				OvEmbMenuActions.FilterHistoryFromTreeAction.getInstance().actionPerformed(null);
				// Clears the tree selection so that later actions started from the tree no longer
				// act on dbsrv.
				OvEmbNodeGrpHolder.getInstance().getNodeGrpsTree().clearSelection();
			}
		});
		// The filter must have opened a history browser, which is now on top.
		assertEquals(OvEmbMessageViewer.HISTORY_BROWSER, ConsoleFixture.topViewer().getBrowType());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowOf("Nightly backup") >= 0;
			}
		});
		select("Nightly backup");
		act(OvEmbMenuActions.MsgUnackAction.getInstance());
		// Unacknowledge is checked on the host at once, without polling.
		assertEquals(history, ms_host.countMessages(true));
		// Closes the selected frame, which is the history browser, and then waits: topViewer can
		// be null until the active browser is on top again, and the message must be back in it.
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				((OvEmbClientFrame) OvEmbClientFrameList.getInstance().getSelected()).close();
			}
		});
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ConsoleFixture.topViewer() != null && rowOf("Nightly backup") >= 0;
			}
		});
	}

	@Test
	public void e_ownDisownAndEscalateShowInTheFlags() throws Exception
	{
		// The selection stays on CPU load for all three actions; the flags come from column 1 of
		// its row.
		select("CPU load");
		act(OvEmbMenuActions.MsgOwnAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return flags("CPU load").startsWith("O");
			}
		});
		act(OvEmbMenuActions.MsgDisownAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return flags("CPU load").startsWith("-");
			}
		});
		act(OvEmbMenuActions.MsgEscalateAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Escalation is checked only by the last flag character no longer being '-'.
				return !flags("CPU load").endsWith("-");
			}
		});
	}

	@Test
	public void f_performActionRunsTheOperatorAction() throws Exception
	{
		select("File system /var");
		// Only the fifth flag character is checked: 'X' before the action, 'S' once it has been
		// performed.
		assertEquals('X', flags("File system /var").charAt(4));
		act(OvEmbMenuActions.MsgPerformAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return flags("File system /var").charAt(4) == 'S';
			}
		});
	}

	@Test
	public void g_selectNodesInTreeSelectsTheMessagesNodes() throws Exception
	{
		select("su: FAILED");
		act(OvEmbMenuActions.SelectNodeAction.getInstance());
		// Checked without waiting: every selected tree node must be localhost, the node of su:
		// FAILED.
		TreePath[] paths = OvEmbScopingArea.getInstance().getNodeHolder().getNodeGrpsTree().getSelectionPaths();
		assertTrue(paths != null && paths.length > 0);
		for (int i = 0; i < paths.length; i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[i].getLastPathComponent();
			assertEquals("localhost", ((OvEmbTreeItem) node.getUserObject()).getLabel());
		}
	}

	@Test
	public void h_copyPutsTheSelectedLinesOnTheClipboard() throws Exception
	{
		select("su: FAILED", "CPU load");
		act(OvEmbMenuActions.CopyAction.getInstance());
		// Read after act returns; the copy must give one line per selected message, so the trimmed
		// text split on "\n" has exactly 2 parts.
		String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertTrue(copied, copied.contains("su: FAILED") && copied.contains("CPU load"));
		assertEquals(2, copied.trim().split("\n").length);
	}

	@Test
	public void z_acknowledgeAllAsksFirst() throws Exception
	{
		int rows = table().getRowCount();
		// actLater, not act, because the confirmation is modal and would block onEdt's
		// invokeAndWait until it is answered.
		actLater(OvEmbMenuActions.MsgDeleteAllAction.getInstance());
		java.awt.Dialog ask = ConsoleFixture.waitForDialog("Acknowledge");
		assertTrue(ConsoleFixture.optionMessage(ask).contains("localhost"));
		ConsoleFixture.click(ask, "No");
		// When nothing changes there is nothing to poll for, so a fixed half second passes before
		// checking that all rows are still there.
		Thread.sleep(500);
		assertEquals(rows, table().getRowCount());

		// an open history browser keeps its earlier messages and gets the acknowledged ones
		final OvEmbMessageViewer active = ConsoleFixture.topViewer();
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// Opens a history browser on the initial node; it becomes the top viewer, so the
				// full view and rowOf below act on it.
				ConsoleFixture.lawyer().open(OvEmbMain.getInitialOvEmbNode(), OvEmbMessageViewer.HISTORY_BROWSER);
			}
		});
		final OvEmbMessageViewer history = ConsoleFixture.topViewer();
		act(OvEmbMenuActions.FullViewAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A message already in history must show before the acknowledge, so the test can
				// confirm that the browser keeps it afterwards.
				return rowOf("Tablespace USERS 99% full") >= 0;
			}
		});
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// Raises the active browser so that acknowledge all acts on it, not on the history
				// browser.
				ConsoleFixture.lawyer().raise(active);
			}
		});
		actLater(OvEmbMenuActions.MsgDeleteAllAction.getInstance());
		ConsoleFixture.click(ConsoleFixture.waitForDialog("Acknowledge"), "Yes");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return table().getRowCount() == 0;
			}
		});
		// The host must hold no active messages, and the history browser's rows must match the
		// host's whole history count.
		assertEquals(0, ms_host.countMessages(false));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return history.getTable().getRowCount() == ms_host.countMessages(true);
			}
		});
	}

	@Test
	public void zz_aBrowserOpenedWhileTheHostIsDownTellsTheError() throws Exception
	{
		// Stops the host so that later refreshes fail.
		ms_host.stop();
		final String error = OvEmbResourceBundles.ms_CommMsgBundle.getString("TBLREFRESH_ERR");
		ConsoleFixture.waitForCommError("Lost ITO server connection");
		// Counts the refresh errors already shown: split with limit -1 keeps trailing empty
		// strings, so the length is occurrences plus one (e.g. "E..E" split on "E" gives 3 parts
		// for 2 errors); Pattern.quote makes the error text match literally.
		final int shown = ConsoleFixture.commErrors().split(java.util.regex.Pattern.quote(error), -1).length;
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				ConsoleFixture.lawyer().open(OvEmbMain.getInitialOvEmbNode(), OvEmbMessageViewer.HISTORY_BROWSER);
			}
		});
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Opening a browser while the host is down must add at least one more refresh
				// error.
				return ConsoleFixture.commErrors().split(java.util.regex.Pattern.quote(error), -1).length > shown;
			}
		});
	}
}
