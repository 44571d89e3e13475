package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbNodesHolder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 *  Starts the console as an application:
 *  java com.hp.ov.it.ui.OvEmbMain [properties_file] [param=value ...]
 */
public class OvEmbMain
{
	public static void main(String[] args) throws IOException
	{
		if (args.length > 0 && args[0].indexOf('=') < 0)
		{
			FileInputStream file = new FileInputStream(args[0]);
			OvEmbParams.initFile(file);
			file.close();
		}
		OvEmbParams.initCmdLine(args);
		OvEmbApplet.setApplication(true);
		OvEmbApplet applet = OvEmbApplet.getInstance();
		applet.init();
		applet.start();
	}

	/** The node the console logged in to. */
	public static OvEmbNode getInitialOvEmbNode()
	{
		return (OvEmbNode) OvEmbNodesHolder.getNodes().getNodeVector().elementAt(0);
	}
}
