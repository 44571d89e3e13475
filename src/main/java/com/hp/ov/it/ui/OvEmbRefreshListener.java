package com.hp.ov.it.ui;

import java.util.EventListener;

/**
 * Receives refresh events from OvEmbRefreshThread.
 */
public interface OvEmbRefreshListener extends EventListener {
	/**
	 * Runs on the refresh caller's thread or on a spawned thread, as refreshInThread() decides.
	 */
	public void refresh(OvEmbRefreshEvent e);
	/**
	 * should refresh() be dispatched in a thread? Queried on every refresh.
	 *
	 * @return boolean true if a thread should be spawned
	 */
	public boolean refreshInThread();
}
