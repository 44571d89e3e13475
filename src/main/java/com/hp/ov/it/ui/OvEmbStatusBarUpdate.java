/*
 * Mouse listener that shows a fixed text on the shared status bar while the pointer is over a
 * component, keyed by that component, and withdraws it on exit or press.
 */
package com.hp.ov.it.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OvEmbStatusBarUpdate extends MouseAdapter
{
    private String m_text;

    public OvEmbStatusBarUpdate(String text)
    {
	super();
	m_text = text;
    }

    public void mouseEntered(MouseEvent e)
    {
	OvEmbStatusBar.getInstance().setText(e.getComponent(), m_text);
    }

    public void mouseExited(MouseEvent e)
    {
	OvEmbStatusBar.getInstance().unsetText(e.getComponent());
    }

    public void mousePressed(MouseEvent e)
    {
	OvEmbStatusBar.getInstance().unsetText(e.getComponent());
    }
}
