package com.hp.ov.it.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.StandInHost;

/** Job 23 in agent mode, where the tree has no node groups: a <LOCAL_ON_JAVA_CLIENT> application runs here. */
public class AppStartAgentTest extends ConsoleFixture
{
	private static StandInHost ms_host;

	@Test
	public void localApplicationRunsOnTheConsolesMachine() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(false);
		ConsoleFixture.onEdt(new Runnable() {
			public void run() {
				AppStartTest.selectApp("Local Uname");
				OvEmbMenuActions.StartAppAction.getInstance().actionPerformed(null);
			}
		});
		String out = AppStartTest.output("Local Uname");
		assertTrue(out, out.contains(System.getProperty("os.name")) && out.endsWith(AppStartTest.msg("APP_SUCCESS_MSG")));
	}
}
