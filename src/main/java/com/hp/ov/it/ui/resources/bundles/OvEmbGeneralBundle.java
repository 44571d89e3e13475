/*
 * Collects English strings used across the client: application-start progress and error messages,
 * common buttons, frame titles, about and help texts, login and security prompts, and status and
 * working-dialog texts. Several keys come paired with an _OBELIX variant, and the caller chooses
 * which key to request. Values that contain {n} placeholders are patterns meant to pass through
 * MessageFormat after getString. Read raw, they show the braces.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbGeneralBundle extends ListResourceBundle
{
    /**
     * EMB_MAIN_FRAME_TITLE takes two arguments and its _OBELIX variant takes three, so a caller
     * that switches keys must supply the extra argument. APP_SUCCESS_MSG and APP_FAILED_MSG begin
     * with a line break, and APP_OUTPUT_SEPARATOR is wrapped in line breaks, so each starts on its
     * own line when appended to output. The @-delimited tokens in VERSION are plain text here, and
     * MessageFormat does not replace them.
     */
    static private final Object[][] contents =
    {
        { "CLIENT_FRAME_TITLE_APP", "{0} Output" },      // MessageFormat
        { "APP_STARTED_MSG", "Application started, please wait." },
        { "APP_SUCCESS_MSG", "\nSUCCESS: Application completed successfully." },
        { "APP_FAILED_MSG", "\nERROR: Application returned an error." },
        { "APP_OUTPUT_SEPARATOR", "\n-------------------------------------------------------------------------------\n" },
        { "APP_WINDOW_TITLE", "Starting Application " },

        { "APP_AGENT_ERROR", "Error contacting the agent while starting the application." },
        { "APP_AGENT_ERROR_OBELIX", "Error contacting the server while starting the application." },
        { "APP_RUN_ERROR", "Error executing application " },
        { "APP_LINK_ERROR", "Error closing commlink to agent." },
        { "APP_LINK_ERROR_OBELIX", "Error closing commlink to server." },
        { "APP_START_LOCAL_ERROR", "Error during startup of local application. \n[{0}]" },

        { "BTN_CANCEL", "Cancel" },
        { "BTN_OK", "OK" },
        { "BTN_CLEAR", "Clear" },
        { "BTN_HELP", "Help" },

        { "EMB_MAIN_FRAME_TITLE", "HP OpenView IT/Operations Special Edition {0} [{1}]" },
        { "EMB_MAIN_FRAME_TITLE_OBELIX", "HP OpenView IT/Operations {0} [{1}] [{2}]" },

        { "EMB_DIALOG_TITLE_ITO_PREFIX", "" },

        { "ERROR_ACCESS_DENIED_TITLE", "Access Denied" },
        { "ERROR_ACCESS_DENIED", "Access is denied to {0}." },

        { "ERROR_INVALID_CLUSTER_TEXT", "The node where the agent runs is part of a cluster, but the node is not defined in the cluster.  This is a configuration error." },
        { "ERROR_INVALID_CLUSTER_TITLE", "Invalid Cluster" },

        { "HELP_ABOUT_TITLE", "About HP OpenView IT/Operations Special Edition" },
        { "HELP_ABOUT_TITLE_OBELIX", "About HP OpenView IT/Operations" },
        { "HELP_ABOUT_DEFINITION", "HP OpenView IT/Operations Special Edition" },
        { "HELP_ABOUT_DEFINITION_OBELIX", "HP OpenView IT/Operations" },
        { "HELP_ABOUT_VERSION_STR", "Version: " },
        { "HELP_ABOUT_COPYRIGHT", "Copyright (c) 1998 Hewlett-Packard Company" },
        { "HELP_ABOUT_OK_BTN", "OK" },
        { "HELP_CONTENTS_TITLE", "HP OpenView IT/Operations Special Edition - Help" },
        { "HELP_CONTENTS_CLOSE_BTN", "Close" },

        { "HELP_CONTENTS_BAD_URL", "The URL cannot be found for this Help Screen." },
        { "HELP_CONTENTS_IOEXCEPTION", "An IO Exception occurred creating the Help Contents window." },

        { "SECURITY_DESC", "Enter a user name and password to access {0}." },
        { "SECURITY_LABEL_PASSWORD", "Password:" },
        { "SECURITY_LABEL_USER_NAME", "User name:" },
        { "SECURITY_TITLE", "ITO-SE Security" },
        { "SECURITY_TITLE_OBELIX", "ITO Security" },

        { "VERSION", "@(#) Version: @VERSION@ built at @DATE@" },
        { "VERSION_OBELIX", "A.04.05 PHSS_15706_JAVAGUI_PHASE_2.0 CustSpecial: NodesStatus Coloring , Build at 7.October.1998" },

        { "VIEW_CONF", "Configuration View" },
        { "VIEW_OPER", "Operation View" },

        { "STATUS_READY", "Ready" },

        { "COMM_ERR_TITLE", "ITO Communications Errors" },

        { "INVALID_LOGIN_TITLE", " ITO: Invalid Login " },
        { "INVALID_LOGIN_MESSAGE", " Your login was not valid. \n Please try again. " },
        { "INVALID_LOGIN_FINAL", " This was the last try !\n Exiting now." },

        { "WORKING_DLG_TITLE", " ITO: Working ..." },
        { "WORKING_DLG_MESSAGE", "        Loading ITO Messages ..." }

	};

	/**
	 * Hands ResourceBundle the shared static array. Every key and value must be non-null, because
	 * ListResourceBundle throws NullPointerException on a null in either position when it builds
	 * its lookup.
	 */
	public Object[][] getContents()
	{
	    return contents;
	}

}
