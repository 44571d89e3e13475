/*
 * Keeps a registry of viewers, each paired with the JComponent it was opened for, and tracks which
 * viewer is on top. getInstance lazily creates one shared instance. open shows a status-bar
 * message while it either raises the viewer already registered for the element or records a new
 * entry, builds a client frame, activates BROWSER_EXIST when the registry holds its first entry,
 * and sets the top viewer. The no-argument close closes every registered viewer and clears both
 * the registry and the top viewer. The remaining methods refresh, switch mode or raise the top
 * viewer.
 */
package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbViewLawyer extends Component
{
    /**
     * Pairs a viewer with the element it was opened for. findViewer matches on m_Element.
     */
    public class OvEmbViewerEntry
    {
        public OvEmbViewer m_Viewer;
        JComponent m_Element;

        public OvEmbViewerEntry(OvEmbViewer viewer, JComponent element)
        {
            m_Viewer = viewer;
            m_Element = element;
        }
    }

    /**
     * Holds OvEmbViewerEntry objects in the order they were opened.
     */
    Vector m_Viewers = new Vector();

    /**
     * Null before the first open and again after close().
     */
    OvEmbViewer m_TopViewer;

    private static OvEmbViewLawyer m_ViewLawyer = null;

    public static OvEmbViewLawyer getInstance()
    {
        if (m_ViewLawyer == null)
        {
            m_ViewLawyer = new OvEmbViewLawyer();
        }
        return m_ViewLawyer;
    }

    private static ImageIcon ms_BrowserIcon = OvEmbApplet.getInstance()
                                                  .
                                              loadImageIcon("msgbrow1.gif");

    /**
     * The finally block removes the "opening" status text even when an exception escapes.
     */
    public synchronized void open(JComponent element)
    {
        try
          {
              OvEmbStatusBar.getInstance().
                setText(getInstance(), getMsg("OPENING_MV"));

              OvEmbViewer viewer = findViewer(element);
              if (viewer != null)
              {
                  raise(viewer);
              }
              else
              {
                  m_Viewers.addElement(new OvEmbViewerEntry(viewer, element));

                  new OvEmbClientFrame(
                      viewer, getMsg(OvEmbParams.SERVER ? "MV_TITLE_OBELIX"
                                     : "MV_TITLE"),
                                       ms_BrowserIcon);
                  // A size of 1 means this is the first registered entry, so the browser-exists
                  // context is activated only once.
                  if (m_Viewers.size() == 1)
                  {
                      OvEmbContextMediator.getInstance()
                        .activateContext(
                          OvEmbContextDict.BROWSER_EXIST);
                  }
                  setTopViewer(viewer);
              }
          }
        finally
          {
              OvEmbStatusBar.getInstance().unsetText(getInstance());
          }
    }

    public static String getMsg(String msg)
    {
        return OvEmbResourceBundles.ms_MessageBundle.getString(msg);
    }

    /**
     * Compares each entry's viewer by identity and removes the first match. The loop index is kept
     * after the break so that removal hits that same slot. No match means nothing changes.
     */
    public void close(JComponent viewer)
    {
        OvEmbViewerEntry viewerToClose = null;
        int viewerIndex;

        for (viewerIndex = 0; viewerIndex < m_Viewers.size(); viewerIndex++)
        {
            OvEmbViewerEntry currentViewer =
              (OvEmbViewerEntry) m_Viewers.elementAt(viewerIndex);
            if (currentViewer.m_Viewer == viewer)
            {
                viewerToClose = currentViewer;
                break;
            }
        }

        if (viewerToClose == null)
        {
            return;
        }

        m_Viewers.removeElementAt(viewerIndex);
    }

    /**
     * Closes each viewer in registry order and only then empties the list and clears the top
     * viewer.
     */
    public void close()
    {
        int i;
        for (i = 0; i < m_Viewers.size(); i++)
        {
            OvEmbViewerEntry currentViewer =
              (OvEmbViewerEntry) m_Viewers.elementAt(i);
            currentViewer.m_Viewer.close();
        }
        m_Viewers.removeAllElements();
        m_TopViewer = null;
    }

    public void refreshTop()
    {
        if (m_TopViewer != null)
        {
            m_TopViewer.refresh();
        }
    }

    /**
     * Requires a top viewer. m_TopViewer is null before any open and after close().
     */
    public void setTopViewerToLimitedMode()
    {
        m_TopViewer.setMode(OvEmbViewer.LIMITED_MODE);
    }

    public void setTopViewerToFullMode()
    {
        m_TopViewer.setMode(OvEmbViewer.FULL_MODE);
    }

    public void setTopViewer(OvEmbViewer viewer)
    {
        m_TopViewer = viewer;
    }

    public OvEmbViewer getTopViewer()
    {
        return m_TopViewer;
    }

    public void setTopViewer(JComponent element)
    {
        m_TopViewer = findViewer(element);
    }

    public void raise(OvEmbViewer viewer)
    {
        OvEmbClientArea.getInstance().raise(viewer);
        m_TopViewer = viewer;
    }

    /**
     * The element is resolved through findViewer, so an unregistered element sets the top viewer
     * to null before the raise.
     */
    public void raise(JComponent element)
    {
        m_TopViewer = findViewer(element);
        OvEmbClientArea.getInstance().raise(m_TopViewer);
    }


    /**
     * Uses equals against each stored element and returns the first entry's viewer, or null when
     * nothing matches.
     */
    private OvEmbViewer findViewer(JComponent element)
    {
        if (m_Viewers == null)
        {
            return null;
        }

        for (Enumeration viewerEnum = m_Viewers.elements(); viewerEnum.hasMoreElements(); )
        {
            OvEmbViewerEntry currentViewer =
              (OvEmbViewerEntry) viewerEnum.nextElement();
            if (element.equals(currentViewer.m_Element))
            {
                return currentViewer.m_Viewer;
            }

        }

        return null;
    }

}
