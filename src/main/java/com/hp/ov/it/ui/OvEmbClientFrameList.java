package com.hp.ov.it.ui;

import java.util.Enumeration;
import java.util.Vector;

/**
The OvEmbClientFrameList maintains a list of the OvEmbClientFrame
instances which are active in the client area.
<P>
The purpose of this class is to provide a common point of call
to return a list of the currently active frames, or a pointer
to any individual one.
*/
public class OvEmbClientFrameList
{
	/// Return handle to the OvEmbClientFrameList
	public static OvEmbClientFrameList getInstance()
	{
		// Created on the first call; later calls return the same instance.
		if ( ms_instance == null )
		{
	    	ms_instance = new OvEmbClientFrameList();
		}
		return ms_instance;
	}

	/// Private constructor -- use static <i>getInstance</i> to return handle to this object.
    private OvEmbClientFrameList()
    {
    }

    /** Add a new item to the list
      * @param inFrame frame to add.
      */
    public void add(OvEmbClientFrame inFrame)
    {
		// Index 0 holds the most recently added or selected frame, and getSelected reads it.
		m_selectionOrder.insertElementAt(inFrame, 0);
    }

    /** Remove an item from the list
      * @param inFrame Frame to remove.
      */
    public void remove(OvEmbClientFrame inFrame)
    {
		// Removes the first equal element. A frame not on the list leaves it unchanged.
		m_selectionOrder.removeElement(inFrame);
    }

    /*  Set which frame on the list is the selected frame. This
	    is called when a client frame is activated.
	@param inFrame frame to set as selected
    */
    public void selected(OvEmbClientFrame inFrame)
    {
		// Frames never added are ignored, so activation cannot put a frame on the list.
		if (!m_selectionOrder.contains(inFrame))
		{
		    return;
		}
	// move to the front
		m_selectionOrder.removeElement(inFrame);
		m_selectionOrder.insertElementAt(inFrame, 0);
    }

    /*  Re-arrange the list so that the given item is located at the end of the
      	list.
	@param inFrame frame to set as the end item
     */
    public void moveToEnd(OvEmbClientFrame inFrame)
    {
		// check if in list
		if ( !m_selectionOrder.contains(inFrame) ) return;
	// get position
		int pos = m_selectionOrder.indexOf(inFrame);
		// remove and place at end
		m_selectionOrder.removeElementAt(pos);
		m_selectionOrder.addElement(inFrame);
    }

    /*  Access to the current selected frame.
	@return Pointer to selected frame, will be null if no frames available.
    */
    public OvEmbClientFrame getSelected()
    {
		// An empty list gives null rather than the exception firstElement would throw.
		if ( m_selectionOrder.isEmpty() ) return null;
		return( (OvEmbClientFrame)(m_selectionOrder.firstElement()) );
    }

    /** Access to the last frame on the list.
      * @return Pointer to last frame, will be null if no frames available.
      */
    public OvEmbClientFrame getLast()
    {
		if ( m_selectionOrder.isEmpty() ) return null;
		return( (OvEmbClientFrame)(m_selectionOrder.lastElement()) );
    }

    /** Report if current frame is on the list.
      * @param inFrame ClientFrame to identify from the list.
      * @return True if given frame is on the list.
      */
    public boolean contains(OvEmbClientFrame inFrame)
    {
		return m_selectionOrder.contains(inFrame);
    }

    /** Access to the current list of frames, an Enumeration of the
      * frames stored by the internal member.
      * @return Enumeration over the frame list.
      */
    public Enumeration getFrames()
    {
		// The enumeration runs over the live vector, most recently selected first.
		return (m_selectionOrder.elements());
    }

    /** Access to the current list of frames (vector instance)
      * @return Pointer to the vector of frames.
      */
    public Vector getFrameVector()
    {
		// Returns the list's own vector, so changes made through it change this list.
		return (m_selectionOrder);
    }

    /*  Report the number of frames in the active list.
	@return number of frames as an integer.
    */
    public int getNumberOfFrames()
    {
		return (m_selectionOrder.size());
    }

    /// Vector containing the objects in the client area.
    private Vector m_selectionOrder = new Vector();
    /// Handle to the frame list.
    private static OvEmbClientFrameList ms_instance = null;
};
