/*
 * Prints trace lines to standard out and error lines to standard error, each formatted as level,
 * source class name and message.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbGenericReply;

/**
 *  Writes errors, and traces when the trace parameter is on, to the console.
 */
public class OvEmbLogger
{
	public static void logTrace(Object source, Object message)
	{
		if (OvEmbParams.getTrace())
		{
			System.out.println(format("TRACE", source, message));
		}
	}

	public static void logError(Object source, Object message)
	{
		System.err.println(format("ERROR", source, message));
		// Only a Throwable message gets a stack trace, and only while trace is on.
		if (message instanceof Throwable && OvEmbParams.getTrace())
		{
			((Throwable) message).printStackTrace();
		}
	}

	private static String format(String level, Object source, Object message)
	{
		// A Class source gives its own name and a null source gives empty brackets, so
		// format("ERROR", null, "x") is "ERROR [] x".
		String name = source instanceof Class ? ((Class) source).getName()
		        : source == null ? "" : source.getClass().getName();
		if (message instanceof OvEmbGenericReply)
		{
			message = ((OvEmbGenericReply) message).getErrString();
		}
		return level + " [" + name + "] " + message;
	}
}
