package com.hp.ov.it.ui;

import java.awt.Font;

/** Fonts used by the console. */
public class OvEmbFontDict
{
	public static final Font PLAIN_FIXED = new Font("Monospaced", Font.PLAIN, 12);
}
