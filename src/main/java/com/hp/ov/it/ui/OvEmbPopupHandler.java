package com.hp.ov.it.ui;

import javax.swing.JPopupMenu;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class is used for popup triggers.
 */
public class OvEmbPopupHandler extends MouseAdapter {
    /**
     * Create a new instance of this listener using the specified owner.
     * @param owner The component that will appear to own the popup.
     */
    public OvEmbPopupHandler (Component owner) {
        // With no popup, presses and releases do nothing until setPopup supplies one.
        this (owner, null);
    }
    /**
     * Create a new instance of this listener using the specified owner.
     * @param owner The component that will appear to own the popup.
     * @param popup The popup menu to use.
     */
    public OvEmbPopupHandler (Component owner, JPopupMenu popup) {
        m_owner = owner;
        m_popup = popup;
    }
    // shows the popup on a popup trigger
    public void mousePressed(MouseEvent e) {
        // Platforms raise the popup trigger on press or on release, so both handlers check it; the
        // menu opens at the click point relative to the owner.
        if (e.isPopupTrigger() && m_popup != null)
            m_popup.show (m_owner, e.getX(), e.getY());
    }
    // shows the popup on a popup trigger
    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger() && m_popup != null)
            m_popup.show (m_owner, e.getX(), e.getY());
    }
    /**
     * Set the popup to be used. It is null by default.
     */
    public void setPopup (JPopupMenu popup) {
        m_popup = popup;
    }
    private Component m_owner;
    private JPopupMenu m_popup;
}
