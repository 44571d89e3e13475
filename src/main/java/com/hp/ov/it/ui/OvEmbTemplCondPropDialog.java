package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbCondListElem;
import com.hp.ov.it.comm.OvEmbInstructions;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplCond;
import com.hp.ov.it.comm.OvEmbTmplCondAttr;
import com.hp.ov.it.comm.OvEmbTmplCondAttrGen;
import com.hp.ov.it.comm.OvEmbTmplCondAttrMon;
import com.hp.ov.it.comm.OvEmbTmplCondMatch;
import com.hp.ov.it.comm.OvEmbTmplCondSupp;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import javax.swing.AbstractButton;
import javax.swing.tree.DefaultMutableTreeNode;

import java.io.IOException;
import java.util.Properties;

/**
 * <em>OvEmbTemplCondPropDialog</em> handles the Condition Properties dialog. This
 * dialog controls the setting and changing, by the user, of the template condition
 * elements. The transfers with the agent are completely done with this class.
 *
 * @see OvEmbCommLink
 *
 * @see OvEmbPropDialog
 */
public class OvEmbTemplCondPropDialog
    extends OvEmbPropDialog
	implements OvEmbDialogPropertyManager.ChangeListener {

    private OvEmbNode 			m_node;
    private OvEmbTemplate 		m_templ;
    private String 			m_condName;
    private OvEmbTmplCond 		m_templCond;
    private OvEmbInstructions 		m_instr;
    private int 			m_index;
    private boolean			m_newCondition = false;
    private DefaultMutableTreeNode 	m_treeObject;
    private boolean			m_matchState;
    private boolean			m_instrState;

    /**
     * Convenience constructor without condition position and tree object.
     *
     * @param node the node for the Properties Dialog
     * @param condListElem the template Object for the Properties Dialog
     * @param templ the template property object
     */
    public OvEmbTemplCondPropDialog(OvEmbNode node,
	    OvEmbCondListElem condListElem, OvEmbTemplate templ) {
	// -1 and null stand for no console tree position and no tree node.
	this(node, condListElem, templ, -1, null);
    }

    /**
     * Loads the condition, builds the dialog and displays it.
     *
     * @param node the node for the Properties Dialog
     * @param condListElem the template Object for the Properties Dialog
     * @param templ template property object
     * @param index position of condition in console tree
     * @param treeObject the node in the console tree representing the template condition
     */
    public OvEmbTemplCondPropDialog(OvEmbNode node,
	    OvEmbCondListElem condListElem, OvEmbTemplate templ,
	    int index, DefaultMutableTreeNode treeObject) {

	super("OvEmbTemplCondPropBundle");

	Properties 		p;
	String 			templType;

	m_treeObject = treeObject;
	m_index = index;
	p = new Properties();
	m_matchState = false;
	m_instrState = false;

	templType = this.getNodeInfo(node, condListElem, templ, p);
	// null means the link failed, the agent rejected the read, or the template type is not handled
	// (including SNMPSRC), so no dialog is built.
	if (templType == null) {
    	    return;
	}
	this.createDialog(templType, node.getLabel(), templ.getName());
	this.setData(p);
	this.setFieldAccess();

	// Existing conditions start with Apply disabled until a field changes. A new condition keeps
	// it enabled so it can be stored unedited.
	if (!m_newCondition)
    	    super.m_apply.setEnabled(false);
	this.displayDialog();
    }

    /**
     * Creates and pops up a Properties Dialog for a template condition.
     *
     * @param node node for the Properties Dialog
     * @param condListElem template Object for the Properties Dialog
     * @param templ template property object
     * @param index position of condition in console tree
     * @param treeObject the node in the console tree representing the template condition
     */
    public static void createPropDialog(OvEmbNode node, OvEmbCondListElem condListElem,
	    OvEmbTemplate templ, int index, DefaultMutableTreeNode treeObject) {
	new OvEmbTemplCondPropDialog(node, condListElem, templ, index, treeObject);
    }

    /**
     * Creates and pops up a Properties Dialog for a new template condition.
     *
     * @param node node for the Properties Dialog
     * @param templ template property object
     * @param index position of condition in console tree
     * @param treeObject the node in the console tree representing the template condition
     */
    public static void createNewCondDialog(OvEmbNode node, OvEmbTemplate templ,
	    int index, DefaultMutableTreeNode treeObject) {
	new OvEmbTemplCondPropDialog(node, null, templ, index, treeObject);
    }

    /**
     * Gets invoked when the values of a GUI component are
     * changed.
     *
     * @param szMetaId field string ID
     * @param szValue new value of field
     */
    public void valueChanged(String szMetaId, String szValue)
    {
	super.valueChanged(szMetaId, szValue);

	// Only the type and the instruction checkbox affect which fields are enabled; other fields
	// return before field access is recomputed.
	if (szMetaId.equals("GENERAL_TYPE")) {
	    // Any type other than "MATCHED" is a support type and disables the Match-only fields.
	    m_matchState = (szValue.equals("MATCHED") ? true : false);
	} else if (szMetaId.equals("INSTRUCT_INSTRUCTION_TEXT")) {
	    m_instrState = (szValue.equalsIgnoreCase("true") ? true : false);
	} else {
	    return;
	}
	this.setFieldAccess();
    }

    /**
     * Loads node information.
     * The method retrieve the node information, and
     * creates the information properties for the dialog window.
     *
     * @param node node for the Properties Dialog
     * @param condListElem template Object for the Properties Dialog
     * @param templ template property object
     * @param p Properties of the node which will be retrieved
     * @return template type
     */
    private String getNodeInfo(OvEmbNode node, OvEmbCondListElem condListElem,
	    OvEmbTemplate templ, Properties p) {

	OvEmbCommLink 				commLink;
	OvEmbTmplCondAttr 			templCondAttr = null;
	int 					type;
	OvEmbTmplHeader 			templHeader = null;

	m_node = node;
	m_templ = templ;
	m_instr = null;
	// A null list element means a new condition is being created.
	if (condListElem == null) {
	    m_condName = null;
	    m_newCondition = true;
	} else {
	    m_condName = condListElem.getCondName();
	}
	try {
	    commLink = node.createCommLink();
	    try {
		templHeader = commLink.getTmplHeader(m_templ.getFileName(),
			m_templ.getName(), m_templ.getType());
		if (m_condName == null) {
		    // New conditions always start as blank Match conditions. "Undefined" is the name shown
		    // until the user sets one.
		    m_templCond = new OvEmbTmplCondMatch("", "", "", "",
			    "", (byte)0, false, "", false, false, "", false,
			    false, "", "", (byte)1, "");
		    m_condName = "Undefined";
		    /*
		     * Fill in the template condition attributes.
		     */
		    type = m_templ.getType();
		    // CSMSRC and LOGSRC take general attributes, MONSRC takes monitor attributes. Any
		    // other type returns null, so no dialog opens.
		    switch (type) {
		    case CSMSRC:
		    case LOGSRC:
			templCondAttr = new OvEmbTmplCondAttrGen("", "", "", "",
				(byte)0, "", "", false);
			break;
		    case MONSRC:
			templCondAttr = new OvEmbTmplCondAttrMon(
							"", "", "", "", "", false);
			break;
		    default:
			return null;
		    }
		    m_templCond.setCondAttrs(templCondAttr);
		} else {
		    m_templCond = commLink.getTmplCond(m_templ.getFileName(),
						       m_templ.getName(),
						       m_templ.getType(),
						       m_condName);
		    if (m_templCond instanceof OvEmbTmplCondMatch) {
			OvEmbTmplCondMatch tcm;
			String id;

			tcm = (OvEmbTmplCondMatch)m_templCond;
			id = tcm.getInstruction();
			// NOINSTR marks a condition without instructions. A failed instruction fetch is only
			// traced; the dialog still opens with empty instructions.
			if (id != null && !id.equals(
					NOINSTR)) {
			    try {
				m_instr = commLink.getInstructions(
							       tcm.getInstrType(),
							       id, m_templ.getSubproduct());
			    } catch (OvEmbCommException e) {
				OvEmbLogger.logTrace(this,
						     "Couldn't retrieve condition instructions");
			    }
			}
		    }
		    templCondAttr = m_templCond.getCondAttrs();
		}
	    } catch (OvEmbCommException e) {
		// OvEmbParams.SERVER selects which set of message keys is used for every error here.
		super.doErrorString((OvEmbParams.SERVER?("TMPL_COND_ERR_OBELIX"):
		    ("TMPL_COND_ERR")),
		    new StringBuffer(": ").append(e.getReply().getErrString()).toString());
		return null;
	    }
	} catch (OvEmbNode.CommLinkCreationException e) {
	    super.doError((OvEmbParams.SERVER?("TMPL_NO_LINK_OBELIX"):("TMPL_NO_LINK")),
		"Couldn't create link");
	    return null;
	} catch (IOException e) {
	    super.doError((OvEmbParams.SERVER?("TMPL_COND_ERR_OBELIX"):("TMPL_COND_ERR")),
		"IOException");
	    return null;
	}

	/*
	 * Set up the properties.
	 * 1. Dialog name.
	 */
	p.put("GENERAL_NAME", m_condName);

	/*
	 * 2. Dialog type. There can only be one type of condition, namely
	 *    Support or Match.
	 */
	if (m_templCond instanceof OvEmbTmplCondSupp) {
	    String temp;
	    temp = super.m_conv.toMatchStr(
		    ((OvEmbTmplCondSupp)m_templCond).getSuppType());
	    // A support type with no string form leaves GENERAL_TYPE unset.
	    if (temp != null)
		p.put("GENERAL_TYPE", temp);
	} else if (m_templCond instanceof OvEmbTmplCondMatch) {
	    p.put("GENERAL_TYPE", "MATCHED");
	    // Set here so the constructor's setFieldAccess call enables the Match-only fields.
	    m_matchState = true;
	}

	/*
	 * 3. Condition Match Info.
	 */
	if (templCondAttr instanceof OvEmbTmplCondAttrGen) {
	    OvEmbTmplCondAttrGen tag;

	    tag = (OvEmbTmplCondAttrGen)templCondAttr;

	    // Condition Info.
	    p.put("MESGCOND_INFO_NODE", tag.getCondMsgNodes());
	    p.put("MESGCOND_INFO_APP", tag.getCondMsgAppl());
	    p.put("MESGCOND_INFO_MESSAGE_GROUP", tag.getCondMsgGroup());
	    p.put("MESGCOND_INFO_OBJECT", tag.getCondMsgObj());
	    p.put("MESGCOND_MESSAGE_TEXT", tag.getCondMsgText());
	    p.put("MESGCOND_SEVERITY", super.m_conv.toSevStr(tag.getCondMsgSeverity()));
	    p.put("MESGCOND_CASE_SENSITIVE",
		    String.valueOf(tag.getCondCaseFlag()));

	    // Conditions.
	    p.put("MESGCOND_FIELD_SEP", tag.getCondFieldSeps());
	} else if (templCondAttr instanceof OvEmbTmplCondAttrMon) {
	    OvEmbTmplCondAttrMon tam;

	    tam = (OvEmbTmplCondAttrMon)templCondAttr;
	    p.put("MESGCOND_OBJECT_PATTERN", tam.getCondObjectPat());
	    p.put("MESGCOND_THRESHOLD_THRESHOLD", tam.getCondThreshold());
	    p.put("MESGCOND_THRESHOLD_RESET", tam.getCondReset());
	    p.put("MESGCOND_THRESHOLD_DURATION", tam.getCondDuration());
	    p.put("MESGCOND_CASE_SENSITIVE",
		    String.valueOf(tam.getCondCaseFlag()));

	    // Conditions.
	    p.put("MESGCOND_FIELD_SEP", tam.getCondFieldSeps());
	}

	/*
	 * 4. Condition Attribute Info.
	 */
	if (m_templCond instanceof OvEmbTmplCondMatch) {
	    OvEmbTmplCondMatch tcm;

    	    tcm = (OvEmbTmplCondMatch)m_templCond;

	    // Message Attr. Info.
	    p.put("MESGATTRIB_INFO_NODE", tcm.getSetMsgNode());
	    p.put("MESGATTRIB_INFO_APP", tcm.getSetMsgAppl());
	    p.put("MESGATTRIB_MESSAGE_GROUP", tcm.getSetMsgGroup());
	    p.put("MESGATTRIB_INFO_OBJECT", tcm.getSetMsgObj());
	    p.put("MESGATTRIB_MESSAGE_TEXT", tcm.getSetMsgText());
	    p.put("MESGATTRIB_MESSAGE_TYPE", tcm.getSetMsgType());
	    p.put("MESGATTRIB_SEVERITY", super.m_conv.toSevStr(tcm.getSetMsgSeverity()));

	    // Processing Options
	    p.put("PROC_AUTO_ACTION", tcm.getAutoActCall());
	    p.put("PROC_AUTO_ACTION_ANNOTATION",
				    String.valueOf(tcm.getAutoActAnno()));
	    p.put("PROC_OPR_ACTION", tcm.getOpActCall());
	    p.put("PROC_OPR_ACTION_ANNOTATION",
				    String.valueOf(tcm.getOpActAnno()));
	    p.put("PROC_NOTIFICATION",
				    String.valueOf(tcm.getDoNotification()));
	} else {
	    // Support conditions carry no message attributes, but the severity field still gets a
	    // value.
	    p.put("MESGATTRIB_SEVERITY", "SEV_UNCHANGED");
	}
	// Message Instructions.
	if (m_instr != null) {
	    p.put("INSTRUCT_INSTRUCTIONS", m_instr.getInstruction());
	    p.put("INSTRUCT_INSTRUCTION_TEXT", "true");
	    // Instructions present at load time enable the instruction text field.
	    m_instrState = true;
	} else {
	    p.put("INSTRUCT_INSTRUCTIONS", "");
    	    p.put("INSTRUCT_INSTRUCTION_TEXT", "false");
	}

	// SNMPSRC templates never get a dialog, even though the properties were filled.
	if (m_templ.getType() == SNMPSRC)
	    return null;

	return super.m_conv.toTemplTypeStr(m_templ, templHeader);
    }

    /**
     * Validates interface data fields.
     *
     * @param allP properties of the node
     * @return <code>true</code> if everything is ok
     */
    protected boolean validateSettings(Properties allP) {

	Properties 			p;
	String 				v;
	final String 			title = "Template Condition Error";

	p = allP;

	// 1. Make sure a condition name has been set.
	v = p.getProperty("GENERAL_NAME");
	// Blank or whitespace-only names are rejected. Tab 0 holds the general fields.
	if (v == null || v.trim().length() == 0) {
	    super.m_tabPane.setSelectedIndex(0);
	    super.createErrorDialog(title, "Invalid condition name",
		    "GENERAL_NAME_META");
	    return false;
	}

	// 2. Make sure a field separator is specified.
	v = p.getProperty("MESGCOND_FIELD_SEP");
	// Checks run in order and stop at the first failure. Tab 1 holds the condition fields.
	if (!super.m_val.fieldSep(v)) {
	    super.m_tabPane.setSelectedIndex(1);
	    super.createErrorDialog(title, "Invalid field separator length",
		    "MESGCOND_FIELD_SEP_META");
	    return false;
	}

	// 3. Validate possible threshold settings.
	v = p.getProperty("MESGCOND_THRESHOLD_THRESHOLD");
	if (!super.m_val.threshold(v)) {
	    super.m_tabPane.setSelectedIndex(1);
	    super.createErrorDialog(title, "Invalid threshold",
		    "MESGCOND_THRESHOLD_THRESHOLD_META");
	    return false;
	}
	v = p.getProperty("MESGCOND_THRESHOLD_RESET");
	if (!super.m_val.threshold(v)) {
	    super.m_tabPane.setSelectedIndex(1);
	    super.createErrorDialog(title, "Invalid threshold",
		    "MESGCOND_THRESHOLD_RESET_META");
	    return false;
	}
	v = p.getProperty("MESGCOND_THRESHOLD_DURATION");
	if (!super.m_val.duration(v)) {
	    super.m_tabPane.setSelectedIndex(1);
	    super.createErrorDialog(title, "Invalid duration",
		    "MESGCOND_THRESHOLD_DURATION_META");
	    return false;
	}
	return true;
    }

    /**
     * Applies the dialog settings to the template condition and writes
     * the condition back to the agent.
     *
     * @param changedP currently changed properties
     * @param allP properties of the node
     * @return <code>true</code> if everything is ok
     *
     * @see OvEmbCommLink
     */
    protected boolean handleSettings(Properties changedP, Properties allP) {

	Properties 			p;
	String 				v;
	OvEmbTmplCondAttr 			templCondAttr;
	boolean 			updateTree;

	updateTree = false;

  	// An unchanged existing condition needs no write. A new condition is always written, even with
  	// no edits.
  	if ((changedP.size() == 0) && !m_newCondition) {
	    return true;
   	}

	/*
	 * We only do the necessary changes to the template condition
	 * object and write the record back to the agent.
	 * 1. Update Template Condition Object. There can only be one type
	 *    of condition, namely Support or Match.
	 */
	p = allP;

	// Replace the condition object if the type has been changed.
   	if ((v = changedP.getProperty("GENERAL_TYPE")) != null) {
	    if (v.equals("MATCHED")) {
		OvEmbTmplCondMatch tcm;

		tcm = new OvEmbTmplCondMatch("", "", "", "", "", (byte)0, false,
			     "", false, false, "", false, false, "", "",
			     (byte)1, "");
		tcm.setCondAttrs(m_templCond.getCondAttrs());
		m_templCond = tcm;
	    } else {
		OvEmbTmplCondSupp tcs;

		tcs = new OvEmbTmplCondSupp((byte)0);
		tcs.setSuppType(super.m_conv.toMatchConst(v));
		tcs.setCondAttrs(m_templCond.getCondAttrs());
		m_templCond = tcs;
	    }
   	}

	/*
	 * 2. Update the condition object from the dialog fields.
	 */
	// First we change and take care of the conditions.
	templCondAttr = m_templCond.getCondAttrs();
	if (templCondAttr instanceof OvEmbTmplCondAttrGen) {
	    OvEmbTmplCondAttrGen tag;

	    tag = (OvEmbTmplCondAttrGen)templCondAttr;
	    // Condition Info.
	    if ((v = p.getProperty("MESGCOND_INFO_NODE")) != null)
		tag.setCondMsgNodes(v);
	    if ((v = p.getProperty("MESGCOND_INFO_APP")) != null)
		tag.setCondMsgAppl(v);
	    if ((v = p.getProperty("MESGCOND_INFO_MESSAGE_GROUP")) != null)
		tag.setCondMsgGroup(v);
	    if ((v = p.getProperty("MESGCOND_INFO_OBJECT")) != null)
		tag.setCondMsgObj(v);
	    if ((v = p.getProperty("MESGCOND_MESSAGE_TEXT")) != null)
		tag.setCondMsgText(v);
	    if ((v = p.getProperty("MESGCOND_SEVERITY")) != null)
		tag.setCondMsgSeverity(super.m_conv.toSevConst(v));
	    if ((v = p.getProperty("MESGCOND_CASE_SENSITIVE")) != null)
		tag.setCondCaseFlag(Boolean.valueOf(v).booleanValue());

	    // Conditions.
	    if ((v = p.getProperty("MESGCOND_FIELD_SEP")) != null)
		tag.setCondFieldSeps(v);
	} else if (templCondAttr instanceof OvEmbTmplCondAttrMon) {
	    OvEmbTmplCondAttrMon tam;

	    tam = (OvEmbTmplCondAttrMon)templCondAttr;
	    if ((v = p.getProperty("MESGCOND_OBJECT_PATTERN")) != null)
		tam.setCondObjectPat(v);
	    if ((v = p.getProperty("MESGCOND_THRESHOLD_THRESHOLD")) != null)
		tam.setCondThreshold(v);
	    if ((v = p.getProperty("MESGCOND_THRESHOLD_RESET")) != null)
		tam.setCondReset(v);
	    if ((v = p.getProperty("MESGCOND_THRESHOLD_DURATION")) != null)
		tam.setCondDuration(v);
	    if ((v = p.getProperty("MESGCOND_CASE_SENSITIVE")) != null)
		tam.setCondCaseFlag(Boolean.valueOf(v).booleanValue());

	    // Conditions.
	    if ((v = p.getProperty("MESGCOND_FIELD_SEP")) != null)
		tam.setCondFieldSeps(v);
	}

	// Now we take care of the Condition Attributes.
	if (m_templCond instanceof OvEmbTmplCondMatch) {
	    OvEmbTmplCondMatch tcm;

	    tcm = (OvEmbTmplCondMatch)m_templCond;
	    // Message Attr. Info.
	    if ((v = p.getProperty("MESGATTRIB_INFO_NODE")) != null)
		tcm.setSetMsgNode(v);
	    if ((v = p.getProperty("MESGATTRIB_INFO_APP")) != null)
		tcm.setSetMsgAppl(v);
	    if ((v = p.getProperty("MESGATTRIB_MESSAGE_GROUP")) != null)
		tcm.setSetMsgGroup(v);
	    if ((v = p.getProperty("MESGATTRIB_INFO_OBJECT")) != null)
		tcm.setSetMsgObj(v);
	    if ((v = p.getProperty("MESGATTRIB_MESSAGE_TEXT")) != null)
		tcm.setSetMsgText(v);
	    if ((v = p.getProperty("MESGATTRIB_MESSAGE_TYPE")) != null)
		tcm.setSetMsgType(v);
	    if ((v = p.getProperty("MESGATTRIB_SEVERITY")) != null)
		tcm.setSetMsgSeverity(super.m_conv.toSevConst(v));

	    // Processing Options
	    if ((v = p.getProperty("PROC_AUTO_ACTION")) != null)
		tcm.setAutoActCall(v);
	    if ((v = p.getProperty("PROC_AUTO_ACTION_ANNOTATION")) != null)
		tcm.setAutoActAnno(Boolean.valueOf(v).booleanValue());
	    if ((v = p.getProperty("PROC_OPR_ACTION")) != null)
		tcm.setOpActCall(v);
	    if ((v = p.getProperty("PROC_OPR_ACTION_ANNOTATION")) != null)
		tcm.setOpActAnno(Boolean.valueOf(v).booleanValue());
	    if ((v = p.getProperty("PROC_NOTIFICATION")) != null)
		tcm.setDoNotification((Boolean.valueOf(v)).booleanValue());
	}

	try {
	    OvEmbCommLink commLink;

	    commLink = m_node.createCommLink();
	    try {
		// 3. Handle the instruction objects, update if they change.
		if (m_templCond instanceof OvEmbTmplCondMatch) {
		    OvEmbTmplCondMatch tcm;
		    String id;
		    boolean instrChanged;

		    tcm = (OvEmbTmplCondMatch)m_templCond;
		    // Only the "changed" flag comes from changedP; the instruction text and checkbox state
		    // come from allP.
		    instrChanged = (changedP.getProperty(
						    "INSTRUCT_INSTRUCTIONS") != null);
		    id = super.handleInstructions(
						  allP.getProperty("INSTRUCT_INSTRUCTIONS"),
						  allP.getProperty("INSTRUCT_INSTRUCTION_TEXT"),
						  tcm.getInstruction(),
						  m_templ.getSubproduct(),
						  instrChanged, commLink);
		    // No id means the condition loses its instructions: NOINSTR with type 0. A returned id
		    // is stored with type 1.
		    if (id == null) {
			tcm.setInstruction(NOINSTR);
			tcm.setInstrType((byte)0);
		    } else {
			tcm.setInstruction(id);
			tcm.setInstrType((byte)1);
		    }
		}

		// 4. Perform name change operation.
		if ((v = changedP.getProperty("GENERAL_NAME")) != null) {
		    updateTree = true; 
		    if (!m_newCondition) {
			commLink.deleteTmplCond(
				m_templ.getFileName(), m_templ.getName(),
				m_templ.getType(), m_condName);
			m_newCondition = true; // not stored until the write below succeeds
		    }
		    m_condName = v;
		    commLink.setTmplCond(m_templ.getFileName(),
			m_templ.getName(), m_templ.getType(),
			m_condName, m_templCond, m_index);
		} else {
		    commLink.setTmplCond(m_templ.getFileName(),
			    m_templ.getName(), m_templ.getType(),
			    m_condName, m_templCond, m_index);
		}

	    } finally {
		// This runs even when the write throws, so the agent is flagged for commit and the tree is
		// refreshed after any attempt that got a link.
		boolean refresh = updateTree || m_newCondition;
		OvEmbMainWindow.setAgentNeedsCommitting();
		if (refresh) {
		    OvEmbTemplateHolder.getInstance().
			    refreshConditions(m_treeObject);
		}
	    }
	    // Reached only after setTmplCond returned, so later Apply presses treat the condition as
	    // existing.
	    m_newCondition = false;
	} catch (OvEmbCommException e) {
	    String 			error;
	    String 			tag;
	    String 			field;

	    error = e.getReply().getErrString();
	    tag = e.getReply().getTag();
	    field = "";
	    // A reply without a tag fails the Apply without an error dialog.
	    if (tag == null)
		return false;
	    if (tag.equals("COND_MSG_TXT"))
		field = "MESGCOND_MESSAGE_TEXT_META";
	    else if (tag.equals("COND_OBJ_PAT"))
		field = "MESGCOND_INFO_OBJECT_META";
	    else if (tag.equals("SET_MSG_TXT"))
		field = "MESGATTRIB_MESSAGE_TEXT_META";
	    else if (tag.equals("SET_MSG_OBJ"))
		field = "MESGATTRIB_INFO_OBJECT_META";
	    else if (tag.equals("SET_MSG_APP"))
		field = "MESGATTRIB_INFO_APP_META";
	    else if (tag.equals("SET_MSG_GRP"))
		field = "MESGATTRIB_MESSAGE_GROUP_META";
	    else if (tag.equals("SET_MSG_TYP"))
		field = "MESGATTRIB_MESSAGE_TYPE_META";
	    else if (tag.equals("SET_AA_CALL"))
		field = "PROC_AUTO_ACTION_META";
	    else if (tag.equals("SET_OA_CALL"))
		field = "PROC_OPR_ACTION_META";

	    // Select the tab holding the rejected field.
	    if (tag.startsWith("SET")) {
		if (tag.endsWith("CALL")) {
		    super.m_tabPane.setSelectedIndex(4);
		} else {
		    super.m_tabPane.setSelectedIndex(2);
		}
	    } else {
		super.m_tabPane.setSelectedIndex(1);
	    }
	    super.createErrorDialog("Template Condition Error",
				    error, field);
	    return false;
	} catch (OvEmbNode.CommLinkCreationException e) {
	    super.doError((OvEmbParams.SERVER?("TMPL_NO_LINK_OBELIX"):("TMPL_NO_LINK")),
		"Couldn't create link");
	    return false;
	} catch (IOException e) {
	    super.doError((OvEmbParams.SERVER?("TMPL_NO_LINK_OBELIX"):("TMPL_NO_LINK")),
		"IOException");
	    return false;
	}
	return true;
    }

    /**
     * Enables/disables GUI elements depending on other data
     * set through the dialog.
     */
    private void setFieldAccess() {

	String 				state;
	Properties 			p;

	p = new Properties();
	// Message attributes, processing options and the instruction checkbox apply only to Match
	// conditions.
	if (m_matchState) {
	    state = "ENABLE";
	} else {
	    state = "DISABLE";
	}
	p.put("MESGATTRIB_INFO_NODE_META", state);
	p.put("MESGATTRIB_INFO_APP_META", state);
	p.put("MESGATTRIB_MESSAGE_GROUP_META", state);
	p.put("MESGATTRIB_INFO_OBJECT_META", state);
	p.put("MESGATTRIB_MESSAGE_TEXT_META", state);
	p.put("MESGATTRIB_MESSAGE_TYPE_META", state);
	p.put("MESGATTRIB_SEVERITY_META", state);
	p.put("PROC_AUTO_ACTION_META", state);
	p.put("PROC_AUTO_ACTION_ANNOTATION_META", state);
	p.put("PROC_OPR_ACTION_META", state);
	p.put("PROC_OPR_ACTION_ANNOTATION_META", state);
	p.put("PROC_NOTIFICATION_META", state);
	p.put("INSTRUCT_INSTRUCTION_TEXT_META", state);
	// The instruction text is editable only for Match conditions with the instruction checkbox
	// set.
	if (m_matchState && m_instrState) {
	    state = "ENABLE";
	} else {
	    state = "DISABLE";
	}
	p.put("INSTRUCT_INSTRUCTIONS_META", state);
	this.setData(p);
    }

} // End class OvEmbTemplCondPropDialog
