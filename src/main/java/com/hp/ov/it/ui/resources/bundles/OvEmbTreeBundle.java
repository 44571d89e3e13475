/*
 * Holds the English strings for the tree panel's menu items, confirmation dialogs and labels as a
 * ListResourceBundle. Each tree operation has up to three keys sharing a stem: the bare key is the
 * menu text, _MN is the underlined letter and _SB is the status-bar line. Dialogs pair a _TEXT key
 * with a _TITLE key. Callers fetch these strings by key, and the entries containing {0} are
 * patterns to fill in with a node or application name.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Localization strings for the tree panel.
 * Each operation in the tree is composed of a menu string, a mnemonic string
 * and a status bar text.
 * The mnemonic is the charater that shall be underlined cahracter in the
 * menu string.
 * The SB string is shown in the status bar
 */
public class OvEmbTreeBundle extends ListResourceBundle
{
	/**
	 * Rows are key and value pairs, and as ListResourceBundle requires, keys must be unique
	 * non-null Strings and values must be non-null. Each _MN value is one letter that appears in
	 * its label, for example "b" in "Copy to Clipboard" and "i" in "Disable", so changing a label
	 * means checking that its mnemonic still occurs in it. Some operations, such as SET_FILTER,
	 * have no _MN entry. The bundle does not fill in {0}, which is MessageFormat placeholder
	 * syntax, so "Templates [{0}]" formatted with node1 gives "Templates [node1]". If an
	 * apostrophe is added to such a pattern it must be doubled, because MessageFormat treats a
	 * single quote as the start of quoted text.
	 */
	private static final Object[][] contents = 
    {
    	{ "ACTIVATE_CHANGES",                       "Activate Changes" },
    	{ "ACTIVATE_CHANGES_MN",                    "C" },
    	{ "ACTIVATE_CHANGES_SB",                    "Save all template and condition changes on the selected node" },

        { "APP_START",								"Start"	},
    	{ "APP_START_SB",							"Start the selected application with default options"	},
    	{ "APP_START_MN",							"S"	},
    	{ "APP_START_CUST",							"Start Customized..."	},
    	{ "APP_START_CUST_MN",						"C"	},
    	{ "APP_START_CUST_SB",						"Start the selected application with customized options"	},

        { "APPS",                                   "Applications" },
        { "APPS_AND_NODE",                          "Applications [{0}]" },
        { "APPS_SELECT_NODE",                       "Application [{0}] needs a node selection!" },

        { "ASK_COND_DELETE_TEXT",                   "Are you sure you want to delete this condition?" },
        { "ASK_COND_DELETE_TITLE",                  "Delete Condition?" },

        { "ASK1_TMPL_DELETE_TEXT",                  "Are you sure you want to delete this template?" },
        { "ASK1_TMPL_DELETE_TITLE",                 "Delete Template?" },

        { "ASK2_TMPL_DELETE_TEXT",                  "WARNING:  You cannot undo this.  The template will be deleted permanently.  Do you still want to delete it?" },
        { "ASK2_TMPL_DELETE_TITLE",                 "Delete Template?" },


    	{ "CONNECT_TO_NODE",                    	"Connect" },
    	{ "CONNECT_TO_NODE_MN",                 	"o" },
    	{ "CONNECT_TO_NODE_SB",                 	"Connect to the selected node and refresh the tree with its data" },

        { "CONNECTED",                              "*" },
        { "CONNECTING_TO_NODE",                 	"Connecting to the selected node" },

    	{ "COPY_TO_CLIPBOARD",                 		"Copy to Clipboard" },
    	{ "COPY_TO_CLIPBOARD_SB",                 	"Copy names of selected objects to clipboard" },
    	{ "COPY_TO_CLIPBOARD_MN",                 	"b" },


    	{ "DELETE",								"Delete" },
    	{ "DELETE_MN",							"D" },
    	{ "DELETE_SB",							"Delete the selection" },

        { "FILTER_ACTIVE",                          "Filter Active Messages" },
        { "FILTER_ACTIVE_SB",                       "Filter Active Messages on selected objects" },
        { "FILTER_ACTIVE_MN",                       "A" },

        { "FILTER_HISTORY",                         "Filter History Messages" },
        { "FILTER_HISTORY_SB",                      "Filter History Messages on selected objects" },
        { "FILTER_HISTORY_MN",                      "H" },


        { "FINISH_EDIT_FIRST_TEXT",                 "Before connecting to the node, you need to close all template and condition dialogs." },
        { "FINISH_EDIT_FIRST_TITLE",                "Finish Your Editing Task" },

        { "NO_COND_DELETE_TEXT",                    "The condition was not deleted." },
        { "NO_COND_DELETE_TITLE",                   "Delete Canceled" },

        { "NO_TMPL_DELETE_TEXT",                    "The template was not deleted." },
        { "NO_TMPL_DELETE_TITLE",                   "Delete Canceled" },

        { "NODES",                                  "Nodes" },


        { "PROPERTIES",                             "Properties" },
        { "PROPERTIES_MN",                          "r" },
        { "PROPERTIES_SB",                          "Edit the current selection's properties" },

        { "SET_FILTER",                             "Set Filter" },
        { "SET_FILTER_SB",                          "Set filter in existing top browser" },

    	{ "SHOW_MESSAGES",                 			"Show Messages" },
    	{ "SHOW_MESSAGES_MN",                 		"M" },
    	{ "SHOW_MESSAGES_SB",                 		"Show messages from the selected node" },

        { "TEMPLATES",                              "Templates" },
        { "TEMPLATES_AND_NODE",                     "Templates [{0}]" },


        { "TMPL_DISABLE",							"Disable" },
        { "TMPL_DISABLE_MN",                     	"i" },
        { "TMPL_DISABLE_SB",                     	"Disable the selected template" },

        { "TMPL_ENABLE",							"Enable" },
        { "TMPL_ENABLE_MN",                     	"E" },
        { "TMPL_ENABLE_SB",                     	"Enable the selected template" },

        { "TMPL_NEW_COND",                          "New Condition..." },
        { "TMPL_NEW_COND_MN",                       "N" },
        { "TMPL_NEW_COND_SB",                       "Create a new template condition" },
    };

	/**
	 * ListResourceBundle invokes this when it first builds its key lookup. Keys not listed here
	 * make getString throw MissingResourceException unless a parent bundle supplies them.
	 */
	public Object[][] getContents() 
    {
		// Returns the single static array, so every call yields the same rows.
		return contents;
	}
}
