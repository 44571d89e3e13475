/*
 * Builds the general tab of a template condition: a name entry and a three-way type choice, both
 * read from its own bundle.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;

/** General tab of a condition: name and type. */
public class OvEmbTemplCondGenPane extends OvEmbDialogPane {

	public OvEmbTemplCondGenPane() {
		super("OvEmbTemplCondGenBundle");
		addText("NAME_LABEL", "GENERAL_NAME", true);
		// Six strings form three pairs, one for each condition type.
		addRadios("TYPE_TITLE", "GENERAL_TYPE", new String[] {
			"MATCHED", "TYPE_MATCHED",
			"SUPPRESS_MATCHED", "TYPE_SUP_MATCHED",
			"SUPPRESS_UNMATCHED", "TYPE_SUP_UNMATCHED" }, true);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}
}
