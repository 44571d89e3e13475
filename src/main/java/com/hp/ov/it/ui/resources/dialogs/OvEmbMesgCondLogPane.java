package com.hp.ov.it.ui.resources.dialogs;

/** What a condition of a logfile template matches: the text. */
public class OvEmbMesgCondLogPane extends OvEmbMesgCondMesgPane {

	public OvEmbMesgCondLogPane() {
		super(false);
	}
}
