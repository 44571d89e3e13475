/*
 * Keeps one shared registry of open message browser windows and tracks the top viewer, which the
 * menu actions act on. The open methods build an active or history viewer, wrap it in a client
 * frame titled from message keys, register an entry pairing viewer, node and frame, and make it
 * the top viewer. The first registration activates the BROWSER_EXIST context. close(viewer)
 * unregisters one entry and, when the list becomes empty, deactivates that context and reinitiates
 * the message-selection contexts. Action methods forward to the top viewer, refresh and update-all
 * methods walk every entry or only those with a matching BID, and selected lines can be copied to
 * the system clipboard as text.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbBrowserCard;
import com.hp.ov.it.comm.OvEmbFilterRqst;
import com.hp.ov.it.comm.OvEmbNode;
import javax.swing.ImageIcon;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbMsgViewLawyer extends OvEmbViewLawyer implements ClipboardOwner {

    /**
     * Links each viewer to the node it was opened for and to the frame that hosts it; findViewer
     * matches entries on m_Node, while close(viewer) and removeFilterTop match on m_Viewer and use
     * m_Frame to close the window.
     */
    public class OvEmbMsgViewerEntry {
        OvEmbMessageViewer  m_Viewer;
        OvEmbNode           m_Node;
        OvEmbClientFrame    m_Frame;

        public OvEmbMsgViewerEntry(OvEmbMessageViewer Viewer, OvEmbNode Node, OvEmbClientFrame Frame)
        {
            m_Viewer = Viewer;
            m_Node = Node;
            m_Frame = Frame;
        }

        /**
         * Update-all mode is set before forceRefresh, so the refresh started here already runs in
         * that mode.
         */
        public void setUpdateAllMode()
        {
            m_Viewer.setUpdateAllMode();
            m_Viewer.forceRefresh();
        }

        public OvEmbMessageViewer getViewer()
        {
            return (m_Viewer);
        }
    }

    //the vector where the viewers are kept
    Vector             m_Viewers = new Vector(); //all instances of opened viewers

    //the top messageViewer
    OvEmbMessageViewer m_TopViewer; //exist only un case that trere is at least one opened viewer

    //ptr to the one and unique instance
    private static OvEmbMsgViewLawyer m_MsgViewLawyer = null;

    /**
     * Loaded once at class initialisation through the applet instance, so the applet must exist
     * before this class is first used; every frame opened here shares this icon.
     */
    private static ImageIcon ms_BrowserIcon = OvEmbApplet.getInstance().loadImageIcon("msgbrow1.gif");

    SwingWorker worker;

    //
    // Constructor
    //

    OvEmbMsgViewLawyer()
    {
    }

    //clipboard
    private Clipboard clipboard = OvEmbApplet.getInstance().getToolkit().getSystemClipboard();

    //
    // implements the Singleton for this class
    //

    public static OvEmbViewLawyer getInstance()
    {
        // Created on the first call; later calls return the same instance.
        if (m_MsgViewLawyer == null)
            m_MsgViewLawyer = new OvEmbMsgViewLawyer();
        return  (m_MsgViewLawyer);
    }

    //---------------------------------------------------------------------------------------------------------------
    //real worker
    //---------------------------------------------------------------------------------------------------------------

    public synchronized void open(OvEmbNode node, int browType)
    {
        // The status text is set before the try and unset in finally, so it is removed whether or
        // not building the viewer throws.
        OvEmbStatusBar.getInstance().setText(getInstance(), OvEmbViewLawyer.getMsg("OPENING_MV") + node.getLabel());
        try {
            OvEmbMessageViewer viewer = findViewer(node);
            // ACTIVE_BROWSER gets a plain OvEmbMessageViewer and any other type a history viewer,
            // while the title below picks the history text only for HISTORY_BROWSER, so a type
            // that is neither gets a history viewer with the active title.
            if (browType == OvEmbMessageViewer.ACTIVE_BROWSER) {
                viewer = new OvEmbMessageViewer(this, node, browType);
            } else {
                viewer = new OvEmbHistoryMessageViewer(this, node, browType);
            }
            StringBuffer sTitle = new StringBuffer();
            if (browType == OvEmbMessageViewer.HISTORY_BROWSER) {
                sTitle.append(OvEmbViewLawyer.getMsg("MV_TITLE_HISTORY"));
            } else {
                sTitle.append(OvEmbViewLawyer.getMsg("MV_TITLE_ACTIVE"));
            }
    
            OvEmbClientFrame viewerFrame = new OvEmbClientFrame(viewer, sTitle.toString(), ms_BrowserIcon);
    
            // Adding the entry before the size check makes size() == 1 mean this is the only open
            // browser, so BROWSER_EXIST is activated only when the list goes from empty to one
            // entry.
            m_Viewers.addElement(new OvEmbMsgViewerEntry(viewer, node, viewerFrame));
            if (m_Viewers.size() == 1) {
                    //this is the first Brows => activate the BROWS_EXIST context
                OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.BROWSER_EXIST);
            } //end if
            // The newest viewer becomes the target of all top-viewer actions.
            setTopViewer(viewer);
        } finally {
            OvEmbStatusBar.getInstance().unsetText(getInstance());
        } //end try
    }

    //initial Default Browser
    public synchronized void open()
    {
        // Opens an unfiltered active browser on the initial node, always with the plain active
        // title.
        OvEmbNode node = OvEmbMain.getInitialOvEmbNode();
        OvEmbStatusBar.getInstance().setText(getInstance(), OvEmbViewLawyer.getMsg("OPENING_MV") + node.getLabel());
        try {
            OvEmbMessageViewer viewer = null;
            viewer = new OvEmbMessageViewer(this, node, OvEmbMessageViewer.ACTIVE_BROWSER);
            OvEmbClientFrame viewerFrame = new OvEmbClientFrame(viewer, OvEmbViewLawyer.getMsg("MV_TITLE_ACTIVE"), ms_BrowserIcon);

            m_Viewers.addElement(new OvEmbMsgViewerEntry(viewer, node, viewerFrame));
            if (m_Viewers.size() == 1) {
                    //this is the first Brows => activate the BROWS_EXIST context
                OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.BROWSER_EXIST);
            } //end if
            setTopViewer(viewer);
        } finally {
            OvEmbStatusBar.getInstance().unsetText(getInstance());
        } //end try
    }



    public synchronized void open(OvEmbFilterRqst filter)
    {
        OvEmbNode node = OvEmbMain.getInitialOvEmbNode();
        OvEmbStatusBar.getInstance().setText(getInstance(), OvEmbViewLawyer.getMsg("OPENING_MV") + node.getLabel());

        try {
            // The browser type comes from the filter, so a null filter cannot reach the title code
            // below.
            int browtype = filter.getBrowType();
            OvEmbMessageViewer viewer = null;
            if (browtype == OvEmbMessageViewer.ACTIVE_BROWSER) {
                viewer = new OvEmbMessageViewer(this, node, filter);
            } else {
                viewer = new OvEmbHistoryMessageViewer(this, node, filter);
            }
            StringBuffer sTitle = new StringBuffer();
            if (browtype == OvEmbMessageViewer.HISTORY_BROWSER) {
                sTitle.append(OvEmbViewLawyer.getMsg("MV_TITLE_HISTORY"));
                // A quick value of 1 or more adds a QUICK_<n> message to the title, e.g. quick 3
                // looks up "QUICK_3"; only the five quick kinds listed below also append their
                // parameter in square brackets.
                if (filter != null && filter.getBrowserCard().getQuick() >= 1) {
                    sTitle.append(OvEmbViewLawyer.getMsg("QUICK_" + String.valueOf(filter.getBrowserCard().getQuick())));
                    switch(filter.getBrowserCard().getQuick()) {
                        case OvEmbBrowserCard.QUICK_NODE: 
                        case OvEmbBrowserCard.QUICK_MSG_GRP: 
                        case OvEmbBrowserCard.QUICK_APPLICATION: 
                        case OvEmbBrowserCard.QUICK_TEXT_PATTERN: 
                        case OvEmbBrowserCard.QUICK_OBJECT: sTitle.append(" [" + filter.getBrowserCard().getQuickParameter() + "]");
                        break;
                    } //end switch
                }
            } else {
                // For active browsers any nonzero quick value picks the filtered-active title, a
                // negative one gets that title with no QUICK_ suffix, and zero falls back to the
                // plain active title.
                int quick = filter.getBrowserCard().getQuick();
                if (filter != null && quick != 0) {
                    sTitle.append(OvEmbViewLawyer.getMsg("MV_TITLE_FILTERED_ACTIVE"));
                    if (quick >= 1) {
                        sTitle.append(OvEmbViewLawyer.getMsg("QUICK_" + String.valueOf(filter.getBrowserCard().getQuick())));
                        switch(filter.getBrowserCard().getQuick()) {
                            case OvEmbBrowserCard.QUICK_NODE: 
                            case OvEmbBrowserCard.QUICK_MSG_GRP: 
                            case OvEmbBrowserCard.QUICK_APPLICATION: 
                            case OvEmbBrowserCard.QUICK_TEXT_PATTERN: 
                            case OvEmbBrowserCard.QUICK_OBJECT: sTitle.append(" [" + filter.getBrowserCard().getQuickParameter() + "]");
                            break;
                        } //end switch
                    } //end if
                } else {
                    sTitle.append(OvEmbViewLawyer.getMsg("MV_TITLE_ACTIVE"));
                } //end if
            } //end if

            OvEmbClientFrame viewerFrame = new OvEmbClientFrame(viewer, sTitle.toString(), ms_BrowserIcon);

            // Same order as the other open methods: register, activate BROWSER_EXIST on the first
            // entry, then make this viewer the top one.
            m_Viewers.addElement(new OvEmbMsgViewerEntry(viewer, node, viewerFrame));
            if (m_Viewers.size() == 1) {
                    //this is the first Brows => activate the BROWS_EXIST context
                OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.BROWSER_EXIST);
            } //end if

            setTopViewer(viewer);
        } finally {
            OvEmbStatusBar.getInstance().unsetText(getInstance());
        } //end try
    }


//---------------------------------------------------------------------------------------------------------------
// copy message to the clipboard
//---------------------------------------------------------------------------------------------------------------

public void copyToClipboard()
{
    // Joins the top viewer's selected lines, each followed by a newline, and places the result on
    // the system clipboard with this object as owner; lines "a" and "b" give "a\nb\n", and with no
    // top viewer or no selection the clipboard receives an empty string.
    StringBuffer sbData    = new StringBuffer();
    StringSelection        contents;
    Vector         myData;

    contents = new StringSelection(sbData.toString());
    lostOwnership(clipboard, contents);
  
    myData = this.getSelectedMessageLines();
    for (int i=0; i<myData.size(); i++) {
        sbData.append((String)myData.elementAt(i)+"\n");    
    }   

    contents = new StringSelection(sbData.toString());
    clipboard.setContents(contents,this);
}
  
    /**
     * Required by ClipboardOwner; losing ownership needs no cleanup here, so the body is empty.
     */
    public void lostOwnership(Clipboard clipboard, Transferable contents)
    { 
    }
   
    //------------------------------------------------------------------------------------------
    //return true in case exist other Active Browser besides parameter browser in parameter
    //------------------------------------------------------------------------------------------

    public boolean existAnotherPureActiveBrowser(OvEmbMessageViewer   viewer)
    {
        // Only unfiltered (quick 0) active browsers other than the given one count, so history
        // browsers and quick-filtered browsers never make this true; the loop stops at the first
        // match.
        OvEmbMsgViewerEntry currentViewer;
        boolean rez = false;

        for (int viewerIndex = 0;
             viewerIndex < m_Viewers.size();
             viewerIndex++)
        {
            currentViewer = (OvEmbMsgViewerEntry) m_Viewers.elementAt(viewerIndex);
            if (currentViewer.m_Viewer != viewer && currentViewer.m_Viewer.getQuick() == 0
                    && currentViewer.m_Viewer.getBrowType() == OvEmbMessageViewer.ACTIVE_BROWSER) {
                rez = true;
                break;
            } //end if
        } //end for
        return (rez);
    }


    //---------------------------------------------------------------------------------------------------------------
    //close specific Browser
    //---------------------------------------------------------------------------------------------------------------

    public void close(OvEmbMessageViewer   viewer)
    {
        OvEmbMsgViewerEntry viewerToClose = null;

        int             viewerIndex;
        // The loop breaks on the match, which leaves viewerIndex pointing at that entry for the
        // removal below.
        for (viewerIndex = 0;
                    viewerIndex < m_Viewers.size();
                    viewerIndex++)
        {
            OvEmbMsgViewerEntry currentViewer = (OvEmbMsgViewerEntry) m_Viewers.elementAt(viewerIndex);
            if (currentViewer.m_Viewer == viewer) {
                viewerToClose = currentViewer;
                break;
            }
        }   // end for

        // A viewer that is not registered, for example one already closed, is ignored, so a second
        // close of the same viewer does nothing.
        if (viewerToClose == null)
            return;
        m_Viewers.removeElementAt(viewerIndex);

        viewer.setStillNeedRefresh(false);

        // Only removing the last entry clears BROWSER_EXIST and resets the message-related
        // contexts, so menu state follows the existence of any browser rather than of this one.
        if (m_Viewers.size() == 0) {
                //this was the last opened Brows
                //deactivate the BROWSER_EXIST context and
                //reinitiate the message related contexts
            OvEmbContextMediator mediator = OvEmbContextMediator.getInstance();
            mediator.deactivateContext(OvEmbContextDict.BROWSER_EXIST);
            mediator.reinitiationContext(OvEmbContextDict.MSG_HAS_OPACTION);
            mediator.reinitiationContext(OvEmbContextDict.MSG_HAS_ANNOTATIONS);
            mediator.reinitiationContext(OvEmbContextDict.MSG_HAS_INSTRUCTIONS);
            mediator.reinitiationContext(OvEmbContextDict.SINGLE_MSG_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.MULTIPLE_MSGS_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.ACTIVE_SINGLE_MSG_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.ACTIVE_MULTIPLE_MSGS_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.HISTORY_SINGLE_MSG_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.HISTORY_MULTIPLE_MSGS_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.MSG_HAS_OWN);
            mediator.reinitiationContext(OvEmbContextDict.MSG_HAS_DISOWN);
            mediator.reinitiationContext(OvEmbContextDict.MSG_HAS_ESCALATE);
            mediator.reinitiationContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
            mediator.reinitiationContext(OvEmbContextDict.FILTERING_FILTER);
        } //end if
    }

    //---------------------------------------------------------------------------------------------------------------
    //close all Browsers. Run in separate thread.
    //---------------------------------------------------------------------------------------------------------------

    Object doWork()
    {
        // Iterating from the last index down keeps every remaining index valid even if a viewer's
        // close removes its own entry; the list is then cleared in one step and m_TopViewer reset,
        // so getTopBID and getTopBrowType report -1 afterwards.
        for (int current = m_Viewers.size() - 1; current >= 0; current--) {
            OvEmbMsgViewerEntry currentViewer = (OvEmbMsgViewerEntry) m_Viewers.elementAt(current);
            currentViewer.m_Viewer.close();
        }
        m_Viewers.removeAllElements();
        m_TopViewer = null;
        //
        //deactivate the BROWSER_EXIST context
        //
        OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.BROWSER_EXIST);
        // Unlike close(viewer), this path only deactivates BROWSER_EXIST and does not reinitiate
        // the message contexts; the returned string is just the worker's result value.
        return("Closing all Brws is DONE !");
    }

    public void close()
    {
        // Wraps doWork in a SwingWorker stored in the applet's worker field; construct returns
        // doWork's result and finished does nothing.
        OvEmbApplet.getInstance().worker = new SwingWorker() {
            public Object construct() {
                return doWork();
            }

            public void finished() {
            }
        };
    }

    /* Removes the filter of the top browser; closes the browser
     * when removeFilter() reports so, otherwise refreshes it.
     */   
    
    public void removeFilterTop()
    {
        // Requires a top viewer. When removeFilter reports true, the matching entry's frame is
        // closed rather than the viewer directly; otherwise the viewer is put in update-all mode
        // and refreshed.
        boolean bclose =  m_TopViewer.removeFilter();
        if (bclose == true) {
            for (int viewerIndex = 0; viewerIndex < m_Viewers.size(); viewerIndex++)
            {
                OvEmbMsgViewerEntry currentViewer = (OvEmbMsgViewerEntry) m_Viewers.elementAt(viewerIndex);
                if (currentViewer.m_Viewer == m_TopViewer) {
                    currentViewer.m_Frame.close();
                    break;
                } //end if
            } //end for
        } else { 
            m_TopViewer.setUpdateAllMode();
            forceRefreshTop();
        } 
    } 

    public int getTopBID()
    {
        // -1 stands for "no top viewer".
        if (m_TopViewer != null)
            return(m_TopViewer.getBID());
        else
            return(-1);
    } //end getTopBID()

    public int getTopBrowType()
    {
        // Checking the list size as well means an empty registry reports -1 even if m_TopViewer
        // still holds a viewer, which close(viewer) does not clear.
        if (m_Viewers.size() == 0 || m_TopViewer == null)
            return(-1);
        else
            return(m_TopViewer.getBrowType());
    } //end getTopBrowType()

    //--------------------------------------------------------------------------------------------------
    //this method make the VISIBLE Browser to be updated through forceRefresh
    //--------------------------------------------------------------------------------------------------

    public void forceRefreshTop()
    {
        if (m_TopViewer != null)
            m_TopViewer.forceRefresh();
    } //end forceRefreshTop()

    //--------------------------------------------------------------------------------------------------
    //update ALL browser having BID identifier
    //--------------------------------------------------------------------------------------------------

    public void forceRefreshBID(int BID)
    {
        OvEmbMsgViewerEntry currentViewer;
        Enumeration viewerEnum;   

        if (m_Viewers == null)
            return;

        viewerEnum = m_Viewers.elements();
        while (viewerEnum.hasMoreElements()) {
            currentViewer = (OvEmbMsgViewerEntry) viewerEnum.nextElement();
            // Every entry with this BID is refreshed, not only the first one found.
            if (currentViewer.m_Viewer.getBID() == BID) {
                currentViewer.m_Viewer.forceRefresh();
            } //end if
        } //end while
    } //end forceRefreshBID()

    public void setTopViewerToLimitedMode()
    {
        // Requires a top viewer; the mode change is followed by update-all mode so the viewer
        // reloads in the new mode.
        m_TopViewer.setMode(OvEmbViewer.LIMITED_MODE);
        m_TopViewer.setUpdateAllMode();
    }

    public void setTopViewerToFullMode()
    {
        m_TopViewer.setMode(OvEmbViewer.FULL_MODE);
        m_TopViewer.setUpdateAllMode();
    }

    public void setTopViewer(OvEmbMessageViewer viewer)
    {
        m_TopViewer = viewer;
    }

    public OvEmbViewer getTopViewer()
    {
        return(m_TopViewer);
    }

    public void setTopViewer(OvEmbNode   node)
    {
        // findViewer returns null when no entry has this node, which leaves no top viewer.
        m_TopViewer = findViewer(node);
    }

    public void raise(OvEmbMessageViewer    viewer)
    {
        // The viewer is raised first and only then recorded as the top viewer.
        OvEmbClientArea.getInstance().raise(viewer);
        m_TopViewer = viewer;
    }

    public void raise(OvEmbNode node)
    {
        // The top viewer is looked up first, so a node with no entry passes null to raise.
        m_TopViewer = findViewer(node);
        OvEmbClientArea.getInstance().raise(m_TopViewer);
    }

    // -----------------------------------------------------------------------------
    // Action on selected messages
    //

    //-----------------------------------------------------------------
    //delete selected messages in the top viewer
    //-----------------------------------------------------------------

    public void deleteMessages()
    {
        // Like the other single-call actions below, this requires m_TopViewer to be set.
        m_TopViewer.deleteMessages();
    }

    //-----------------------------------------------------------------
    //UnAck selected messages in the top viewer
    //-----------------------------------------------------------------

    public void unackMessages()
    {
        m_TopViewer.unackMessages();
    }

    //-----------------------------------------------------------------
    //Escalate selected messages in the top viewer
    //-----------------------------------------------------------------

    public void escalateMessages()
    {
        m_TopViewer.escalateMessages();
    }

    //-----------------------------------------------------------------
    //get selected messages in the top viewer if it has the given type
    //-----------------------------------------------------------------

    public Vector getSelectedMessages(int type)
    {
        Vector      selMsg;

        selMsg = new Vector();
        // Returns an empty vector, never null, when there is no top viewer or its type differs;
        // asking for HISTORY_BROWSER while an active viewer is on top yields an empty vector.
        if (m_TopViewer == null || m_TopViewer.getBrowType() != type)
            return(selMsg);
        m_TopViewer.getSelectedMessages(selMsg);
        return(selMsg);
    } //end getSelectedMessages()

    //-----------------------------------------------------------------
    //get OvEmbNodes of all selected messages in the top viewer
    //-----------------------------------------------------------------

    public Vector getSelectedMessageNodes()
    {
        Vector      selNodes;

        selNodes = new Vector();
        if (m_TopViewer == null)
            return(selNodes);

        // The viewer fills the vector passed in; an empty vector is returned when there is no top
        // viewer.
        m_TopViewer.getSelectedMessageNodes(selNodes);
        return(selNodes);
    } //end getSelectedMessageNodes()

    //-----------------------------------------------------------------
    //get Strings of all selected messages in the top viewer 
    //-----------------------------------------------------------------

    public Vector getSelectedMessageLines()
    {
        Vector      selMsg;

        selMsg = new Vector();
        if (m_TopViewer == null)
            return(selMsg);
        m_TopViewer.getSelectedMessageLines(selMsg);
        return(selMsg);
    } //end getSelectedMessageLines()

    // -----------------------------------------------------------------------------
    // Actions on ALL messages in the top viewer
    //

    //-----------------------------------------------------------------
    //delete all messages in the top viewer
    //-----------------------------------------------------------------

    public void deleteAllMessages()
    {
        m_TopViewer.deleteAllMessages();
        // After deleting in the top viewer, every open browser, not only the top one, is put in
        // update-all mode and refreshed.
        setUpdateAllModeForAll();
    } //end deleteAllMessages()

    //-----------------------------------------------------------------
    //take the properties of the top viewer
    //-----------------------------------------------------------------

    public void showProperties()
    {
        m_TopViewer.showProperties();
    }

    //-----------------------------------------------------------------
    //Owns messages of the top viewer
    //-----------------------------------------------------------------

    public void ownMessages()
    {
        m_TopViewer.ownMessages();
    }

    //-----------------------------------------------------------------
    //Disowns messages of the top viewer
    //-----------------------------------------------------------------

    public void disownMessages()
    {
        m_TopViewer.disownMessages();
    }

    //-----------------------------------------------------------------
    //show annotations of the top viewer
    //-----------------------------------------------------------------

    public void showAnnotations()
    {
        m_TopViewer.showAnnotations();
    }

    //-----------------------------------------------------------------
    //show instructions of the top viewer
    //-----------------------------------------------------------------

    public void showInstructions()
    {
        m_TopViewer.showInstructions();
    }

    //-----------------------------------------------------------------
    //perform an action on selected  messages 
    //-----------------------------------------------------------------

    public void performAction()
    {
        m_TopViewer.performAction();
    }

    //-----------------------------------------------------------------
    //set update ALL mode for all Brows
    //-----------------------------------------------------------------

    public void setUpdateAllModeForAll()
    {
        OvEmbMsgViewerEntry currentViewer;
        Enumeration viewerEnum;   

        if (m_Viewers == null)
            return;

        viewerEnum = m_Viewers.elements();
        while (viewerEnum.hasMoreElements()) {
            currentViewer = (OvEmbMsgViewerEntry) viewerEnum.nextElement();
            // Going through the entry helper both sets update-all mode and refreshes each viewer.
            currentViewer.setUpdateAllMode();
        } //end while
    } //end setUpdateAllModeForAll()

    //-----------------------------------------------------------------
    //set update ALL mode for ONLY browsers having BID
    //-----------------------------------------------------------------

    public void setUpdateAllModeBID(int BID)
    {
        OvEmbMsgViewerEntry currentViewer;
        Enumeration viewerEnum;   

        if (m_Viewers == null)
            return;

        viewerEnum = m_Viewers.elements();
        while (viewerEnum.hasMoreElements()) {
            currentViewer = (OvEmbMsgViewerEntry) viewerEnum.nextElement();
            // Only viewers whose BID matches are switched and refreshed; the others keep their
            // current mode.
            if (currentViewer.m_Viewer.getBID() == BID) {
                currentViewer.setUpdateAllMode();
            } //end if
        }   //end while
    } //end setUpdateAllModeBID()

    // ----------------------------------------------------------------------
    // Utils
    //

    public Vector getViewers()
    {
        // Returns the live list itself, so callers that change it change this registry.
        return(m_Viewers);
    }

    //---------------------------------------------------------------------
    // find the viewer associated with the given node.
    // return null if there is none
    //---------------------------------------------------------------------
    private OvEmbMessageViewer findViewer(OvEmbNode node)
    {
        OvEmbMsgViewerEntry currentViewer;
        Enumeration viewerEnum;   

        if (m_Viewers == null)
            return(null);

        viewerEnum = m_Viewers.elements();
        while (viewerEnum.hasMoreElements()) {
                currentViewer = (OvEmbMsgViewerEntry) viewerEnum.nextElement();
                // equals is called on the argument, so node must not be null; when several entries
                // share a node, the first registered one wins.
                if (node.equals(currentViewer.m_Node)) {
                    return(currentViewer.m_Viewer);
                } //end if
        } //end while
        return(null);
    } //end findViewer()

//end of class
}
