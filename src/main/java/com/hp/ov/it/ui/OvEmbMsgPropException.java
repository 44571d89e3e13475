/*
 * Checked exception with no fields or message, visible only within this package.
 */
package com.hp.ov.it.ui;

class OvEmbMsgPropException extends Exception {
}
