package com.hp.ov.it.ui;

/** The preferences dialog (OvEmbPrefsBundle). */
public class OvEmbPrefsDialog
{
	public static void showDialog()
	{
	}
}
