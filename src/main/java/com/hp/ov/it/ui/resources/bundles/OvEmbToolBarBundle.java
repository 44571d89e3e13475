/*
 * Supplies the English tooltip and status-bar texts for the message browser toolbar as a
 * ListResourceBundle, which are looked up by key at run time.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Strings for componets in the toolbar.
 * Each TIP string is the tooltip text shown for a tool button.
 * Each SB string is the text shown in the status bar for a tool.
 */
public class OvEmbToolBarBundle extends ListResourceBundle
{
	/**
	 * These are key and value pairs read by ListResourceBundle. Each row must be exactly a
	 * non-null String key followed by a non-null value, or the lookup table fails to load. TIP_
	 * keys hold short button tooltips, and SB_ keys hold longer status-bar lines. The _OBELIX
	 * variants of the full and limited views say server where the plain ones say agent.
	 */
	private static final Object[][] contents = 
    {
		{ "TIP_VIEW_REFRESH",				    	"Refresh browser"             			},
    	{ "TIP_BROWSER_PERFORM_ACTION",				"Perform action"              			},
        { "TIP_TOOLBAR_PROPERTIES",					"Show properties"						},
        { "TIP_BROWSER_INSTRUCTIONS",				"Show message instructions"				},
    	{ "TIP_TOOLBAR_DELETE",						"Delete selected objects"				},
    	{ "TIP_BROWSER_ANNOTATIONS",				"Show message annotations"				},
    	
    	
    	{ "TIP_BROWSER_FULL",						"Show all messages"						},
    	{ "TIP_BROWSER_LIMITED",					"Show latest messages"					},

    	
        { "TIP_TOOLBAR_ACKNOWLEDGE",				"Acknowledge Selected Objects"			},
        { "TIP_TOOLBAR_UNACKNOWLEDGE",				"Unacknowledge Selected Objects"		},
        { "TIP_TOOLBAR_OWN",						"Own Selected Objects"					},
        { "TIP_TOOLBAR_DISOWN",						"Disown Selected Objects"				},
        { "TIP_TOOLBAR_ESCALATE",					"Escalate Selected Objects"				},
        
    	{ "SB_BROWSER_ACTION",				        "Perform operator-initiated action on selected message" },
        { "SB_BROWSER_DELETE",						"Delete selected message(s)"				},
        { "SB_BROWSER_PROPERTIES",					"View properties of selected message"		},

        { "SB_BROWSER_ACKNOWLEDGE",					"Acknowledge selected message(s)"		},
        { "SB_BROWSER_UNACKNOWLEDGE",				"Unacknowledge selected message(s)"		},
        { "SB_BROWSER_OWN",							"Own selected message(s)"				},
        { "SB_BROWSER_DISOWN",						"Disown selected message(s)"			},
        { "SB_BROWSER_ESCALATE",					"Escalate selected message(s) between management servers" },

    	{ "SB_BROWSER_INSTRUCTIONS",				"View instructions for selected message"},
    	{ "SB_BROWSER_ANNOTATIONS",					"View annotations for selected message"},

    	{ "SB_BROWSER_FULL",						"View all messages on the agent"		},
    	{ "SB_BROWSER_FULL_OBELIX",					"View all messages on the server"		},
    	{ "SB_BROWSER_LIMITED",						"View only the latest messages on the agent"		},
    	{ "SB_BROWSER_LIMITED_OBELIX",				"View only the latest messages on the server"		},
    };

	/**
	 * ListResourceBundle calls this when it builds its lookup table on first use. A key missing
	 * here makes getString throw MissingResourceException unless a parent bundle has it.
	 */
	public Object[][] getContents() 
    {
		// Hands back the shared static array itself, so every call sees the same rows.
		return contents;
	}
}
