/*
 * JMenuItem whose enabled state follows the contexts held by its attributes. It starts disabled
 * through contextOut, and contextIn enables it when one of its contexts becomes active.
 */
package com.hp.ov.it.ui;

import javax.swing.JMenuItem;

public class OvEmbContextualJMenuItem
extends JMenuItem
implements OvEmbContextual
{
    public OvEmbContextualJMenuItem() 
    {
        super();
        init();
    }

    public OvEmbContextualJMenuItem(String label) 
    {
        super(label);
        init();
    }

    private void init() 
    {
        m_contextAttributes = new OvEmbContextAttributes(this);
        contextOut();
    }

    public OvEmbContextAttributes getContextAttributes() 
    {
        return m_contextAttributes;
    }

    public void contextIn() 
    {
        setEnabled(true);
    }

    public void contextOut() 
    {
        setEnabled(false);
    }
    
    private OvEmbContextAttributes m_contextAttributes;

}
