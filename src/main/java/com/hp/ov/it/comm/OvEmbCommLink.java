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
     * @param messageId the value to set the attribute m_MsgId
     * @param browType the value to set the attribute m_BrowType
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageDetails getMessageDetails(String messageId, int browType)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageDetailsExtRqst object to the agent and return the reply immediately.
     * @param messageId the value to set the attribute m_MsgId
     * @param browType the value to set the attribute m_BrowType
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageDetailsExt getMessageDetailsExt(String messageId, int browType)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbBrowserUpdateRqst object to the agent and return the reply immediately.
     * @param seqNum the value to set the attribute m_SeqNum
     * @param atMost the value to set the attribute m_AtMost
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbBrowserUpdate getBrowserUpdate(int seqNum, int atMost)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgPackRqst object to the agent and return the reply immediately.
     * This method is a convenient short form of getMsgPack(int,int,int,int,boolean,OvEmbMsgViewerTableModel)
     * with a null for the model.
     * @param seqNum the value to set the attribute m_SeqNum
     * @param atMost the value to set the attribute m_AtMost
     * @param browType the value to set the attribute m_BrowType
     * @param bid the value to set the attribute m_BID
     * @param updateAllMode true sets the attribute m_Mode to one, false to zero
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgPack getMsgPack(int seqNum, int atMost, int browType, int bid, boolean updateAllMode)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgPackRqst object to the agent and return the reply immediately.
     * @param seqNum the value to set the attribute m_SeqNum
     * @param atMost the value to set the attribute m_AtMost
     * @param browType the value to set the attribute m_BrowType
     * @param bid the value to set the attribute m_BID
     * @param updateAllMode true sets the attribute m_Mode to one, false to zero
     * @param model can be null, in this case it will be a stream transmission,
     * otherwise the model will be used to update the data
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgPack getMsgPack(int seqNum, int atMost, int browType, int bid, boolean updateAllMode, OvEmbMsgViewerTableModel model)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbBidRqst object to the agent and return the reply immediately.
     * @param type the value to set the attribute m_Type
     * @param browType the value to set the attribute m_BrowType
     * @param bid the value to set the attribute m_BID
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbBid getBid(int type, int browType, int bid)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbBidRqst object to the agent with type one 
     * and ignores the reply. So it is used to delete a bid.
     * @param type the value to set the attribute m_Type
     * @param browType the value to set the attribute m_BrowType
     * @param bid the value to set the attribute m_BID
     * @exception IOException
     * @exception OvEmbCommException
     */
    public void deleteBid(int type, int browType, int bid)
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
     * @param messageId the value to set the attribute m_MsgId
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbAnnotationList getAnnotationList(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbInstructionsRqst object to the agent and return the reply immediately.
     * @param instrType the value to set the attribute m_InstrType
     * @param instrId the value to set the attribute m_InstrId
     * @param subproduct the value to set the attribute m_SubProduct
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbInstructions getInstructions(byte instrType, String instrId, String subproduct)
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
     * @param subproduct the value to set the attribute m_Subproduct
     * @param browType the value to set the attribute m_BrowType
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageSummary getMessageSummary(String subproduct, int browType)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageSummaryExtRqst object to the agent and return the reply immediately.
     * @param browType the value to set the attribute m_BrowType
     * @param bid the value to set the attribute m_BID
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMessageSummaryExt getMessageSummaryExt(int browType, int bid)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageDeleteRqst object to the agent
     * without expecting a reply.
     * @param messageId the value to set the attribute m_MsgId
     */
    public void deleteMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageUnackRqst object to the agent
     * without expecting a reply.
     * @param messageId the value to set the attribute m_MsgId
     */
    public void unackMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbEscalateMsgRqst object to the agent
     * without expecting a reply.
     * @param messageId the value to set the attribute m_MsgId
     */
    public void escalateMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbAckAllRqst object to the agent without receiving a reply.
     * @param browType the value to set the attribute m_brwType
     * @param subproduct the value to set the attribute m_Subproduct
     */
    public void deleteAllMessages(int browType, String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageOwnRqst object to the agent
     * without expecting a reply.
     * @param messageId the value to set the attribute m_MsgId
     */
    public void ownMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMessageDisownRqst object to the agent
     * without expecting a reply.
     * @param messageId the value to set the attribute m_MsgId
     */
    public void disownMessage(String messageId)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbOpActionRqst object to the agent without expecting a reply.
     * @param messageId the value to set the attribute m_MessageId
     * @param display the value to set the attribute m_Display
     * @param browType the value to set the attribute m_BrowType
     */
    public void performOpAction(String messageId, String display, int browType)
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
     * @param subproduct the value to set the attribute m_SubProd
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgGrp getMsgGrp(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbMsgGrpSummaryRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param groupName the value to set the attribute m_GroupName
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbMsgGrpSummary getMsgGrpSummary(String subproduct, String groupName)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbNodeGrpRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_SubProd
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbNodeGrp getNodeGrp(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbNodeGrpSummaryRqst object to the agent and return the reply immediately.
     * @param subproduct the value to set the attribute m_Subproduct
     * @param hostName the value to set the attribute m_HostName
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbNodeGrpSummary getNodeGrpSummary(String subproduct, String hostName)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCondListRqst object to the agent and return the reply immediately.
     * @param tmplName the value to set the attribute m_TmplName
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param type the value to set the attribute m_Type
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplCondList getTmplCondList(String tmplName, String tmplFileName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbExecActionRqst object to the agent and return the reply immediately.
     * @param applId the value to set the attribute m_ApplId
     * @param subproduct the value to set the attribute m_Subproduct
     * @param display the value to set the attribute m_Display
     * @param cmd the value to set the attribute m_Cmd
     * @param addParms the value to set the attribute m_AddParms
     * @param user the value to set the attribute m_User
     * @param password the value to set the attribute m_Passwd
     * @param nodeList the value to set the attribute m_NodeList
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbExecAction execAction(String applId, String subproduct, String display, String cmd, String addParms, String user,
            String password, Vector nodeList)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplHeaderGet object to the agent and return the reply immediately.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplHeader getTmplHeader(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplHeader object to the agent and do not wait for a reply.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param tmplHeader the data to set
     */
    public void setTmplHeader(String tmplFileName, String tmplName, int type, OvEmbTmplHeader tmplHeader)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplHeaderGet object to the agent with modify flag set to zero.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     */
    public void deleteTmplHeader(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCondGet object to the agent and return the reply immediately.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param condName the value to set the attribute m_CondName
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbTmplCond getTmplCond(String tmplFileName, String tmplName, int type, String condName)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCond object to the agent without receiving a reply.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param condName the value to set the attribute m_CondName
     * @param tmplCond the data to set
     * @param index the value to set the attribute m_Index
     */
    public void setTmplCond(String tmplFileName, String tmplName, int type, String condName, OvEmbTmplCond tmplCond, int index)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCondGet object to the agent with m_Modify set to zero
     * so that the condition will be deleted on the agent side.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_TmplName
     * @param type the value to set the attribute m_Type
     * @param condName the value to set the attribute m_CondName
     */
    public void deleteTmplCond(String tmplFileName, String tmplName, int type, String condName)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplEnableRqst object to the agent and don't wait for a reply.
     * For AutoStart templates a complete OvEmbTemplate message will be sent.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     */
    public void enableTemplate(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplDisableRqst object to the agent and don't wait for a reply.
     * @param tmplFileName the value to set the attribute m_TmplFileName
     * @param tmplName the value to set the attribute m_Name
     * @param type the value to set the attribute m_Type
     */
    public void disableTemplate(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplCommitRqst object to the agent and don't wait for a reply.
     * @param subproduct the value to set the attribute m_Subproduct
     */
    public void commitTmplChanges(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbTmplUndoRqst object to the agent and don't wait for a reply.
     * @param subproduct the value to set the attribute m_Subproduct
     */
    public void undoTmplChanges(String subproduct)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbSetInstr object to the agent and wait for the reply.
     * @param instrId the value to set the attribute m_InstrId
     * @param subproduct the value to set the attribute m_SubProduct
     * @param instrText the value to set the attribute m_Instruction
     * @return the returned reply object
     * @exception IOException
     * @exception OvEmbCommException
     */
    public OvEmbSetInstr setInstruction(String instrId, String subproduct, String instrText)
        throws IOException, OvEmbCommException;

    /**
     * Send an OvEmbAnnotationActRqst object to the agent and don't wait for a reply.
     * @param msgId the value to set the attribute m_MsgId
     * @param anno the value to set the attribute m_Anno
     * @param action the value to set the attribute m_Action
     * @param annoId the value to set the attribute m_AnnoId
     * @param browType the value to set the attribute m_BrowType
     */
    public void setAnno(String msgId, String anno, int action, String annoId, int browType)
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
     * @param authenticationId the value to set the attribute m_AuthId
     */
    public void sendExitRequest(int authenticationId)
        throws IOException, OvEmbCommException;

}
