package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

import java.awt.Image;
import java.beans.PropertyVetoException;

/**
This class is used to wrap any components that added to the client
area.
<P>
The OvEmbClientFrame component acts like a JInternalFrame instance
which lives inside of the OvEmbClientArea component. As such the OvEmbClientArea
component should be thought of as a container which is controlling
any of the OvEmbClientFrame instances contained within it.
It is responsible for determining the size and placement of  the
OvEmbClientFrame instances.
<P>
Title and icon setting is performed through the interface
of the OvEmbClientArea (OvEmbClientArea::setTitle / setIcon),
whereas minimize, close etc is all handled by the instances
directly.
<P>
Each frame has a pointer to it's client panel -- a user defined
class which should be a descendant of JPanel, but also inherits
<i>OvEmbClientPanel</i> and implements it's methods.
<P>
Event handling can be performed directly by this class.
<P>
When frames are opened, they are added to the OvEmbClientFrameList,
which contains an ordered list of all components that have
been added to the client area.
<P>
Closing the OvEmbClientFrame instance will cause it to be removed
from the OvEmbClientFrameList, the Window Menu, and the client panel
will be closed.
<P>
When selection occurs or changes, the member setSelected() is
called to perform any additional processing or modifications.
The client panel is activated or deactivated first, followed by
the parent class, JInternalFrame.
Details of the menu update are handled by the client panel.
*/
public class OvEmbClientFrame extends JInternalFrame
{
	/** Constructor where client supplies a pointer to a valid
	    OvEmbClientPanel description object.
	    @param inPanel Required pointer to panel (assume ownership).
	*/
    public OvEmbClientFrame(OvEmbClientPanel inPanel)
    {
		// Resizable, closable, maximizable and iconifiable, with an empty title until one is set.
		super( "", true, true, true, true );
		Image mainWindowIcon = OvEmbMainWindow.getMainWindowIcon();
		if ( mainWindowIcon != null )
			setFrameIcon( new ImageIcon(mainWindowIcon) );
		// create the client frame and add panel to contentPane
		m_panel = inPanel;
		// The panel must also be a JPanel, or this cast throws.
		setContentPane((JPanel)m_panel);
		// update frame list and menu
		OvEmbClientFrameList.getInstance().add(this);
		// Registered in the frame list and menu before being added to the area. This lets the
		// activation on selection move it to the front of the list, and lets setTitle find its
		// menu item.
		OvEmbWindowMenu.getInstance().buildMenu();
		// add to client area
		OvEmbClientArea.getInstance().add(this, OvEmbClientArea.getInstance().highestLayer() );
		// Must be visible on the desktop before setSelected, since JInternalFrame will not select
		// a frame that is not showing.
		setVisible(true);
		// Follows the area's maximized mode. A vetoed maximize or selection leaves the frame as it
		// is.
		try
		{
		    // handle max
		    if ( OvEmbClientArea.getInstance().isMaximized() )
		    	setMaximum(true);
		    // handle select
		    setSelected(true);
		}
		catch (PropertyVetoException e) {;}
    }

    /** Alternative constructor when just panel and title supplied.
      * @param inPanel Required pointer to panel (assume ownership).
      * @param inTitle Title text.
      */
    public OvEmbClientFrame(OvEmbClientPanel inPanel, String inTitle)
    {
		this(inPanel);
		setTitle(inTitle);
    }

    /** Alternative constructor when pointer to panel and title and icon supplied.
      * @param inPanel Required pointer to panel (assume ownership).
      * @param inTitle Title text.
      * @param inIcon Icon to be attached to the panel.
      */
    public OvEmbClientFrame(OvEmbClientPanel inPanel, String inTitle, ImageIcon inIcon)
    {
		this(inPanel);
		setTitle(inTitle);
		setFrameIcon(inIcon);
    }

    /** Method executed when window closes, or is otherwise closed.
      * This method is the hook which allows the frame to clean up
      * after itself. The frame is removed from the frame list and
      * the window menu is rebuilt before the frame and its client
      * panel are closed.
      */
    public void close()
    {
		// Leaves the list and menu before setClosed, so this frame is no longer listed while it
		// closes. The panel is closed last.
		OvEmbClientFrameList.getInstance().remove(this);
		OvEmbWindowMenu.getInstance().buildMenu();
		// Close the frame
		try
		{
			setClosed(true);
		}
		catch (java.beans.PropertyVetoException e)
		{
			// Ignore property veto exceptions on close
		}
		m_panel.close();
    }
	
    /** Allows access to the handle for the client panel --> this allows
      * the frame to identify which panel wants this frame.
      * @return pointer to the client panel held by this object.
      */
    public OvEmbClientPanel getPanel()
    {
		return m_panel;
    }

    /** Calls the base class set title function and also synchronizes the com.hp.ov.it.ui.OvEmbWindowMenu
      * to ensure the menu is still correctly associated with the frame.
      * @param inTitle New title string.
      */
    public void setTitle(String inTitle)
    {
		// set the title on the frame
		super.setTitle(inTitle);
		OvEmbClientArea.getInstance().updateUI();
		// Needs the menu item for this frame, which buildMenu in the constructor provides before
		// the other constructors set a title.
		OvEmbWindowMenu.getInstance().getMenuItem(this).setText(inTitle);
    }

    /** Double check on setSelect.
      * Allow access to the select state of the frame, a secondary confirmation
      * step is used to display the active state of the frame, particularly
      * useful on systems which do not listen to the foreground status.
      * Check state before applying select stetp.
      * @param inSelect True if frame to be selected, false if deselected.
      */
    public void setSelected(boolean inSelect) throws PropertyVetoException
	{
		try
		{
			if ( inSelect )
			{
			    // The panel is activated or deactivated only when its own state changes, so
			    // repeated calls do not repeat the work.
			    if ( m_panel.isActive() == false )
			    {
					m_panel.activate();
			    }
			}
			else
			{
			    if ( m_panel.isActive() == true )
			    {
			    	m_panel.deactivate();
			    }
			}
		}
		finally
		{
			// Runs even if the panel throws, so the frame's own selection is still attempted. A
			// veto here comes after the panel has already changed state.
			super.setSelected(inSelect);
		}
	}

	/// Handle to client area panel.
    OvEmbClientPanel m_panel;
}
