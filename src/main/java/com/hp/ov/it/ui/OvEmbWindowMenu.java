/*
 * Builds the single Window menu that lists the open client frames and lets the user close, cycle
 * and arrange them. The private constructor creates the fixed command items once and then calls
 * buildMenu, which empties the menu and re-adds everything from the current contents of the shared
 * OvEmbClientFrameList. Each listener queries that list when clicked, so it acts on the frames
 * open at that moment, and vetoed close or select requests are ignored. When OvEmbParams.SERVER is
 * true, Close and Close All are left out and the menu's status text uses the key with an _OBELIX
 * suffix. Within this class only the constructor calls buildMenu, so the frame entries and enabled
 * states follow later changes only when it is called again.
 */
package com.hp.ov.it.ui;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Hashtable;
import java.util.Vector;

public class OvEmbWindowMenu extends JMenu {
    /**
     * Closes the frame the list reports as selected and does nothing when none is selected; a
     * PropertyVetoException means the close was refused, and the frame simply stays open.
     */
    private class CloseClientFrame
            implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                OvEmbClientFrame frame = OvEmbClientFrameList
                        .getInstance().getSelected();
                if (frame == null)
                    return;
                frame.setClosed(true);
            } catch (PropertyVetoException pve) {
            }
        }

        CloseClientFrame() {
        }
    }

    /**
     * Closes every frame in the list, iterating over a shallow clone of the frame vector so the
     * enumeration is not disturbed if closing a frame changes the shared vector.
     */
    private class CloseAllClientFrames
            implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Vector frameList = (Vector) OvEmbClientFrameList.getInstance()
                    .getFrameVector().clone();
            OvEmbEnumApply.forEach(frameList.elements(),
                    new OvEmbEnumApply.Action() {
                        public Object execute(Object element) {
                            try {
                                ((OvEmbClientFrame) element).setClosed(true);
                            } catch (PropertyVetoException pve) {
                            }
                            return null;
                        }
                    });
        }

        CloseAllClientFrames() {
        }
    }

    /**
     * Activates whichever frame the list reports as last.
     */
    private class SelectPreviousClientFrame
            implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // With fewer than two frames there is nothing to switch to, and the guard also keeps
            // getLast from being asked about an empty list.
            if (OvEmbClientFrameList.getInstance().getNumberOfFrames() < 2)
                return;

            OvEmbClientFrame frame = OvEmbClientFrameList.getInstance()
                    .getLast();
            try {
                frame.setSelected(true);
            } catch (PropertyVetoException pve) {
            }
        }

        SelectPreviousClientFrame() {
        }
    }

    /**
     * Sends the selected frame to the end of the list order and then activates the frame the list
     * reports as selected.
     */
    private class SelectNextClientFrame
            implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            int numFrames = OvEmbClientFrameList.getInstance()
                    .getNumberOfFrames();
            if (numFrames < 2) {
                return;
            }
            OvEmbClientFrame frame = OvEmbClientFrameList.getInstance()
                    .getSelected();
            // Returns quietly when there are frames but none is selected.
            if (frame == null) {
                return;
            }
            OvEmbClientFrameList.getInstance().moveToEnd(frame);

            // The selection is read again after moveToEnd, and this second result, not the frame
            // just moved, is the one activated.
            frame = OvEmbClientFrameList.getInstance().getSelected();
            try {
                frame.setSelected(true);
            } catch (PropertyVetoException pve) {
            }
        }

        SelectNextClientFrame() {
        }
    }

    /**
     * Menu entry for one frame, labelled with the frame's title at creation. Because buildMenu
     * reuses existing entries, a later title change does not appear in the menu.
     */
    private static class FrameMenuItem extends JMenuItem {
        public FrameMenuItem(final OvEmbClientFrame frame) {
            super(frame.getTitle());
            addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        frame.setSelected(true);
                    } catch (PropertyVetoException pve) {
                    }
                }
            });
        }
    }

    /**
     * Creates the menu on the first call and returns that same instance on every later call.
     */
    public static OvEmbWindowMenu getInstance() {
        if (ms_instance == null)
            ms_instance = new OvEmbWindowMenu();
        return ms_instance;
    }

    private static OvEmbWindowMenu ms_instance = null;
    /**
     * Maps each listed client frame to its FrameMenuItem. buildMenu replaces the whole map, so
     * entries for frames no longer in the list drop out.
     */
    private Hashtable m_menuItems = new Hashtable();
    /**
     * Command items built once in the constructor and re-added on each buildMenu call.
     */
    private JMenuItem close;
    private JMenuItem closeAll;
    private JMenuItem next;
    private JMenuItem previous;
    private JMenuItem cascade;
    private JMenuItem tileHorizontally;
    private JMenuItem tileVertically;

    private OvEmbWindowMenu() {
    	super(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_WINDOW"));
        // The status key is STATUS_WINDOW, or STATUS_WINDOW_OBELIX when OvEmbParams.SERVER is
        // true.
        addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_WINDOW"+(OvEmbParams.SERVER==true?"_OBELIX":""))));

        close = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CLOSE"));
        close.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CLOSE")));
        close.addActionListener(new CloseClientFrame());

        closeAll = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CLOSE_ALL"));
        closeAll.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CLOSE_ALL")));
        closeAll.addActionListener(new CloseAllClientFrames());

        next = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_NEXT"));
        next.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_NEXT"))); 
        next.addActionListener(new SelectNextClientFrame());
        
        previous = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PREVIOUS"));
        previous.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PREVIOUS"))); 
        previous.addActionListener(new SelectPreviousClientFrame());

        cascade = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CASCADE"));
        cascade.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CASCADE"))); 
        // Cascade and both tile commands share action singletons from OvEmbMenuActions and are not
        // handled in this class.
        cascade.addActionListener(OvEmbMenuActions.CascadeAction.getInstance());

        tileHorizontally = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_TILE_HORIZONTALLY"));
        tileHorizontally.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_TILE_HORIZONTALLY"))); 
        tileHorizontally.addActionListener(OvEmbMenuActions.TileHorizontallyAction.getInstance());

        tileVertically = new JMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_TILE_VERTICALLY"));
        tileVertically.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_TILE_VERTICALLY"))); 
        tileVertically.addActionListener(OvEmbMenuActions.TileVerticallyAction.getInstance());

        // Must run last, because buildMenu calls setEnabled on every command field and would throw
        // NullPointerException if any were still unassigned.
        buildMenu();
    }
    
    /**
     * Returns null for a frame that was not in the list at the last buildMenu call.
     */
    public JMenuItem getMenuItem(OvEmbClientFrame frame) { 
        if (!m_menuItems.containsKey(frame)) return null;
        return (JMenuItem)(m_menuItems.get(frame));
    }
    
    /**
     * In non-server mode the order is Close, Close All, separator, Next, Previous, separator,
     * Cascade, Tile Horizontally, Tile Vertically, then a separator and one entry per frame when
     * any exist. Server mode drops the first three. Every command is disabled when the frame
     * vector is empty.
     */
    public void buildMenu() {
        // Clears all items so that repeated calls do not stack duplicates.
        removeAll();

        Vector frames = OvEmbClientFrameList.getInstance().getFrameVector();
        boolean clientFramesPresent = !frames.isEmpty();

        close.setEnabled(clientFramesPresent);
        // Close is still enabled or disabled in server mode but is not added to the menu.
        if (!(OvEmbParams.SERVER)) add(close);

        closeAll.setEnabled(clientFramesPresent);
        // The separator is added only with Close All, so server mode does not begin with a
        // separator.
        if (!(OvEmbParams.SERVER)) {
        	add(closeAll);
        	addSeparator();
        }

        next.setEnabled(clientFramesPresent);
        add(next);

        previous.setEnabled(clientFramesPresent);
        add(previous);

        addSeparator();

        cascade.setEnabled(clientFramesPresent);
        add(cascade);

        tileHorizontally.setEnabled(clientFramesPresent);
        add(tileHorizontally);

        tileVertically.setEnabled(clientFramesPresent);
        add(tileVertically);            

        if (clientFramesPresent) {
            addSeparator();
            // Example: with frames A and B listed earlier, if B closed and C opened, A's existing
            // item is reused, a new item is created for C, and B's item is left out of the new
            // map.
            final Hashtable newMenuItems = new Hashtable();
            OvEmbEnumApply.forEach(OvEmbClientFrameList.getInstance()
                    .getFrames(), new OvEmbEnumApply.Action() {
                public Object execute(Object element) {
                    FrameMenuItem newMenuItem;
                    if (OvEmbWindowMenu.this.m_menuItems.containsKey(element)) {
                        newMenuItem = (FrameMenuItem) OvEmbWindowMenu.this.m_menuItems
                                .get(element);
                    } else {
                        newMenuItem = new OvEmbWindowMenu.FrameMenuItem(
                                (OvEmbClientFrame) element);
                    }
                    newMenuItems.put(element, newMenuItem);
                    // Frame entries appear in the order that getFrames enumerates them.
                    add(newMenuItem);
                    return null;
                }
            });
            m_menuItems = newMenuItems;
        } else {
        	m_menuItems.clear();
        }
    }
}
