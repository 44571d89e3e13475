package com.hp.ov.it.ui;

import javax.swing.JScrollBar;

import java.awt.Dimension;
import java.awt.SystemColor;

/**
 *  A scroll bar with system colours and a small fixed preferred size.
 */
public class OvEmbSpinner
		extends JScrollBar
{
	/**
	 *  public constructor for OvEmbSpinner
	 */
	public OvEmbSpinner(int orientation)
	{
		super(orientation);

		// System colours make the bar follow the platform theme rather than the look-and-feel
		// defaults.
		setForeground(SystemColor.textText);
		setBackground(SystemColor.control);
	}

	/**
	 *  public constructor for OvEmbSpinner
	 */
	public OvEmbSpinner(int orientation, int value, int extent, int min, int max)
	{
		super(orientation, value, extent, min, max);

		setForeground(SystemColor.textText);
		setBackground(SystemColor.control);
	}

	/**
	 *  Always returns a fixed size of 13 by 20.
	 */
	public synchronized Dimension getPreferredSize()
	{
		// The size is the same for either orientation and ignores any layout hints. A new object
		// is returned on each call, so callers may change it.
		return new Dimension(13, 20);
	}
}
