/*
 * Shows the most recent status message from a stack of messages keyed by caller objects. setText
 * and unsetText edit the stack under the instance lock and count a notification. A background
 * thread consumes one count per pass, waits out the previous message's display time, then shows
 * the top of the stack.
 */
package com.hp.ov.it.ui;

import javax.swing.JLabel;

import java.util.Hashtable;
import java.util.Vector;

public class OvEmbStatusBar extends JLabel implements Runnable
{
    private static OvEmbStatusBar ms_instance = null;
    public static OvEmbStatusBar getInstance()
    {
	if (ms_instance == null)
	    ms_instance = new OvEmbStatusBar();
	return ms_instance;
    }

    private static final String ms_readyText = OvEmbResourceBundles.ms_GeneralBundle.getString("STATUS_READY");

    private Thread m_updateThread;
    /**
     * Pending changes not yet handled by run; setText on a key that is already present adds two,
     * one from its inner unsetText call.
     */
    private int m_threadNotifications;

    private Hashtable m_messages = new Hashtable();
    private Vector m_messageStack = new Vector();

    private OvEmbStatusBar()
    {
        super(ms_readyText);
	// The ready message has no key in m_messages, so unsetText never removes it and lastElement in
	// run always finds an entry.
	m_messageStack.addElement(new StatusMessage(ms_readyText, 0));
	m_updateThread = new Thread(this);
	m_updateThread.start();
    }

    public void setText(Object object, String text, long displayTime)
    {
	synchronized(this) {
	    unsetText(object);

	    StatusMessage message = new StatusMessage(text, displayTime);
	    m_messages.put(object, message);
	    m_messageStack.addElement(message);
	    m_threadNotifications++;
	    notify();
	}
	// Make sure we give the update thread a chance
	// to run.
	Thread.yield();
    }

    public void setText(Object object, String text)
    {
	setText(object, text, 0);
    }

    public void unsetText(Object object)
    {
	synchronized(this) {
	    if (m_messages.containsKey(object)) {
		StatusMessage message = (StatusMessage)m_messages.get(object);
		m_messages.remove(object);
		m_messageStack.removeElement(message);
		m_threadNotifications++;
		notify();
	    }
	}
    }

    public void run()
    {
	long lastUpdateTime = System.currentTimeMillis();
	long timeToDisplay = 0;
	for (;;) {
	    synchronized(this) {
		// Wait for threadNotification to not be zero.
		try {
		    while (m_threadNotifications == 0)
			wait();
		}
		catch (InterruptedException exception) {
		}
		m_threadNotifications--;

		// Delay this thread for the particular time period
		// as specified by the StatusMessage.
		long timeDisplayed = System.currentTimeMillis() - lastUpdateTime;
		// wait releases the lock, so callers can keep changing the stack during the delay; for
		// example, a 2000 ms message followed 500 ms later by another holds the new one back about
		// 1500 ms.
		while (timeDisplayed < timeToDisplay) {
		    try {
			wait(timeToDisplay - timeDisplayed);
		    }
		    catch (InterruptedException exception) {
		    }
		    timeDisplayed = System.currentTimeMillis() - lastUpdateTime;
		}
		super.setText(((StatusMessage)m_messageStack.lastElement()).getMessage());
		lastUpdateTime = System.currentTimeMillis();
		timeToDisplay = ((StatusMessage)m_messageStack.lastElement()).getTime();
	    }
	}
    }

    private class StatusMessage
    {
	private String m_message;
	private long m_time;
	
	public StatusMessage(String message, long time)
	{
	    m_message = message;
	    m_time = time;
	}

	public final String getMessage()
	{
	    return m_message;
	}

	public final long getTime()
	{
	    return m_time;
	}
    }
}
