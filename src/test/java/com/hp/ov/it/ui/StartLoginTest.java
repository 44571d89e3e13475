/*
 * Checks the first login in server mode. The host and console start inside the test itself. A
 * wrong password must bring the "Invalid Login" dialog saying "not valid". The right password must
 * then show the main window, titled with localhost and the user, whose top browser is the active
 * one and holds exactly the host's active messages. Once the browser is filled, the node group
 * tree must have children and the OS and Database message groups must reach critical and major.
 * The last check keeps the password out of the login request's toString.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.hp.ov.it.comm.OvEmbAuthenticationRqst;

import standin.StandInHost;

/** Job 1 in server mode: the login dialog, a refused password, the main window with the default browser. */
public class StartLoginTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@Test
	public void wrongPasswordAsksAgainThenTheMainWindowShowsTheActiveMessages() throws Exception
	{
		ms_host = ConsoleFixture.startHost(true);
		ConsoleFixture.startConsole(true);

		ConsoleFixture.login(ConsoleFixture.USER, "wrong");
		Dialog refused = ConsoleFixture.waitForDialog("Invalid Login");
		assertTrue(ConsoleFixture.optionMessage(refused).contains("not valid"));
		ConsoleFixture.click(refused, "OK");

		ConsoleFixture.login(ConsoleFixture.USER, ConsoleFixture.PASSWORD);
		// hasBeenCreated is checked before getInstance, so the poll does not ask for the window
		// before it exists; waitFor hands back the window once it is showing.
		final OvEmbMainWindow window = (OvEmbMainWindow) ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return OvEmbMainWindow.hasBeenCreated() && OvEmbMainWindow.getInstance().isShowing()
				        ? OvEmbMainWindow.getInstance() : null;
			}
		});
		assertTrue(window.getTitle().contains("[localhost] [" + ConsoleFixture.USER + "]"));
		ConsoleFixture.waitForStart();
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				OvEmbMessageViewer viewer = ConsoleFixture.topViewer();
				// The viewer is null until the first browser opens, so a null check comes before
				// its row count is compared with the host's active messages.
				return Boolean.valueOf(viewer != null
				        && viewer.getTable().getRowCount() == ms_host.countMessages(false));
			}
		});
		assertEquals(OvEmbMessageViewer.ACTIVE_BROWSER, ConsoleFixture.topViewer().getBrowType());
		assertTrue(OvEmbScopingArea.getInstance().getNodeHolder().getNodeGrpTree().getChildCount() > 0);
		// Polled rather than asserted once, until both groups show their expected severity.
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(BrowserSupport.msgGroupSeverity("OS") == OvEmbMsgSeverity.SEV_CRITICAL
				        && BrowserSupport.msgGroupSeverity("Database") == OvEmbMsgSeverity.SEV_MAJOR);
			}
		});
		// the login request prints no password
		assertFalse(new OvEmbAuthenticationRqst(ConsoleFixture.USER, ConsoleFixture.PASSWORD).toString().contains(ConsoleFixture.PASSWORD));
	}
}
