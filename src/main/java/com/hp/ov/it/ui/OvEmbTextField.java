package com.hp.ov.it.ui;

import javax.swing.JTextField;

import java.awt.Component;
import java.awt.SystemColor;

/**
 * <em>OvEmbTextField</em> handles a simple text field.
 *
 * @see OvEmbDialogPropertyManager
 */
class OvEmbTextField 
    extends JTextField {
 
    /**
     * Constructor for a text field
     */
     public OvEmbTextField() {
	// Apart from the background colour set below, this is a plain JTextField.
	super();
	// Use the system window colour as background.
	this.setBackground(SystemColor.window);
    } 

} // class OvEmbTextField
