/*
 * Fetches a message template's header, and its instructions if it has any, from a node over a comm
 * link. It flattens them into a Properties map keyed by dialog field names, shows them in a
 * property dialog, and on apply writes the changed fields back onto the same header object and
 * sends the whole header to the node. The constructor needs its call order: fillInfo loads the
 * data, then the dialog is built, filled, and has its field access set. m_instrState tracks the
 * instruction-text switch and decides whether the instructions field is enabled. The header's
 * subclass, logfile or monitor, decides which source-option keys are filled and saved.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbInstructions;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;
import com.hp.ov.it.comm.OvEmbTmplHeaderMonitor;

import java.io.IOException;
import java.util.Properties;

/**
 * This class displays a dialog for message template's properties.
 */

public class OvEmbMesgTemplPropDialog extends OvEmbPropDialog
    implements OvEmbCommConst {

    // OBJECTS
    private OvEmbTmplHeader m_templHeader;
    /**
     * Set by fillInfo and reused by handleSettings to open a fresh link and address the same
     * template file, name and type when saving.
     */
    private OvEmbNode       m_node;
    private OvEmbTemplate   m_templ;
    /**
     * Stays null when the header has no instruction id, when the id equals NOINSTR, or when
     * fetching the instructions failed; the instruction switch then starts as "false".
     */
    private OvEmbInstructions   m_instr;
    /**
     * Mirrors the INSTRUCT_INSTRUCTION_TEXT switch: fillInfo sets it true when instructions were
     * loaded, valueChanged updates it, and setFieldAccess reads it.
     */
    private boolean m_instrState;

    // CONSTRUCTORS

    /** Create and display dialogs with the following parameters:
     *@param n OvEmbNode selected
     *@param t OvEmbTemplate selected
     */
    public OvEmbMesgTemplPropDialog(OvEmbNode n,OvEmbTemplate t) {

        super("OvEmbMesgTemplPropBundle"); //initializing the resource bundle
        Properties p = new Properties();
	// Reset before fillInfo, which sets it to true only when instructions were found.
	m_instrState = false;
        String whichOne = fillInfo(n,t,p);
        // A null type string means fillInfo has already shown an error, so the dialog is neither
        // built nor displayed.
        if (whichOne == null) {
            return;
        }
        createDialog(whichOne,n.getLabel(),t.getName());
        setData(p); //set new property data into fields
	// Runs after setData(p) so that its own META property is applied on top of the loaded values
	// and the instructions field matches m_instrState.
	setFieldAccess();
        // Apply starts disabled because the fields have just been loaded.
        m_apply.setEnabled(false);
        displayDialog();
    }

    // PUBLIC METHODS

    /** Create and display dialogs with the following parameters:
     *@param n OvEmbNode selected
     *@param t OvEmbTemplate selected
     */
    public static void createPropDialog(OvEmbNode n,OvEmbTemplate t) {
        // The constructor builds and displays the dialog itself, so the new instance is not kept.
        new OvEmbMesgTemplPropDialog(n,t);
    }

    // update the instruction field access when the
    // instruction text switch changes
    public void valueChanged(String key,String value) {
	// The base class handles the change first; only the instruction switch changes field access.
	// Both "true" and "TRUE" enable the field, and any other value disables it.
	super.valueChanged(key,value);
	if (key.equals("INSTRUCT_INSTRUCTION_TEXT")) {
	    m_instrState = value.equalsIgnoreCase("true");
	    setFieldAccess();
	}
    }

    // PRIVATE METHODS

    /**
     *  Return string associated to the type of template to display.
     *  @param n Node selected
     *  @param t Template selected
     *  @param p Properties in which the data will be put
     *  @return The corresponding string in ms_GeneralBundle
     */
    private String fillInfo(OvEmbNode n,OvEmbTemplate t,Properties p) {

        m_node = n;
        m_templ = t;
        try {
            // retrieve template header
            OvEmbCommLink cl = m_node.createCommLink();
            // The inner try/finally closes the link after the header and instruction requests,
            // whether they succeed or throw.
            try {
                m_templHeader = cl.getTmplHeader(
                    m_templ.getFileName(),
                    m_templ.getName(),
                    m_templ.getType());

                 // retrieve instructions, if exists
                String instID = m_templHeader.getInstruction();
                if (instID != null && !instID.equals(NOINSTR)) {
                    try {
                        // The instruction type and id come from the header, and the subproduct
                        // comes from the template.
                        m_instr = cl.getInstructions(m_templHeader.getInstrType(),
                                                     instID,
                                                     m_templ.getSubproduct());
                    } catch (OvEmbCommException e) {
                        // A failure here is only logged; the dialog still opens, with the switch
                        // off because m_instr stays null.
                        OvEmbLogger.logError(this,"Couldn't retrieve " +
                                             "template instructions");
                    }
                }

            } finally {
                cl.close();
            }
        } catch (OvEmbCommException e) {
            // When OvEmbParams.SERVER is set, each error uses the _OBELIX variant of its message
            // key; here the server's reply error text is appended.
            doErrorString(
                (OvEmbParams.SERVER ? "TMPL_COND_ERR_OBELIX" : "TMPL_COND_ERR"),
                ": " + e.getReply().getErrString());
            // Returning null makes the constructor stop before building the dialog.
            return null;
        } catch (OvEmbNode.CommLinkCreationException e) {
            doError(
                (OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK"),
                "Couldn't create link");
            return null;
        } catch (IOException e) {
            doError(
                (OvEmbParams.SERVER ? "TMPL_COND_ERR_OBELIX" : "TMPL_COND_ERR"),
                "IOException");
            return null;
        }

        // get the values and put them in p

        // template name and description
        p.put("GENERAL_NAME", m_templHeader.getTmplName());
        p.put("GENERAL_DESCRIPTION", m_templHeader.getTmplDescr());

        // logging
        p.put("GENERAL_LOG_MATCH_MESSAGE_COND", String.valueOf(m_templHeader.getLogMatch()));
        // Boolean flags are stored as "true" or "false" strings, the form handleSettings parses
        // back with Boolean.valueOf.
        p.put("GENERAL_LOG_MATCH_SUPPRESS_COND", String.valueOf(m_templHeader.getLogSupp()));
        p.put("GENERAL_LOG_UNMATCH", String.valueOf(m_templHeader.getLogUnmatch()));
        p.put("GENERAL_FORWARD_GUI", String.valueOf(m_templHeader.getForwUnmatch()));

        // default node information
        p.put("COND_SEVERITY", m_conv.toSevStr(m_templHeader.getDefaultMsgSeverity()));
        p.put("COND_INFO_NODE", m_templHeader.getDefaultMsgNode());
        p.put("COND_INFO_MESSAGE_GROUP", m_templHeader.getDefaultMsgGrp());
        p.put("COND_INFO_APP", m_templHeader.getDefaultMsgAppl());
        p.put("COND_INFO_OBJECT", m_templHeader.getDefaultMsgObj());

        // template source information
        if (m_templHeader instanceof OvEmbTmplHeaderLogfile) {

            // For NT event logs the stored path must be one of three placeholders, each mapped to
            // a radio choice key; a null path or any other value aborts with an error and no
            // dialog.
            OvEmbTmplHeaderLogfile tlf = (OvEmbTmplHeaderLogfile)m_templHeader;
            if (tlf.getNTLogfile()) { // NT eventlogger
                String logfile;
                if ((logfile = tlf.getLogfilePath()) == null) {
                    doErrorString((OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR"), ": no event log");
                    return null;
                }
                if (logfile.equals("%SECURITY_LOG%"))
                    p.put("SRCOPTION_EVENTLOG",
                          "SRCOPTION_EVENTLOG_SECURITY");
                else if (logfile.equals("%SYSTEM_LOG%"))
                    p.put("SRCOPTION_EVENTLOG",
                          "SRCOPTION_EVENTLOG_SYSTEM");
                else if (logfile.equals("%APPLICATION_LOG%"))
                    p.put("SRCOPTION_EVENTLOG",
                          "SRCOPTION_EVENTLOG_APPLICATION");
                else {
                    doErrorString((OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR"), ": unknown event log " + logfile);
                    return null;
                }
                p.put("SRCOPTION_MESSAGE_ON_NO_LOG",
                      String.valueOf(tlf.getMsgOnNoLogfile()));
            }
            else { // UNIX logfile
                // For UNIX logfiles the header's string values are copied as they are, and the
                // read mode is converted to its display string.
                p.put("SRCOPTION_LOGFILE", tlf.getLogfilePath());
                p.put("SRCOPTION_FILE_EXECUTE", tlf.getExecFile());
                p.put("SRCOPTION_FILE_READ", tlf.getReadFile());
                p.put("SRCOPTION_POLL_INTERVAL", tlf.getInterval());
                p.put("SRCOPTION_MESSAGE_ON_NO_LOG",
                      String.valueOf(tlf.getMsgOnNoLogfile()));
                p.put("SRCOPTION_CLOSE_AFTER_READ",
                      String.valueOf(tlf.getCloseAfterRead()));
                p.put("SRCOPTION_CHARSET", tlf.getChSet());
                p.put("SRCOPTION_READ_FROM", m_conv.toReadStr(tlf.getReadMode()));
            }
        }
        else if (m_templHeader instanceof OvEmbTmplHeaderMonitor) {

            // For a program monitor the MIB interval field is disabled, and for a MIB monitor the
            // program interval field is disabled; any other monitor type disables both.
            OvEmbTmplHeaderMonitor tm = (OvEmbTmplHeaderMonitor)m_templHeader;
            p.put("SRCOPTION_MONITOR_SOURCE", m_conv.toMonSrcStr(tm.getMonType()));
            if (tm.getMonType() == MON_PROG) { // program
                p.put("SRCOPTION_MONITOR_PROGRAM_PROGRAM_NAME",
                          tm.getMonObject());
                p.put("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL",
                          tm.getInterval());
                // disable mib fields
                p.put("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL_META",
                          "DISABLE");
            }
            else if (tm.getMonType() == MON_MIB) { // MIB
                p.put("SRCOPTION_MONITOR_MIB_OBJECT_ID",
                          tm.getMonObject());
                p.put("SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE",
                      tm.getRemoteNode());
                p.put("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL",
                          tm.getInterval());
                //disable program fields
                p.put("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL_META",
                          "DISABLE");
            } else  {
                //disable program fields
                p.put("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL_META",
                          "DISABLE");
                // disable mib fields
                p.put("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL_META",
                          "DISABLE");
            }
            // The remote node is put for every monitor type, which repeats the value already set
            // in the MIB branch.
            p.put("SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE",
                      tm.getRemoteNode());
            p.put("SRCOPTION_THRESHOLD", m_conv.toMonThreshStr(tm.getMonThrsCheck()));
            p.put("SRCOPTION_MESSAGE_GEN", m_conv.toMsgGenStr(tm.getMonMsgGen()));
        }

	// instructions
	if (m_instr != null) {
	    // Loaded instructions turn the switch on and set m_instrState, so setFieldAccess enables
	    // the field when the constructor calls it.
	    p.put("INSTRUCT_INSTRUCTIONS",
		  m_instr.getInstruction());
	    p.put("INSTRUCT_INSTRUCTION_TEXT","true");
	    m_instrState = true;
	} else
	    p.put("INSTRUCT_INSTRUCTION_TEXT","false");

        // return type
        return m_conv.toTemplTypeStr(m_templ,m_templHeader);
    }

    /** Validate data fields for consistency.
    */
    protected boolean validateSettings(Properties allP) {

        // verify the poll intervals
        String title = "Message Template Error";
        // The three intervals are checked in order; the first invalid one selects tab index 1,
        // shows an error tied to that field's META key, and returns false, so later checks are
        // skipped.
        String v = allP.getProperty("SRCOPTION_POLL_INTERVAL");

        if (!m_val.interval(v)) {
            m_tabPane.setSelectedIndex(1); //go to failing tab
            createErrorDialog(title,"Invalid poll interval",
                          "SRCOPTION_POLL_INTERVAL_META");
            return false;
        }

	// Same check for the program monitor's polling interval.
	v = allP.getProperty("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL");
        if (!m_val.interval(v)) {
            m_tabPane.setSelectedIndex(1);
            createErrorDialog(title,"Invalid poll interval",
                          "SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL_META");
            return false;
        }

	// Same check for the MIB monitor's polling interval.
	v = allP.getProperty("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL");
        if (!m_val.interval(v)) {
            m_tabPane.setSelectedIndex(1);
            createErrorDialog(title,"Invalid poll interval",
                          "SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL_META");
            return false;
        }
        // Every interval passed, so the caller may go on to handleSettings.
        return true;
    }

    /** Handle modifications by the user (data fields changed) */
    protected boolean handleSettings(Properties changedP,Properties allP) {

	// no settings have changed
	if (changedP.size() == 0)
	    return true;

	// v holds each lookup result; null means that property was not changed and the header keeps
	// its value.
	String v;
	//
        // set new values
        //

        // properties common to logfile and mon templates
        if ((v = changedP.getProperty("GENERAL_FORWARD_GUI")) != null)
            m_templHeader.setForwUnmatch((Boolean.valueOf(v)).booleanValue());

	// NODE INFORMATION
        if ((v = changedP.getProperty("COND_SEVERITY")) != null)
            m_templHeader.setDefaultMsgSeverity(m_conv.toSevConst(v));
        if ((v = changedP.getProperty("COND_INFO_NODE")) != null)
            m_templHeader.setDefaultMsgNode(v);
        if ((v = changedP.getProperty("COND_INFO_MESSAGE_GROUP")) != null)
            m_templHeader.setDefaultMsgGrp(v);
        if ((v = changedP.getProperty("COND_INFO_APP")) != null)
            m_templHeader.setDefaultMsgAppl(v);
	if ((v = changedP.getProperty("COND_INFO_OBJECT")) != null)
            m_templHeader.setDefaultMsgObj(v);

	// properties specific to logfile and mon templates
	if (m_templHeader instanceof OvEmbTmplHeaderLogfile) {

            // The chosen event log is mapped back to its placeholder path; an unrecognised choice
            // leaves the path unchanged.
            OvEmbTmplHeaderLogfile tlf = (OvEmbTmplHeaderLogfile)m_templHeader;
            if (tlf.getNTLogfile()) { // NT eventlogger
                if ((v = changedP.getProperty("SRCOPTION_EVENTLOG")) != null) {
                    if (v.equals("SRCOPTION_EVENTLOG_SECURITY"))
                        tlf.setLogfilePath("%SECURITY_LOG%");
                    else if (v.equals("SRCOPTION_EVENTLOG_SYSTEM"))
                        tlf.setLogfilePath("%SYSTEM_LOG%");
                    else if (v.equals("SRCOPTION_EVENTLOG_APPLICATION"))
                        tlf.setLogfilePath("%APPLICATION_LOG%");
                }
                if ((v = changedP.getProperty("SRCOPTION_MESSAGE_ON_NO_LOG")) != null)
                    tlf.setMsgOnNoLogfile((Boolean.valueOf(v)).booleanValue());
            }
            else { // UNIX logfile
                // For UNIX logfiles only the poll interval, the no-log message flag and the
                // charset are written back here.
                if ((v = changedP.getProperty("SRCOPTION_POLL_INTERVAL")) != null)
                    tlf.setInterval(v);
                if ((v = changedP.getProperty("SRCOPTION_MESSAGE_ON_NO_LOG")) != null)
                    tlf.setMsgOnNoLogfile((Boolean.valueOf(v)).booleanValue());
                if ((v = changedP.getProperty("SRCOPTION_CHARSET")) != null)
                    tlf.setChSet(v);
            }
        }

        else if (m_templHeader instanceof OvEmbTmplHeaderMonitor) {
            // Only the interval key that matches the current monitor type is applied. For example,
            // a MIB monitor ignores a changed program interval.
            OvEmbTmplHeaderMonitor tm =(OvEmbTmplHeaderMonitor)m_templHeader;

	    // program (0) or MIB (1) monitor
	    if (tm.getMonType() == MON_PROG &&
		(v = changedP.getProperty("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL")) != null)
		tm.setInterval(v);
	    else if (tm.getMonType() == MON_MIB &&
		     (v = changedP.
		      getProperty("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL")) != null)
		tm.setInterval(v);
            if ((v = changedP.getProperty("SRCOPTION_MESSAGE_GEN")) != null)
                tm.setMonMsgGen(m_conv.toMsgGenConst(v));

        }

        // The link is opened only after the in-memory header has been updated, so the header sent
        // below carries every change.
        try {
            OvEmbCommLink cl = m_node.createCommLink();
            try {
		// instrChanged is true only when the instruction text itself was edited; the full text,
		// the switch state and the current id are passed with it.
		boolean instrChanged =
		    changedP.getProperty("INSTRUCT_INSTRUCTIONS") != null;
		String id = handleInstructions(
				 allP.getProperty("INSTRUCT_INSTRUCTIONS"),
				 allP.getProperty("INSTRUCT_INSTRUCTION_TEXT"),
				 m_templHeader.getInstruction(),
				 m_templ.getSubproduct(),
				 instrChanged,
				 cl);
		// A null id clears the instructions by storing NOINSTR with type 0; otherwise the returned
		// id is stored with type 1.
		if (id == null) {
		    // delete instructions
		    m_templHeader.setInstruction(NOINSTR);
		    m_templHeader.setInstrType((byte)0);
		}
		else {
		    // new or modified instructions
		    m_templHeader.setInstruction(id);
		    m_templHeader.setInstrType((byte)1);
		}
                // The whole header is sent, not only the changed fields.
                cl.setTmplHeader(m_templ.getFileName(),
                                 m_templ.getName(),
                                 m_templ.getType(),
                                 m_templHeader);
            } finally {
                cl.close();
                // The commit flag is set in the finally block, so the main window is marked even
                // when sending the header throws.
                OvEmbMainWindow.setAgentNeedsCommitting();
            }
            // Returning true reports a successful save; each comm failure below shows its error
            // and returns false.
            return true;
        } catch (OvEmbCommException e) {
            doErrorString(
                (OvEmbParams.SERVER ? "TMPL_COND_ERR_OBELIX" : "TMPL_COND_ERR"),
                ": " + e.getReply().getErrString());
            return false;
        } catch (OvEmbNode.CommLinkCreationException e) {
            doError(
                (OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK"),
                "Couldn't create link");
            return false;
        } catch (IOException e) {
            doError(
                (OvEmbParams.SERVER ? "TMPL_COND_ERR_OBELIX" : "TMPL_COND_ERR"),
                "IOException");
            return false;
        }
    }

    /**
     * Builds a one-entry Properties holding only the instructions META key and pushes it through
     * setData, which enables or disables that single field.
     */
    private void setFieldAccess() {
	Properties p = new Properties();
	if (m_instrState) {
	    // Enable instruction field
	    p.put("INSTRUCT_INSTRUCTIONS_META",
		  "ENABLE");
	} else {
	    // disable instruction field
	    p.put("INSTRUCT_INSTRUCTIONS_META",
		  "DISABLE");
	}
	setData(p);
    }
}
