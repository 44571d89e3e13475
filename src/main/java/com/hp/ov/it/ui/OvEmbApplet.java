package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNodesHolder;
import javax.swing.ImageIcon;

import java.applet.Applet;
import java.net.URL;

/**
 *  The applet of the console. A browser creates it and calls init() and
 *  start(); as an application OvEmbMain.main does the same.
 */
public class OvEmbApplet extends Applet
{
	private static OvEmbApplet ms_instance = null;
	private static boolean ms_isApplication = false;

	/** Worker of the last long running job (e.g. closing all browsers). */
	public SwingWorker worker;

	public OvEmbApplet()
	{
		ms_instance = this;
	}

	public static synchronized OvEmbApplet getInstance()
	{
		if (ms_instance == null)
		{
			ms_instance = new OvEmbApplet();
		}
		return ms_instance;
	}

	static void setApplication(boolean isApplication)
	{
		ms_isApplication = isApplication;
	}

	public boolean isApplication()
	{
		return ms_isApplication;
	}

	/** Reads the parameters of the embedding page (none as an application). */
	public void init()
	{
		OvEmbParams.initAppletParams(isApplication() ? null : this);
	}

	/** Logs in, shows the main window with the default browser and turns on the refresh. */
	public void start()
	{
		try
		{
			OvEmbNodesHolder.createNodes(OvEmbParams.getInitialNode());
		}
		catch (Exception ex)
		{
			OvEmbLogger.logError(this, ex);
			exit();
			return;
		}
		OvEmbSessionInfo.getInstance().addMonitorNode(OvEmbMain.getInitialOvEmbNode());
		OvEmbMainWindow.getInstance().setVisible(true);
		((OvEmbMsgViewLawyer) OvEmbMsgViewLawyer.getInstance()).open();
		OvEmbRefreshThread.setEnabled(true);
	}

	/** Loads an image shipped with the console, or null. */
	public ImageIcon loadImageIcon(String name)
	{
		URL url = OvEmbApplet.class.getResource("/images/" + name);
		return url == null ? null : new ImageIcon(url);
	}

	/** Ends the program (an applet only stops). */
	public void exit()
	{
		if (isApplication())
		{
			System.exit(0);
		}
		stop();
	}
}
