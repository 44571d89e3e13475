/*
 * Supplies the English captions for the main window's menus: File, Edit, View, Actions with its
 * Nodes, Applications, Templates and Messages submenus, Window, Help, filtering and message
 * numbering. MENU_ keys name the items, and STATUS_ keys hold longer descriptions, several of
 * which list a menu's items. Keys ending in _OBELIX hold shorter or server-oriented wording, and
 * STATUS_MESSAGES_ACK holds acknowledge-based wording; the caller picks the key. ResourceBundle
 * reads the rows through getContents and answers getString by key.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/** Resource bundle for components that reside within the menu */
public class OvEmbMenuBundle extends ListResourceBundle
{
	/**
	 * The row indentation follows the menu nesting, for example MENU_CONNECT under MENU_NODES
	 * under MENU_ACTIONS, but lookup sees only flat key/value pairs. STATUS_FILE, STATUS_VIEW,
	 * STATUS_WINDOW and similar texts spell out the items of their menu, so adding or removing an
	 * item means editing the matching text too. The _OBELIX variants list fewer items.
	 * MENU_LATEST_MESSAGES appears twice with the same text. ListResourceBundle stores rows in a
	 * map where a repeated key keeps the later value, so an edit to the first copy alone would not
	 * show. Long texts joined with + compile into single strings. HELP_CONTENTS_EXPL and its
	 * _OBELIX variant carry a {0} that the caller fills through MessageFormat. In the first, each
	 * \\ escape yields one backslash, giving a backslash-separated path after {0}, and
	 * MessageFormat leaves backslashes unchanged.
	 */
	private static final Object[][] contents =
	{
       { "MENU_FILE", "File" },
        { "MENU_NEW", "New" },
         { "MENU_CONDITION", "Condition..." },
        { "MENU_DELETE", "Delete" },
        { "MENU_DELETE_ALL", "Delete All Messages" },
        { "MENU_ACKNOWLEDGE", "Acknowledge" },
        { "MENU_UNACKNOWLEDGE", "Unacknowledge" },
        { "MENU_ACKNOWLEDGE_ALL", "Acknowledge All Messages" },
        { "MENU_PROPERTIES", "Properties" },
        { "MENU_CLOSE", "Close Client Pane" },
        { "MENU_EXIT", "Exit" },
       { "MENU_EDIT", "Edit" },
        { "MENU_PREFERENCES", "Preferences" },
       { "MENU_VIEW", "View" },

        { "MENU_ALL_MESSAGES", "All messages" },
        { "MENU_LATEST_MESSAGES", "Latest messages" },

        { "MENU_REFRESH", "Refresh" },
       { "MENU_ACTIONS", "Actions" },
        { "MENU_NODES", "Nodes" },
         { "MENU_CONNECT", "Connect" },
         { "MENU_ACTIVATE_CHANGES", "Activate Changes" },
         { "MENU_SHOW_MESSAGES", "Show Messages" },
        { "MENU_APPLICATIONS", "Applications" },
         { "MENU_START", "Start" },
         { "MENU_START_CUSTOMIZED", "Start Customized..." },
        { "MENU_TEMPLATES", "Templates" },
         { "MENU_NEW_CONDITION", "New Condition..." },
         { "MENU_ENABLE", "Enable" },
         { "MENU_DISABLE", "Disable" },
        { "MENU_MESSAGES", "Messages" },
            { "MENU_OWN", "Own" },
            { "MENU_DISOWN", "Disown" },
            { "MENU_ESCALATE", "Escalate" },
            { "MENU_PERFORM_ACTION", "Perform Action" },
            { "MENU_INSTRUCTIONS", "Instructions" },
            { "MENU_ANNOTATIONS", "Annotations" },

        { "MENU_SELECT_NODES", "Select node(s) in tree" },

       { "MENU_WINDOW", "Window" },
        { "MENU_CLOSE_ALL", "Close All" },
        { "MENU_CASCADE", "Cascade" },
        { "MENU_TILE_HORIZONTALLY", "Tile Horizontally" },
        { "MENU_TILE_VERTICALLY", "Tile Vertically" },
        { "MENU_NEXT", "Next" },
        { "MENU_PREVIOUS", "Previous" },

       { "MENU_HELP", "Help" },
        { "MENU_CONTENTS", "Contents" },
        { "MENU_ABOUT", "About" },

        { "MENU_FILTERING", "Filtering" },
        { "MENU_NUMBERING", "Number of Messages" },
        { "MENU_NEW_ACTIVE_FILTERED_BROWSER",
            "New Active Filtered Browser" },
        { "MENU_NEW_HISTORY_FILTERED_BROWSER",
            "New History Filtered Browser" },
        { "MENU_SET_FILTER", "Modify Filter" },
        { "MENU_REMOVE_FILTER", "Remove Filter/Filtered Browser" },
        { "MENU_COPY_TO_CLIPBOARD", "Copy to Clipboard" },

        { "STATUS_DELETE_SELECTED",
            "Delete selected objects" },
        { "STATUS_ACKNOWLEDGE_SELECTED",
            "Acknowledge Select Objects" },
        { "STATUS_UNACKNOWLEDGE_SELECTED",
            "Unacknowledge Select Objects" },
        { "STATUS_PROPERTIES",
            "View properties of selected object" },

       { "STATUS_FILE", "File: New, Delete, Properties, Close, Exit" },
       { "STATUS_FILE_OBELIX", "Exit" },

       { "STATUS_NEW", "New:  Condition..." },

        { "STATUS_DELETE_ALL", "Delete all messages on the agent to " +
            "which the topmost browser is connected (not just " +
            "those shown in the browser)" },
        { "STATUS_ACKNOWLEDGE_ALL", "Acknowledge all messages on the server to " +
            "which the topmost browser is connected (not just " +
            "those shown in the browser)" },
        { "STATUS_CLOSE",
            "Close the current (topmost) window" },
        { "STATUS_EXIT", "Exit the entire application" },
       { "STATUS_EDIT", "Edit:  Preferences" },
        { "STATUS_PREFERENCES", "Edit preferences (refresh interval " +
            "and number of displayed messages)" },

       { "STATUS_VIEW", "View:  Latest messages, All messages, Refresh" },
        { "STATUS_REFRESH", "Refresh messages from the agent" },
        { "STATUS_REFRESH_OBELIX", "Refresh messages from the server" },

       { "STATUS_ACTIONS", "Actions:  Nodes, Applications, Templates, Messages" },
       { "STATUS_ACTIONS_OBELIX", "Actions:  Messages" },
        { "STATUS_NODES", "Nodes:  Connect, Activate Changes, Show Messages" },
        { "STATUS_APPLICATIONS", "Applications:  Start, Start Customized" },
        { "STATUS_SELECT_NODES", "Select node(s) in tree for selected message(s)" },

        { "STATUS_TEMPLATES",
            "Templates:  New Condition, Enable, Disable, Delete, Properties" },
         { "STATUS_NEW_CONDITION", "New Condition..." },

      { "STATUS_MESSAGES", "Messages:  Perform Action, Delete, Properties, " +
            "Instructions, Annotations, Delete All Messages" },

      { "STATUS_MESSAGES_ACK", "Messages:  Perform Action, Acknowledge, Properties, " +
            "Instructions, Annotations, Acknowledge All Messages" },

       { "STATUS_WINDOW", "Window:  Close, Close All, Next, Previous, " +
            "Cascade, Tile Horizontally, Tile Vertically" },
       { "STATUS_WINDOW_OBELIX", "Window: Next, Previous, Cascade, Tile Horizontally, Tile Vertically" },

         { "STATUS_CLOSE_ALL", "Close all open windows" },
         { "STATUS_CASCADE", "Arrange the open windows in a cascade pattern" },
         { "STATUS_TILE_HORIZONTALLY", "Tile the open windows horizontally" },
         { "STATUS_TILE_VERTICALLY", "Tile the open windows vertically" },
         { "STATUS_RAISE", "Raise this window to the top" },
         { "STATUS_NEXT", "Raise the next window to the top" },
         { "STATUS_PREVIOUS", "Raise the previous window to the top" },

       { "STATUS_HELP", "Help:  Contents, About" },
         { "STATUS_CONTENTS", "Show help contents" },

         { "STATUS_MSG_SUMMARY", "Displays the total number of messages of " +
            "each severity currently on the agent" },
         { "STATUS_MSG_SUMMARY_OBELIX",
            "Displays the total number of messages of each severity currently on the server" },

         { "STATUS_ABOUT", "Show information about this product" },

         { "STATUS_FILTERING", "Filtering:  New Active Filtered Browser, " +
            "New History Filtered Browser, Set Filter, " +
            "Remove Filter/Filtered Browser" },
         { "STATUS_NUMBERING", "Number of Messages:  All messages, Latest messages" },
         { "MENU_LATEST_MESSAGES", "Latest messages" },

            { "STATUS_NEW_ACTIVE_FILTERED_BROWSER",
                "Create new Filtered Active Browser with some of Active Messages" },
            { "STATUS_NEW_HISTORY_FILTERED_BROWSER",
                "Create new Filtered History Browser with some of History Messages" },
            { "STATUS_SET_FILTER", "Set Filter for active focused Browser" },
            { "STATUS_REMOVE_FILTER",
                "Remove Filter from active focused Browser and close Filtered Browser (if open)" },
            { "STATUS_COPY_TO_CLIPBOARD", "Copy selections to system Clipboard" },

         { "HELP_CONTENTS_TITLE", "Help Contents Information" },
         { "HELP_CONTENTS_EXPL",
            "Help is available by bringing up a web browser and accessing:\n" +
            " \n" +
            "     file://{0}\\help\\index.htm\n" +
            " \n" +
            "If ITO-SE is not installed in the standard directory, this path may\n" +
            "require modification. " },
         { "HELP_CONTENTS_EXPL_OBELIX",
            "Help is available by bringing up a web browser and accessing:\n" +
            " \n" +
            "     http://{0}/ITO_OP/help/index.html\n" +
            " " },

        { "URL_ERROR", "An exception occurred creating the URL for Help->Contents." }
	};

	/**
	 * Returns the array that ListResourceBundle turns into its lookup the first time a key or the
	 * key set is requested. Each row must keep exactly two elements, a String key and its value. A
	 * null in either position makes ListResourceBundle throw NullPointerException, and a key
	 * missing at lookup makes getString throw MissingResourceException.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
