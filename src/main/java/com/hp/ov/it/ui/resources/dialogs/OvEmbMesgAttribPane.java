/*
 * Builds the tab of attributes a condition sets: six text rows and a severity radio group, named
 * by keys of OvEmbMesgAttribBundle.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** The attributes a matched condition sets on its message. */
public class OvEmbMesgAttribPane extends OvEmbDialogPane {

	public OvEmbMesgAttribPane() {
		super("OvEmbMesgAttribBundle");
		addText("MESGATTRIB_NODE_LABEL", "MESGATTRIB_INFO_NODE", true);
		addText("MESGATTRIB_MESSAGE_GROUP", "MESGATTRIB_MESSAGE_GROUP", true);
		addText("MESGATTRIB_APPLICATION", "MESGATTRIB_INFO_APP", true);
		addText("MESGATTRIB_OBJECT", "MESGATTRIB_INFO_OBJECT", true);
		addText("MESGATTRIB_MESSAGE_TEXT_LABEL", "MESGATTRIB_MESSAGE_TEXT", true);
		addText("MESGATTRIB_MESSAGE_TYPE_LABEL", "MESGATTRIB_MESSAGE_TYPE", true);
		// The severity pairs start with unchanged and include no unknown, unlike the
		// default-attributes pane.
		addRadios("MESGATTRIB_SEV_TITLE", "MESGATTRIB_SEVERITY", new String[] {
			"SEV_UNCHANGED", "MESGATTRIB_SEV_UNCHANGED", "SEV_NORMAL", "MESGATTRIB_SEV_NORMAL",
			"SEV_WARNING", "MESGATTRIB_SEV_WARNING", "SEV_MINOR", "MESGATTRIB_SEV_MINOR",
			"SEV_MAJOR", "MESGATTRIB_SEV_MAJOR", "SEV_CRITICAL", "MESGATTRIB_SEV_CRITICAL" }, true);
	}

	public String getLabel() {
		// The tab name is read from the inherited m_bundle, while the template panes use
		// ms_MsgPropBundle.
		return m_bundle.getString("TAB_NAME");
	}
}
