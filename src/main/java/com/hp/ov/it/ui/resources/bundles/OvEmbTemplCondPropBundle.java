/*
 * Maps each template type key to five condition dialog pane class names for the base class to
 * instantiate, and supplies the window title.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbTemplCondPropBundle extends OvEmbPropBundle {

	/**
	 * Only the second pane differs by type: a log, event, message or monitor condition pane.
	 */
	private String[][] m_frames = {
		{ "LOGFILE", "OvEmbTemplCondGenPane OvEmbMesgCondLogPane OvEmbMesgAttribPane OvEmbInstPane OvEmbProcPane" },
		{ "EVENTLOG", "OvEmbTemplCondGenPane OvEmbMesgCondEventPane OvEmbMesgAttribPane OvEmbInstPane OvEmbProcPane" },
		{ "MESSAGE", "OvEmbTemplCondGenPane OvEmbMesgCondMesgPane OvEmbMesgAttribPane OvEmbInstPane OvEmbProcPane" },
		{ "MONITOR", "OvEmbTemplCondGenPane OvEmbMesgCondMonPane OvEmbMesgAttribPane OvEmbInstPane OvEmbProcPane" }
	};

	/**
	 * {0} is filled in by the caller when the title is formatted.
	 */
	private String[][] m_general = {
		{ "TITLE", "ITO Template Condition Properties [{0}]" }
	};

	protected String[][] getFrames() {
		return (m_frames);
	}

	protected String[][] getGeneral() {
		return (m_general);
	}

}
