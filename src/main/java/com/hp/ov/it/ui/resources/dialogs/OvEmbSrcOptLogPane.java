/*
 * Builds the source options tab for logfile and event log templates: five text entries, a
 * read-from choice, two check boxes and an event log choice, added in constructor order.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** Source options of a logfile or event log template. */
public class OvEmbSrcOptLogPane extends OvEmbDialogPane {

	public OvEmbSrcOptLogPane() {
		super("OvEmbSrcOptBundle");
		addText("LOGFILE_LABEL", "SRCOPTION_LOGFILE", false);
		addText("MONITORING_FILE_EXECUTE", "SRCOPTION_FILE_EXECUTE", false);
		addText("MONITORING_FILE_READ", "SRCOPTION_FILE_READ", false);
		addText("MONITORING_POLLING_INTERVAL", "SRCOPTION_POLL_INTERVAL", true);
		addText("MONITORING_CHAR_SET", "SRCOPTION_CHARSET", true);
		// Six strings form three pairs, one for each read-from option, and no title key is passed,
		// unlike the event log group below.
		addRadios(null, "SRCOPTION_READ_FROM", new String[] {
			"READ_FROM_LAST", "MONITORING_READ_FROM_LAST",
			"READ_FROM_BEGIN_FIRST", "MONITORING_READ_FROM_BEGIN_FIRST",
			"READ_FROM_BEGIN_ALWAYS", "MONITORING_READ_FROM_BEGIN_ALWAYS" }, false);
		addCheck("MONITORING_MESSAGE_ON_NO_LOGFILE", "SRCOPTION_MESSAGE_ON_NO_LOG", true);
		addCheck("MONITORING_CLOSE_READ", "SRCOPTION_CLOSE_AFTER_READ", false);
		addRadios("EVENTLOG_TITLE", "SRCOPTION_EVENTLOG", new String[] {
			"SRCOPTION_EVENTLOG_APPLICATION", "EVENTLOG_APP",
			"SRCOPTION_EVENTLOG_SECURITY", "EVENTLOG_SECURITY",
			"SRCOPTION_EVENTLOG_SYSTEM", "EVENTLOG_SYSTEM" }, true);
	}

	/**
	 * Uses the same bundle and title key as the monitor source pane, so both tabs show one title.
	 */
	public String getLabel() {
		return m_bundle.getString("MONITORING_TITLE");
	}
}
