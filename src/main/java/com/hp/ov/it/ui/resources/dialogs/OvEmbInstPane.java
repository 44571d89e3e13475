/*
 * Builds the instructions tab: a check box above a 12 by 30 text area.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbResourceBundles;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Instructions of a template or condition. */
public class OvEmbInstPane extends OvEmbDialogPane {

	public OvEmbInstPane() {
		super("OvEmbInstBundle");
		addCheck("INSTRUCT_QUERY", "INSTRUCT_INSTRUCTION_TEXT", true);
		JTextArea text = new JTextArea(12, 30);
		addRow(null, new JScrollPane(text));
		// The text area itself, not its scroll pane, is registered under INSTRUCT_INSTRUCTIONS.
		m_dpm.add("INSTRUCT_INSTRUCTIONS", text);
	}

	public String getLabel() {
		return OvEmbResourceBundles.ms_MsgPropBundle.getString("INS_TAB");
	}
}
