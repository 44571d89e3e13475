package com.hp.ov.it.ui.resources.dialogs;

/** What a condition of an event log template matches. */
public class OvEmbMesgCondEventPane extends OvEmbMesgCondMesgPane {
}
