package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;

import standin.StandInHost;

/** Starts the stand-in host and the console as main does, and drives the console's windows. */
public class ConsoleFixture
{
	public static final String USER = "opc_op";
	public static final String PASSWORD = "OpC_op";

	/**
	 * This list is static in the fixture, so one list serves every test class in the JVM. It also
	 * holds hosts restarted during a test.
	 */
	private static List ms_hosts = new ArrayList();

	public static StandInHost startHost(boolean server) throws Exception
	{
		// The hosts file path is relative, so the tests must run from the directory that holds
		// stubs.
		StandInHost host = StandInHost.start(new File("stubs/hosts.txt"), server, server ? 2531 : 4348);
		ms_hosts.add(host);
		return host;
	}

	/** After each test class (which extends this fixture): stops the hosts it started. */
	@AfterClass
	public static void stopHosts()
	{
		for (int i = 0; i < ms_hosts.size(); i++) {
			((StandInHost) ms_hosts.get(i)).stop();
		}
		// Cleared so the next test class does not stop these hosts again.
		ms_hosts.clear();
	}

	/** Runs OvEmbMain.main in its own thread: it waits in the login dialog. */
	public static void startConsole(boolean server, String... extra)
	{
		// The fixed arguments come first, and the extra ones are appended after them.
		List all = new ArrayList(java.util.Arrays.asList(server
		        ? new String[] { "initial_node=localhost", "server=yes", "refresh_interval=1" }
		        : new String[] { "initial_node=localhost", "refresh_interval=1" }));
		all.addAll(java.util.Arrays.asList(extra));
		final String[] args = (String[]) all.toArray(new String[0]);
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					// main blocks in the login dialog, so it gets its own daemon thread that
					// cannot keep the JVM alive. Its exceptions are only printed and show up as
					// later timeouts.
					OvEmbMain.main(args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, "console-main");
		t.setDaemon(true);
		t.start();
	}

	/** Fills the login dialog and presses OK. */
	public static void login(String user, String password) throws Exception
	{
		Dialog dialog = waitForDialog("Security");
		List texts = components(dialog, JTextComponent.class);
		// Component order is depth-first, so the first text field is the user and the second is
		// the password.
		setText((JTextComponent) texts.get(0), user);
		setText((JTextComponent) texts.get(1), password);
		click(dialog, "OK");
	}

	/** Starts host and console and logs in with the right password; returns when the browser is open. */
	public static StandInHost startLoggedIn(boolean server, String... extra) throws Exception
	{
		StandInHost host = startHost(server);
		startConsole(server, extra);
		login(USER, PASSWORD);
		waitForStart();
		return host;
	}

	/**
	 * Waits for the end of the start: refresh is turned on after the default browser opened.
	 * (The lawyer is a lazy singleton: asking for it before the console made it would make a second one.)
	 */
	public static void waitForStart() throws Exception
	{
		waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(OvEmbRefreshThread.getEnabled());
			}
		});
	}

	public static OvEmbMsgViewLawyer lawyer()
	{
		return (OvEmbMsgViewLawyer) OvEmbMsgViewLawyer.getInstance();
	}

	public static OvEmbMessageViewer topViewer()
	{
		return (OvEmbMessageViewer) lawyer().getTopViewer();
	}

	/** Waits for a visible dialog whose title contains the text. */
	public static Dialog waitForDialog(final String title) throws Exception
	{
		return (Dialog) waitFor(new Callable() {
			public Object call() {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					// String.valueOf keeps a null title from throwing. The first matching window
					// is returned.
					if (windows[i] instanceof Dialog && windows[i].isShowing()
					        && String.valueOf(((Dialog) windows[i]).getTitle()).contains(title)) {
						return windows[i];
					}
				}
				return null;
			}
		});
	}

	/** The message of the option pane in the dialog. */
	public static String optionMessage(Dialog dialog)
	{
		// This throws if the dialog holds no option pane.
		return String.valueOf(((JOptionPane) components(dialog, JOptionPane.class).get(0)).getMessage());
	}

	/** Waits until the condition answers non-null and not FALSE (10 s at most). */
	public static Object waitFor(Callable condition) throws Exception
	{
		// The poll runs every 100 ms and gives up after 10 s. Any non-null value other than FALSE
		// counts, so a condition may return the object it found. Exceptions from the condition end
		// the wait at once.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Object o = condition.call();
			if (o != null && !Boolean.FALSE.equals(o)) {
				return o;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(100);
		}
	}

	public static List components(Container c, Class type)
	{
		// The search is depth-first, each parent before its children, and it also looks inside
		// matching containers.
		List found = new ArrayList();
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i])) {
				found.add(children[i]);
			}
			if (children[i] instanceof Container) {
				found.addAll(components((Container) children[i], type));
			}
		}
		return found;
	}

	/** Presses the button with the text, on the event thread, without waiting for what it opens. */
	public static void click(Container c, String text)
	{
		List buttons = components(c, AbstractButton.class);
		for (int i = 0; i < buttons.size(); i++) {
			final AbstractButton b = (AbstractButton) buttons.get(i);
			// Button text must match exactly, spaces included.
			if (text.equals(b.getText())) {
				// invokeLater keeps a modal dialog opened by the button from blocking the test
				// thread. Clicks queued this way run in order, before any later invokeAndWait
				// call.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						b.doClick();
					}
				});
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	public static void setText(final JTextComponent field, final String text) throws Exception
	{
		// The text is already set when this returns.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.setText(text);
			}
		});
	}

	/** The text of the visible communication errors window, or "". */
	public static String commErrors()
	{
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			if (windows[i] instanceof Dialog && windows[i].isShowing()
			        && "ITO Communications Errors".equals(((Dialog) windows[i]).getTitle())) {
				return ((JTextComponent) components((Dialog) windows[i], JTextComponent.class).get(0)).getText();
			}
		}
		return "";
	}

	/** Waits until the communication errors window shows the text. */
	public static void waitForCommError(final String text) throws Exception
	{
		waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(commErrors().contains(text));
			}
		});
	}

	/** Runs on the event thread and waits for it. */
	public static void onEdt(Runnable r) throws Exception
	{
		// invokeAndWait throws an Error when called on the event thread, and returns exceptions
		// from the task wrapped.
		SwingUtilities.invokeAndWait(r);
	}
}
