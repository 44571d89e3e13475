/*
 * Builds the source options tab for monitor templates: a source choice, then program and MIB
 * object entries, then threshold and message generation choices, all added in constructor order.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** Source options of a monitor template. */
public class OvEmbSrcOptMonPane extends OvEmbDialogPane {

	public OvEmbSrcOptMonPane() {
		super("OvEmbSrcOptBundle");
		// Six strings form three pairs, one for each source kind, and the text entries that follow
		// are grouped by these kinds, program first, then MIB object.
		addRadios(null, "SRCOPTION_MONITOR_SOURCE", new String[] {
			"SRC_MONITOR_PROGRAM", "MONITOR_PROGRAM",
			"SRC_MIB_OBJECT", "MONITOR_MIB",
			"SRC_EXTERNAL", "MONITOR_EXTERNAL" }, false);
		addText("MONITOR_PROGRAM_NAME", "SRCOPTION_MONITOR_PROGRAM_PROGRAM_NAME", false);
		addText("MONITOR_PROGRAM_POLLING", "SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL", true);
		addText("MONITOR_MIB_ID", "SRCOPTION_MONITOR_MIB_OBJECT_ID", false);
		addText("MONITOR_MIB_NODE", "SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE", false);
		addText("MONITOR_MIB_POLLING", "SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL", true);
		// Four strings form two pairs, so this group offers two threshold options.
		addRadios("MONITOR_THRESHOLD_TYPE", "SRCOPTION_THRESHOLD", new String[] {
			"THRESHOLD_MAX", "MONITOR_THRESHOLD_MAX",
			"THRESHOLD_MIN", "MONITOR_THRESHOLD_MIN" }, false);
		addRadios("MONITOR_MESSAGE_GEN", "SRCOPTION_MESSAGE_GEN", new String[] {
			"MESSAGE_GEN_WITH_RESET", "MONITOR_MESSAGE_GEN_WITH_RESET",
			"MESSAGE_GEN_WITHOUT_RESET", "MONITOR_MESSAGE_GEN_WITHOUT_RESET",
			"MESSAGE_GEN_CONTINOUS", "MONITOR_MESSAGE_GEN_CONTINUOUS" }, true);
	}

	/**
	 * Uses the same bundle and title key as the logfile source pane.
	 */
	public String getLabel() {
		return m_bundle.getString("MONITORING_TITLE");
	}
}
