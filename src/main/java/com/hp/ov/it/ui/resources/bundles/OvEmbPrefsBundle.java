package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Class for providing localized strings for the Preferences dialog
 */
public class OvEmbPrefsBundle extends ListResourceBundle
{
	/**
	 * Returns the key/value pairs of this bundle.
	 * @return the localized Preferences strings
	*/
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * N_MSGS_A and N_MSGS_B are the two halves of one phrase. The leading spaces in N_MSGS_B are
	 * part of the text.
	 */
	private static final Object[][] contents =
	{
		{"CANCEL_BTN", "Cancel" },
		{ "OK_BTN", "OK" },
		{ "TITLE", "Preferences" },
		{ "REFRESH_INTERVAL", "Refresh interval:" },
		{ "TIP_REFRESH", "The interval at which the connected node will be contacted for updates" },
		{ "N_MSGS_A", "Display the latest" },
		{ "N_MSGS_B", "  messages" },
		{ "MSG_LOOK_AND_FEEL", "Look and Feel: " },
		{ "TIP_LOOK_AND_FEEL", "Here you can change the Look and Feel (=the style of the UI) of this application." },
		{ "TIP_N_MSGS", "Limit message view to the latest N (if the Limit Messages toggle is on)." },
		{ "HINT", "Change preferences for the current UI session only:" },
		{ "ERR_REFRESH", "The Refresh Interval must be a number." },
		{ "ERR_NMSGS", "The Number of messages to display must be a positive number." },
		// Look and Feel names
		{ "METAL_STRING", "Metal" },
		{ "MOTIF_STRING", "Motif" },
		{ "WINDOWS_STRING", "Windows" }
	};
}
