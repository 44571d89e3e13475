package com.hp.ov.it.ui;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * This is the generic superclass of all the gui classes
 * that have their own resource to define text and
 * parameters that manage a specific part of the product
 * wizardry.
 */

public class OvEmbDialogPane extends JPanel {
	/**
	 * Width of pane.
	 */
	public static final int WIDTH=450;
	/**
	 * Height of pane.
	 */
	public static final int HEIGHT=350;
	protected OvEmbDialogPropertyManager m_dpm;
	protected ResourceBundle m_bundle;

	/**
	 * Control constructor.
	 * @param resourceString name of resource to use after "com.hp.ov.it.ui.resources.bundles."
	 */
	public OvEmbDialogPane(String resourceString) {
		// The pane is double buffered.
		super(true);
		setSize(WIDTH,HEIGHT);
		// A missing bundle makes getBundle throw, so the pane cannot be built.
		m_bundle=ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles."+resourceString);
		m_dpm=new OvEmbDialogPropertyManager();
	}

	
	/**
	 * Get the options from this pane starting with the given properties.
	 * @param p sets the default values
	 * @see OvEmbDialogPropertyManager#getProperties(Properties)
	 */
	public Properties getProperties(Properties p) {
		return(m_dpm.getProperties(p));
	}
	
	/**
	 * Set the options for this pane.
	 * @see OvEmbDialogPropertyManager#setProperties(Properties)
	 * @param p properties to set
	 */
	public void setProperties(Properties p) {
		m_dpm.setProperties(p);
	}

	/**
	 * Get properties whose values differ from those originally set.
	 * @see OvEmbDialogPropertyManager#getChangedProperties(Properties)
	 * @param p properties the changed values are added to
	 */
	public Properties getChangedProperties(Properties p) {
		return(m_dpm.getChangedProperties(p));
	}

	/**
	 * Get the label for the panel.
	 */
	public String getLabel() { return "NOLABEL";}
	
	/**
	 * Get the property manager for the tab pane.
	 */
	
	public OvEmbDialogPropertyManager getPropertyManager() { return m_dpm;}

	/**
	 * Set a text control enabled or disabled.
	 * @param tc the text component
	 * @param enable enable the text component
	 */
	
	protected void setTextEditable(boolean enable, JTextComponent tc) {
		tc.setEnabled(enable);
	}

	private OvEmbDialogGridBag m_grid;

	/**
	 * Add a row to the pane: the label (none if null) and the component.
	 */
	protected void addRow(String label, JComponent c) {
		// The grid is created on the first row only. This pane then gets a BorderLayout with the
		// rows panel at NORTH, so rows keep their height at the top instead of spreading over the
		// pane.
		if (m_grid == null) {
			JPanel rows = new JPanel();
			setLayout(new BorderLayout());
			add(rows, BorderLayout.NORTH);
			m_grid = new OvEmbDialogGridBag(rows);
			m_grid.setFieldGaps();
		}
		m_grid.gbc.fill = GridBagConstraints.HORIZONTAL;
		// The label takes no extra width and the field takes all of it. Fill stays HORIZONTAL in
		// gbc for later rows.
		m_grid.gbc.weightx = 0;
		if (label != null)
			m_grid.addField(new JLabel(label + "  "), false);
		m_grid.gbc.weightx = 1;
		// addField(c) ends the row, so each call gives one row.
		m_grid.addField(c);
	}

	/**
	 * Add a text field for the property key, labelled with the bundle string labelKey.
	 */
	protected void addText(String labelKey, String key, boolean editable) {
		JTextField f = new JTextField(20);
		f.setEditable(editable);
		addRow(m_bundle.getString(labelKey), f);
		m_dpm.add(key, f);
	}

	/**
	 * Add a check box for the property key, labelled with the bundle string labelKey.
	 */
	protected void addCheck(String labelKey, String key, boolean editable) {
		JCheckBox b = new JCheckBox(m_bundle.getString(labelKey));
		b.setEnabled(editable);
		addRow(null, b);
		m_dpm.add(key, b);
	}

	/**
	 * Add radio buttons for the property key, titled with the bundle string titleKey (none if null).
	 * @param buttons pairs of property value and bundle key of its label
	 */
	protected void addRadios(String titleKey, String key, String[] buttons, boolean editable) {
		// Three buttons per row, as many rows as needed.
		JPanel p = new JPanel(new GridLayout(0, 3));
		if (titleKey != null)
			p.setBorder(BorderFactory.createTitledBorder(m_bundle.getString(titleKey)));
		ButtonGroup group = new ButtonGroup();
		Hashtable table = new Hashtable();
		// Entries alternate property value and label key. Example: {"A","KEY_A","B","KEY_B"} gives
		// two buttons with values A and B. An odd length fails on buttons[n + 1].
		for (int n = 0; n < buttons.length; n += 2) {
			JRadioButton b = new JRadioButton(m_bundle.getString(buttons[n + 1]));
			b.setEnabled(editable);
			group.add(b);
			p.add(b);
			table.put(buttons[n], b);
		}
		addRow(null, p);
		m_dpm.add(key, table);
	}
}
