package com.hp.ov.it.ui;

import javax.swing.SwingUtilities;

/**
 *  Runs construct() in a thread of its own, started when the worker is
 *  created, then finished() on the event thread.
 */
public abstract class SwingWorker
{
	private Object m_value;
	private Thread m_thread;

	public abstract Object construct();

	public void finished()
	{
	}

	public SwingWorker()
	{
		m_thread = new Thread(new Runnable() {
			public void run() {
				m_value = construct();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						finished();
					}
				});
			}
		});
		m_thread.start();
	}

	/** Waits for construct() and returns its value. */
	public Object get()
	{
		try
		{
			m_thread.join();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return m_value;
	}
}
