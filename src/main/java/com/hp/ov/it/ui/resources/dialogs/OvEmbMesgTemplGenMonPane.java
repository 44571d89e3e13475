package com.hp.ov.it.ui.resources.dialogs;

/** General tab of the monitor template properties. */
public class OvEmbMesgTemplGenMonPane extends OvEmbMesgTemplGenPane {
}
