package com.hp.ov.it.ui;

import javax.swing.JComponent;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Wrapper on GridBagLayout to make it easier to use.
 * This class contains the container the components will be added
 * to and provides convenience methods to add components
 * to it.
 * Put the code in reset(), setStdGaps(), setFieldGaps()
 * in a parent constructor to make it easier to use this class.
 * Also, create new methods for the set of components you are
 * going to add so that the code is more procedural.
 */
public class OvEmbDialogGridBag {
	/**
	 * Public and persistent: every add uses the current values, and they carry over to later
	 * components until changed or reset.
	 */
	public GridBagConstraints gbc;
	/**
	 * Give this constructor the container this Gridbag layout will
	 * be applied to.
	 */
	public OvEmbDialogGridBag(Container cont) {
		gbc=new GridBagConstraints();
		m_cont=cont;
		// Replaces whatever layout the container had.
		m_cont.setLayout(m_gb);
	}
	
	private GridBagLayout m_gb=new GridBagLayout();
	private Container m_cont;

	
	// --------------------------------------------------------------------------------------------
	// Data entry related methods.
	// --------------------------------------------------------------------------------------------
	
	/**
	 * Add a component to the container using the current settings
	 */
	public void add(JComponent c) {
		// setConstraints stores a copy, so later changes to gbc do not alter components already
		// added.
		m_gb.setConstraints(c,gbc);
		m_cont.add(c);
	}

	/**
	 * Adds a label with horizontal fill and ipadx 2, then restores both so the next component is
	 * unaffected.
	 */
	public void addLabel(JComponent c) {
		int oldfill=gbc.fill;
		int oldIpadx=gbc.ipadx;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.ipadx=2;
	
		m_gb.setConstraints(c,gbc);
		m_cont.add(c);
		
		gbc.ipadx=oldIpadx;
		gbc.fill=oldfill;		
	}
	
	/**
	 * Method to add a component that is the end of a row.
	 * @param isEnd if true the component is the end of a row
	 */

	public void addField(JComponent c, boolean isEnd) {
		// Anchors the field to the west. When isEnd is set, REMAINDER closes the row. Anchor and
		// gridwidth are restored afterwards.
		int oldAnchor=gbc.anchor;
		int oldGridwidth=gbc.gridwidth;
		
		gbc.anchor=GridBagConstraints.WEST;
		if (isEnd)
		 gbc.gridwidth=GridBagConstraints.REMAINDER;
		
		m_gb.setConstraints(c,gbc);
		m_cont.add(c);
		
		gbc.anchor=oldAnchor;
		gbc.gridwidth=oldGridwidth;
	}

	/**
	 * Add a component to the container for a row that has only one
	 * component in it.
	 */
	public void addField(JComponent c) {
		addField(c,true);
	}
	
	// --------------------------------------------------------------------------------------------
	// General GridBagLayout related methods.
	// --------------------------------------------------------------------------------------------
	
	/**
	 * Reset the layout contstraints to initial values.
	 */
	public void reset() {
		gbc=new GridBagConstraints();
	}
	
	/**
	 * Set the standard grid bag gaps.
	 */

	public void setStdGaps() {
		gbc.insets=new Insets(5,5,5,5);
		gbc.ipadx=5;
		gbc.ipady=5;
	}
	
	/**
	 * Set the most common field attribute - ie the field gaps.
	 */

	public void setFieldGaps() {
		gbc.insets=new Insets(5,0,5,0);
	}
	
	// --------------------------------------------------------------------------------------------
	// Utility methods.
	// --------------------------------------------------------------------------------------------
	
	/**
	 * Sugar method.
	 * Add new values to the existing insets values.
	 */
	
	public void modifyInsets(int top, int left, int bottom, int right) {
		// Changes the Insets object held by gbc, so the offsets apply to every later add. Example:
		// after setFieldGaps (5,0,5,0), modifyInsets(0,10,0,0) gives (5,10,5,0).
		gbc.insets.top+=top;
		gbc.insets.left+=left;
		gbc.insets.bottom+=bottom;
		gbc.insets.right+=right;
	}
}
