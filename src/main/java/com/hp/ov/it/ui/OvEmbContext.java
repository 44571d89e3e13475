package com.hp.ov.it.ui;

/**
 * Contextual attribute: context, quite abastract key.
 */
public class OvEmbContext {
     // empty, there are no interesting attributes
}
