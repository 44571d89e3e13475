package com.hp.ov.it.ui;

import java.awt.FlowLayout;

/** Lays out a dialog's row of buttons, right aligned. */
public class OvEmbButtonRowLayout extends FlowLayout
{
	public OvEmbButtonRowLayout()
	{
		super(FlowLayout.RIGHT);
	}
}
