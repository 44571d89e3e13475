/*
 * Drives the console against a server-mode host that the class starts once, already logged in. The
 * two tests run in name order because the exit test relies on the console that the reconnect test
 * left running. The reconnect test stops the host, starts a new one into ms_host and fires
 * Refresh. The exit test installs a SecurityManager whose checkExit records the status and what
 * the host still holds, then throws so that the JVM keeps running while the test thread polls for
 * that status.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Map;
import java.util.concurrent.Callable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInHost;

/** Jobs 4 and 5 in server mode: the host goes away and comes back; then File > Exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReconnectExitTest extends ConsoleFixture
{
	/**
	 * Replaced by the reconnect test, so every later call, hostMap included, reaches the host that
	 * is listening now.
	 */
	private static StandInHost ms_host;
	/**
	 * Null until System.exit is attempted; volatile because checkExit runs on whichever thread
	 * calls exit while the test thread polls.
	 */
	private static volatile Integer ms_exitStatus;
	/**
	 * -1 means checkExit never ran.
	 */
	private static volatile int ms_browsersAtExit = -1;

	@BeforeClass
	public static void startLoggedIn() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(true);
	}

	@AfterClass
	public static void removeExitGuard()
	{
		// Without this, the guard from the exit test would keep turning any later System.exit in
		// this JVM into a SecurityException.
		System.setSecurityManager(null);
	}

	@Test
	public void a_lostConnectionIsToldAndRefreshLogsInAgainAndReloads() throws Exception
	{
		ms_host.stop();
		ConsoleFixture.waitForCommError("Lost ITO server connection");
		ms_host = ConsoleFixture.startHost(true);
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				OvEmbMenuActions.RefreshAction.getInstance().actionPerformed(null);
			}
		});
		ConsoleFixture.waitForCommError("Reconnection to ITO server done");
		// The row count must equal the new host's active messages, so the reload is complete.
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(ConsoleFixture.topViewer().getTable().getRowCount() == ms_host.countMessages(false));
			}
		});
		assertEquals(1, hostMap("browsers").size());
		assertTrue(OvEmbScopingArea.getInstance().getNodeHolder().getNodeGrpTree().getChildCount() > 0);
	}

	@Test
	public void b_exitDeletesTheBrowsersLogsOutAndEnds() throws Exception
	{
		// a message dialog is open: the browsers close it while Exit waits for them
		BrowserSupport.select("CPU load");
		BrowserSupport.act(OvEmbMenuActions.MsgPropertiesAction.getInstance());
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}
			public void checkExit(int status) {
				// Sampled inside checkExit, so the assertion below proves that the browsers were
				// deleted and the session logged out before the program asked to end.
				ms_browsersAtExit = hostMap("browsers").size() + hostMap("auths").size();
				ms_exitStatus = Integer.valueOf(status);
				throw new SecurityException("exit");
			}
		});
		// Queued rather than run through onEdt, so the test thread stays free to poll for the exit
		// status while Exit works on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				OvEmbMenuActions.ExitAction.getInstance().actionPerformed(null);
			}
		});
		assertEquals(Integer.valueOf(0), ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return ms_exitStatus;
			}
		}));
		assertEquals(0, ms_browsersAtExit);
		assertEquals(0, ConsoleFixture.lawyer().getViewers().size());
		assertFalse(OvEmbMainWindow.getInstance().isDisplayable());
	}

	/* The host's open browsers ("browsers") or logged-in sessions ("auths"). */
	private static Map hostMap(String name)
	{
		try {
			Field f = StandInHost.class.getDeclaredField(name);
			f.setAccessible(true);
			// Copied while holding ms_host's monitor, so callers count a snapshot and not a map
			// that is changing under them.
			synchronized (ms_host) {
				return new java.util.HashMap((Map) f.get(ms_host));
			}
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field fails the test instead of being ignored.
			throw new AssertionError(e);
		}
	}
}
