/*
 * Holds the English text for a message filter dialog: section headings, owner-state and severity
 * choices, symbol lists and buttons, plus rows for a language, a country and a date pattern.
 * ResourceBundle builds its lookup from the rows getContents returns, so each key here is exactly
 * what callers pass to getString.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbFilterMsgsBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The severity key is spelled WARING, and a lookup must use that spelling. The TO value keeps
     * its trailing spaces. LANGUAGE, COUNTRY and DATE_FORMAT hold data rather than captions: an
     * en/US pair, and a pattern that SimpleDateFormat would read as two-digit month, two-digit day
     * and four-digit year, separated by slashes.
     */
    private static final Object[][] contents =
    {
        { "FILTER_MESSAGES_TITLE", "ITO: Filter Messages" },

        { "GENERAL", "General" },
        { "ON_SELECTED_MESSAGES", "On Selected Messages" },
        { "ON_UNMATCHED_MESSAGES", "On Unmatched Messages" },
        { "ON_LOGGED_ONLY_MESSAGES", "On Logged-Only Messages" },

        { "ON_TIME", "On Time" },
        { "FROM", "From" },
        { "TO", "To   " },

        { "ON_OWN_STATE", "On Own State" },
        { "UNOWNED", "Unowned" },
        { "OWNED_BY_ME", "Owned by me" },
        { "OWNED_BY_OTHER", "Owned by other" },

        { "ON_MESSAGE_TEXT_PATTERN", "On Message Text Pattern" },

        { "ON_SEVERITY", "On Severity" },
        { "SEVERITY", "Severity" },
        { "UNKNOWN", "unknown" },
        { "NORMAL", "normal" },
        { "WARING", "warning" },
        { "MINOR", "minor" },
        { "MAJOR", "major" },
        { "CRITICAL", "critical" },

        { "FILTER_ON_SYMBOLS", "Filter on Symbols" },

        { "ON_SELECTED_SYMBOLS", "On Selected Symbols" },

        { "ON_APPLICATION_OR_OBJECT_MESSAGE_ATTRIBUTE",
            "On Application or Object Message Attribute" },
        { "APPLICATION", "Application" },
        { "OBJECT", "Object" },
        { "NODES", "Nodes" },
        { "MESSAGE_GROUPS", "Message Groups" },
        { "SYMBOLS", "Symbols" },

        { "BUTTON_OK", "OK" },
        { "BUTTON_CANCEL", "Cancel" },
        { "BUTTON_HELP", "Help" },

        { "BUTTON_DELETE", "Delete" },
        { "BUTTON_ADD", "Add" },
        { "BUTTON_GET", "Get Selected Symbols" },

        { "LANGUAGE", "en" },
        { "COUNTRY", "US" },
        { "DATE_FORMAT", "MM/dd/yyyy" }
    };
}
