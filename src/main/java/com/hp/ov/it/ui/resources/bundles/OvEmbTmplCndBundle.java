package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Class for providing localized strings for Message Template Condition window
 */
public class OvEmbTmplCndBundle extends ListResourceBundle {

	/**
	 * Returns the key/value pairs of this bundle.
	 * @return the localized Template Condition strings
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * M_EXAMPLE_WITH_VARIABLE carries a {0} placeholder for the caller to fill in. Keep it when
	 * translating.
	 */
	private static final Object[][] contents = {
		{ "M_APPLET_INFO", "Copyright (c) 1998 by Hewlett-Packard, etc..." },
		{ "M_EXAMPLE_WITH_VARIABLE",  "HP OV IT Special Edition [{0}]" }
	};
}
