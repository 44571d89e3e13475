package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbExecAction;
import com.hp.ov.it.comm.OvEmbNode;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.MessageFormat;

/**
 *  Starts an application on its nodes and shows its output in a window of
 *  the client area. The command runs through the connected node (execAction,
 *  on a connection of its own) off the event thread; a command that starts
 *  with <LOCAL_ON_JAVA_CLIENT> runs on this machine.
 */
public class OvEmbAppStarter
{
	private static final String LOCAL = "<LOCAL_ON_JAVA_CLIENT>";

	/**
	 * Builds the window on the calling thread, then runs the command in a SwingWorker; construct
	 * does the work and finished shows its result.
	 */
	public OvEmbAppStarter(final OvEmbApplGrpMember app, final String cmd, final String addlParms, final String user, final String passwd)
	{
		final OvEmbAppPanel panel = new OvEmbAppPanel();
		final OvEmbClientFrame frame = new OvEmbClientFrame(panel, getMsg("APP_WINDOW_TITLE") + app.getName());
		// The node is read once, before the worker starts, so the command goes to the node that
		// was connected when the window opened.
		final OvEmbNode node = OvEmbScopingArea.getInstance().getConnectedEmbNode();
		panel.appendText(getMsg("APP_STARTED_MSG"));
		panel.setBusyCursor();
		new SwingWorker() {
			public Object construct() {
				// For a local command the marker is cut off and the parameters follow after one
				// space. For example, "<LOCAL_ON_JAVA_CLIENT> xterm" with "-e top" runs "xterm -e
				// top" as three words. Empty parameters leave a trailing space that runLocal
				// trims.
				return cmd.startsWith(LOCAL) ? runLocal(cmd.substring(LOCAL.length()).trim() + " " + addlParms)
				        : runOnNode(node, app, cmd, addlParms, user, passwd);
			}
			public void finished() {
				panel.appendText(getMsg("APP_OUTPUT_SEPARATOR") + get());
				panel.clearBusyCursor();
				// The user may close the window while the command runs; the title is set only on a
				// window still open.
				if (!frame.isClosed())
					frame.setTitle(MessageFormat.format(getMsg("CLIENT_FRAME_TITLE_APP"), new Object[] { app.getName() }));
			}
		};
	}

	/* execAction on the node; the output and the status, or the error. */
	private static String runOnNode(OvEmbNode node, OvEmbApplGrpMember app, String cmd, String addlParms, String user, String passwd)
	{
		// On the server the error keys take the _OBELIX suffix.
		String suffix = OvEmbParams.SERVER ? "_OBELIX" : "";
		String text;
		OvEmbCommLink commLink;
		try
		{
			commLink = node.createCommLink();
		}
		catch (OvEmbNode.CommLinkCreationException e)
		{
			OvEmbLogger.logError(app, e);
			// Without a link there is nothing to close, so this returns before the close step.
			return getMsg("APP_AGENT_ERROR" + suffix);
		}
		try
		{
			OvEmbExecAction reply = commLink.execAction(app.getId(), OvEmbParams.getSubproduct(), OvEmbParams.getDisplayNode(),
			                                            cmd, addlParms, user, passwd, app.getNodeList());
			// Status 0 counts as success, any other value as failure.
			text = reply.getActOutput() + getMsg(reply.getActStatus() == 0 ? "APP_SUCCESS_MSG" : "APP_FAILED_MSG");
		}
		catch (OvEmbCommException e)
		{
			OvEmbLogger.logError(app, e.getReply());
			text = getMsg("APP_RUN_ERROR") + app.getName() + ": " + e.getReply().getErrString();
		}
		catch (IOException e)
		{
			OvEmbLogger.logError(app, e);
			text = getMsg("APP_AGENT_ERROR" + suffix);
		}
		// The link is closed after success and after either error; a failed close adds one line to
		// whatever text was built.
		try
		{
			commLink.close();
		}
		catch (IOException e)
		{
			text += "\n" + getMsg("APP_LINK_ERROR" + suffix);
		}
		return text;
	}

	/* Runs the command line on this machine; its output and status, or the error. */
	private static String runLocal(String cmdLine)
	{
		try
		{
			// the error output comes merged into the standard output, so neither pipe fills unread
			Process p = new ProcessBuilder(cmdLine.trim().split("\\s+")).redirectErrorStream(true).start();
			Reader in = new InputStreamReader(p.getInputStream());
			StringBuffer output = new StringBuffer();
			char[] buf = new char[1024];
			try
			{
				// The output is read to its end before waitFor, since a process that still has
				// output to write may not exit.
				for (int n; (n = in.read(buf)) != -1; )
					output.append(buf, 0, n);
			}
			finally
			{
				in.close();
			}
			// Exit code 0 counts as success, any other value as failure.
			return output + getMsg(p.waitFor() == 0 ? "APP_SUCCESS_MSG" : "APP_FAILED_MSG");
		}
		catch (Exception e)
		{
			// Any failure to start, read or wait gives the same message, naming the command line.
			OvEmbLogger.logError(cmdLine, e);
			return MessageFormat.format(getMsg("APP_START_LOCAL_ERROR"), new Object[] { cmdLine });
		}
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
	}
}
