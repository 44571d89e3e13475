/*
 * Builds the tab for a matched condition's actions: two text entries, each followed by an
 * annotation check box, then a notification box.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** Actions and notification of a matched condition. */
public class OvEmbProcPane extends OvEmbDialogPane {

	public OvEmbProcPane() {
		super("OvEmbProcBundle");
		addText("AUTOMATIC", "PROC_AUTO_ACTION", true);
		addCheck("ANNOTATION", "PROC_AUTO_ACTION_ANNOTATION", true);
		addText("OPINIT", "PROC_OPR_ACTION", true);
		// ANNOTATION is the first key here a second time, and only the second key tells the two
		// boxes apart.
		addCheck("ANNOTATION", "PROC_OPR_ACTION_ANNOTATION", true);
		addCheck("NOTIFICATION", "PROC_NOTIFICATION", true);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}
}
