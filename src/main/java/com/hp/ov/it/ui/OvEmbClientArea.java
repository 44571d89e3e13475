package com.hp.ov.it.ui;

import javax.swing.DefaultDesktopManager;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

/** This is the MDI equivalent of the <I>ClientArea</I>

  	To add an internal frame to the client area, use the <i>add(Component, int)</i>
  	method. The component is positioned and sized by the desktop manager.
  	Note: do not add components to this directly, add them to
  	OvEmbClientArea.getInstance().

  	The <I>FrameManager</i> class manages the internal frames. Frames can
  	also be manually resized using the mouse.

  	The alignment methods (tileHorizontally, tileVertically, cascade)
  	provide methods for arranging the frames in the client area. The
  	alignment will work on whatever size container the client area is.

  	setTitle is used to change the title of one of the components which
  	has been listed in the window menu. The OvEmbWindowMenu will also
  	be updated with the new title.

  	Use <i>isMaximized</i> to check if the frames on the screen
  	have been maximized. This is used to ensure that any new frames
  	added to the client area are automatically maximized.

  	Note for MDI:
	This class is used to hold frames.
	Each frame is identified by an instance of OvEmbClientFrame.
	The object is aware of the client area in which it is contained
	and must be used to interact with the underlying components
	of the client area.
  */
public class OvEmbClientArea extends JDesktopPane
{
	/** This is used to find the frame which has the client panel m_panel
	  */
	static class PanelMatch implements OvEmbEnumApply.Predicate
	{
		/** constructor
		  @param panel Client panel to match.
		  */
		public PanelMatch(OvEmbClientPanel panel)
		{
			m_panel = panel;
		}
		/** Return boolean based on theh matching.
		  @param inObject List item to match.
		  @return True if panel matches.
		 */
		public boolean execute(Object inObject)
		{
			// Matches by identity, not equals, so only the very panel instance given counts. Every
			// list item must be an OvEmbClientFrame or the cast throws.
			return ((OvEmbClientFrame)inObject).getPanel() == m_panel;
		}
		/// Client panel stored here.
		private OvEmbClientPanel m_panel;
	}

	/** Provides access to the singleton client area.
	  * @return The singleton OvEmbClientArea.
	  */
    public static OvEmbClientArea getInstance()
    {
		// Created on the first call; every later call returns that same instance.
		if ( ms_clientArea == null )
		{
	    	ms_clientArea = new OvEmbClientArea();
		}
		return ms_clientArea;
    }

    /** Constructor, register for component resize event.
      */
    private OvEmbClientArea()
    {
		// The manager must exist before setMaximized and setDesktopManager run, and isMaximized
		// reads it. No frames exist yet, so setMaximized(true) only sets the flag that makes later
		// frames open maximized.
		m_frameManager = new FrameManager( this );
		m_frameManager.setMaximized(true);
		setDesktopManager( m_frameManager );
		addComponentListener(new ComponentAdapter()
		{
	       	public void componentResized(ComponentEvent e)
			{
				JInternalFrame frames[] = getAllFrames();
				for (int i=0; i<frames.length;i++)
				{
		    		// JInternalFrame.setMaximum does nothing when the value is unchanged, so the
		    		// frame is toggled off and on to make the desktop manager refit it to the new
		    		// size. Through the UI delegate each toggle reaches FrameManager.minimizeFrame
		    		// and then maximizeFrame, which also unmaximize and remaximize the other
		    		// frames. A vetoed change is skipped.
		    		if (frames[i].isMaximum()) {
						try {
						frames[i].setMaximum(false);
						frames[i].setMaximum(true);
						} catch (PropertyVetoException ex) {;}
					}
				}
			}
		});
    }

    /** Provides a method by which the components may be added to the
      * client area. Uses the DesktopManager to resize the client area
      * components to fit the area.
      * @param inComponent Component to add, usually an internal frame.
      * @param inLayer Layer to add the component to.
      */
    public synchronized Component add( Component inComponent, int inLayer )
    {
		// This overrides Container.add(Component, int), so the int is always taken as a layer,
		// never as a child index. Only JComponents can be added, because of the cast in the
		// resizeFrame call.
		Component rc;
		int height = getHeight();
		int width = getWidth();

		// The default size is clipped to the area. An area not yet laid out gives a width or
		// height of zero.
		int useWidth = Math.min(COMPONENT_WIDTH,width);
		int useHeight= Math.min(COMPONENT_HEIGHT,height);

		// Restart the cascade at the corner once the next step would push the frame past the right
		// or bottom edge. Example: an 800 by 600 area and a 600 by 400 frame fit offsets 0 to 200;
		// at 220, 220 + 400 = 620 exceeds 600, so the frame goes to 0.
		if (m_creationOffset+useHeight>height || m_creationOffset+useWidth>width) {
			m_creationOffset=0;
		}

		inComponent.setBounds(m_creationOffset, m_creationOffset, useWidth, useHeight);

		// Add to the requested layer
		super.add( inComponent, Integer.valueOf( inLayer ), 0 );
		rc = inComponent;

		// Ensure that the component is displayed in the correct position
		getDesktopManager().resizeFrame((JComponent)rc,m_creationOffset, m_creationOffset, useWidth, useHeight);
		// The offset is shared with cascade, so the next added frame continues from where the last
		// add or cascade stopped.
		m_creationOffset+= OFFSET_INCREMENT;
		return rc;
    }

    /** Set title on client panel frame by using the panel pointer this should
      * (in theory) be able to change the title fo any frame in the client area.
      * @param inPanel *Client panel to identify which frame to change.
      * @param inTitle New title.
      */
    public void setTitle( OvEmbClientPanel inPanel, String inTitle )
    {
		Object pc;
		// The search runs over the frame list, most recently selected first. A panel with no frame
		// leaves everything unchanged; setIcon and raise behave the same way.
		pc = OvEmbEnumApply.find(OvEmbClientFrameList.getInstance().getFrames(), new PanelMatch(inPanel));

		// check pointer
		if ( pc == null ) return;
		// set title
		((OvEmbClientFrame)pc).setTitle(inTitle);
    }

    /** Set the icon on one of the client panels using the panel pointer.
      * (in theory) should be able to change the icon on any frame int the
      * client area.
      * @param inPanel *Client panel to identify which frame to change.
      * @param inIcon New icon.
      */
    public void setIcon( OvEmbClientPanel inPanel, Icon inIcon )
    {
		Object pc;
		pc = OvEmbEnumApply.find(OvEmbClientFrameList.getInstance().getFrames(), new PanelMatch(inPanel));
		// check pointer
		if ( pc == null ) return;
		// set icon
		((OvEmbClientFrame)pc).setFrameIcon(inIcon);
    }


    /** Accessor for selected frame, looks to see if the component
      * is on the list, and if it is, the component is brought to the fore.
      * @param inPanel *Client panel to identify which frame to switch to front.
      */
    public void raise( OvEmbClientPanel inPanel )
    {
		Object pc;

		pc = OvEmbEnumApply.find(OvEmbClientFrameList.getInstance().getFrames(), new PanelMatch(inPanel));
		// check pointer
		if ( pc == null ) return;
		// select the frame
		try
		{
		    ((OvEmbClientFrame)pc).setSelected(true);
		}
		catch ( PropertyVetoException e)
		{
		    // Ignore property veto exceptions for Selected
		}
    }

    /** Access to the maximized state of any of the frames (or the FrameManager
      * which was set to maximized = true on it's construction)
      * @return True if any of the frames are maximized.
      */
    public boolean isMaximized()
    {
		// Reports the manager's flag, not the frames. It is true from construction, false after a
		// frame is unmaximized, and true again when one is maximized.
		return m_frameManager.isMaximized();
    }

    /** Tiles the client panesl horizontally in the client area.
      */
    public void tileHorizontally()
    {
		// Unmaximizing a maximized frame goes through FrameManager.minimizeFrame, which clears the
		// maximized flag, so frames added after tiling open at their default size.
		unmaximizeAll();

		int columns;
		int rows;

		JInternalFrame [] allframes = getAllFrames();
		int nframes = allframes.length;

		// nothing to arrange
		if ( nframes == 0 ) return;

		// square fit for columns, rounded down
		columns = (int)Math.sqrt (nframes);
		// integer divisor, any remainder goes on the end
		rows = nframes / columns;
		Vector [] frameselement = new Vector[columns];

		// build a vector reorganizing the frames in columns which are easier
		// to arrange, and at the end any remaining in the last column
		int i, c;

		for (c = 0; c < columns; c++)
		{
			frameselement[c] = new Vector();
			for (i = 0; i < rows; i++)
			{
				// Frames are dealt row by row across the columns: with 2 columns, column 0 gets
				// frames 0, 2, 4 and column 1 gets 1, 3, 5.
				frameselement[c].addElement( allframes[ (i * columns) + c ] );
			}
		}

		// if still frames to go, on they go...
		if ( nframes != columns * rows )
		{
			for (i = (columns * rows); i < nframes; i++)
			{
				frameselement[columns-1].addElement( allframes[i] );
			}
		}

		int y;
		int x;
		int h;
		int clheight = getHeight();
		// Integer division, so up to columns - 1 pixels at the right edge stay unused. Example: 7
		// frames in an 800 by 600 area give columns 400 wide, with frames 200 high in the first
		// column and 150 in the last.
		int clwidth  = getWidth() / columns;

		// extract each column for the rows to go into.
		for (c = 0; c < columns; c++)
		{
			// current x position set for width
			x = c * clwidth;
			// each row moves down
			h = ( clheight / frameselement[c].size() );

			for (i = 0; i < frameselement[c].size(); i++)
			{
				// set y of current component
				y = i * ( clheight / frameselement[c].size() );
				// apply layout to DesktopManager
				getDesktopManager().resizeFrame((JComponent)frameselement[c].elementAt(i),x,y,clwidth,h);
			}
		}
    }

    /** Tiles the client panels vertically in the client area.
      */
    public void tileVertically()
    {
		unmaximizeAll();

		int columns;
		int rows;

		JInternalFrame [] allframes = getAllFrames();
		int nframes = allframes.length;

		// nothing to arrange
		if ( nframes == 0 ) return;

		// square fit for rows, rounded down
		rows = (int)Math.sqrt (nframes);
		// integer divisor, any remainder goes on the end
		columns = nframes / rows;
		// Same scheme as tileHorizontally with rows and columns swapped. 7 frames give 2 rows of
		// 3, and frame 6 joins the last row, which then holds 4.
		Vector [] frameselement = new Vector[rows];

		// build a vector reorganizing the frames in rows which are easier
		// to arrange, and at the end any remaining in the row
		int i, r;

		for (r = 0; r < rows; r++)
		{
			frameselement[r] = new Vector();
			for (i = 0; i < columns; i++) frameselement[r].addElement( allframes[ (i * rows) + r ] );
		}

		// if still frames to go, on they go...
		if ( nframes != columns * rows )
		{
			for (i = (columns * rows); i < nframes; i++)
			{
				frameselement[rows-1].addElement( allframes[i] );
			}
		}

		int y;
		int x;
		int w;
		// Example: in an 800 by 600 area, 7 frames get rows 300 high. Frames are 266 wide in the
		// first row and 200 wide in the last.
		int clheight = getHeight() / rows;
		int clwidth  = getWidth();

		// extract each row for the columns to go into.
		for (r = 0; r < rows; r++)
		{
			// each component starts at y appropriate for current row
			y = r * clheight;
			// each row moves across the width of the window
			w = ( clwidth / frameselement[r].size() );

			for (i = 0; i < frameselement[r].size(); i++)
			{
				// set x for current component
				x = i * ( clwidth / frameselement[r].size() );
				// apply layout to DesktopManager
				getDesktopManager().resizeFrame((JComponent)frameselement[r].elementAt(i),x,y,w,clheight);
			}
		}
    }

    /** Cascade (layer) the client panels in the client area.
      */
    public void cascade()
    {
		unmaximizeAll();

		JInternalFrame [] frames = getAllFrames();
		int numInternalFrames = frames.length;

		int height = getHeight();
		int width = getWidth();

		int useWidth = Math.min(COMPONENT_WIDTH, width);
		int useHeight= Math.min(COMPONENT_HEIGHT,height);

		// The cascade restarts at the corner. The offset is left where the loop ends, so the next
		// added frame continues it.
		m_creationOffset = OFFSET_START;

		// Iterate through the client component list assigning columns and
		// rows...
		for (int cl = numInternalFrames - 1; cl >= 0; --cl)
		{
			// move the component (in the same direction as the add logic)
		    if (m_creationOffset+useHeight>height || m_creationOffset+useWidth>width) {
				m_creationOffset=0;
			}
			// Walks getAllFrames from its end, so the last frame there gets offset 0 and the first
			// gets the largest, wrapping at the edges as add does.
			getDesktopManager().resizeFrame(frames[cl], m_creationOffset, m_creationOffset, useWidth, useHeight);
			m_creationOffset += OFFSET_INCREMENT;
		}
    }

    /** Maximize all the frames in the client area (all frames)
      */
    private void maximizeAll()
    {
		JInternalFrame [] allframes = getAllFrames();
		int nframes = allframes.length;

		for (int i = 0; i < nframes; i++)
		{
		    try
		    {
				// JInternalFrame marks the frame maximized before its property change reaches
				// FrameManager.maximizeFrame, which calls this method again. The nested call finds
				// that frame already maximized, so the recursion ends.
				allframes[i].setMaximum(true);
		    }
		    catch (PropertyVetoException e)
		    {
				// ignore vetoed maximization
		    }
		}
    }

    /** <I>Unmaximize</i> all the frames in the client area.
      */
    private void unmaximizeAll()
    {
		JInternalFrame [] allframes = getAllFrames();
		int nframes = allframes.length;

		for (int i = 0; i < nframes; i++)
		{
	    	try
	    	{
	    		allframes[i].setMaximum(false);
	    	}
	    	catch (PropertyVetoException e)
	    	{
	    		// ignore vetoed unmaximization
	    	}
		}
    }

    /** Unmaximizes all the <i>JInternalFrame</i>s except for the specified frame.
      * Use this version to be able to specify what <i>not</i> to unmaximize.
      * @param inThing <i>JInternalFrame</i>that should not be unmaximized.
      */
    private void unmaximizeAllExcept(JInternalFrame inThing)
    {
		JInternalFrame [] allframes = getAllFrames();
		int nframes = allframes.length;

		for (int i = 0; i < nframes; i++)
		{
	    	try
	    	{
	    		// The kept frame is compared by identity. It is the frame minimizeFrame passes,
	    		// whose restore is left to the base class.
	    		if ( allframes[i] != inThing )
				{
					allframes[i].setMaximum(false);
				}
	    	}
	    	catch ( PropertyVetoException e)
	    	{
	    		// swallow these...
	    	}
		}
    }

    /** <I>JDesktopManager</i> class provides a method which allows the specification for the
      * way internal frames are assigned in the client area. This class can be used to implement
      * alternative behavior for when the <i>JInternalFrame is added</i> to the client area.
      * For this case, all frames consume the entire client area. The methods <i>maximizeFrame,
      * minimizeFrame</i> is used to force the frames to maximize. <I>JInternalFrames</i> are aware
      * of each other.
      */
    static class FrameManager extends DefaultDesktopManager
    {
		/** Override the <I>JInternalFrame</i> closeFrame method to handle closing
		    the frame and reseting the selected frame.
		    @param inFrame <i>JInternalFrame</i> to close.
		  */
		public void closeFrame( JInternalFrame inFrame )
		{
			try
			{
				if ( inFrame instanceof OvEmbClientFrame )
				{
					OvEmbClientFrame cframe = (OvEmbClientFrame)inFrame;
					try
					{
					    // Deselecting first lets the panel deactivate before it is closed. close()
					    // removes the frame from the list, so getSelected then returns the most
					    // recently selected remaining frame, or null when none is left.
					    cframe.setSelected(false);
					    cframe.close();
					    // reselect an element if available
					    OvEmbClientFrame selected = OvEmbClientFrameList.getInstance().getSelected();
					    if ( selected != null )
					    {
							selected.setSelected(true);
					    }
					}
					catch (PropertyVetoException e)
					{
					  	// Ignore property veto exceptions for the selection changes
					}
				}
			}
			finally
			{
				// Runs even if the frame's own close throws, so the base class always removes the
				// frame from the desktop.
				super.closeFrame( inFrame );
			}
		}
		/** <i>JInternalFrame</i> has been activated in some way. Methods uses the <i>OvEmbClientFrameList</i>
		    and <i>OvEmbWindowMenu</i> to refresh information about the status of the client areas menu and items.
		    @param inFrame <i>JInternalFrame</i> being activated.
		  */
		public void activateFrame( JInternalFrame inFrame )
		{
			try
			{
				// if this is a client frame...
				if ( inFrame instanceof OvEmbClientFrame )
				{
					// .. place it at the front of the list
					OvEmbClientFrameList.getInstance().selected( (OvEmbClientFrame)inFrame );
					// The frame is moved to the front of the list before the menu is rebuilt, so
					// the menu shows the new order.
					OvEmbWindowMenu.getInstance().buildMenu();
				}
			}
			finally
			{
				super.activateFrame( inFrame );
			}
		}
		/** <I>JInternalFrame</i> has been maximized. All frames in the
		    client area are maximized along with it.
		    @param inFrame <i>JInternalFrame</i> to maximize.
		  */
		public void maximizeFrame( JInternalFrame inFrame )
		{
			// The flag is set first, so isMaximized already reports true while the other frames
			// are being maximized.
			m_framesMaximized = true;
			clientArea.maximizeAll();
			super.maximizeFrame( inFrame );
		}
		/** Minimize on unmaximize the given <i>JInternalFrame</i>. All other
		    frames in the client area are unmaximized.
		    @param inFrame <i>JInternalFrame</i> to minimize.
		  */
		public void minimizeFrame( JInternalFrame inFrame )
		{
			// DefaultDesktopManager.minimizeFrame restores a maximized frame to its normal bounds;
			// it runs when a frame is unmaximized, not iconified. Clearing the flag makes new
			// frames open at their default size.
			m_framesMaximized = false;
			clientArea.unmaximizeAllExcept( inFrame );
			super.minimizeFrame( inFrame );
		}
		/** Report if frames maximized
		    @return correct state of maximized flag maximzied flag.
		  */
		public boolean isMaximized()
		{
			return m_framesMaximized;
		}

		/** Force state of maximum frames
		    @param inMaximize Desired state requested for frames.
		  */
		public void setMaximized(boolean inMaximize)
		{
			m_framesMaximized = inMaximize;
			// Existing frames are brought into the same state as the flag.
			if ( inMaximize )
				clientArea.maximizeAll();
			else
				clientArea.unmaximizeAll();
		}

		/** Constructor.
		  */
		FrameManager(OvEmbClientArea inClientArea)
		{
			clientArea = inClientArea;
			// Starts false; the client area constructor sets it to true right after.
			m_framesMaximized = false;
		}
		/// Client area handle to frame manager.
		private OvEmbClientArea clientArea;
		/// Store state of frame maximization.
		private boolean m_framesMaximized;
    }

    /// Handle to client area instance.
    private static OvEmbClientArea ms_clientArea = null;

    /// Offest our first component to be inserted at.
    private static final int OFFSET_START = 0;
    /// Offset increment for cascaded components.
    private static final int OFFSET_INCREMENT = 20;
    /// Default width for a component.
    private static final int COMPONENT_WIDTH = 600;
    /// Default height for a component.
    private static final int COMPONENT_HEIGHT = 400;

    /// Handle the correct location for the component to be inserted at.
    private int m_creationOffset;
    /// The frame manager for the client panes.
    private FrameManager m_frameManager;
}
