/*
 * Builds a template's default-attributes tab: one severity radio group and four text rows, all
 * named by keys of OvEmbCondDefBundle.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbResourceBundles;

/** Default message attributes of a template. */
public class OvEmbCondDefPane extends OvEmbDialogPane {

	public OvEmbCondDefPane() {
		super("OvEmbCondDefBundle");
		// Six key pairs run from unknown to critical; unlike the condition panes, this group
		// offers no unchanged choice.
		addRadios("SEVERITY_TITLE", "COND_SEVERITY", new String[] {
			"SEV_UNKNOWN", "SEVERITY_UNKNOWN", "SEV_NORMAL", "SEVERITY_NORMAL",
			"SEV_WARNING", "SEVERITY_WARNING", "SEV_MINOR", "SEVERITY_MINOR",
			"SEV_MAJOR", "SEVERITY_MAJOR", "SEV_CRITICAL", "SEVERITY_CRITICAL" }, true);
		addText("INFO_NODE", "COND_INFO_NODE", true);
		addText("INFO_MESSAGE_GROUP", "COND_INFO_MESSAGE_GROUP", true);
		addText("INFO_APPLICATION", "COND_INFO_APP", true);
		addText("INFO_OBJECT", "COND_INFO_OBJECT", true);
	}

	/**
	 * The tab name comes from ms_MsgPropBundle, not from this pane's own bundle.
	 */
	public String getLabel() {
		return OvEmbResourceBundles.ms_MsgPropBundle.getString("GATT");
	}
}
