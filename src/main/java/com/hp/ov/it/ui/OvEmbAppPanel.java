/*
 * Shows text in a read-only, fixed-width text area inside a scroll pane, with appendText adding to
 * the end. The OvEmbClientPanel methods only flip an active flag, switch between the wait and
 * default cursor on the text area, and leave close empty. The flag is only stored and reported
 * here, so any effect of activation depends on the callers.
 */
package com.hp.ov.it.ui;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import java.awt.BorderLayout;
import java.awt.Cursor;

public class OvEmbAppPanel extends JPanel
                           implements OvEmbClientPanel
{
    private JTextArea     m_text;
    private JScrollPane   m_scrollPane;
    private boolean       m_isActive = false;


    private synchronized String getMsg( String id )
    {
        return OvEmbResourceBundles.ms_GeneralBundle.getString( id );
    }


    public OvEmbAppPanel()
    {
        setLayout( new BorderLayout() );

        m_text = new JTextArea();
        m_text.setFont( OvEmbFontDict.PLAIN_FIXED );
        m_text.setEditable( false );

        m_scrollPane = new JScrollPane( m_text );

        add( m_scrollPane, BorderLayout.CENTER );
    }


    public synchronized void appendText( String text )
    {
        m_text.append( text );
    }


    public void setBusyCursor()
    {
        // The cursor is set on the text area, not the panel, so it shows only while the pointer is
        // over the text.
        m_text.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
    }
    
    public void clearBusyCursor()
    {
        m_text.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }
    

    public void activate()
    {
        m_isActive = true;
    }


    public void deactivate()
    {
        m_isActive = false;
    }


    public boolean isActive()
    {
        return m_isActive;
    }


    public void close()
    {
    }

}
