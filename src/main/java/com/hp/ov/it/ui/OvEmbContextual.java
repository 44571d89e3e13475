package com.hp.ov.it.ui;

import java.awt.event.ActionListener;

/**
 * Interface for contextual buttons, menu items and other controls.
 */
public interface OvEmbContextual {
    /**
     * Return attributes which define in what context this control act.
     */
    public OvEmbContextAttributes getContextAttributes();	
    
    /**
     * Called when a context affecting this control becomes active.
     */    
    public void contextIn();
    
    /**
     * Called when no context affecting this control is active any more.
     */
    public void contextOut();
    
    /**
     * Action listener registration of the control.
     */
    public void addActionListener(ActionListener action);
    /**
     * OvEmbContextAttributes adds its dispatching listener through addActionListener in its
     * constructor. The shown classes get both methods from their Swing base class.
     */
    public void removeActionListener(ActionListener action);
}
