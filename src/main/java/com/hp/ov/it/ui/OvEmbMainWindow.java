package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbPopupEscalate;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;

/**
 *  The window of the Embedded application. <p><br>
 *  There can be only one of these windows in the
 *  application. This is honored through getInstance(), so all
 *  callers refer to the same object.
 */

public class OvEmbMainWindow extends OvEmbFrame {

    // True if the agent needs a commit
    private static boolean m_agentNeedsCommitting = false;

    // The main window of this application
    private static OvEmbMainWindow m_mainWindow = null;
	
    // The icon of the main window
    private static Image m_mainWindowIcon = null;

    // Panel holding the view selection and the toolbar
    private JPanel m_toolBar = new JPanel();

    /**
     *  Get an instance of the main window.
     */
    public static OvEmbMainWindow getInstance() {
        // Creates the window on first call only. Every later call returns the same object, so the
        // constructor's work (title, escalate query, layout, centering) runs once.
        if (m_mainWindow == null) {
            m_mainWindow = new OvEmbMainWindow();
        }
        return m_mainWindow;
    }

    /**
     * Returns the state of the Agent's commit need.
     * @return True if the agent will have to be commited.
     */
    public static boolean getAgentNeedsCommitting() {
        return m_agentNeedsCommitting;
    }

    /**
     * Lets callers test for the window without creating it. Calling getInstance() here would build
     * the whole frame and contact the initial node.
     */
    public static boolean hasBeenCreated() {
        return m_mainWindow != null;
    }

    /**
     * Flags the Main Window that the Agent needs a commit.
     */
    public static void setAgentNeedsCommitting() {

        // The flag is set before any context is activated, so code reached through activateContext
        // already reads it as true.
        m_agentNeedsCommitting = true;

        // With nothing selected, only the flag changes and the commit context is left as it was.
        OvEmbTreeItem treeItem =
            OvEmbScopingArea.getInstance().getSelectedTreeItem();
        if (treeItem != null) {
	    // For cluster items the context is activated only when the selected node is the connected
	    // one. Other cluster nodes leave it unchanged.
	    if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER ||
		treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER) {
		
                // The cast requires cluster tree items to carry an OvEmbNode as their user object.
                OvEmbNode node = (OvEmbNode)treeItem.getUserObject();
                if (node.equals(OvEmbScopingArea.getInstance()
                        .getConnectedEmbNode())) {
                    OvEmbContextMediator.getInstance().activateContext(
			    OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
                }
            }else if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE ||
		      treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE) {
		// Single-node items activate the context without the connected-node check.
		OvEmbContextMediator.getInstance().activateContext(
			      OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
	    }
        }

    }

    /**
     * Flags the Main Window that the Agent does not need a commit.
     */
    public static void unsetAgentNeedsCommitting() {
        // Clears the flag and always deactivates the context, whatever is selected.
        m_agentNeedsCommitting = false;
        OvEmbContextMediator.getInstance().deactivateContext(
                OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
    }

    /**
     * Close the window. It's called when the application exits, not
     * when leaving a node for another.
     */
    public static void close() {
        // Pending changes are offered for commit first. A false result from verifyCommitAtExit
        // cancels the exit and the window stays open.
        if (getAgentNeedsCommitting()) {
            OvEmbLogger.logTrace(getInstance(),
                                 "===========Agent Needs Committing at EXIT====");
            if (!OvEmbCommitTmplChanges.getInstance().verifyCommitAtExit(getInstance())) {
                return;
            }
        }
        OvEmbMsgViewLawyer.getInstance().close();

        // the browsers delete their BIDs in the worker: wait for it, then log out
        OvEmbApplet.getInstance().worker.get();
        // A failed exit request is only logged, so the window is still disposed and the applet
        // still exits.
        try {
            OvEmbNode node = OvEmbMain.getInitialOvEmbNode();
            node.createCommLink().sendExitRequest(node.getAuthenticationId());
        } catch (Exception e) {
            OvEmbLogger.logError(getInstance(), e);
        }

        getInstance().dispose();

        OvEmbApplet.getInstance().exit();
    }

    /** Get the icon for the OpC window. If the file cannot be loaded it
         returns null */
    public static Image getMainWindowIcon() {
        // The icon is cached after the first successful load. A failed load leaves the field null,
        // so the next call tries again.
        if (m_mainWindowIcon == null) {
	    ImageIcon ic;
	    // x86 loads a different image file than other architectures.
	    if(System.getProperty("os.arch").equals("x86"))
		ic = OvEmbApplet.getInstance().loadImageIcon("ovlogo12.16.gif");
	    else
		ic = OvEmbApplet.getInstance().loadImageIcon("ov.32.gif");
            if (ic != null) {
                m_mainWindowIcon = ic.getImage();
            }
        }
        return m_mainWindowIcon;
    }


    //
    // OVERWRITTEN METHODS
    //

    /* Return a prefered size for this window. */
    public Dimension getPreferredSize() {
        // pack() in the constructor sizes the window from this value, and the centering uses that
        // size.
        return new Dimension(1000, 600);
    }

    //
    // PRIVATE METHODS
    //

    /*
     * Constructs the main OpenView Windows Embedded main window,
     * the main large window opened by the application.
     */
    private OvEmbMainWindow() {

        super();

        this.setBackground(SystemColor.control);

        // In SERVER mode the title pattern gets a third argument, the user name, so
        // EMB_MAIN_FRAME_TITLE_OBELIX may use {0} to {2}. The other pattern gets only {0} and {1}.
        if (OvEmbParams.SERVER) {

	  Object[] titleParameters = new Object[3];
	  titleParameters[0] = OvEmbParams.getTitleSuffix();
	  titleParameters[1] = OvEmbParams.getInitialNode();
	  titleParameters[2] = OvEmbUserAndPasswordPool.obelixUserNameStore;

	
	  String title = MessageFormat.format(OvEmbResourceBundles.ms_GeneralBundle.getString("EMB_MAIN_FRAME_TITLE_OBELIX"),
					      titleParameters);
	  setTitle(title);
        } else {
  	  Object[] titleParameters = new Object[2];
	  titleParameters[0] = OvEmbParams.getTitleSuffix();
	  titleParameters[1] = OvEmbParams.getInitialNode();
	
	  String title = MessageFormat.format(OvEmbResourceBundles.ms_GeneralBundle.getString("EMB_MAIN_FRAME_TITLE"),
					      titleParameters);
	  setTitle(title);
        }

        // Define the action to perform when closing the window.
        // We assume our app closes only when the main window does.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Closing is routed through close() so the commit check can cancel it. DO_NOTHING_ON_CLOSE
        // keeps Swing from hiding the frame on its own.
        addWindowListener(new WindowAdapter() {
            public void windowClosing (WindowEvent e) {
                OvEmbMainWindow.close();
            }
        });

	// The escalate setting is read once, at construction. A sequence number other than 0 sets the
	// static flag to true. On any failure the flag keeps its previous value and only an error
	// dialog is shown.
	OvEmbCommLink commLink = null;
	 OvEmbNode node = OvEmbMain.getInitialOvEmbNode();
       	 try {
	     commLink = node.createCommLink();
	     OvEmbPopupEscalate popupEscalateReply = commLink.getPopupEscalate();
	     // check if Escalate is set initially
	     OvEmbSocketCommLink.m_EscalateServer = ((popupEscalateReply.getSeqNum()
						   ==
						   0)
					     ? false
						 : true);
         } catch(OvEmbCommException exception) {
	     OvEmbCommErrorDialog.getInstance().
	     displayMessage(this,OvEmbResourceBundles.ms_CommMsgBundle.
			    getString("ESCALATE_POPUP_ERR"));
	 } catch (OvEmbNode.CommLinkCreationException exception) {
	     OvEmbCommErrorDialog.getInstance().
	     displayMessage(this,OvEmbResourceBundles.ms_CommMsgBundle.
			    getString("ESCALATE_POPUP_NOLINK"));
	 } catch(IOException exception) {
	     OvEmbCommErrorDialog.getInstance().displayMessage(this,OvEmbResourceBundles.ms_CommMsgBundle.
			    getString("ESCALATE_POPUP_CLOSE"));
	 }

        getContentPane().setLayout(new BorderLayout());

        // Attach the first menu
        setJMenuBar(OvEmbMainMenu.getInstance());

        // Display Area: toolbar on top and the rest of the window below
        JPanel displayArea  = new JPanel();
        displayArea.setLayout(new BorderLayout());

        // toolbar: on top of the display area
        // The view selection and the Toolbar are embedded in
        // their own JPanel.
        m_toolBar.setLayout(new BoxLayout(m_toolBar, BoxLayout.X_AXIS));

        // The view selection sits left of the toolbar in the X_AXIS box.
        m_toolBar.add(OvEmbScopingArea.getInstance().getViewSelection());
        m_toolBar.add(OvEmbToolBar.getInstance());

        displayArea.add("North", m_toolBar);

        // the rest of the display-area: scoping-area on the left and on the right
        // the client-area
        JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false,
                                       OvEmbScopingArea.getInstance(),
                                       OvEmbClientArea.getInstance());
        displayArea.add("Center", sp);

        getContentPane().add("Center", displayArea);

        // Put the status-bar at the bottom of the window.
        getContentPane().add("South", OvEmbStatusBar.getInstance());

        OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.DEFAULT);

        // Size
        pack();

        // Center the window
        Dimension screenSize = OvEmbApplet.getInstance().getToolkit().getScreenSize();
        // Must follow pack(). For a 1280x1024 screen and a packed size of 1000x600 the location is
        // (140, 212).
        setLocation(new Point(screenSize.width/2 - this.getSize().width/2,
                              screenSize.height/2 - this.getSize().height/2));
    }

    /**
     * The detail is appended straight after the bundle text with no separator.
     */
    private void displayErrString(String key,String detail)
    {
	OvEmbCommErrorDialog.getInstance().
	    displayMessage(this,
			   new StringBuffer(OvEmbResourceBundles.ms_CommMsgBundle.getString(key)).append(detail).toString());
    }
}
