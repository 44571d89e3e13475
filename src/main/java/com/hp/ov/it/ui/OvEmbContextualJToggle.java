/*
 * JToggleButton whose enabled state follows the mediator's contexts. It starts disabled, contextIn
 * enables it, and contextOut disables it.
 */
package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class OvEmbContextualJToggle extends JToggleButton implements OvEmbContextual {

    public OvEmbContextualJToggle() {
        super();
        init();
    }

    public OvEmbContextualJToggle(String label) {
        super(label);
        init();
    }

    public OvEmbContextualJToggle(ImageIcon icon) {
        super(icon);
        init();
    }

    private void init() {
        contextAttributes = new OvEmbContextAttributes(this);
        // Disabled until a context it holds is activated.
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
