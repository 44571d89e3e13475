package com.hp.ov.it.ui;

import com.sun.java.swing.JPasswordField;
import com.sun.java.swing.JTextField;

import java.awt.SystemColor;

class OvEmbPasswordField extends JPasswordField {
    public OvEmbPasswordField() {
        JTextField field = new JTextField();
        setFont(field.getFont());
        setBackground(SystemColor.window);
    }
}
