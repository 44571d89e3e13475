/*
 * Supplies English labels for the Processing tab, including its two mode choices, Automatic and
 * Operator Initiated.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbProcBundle extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	private static final Object[][] contents = {
		{ "TAB_NAME", "Processing" },
		{ "NOTIFICATION", "Notification" },
		{ "MODE", "Mode" },
		{ "COMMAND", "Command" },
		{ "ANNOTATION", "Annotation" },
		{ "AUTOMATIC", "Automatic" },
		{ "OPINIT", "Operator Initiated" }
	};
}
