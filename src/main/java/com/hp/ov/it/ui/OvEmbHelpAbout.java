package com.hp.ov.it.ui;

import javax.swing.JOptionPane;

/** Help > About: the product, its version and copyright. */
public class OvEmbHelpAbout
{
	public OvEmbHelpAbout()
	{
		String suffix = OvEmbParams.SERVER ? "_OBELIX" : "";
		String text = getMsg("HELP_ABOUT_DEFINITION" + suffix) + "\n"
		        + getMsg("HELP_ABOUT_VERSION_STR") + getMsg("VERSION" + suffix) + "\n"
		        + getMsg("HELP_ABOUT_COPYRIGHT");
		JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), text,
		        getMsg("HELP_ABOUT_TITLE" + suffix), JOptionPane.INFORMATION_MESSAGE);
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
	}
}
