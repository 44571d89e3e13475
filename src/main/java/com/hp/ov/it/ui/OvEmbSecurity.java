package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbAuthentication;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import javax.swing.JOptionPane;

import java.io.IOException;
import java.text.MessageFormat;

/**
 *  Security handling methods which check access authorization.
 */
public class OvEmbSecurity
{
	/**
	 *  public constructor for OvEmbSecurity
	 */
	public OvEmbSecurity() { /* Intentionally blank */ }

	/**
	 *  This is a static method that can be called anytime to show the
	 *  "Access Denied" error dialog.  It uses a
	 *  {@link com.hp.ov.it.ui.OvEmbFrame OvEmbFrame} as the parent
	 *  of the dialog, if supplied.
	 *
	 *  @param node Node that was being accessed when we detected
	 *              the error
	 *  @param parentFrame Frame that should be used as the parent
	 *         of our dialog
	 */
	public static void showAccessDeniedDialog(String node, OvEmbFrame parentFrame)
	{
		Object[] formatParams = new Object[]{node}; 
		String message = MessageFormat.format(OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_ACCESS_DENIED"), formatParams);
		// The class token is cached without a lock. Two threads may both look it up, but both get
		// the same Class object.
		OvEmbLogger.logTrace(securityClass != null ? securityClass : (securityClass = loadClass("com.hp.ov.it.ui.OvEmbSecurity")), message);
		if (parentFrame == null)
		{
			// With no frame supplied, a new frame is made only to parent the dialog.
			parentFrame = new OvEmbFrame();
		}
		else
		{
			parentFrame.toFront();
		}

		// Blocks until the user dismisses the dialog.
		JOptionPane.showMessageDialog(parentFrame, message,
		                              OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_ACCESS_DENIED_TITLE"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 *  This is a static method used to get a authenticationId from an agent
	 *
	 *  @param node OvEmbNode to retrieve and set the authenticationId for.
	 *  @exception OvEmbSecurity.AccessDenied if we want to pass the
	 *             denial back to the caller.
	 */
	public static synchronized void setAuthentication(OvEmbNode node)
	throws OvEmbSecurity.AccessDenied
	{
		try
		{
			OvEmbCommLink commLink = node.createCommLink();

			try
			{
				OvEmbUserAndPasswordPool.UserAndPassword unp =
				        OvEmbUserAndPasswordPool.getInstance().getUserAndPassword(node);

				int authenticationId = getIdFromNode(commLink, unp);

				node.setAuthenticationId(authenticationId);
			}
			catch (OvEmbSecurity.AccessDenied ex)
			{
				// Drops the pooled credentials so the next attempt does not reuse the rejected
				// user and password. The same exception is then passed on to the caller.
				OvEmbUserAndPasswordPool.getInstance().invalidate(node);
				throw ex;
			}
		}
		catch (OvEmbNode.CommLinkCreationException ex)
		{
			OvEmbLogger.logError(node, "Error creating comm link to agent: " + ex);

			// The link failed before any credentials were fetched, so the pool is left untouched
			// here. Callers still see an ordinary AccessDenied.
			throw new AccessDenied();
		}
	}

	/**
	 *  Get the authenticationId from the agent.
	 *
	 *  @param commLink Communications link to the agent.
	 *  @param unp The user and password used to get the authenticationId
	 *  @exception AccessDenied if access is not allowed
	 *  @return The authentication ID.
	 */
	private static int getIdFromNode(OvEmbCommLink commLink,
	                                 OvEmbUserAndPasswordPool.UserAndPassword unp)
	throws AccessDenied
	{
		// Only an ID of 0 is treated as a refusal. Any other value, including a negative one, is
		// accepted.
		final int INVALID_ID = 0;

		try
		{
			OvEmbAuthentication auth =
			        commLink.getAuthentication(unp.user, unp.password);

			int id = auth.getAuthId();

			if (id == INVALID_ID)
			{
				throw new AccessDenied();
			}

			return id;
		}
		catch (OvEmbCommException ex)
		{
			OvEmbLogger.logError(commLink, "Error return from agent: " + ex);

			// Agent and I/O errors are both reported as AccessDenied, so setAuthentication also
			// invalidates the pooled credentials after a mere communication failure.
			throw new AccessDenied();
		}
		catch (IOException ex)
		{
			OvEmbLogger.logError(commLink, "IOException during comms with agent: " + ex);

			throw new AccessDenied();
		}
	}

	public static class AccessDenied
			extends Exception
	{
		/**
		 *  Create a new <CODE>AccessDenied</CODE> exception.
		 */
		public AccessDenied()
		{
			super();
		}
	}

	/** class token */
	static Class securityClass;

	/**
	 *  Utility method for static class token
	 *
	 *  @param name  the class name
	 *  @return      the Class Object
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is raised as an Error, so callers need no checked-exception
			// handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
