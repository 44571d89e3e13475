/*
 * Provides the English labels for a message condition tab: node, group, application and object
 * fields, severity choices from Unchanged through Critical, message text options, an object
 * pattern, and threshold, reset and duration fields. Callers look them up by key from getContents.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/** Resource bundle for components that reside in
	the Message Condition tab panel */
public class OvEmbMesgCondBundle extends ListResourceBundle {
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The rows repeat the attribute bundle's labels under MESGCOND_ keys, and add an Unknown
	 * severity, the object pattern label and the threshold rows. The indentation only groups rows
	 * visually and has no effect on lookup.
	 */
	private static final Object[][] contents = 
		{
			{ "TAB_NAME", "Message Condition" },

				{ "MESGCOND_NODE_LABEL", "Node" },
				{ "MESGCOND_MESSAGE_GROUP", "Message Group" },
				{ "MESGCOND_APPLICATION", "Application" },
				{ "MESGCOND_OBJECT", "Object" },

				{ "MESGCOND_SEV_TITLE", "Severity" },
				{ "MESGCOND_SEV_UNCHANGED", "Unchanged" },
				{ "MESGCOND_SEV_UNKNOWN", "Unknown" },
				{ "MESGCOND_SEV_NORMAL", "Normal" },
				{ "MESGCOND_SEV_WARNING", "Warning" },
				{ "MESGCOND_SEV_MINOR", "Minor" },
				{ "MESGCOND_SEV_MAJOR", "Major" },
				{ "MESGCOND_SEV_CRITICAL", "Critical" },

				{ "MESGCOND_MESSAGE_TEXT_LABEL", "Message Text" },
				{ "MESGCOND_MESSAGE_TYPE_LABEL", "Message Type" },
				{ "MESGCOND_CASE_SENSITIVE", "Case Sensitive Check" },
				{ "MESGCOND_FIELD_SEPARATORS", "Field Separators" },

				{ "MESGCOND_OBJECT_PATTERN_LABEL", "Object Pattern" },

			{ "MESGCOND_THRESHOLD_TITLE", "Threshold" },
				{ "MESGCOND_THRESHOLD_THRESHOLD_LABEL", "Threshold" },
				{ "MESGCOND_THRESHOLD_RESET_LABEL", "Reset" },

				{ "MESGCOND_THRESHOLD_DURATION_LABEL", "Duration" }
		};
}
