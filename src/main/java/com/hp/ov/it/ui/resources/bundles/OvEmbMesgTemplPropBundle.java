/*
 * Maps each template type key to a space-separated list of dialog pane class names and supplies
 * the dialog title. The base class turns these lists into pane instances.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbMesgTemplPropBundle extends OvEmbPropBundle
{
	/**
	 * Panes are returned in the order listed. MESSAGE gets three panes, and the other types get
	 * four.
	 */
	private String[][] m_frames = 
	{
		{ 	 "LOGFILE", "OvEmbMesgTemplGenPane OvEmbSrcOptLogPane OvEmbCondDefPane OvEmbInstPane" },		
		{ 	 "EVENTLOG", "OvEmbMesgTemplGenPane OvEmbSrcOptLogPane OvEmbCondDefPane OvEmbInstPane" },		
		{    "MESSAGE", "OvEmbMesgTemplGenPane OvEmbCondDefMesgPane OvEmbInstPane" },
		{    "MONITOR", "OvEmbMesgTemplGenMonPane OvEmbSrcOptMonPane OvEmbCondDefPane OvEmbInstPane" }
	};
	
	/**
	 * {0} is a placeholder for a value filled in by the caller.
	 */
	private String [][] m_general	=	{ 	 { "TITLE", "ITO Message Template Properties [{0}]" } };

	protected String[][] getFrames()
	{
		return (m_frames);
	}

	protected String[][] getGeneral()
	{
		return (m_general);
	}

}
