/*
 * Asks the user whether pending policy template changes should be committed, and then commits or
 * undoes them on the agent node that the scoping area reports as connected. The three verify
 * methods all go through verifyCommit: it picks a prompt text, shows a Yes/No/Cancel dialog, runs
 * commit or uncommit, and returns whether the caller may go on. commit and uncommit follow the
 * same steps: get the connected node, open a comm link, send the request with the current
 * subproduct, and clear the main window's needs-committing flag only when the request succeeds.
 * Every failure is shown in the shared comm error dialog and is not passed back to the caller.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import javax.swing.JOptionPane;

import java.awt.Component;
import java.io.IOException;

/**
 * This class is used to request a commit of the changes to a policy
 * The commit actually happen on the agent that is connected to.
 */
public class OvEmbCommitTmplChanges
{
    /**
     * Caller codes passed to verifyCommit; only EXIT and CONNECTED get their own prompt text, and
     * any other code gets the after-changes prompt.
     */
    private static int     COMMIT_FROM_EXIT     = 1,
                           COMMIT_FROM_CONNECTED= 2,
                           COMMIT_FROM_CHANGES  = 3,
                           COMMIT_FROM_MENUBAR  = 4;

    
	/**
	 * Created on the first getInstance call; every later call returns this same instance.
	 */
	private static OvEmbCommitTmplChanges      m_commitTmplChanges  = null;
	public static  OvEmbCommitTmplChanges getInstance() 
    {
		if (m_commitTmplChanges == null)
			m_commitTmplChanges = new OvEmbCommitTmplChanges();
		return m_commitTmplChanges;
	}

	
    /**
     * method called when attemting to exit
     * @return false if the user cancelled: don't exit
     */
    public boolean verifyCommitAtExit(Component parent)
    {
        // allowCancel is true, so answering Cancel makes this return false and the exit should not
        // go ahead.
        return verifyCommit(parent, COMMIT_FROM_EXIT, true);
    }

    /**
     * method called when attemting to connect
     * @return false if the user cancelled: don't connect
     */
    public boolean verifyCommitAtConnect(Component parent)
    {
        return verifyCommit(parent, COMMIT_FROM_CONNECTED, true);
    }

    /**
     * method called when a change is made to the policy
     * in a panel
     */
    public void verifyCommitAfterChanges(Component parent)
    {
        // allowCancel is false, so the answer cannot block anything and the result is dropped.
        verifyCommit(parent, COMMIT_FROM_CHANGES, false);        
    }

    /**
     * methods that do the verification, if appropriate
     */
    private boolean verifyCommit(Component parent, int calledFrom, boolean allowCancel)
    {
        String      msg;
        // The caller code chooses the prompt, and OvEmbParams.SERVER chooses the _OBELIX variant
        // of each message key.
        if (calledFrom == COMMIT_FROM_EXIT)
        {
            msg   = getMsg
                (OvEmbParams.SERVER ? 
                 "COMMIT_BEFORE_EXITING_OBELIX" :
                 "COMMIT_BEFORE_EXITING");
        }
        else if (calledFrom == COMMIT_FROM_CONNECTED)
        {
            msg   = getMsg
                (OvEmbParams.SERVER ? 
                 "COMMIT_BEFORE_CONNECTING_OBELIX" :
                 "COMMIT_BEFORE_CONNECTING");
        }
        else
        {
            msg   = getMsg
                (OvEmbParams.SERVER ? 
                 "COMMIT_AFTER_CHANGES_OBELIX" :
                 "COMMIT_AFTER_CHANGES");
        }
        
        int         retval;
        OvEmbLogger.logTrace(this, "========Calling JOptionPane.showOptionDialog...");

        // Closing the dialog returns CLOSED_OPTION, which none of the branches below matches, so
        // nothing is committed or undone.
        retval = JOptionPane.showConfirmDialog(parent, msg);
        
        OvEmbLogger.logTrace(this, "***************************");
        OvEmbLogger.logTrace(this, "***************************");
        OvEmbLogger.logTrace(this, "***************************");
        OvEmbLogger.logTrace(this, "***************************");
        if (retval == JOptionPane.YES_OPTION)
        {
            OvEmbLogger.logTrace(this, "*********** YES ***********");
            commit(calledFrom);
        }
        if (retval == JOptionPane.NO_OPTION)
        {
            OvEmbLogger.logTrace(this, "*********** NO ************");
            // No discards the pending changes on the agent, so a No at exit or connect still
            // leaves the agent with nothing to commit.
            uncommit(calledFrom);
        }
        if (retval == JOptionPane.CANCEL_OPTION)
        {
            OvEmbLogger.logTrace(this, "*********** CANCEL ********");
        }
        OvEmbLogger.logTrace(this, "***************************");
        OvEmbLogger.logTrace(this, "***************************");
        OvEmbLogger.logTrace(this, "***************************");
        OvEmbLogger.logTrace(this, "***************************");        

        System.out.println("RETVAL = " + retval);
        // Example: Cancel from exit gives false, because the answer is neither Yes nor No and
        // !allowCancel is false; Cancel after changes gives true, because !allowCancel is true.
        return (retval == JOptionPane.YES_OPTION) || (retval == JOptionPane.NO_OPTION) || !allowCancel;
    }

    public void commit()
    {
        commit(COMMIT_FROM_MENUBAR);
    }
    
    
	/**
	 * Errors are reported inside this method and are not thrown, so verifyCommit returns the same
	 * value whether or not the commit succeeded.
	 */
	private void commit(int calledFrom) 
	{
        OvEmbCommLink   	    commLink = null;

        OvEmbLogger.logTrace(this, ".........Committing the Changes......");
        try 
        {
			OvEmbNode connNode =  
				OvEmbScopingArea.getInstance().getConnectedEmbNode();
			
		    OvEmbLogger.logTrace(this, ".........creatting commLink to node " + connNode);
			// Failure here skips the inner try and goes to the CommLinkCreationException handler,
			// which uses the NO_LINK message.
			commLink = connNode.createCommLink();
		    OvEmbLogger.logTrace(this, ".........CommLink created SUCCESSFULLY");

		    try 
		    {
				OvEmbLogger.logTrace(this, ".........Committing Template Changes");
			    commLink.commitTmplChanges(OvEmbParams.getSubproduct());
				OvEmbLogger.logTrace(this, ".........Committed Changes SUCCESSFULLY");

                // Reached only after commitTmplChanges returns without an exception, so a failed
                // commit leaves the needs-committing state set.
                OvEmbMainWindow.unsetAgentNeedsCommitting();
			}
			catch (OvEmbCommException ce) 
			{
                String msg = getCommErrMsg
                    (OvEmbParams.SERVER ? "TMPL_COMMIT_ERR_OBELIX" : "TMPL_COMMIT_ERR") + 
                    ": " + ce.getReply().getErrString();
                OvEmbLogger.logTrace(this, msg + " " + ce);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
			}
            catch (IOException ie)
            {
                String msg = getCommErrMsg
                    (OvEmbParams.SERVER ? "TMPL_COND_ERR_OBELIX" : "TMPL_COND_ERR");
                OvEmbLogger.logTrace(this, msg + " " + ie);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
            }
		}
        
		catch (OvEmbNode.CommLinkCreationException e) 
		{
            String msg = getCommErrMsg
                (OvEmbParams.SERVER ? "TMPL_COND_NO_LINK_OBELIX" : "TMPL_COND_NO_LINK");
            OvEmbLogger.logTrace(this, msg + " " + e);
            OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
		}
        
	}

	/**
	 * Mirrors commit but sends undoTmplChanges; the needs-committing flag is also cleared on
	 * success, since the undone changes leave nothing pending.
	 */
	public void uncommit(int calledFrom) 
	{
        OvEmbCommLink   	    commLink = null;

        OvEmbLogger.logTrace(this, ".........UNCommitting the Changes......");
        try 
        {
			OvEmbNode connNode =  
				OvEmbScopingArea.getInstance().getConnectedEmbNode();
			
		    OvEmbLogger.logTrace(this, ".........creatting commLink to node " + connNode);
			commLink = connNode.createCommLink();
		    OvEmbLogger.logTrace(this, ".........CommLink created SUCCESSFULLY");

		    try 
		    {
			    OvEmbLogger.logTrace(this, ".........UNCommitting Template Changes");
			    commLink.undoTmplChanges(OvEmbParams.getSubproduct());
			    OvEmbLogger.logTrace(this, ".........UNCommitted Changes SUCCESSFUL");

                OvEmbMainWindow.unsetAgentNeedsCommitting();
            }
			catch (OvEmbCommException ue) 
			{
                String msg = getCommErrMsg
                    (OvEmbParams.SERVER ? "TMPL_UNDO_ERR_OBELIX" : "TMPL_UNDO_ERR") + 
                    ": " + ue.getReply().getErrString();
                OvEmbLogger.logTrace(this, msg + " " + ue);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
			}
            catch (IOException ie)
            {
                // An I/O failure uses the same undo message key as a reported undo error, but
                // without reply text, because there is no reply.
                String msg = getCommErrMsg
                    (OvEmbParams.SERVER ? "TMPL_UNDO_ERR_OBELIX" : "TMPL_UNDO_ERR");
                OvEmbLogger.logTrace(this, msg + " " + ie);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
            }
		}
        
		catch (OvEmbNode.CommLinkCreationException e) 
		{
            String msg = getCommErrMsg
                (OvEmbParams.SERVER ? "TMPL_UNDO_NO_LINK_OBELIX" : "TMPL_UNDO_NO_LINK");
            OvEmbLogger.logTrace(this, msg + " " + e);
            OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
		}
	}

    /**
     * convenience method
     * retrieves a Msg (String) from a ResourceBundle
     * without needing to supply the Bundle; uses
     * the static TmplGenBundle
     */
    private static String getMsg(String msg)
    {
        // ResourceBundle.getString throws MissingResourceException when the key is absent, and the
        // prompt is then never shown.
        return OvEmbResourceBundles.ms_TmplGenBundle.getString(msg);
    }
    /**
     * convenience method
     * retrieves a Msg (String) from a ResourceBundle
     * without needing to supply the Bundle; uses
     * the static CommMsgBundle
     */
    private String getCommErrMsg(String msg)
    {
        return OvEmbResourceBundles.ms_CommMsgBundle.getString(msg);
    }

}
