/*
 * Provides English labels for the General tab of a template condition, including the condition
 * types Matched, Suppress Matched and Suppress Unmatched.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbTemplCondGenBundle extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	private static final Object[][] contents = {
		{ "TAB_NAME", "General" },
		{ "NAME_LABEL", "Name" },
		{ "DESC_LABEL", "Description" },
		{ "TYPE_TITLE", "Type" },
		{ "TYPE_MATCHED", "Matched" },
		{ "TYPE_SUP_MATCHED", "Suppress Matched" },
		{ "TYPE_SUP_UNMATCHED", "Suppress Unmatched" }
	};
}
