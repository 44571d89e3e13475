/*
 * Password field that borrows a plain JTextField's font and uses the system window color as its
 * background.
 */
package com.hp.ov.it.ui;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import java.awt.SystemColor;

class OvEmbPasswordField extends JPasswordField {
    public OvEmbPasswordField() {
        JTextField field = new JTextField();
        setFont(field.getFont());
        setBackground(SystemColor.window);
    }
}
