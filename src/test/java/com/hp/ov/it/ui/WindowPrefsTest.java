/*
 * Covers the client area, the status bar, the Help dialogs, Preferences and the Window menu on an
 * agent-mode console that the class logs in once. The tests run in name order; the Window menu
 * test comes last and closes every browser. Dialogs are found by title or, for message boxes, by
 * the JOptionPane inside them. Buttons are pressed through ConsoleFixture.click, and Window menu
 * items through doClick on the event thread.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInHost;

/** Jobs 30-32 in agent mode: Help > Contents and About, Edit > Preferences, the Window menu with two browsers. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WindowPrefsTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void startLoggedIn() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(false);
	}

	@Test
	public void aFrameAddedToThePaletteLayerStandsInIt() throws Exception
	{
		final JInternalFrame palette = new JInternalFrame("palette");
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				// intValue() passes an int, so this calls the add(Component, int) overload rather
				// than the Integer-constraint one; the assertion checks that the frame still ends
				// up in the palette layer.
				OvEmbClientArea.getInstance().add(palette, JLayeredPane.PALETTE_LAYER.intValue());
			}
		});
		assertEquals(JLayeredPane.PALETTE_LAYER.intValue(), OvEmbClientArea.getInstance().getLayer(palette));
		palette.dispose();
	}

	@Test
	public void aTimedStatusMessageDoesNotHoldUpTheOtherCallers() throws Exception
	{
		OvEmbStatusBar bar = OvEmbStatusBar.getInstance();
		Object timed = new Object();
		Object next = new Object();
		// The timed message asks for 3000 ms. unsetText on the later message must return in under
		// a second, so it must not wait out the timed one.
		bar.setText(timed, "timed", 3000);
		Thread.sleep(200);
		bar.setText(next, "next"); // shown once the timed message had its time
		Thread.sleep(200);
		long start = System.currentTimeMillis();
		bar.unsetText(next);
		assertTrue(System.currentTimeMillis() - start < 1000);
		bar.unsetText(timed);
	}

	@Test
	public void helpContentsNamesTheInstallDirAndAboutShowsTheProduct() throws Exception
	{
		ConsoleFixture.click(menu("Help").getPopupMenu(), "Contents");
		Dialog contents = ConsoleFixture.waitForDialog("Help Contents");
		assertTrue(ConsoleFixture.optionMessage(contents).contains("file://.\\help\\index.htm"));
		ConsoleFixture.click(contents, "OK");
		ConsoleFixture.click(menu("Help").getPopupMenu(), "About");
		Dialog about = ConsoleFixture.waitForDialog("About HP OpenView");
		assertTrue(ConsoleFixture.optionMessage(about).contains("Copyright"));
		ConsoleFixture.click(about, "OK");
	}

	@Test
	public void preferencesRefuseABadValueAndApplyGoodOnes() throws Exception
	{
		// Neither the negative nor the non-numeric value is taken, and the interval reads 1
		// afterwards.
		OvEmbParams.initCmdLine(new String[] { "refresh_interval=-5", "refresh_interval=soon" });
		assertEquals(1, OvEmbParams.getRefreshInterval());
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				OvEmbMenuActions.PreferencesAction.getInstance().actionPerformed(null);
			}
		});
		Dialog prefs = ConsoleFixture.waitForDialog("Preferences");
		List fields = ConsoleFixture.components(prefs, JTextComponent.class);
		ConsoleFixture.setText((JTextComponent) fields.get(0), "7");
		// Field 0 is the refresh interval and field 1 the number of messages shown, as the checks
		// below bear out. 0 there is refused, and neither value is applied.
		ConsoleFixture.setText((JTextComponent) fields.get(1), "0");
		ConsoleFixture.click(prefs, "OK");
		Dialog error = optionDialog();
		assertTrue(ConsoleFixture.optionMessage(error).contains("positive number"));
		ConsoleFixture.click(error, "OK");
		assertEquals(1, OvEmbSessionInfo.getRefreshInterval());
		assertEquals(50, OvEmbSessionInfo.getAtMost());

		// The same dialog is still open after the error, so its fields are edited again.
		ConsoleFixture.setText((JTextComponent) fields.get(1), "2");
		final JComboBox lookAndFeel = (JComboBox) ConsoleFixture.components(prefs, JComboBox.class).get(0);
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				lookAndFeel.setSelectedItem("Motif");
			}
		});
		ConsoleFixture.click(prefs, "OK");
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				// With at most 2 messages shown, the top browser drops to two rows once OK
				// applies.
				return Boolean.valueOf(ConsoleFixture.topViewer().getTable().getRowCount() == 2);
			}
		});
		assertEquals(7, OvEmbSessionInfo.getRefreshInterval());
		// "CDE/Motif" is the name Swing's Motif look and feel reports.
		assertEquals("CDE/Motif", UIManager.getLookAndFeel().getName());
	}

	@Test
	public void windowMenuArrangesSelectsAndClosesTwoBrowsers() throws Exception
	{
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				ConsoleFixture.lawyer().open(OvEmbMain.getInitialOvEmbNode(), OvEmbMessageViewer.HISTORY_BROWSER);
			}
		});
		OvEmbClientFrameList frames = OvEmbClientFrameList.getInstance();
		// The history browser just opened is the selected frame; the active browser that was
		// already there is the last.
		OvEmbClientFrame history = frames.getSelected();
		OvEmbClientFrame active = frames.getLast();
		assertEquals(2, frames.getNumberOfFrames());

		window("Tile Vertically");
		assertEquals(history.getY(), active.getY());
		// Tiling vertically puts the two frames side by side, half the client area's width apart;
		// tiling horizontally stacks them half its height apart.
		assertEquals(OvEmbClientArea.getInstance().getWidth() / 2, Math.abs(history.getX() - active.getX()));
		window("Tile Horizontally");
		assertEquals(history.getX(), active.getX());
		assertEquals(OvEmbClientArea.getInstance().getHeight() / 2, Math.abs(history.getY() - active.getY()));
		window("Cascade");
		// Cascade offsets the two frames by 20 pixels.
		assertEquals(20, Math.abs(history.getX() - active.getX()));

		OvEmbClientFrame first = frames.getSelected();
		OvEmbClientFrame second = frames.getLast();
		window("Next");
		assertSame(second, frames.getSelected());
		assertTrue(second.isSelected());
		window("Previous");
		assertSame(first, frames.getSelected());
		assertTrue(first.isSelected());
		// The Window menu lists each frame under its title, so pressing that item selects the
		// frame.
		window(second.getTitle());
		assertSame(second, frames.getSelected());

		window("Close Client Pane");
		assertEquals(1, ConsoleFixture.lawyer().getViewers().size());
		window("Close All");
		assertEquals(0, frames.getNumberOfFrames());
		assertEquals(0, ConsoleFixture.lawyer().getViewers().size());
	}

	private static JMenu menu(String text)
	{
		OvEmbMainMenu bar = OvEmbMainMenu.getInstance();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			if (text.equals(bar.getMenu(i).getText())) {
				return bar.getMenu(i);
			}
		}
		// A missing menu fails the test at once instead of returning null.
		throw new AssertionError("no menu " + text);
	}

	/* Presses the Window menu's item and waits for it (on the event thread, which rebuilds the menu). */
	private static void window(final String text) throws Exception
	{
		final AbstractButton[] pressed = new AbstractButton[1];
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				List items = ConsoleFixture.components(OvEmbWindowMenu.getInstance().getPopupMenu(), AbstractButton.class);
				// The loop stops at the first item with this text, so a title equal to a command
				// name would press the command.
				for (int i = 0; i < items.size() && pressed[0] == null; i++) {
					if (text.equals(((AbstractButton) items.get(i)).getText())) {
						pressed[0] = (AbstractButton) items.get(i);
						pressed[0].doClick();
					}
				}
			}
		});
		// pressed is written on the event thread; onEdt has returned by now, so an item that was
		// never found shows here as null.
		if (pressed[0] == null) {
			throw new AssertionError("no item " + text);
		}
	}

	/* The visible message box. */
	private static Dialog optionDialog() throws Exception
	{
		return (Dialog) ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					// Taking only showing dialogs that contain a JOptionPane skips the Preferences
					// dialog, which stays open behind the message box.
					if (windows[i] instanceof Dialog && windows[i].isShowing()
					        && !ConsoleFixture.components((Dialog) windows[i], JOptionPane.class).isEmpty()) {
						return windows[i];
					}
				}
				return null;
			}
		});
	}
}
