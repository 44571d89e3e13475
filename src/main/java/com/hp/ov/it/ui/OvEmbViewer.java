/*
 * Abstract panel base for viewers. It stores an active flag that both getActive and isActive read,
 * delegates refresh to OvEmbRefreshThread, and fixes the preferred size at 700 by 500 and the
 * minimum at zero width by 500 height. Mode, activation and closing are left to subclasses.
 */
package com.hp.ov.it.ui;

import javax.swing.JPanel;

import java.awt.Dimension;

public abstract class OvEmbViewer
  extends JPanel
  implements OvEmbClientPanel
{
    /**
     * These are the mode values passed to setMode. OvEmbViewLawyer uses them to switch the top
     * viewer.
     */
    public static final int FULL_MODE    = 1;
    public static final int LIMITED_MODE = 2;

    private boolean m_isActive           = false;

    public void refresh()
    {
        OvEmbRefreshThread.refresh();
    }

    public boolean getActive()
    {
        return m_isActive;
    }

    public void setActive(boolean state)
    {
        m_isActive = state;
    }

    public abstract int getMode();

    public abstract void setMode(int mode);

    public abstract void activate();

    public abstract void deactivate();

    public abstract void close();

    public boolean isActive()
    {
        return m_isActive;
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(700, 500);
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(0, 500);
    }
}
