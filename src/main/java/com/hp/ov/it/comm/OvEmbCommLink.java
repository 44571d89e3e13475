package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;

import java.io.IOException;
import java.util.Vector;

/**
 * This interface declares methods for communication with the OVEair agent.
 * The messages will be sent and received in the same call.
 */
public interface OvEmbCommLink {
    /**
     * This method must be called before this object is discarded.
     * @throws IOException
     */
    public void close()
        throws IOException;

    /**
     * Send an OvEmbPopupEscalateRqst object to the agent and return the reply immediately.
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbPopupEscalate getPopupEscalate()
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageDetailsRqst object to the agent and return the reply immediately.
     * @param messageId the value to set the attribute m_MessageId
     * @param mode the value to set the attribute m_Mode
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageDetails getMessageDetails(String messageId, int mode)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageDetailsExtRqst object to the agent and return the reply immediately.
     * @param messageId the value to set the attribute m_MessageId
     * @param mode the value to set the attribute m_Mode
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageDetailsExt getMessageDetailsExt(String messageId, int mode)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbBrowserUpdateRqst object to the agent and return the reply immediately.
     * @param refTime the value to set the attribute m_RefTime
     * @param atMost the value to set the attribute m_AtMost
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbBrowserUpdate getBrowserUpdate(int refTime, int atMost)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgPackRqst object to the agent and return the reply immediately.
     * This method is a convenient short form of getMsgPack(int,int,int,int,boolean,OvEmbMsgViewerTableModel)
     * with a null for the model.
     * @param refTime the value to set the attribute m_RefTime
     * @param atMost the value to set the attribute m_AtMost
     * @param mode the value to set the attribute m_Mode
     * @param seqNum the value to set the attribute m_SeqNum
     * @param ack the value to set the attribute m_Ack
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgPack getMsgPack(int refTime, int atMost, int mode, int seqNum, boolean ack)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgPackRqst object to the agent and return the reply immediately.
     * @param refTime the value to set the attribute m_RefTime
     * @param atMost the value to set the attribute m_AtMost
     * @param mode the value to set the attribute m_Mode
     * @param seqNum the value to set the attribute m_SeqNum
     * @param ack the value to set the attribute m_Ack
     * @param model can be null, in this case it will be a stream transmission,
     * otherwise the model will be used to update the data
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgPack getMsgPack(int refTime, int atMost, int mode, int seqNum, boolean ack, OvEmbMsgViewerTableModel model)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbBidRqst object to the agent and return the reply immediately.
     * @param refTime the value to set the attribute m_RefTime
     * @param mode the value to set the attribute m_Mode
     * @param seqNum the value to set the attribute m_SeqNum
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbBid getBid(int refTime, int mode, int seqNum)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbBidRqst object to the agent with mode zero 
     * and ignores the reply. So it is used to delete a bid.
     * @param refTime the value to set the attribute m_RefTime
     * @param mode the value to set the attribute m_Mode
     * @param seqNum the value to set the attribute m_SeqNum
     * @exception IOException
     * @exception OvEmbCommException
     */
    public void deleteBid(int refTime, int mode, int seqNum)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbFilterRqst object to the agent.
     * This method is responsible for setting the reference time, 
     * which is set to the current time, unless it is set to 
     * a reference time retrieved from an OvEmbBid. 
     * Do not use the OvEmbBid object for anything else if this
     * method is going to be used.
     * @param filterRqst
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbBid sendFilterRqst(OvEmbFilterRqst filterRqst)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplListRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_subproduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplListReply getTmplList(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplGroupListRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_Subproduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplGroupList getTmplGroupList(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbAnnotationListRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_subproduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbAnnotationList getAnnotationList(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbInstructionsRqst object to the agent and return the reply immediately.
     * @param mode the value to set the attribute m_Mode
     * @param subproduct the value to set the attribute m_subproduct
     * @param instrId the value to set the attribute m_InstrId
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbInstructions getInstructions(byte mode, String subproduct, String instrId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbDeleteInstrRqst object to the agent without receiving a reply.
     * @param instrId the value to set the attribute m_InstrId
     * @param subproduct the value to set the attribute m_subproduct
     */
    public void deleteInstructions(String instrId, String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageSummaryRqst object to the agent and return the reply immediately.
     * @param messageId the value to set the attribute m_MessageId
     * @param mode the value to set the attribute m_Mode
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageSummary getMessageSummary(String messageId, int mode)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageSummaryExtRqst object to the agent and return the reply immediately.
     * @param messageId the value to set the attribute m_MessageId
     * @param mode the value to set the attribute m_Mode
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageSummaryExt getMessageSummaryExt(int messageId, int mode)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageActionRqst object to the agent with m_Action 
     * set to delete and without expecting a reply.
     * @param messageId the value to set the attribute m_MessageId
     */
    public void deleteMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageActionRqst object to the agent with 
     * m_Action set to unacknowledge and without expecting a reply.
     * @param messageId the value to set the attribute m_MessageId
     */
    public void unackMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageActionRqst object to the agent with 
     * m_Action set to escalate and without expecting a reply.
     * @param messageId the value to set the attribute m_MessageId
     */
    public void escalateMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbDeleteAllMsgsRqst object to the agent without receiving a reply.
     * @param mode the value to set the attribute m_Mode
     * @param subproduct the value to set the attribute m_Subproduct
     */
    public void deleteAllMessages(int mode, String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageActionRqst object to the agent with 
     * m_Action set to own and without expecting a reply.
     * @param messageId the value to set the attribute m_MessageId
     */
    public void ownMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageActionRqst object to the agent with 
     * m_Action set to disown and without expecting a reply.
     * @param messageId the value to set the attribute m_MessageId
     */
    public void disownMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbPerformOpActionRqst object to the agent and wait for a reply.
     * @param messageId the value to set the attribute m_MessageId
     * @param subproduct the value to set the attribute m_Subproduct
     * @param action the value to set the attribute m_Action
     */
    public void performOpAction(String messageId, String subproduct, int action)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbSessionRqst object to the agent and return the reply immediately.
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbSession getSession()
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbApplGrpsRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_subproduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbApplGrps getApplGroups(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgGrpRqst object to the agent and return the reply immediately.
     * @param name the value to set the attribute m_MsgGrpName
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgGrp getMsgGrp(String name)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgGrpSummaryRqst object to the agent and return the reply immediately.
     * @param name the value to set the attribute m_MsgGrpName
     * @param subproduct the value to set the attribute m_Subproduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgGrpSummary getMsgGrpSummary(String name, String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbNodeGrpRqst object to the agent and return the reply immediately.
     * @param name the value to set the attribute m_NodeGrpName
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbNodeGrp getNodeGrp(String name)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbNodeGrpSummaryRqst object to the agent and return the reply immediately.
     * @param name the value to set the attribute m_NodeGrpName
     * @param subproduct the value to set the attribute m_Subproduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbNodeGrpSummary getNodeGrpSummary(String name, String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCondListRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_subproduct
     * @param templateName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplCondList getTmplCondList(String subproduct, String templateName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbExecActionRqst object to the agent and return the reply immediately.
     * @param username the value to set the attribute m_Username
     * @param password the value to set the attribute m_Password
     * @param subproduct the value to set the attribute m_Subproduct
     * @param commandLine the value to set the attribute m_CommandLine
     * @param altNodeName the value to set the attribute m_AltNodeName
     * @param user the value to set the attribute m_User
     * @param messageId the value to set the attribute m_MessageId
     * @param vars the value to set the attribute m_Vars
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbExecAction execAction(String username, String password, String subproduct, String commandLine, String altNodeName, String user,
            String messageId, Vector vars)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplHeaderGet object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_subproduct
     * @param templateName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplHeader getTmplHeader(String subproduct, String templateName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplHeader object to the agent and do not wait for a reply.
     * @param subproduct the value to set the attribute m_subproduct
     * @param templateName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     * @param tmplHeader the data to set
     */
    public void setTmplHeader(String subproduct, String templateName, int type, OvEmbTmplHeader tmplHeader)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplHeaderGet object to the agent with modify flag set to zero.
     * @param subproduct the value to set the attribute m_subproduct
     * @param templateName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     */
    public void deleteTmplHeader(String subproduct, String templateName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCondGet object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param condName the value to set the attribute m_CondName
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplCond getTmplCond(String subproduct, String tmplName, int type, String condName)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCond object to the agent without receiving a reply.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param condName the value to set the attribute m_CondName
     * @param tmplCond the data to set
     * @param flags flags for insert/replace operation
     */
    public void setTmplCond(String subproduct, String tmplName, int type, String condName, OvEmbTmplCond tmplCond, int flags)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCondGet object to the agent with m_Modify set to zero
     * so that the condition will be deleted on the agent side.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param condName the value to set the attribute m_CondName
     */
    public void deleteTmplCond(String subproduct, String tmplName, int type, String condName)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbEnableTmplRqst object to the agent and don't wait for a reply.
     * For AutoStart templates a complete OvEmbTemplate message will be sent.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param tmplName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     */
    public void enableTemplate(String subproduct, String tmplName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbEnableTmplRqst object to the agent and don't wait for a reply.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param tmplName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     */
    public void disableTemplate(String subproduct, String tmplName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbCommitTmplChgsRqst object to the agent and don't wait for a reply.
     * @param subproduct the value to set the attribute m_Subproduct
     */
    public void commitTmplChanges(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbUndoTmplChgsRqst object to the agent and don't wait for a reply.
     * @param subproduct the value to set the attribute m_Subproduct
     */
    public void undoTmplChanges(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbSetInstr object to the agent and wait for the reply.
     * @param subproduct the value to set the attribute m_subproduct
     * @param instrId the value to set the attribute m_InstrId
     * @param instrText the value to set the attribute m_InstrText
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbSetInstr setInstruction(String subproduct, String instrId, String instrText)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbAnnotationActRqst object to the agent and don't wait for a reply.
     * @param subproduct the value to set the attribute m_subproduct
     * @param instrId the value to set the attribute m_InstrId
     * @param flag the value to set the attribute m_Flag
     * @param instrText the value to set the attribute m_InstrText
     * @param modify modify flag, either zero or one
     */
    public void setAnno(String subproduct, String instrId, int flag, String instrText, int modify)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbAuthenticationRqst object to the agent and wait for a reply.
     * @param username the value to set the attribute m_Username
     * @param password the value to set the attribute m_Password
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbAuthentication getAuthentication(String username, String password)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbExitRqst object to the agent.
     * @param mode the value to set the attribute m_Mode
     */
    public void sendExitRequest(int mode)
        throws IOException, OvEmbCommException;

}
