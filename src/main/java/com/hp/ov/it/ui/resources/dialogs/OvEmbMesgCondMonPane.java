/*
 * Builds the match tab for a monitor condition, with object pattern, threshold, reset and duration
 * rows, from the same bundle as the message pane.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** What a condition of a monitor template matches: object and thresholds. */
public class OvEmbMesgCondMonPane extends OvEmbDialogPane {

	public OvEmbMesgCondMonPane() {
		super("OvEmbMesgCondBundle");
		addText("MESGCOND_OBJECT_PATTERN_LABEL", "MESGCOND_OBJECT_PATTERN", true);
		addText("MESGCOND_THRESHOLD_THRESHOLD_LABEL", "MESGCOND_THRESHOLD_THRESHOLD", true);
		addText("MESGCOND_THRESHOLD_RESET_LABEL", "MESGCOND_THRESHOLD_RESET", true);
		addText("MESGCOND_THRESHOLD_DURATION_LABEL", "MESGCOND_THRESHOLD_DURATION", true);
		// The last two rows reuse the message pane's keys for case sensitivity and field
		// separators.
		addCheck("MESGCOND_CASE_SENSITIVE", "MESGCOND_CASE_SENSITIVE", true);
		addText("MESGCOND_FIELD_SEPARATORS", "MESGCOND_FIELD_SEP", true);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}
}
