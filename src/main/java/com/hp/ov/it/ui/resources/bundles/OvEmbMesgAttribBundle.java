/*
 * Gives the English labels for a message attributes tab. These cover node, message group,
 * application and object fields, severity choices from Unchanged through Critical, and message
 * text, type, case and separator options. Callers look each one up by key from the rows
 * getContents returns.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbMesgAttribBundle extends ListResourceBundle {
 
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Unlike the condition bundle's severity rows, these have no Unknown entry.
	 */
	private static final Object[][] contents = {
		{ "TAB_NAME", "Message Attributes" },
		{ "MESGATTRIB_NODE_LABEL", "Node" },
		{ "MESGATTRIB_MESSAGE_GROUP", "Message Group" },
		{ "MESGATTRIB_APPLICATION", "Application" },
		{ "MESGATTRIB_OBJECT", "Object" },
		{ "MESGATTRIB_SEV_TITLE", "Severity" },
		{ "MESGATTRIB_SEV_UNCHANGED", "Unchanged" },
		{ "MESGATTRIB_SEV_NORMAL", "Normal" },
		{ "MESGATTRIB_SEV_WARNING", "Warning" },
		{ "MESGATTRIB_SEV_MINOR", "Minor" },
		{ "MESGATTRIB_SEV_MAJOR", "Major" },
		{ "MESGATTRIB_SEV_CRITICAL", "Critical" },
		{ "MESGATTRIB_MESSAGE_TEXT_LABEL", "Message Text" },
		{ "MESGATTRIB_MESSAGE_TYPE_LABEL", "Message Type" },
		{ "MESGATTRIB_CASE_SENSITIVE", "Case Sensitive Check" },
		{ "MESGATTRIB_FIELD_SEPARATORS", "Field Separators" }
	};
}
