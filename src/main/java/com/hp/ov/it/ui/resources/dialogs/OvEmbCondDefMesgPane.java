package com.hp.ov.it.ui.resources.dialogs;

/** Default message attributes of a message template. */
public class OvEmbCondDefMesgPane extends OvEmbCondDefPane {
}
