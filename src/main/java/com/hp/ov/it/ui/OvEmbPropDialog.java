package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbSetInstr;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

public abstract class OvEmbPropDialog extends JDialog implements OvEmbCommConst, OvEmbDialogPropertyManager.ChangeListener {
	/**
	 *	inner class to validate property values entered by humans
	 */
	class Val {
		/**
		 * Counts characters, taking a doubled backslash as one character, and allows at most 15;
		 * null counts as valid. For example, the Java literal "\\\\t" (two backslashes and t)
		 * counts 2.
		 */
		boolean fieldSep(String sep) {
			if (sep == null) return true;
			int c = 0;
			boolean lastASlash = false;
			for (int n = 0, length = sep.length(); n < length; n++)
				if (sep.charAt(n) == '\\') {
					// A single backslash adds nothing by itself; the character after it is counted
					// instead, so "\t" written as backslash and t counts 1.
					if (lastASlash) {
						c++;
						lastASlash = false;
					} else
						lastASlash = true;
				} else {
					lastASlash = false;
					c++;
				}
			if (c > 15)
				return false;
			else
				return true;
		}
		
		/**
		 * Empty or null means unset and passes; otherwise any string Float parses to a value not
		 * below zero passes.
		 */
		boolean threshold(String v) {
			if ((v == null) || v.length() == 0)
				return true;

			try {
				float f = Float.valueOf(v).floatValue();
				if (f < 0)
					return false;
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
		
		/**
		 * Only the character set and repeats are checked: "1d12h30m" passes, "5m5m" and "5 m"
		 * fail. Order and numeric ranges are not checked, and null or empty counts as valid.
		 */
		boolean interval(String i) {
			if ((i == null) || i.length() == 0)
				return true;

			boolean daysSet = false;
			boolean hoursSet = false;
			boolean minutesSet = false;
			boolean secondsSet = false;
		
			for (int n = 0, length = i.length(); n < length; n++) {
				char c = i.charAt(n);
				switch (c) {
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						continue;
					case 'd':
						if (daysSet)
							return false;
						else
							daysSet = true;
						break;
					case 'h':
						if (hoursSet)
							return false;
						else
							hoursSet = true;
						break;
					case 'm':
						if (minutesSet)
							return false;
						else
							minutesSet = true;
						break;
					case 's':
						if (secondsSet)
							return false;
						else
							secondsSet = true;
						break;
					default:
						return false;
				}
			}
			return true;
		}
		
		/**
		 * Same rules as interval() but without a days unit, so "2d" fails.
		 */
		boolean duration(String d) {
			if ((d == null) || d.length() == 0)
				return true;
			
			boolean hoursSet = false;
			boolean minutesSet = false;
			boolean secondsSet = false;
		
			for (int n = 0, length = d.length(); n < length; n++) {
				char c = d.charAt(n);
				switch (c) {
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						continue;
					case 'h':
						if (hoursSet)
							return false;
						else
							hoursSet = true;
						break;
					case 'm':
						if (minutesSet)
							return false;
						else
							minutesSet = true;
						break;
					case 's':
						if (secondsSet)
							return false;
						else
							secondsSet = true;
						break;
					default:
						return false;
				}
			}
			return true;
		}
	}
	/**
	 *	inner class to make constants readable for humans
	 */
	class Conv {
		String toMatchStr(byte match) {
			String s = ""; // dummy
			switch (match) {
				case CSM_SUPP_COND:
					s = "SUPPRESS_MATCHED";
					break;
				case CSM_SUPP_UNM_COND:
					s = "SUPPRESS_UNMATCHED";
					break;
				case CSM_MSG_COND:
					s = "MATCHED";
					break;
				default:
					throw new RuntimeException("Illegal condition type");
			}
			return s;
		}

		/**
		 * Read-from modes are the literal values 0, 1 and 2.
		 */
		String toReadStr(byte read) {
			String r = ""; // dummy
			switch (read) {
				case 0:
					r = "READ_FROM_LAST";
					break;
				case 1:
					r = "READ_FROM_BEGIN_FIRST";
					break;
				case 2:
					r = "READ_FROM_BEGIN_ALWAYS";
					break;
				default:
					throw new RuntimeException("Illegal read-from type");
			}
			return r;
		}

		String toMonSrcStr(byte monSrc) {
			String m = ""; // dummy
			switch (monSrc) {
				case MON_PROG:
					m = "SRC_MONITOR_PROGRAM";
					break;
				case MON_MIB:
					m = "SRC_MIB_OBJECT";
					break;
				case MON_EXT:
					m = "SRC_EXTERNAL";
					break;
				case MON_NTPERF:
					m = "SRC_NTPERF";
					break;
				default:
					throw new RuntimeException("Illegal monitor type");
			}
			return m;
		}

		String toMonThreshStr(byte monThresh) {
			String t = ""; // dummy
			switch (monThresh) {
				case MON_MAX:
					t = "THRESHOLD_MAX";
					break;
				case MON_MIN:
					t = "THRESHOLD_MIN";
					break;
				default:
					throw new RuntimeException("Illegal threshold type");
			}
			return t;
		}

		/**
		 * Unlike the other converters, an unknown severity does not throw but maps to
		 * SEV_UNCHANGED.
		 */
		String toSevStr(byte sev) {
			String s = ""; // dummy
			switch (sev) {
				case CSM_C_SEV_UNKNOWN:
					s = "SEV_UNKNOWN";
					break;
				case CSM_C_SEV_NORMAL:
					s = "SEV_NORMAL";
					break;
				case CSM_C_SEV_WARN:
					s = "SEV_WARNING";
					break;
				case CSM_C_SEV_CRIT:
					s = "SEV_CRITICAL";
					break;
				case CSM_C_SEV_MINOR:
					s = "SEV_MINOR";
					break;
				case CSM_C_SEV_MAJOR:
					s = "SEV_MAJOR";
					break;
				default:
					s = "SEV_UNCHANGED";
			}
			return s;
		}

		String toMsgGenStr(byte v) {
			String s = ""; // dummy
			switch (v) {
				case BELOW_RESET:
					s = "MESSAGE_GEN_WITH_RESET";
					break;
				case BELOW_THRESHOLD:
					s = "MESSAGE_GEN_WITHOUT_RESET";
					break;
				case ALWAYS:
					s = "MESSAGE_GEN_CONTINOUS";
					break;
				default:
					throw new RuntimeException("Illegal message generation type");
			}
			return s;
		}

		/**
		 * LOGSRC splits into EVENTLOG or LOGFILE depending on the header, so the header is needed
		 * to tell the two apart.
		 */
		String toTemplTypeStr(OvEmbTemplate t, OvEmbTmplHeader th) {
			String s = ""; // dummy
			switch (t.getType()) {
				case LOGSRC :
					if ((th instanceof OvEmbTmplHeaderLogfile) && (((OvEmbTmplHeaderLogfile)th).getNTLogfile()))
							s = "EVENTLOG";
						else
							s = "LOGFILE";
						break;
				case CSMSRC:
					s = "MESSAGE";
					break;
				case MONSRC:
					s = "MONITOR";
					break;
				default:
					throw new RuntimeException("Illegal template type");
			}
			return s;
		}

		/**
		 * An unknown string yields 0 rather than an exception.
		 */
		byte toSevConst(String v) {
			byte s = 0; // dummy
			if (v.equals("SEV_UNKNOWN"))
				s = CSM_C_SEV_UNKNOWN;
			else if (v.equals("SEV_NORMAL"))
				s = CSM_C_SEV_NORMAL;
			else if (v.equals("SEV_WARNING"))
				s = CSM_C_SEV_WARN;
			else if (v.equals("SEV_CRITICAL"))
				s = CSM_C_SEV_CRIT;
			else if (v.equals("SEV_MINOR"))
				s = CSM_C_SEV_MINOR;
			else if (v.equals("SEV_MAJOR"))
				s = CSM_C_SEV_MAJOR;
			return s;
		}

		byte toMsgGenConst(String v) {
			if (v.equals("MESSAGE_GEN_WITH_RESET"))
				return BELOW_RESET;
			if (v.equals("MESSAGE_GEN_WITHOUT_RESET"))
				return BELOW_THRESHOLD;
			if (v.equals("MESSAGE_GEN_CONTINOUS"))
				return ALWAYS;
			throw new RuntimeException("Illegal message generation string");
		}

		/**
		 * EVENTLOG and LOGFILE both map to LOGSRC, so the round trip to a string loses that
		 * distinction.
		 */
		byte toTemplTypeConst(String v) {
			byte type = 0; // dummy
			if (v.equals("MESSAGE"))
				type = CSMSRC;
			else if (v.equals("EVENTLOG"))
				type = LOGSRC;
			else if (v.equals("LOGFILE"))
				type = LOGSRC;
			else if (v.equals("MONITOR"))
				type = MONSRC;
			else
				throw new RuntimeException("Illegal template type string");

			return type;
		}

		byte toMatchConst(String v) {
			byte s = 0; // dummy
			if (v.equals("MATCHED"))
				s = CSM_MSG_COND;
			else if (v.equals("SUPPRESS_MATCHED"))
				s = CSM_SUPP_COND;
			else if (v.equals("SUPPRESS_UNMATCHED"))
				s = CSM_SUPP_UNM_COND;
			else
				throw new RuntimeException("Illegal template condition string");
			return s;
		}
	}

	// dialog with a tabulator pane in it, i.e. this tabulator pane contains the panes comprising the property settings
	protected JTabbedPane m_tabPane;
	protected OvEmbDialogPane[] m_tabs;

	// converter and property validator to convert enumerated data from humans to machines and vice versa
	protected Conv m_conv = new Conv();
	protected Val m_val = new Val();
	
	protected ResourceBundle m_bundle;

	// buttons of the dialog
	protected JButton m_apply, m_ok, m_cancel;
	
	// count of opened dialogs
	private static int m_dialogCount;
	private static final Object m_dialogCountLCK = new Object();
	
	// return value for a non-existent instruction ID
	protected static final String NOINSTR =	"000000000000000000000000000000000000";

	public OvEmbPropDialog(String bundleName) {
		super(OvEmbMainWindow.getInstance());
		m_bundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles." + bundleName);
			
		// Escape and the window close box both go through closeDialog() so the open-dialog count
		// is decremented.
		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeDialog();
			}
		};
		getRootPane().registerKeyboardAction(al, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		// Without this the window would close without closeDialog() and the count would stay
		// raised.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeDialog();
			}
		});
	}

	/**
	 * Any edit reported by a tab's property manager marks the dialog dirty.
	 */
	public void stateChanged() {
		m_apply.setEnabled(true);
	}

	public void valueChanged(String key, String value) {
	};

	/**
	 * Returns true if some property dialog is open.
	 * @return true if some property dialog is open.
	 */
	public static boolean dialogsShowing() {
		boolean b = false;
		synchronized (m_dialogCountLCK) {
			if (m_dialogCount > 0)
				b = true;
		}
		return b;
	}

	/**
	 * Counted before show() so dialogsShowing() is already true while the dialog is visible.
	 */
	protected void displayDialog() {
		synchronized (m_dialogCountLCK) {
			m_dialogCount++;
		}
		show();
	}

	protected void closeDialog() {
		synchronized (m_dialogCountLCK) {
			m_dialogCount--;
		}
		dispose();
	}
	
	// build a dialog of the specified type with tabs, data items are filled in by calling setData() later
	protected void createDialog(String whichOne, String nodeName, String itemName) {
		
		JPanel subP = new JPanel();
		OvEmbDialogGridBag dgb = new OvEmbDialogGridBag(subP);
		
		m_tabPane = new JTabbedPane();
		
		// The bundle entry for whichOne must be an OvEmbDialogPane[] with at least one element;
		// setSelectedIndex(0) below throws on an empty tab pane.
		m_tabs = (OvEmbDialogPane[])m_bundle.getObject(whichOne);
		for (int n = 0; n < m_tabs.length; n++) {
			m_tabPane.addTab(m_tabs[n].getLabel(), m_tabs[n]);
		}

		dgb.modifyInsets(10, 30, 0, 0);
		dgb.addField(createDialogLabel(whichOne, itemName));
		
		dgb.modifyInsets(0, -20, 0, 0);
		dgb.gbc.fill = GridBagConstraints.BOTH;
		dgb.gbc.weightx = 1.0;
		dgb.gbc.weighty = 1.0;
		dgb.addField(m_tabPane);

		dgb.reset();
		dgb.modifyInsets(10, 0, 0, 10);
		dgb.gbc.anchor = GridBagConstraints.EAST;
		dgb.gbc.gridwidth = GridBagConstraints.REMAINDER;
		dgb.add(createButtons());
		
		// select first tab
		m_tabPane.setSelectedIndex(0);
		
		getContentPane().add(subP);

		setSize(550, 450);

		Object args[] = {nodeName};
		// The TITLE pattern receives nodeName as {0}.
		setTitle(MessageFormat.format(m_bundle.getString("TITLE"), args));
	}
	
	// show data inside the dialog, possibly overwriting the old data
	protected void setData(Properties p) {
		
		// set data to the tabs, register this as a change listener 
		for (int n = 0; n < m_tabs.length; n++) {
			// Besides checking the type, the instanceof test skips null entries. The listener is
			// set again on every call, which is harmless.
			if (m_tabs[n] instanceof OvEmbDialogPane) {
				m_tabs[n].getPropertyManager().changeListener = this;
				m_tabs[n].setProperties(p);
			}
		}
	}
	
	/** validate settings made by the human who's in front of the screen
	 *  (i.e., set focus and display a proper message dialog)
	 *  @param allP all properties from all tabs
	 *  @return false on erroneous settings, otherwise true
	 **/
	protected boolean validateSettings(Properties allP) {
		return true;
	}
	
	/** handle human settings by sending them to the server
	 *  (i.e., some monitor program specific handling)
	 *  @param changedP only the changed properties of the tabs
	 *  @param allP  all properties from all tabs
	 *  @return false on erroneous settings, otherwise true
	 **/
	protected boolean handleSettings(Properties changedP, Properties allP) {
		return true;
	}

	// display human error (i.e., dialog box) and set values in the GUI (i.e., set focus and stuff)
	protected void createErrorDialog(String title, String error, String field) {
		try {
			JOptionPane.showMessageDialog(this, error, title, JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			// the message is just a nice extra, not too dangerous if nothing happens
		}
		
		// focus on erroneous field
		Properties p = new Properties();
		// The pane owning the field receives the value FOCUS through the normal property path.
		p.put(field, "FOCUS");
		setData(p);
	}
	
	// display message and log the auxiliary message
	protected void doError(String mesgType, String auxMesg) {
		String mesg = OvEmbResourceBundles.ms_CommMsgBundle.getString(mesgType);
		OvEmbCommErrorDialog.getInstance().displayMessage(mesg);
		OvEmbLogger.logError(this, auxMesg);
	}
	
	// display message + string and log the auxiliary message
	protected void doErrorString(String mesgType, String auxMesg) {
		String mesg = OvEmbResourceBundles.ms_CommMsgBundle.getString(mesgType);
		// The bundle text and auxMesg are concatenated with no separator.
		OvEmbCommErrorDialog.getInstance().displayMessage(mesg + auxMesg);
		OvEmbLogger.logError(this, auxMesg);
	}

	/**
	 * Ensures that setInstruction or deleteInstructions is called in the right cases.
	 * Uses: instr, instrFlagStr, instrID, subProduct, instrChanged.
	 * @return the instruction ID to keep, or null if there is none.
	 */
	protected String handleInstructions(String instr, String instrFlagStr, String instrID, String subProduct,
	boolean instrChanged, OvEmbCommLink commLink) {

		// Only "true" (any case) switches instructions on; null or any other value counts as off.
		boolean instrFlag = false;

		if ((instrFlagStr != null) && instrFlagStr.equalsIgnoreCase("true"))
			instrFlag = true;

		if (instr == null) instr = "";
		boolean validInstructionID = true;
		if ((instrID == null) || instrID.equals(NOINSTR) || instrID.trim().equals(""))
			validInstructionID = false;

		// An existing instruction is deleted when its text is empty or the flag is off; null is
		// returned even if the deletion fails.
		if (validInstructionID && (instr.equals("") || !instrFlag)) {
			// delete condition instructions at server; failures are only logged
			try {
				commLink.deleteInstructions(instrID, subProduct);
			} catch (OvEmbCommException e) {
				OvEmbLogger.logError(this, "Couldn't delete condition instructions");
			} catch(java.io.IOException e){
				OvEmbLogger.logError(this, "Couldn't delete condition instructions");
			}
			// Changed, non-empty text is stored. Without a valid ID, an empty ID is sent; for
			// example, NOINSTR is sent as "".
			return null;
		} else if (instrChanged && !instr.equals(""))  {
			// set condition instructions; failures are only logged
			if (!validInstructionID) instrID = "";
			
			OvEmbSetInstr reply = null;
			try {
				reply = commLink.setInstruction(instrID, subProduct, instr);
			} catch (OvEmbCommException e) {
				OvEmbLogger.logError(this, "Couldn't set condition instructions");
			} catch (java.io.IOException e) {
				OvEmbLogger.logError(this, "Couldn't set condition instructions");
			}

			// A failed call leaves reply null, so null is returned.
			if (reply != null)
				return reply.getInstrId();
		} else if (!instr.equals("") && validInstructionID)
			// return it unchanged
			return instrID;

		return null;
	}
	
	private JPanel createButtons() {
		JPanel p = new JPanel();
		p.setLayout(new OvEmbButtonRowLayout());

		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel and OK/Apply share this listener; the source decides the action.
				Object o = e.getSource();
				if (o == m_cancel)
					closeDialog();
				if ((o == m_ok) || (o == m_apply)) {
					// gather all changed properties and handle them
					Properties changedP = new Properties();
					Properties allP = new Properties();
					// Every tab contributes both the changed and the full property set before
					// validation sees them.
					for (int n = 0; n < m_tabs.length; n++) {
						if (m_tabs[n] instanceof OvEmbDialogPane) {
							m_tabs[n].getChangedProperties(changedP);
							m_tabs[n].getProperties(allP);
						}
					}

					// Invalid settings leave the dialog open and nothing is sent.
					if (!validateSettings(allP))
						return;

					boolean noErrors = handleSettings(changedP, allP);
					
					if (noErrors)
						if (o == m_ok)
							closeDialog();
						else {
							// After a successful Apply the changed values are written back into
							// the tabs, and Apply is disabled until the next edit.
							setData(changedP);
							m_apply.setEnabled(false);
						}
				}
			}
		};
		m_ok = new JButton(m_bundle.getString("OK"));
		m_ok.addActionListener(al);
		m_cancel = new JButton(m_bundle.getString("CANCEL"));
		m_cancel.addActionListener(al);
		m_apply = new JButton(m_bundle.getString("APPLY"));
		m_apply.addActionListener(al);
		m_apply.setEnabled(false);
		p.add(m_ok);
		// the Apply button is not added to the dialog
		p.add(m_cancel);
		
		return p;
	}

	/**
	 * The four known template types get an icon; any other type gets a plain text label.
	 */
	private JLabel createDialogLabel(String whichOne, String itemName) {
		if (whichOne.equals("LOGFILE"))
			return new JLabel("Logfile "   + itemName, OvEmbApplet.getInstance().loadImageIcon("templog.16.gif"), JLabel.LEFT);
		else if(whichOne.equals("MONITOR"))
			return new JLabel("Monitor "   + itemName, OvEmbApplet.getInstance().loadImageIcon("tempmon.16.gif"), JLabel.LEFT);
		else if(whichOne.equals("EVENTLOG"))
			return new JLabel("Eventlog "  + itemName, OvEmbApplet.getInstance().loadImageIcon("tempnt.16.gif"),  JLabel.LEFT);
		else if(whichOne.equals("MESSAGE"))
			return new JLabel("Message "   + itemName, OvEmbApplet.getInstance().loadImageIcon("tempmsg.16.gif"), JLabel.LEFT);
		else
			return new JLabel(whichOne + " " + itemName);
	}
}
