package com.hp.ov.it.ui;

import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import java.awt.Component;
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
		super(true);
		setSize(WIDTH,HEIGHT);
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
	 * @param isE enable the text component
	 */
	
	protected void setTextEditable(boolean isE, JTextComponent tc) {
		tc.setEnabled(isE);
	}
}
