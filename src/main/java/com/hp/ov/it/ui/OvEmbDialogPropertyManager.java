package com.hp.ov.it.ui;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Couples components displayed in user interface with names.
 * This class allows other classes to couple GUI components
 * with named properties and then get the values easily for validation
 * or storage.
 * 
 */

public class OvEmbDialogPropertyManager
	implements
		FocusListener,
		javax.swing.event.ChangeListener,
		DocumentListener,
		ItemListener
{
	/**
	 * Maps a single component both ways and listens to it by type. Text components report through
	 * their document, buttons through change and item events, combo boxes through item events.
	 * Other components get only the focus listener.
	 */
	public void add(String name, Component c)
	{
		m_keyComponents.put(name, c);
		m_componentKeys.put(c, name);
		c.addFocusListener(this);
		if (c instanceof JTextComponent)
		{
			((JTextComponent)c).getDocument().addDocumentListener(this);
		}
		else
			if (c instanceof AbstractButton)
			{
				((AbstractButton)c).addChangeListener(this);
				((AbstractButton)c).addItemListener(this);
			}
			else
				if (c instanceof JComboBox)
					((JComboBox)c).addItemListener(this);
	} //add


	/**
	 * buttonNames runs parallel to buttons and must be at least as long. Radio buttons go into
	 * m_buttonGroup, not m_componentKeys.
	 */
	public void add(String name, JRadioButton[] buttons, String[] buttonNames)
	{
		m_keyComponents.put(name, buttons);
		for (int n = 0, len = buttons.length; n < len; n++)
		{
			buttons[n].addFocusListener(this);
			buttons[n].addChangeListener(this);
			buttons[n].addItemListener(this);
			m_buttonNames.put(buttons[n], buttonNames[n]);
			m_buttonGroup.put(buttons[n], name);
		}
	}


	/**
	 * Keys of buttonTable are the property values. The array follows Hashtable enumeration order,
	 * not insertion order.
	 */
	public void add(String name, Hashtable buttonTable)
	{
		JRadioButton[] buttons = new JRadioButton[buttonTable.size()];
		int n = 0;
		Enumeration keys = buttonTable.keys();
		while (keys.hasMoreElements())
		{
			String k = (String)keys.nextElement();
			JRadioButton b = (JRadioButton)buttonTable.get(k);
			b.addFocusListener(this);
			b.addChangeListener(this);
			b.addItemListener(this);
			m_buttonNames.put(b, k);
			m_buttonGroup.put(b, name);
			buttons[n++] = b;
		}
		m_keyComponents.put(name, buttons);
	}


	/**
	 * Set the value of properties in the table while
	 * saving the value as the original value for the property.
	 * Meta properties are not stored in the table of original
	 * settings.
	 *
	 * @param p properties to set
	 * @see OvEmbDialogPropertyManager#setValue(String,String)
	 */
	public void setProperties(Properties p)
	{
		// Iterate over the properties and try to put the components

		Enumeration e = p.keys();
		// Each entry goes through setValue, so "_META" keys trigger actions and all other keys are
		// recorded as original values.
		while (e.hasMoreElements())
		{
			String k = (String)e.nextElement();
			String v = (String)p.get(k);
			setValue(k, v);
		}
	} //setProperties


	/**
	 * Get the current properties with no prior values.
	 * @see OvEmbDialogPropertyManager#getValue(String)
	 */
	public Properties getProperties()
	{
		return getProperties(null);
	}
	/**
	 * passOn is filled in place and returned. Keys whose component gives no value are left out.
	 */
	public Properties getProperties(Properties passOn)
	{
		Properties props;
		if (passOn != null)
		{
			props = passOn;
		}
		else
		{
			props = new Properties();
		}
		Enumeration e = m_keyComponents.keys();
		while (e.hasMoreElements())
		{
			String k = (String)e.nextElement();
			String v = getValue(k);
			if (v != null)
			{
				props.put(k, v);
			}
		} //while
		return props;
	} //getProperties


	/**
	 * Get the properties whose current values differ from the
	 * values last set.  The changed values are added to the
	 * given properties, or to a new object if none is given.
	 *
	 * @return Properties holding the changed values
	 * @param passOn properties to add the changed values to, or null
	 */
	public Properties getChangedProperties()
	{
		return getChangedProperties(null);
	}
	/**
	 * Reports a key when its current value differs from the one last set, except an empty current
	 * value where nothing was set. Example: set "x", now "" gives ""; never set, now "" gives
	 * nothing. A null current value is only logged, because Properties cannot hold null.
	 */
	public Properties getChangedProperties(Properties passOn)
	{
		Properties props = null;
		if (passOn == null)
		{
			props = new Properties();
		}
		else
		{
			props = passOn;
		}
		Enumeration e = m_keyComponents.keys();
		while (e.hasMoreElements())
		{
			String key = (String)e.nextElement();
			String setValue = (String)m_settings.get(key);
			String curValue = getValue(key);
			if ((curValue == null && setValue != null) // set
				||
				(curValue != null && !curValue.equals(setValue)
				 && !(setValue == null && curValue.length() == 0)))
			{
				if (curValue == null) // removal
				{
					OvEmbLogger.logTrace(
						this,
						"PropertyManager: changed value null on " + key);
				}
				else
				{
					props.put(key, curValue);
				}
			}
		} //while
		return props;
	} //getChangedProperties


	/**
	 * Get the value of a singular property.
	 * @param key string to use as key
	 * @return The string value, or null if the key is null or has no supported component
	 */
	public String getValue(String key)
	{
		// A check box reports the stored setting when it matches ignoring case. This way "TRUE"
		// round-trips as "TRUE" and is not seen as a change.
		if (key == null)
		{
			return null;
		}
		Object o = m_keyComponents.get(key);
		if (o instanceof JTextComponent)
		{
			return ((JTextComponent)o).getText();
		}
		else
			if (o instanceof JCheckBox)
			{
				String v = String.valueOf(((JCheckBox)o).isSelected());
				String setting = (String)m_settings.get(key);
				if (v.equalsIgnoreCase(setting))
				{
					return setting;
				}
				return v;
			}
			else
				if (o instanceof JComboBox)
				{
					return (String)((JComboBox)o).getSelectedItem();
				}
				else
					if (o instanceof JRadioButton[])
					{
						JRadioButton[] buttons = (JRadioButton[])o;
						for (int i = 0, len = buttons.length; i < len; i++)
						{
							if (buttons[i].isSelected())
							{
								return (String)m_buttonNames.get(buttons[i]);
							}
						}
						// An empty string, not null, so getProperties still records the key.
						return ""; // no button selected
					}
		return null;
	} //getValue


	/**
	 * Sets a singular property with a value.
	 * @param key key string
	 * @param value string value
	 * @see OvEmbDialogPropertyManager#setMetaValue(String,String)
	 */
	public void setValue(String key, String value)
	{
		// key and value must not be null. Keys ending in "_META" carry an action and are never
		// stored as settings.
		if (key.endsWith("_META"))
		{
			setMetaValue(key, value);
			return;
		}

		// The value is stored even when no component is registered under the key.
		m_settings.put(key, value);

		Object o = m_keyComponents.get(key);
		if (o instanceof JTextComponent)
		{
			((JTextComponent)o).setText(value);
		}
		else
			if (o instanceof JCheckBox)
			{
				((JCheckBox)o).setSelected(Boolean.valueOf(value).booleanValue());
			}
			else
				if (o instanceof JComboBox)
				{
					JComboBox combo = (JComboBox)o;
					// Items must be Strings. With no matching item the selection stays as it was.
					for (int c = combo.getItemCount() - 1; c >= 0; c--)
					{
						if (((String)combo.getItemAt(c)).equals(value))
						{
							combo.setSelectedIndex(c);
							return;
						}
					}
				}
				else
					if (o instanceof JRadioButton[])
					{
						JRadioButton[] buttons = (JRadioButton[])o;
						for (int n = 0, len = buttons.length; n < len; n++)
						{
							String buttonName = (String)m_buttonNames.get(buttons[n]);
							if (buttonName.equals(value))
							{
								buttons[n].setSelected(true);
								break;
							}
						}
					}
	} //setValue

	// Receives change notifications from the managed components
	interface ChangeListener
	{
		public void stateChanged();


		public void valueChanged(String key, String value);
	}
	/**
	 * Only one listener. When it is null, nothing is notified.
	 */
	public ChangeListener changeListener;


	/**
	 * Temporary focus loss is ignored. The single m_prevValue serves all components, so it relies
	 * on each component's focusGained coming before its focusLost.
	 */
	public void focusLost(FocusEvent e)
	{ // used only for change listening
		if (changeListener != null && !e.isTemporary())
		{
			Component c = e.getComponent();
			String key;
			if (c instanceof JRadioButton)
			{ // Get the button group name
				key = (String)m_buttonGroup.get(c);
			}
			else
			{
				key = (String)m_componentKeys.get(c);
			}

			String curValue = getValue(key);
			if ((curValue == null && m_prevValue != null)
				|| (curValue != null && !curValue.equals(m_prevValue)))
			{
				changeListener.valueChanged(key, curValue);
			}
		}
	}


	public void focusGained(FocusEvent e)
	{
		if (!e.isTemporary())
		{
			Component c = e.getComponent();

			if (c instanceof JRadioButton)
			{
				m_prevValue = getValue((String)m_buttonGroup.get(c));
			}
			else
			{
				m_prevValue = getValue((String)m_componentKeys.get(c));
			}
		}
	}


	/**
	 * Fires on any button model change, not only on selection.
	 */
	public void stateChanged(ChangeEvent e)
	{
		if (changeListener != null)
			changeListener.stateChanged();
	}


	public void changedUpdate(DocumentEvent e)
	{
		if (changeListener != null)
			changeListener.stateChanged();
	}


	public void insertUpdate(DocumentEvent e)
	{
		if (changeListener != null)
			changeListener.stateChanged();
	}


	public void removeUpdate(DocumentEvent e)
	{
		if (changeListener != null)
			changeListener.stateChanged();
	}


	/**
	 * valueChanged fires for a check box on both states, but for a radio button only when it is
	 * selected, so the deselected partner does not report. Combo boxes fail the AbstractButton
	 * test and get only stateChanged.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		if (e.getStateChange() == ItemEvent.SELECTED && changeListener != null)
		{
			changeListener.stateChanged();
		}
		// a check box or radio button tells its new value at once
		Object c = e.getSource();
		String key = (String)(c instanceof JRadioButton ? m_buttonGroup.get(c) : m_componentKeys.get(c));
		if (changeListener != null && key != null && c instanceof AbstractButton
			&& (c instanceof JCheckBox || e.getStateChange() == ItemEvent.SELECTED))
		{
			changeListener.valueChanged(key, getValue(key));
		}
	} //itemStateChanged


	/**
	 * "NAME_META" acts on the component under NAME. lastIndexOf strips only the last suffix.
	 * Example: setValue("host_META", "DISABLE") disables the "host" component. FOCUS works only
	 * for single components, and unknown values are ignored.
	 */
	private void setMetaValue(String key, String value)
	{
		int index = key.lastIndexOf("_META");
		key = key.substring(0, index);

		Object o = m_keyComponents.get(key);

		if (value.equals("FOCUS") && o instanceof Component)
		{
			((Component)o).requestFocus();
		}
		else
			if (value.equals("ENABLE") || value.equals("DISABLE"))
			{
				boolean enabled = value.equals("ENABLE") ? true : false;
				if (o instanceof JTextComponent)
				{
					((JTextComponent)o).setEnabled(enabled);
				}
				else
					if (o instanceof JCheckBox)
					{
						((JCheckBox)o).setEnabled(enabled);
					}
					else
						if (o instanceof JComboBox)
						{
							((JComboBox)o).setEnabled(enabled);
						}
						else
							if (o instanceof JRadioButton[])
							{
								JRadioButton[] buttons = (JRadioButton[])o;
								for (int n = 0, len = buttons.length; n < len; n++)
								{
									buttons[n].setEnabled(enabled);
								}
							}
			}
	} //setMetaValue

	/**
	 * Key to component, or to JRadioButton[] for a group.
	 */
	private Hashtable m_keyComponents = new Hashtable();
	/**
	 * Single component to key. Radio buttons are kept in m_buttonGroup instead.
	 */
	private Hashtable m_componentKeys = new Hashtable();
	/**
	 * Radio button to the property value it stands for.
	 */
	private Hashtable m_buttonNames = new Hashtable();
	private Hashtable m_buttonGroup = new Hashtable();
	/**
	 * Values as last set through setValue, the baseline for getChangedProperties.
	 */
	private Hashtable m_settings = new Hashtable();
	private String m_prevValue;
} //class OvEmbDialogPropertyManager
