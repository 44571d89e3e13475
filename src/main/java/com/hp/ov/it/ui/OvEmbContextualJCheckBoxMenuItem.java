/*
 * JCheckBoxMenuItem that registers context attributes on construction and is enabled only while
 * one of its contexts is active.
 */
package com.hp.ov.it.ui;

import javax.swing.JCheckBoxMenuItem;

public class OvEmbContextualJCheckBoxMenuItem
extends    JCheckBoxMenuItem
implements OvEmbContextual
{
    public OvEmbContextualJCheckBoxMenuItem() 
    {
        super();
        init();
    }

    public OvEmbContextualJCheckBoxMenuItem(String label) 
    {
        super(label);
        init();
    }

    private void init() 
    {
        m_contextAttributes = new OvEmbContextAttributes(this);
        // Calling contextOut starts the item disabled through the same method the mediator uses,
        // so a subclass override of contextOut also applies at construction time.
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
    private boolean m_WasCheckedWhenEnabled = false;

}
