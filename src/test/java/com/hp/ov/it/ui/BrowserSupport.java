package com.hp.ov.it.ui;

import java.awt.event.ActionListener;
import java.util.concurrent.Callable;

/** Finds, selects and acts on messages of the top browser as an operator does. */
class BrowserSupport
{
	static OvEmbMsgViewerTable table()
	{
		return ConsoleFixture.topViewer().getTable();
	}

	/** Row of the message whose text starts with the given text, or -1. */
	static int rowOf(String text)
	{
		OvEmbMsgViewerTable t = table();
		for (int r = 0; r < t.getRowCount(); r++) {
			// Column 8 of the model is matched as the message text; the first match wins.
			Object v = t.getModel().getValueAt(r, 8);
			if (v != null && v.toString().startsWith(text)) {
				return r;
			}
		}
		return -1;
	}

	static String flags(String text)
	{
		int r = rowOf(text);
		// Null when no line matches.
		return r < 0 ? null : String.valueOf(table().getModel().getValueAt(r, 1));
	}

	static void select(final String... texts) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				table().clearSelection();
				for (int i = 0; i < texts.length; i++) {
					int r = rowOf(texts[i]);
					// Every text must match a line; for -1 addRowSelectionInterval throws.
					table().addRowSelectionInterval(r, r);
				}
			}
		});
	}

	static void act(final ActionListener action) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				action.actionPerformed(null);
			}
		});
	}

	/** Starts an action that opens a modal dialog, without waiting for it. */
	static void actLater(final ActionListener action)
	{
		// Returns at once, so the test thread can find and press the modal dialog that blocks the
		// event thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				action.actionPerformed(null);
			}
		});
	}

	/** Clicks the header of the table's column, as the operator does to sort on it. */
	static void clickHeader(final int column) throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				java.awt.Rectangle header = table().getTableHeader().getHeaderRect(column);
				java.awt.event.MouseEvent click = new java.awt.event.MouseEvent(table().getTableHeader(),
				        java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, header.x + 2, header.y + 2, 1, false);
				java.awt.event.MouseListener[] ls = table().getTableHeader().getMouseListeners();
				for (int i = 0; i < ls.length; i++) {
					if (ls[i] instanceof OvEmbMsgViewerTableClosure) {
						ls[i].mouseClicked(click);
					}
				}
			}
		});
	}

	/** Severity of the message group's tree item. */
	static byte msgGroupSeverity(String group)
	{
		javax.swing.tree.DefaultMutableTreeNode root = OvEmbScopingArea.getInstance().getMsgGrpHolder().getMsgGrpTree();
		// Only the root's direct children are searched; the result is -1 when no group has that
		// label.
		for (int i = 0; i < root.getChildCount(); i++) {
			OvEmbTreeItem item = (OvEmbTreeItem) ((javax.swing.tree.DefaultMutableTreeNode) root.getChildAt(i)).getUserObject();
			if (item.getLabel().equals(group)) {
				return item.getSeverity();
			}
		}
		return -1;
	}

	static void waitUntil(final Callable<Boolean> condition) throws Exception
	{
		ConsoleFixture.waitFor(condition);
	}
}
