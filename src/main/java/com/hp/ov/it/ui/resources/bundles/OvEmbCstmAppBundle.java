/*
 * Supplies the English labels, button captions and validation messages for a customized
 * application-start dialog that has a general section and a target-node section. ResourceBundle
 * reads the rows through getContents and returns each text by key through getString.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbCstmAppBundle extends ListResourceBundle
{
    /**
     * Each row is a key followed by its text. The comma after the last row is legal Java and adds
     * no entry. INVALID_ADDL_PARAMS is joined with + into one string that contains a line break,
     * so it shows as two lines.
     */
    private static final Object[][] contents =
    {
        { "CANCEL_BTN", "Cancel" },
        { "START_BTN", "Start" },
        { "HINT", "You can add additional parameters and specify a special user." },

        { "TITLE", "Start Application - Customized" },

        { "GENERAL", "General" },

        { "CMD", "Command:" },
        { "ADDL_PS", "Additional Parameters:" },
        { "PRES", "Presentation:" },
        { "UNAME", "User Name:" },
        { "PASSWD", "Password:" },
        { "NO_OUTPUT", "No output." },
        { "OUTPUT_ONLY", "Output only." },
        { "OUTPUT_ERR", "No output. <terminal input/output>" },

        { "PASSWD_REQD", "A password is required for this user." },
        { "CMD_REQD", "A command is required." },
        { "INVALID_ADDL_PARAMS", "Unable to start the application.  \n" +
            "  The additional parameters potentially invoke a new command." },

        { "TARGET_NODES", "Target Nodes" },
        { "ADDITIONAL_NODE", "Additional Node:" },
        { "GET_TREE_SELECTIONS", "Get Tree Selections" },
        { "GET_BROWSER_SELECTIONS", "Get Browser Selections" },
        { "GET_DEFAULT", "Get Default" },
        { "DELETE_BTN", "Delete" },
        { "ADD_BTN", "Add" },

    };

    public Object[][] getContents()
    {
        return contents;
    }
}
