/*
 * Checks that the program ends after a third refused login in agent mode. The exit guard goes in
 * before the host and console start, and the first two logins use an unknown user; each "Invalid
 * Login" dialog is dismissed. The third login uses the real user with a wrong password, and its
 * dialog must warn of the last try. After OK, the test only waits until System.exit was attempted
 * and does not check the status.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.security.Permission;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;

import standin.StandInHost;

/** Job 1 in agent mode: the third refused login ends the program. */
public class StartLoginFinalTest extends ConsoleFixture
{
	private static StandInHost ms_host;
	private static volatile Integer ms_exitStatus;

	@AfterClass
	public static void removeExitGuard()
	{
		System.setSecurityManager(null);
	}

	@Test
	public void theThirdRefusedLoginExits() throws Exception
	{
		// Installed first, so an exit attempted at any point during start or login is caught and
		// recorded rather than ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}
			public void checkExit(int status) {
				ms_exitStatus = Integer.valueOf(status);
				throw new SecurityException("exit");
			}
		});
		ms_host = ConsoleFixture.startHost(false);
		ConsoleFixture.startConsole(false);
		for (int i = 0; i < 2; i++) {
			ConsoleFixture.login("nobody", "x");
			ConsoleFixture.click(ConsoleFixture.waitForDialog("Invalid Login"), "OK");
		}
		ConsoleFixture.login(ConsoleFixture.USER, "wrong");
		Dialog last = ConsoleFixture.waitForDialog("Invalid Login");
		assertTrue(ConsoleFixture.optionMessage(last).contains("last try"));
		ConsoleFixture.click(last, "OK");
		ConsoleFixture.waitFor(new Callable() {
			public Object call() {
				return ms_exitStatus;
			}
		});
	}
}
