/*
 * Supplies English strings for a message template's general, local logging and unmatched-message
 * settings, and for the prompts and results of activating or discarding template changes.
 * getContents hands ListResourceBundle one static key/value table, which it then searches by key.
 * Each COMMIT_* text except COMMIT_TITLE and COMMIT_NOW has an _OBELIX twin that names the server
 * where the plain key names the agent.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbMesgTemplGenBundle extends ListResourceBundle 
{

	/**
	 * Returns the shared static array itself, so callers should treat the table as read-only.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys must stay unique within the table. Multi-line prompts carry their own "\n" line breaks.
	 * The two COMMIT_BEFORE_EXITING texts end with "\n\n", which leaves a blank line after the
	 * message.
	 */
	private static final Object[][] contents = 
	{			
		{ "NAME_LABEL", "Name" },				
		{ "DESC_LABEL", "Description" },				
		{ "LLOGGING_TITLE", "Local Logging" },
		{ "LLOGGING_MATCH_MESG_LABEL", "Log Messages matching Message Conditions" },
		{ "LLOGGING_MATCH_SUPR_LABEL", "Log Messages matching Suppress Conditions" },
		{ "LLOGGING_UNMATCH_MESG_LABEL", "Log unmatched Messages" },
		{ "UNMATCHMESG_TITLE", "Unmatched Messages" },
		{ "UNMATCHMESG_FORWARD_GUI_LABEL", "Forward to GUI" },
		{ "COMMIT_AFTER_CHANGES",
				"You have changed a template.  Do you want to activate the changes \n" +
				"now on the agent?  (You can do this later from the menubar by \n" +
				"selecting Actions->Nodes->Activate Changes)."},
		{ "COMMIT_AFTER_CHANGES_OBELIX",
				"You have changed a template.  Do you want to activate the changes \n" +
				"now on the server?  (You can do this later from the menubar by \n" +
				"selecting Actions->Nodes->Activate Changes)."},
		{ "COMMIT_BEFORE_CONNECTING",
				"Modifications have been made to templates or conditions \n" +
				"on the currently connected node.  Before connecting to a new node, \n" +
				"those changes must be committed to the agent \n" +
				"or they will be lost. \n" +
				"(In the future, selecting 'Actions->Nodes->Activate Changes'\n"+
				" from the menubar will commit these changes.)" },
		{ "COMMIT_BEFORE_CONNECTING_OBELIX",
			"Modifications have been made to templates or conditions \n" +
			"on the currently connected node.  Before connecting to a new node, \n" +
			"those changes must be committed to the server \n" +
			"or they will be lost. \n" +
			"(In the future, selecting 'Actions->Nodes->Activate Changes'\n"+
			" from the menubar will commit these changes.)" },
		{ "COMMIT_BEFORE_EXITING",
			"Modifications have been made to templates or conditions \n" +
			"on the currently connected node.  Before exiting, those changes must be committed to the agent \n" +
			"or they will be lost. \n" +
			"(In the future, selecting 'Actions->Nodes->Activate Changes'\n"+
			" from the menubar will commit these changes.)\n\n"},
		{ "COMMIT_BEFORE_EXITING_OBELIX",
			"Modifications have been made to templates or conditions \n" +
			"on the currently connected node.  Before exiting, those changes must be committed to the server \n" +
			"or they will be lost. \n" +
			"(In the future, selecting 'Actions->Nodes->Activate Changes'\n"+
			" from the menubar will commit these changes.)\n\n"},
		{ "COMMIT_SUCCESS", "The template changes have been activated on the agent." },
		{ "COMMIT_SUCCESS_OBELIX", "The template changes have been activated on the server." },
		{ "UNCOMMIT_SUCCESS", "The template changes have been discarded." },
		{ "COMMIT_TITLE", "Activate Changes" },
		{ "COMMIT_NOW", "Commit Changes" },
		{ "UNDO", "Ignore Changes" },
		{ "CANCEL", "Cancel" }
	};
}
