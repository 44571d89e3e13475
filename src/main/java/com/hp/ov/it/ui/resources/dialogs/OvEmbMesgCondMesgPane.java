/*
 * Builds the match tab for a message condition. The no-argument constructor shows every field, and
 * OvEmbMesgCondLogPane passes false to keep only text, case sensitivity and field separators.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** What a condition of a message template matches. */
public class OvEmbMesgCondMesgPane extends OvEmbDialogPane {

	public OvEmbMesgCondMesgPane() {
		this(true);
	}

	/** @param attributes show node, group, application, object and severity, not only the text */
	protected OvEmbMesgCondMesgPane(boolean attributes) {
		super("OvEmbMesgCondBundle");
		// With attributes false, the four attribute rows and the severity group are left out.
		if (attributes) {
			addText("MESGCOND_NODE_LABEL", "MESGCOND_INFO_NODE", true);
			addText("MESGCOND_MESSAGE_GROUP", "MESGCOND_INFO_MESSAGE_GROUP", true);
			addText("MESGCOND_APPLICATION", "MESGCOND_INFO_APP", true);
			addText("MESGCOND_OBJECT", "MESGCOND_INFO_OBJECT", true);
			// Seven pairs, with both unchanged and unknown; the attribute pane drops unknown and
			// the default pane drops unchanged.
			addRadios("MESGCOND_SEV_TITLE", "MESGCOND_SEVERITY", new String[] {
				"SEV_UNCHANGED", "MESGCOND_SEV_UNCHANGED", "SEV_UNKNOWN", "MESGCOND_SEV_UNKNOWN",
				"SEV_NORMAL", "MESGCOND_SEV_NORMAL", "SEV_WARNING", "MESGCOND_SEV_WARNING",
				"SEV_MINOR", "MESGCOND_SEV_MINOR", "SEV_MAJOR", "MESGCOND_SEV_MAJOR",
				"SEV_CRITICAL", "MESGCOND_SEV_CRITICAL" }, true);
		}
		// These three rows appear in both variants.
		addText("MESGCOND_MESSAGE_TEXT_LABEL", "MESGCOND_MESSAGE_TEXT", true);
		addCheck("MESGCOND_CASE_SENSITIVE", "MESGCOND_CASE_SENSITIVE", true);
		addText("MESGCOND_FIELD_SEPARATORS", "MESGCOND_FIELD_SEP", true);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}
}
