/*
 * Shows an annotation's output in an editable, scrollable text area of a non-modal dialog, with OK
 * and Cancel buttons below and the dialog centred on the screen. The constructor builds the whole
 * layout, and getControlBtns creates both buttons during that build, so the button getters return
 * them once construction finishes. Cancel and the window close box only dispose the dialog, while
 * the owner fetches the OK button to attach its own handler and reads the edited text through
 * getText.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbAnnotation;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Display annotation dialog
 */

public class OvEmbAnnDlg extends Dialog {
	
	/**
	 * Both buttons are assigned only inside getControlBtns, which the constructor calls.
	 */
	private JButton m_btnOk, m_btnCancel;
	private JTextArea m_text;
	private OvEmbAnnotation m_annotation;


    public OvEmbAnnDlg( JFrame parent, String title, OvEmbAnnotation ann ){
        // The false argument makes the dialog non-modal, so the caller is not blocked while it is
        // open.
        super( parent, title, false );
		m_annotation = ann;
        setForeground( SystemColor.textText );
        setBackground( SystemColor.control );

        JPanel mainpanel = new JPanel( new BorderLayout() );

        // The text area is pre-filled with the annotation output and sized at 10 rows by 40
        // columns, but the scroll pane's fixed preferred size below governs the packed size.
        m_text = new JTextArea( m_annotation.getOutput(), 10, 40 );
        
        // scroll pane with text component
        JScrollPane scroller = new JScrollPane( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS )
        {
            // A fixed 300 by 300 preferred size is what pack uses for the centre area, whatever
            // the length of the text.
            public Dimension getPreferredSize() 
            {
                return new Dimension( 300, 300 );
            }
            public float getAlignmentX()
            {
                return 0.0f;
            }
        };
        
        scroller.getViewport().add( m_text );
        mainpanel.add( "Center", scroller );
        mainpanel.add( "South", getControlBtns() );

        setLayout( new BorderLayout() );
        add( "Center", mainpanel );


        // pack runs once more after validate and repaint, so the size used for centring reflects
        // the laid-out buttons and scroller.
        pack();
        validate();
        repaint();
        pack();
        
		// centre dialog
		Dimension screenSize = OvEmbApplet.getInstance().getToolkit().getScreenSize();
		// Example: on a screen 1280 wide with a dialog 320 wide, x = 640 - 160 = 480. The same
		// rule applies vertically.
		setLocation( new Point( ( screenSize.width/2 ) - ( getSize().width/2 ),
		                        ( screenSize.height/2 ) - ( getSize().height/2 ) ) );
	}
    
	// return the OK Button
	public JButton getOKButton()
	{
		return m_btnOk;
	}
	
	// return the Cancel Button
	public JButton getCancelButton()
	{
		return m_btnCancel;
	}
	
	// return the Annotation
	public String getText()
	{
		return m_text.getText();
	}
    
    /**
     * Retrieve UI message
     */
    public synchronized String getMsg( String msg )
    {
        // The key is looked up in the message bundle, and ResourceBundle.getString throws
        // MissingResourceException if the key is absent.
        return OvEmbResourceBundles.ms_MsgPropBundle.getString( msg );
    }

    private JPanel getControlBtns()
	{
		m_btnCancel = new JButton( getMsg( "CANCEL_BTN" ) );
		m_btnOk = new JButton( getMsg( "OK_BTN" ) + "    " );

		JPanel jpan = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
		m_btnCancel.setHorizontalTextPosition( SwingConstants.CENTER );
        // OK is given Cancel's preferred size, so both buttons come out the same width.
        m_btnOk.setPreferredSize( m_btnCancel.getPreferredSize() );
		m_btnOk.setHorizontalTextPosition( SwingConstants.CENTER );
		m_btnOk.setHorizontalAlignment( SwingConstants.CENTER );
		jpan.add( m_btnOk );
		jpan.add( m_btnCancel );

		// OK is wired by the owner, who sends the text; Cancel and closing drop it
		m_btnCancel.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) { dispose(); }
		} );
		addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) { dispose(); }
		} );

		return jpan;
	}

}
