package com.hp.ov.it.ui;

import javax.swing.JFrame;

import java.awt.Image;

/**
 *  Top level frame of the console, with the console's icon.
 */
public class OvEmbFrame extends JFrame
{
	public OvEmbFrame()
	{
		super();
		Image icon = OvEmbMainWindow.getMainWindowIcon();
		if (icon != null)
		{
			setIconImage(icon);
		}
	}
}
