/*
 * Implements OvEmbCommLink over TCP sockets to an agent. Each public operation builds a request
 * object and hands it to a private call helper. The helper stamps the authentication id, writes
 * the request, skips a leading int and reads one reply through OvEmbCommObjectFactory, turning an
 * OvEmbGenericReply into an OvEmbCommException. Most calls share the socket held in m_socketRef,
 * lock on it, and on SocketException swap in a fresh connection before rethrowing; execAction and
 * the streamed-reply pair use their own connections. Static Reconnect and checkServer log in again
 * with pooled credentials and rebuild viewer BIDs and scoping-area trees, recording the outcome in
 * static flags.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbCommErrorDialog;
import com.hp.ov.it.ui.OvEmbCrypto;
import com.hp.ov.it.ui.OvEmbMain;
import com.hp.ov.it.ui.OvEmbMessageViewer;
import com.hp.ov.it.ui.OvEmbMsgViewLawyer;
import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;
import com.hp.ov.it.ui.OvEmbParams;
import com.hp.ov.it.ui.OvEmbScopingArea;
import com.hp.ov.it.ui.OvEmbUserAndPasswordPool;
import javax.swing.tree.DefaultMutableTreeNode;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Public methods are synchronized on this link, and each shared-socket helper also locks
 * m_socketRef, so links that hold the same ref still send and read one request at a time.
 */
public class OvEmbSocketCommLink implements OvEmbCommLink
{

	/**
	 * Sent with every request except the login request; it starts as the constructor value and is
	 * replaced by checkServer after a successful re-login.
	 */
	private int				m_authenticationId;
        /**
         * Dedicated connection and stream kept open between callAgentNewSocketNoSocketClose and
         * readAgentContinue; they stay null until the first of those calls.
         */
        Socket                          m_socket;
        OvEmbAgentInputStream           m_agentIn;
        
	/**
	 * Shared holder whose socket field is replaced after a SocketException, so any link holding
	 * the same ref picks up the new connection on its next call.
	 */
	private OvEmbSocketNode.SocketRef m_socketRef;
        /**
         * Static status flags: checkServer sets m_ServerDown on an OvEmbCommException and
         * m_ConnectionDown on an IOException, and clears both after a successful login.
         */
        public static boolean m_ServerDown = false;
        public static boolean m_ConnectionDown = false;
        public static boolean m_NoAuth = false;
        public static boolean m_EscalateServer = false;
	
	public OvEmbSocketCommLink(int authenticationId, OvEmbSocketNode.SocketRef socketRef)
	{
		m_authenticationId = authenticationId;
		m_socketRef = socketRef;
	}
	
	public synchronized void close() throws IOException
	{
		return;
	}
	
	public synchronized OvEmbMessageDetails getMessageDetails(String messageId, int browType) throws IOException, OvEmbCommException
	{
		return (OvEmbMessageDetails) callAgent(new OvEmbMessageDetailsRqst(messageId, browType));
	}

	public synchronized OvEmbMessageDetailsExt getMessageDetailsExt(String messageId, int browType) throws IOException, OvEmbCommException
	{
		return (OvEmbMessageDetailsExt) callAgent(new OvEmbMessageDetailsExtRqst(messageId, browType));
	}

	/**
	 * Sends the escalate request on the shared socket and returns the cast reply; a generic reply
	 * surfaces as an OvEmbCommException from callAgent.
	 */
	public synchronized OvEmbPopupEscalate getPopupEscalate() throws IOException, OvEmbCommException
	{
                OvEmbPopupEscalateRqst request = new OvEmbPopupEscalateRqst();
		OvEmbPopupEscalate reply = (OvEmbPopupEscalate) callAgent(request);
		reply.getSeqNum();
	return reply;
	}

	/**
	 * Asks for at most atMost updates starting at seqNum for the configured subproduct; the other
	 * two constructor arguments are fixed values.
	 */
	public synchronized OvEmbBrowserUpdate getBrowserUpdate(int seqNum, int atMost) throws IOException, OvEmbCommException
	{
		OvEmbBrowserUpdateRqst request = new OvEmbBrowserUpdateRqst(0,
					(byte) 1,atMost,OvEmbParams.getSubproduct(),seqNum);

		return (OvEmbBrowserUpdate) callAgent(request);
	}

	/**
	 * updateAllMode travels as a byte, 1 for true and 0 for false, before the limit and sequence
	 * number.
	 */
	public synchronized OvEmbMsgPack getMsgPack(int seqNum, int atMost,
									int browType, int BID, boolean updateAllMode) throws IOException,
																						OvEmbCommException
	{
		OvEmbMsgPackRqst request = new OvEmbMsgPackRqst(browType,BID,
													(updateAllMode)?
													(byte) 1:(byte) 0,
													atMost,seqNum);

		return (OvEmbMsgPack) callAgent(request);
	}

	/**
	 * Same exchange as callAgentNoReply but written inline: a generic reply with status 2 counts
	 * as success, any other status throws, and a non-generic reply is ignored.
	 */
	public synchronized void pingServer() throws IOException, OvEmbCommException
	{
              synchronized (m_socketRef)
                {
                try {
		OvEmbPingRqst request = new OvEmbPingRqst(0);

		request.setAuthenticationId(m_authenticationId);
                request.send(m_socketRef.socket.getOutputStream());
		OvEmbAgentInputStream agentIn = new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
		agentIn.readInt();
		OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		if(reply instanceof OvEmbGenericReply)
		{
			OvEmbGenericReply genericReply = (OvEmbGenericReply) reply;
			if(genericReply.getStatus() != 2){
				throw new OvEmbCommException(genericReply);
                        }
		}

                return;
                } catch (SocketException ex) {
                    // reopen the shared socket so later calls can go through
                    Socket new_socket = new Socket(m_socketRef.socket.getInetAddress(),
                        m_socketRef.socket.getPort());
                    // The replacement is connected before the old socket is closed; if that
                    // connect throws, the old socket stays in the ref and the connect error
                    // propagates instead.
                    m_socketRef.socket.close();
                    m_socketRef.socket = new_socket;
                    throw ex;
                }
                }

	}

        /**
         * Fetches a BID on the shared socket; reloadBIDS calls it with Type 0 and BID -1 for
         * viewers without a filter.
         */
        public synchronized OvEmbBid getBid(int Type,int browType,int BID) throws IOException, OvEmbCommException
	{
                OvEmbBidRqst request = new OvEmbBidRqst(OvEmbParams.getSubproduct(),Type,browType,BID);

                return (OvEmbBid)callAgent(request);

	}

        /**
         * Sends the BID request with a fixed type value of 1 and expects only a status reply.
         */
        public synchronized void deleteBid(int Type, int browType,int BID) throws IOException, OvEmbCommException
	{
                OvEmbBidRqst request = new OvEmbBidRqst(OvEmbParams.getSubproduct(),1,browType,BID);

                callAgentNoReply(request);

	}
     public synchronized OvEmbBid sendFilterRqst(OvEmbFilterRqst filter) throws IOException, OvEmbCommException
	{
        return (OvEmbBid)callAgent(filter);

	}


      /**
       * The table model is passed through to the factory read, so the reply can be decoded with
       * access to it.
       */
      public synchronized OvEmbMsgPack getMsgPack(int seqNum, int atMost,
									int browType, int BID, boolean updateAllMode,OvEmbMsgViewerTableModel tableModel) throws IOException,
																						OvEmbCommException
	{
		OvEmbMsgPackRqst request = new OvEmbMsgPackRqst(browType,BID,
													(updateAllMode)?(byte) 1:(byte) 0,
													atMost,seqNum);

		return (OvEmbMsgPack) callAgent(request,tableModel);
	}


	public synchronized OvEmbTmplListReply getTmplList(String subproductPattern) throws IOException, OvEmbCommException
	{
		return (OvEmbTmplListReply) callAgent( new OvEmbTmplListRqst(subproductPattern) );
	}

       public synchronized OvEmbTmplGroupList getTmplGroupList(String subproductPattern) throws IOException, OvEmbCommException
	{
		return (OvEmbTmplGroupList) callAgent( new OvEmbTmplGroupListRqst(subproductPattern) );
	}

       public synchronized OvEmbAnnotationList getAnnotationList(String messageId) throws IOException, OvEmbCommException
	{
		return (OvEmbAnnotationList) callAgent( new OvEmbAnnotationListRqst(messageId) );
	}


       public synchronized OvEmbInstructions getInstructions(byte instructionType, String instructionId, String subproduct) throws IOException, OvEmbCommException
	   {
		return (OvEmbInstructions) callAgent( new OvEmbInstructionsRqst(instructionType, instructionId, subproduct) );
	}



	public synchronized void deleteInstructions(String instructionId, String subproduct) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbDeleteInstrRqst(subproduct, instructionId));
	}

	public synchronized OvEmbMessageSummary getMessageSummary(String subproduct, int browType) throws IOException, OvEmbCommException
	{
		return (OvEmbMessageSummary) callAgent(new OvEmbMessageSummaryRqst(subproduct, browType));
	}

	public synchronized OvEmbMessageSummaryExt getMessageSummaryExt(int browType, int BID) throws IOException, OvEmbCommException
	{
		return (OvEmbMessageSummaryExt) callAgent(new OvEmbMessageSummaryExtRqst(browType, BID));
	}


       public synchronized void deleteMessage(String messageId) throws IOException, OvEmbCommException
	   {
		OvEmbMessageDeleteRqst request = new OvEmbMessageDeleteRqst(messageId);
                callAgentNoReply(request);
	   }


       public synchronized void escalateMessage(String messageId) throws IOException, OvEmbCommException
	   {
		OvEmbEscalateMsgRqst request = new OvEmbEscalateMsgRqst(messageId);
                callAgentNoReply(request);
	   }

     public synchronized void unackMessage(String messageId) throws IOException, OvEmbCommException
	   {
		OvEmbMessageUnackRqst request = new OvEmbMessageUnackRqst(messageId);
                callAgentNoReply(request);
	   }

       public synchronized void deleteAllMessages(int brwType, String subproduct) throws IOException, OvEmbCommException
	   {
		OvEmbAckAllRqst request = new OvEmbAckAllRqst(brwType, subproduct);
                callAgentNoReply(request);
	   }


       public synchronized void ownMessage(String messageId) throws IOException, OvEmbCommException
	   {
                OvEmbMessageOwnRqst request = new OvEmbMessageOwnRqst(messageId);
                callAgentNoReply(request);

	   }
       public synchronized void disownMessage(String messageId) throws IOException, OvEmbCommException
	   {
                OvEmbMessageDisownRqst request = new OvEmbMessageDisownRqst(messageId);
                callAgentNoReply(request);

	   }

           /**
            * Fire-and-acknowledge request: success means a status-2 generic reply or any
            * non-generic reply.
            */
           public synchronized void performOpAction(String messageId, String display,int  browType) throws IOException, OvEmbCommException
	   {

                OvEmbOpActionRqst request = new OvEmbOpActionRqst(messageId,display,browType);
            callAgentNoReply(request);

	   }



	public synchronized OvEmbSession getSession() throws IOException, OvEmbCommException
	{
		return (OvEmbSession) callAgent(new OvEmbSessionRqst());
	}

       public synchronized OvEmbApplGrps getApplGroups(String subproduct) throws IOException, OvEmbCommException
	{

		return (OvEmbApplGrps) callAgent(new OvEmbApplGrpsRqst(subproduct));
	}

	/**
	 * Not synchronized on this link, but still serialized with other shared-socket calls through
	 * the m_socketRef lock inside callAgent.
	 */
	public OvEmbMsgGrp getMsgGrp(String subproduct) throws IOException, OvEmbCommException
	{

		return (OvEmbMsgGrp) callAgent(new OvEmbMsgGrpRqst(subproduct));
	}

	public OvEmbMsgGrpSummary getMsgGrpSummary(String subproduct, String groupName) throws IOException, OvEmbCommException
	{

		return (OvEmbMsgGrpSummary) callAgent(new OvEmbMsgGrpSummaryRqst(subproduct, groupName));
	}

	public OvEmbNodeGrp getNodeGrp(String subproduct) throws IOException, OvEmbCommException
	{

		return (OvEmbNodeGrp) callAgent(new OvEmbNodeGrpRqst(subproduct));
	}

	public OvEmbNodeGrpSummary getNodeGrpSummary(String subproduct, String hostName) throws IOException, OvEmbCommException
	{

		return (OvEmbNodeGrpSummary) callAgent(new OvEmbNodeGrpSummaryRqst(subproduct, hostName));
	}

	public synchronized OvEmbTmplCondList getTmplCondList(String tmplName, String tmplFileName, int type) throws IOException, OvEmbCommException
	{
		return (OvEmbTmplCondList) callAgent( new OvEmbTmplCondListRqst(tmplName, tmplFileName, type) );
	}

	   /**
	    * Runs on a separate one-shot connection rather than the shared socket, so it neither waits
	    * for nor blocks the m_socketRef lock.
	    */
	   public synchronized OvEmbExecAction execAction(String applId, String subproduct, String display, String cmd, String addParms, String user, String password, Vector NodeList) throws IOException, OvEmbCommException
	   {

                OvEmbExecActionRqst request = new OvEmbExecActionRqst(applId,subproduct,display,cmd,addParms,user,password,NodeList);
                return (OvEmbExecAction)callAgentNewSocket(request);

	   }

	/**
	 * The agent wraps the header in an OvEmbTmplHeaderGet reply; only the inner header is
	 * returned.
	 */
	public synchronized OvEmbTmplHeader getTmplHeader(String fileName, String name, int type) throws IOException, OvEmbCommException
	{
		OvEmbTmplHeaderGet reply = (OvEmbTmplHeaderGet) callAgent(new OvEmbTmplHeaderGetRqst(fileName, name, type));
		return reply.getTmplHeader();
	}

	public synchronized void setTmplHeader(String fileName, String name, int type, OvEmbTmplHeader header) throws IOException, OvEmbCommException
	{
		// The set request constructor takes name before fileName, the reverse of this method's
		// parameters.
		callAgentNoReply(new OvEmbTmplHeaderSetRqst(name, fileName, type, header));
	}

	public synchronized void deleteTmplHeader(String fileName, String name, int type) throws IOException, OvEmbCommException
	{
		// The delete request carries an OvEmbCommNullObject in place of a header.
		callAgentNoReply(new OvEmbTmplHeaderDeleteRqst(name, fileName, type, new OvEmbCommNullObject()));
	}

	/**
	 * As with the header, the reply wrapper is unwrapped to return just the condition; the request
	 * takes name before fileName.
	 */
	public synchronized OvEmbTmplCond getTmplCond(String fileName, String name, int type, String condName) throws IOException, OvEmbCommException
	{
		OvEmbTmplCondGet reply = (OvEmbTmplCondGet) callAgent(new OvEmbTmplCondGetRqst(name, fileName, type, condName));
		return reply.getCond();
	}

	public synchronized void setTmplCond(String fileName, String name, int type, String condName, OvEmbTmplCond condition, int index) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbTmplCondSetRqst(name, fileName, type, condName, condition, index));
	}

	public synchronized void deleteTmplCond(String fileName, String name, int type, String condName) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbTmplCondDeleteRqst(name, fileName, type, condName, new OvEmbCommNullObject()));
	}

	public synchronized void enableTemplate(String fileName, String name, int type) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbTmplEnableRqst(fileName, name, type));
	}

	public synchronized void disableTemplate(String fileName, String name, int type) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbTmplDisableRqst(fileName, name, type));
	}


	public synchronized void commitTmplChanges(String subproduct) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbTmplCommitRqst(subproduct));
	}

	public synchronized void undoTmplChanges(String subproduct) throws IOException, OvEmbCommException
	{
		callAgentNoReply(new OvEmbTmplUndoRqst(subproduct));
	}

      public synchronized OvEmbSetInstr setInstruction(String id,String subproduct,String instruction) throws IOException,OvEmbCommException
    {
	  return (OvEmbSetInstr) callAgent( new OvEmbSetInstrRqst(id,subproduct,instruction) );
    }

      public synchronized void setAnno(String msgId,String anno,int Action,String AnnoId,int browType) throws IOException,OvEmbCommException
    {
           callAgentNoReply(new OvEmbAnnotationActRqst(msgId,anno,Action,AnnoId,browType));
    }


	/**
	 * Login request; credentials are passed as given, and checkServer encrypts them before
	 * calling.
	 */
	public synchronized OvEmbAuthentication getAuthentication(String login, String password) throws IOException, OvEmbCommException
	{

		return (OvEmbAuthentication) callAgentAuth(new OvEmbAuthenticationRqst(login, password));
	}

	/**
	 * Same wire exchange as callAgent, except the request goes out with authentication id 0 and
	 * every generic reply, whatever its status, is an error.
	 */
	private OvEmbCommObject callAgentAuth(OvEmbCommObject request) throws IOException, OvEmbCommException
	{

              synchronized (m_socketRef)
                {
                try {
		request.setAuthenticationId(0);
                request.send(m_socketRef.socket.getOutputStream());
		OvEmbAgentInputStream agentIn = new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
		agentIn.readInt();
		OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		if(reply instanceof OvEmbGenericReply)
		{
			// A login answer must be an OvEmbAuthentication, so any generic reply becomes an
			// exception.
			throw new OvEmbCommException((OvEmbGenericReply) reply);
		}

		return reply;
                  } catch (SocketException ex) {
                    // Reconnect-and-rethrow as in callAgent: the login still fails for the caller,
                    // but the ref now holds a new connection.
                    Socket new_socket = new Socket(m_socketRef.socket.getInetAddress(),
                        m_socketRef.socket.getPort());
                    m_socketRef.socket.close();
                    m_socketRef.socket = new_socket;
                    throw ex;
                  }
                }
	}

        // guards against several reconnect loops running at once
        static final AtomicBoolean only_one = new AtomicBoolean(true);
        /**
         * Flag starts true; the first thread to flip it to false runs the attempt, and any thread
         * arriving meanwhile returns at once without doing anything.
         */
        public static void Reconnect() {
        // One attempt: reopen the initial node's socket, build a new link from it and let
        // checkServer log in and reload.
        if (only_one.compareAndSet(true, false)) {
           OvEmbNode node = OvEmbMain.getInitialOvEmbNode();
           // one attempt, no retry: it is called on the event and refresh threads
                try
                  {
			System.out.println("create commLink ....");
                        ((OvEmbSocketNode) node).reopenSocket();
                        ((OvEmbSocketCommLink) node.createCommLink()).checkServer();
		  }
		catch(OvEmbNode.CommLinkCreationException e)
		  {
			System.out.println("got exception ....");
			// Only link creation failures reach this dialog; checkServer handles its own I/O and
			// protocol errors by setting the static flags.
			OvEmbCommErrorDialog.getInstance().displayMessage("Lost ITO server connection\nPlease press [Refresh browser] to reconnect!");
		  }

           // Re-arms the guard so a later call can try again.
           only_one.set(true);
       }
     }





	/**
	 * Re-logs in with the pooled credentials and, if the agent grants a non-zero id, installs it
	 * on this link and the initial node, then reloads browsers and scoping data. A zero id leaves
	 * every flag and id untouched.
	 */
	public synchronized void checkServer() {
		try
		  {
                    // Plain-text values from the pool; both are encrypted with OvEmbCrypto before
                    // they go on the wire.
                    String user =  OvEmbUserAndPasswordPool.obelixUserNameStore;
                    String password = OvEmbUserAndPasswordPool.obelixPasswdStore;

                    OvEmbAuthentication authentication = getAuthentication(OvEmbCrypto.encryptString(user),OvEmbCrypto.encryptString(password));
                    // A returned id of 0 is treated as a failed login, so nothing else in the
                    // block runs.
                    if (authentication.getAuthId() != 0) {
                         m_authenticationId = authentication.getAuthId();
                         OvEmbMain.getInitialOvEmbNode().setAuthenticationId(m_authenticationId);
                         m_ConnectionDown = false;
                         m_ServerDown = false;
                         System.out.println("Logged in! .............................");
                         System.out.println("Trying to reload all browsers ........");
                         // Order matters: viewers get fresh BIDs first, then node and
                         // message-group trees are rebuilt only in server mode, and applications
                         // are reloaded in either mode.
                         reloadBIDS();
                         System.out.println("Trying to reload scoping area ........");
                         if (OvEmbParams.SERVER) {
                           reloadNodes();
                           reloadMsgGrps();
                         }
                         reloadApps();
                         OvEmbCommErrorDialog.getInstance().displayMessage("\nReconnection to ITO server done!!\n");
                       }
                    }
              catch(IOException ex1)
                 {

                    // Any I/O failure during login or reload ends here, including one thrown
                    // partway through reloadBIDS after some viewers were updated.
                    m_ConnectionDown = true;


                 }
              catch(OvEmbCommException ex2)
                 {

                    // Agent-reported failures (generic replies) end here; the success dialog is
                    // then not shown.
                    m_ServerDown = true;


                 }
     }

     /**
      * For every registered viewer, clears its BID to -1, asks the agent for a new one and
      * switches the viewer to update-all mode. With two viewers where only the second has a
      * filter, viewer 0 gets getBid(0, browType, -1) and viewer 1 gets sendFilterRqst(filter).
      */
     private void reloadBIDS() throws OvEmbCommException, IOException {
     OvEmbMsgViewLawyer view_lawyer =( OvEmbMsgViewLawyer)OvEmbMsgViewLawyer.getInstance();
     // The viewer list is read again on each pass, so the bound and element follow the live
     // vector.
     for (int i=0;i<view_lawyer.getViewers().size(); i++) {
        System.out.println("Load view "+i+" .............................");
        Vector viewers = view_lawyer.getViewers();
        System.out.println(" 1.............................");
        OvEmbMsgViewLawyer.OvEmbMsgViewerEntry entry = (OvEmbMsgViewLawyer.OvEmbMsgViewerEntry) viewers.elementAt(i);
        System.out.println(" 2.............................");
        OvEmbMessageViewer currentViewer = entry.getViewer();
        System.out.println(" 3.............................");
        // Reset before the request, so if the request throws, this viewer and all later ones are
        // left at -1.
        currentViewer.setBID(-1);
        System.out.println(" 4.............................");
        OvEmbFilterRqst filter = currentViewer.getFilter();
        System.out.println(" 5.............................");
        OvEmbBid bid = null;
        System.out.println(" 6.............................");
        // A viewer with no filter gets a default BID for its browser type; otherwise its filter
        // request yields the BID.
        if (filter == null) {
                bid=getBid(0,currentViewer.getBrowType(),-1);
        } else { bid=sendFilterRqst(filter); }
        System.out.println(" 7.............................");
        // The loop assumes a non-null OvEmbBid, since both request paths return the cast reply or
        // throw.
        currentViewer.setBID(bid.getBID());
        System.out.println(" 8.............................");
        currentViewer.setUpdateAllMode();

     }
   }

  /**
   * Empties the node-group tree, then rebuilds and refreshes it from the initial node when running
   * as server.
   */
  private void reloadNodes() {
    DefaultMutableTreeNode nodes = OvEmbScopingArea.getInstance().getNodeHolder().getNodeGrpTree();
     if( nodes != null )
	 {
	  Enumeration enumeration;
	  Vector v = new Vector();

	  // Nodes are copied into a vector first because detaching them while the breadth-first
	  // enumeration is live would disturb it.
	  for (enumeration = nodes.breadthFirstEnumeration(); enumeration.hasMoreElements();)
	   {
	 	v.addElement(enumeration.nextElement());
	   }

      // Each node is cut from its parent; for the root, which has no parent, removeFromParent does
      // nothing.
      for (int k = 0; k < v.size(); k++)
	   {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) (v.elementAt(k));

		n.removeFromParent();
	   }
      nodes = null;
	}
  // The tree is rebuilt from the agent only in server mode; otherwise it stays emptied.
  if( OvEmbParams.SERVER )
	{
	OvEmbScopingArea.getInstance().getNodeHolder().buildNodeGrpTree(OvEmbMain.getInitialOvEmbNode());
	OvEmbScopingArea.getInstance().getNodeHolder().updateGUI();
	}

}

  /**
   * Same empty-then-rebuild sequence as reloadNodes, applied to the message-group tree.
   */
  private void reloadMsgGrps() {
DefaultMutableTreeNode messages = OvEmbScopingArea.getInstance().getMsgGrpHolder().getMsgGrpTree();
   if( messages != null )
	 {
	  Enumeration enumeration;
	  Vector v = new Vector();

	  for (enumeration = messages.breadthFirstEnumeration(); enumeration.hasMoreElements();)
	   {
	 	v.addElement(enumeration.nextElement());
	   }

      for (int k = 0; k < v.size(); k++)
	   {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) (v.elementAt(k));

		n.removeFromParent();
	   }
      messages = null;
	}
  if( OvEmbParams.SERVER )
	{
	OvEmbScopingArea.getInstance().getMsgGrpHolder().buildMsgGrpTree(OvEmbMain.getInitialOvEmbNode());
	OvEmbScopingArea.getInstance().getMsgGrpHolder().updateGUI();
	}

}

  /**
   * Both holders run step 1 before either runs step 2; the template holder is included only when
   * not in server mode, and only the application holder view is refreshed at the end.
   */
  private void reloadApps() {
OvEmbScopingArea.getInstance().getAppHolder().connectToNodeStep1(OvEmbMain.getInitialOvEmbNode());
	if( !OvEmbParams.SERVER )
		OvEmbScopingArea.getInstance().getTemplateHolder().connectToNodeStep1(OvEmbMain.getInitialOvEmbNode());

OvEmbScopingArea.getInstance().getAppHolder().connectToNodeStep2();
		if( !OvEmbParams.SERVER )
			OvEmbScopingArea.getInstance().getTemplateHolder().connectToNodeStep2();
		OvEmbScopingArea.getInstance().getAppHolder().updateGUI();
}



	/**
	 * Main request/reply path: the lock on m_socketRef keeps one request and its reply together on
	 * the shared stream. The leading int read before the object is discarded.
	 */
	private OvEmbCommObject callAgent(OvEmbCommObject request) throws IOException, OvEmbCommException
	{
          synchronized (m_socketRef)
                {
                try {
		// Stamped at call time, so a request built earlier still goes out with the id current
		// after a re-login.
		request.setAuthenticationId(m_authenticationId);
                request.send(m_socketRef.socket.getOutputStream());
		OvEmbAgentInputStream agentIn = new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
		agentIn.readInt();
		OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		if(reply instanceof OvEmbGenericReply)
		{
			// Any generic reply counts as failure here because callers of this helper expect a
			// typed data object.
			throw new OvEmbCommException((OvEmbGenericReply) reply);
		}

		return reply;
                } catch (SocketException ex) {
                    // The failing caller still gets the SocketException, but the next caller finds
                    // a fresh connection to the same address and port in the shared ref.
                    Socket new_socket = new Socket(m_socketRef.socket.getInetAddress(),
                        m_socketRef.socket.getPort());
                    m_socketRef.socket.close();
                    m_socketRef.socket = new_socket;
                    throw ex;
                }
              }
	}

	/**
	 * Identical to callAgent except the extra object is handed to the factory read, which lets the
	 * reply decode against caller data such as a table model.
	 */
	private OvEmbCommObject callAgent(OvEmbCommObject request,Object userObject) throws IOException, OvEmbCommException
	{
            synchronized (m_socketRef)
                {
                try {
		request.setAuthenticationId(m_authenticationId);
                request.send(m_socketRef.socket.getOutputStream());
		OvEmbAgentInputStream agentIn = new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
		agentIn.readInt();
		OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn,userObject);

		// Any object received from agent is either requested data or a generic failure reply
		if(reply instanceof OvEmbGenericReply)
		{
			throw new OvEmbCommException((OvEmbGenericReply) reply);
		}

		return reply;
              } catch (SocketException ex) {
                    Socket new_socket = new Socket(m_socketRef.socket.getInetAddress(),
                        m_socketRef.socket.getPort());
                    m_socketRef.socket.close();
                    m_socketRef.socket = new_socket;
                    throw ex;
                }
}
	}

	/**
	 * For commands whose only answer is a status: a generic reply with status 2 is success, any
	 * other status throws, and a non-generic reply is accepted as is.
	 */
	private void callAgentNoReply(OvEmbCommObject request) throws IOException, OvEmbCommException
	{
                synchronized (m_socketRef)
                  {
                    try {
		request.setAuthenticationId(m_authenticationId);
                request.send(m_socketRef.socket.getOutputStream());
		OvEmbAgentInputStream agentIn = new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
		agentIn.readInt();
		OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		if(reply instanceof OvEmbGenericReply)
		{
			OvEmbGenericReply genericReply = (OvEmbGenericReply) reply;
			// Example: status 2 returns normally; status 0 or 3 throws with the reply attached.
			if(genericReply.getStatus() != 2){
				throw new OvEmbCommException(genericReply);
                        }
		}

		return;
                  } catch (SocketException ex) {
                    Socket new_socket = new Socket(m_socketRef.socket.getInetAddress(),
                        m_socketRef.socket.getPort());
                    m_socketRef.socket.close();
                    m_socketRef.socket = new_socket;
                    throw ex;
                  }
                }
	}

        /**
         * Opens a separate connection to the shared socket's host name and port, so it takes no
         * lock and does not touch the shared stream.
         */
        private OvEmbCommObject callAgentNewSocket(OvEmbCommObject request) throws IOException, OvEmbCommException
	{
                    request.setAuthenticationId(m_authenticationId);
                    Socket socket = new Socket(m_socketRef.socket.getInetAddress().getHostName(),m_socketRef.socket.getPort());
                    // The finally block closes this connection on every path, including a generic
                    // reply or a read failure.
                    try {
                    request.send(socket.getOutputStream());
		    OvEmbAgentInputStream agentIn = new OvEmbAgentInputStream(socket.getInputStream());
		    agentIn.readInt();
		    OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		   if(reply instanceof OvEmbGenericReply)
		   {
			throw new OvEmbCommException((OvEmbGenericReply) reply);
		   }
                    return reply;
                    } finally {
                      socket.close();
                    }
	}

	/**
	 * The id given here travels inside the exit request, while the header still carries this
	 * link's own m_authenticationId.
	 */
	public synchronized void sendExitRequest(int authenticationId) throws IOException, OvEmbCommException{
		callAgentNoReply(new OvEmbExitRqst(authenticationId));
	}

    /**
     * Closes only the dedicated streaming connection; the shared socket in m_socketRef is
     * untouched.
     */
    public void CloseSocket() throws IOException {
        if (m_socket != null) m_socket.close();
    }

    /**
     * Starts a streamed exchange on a dedicated connection and, on success, leaves m_socket and
     * m_agentIn open so readAgentContinue can read further replies. Not synchronized, so callers
     * must not overlap streamed exchanges on one link.
     */
    public OvEmbCommObject callAgentNewSocketNoSocketClose(OvEmbCommObject request) throws IOException, OvEmbCommException
	{
                    request.setAuthenticationId(m_authenticationId);
                    // Any earlier streaming connection is closed before being replaced, so at most
                    // one stays open per link.
                    CloseSocket();
                    // Connects by host name and port taken from the shared socket, the same target
                    // as callAgentNewSocket.
                    m_socket = new Socket(m_socketRef.socket.getInetAddress().getHostName(),m_socketRef.socket.getPort());
                    try {
                    request.send(m_socket.getOutputStream());
		    m_agentIn = new OvEmbAgentInputStream(m_socket.getInputStream());
		    m_agentIn.readInt();
		    OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(m_agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		   if(reply instanceof OvEmbGenericReply)
		   {
                        // On a generic reply the connection is closed before throwing, so a later
                        // readAgentContinue on it fails with an I/O error.
                        m_socket.close();
			throw new OvEmbCommException((OvEmbGenericReply) reply);
		   }
                   return reply;
                    } catch (IOException ex) {
                      // I/O failures also close the dedicated connection and rethrow unchanged.
                      m_socket.close();
                      throw ex;
                    }

	}

        /**
         * Reads the next int-prefixed reply from the stream opened by
         * callAgentNewSocketNoSocketClose; it needs that call to have succeeded first, since it
         * uses m_agentIn directly.
         */
        public OvEmbCommObject readAgentContinue () throws IOException, OvEmbCommException
	{
                 // As in the other helpers, the leading int is read and discarded before the
                 // object.
                 m_agentIn.readInt();
		    OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(m_agentIn);

		// Any object received from agent is either requested data or a generic failure reply
		   if(reply instanceof OvEmbGenericReply)
		   {
                        m_socket.close();
			throw new OvEmbCommException((OvEmbGenericReply) reply);
		   }
                   return reply;

	}

}
