package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.BrowserSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInHost;

/** Delete and Delete All in agent mode (job 10, 12): messages are gone, not moved to a history. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BrowsersAgentTest
{
	private static StandInHost ms_host;

	@BeforeClass
	public static void start() throws Exception
	{
		ms_host = ConsoleFixture.startLoggedIn(false);
	}

	@AfterClass
	public static void stop()
	{
		ms_host.stop();
	}

	@Test
	public void a_deleteRemovesTheSelectedMessages() throws Exception
	{
		final int active = ms_host.countMessages(false);
		int history = ms_host.countMessages(true);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return table().getRowCount() == active;
			}
		});
		select("Nightly backup", "CPU load");
		act(OvEmbMenuActions.MsgDeleteAction.getInstance());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowOf("Nightly backup") < 0 && rowOf("CPU load") < 0 && table().getRowCount() == active - 2;
			}
		});
		assertEquals(active - 2, ms_host.countMessages(false));
		assertEquals(history, ms_host.countMessages(true));
	}

	@Test
	public void b_deleteAllAsksFirst() throws Exception
	{
		int rows = table().getRowCount();
		actLater(OvEmbMenuActions.MsgDeleteAllAction.getInstance());
		java.awt.Dialog ask = ConsoleFixture.waitForDialog("Delete All");
		assertTrue(ConsoleFixture.optionMessage(ask).startsWith("Are you sure you want to delete ALL"));
		ConsoleFixture.click(ask, "No");
		Thread.sleep(500);
		assertEquals(rows, ms_host.countMessages(false));

		actLater(OvEmbMenuActions.MsgDeleteAllAction.getInstance());
		ConsoleFixture.click(ConsoleFixture.waitForDialog("Delete All"), "Yes");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return table().getRowCount() == 0;
			}
		});
		assertEquals(0, ms_host.countMessages(false));
	}
}
