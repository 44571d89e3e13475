package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/** Resource bundle for components that reside within the instruction window */
public class OvEmbInstBundle extends ListResourceBundle
{
	static private final Object[][] contents =
	{
		{ "INSTRUCT_QUERY", "Instruction Text" }
	};

	/**
	 * Returns the shared array; the bundle copies it into a map when it first loads.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
