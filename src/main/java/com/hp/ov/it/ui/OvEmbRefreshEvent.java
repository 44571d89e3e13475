package com.hp.ov.it.ui;

/**
 * Event passed to refresh listeners; it carries no data.
 */
public class OvEmbRefreshEvent {

	/**
	 * Carries no data; one instance is shared by all listeners of one refresh round.
	 */
	public OvEmbRefreshEvent() {
	}
}
