package com.hp.ov.it.ui;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;

/**
 * A frame with an optional top label, tabs and an OK/Cancel button panel.
 */
public class OvEmbDialog extends JFrame
{
	/**
	 * Constructs an empty dialog.  Use addTab to add tabbed pane.
	 */
	public OvEmbDialog()
	{
		// This constructor has no title and no top pane.
		tabs = new JTabbedPane ();
		tabs.setDoubleBuffered (true);
		// "Center", "North" and "South" are BorderLayout names. A JFrame content pane uses
		// BorderLayout by default.
		getContentPane ().add ("Center", tabs);

		buttonPane = new JPanel ();
		buttonPane.setLayout (new FlowLayout ());

		buttonPane.add (bOK);
		buttonPane.add (bCancel);
		bHelp.setEnabled (false);

		getContentPane ().add ("South", buttonPane);
		setSize (640, 480);
	}


	/**
	 * Constructs an dialog.  Use addTab to add tab pane.
	 * @param title dialog title
	 * @param hasTopPane indicates if the dialog should contain a top panel
	 * @param topLabelText top panel label
	 */
	public OvEmbDialog(String title, boolean hasTopPane, String topLabelText)
	{
		// The field initialisers run before this body. They create the buttons from the BTN_OK,
		// BTN_CANCEL and BTN_HELP keys of the general bundle, and a missing key fails
		// construction.
		super();

		setTitle(title);

		// Create the top pane
		m_hasTopPane = hasTopPane;

		// topPane and topLabel stay null unless a top pane is requested.
		if (m_hasTopPane)
		{
			topPane = new JPanel();
			topLabel = new JLabel(topLabelText);
			topLabel.setHorizontalAlignment(JLabel.CENTER);
			topPane.add(topLabel);
			getContentPane().add("North", topPane);
		}

		tabs = new JTabbedPane();
		getContentPane().add("Center", tabs);

		buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout());

		buttonPane.add(bOK);
		buttonPane.add(bCancel);
		bHelp.setEnabled(false);

		getContentPane().add("South", buttonPane);
		setSize(640, 480);
	} //OvEmbDialog


	/**
	 * Adds a tab showing the given component.
	 * @param name text name
	 * @param tpane component shown in the tab
	 */
	public void addTab(String name, Component tpane)
	{
		tabs.addTab(name, tpane);
	}


	/**
	 * Adds a tab with an icon showing the given component.
	 * @param name text name
	 * @param icon icon
	 * @param tpane component shown in the tab
	 */
	public void addTab(String name, Icon icon, Component tpane)
	{
		tabs.addTab(name, icon, tpane);
	}


	/**
	 * Removes the tab at the given index.
	 * @param x index
	 */
	public void removeTabAt(int x)
	{
		// An index outside the current tab count makes JTabbedPane throw.
		tabs.removeTabAt(x);
	}


	/**
	 * Removes all tabs
	 */
	public void removeAllTabs()
	{
		tabs.removeAll();
	}

	/**
	 * Sets an ActionListener for one of the buttons in the button pane.
	 *
	 * @param x 0 for "OK", 1 for "Cancel"; other values are ignored
	 * @param l ActionListener
	 */
	public void setButtonActionListener(int x, ActionListener l)
	{
		// Listeners accumulate. Adding the same listener twice makes it run twice per click.
		switch (x)
		{
			case 0:
				bOK.addActionListener(l);
				break;
			case 1:
				bCancel.addActionListener(l);
				break;
			default:
				break;
		} //switch
	}


	/**
	 * Removes ActionListener for one of the buttons in the button pane.
	 *
	 * @param x 0 for "OK", 1 for "Cancel"; other values are ignored
	 * @param l ActionListener
	 */
	public void removeButtonActionListener(int x, ActionListener l)
	{
		switch (x)
		{
			case 0:
				bOK.removeActionListener(l);
				break;
			case 1:
				bCancel.removeActionListener(l);
				break;
			default:
				break;
		}
	} //removeButtonActionListener


	/**
	 * Sets the text label of one of the buttons in the button pane.
	 *
	 * @param  X       0 for "OK", 1 for "Cancel"; other values are ignored
	 * @param  slabel  String to use as the button's label
	 */
	public void setButtonText(int X, String slabel)
	{
		switch (X)
		{
			case 0:
				bOK.setText(slabel);
				break;
			case 1:
				bCancel.setText(slabel);
				break;
			default:
				break;
		}
		// The button panel is rebuilt so it is laid out again for the new label width. The earlier
		// visibility is restored, so a hidden dialog stays hidden.
		boolean visible = isVisible();
		setVisible(false);
		buttonPane.removeAll();
		buttonPane.add(bOK);
		buttonPane.add(bCancel);
		setVisible(visible);
	} //setButtonText


	private JTabbedPane tabs;
	private JPanel buttonPane = new JPanel();
	private JButton bOK =
		new JButton(
			OvEmbResourceBundles.ms_GeneralBundle.getString("BTN_OK"));
	private JButton bCancel =
		new JButton(
			OvEmbResourceBundles.ms_GeneralBundle.getString("BTN_CANCEL"));
	private JButton bHelp =
		new JButton(
			OvEmbResourceBundles.ms_GeneralBundle.getString("BTN_HELP"));
	private boolean m_hasTopPane;
	private JPanel topPane;
	private JLabel topLabel;
} //class OvEmbDialog
