/*
 * Builds the general tab of message template properties: the constructor names its bundle, then
 * adds two text entries and four check boxes in sequence.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbResourceBundles;

/** General tab of the template properties: name, description, local logging, unmatched messages. */
public class OvEmbMesgTemplGenPane extends OvEmbDialogPane {

	public OvEmbMesgTemplGenPane() {
		super("OvEmbMesgTemplGenBundle");
		addText("NAME_LABEL", "GENERAL_NAME", false);
		addText("DESC_LABEL", "GENERAL_DESCRIPTION", false);
		addCheck("LLOGGING_MATCH_MESG_LABEL", "GENERAL_LOG_MATCH_MESSAGE_COND", false);
		addCheck("LLOGGING_MATCH_SUPR_LABEL", "GENERAL_LOG_MATCH_SUPPRESS_COND", false);
		addCheck("LLOGGING_UNMATCH_MESG_LABEL", "GENERAL_LOG_UNMATCH", false);
		addCheck("UNMATCHMESG_FORWARD_GUI_LABEL", "GENERAL_FORWARD_GUI", true);
	}

	/**
	 * The tab title comes from the shared ms_MsgPropBundle, not from the bundle name passed to
	 * super.
	 */
	public String getLabel() {
		return OvEmbResourceBundles.ms_MsgPropBundle.getString("GEN_TAB");
	}
}
