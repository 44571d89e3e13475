package com.hp.ov.it.ui;

import javax.swing.Timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Periodically sends refresh events to the registered refresh listeners.
 */
public class OvEmbRefreshThread implements ActionListener, Runnable {

	// Singleton instance
	private static OvEmbRefreshThread ms_instance = new OvEmbRefreshThread();

	// listeners, timer and refresh settings
	private Vector listeners;
	private Timer m_refreshTimer;
	private static int ms_refreshInterval;
	private static boolean ms_refreshEnabled;
	private static ThreadGroup m_refreshThreads;

	// these are set for one-off refresh events
	private OvEmbRefreshEvent m_event;
	private OvEmbRefreshListener m_listener;

	// this is set for batched refresh events
	private Vector m_threadedListeners;

	// the thread executing run()
	private Thread m_refreshThread;

	/**
	 * Get static running instance.
	 */
	public static OvEmbRefreshThread getInstance() {
		return ms_instance;
	}

	/**
	 * Private constructor for Instance creation. Reads interval and creates timer
	 */
	private OvEmbRefreshThread() {
		// The interval is in seconds; the Timer needs milliseconds. The timer is not started here
		// but by refresh().
		ms_refreshInterval = OvEmbParams.getRefreshInterval();
		listeners = new Vector();
		m_refreshTimer = new Timer(ms_refreshInterval * 1000, this);
	}

	/**
	 * create a single refresh event thread
	 */
	private OvEmbRefreshThread(OvEmbRefreshEvent e, OvEmbRefreshListener l) {
		// Single-listener instance. Its thread joins m_refreshThreads so the batch can wait for
		// it.
		m_event    = e;
		m_listener = l;

		// The thread group exists by now: these instances are only created from
		// fireThreadedEvents, which runs after the batch constructor.
		start();
	}

	/**
	 * create all refresh event threads
	 */
	private OvEmbRefreshThread(Vector listeners) {
		if (m_refreshThreads == null)
			m_refreshThreads = new ThreadGroup("ITOSE Refresh Threads");
		m_threadedListeners = listeners;
		// This thread is not in m_refreshThreads; if it were, the wait loop in fireThreadedEvents
		// would count itself and never end.
		m_refreshThread = new Thread(this);
		m_refreshThread.start();
	}

	/**
	 * Retrieve number of seconds between refreshes
	 */
	synchronized public static int getRefreshInterval() {
		return ms_refreshInterval;
	}

	/**
	 * Set number of seconds until the next refresh, and refresh everything immediately
	 */
	synchronized public static void setRefreshInterval(int interval) {

		// Resetting both delays and calling refresh() restarts the timer, so the next automatic
		// refresh is a full new interval away.
		ms_refreshInterval = interval;
		ms_instance.m_refreshTimer.setDelay(ms_refreshInterval * 1000);
		ms_instance.m_refreshTimer.setInitialDelay(ms_refreshInterval * 1000);
		OvEmbRefreshThread.refresh();
	}

	/**
	 * Enable or disable automatic global refresh
	 */
	synchronized public static void setEnabled(boolean enabled) {
		// ms_refreshEnabled starts false, so nothing is refreshed until this is called with true.
		ms_refreshEnabled = enabled;
		OvEmbRefreshThread.refresh();
	}

	/**
	 * Return auto-refresh state
	 */
	synchronized public static boolean getEnabled() {
		return ms_refreshEnabled;
	}

	/**
	 * Refresh everything immediately if "shouldRefresh" says so
	 */
	synchronized public static void refresh() {
		// Turn off timer
		ms_instance.m_refreshTimer.stop();

		// Refresh components
		ms_instance.sendRefreshEvents(false);

		// Restart timer
		ms_instance.m_refreshTimer.start();
	}

	/**
	 * Refresh everything immediately; if force is set, the state of "shouldRefresh" is ignored
	 */
	synchronized public static void refresh(boolean force) {
		// Turn off timer
		ms_instance.m_refreshTimer.stop();

		// Refresh components
		ms_instance.sendRefreshEvents(force);

		// Restart timer
		ms_instance.m_refreshTimer.start();
	}

	/**
	 * Called by the refresh timer
	 */
	synchronized public void actionPerformed(ActionEvent e) {
		sendRefreshEvents(false);
	}


	/**
	 * Runs with the singleton locked; a slow listener here holds up the timer and listener
	 * changes. Listener exceptions are logged and the loop goes on.
	 */
	synchronized private void fireForegroundEvents(Vector l) {
		OvEmbRefreshEvent e = new OvEmbRefreshEvent();

		for (int i=0; i<l.size(); i++) {
			try {
				OvEmbRefreshListener listener = (OvEmbRefreshListener) l.elementAt(i);

				if (!listener.refreshInThread())
					listener.refresh(e);
			} catch (Exception ex) {
				OvEmbLogger.logError(this,
						"Exception in Refresh Listener: " + ex);
			}
		}
	}

	/**
	 * Locks the batch instance, not the singleton. The wait counts threads from every batch, since
	 * the group is shared.
	 */
	private synchronized void fireThreadedEvents(Vector l) {
		OvEmbRefreshEvent e = new OvEmbRefreshEvent();

		try {
			for (int i=0; i<l.size(); i++) {
				try {
					OvEmbRefreshListener listener = (OvEmbRefreshListener) l.elementAt(i);

					if (listener.refreshInThread())
						new OvEmbRefreshThread(e, listener);

				} catch (Exception ex) {
					OvEmbLogger.logError(this,
							"Exception in Refresh Listener: " + ex);
				}
			}
		} finally {
			// wait until all refresh threads have finished, then end the refresh
			while (m_refreshThreads.activeCount() > 0 ) {
				try {
					Thread.sleep(100);
				} catch (Exception ex2) {
					// ignored
				}
			}

			// endRefresh() always runs, even after a listener failure, because it sits in the
			// finally block.
			OvEmbSessionInfo.endRefresh();
		}
	}

	/**	
	 * Refresh all components if refresh is enabled and needed or forced
	 */
	synchronized private void sendRefreshEvents(boolean force) {

		// if automatic refresh has been disabled, do nothing
		if (!ms_refreshEnabled)
			return;

		new OvEmbRefreshEvent();
		if (!OvEmbSessionInfo.getInstance().shouldRefresh()) {
			OvEmbLogger.logTrace(this, "shouldRefresh returned false");

			if (!force)
				return;
		}
		OvEmbLogger.logTrace(this, "Refresh needed or forced: Creating new RefreshThread.");
		
		Vector l;

		// listener setup is synchronized.  Get a safe snapshot
		synchronized (this) {
			// The snapshot keeps listeners added or removed during dispatch out of this round.
			l = (Vector) listeners.clone();
		}

		// notify the listeners that refresh in the foreground
		fireForegroundEvents(l);

		// the threaded listeners are notified from a separate thread
		new OvEmbRefreshThread(l);
	}

	/**
	 * Dispatches either the batched threaded listeners or a single listener.
	 */
	public void run() {
		try {
			// Which fields are set selects the mode: batch or single listener.
			if (m_threadedListeners != null)
				fireThreadedEvents(m_threadedListeners);
			else if ((m_event != null) && (m_listener != null))
				m_listener.refresh(m_event);

		} catch (Exception ex) {
			OvEmbLogger.logError(this,	"Exception during refresh: " + ex);
		}
	}

	/** Start this thread. */
	public void start() {
		if (m_refreshThread == null)
			m_refreshThread = new Thread(m_refreshThreads, this);

		m_refreshThread.start();
	}

	/** Stop this thread. */
	public void stop() {
		if (m_refreshThread != null)
			m_refreshThread.stop();

		if (m_refreshTimer != null)
			m_refreshTimer.stop();
	}

	/**
	 * synced addition of a refresh listener
	 */
	synchronized public void addRefreshListener(OvEmbRefreshListener rl) {
		// Duplicates are not rejected; a listener added twice is refreshed twice.
		listeners.addElement(rl);
	}

	/**
	 * synced removal of a refresh listener
	 */
	synchronized public void removeRefreshListener(OvEmbRefreshListener rl) {
		// Removes only the first matching entry.
		listeners.removeElement(rl);
	}
}
