package com.hp.ov.it.ui;

/** The filter dialog of the message browsers (OvEmbFilterMsgsBundle). */
public class OvEmbFilterMsgsDialog
{
	public static void newFilteredBrowser(int browType)
	{
	}

	public static void modifyTopFilter()
	{
	}

	public static void filterFromTree(int browType)
	{
	}
}
