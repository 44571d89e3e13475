/*
 * Provides English labels for the source options panel. These cover file monitoring options, the
 * Application, Security and System event log choices, and program, MIB and external monitor
 * sources with their threshold types and message generation modes.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Class for providing localized strings for Message Template Source Options panel
 */
public class OvEmbSrcOptBundle extends ListResourceBundle {

	/**
	 * Returns the key/value pairs of this bundle.
	 * @return the localized Source Options strings
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so the table must not be
		// modified.
		return contents;
	}

	/**
	 * Some values repeat under different keys, such as "Polling Interval" three times and
	 * "External" twice. Each UI element reads its own key, so one text can change without touching
	 * the others.
	 */
	private static final Object[][] contents = {
		{ "MONITORING_TITLE", "Monitoring Options" },
		{ "MONITORING_FILE_EXECUTE", "File to be executed" },
		{ "MONITORING_FILE_READ", "File to be read" },
		{ "MONITORING_POLLING_INTERVAL", "Polling Interval" },
		{ "MONITORING_READ_FROM_LAST", "Read from Last File Position" },
		{ "MONITORING_READ_FROM_BEGIN_FIRST", "Read from Begin (First Time)" },
		{ "MONITORING_READ_FROM_BEGIN_ALWAYS", "Read from Begin (Always)" },
		{ "MONITORING_CHAR_SET", "Logfile Characterset" },
		{ "MONITORING_MESSAGE_ON_NO_LOGFILE", "Message on No Logfile" },
		{ "MONITORING_CLOSE_READ", "Close after Read" },
		{ "LOGFILE_LABEL", "Logfile" },
		{ "EVENTLOG_TITLE", "Event Log" },
		{ "EVENTLOG_APP", "Application" },
		{ "EVENTLOG_SECURITY", "Security" },
		{ "EVENTLOG_SYSTEM", "System" },
		{ "MONITOR_PROGRAM", "Monitor Program" },
		{ "MONITOR_PROGRAM_NAME", "Program Name" },
		{ "MONITOR_PROGRAM_POLLING", "Polling Interval" },
		{ "MONITOR_MIB", "MIB Object" },
		{ "MONITOR_MIB_ID", "MIB ID" },
		{ "MONITOR_MIB_POLLING", "Polling Interval" },
		{ "MONITOR_MIB_NODE", "On Node" },
		{ "MONITOR_EXTERN", "External" },
		{ "MONITOR_EXTERNAL", "External" },
		{ "MONITOR_THRESHOLD_TYPE", "Threshold Type" },
		{ "MONITOR_THRESHOLD_MAX", "Maximum" },
		{ "MONITOR_THRESHOLD_MIN", "Minimum" },
		{ "MONITOR_MESSAGE_GEN", "Message Generation" },
		{ "MONITOR_MESSAGE_GEN_WITH_RESET", "with Reset" },
		{ "MONITOR_MESSAGE_GEN_WITHOUT_RESET", "without Reset" },
		{ "MONITOR_MESSAGE_GEN_CONTINUOUS", "Continuous" }
	};
}
