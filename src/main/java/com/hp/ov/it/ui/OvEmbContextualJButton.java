/*
 * JButton whose enabled state follows the application's contexts. Its attributes register with the
 * mediator during construction. contextIn enables the button, and contextOut disables it.
 */
package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class OvEmbContextualJButton extends JButton implements OvEmbContextual {

    public OvEmbContextualJButton() {
        super();
        init();
    }

    public OvEmbContextualJButton(String label) {
        super(label);
        init();
    }

    public OvEmbContextualJButton(ImageIcon icon) {
        super(icon);
        init();
    }

    private void init() {
        contextAttributes = new OvEmbContextAttributes(this);
        // Starts disabled, so the button stays unusable until a context it holds is activated.
        setEnabled(false);
    }

    public OvEmbContextAttributes getContextAttributes() {
        return contextAttributes;
    }

    public void contextIn() {
        setEnabled(true);
    }

    public void contextOut() {
        setEnabled(false);
    }
    
    OvEmbContextAttributes contextAttributes;
}
