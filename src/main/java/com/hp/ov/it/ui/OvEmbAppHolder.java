/*
 * Builds the applications branch of a JTree for one connected node and launches the applications
 * the user selects. A connect runs in three steps: connectToNodeStep1 drops any old branch and
 * creates a newly labelled apps node, connectToNodeStep2 fetches the application groups over a
 * comm link and attaches the branch to the root, and updateGUI tells the tree model so the view
 * refreshes. actionStartApp and actionStartAppCustomized copy each selected application, replace
 * the $OPC_ placeholders in its command and parameters, and settle its target nodes.
 * actionStartApp then picks a launcher from the application type and node list, while the
 * customized variant always goes to OvEmbCustomApp. The constructor stores the instance in a
 * static field that getInstance returns.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbApplGrps;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

// builds the applications tree and starts the selected applications
public class OvEmbAppHolder
{
	public OvEmbAppHolder( JTree tree, DefaultMutableTreeNode root, boolean isCluster, OvEmbScopingArea sa )
	{
		m_tree       = tree;
		m_root       = root;
		m_isCluster  = isCluster;
		m_scopingArea = sa;
		
		// inst is overwritten on each construction, so getInstance returns the most recently built
		// holder.
		inst = this;
	}

	/*
	 * start app button
	 */
	public synchronized void actionStartApp()
	{
		try
		{
			// The finally block below clears the busy cursor even when a launch throws
			// PropertyVetoException.
			m_scopingArea.showBusyCursor();
			Vector appls = null;
			Enumeration enumeration;
			
			// Selected nodes are read once and shared by every selected application that has no
			// node list of its own.
			Vector selectedNodes = m_scopingArea.getSelectedNodes( OvEmbScopingArea.TYPE_NODE, OvEmbScopingArea.MODE_LEAFS_ONLY );
			
			appls = m_scopingArea.getSelectedApps( OvEmbScopingArea.MODE_LEAFS_ONLY );
			// iterate and start all apps selected!
			enumeration = appls.elements();
			OvEmbApplGrpMember appl, applTmp;
			
			while( enumeration.hasMoreElements() )
			{
				applTmp = ( OvEmbApplGrpMember ) enumeration.nextElement();
				// setCmd, setCmdParms and setNodeList below act on this new object instead of
				// applTmp, the member held by the tree.
				appl = new OvEmbApplGrpMember( applTmp.getName(), applTmp.getType(), applTmp.getId(),
				                               applTmp.getDescr(), applTmp.getCmd(), applTmp.getCmdParms(), 
				                               applTmp.getUser(), applTmp.getStartInTerm(), 
										       applTmp.getNodeList() );

				appl.setCmd( checkParams( appl.getCmd() ) );
				appl.setCmdParms( checkParams( appl.getCmdParms() ) );

				// get node list
				Vector joinNodeList = new Vector();   // unique normalized node list
				Vector originalNodeList = appl.getNodeList();
				int i;
	
				// An application's own node list is copied as it stands, duplicates included. Only
				// tree-selected nodes are deduplicated, so a selection of a, b, a becomes a, b.
				if( originalNodeList.size() > 0 )
				{
					// run on server(s) specified by user
					for( i = 0; i < originalNodeList.size(); i++ )
					{
						joinNodeList.addElement( ( String ) originalNodeList.elementAt( i ) );
					}
				}
				else
				{
					// run on node(s) selected in tree
					for( i = 0; i < selectedNodes.size(); i++ )
					{
						addNoDuplicates( joinNodeList, ( String) selectedNodes.elementAt( i ) );
					}
				}
				
				appl.setNodeList( joinNodeList );

				// Broadcast applications go to OvEmbCustomApp whatever their nodes. A command with
				// the local marker starts even when it has no nodes, and any other command needs
				// at least one node or an error is shown.
				if( appl.getType() == OvEmbApplGrpMember.BROADCAST )
				{
					new OvEmbCustomApp( appl );
				}
				else if( appl.getCmd().startsWith( "<LOCAL_ON_JAVA_CLIENT>" ) ||
						joinNodeList.size() > 0 )
				{
					// No user or password is supplied from here, so empty strings are passed.
					startAppWithParams( appl, appl.getCmd(), appl.getCmdParms(), "", "" );
				}
				else
				{   
					// The command fills the {0} slot of the APPS_SELECT_NODE message.
					Object[] formatParams = new Object[ 1 ];
					formatParams[ 0 ] = appl.getCmd();
			
					OvEmbCommErrorDialog.getInstance().displayMessage(
						MessageFormat.format( OvEmbResourceBundles.ms_TreeBundle.getString( "APPS_SELECT_NODE" ), formatParams ) );
				}
			}
		}
		catch( PropertyVetoException e )
		{
			OvEmbLogger.logError( this, e );
		}
		finally
		{
			m_scopingArea.removeBusyCursor();
		}
	}

	// Replace special sequences inside application command.
	private String checkParams( String command )
	{
		// Turn every ocurrence of $OPC_NODES sequence inside
		// a given command into a list of selected hostnames.
		
		int i;
		
		// Each token is searched for at every index. At a match, replaceString rebuilds the
		// command and the scan goes on over the new text. For example, "ping $OPC_NODES" with
		// selected nodes a and b becomes "ping a b", and with no selection it becomes "ping ". The
		// lists come from the scoping area singleton and the message view singleton at the time of
		// each match.
		for( i = 0 ; i < command.length() ; i++ )
			if( command.startsWith( "$OPC_NODES" , i ) )
				command = replaceString( i , command , "$OPC_NODES" , OvEmbScopingArea.getInstance().getSelectedNodes( OvEmbScopingArea.TYPE_NODE , OvEmbScopingArea.MODE_LEAFS_ONLY ) );

		// Turn every ocurrence of $OPC_EXT_NODES sequence inside
		// a given command into a list of selected external-only hostnames.
		
		for( i = 0 ; i < command.length() ; i++ )
			if( command.startsWith( "$OPC_EXT_NODES" , i ) )
				command = replaceString( i , command , "$OPC_EXT_NODES" , OvEmbScopingArea.getInstance().getSelectedNodes( OvEmbScopingArea.TYPE_EXTERNAL_NODE , OvEmbScopingArea.MODE_LEAFS_ONLY ) );

		// Turn every ocurrence of $OPC_MSGIDS_ACT sequence inside
		// a given command into a list of message identifiers corresponding
		// to currently selected active messages.
		
		for( i = 0 ; i < command.length() ; i++ )
			if( command.startsWith( "$OPC_MSGIDS_ACT" , i ) )
				command = replaceString( i , command , "$OPC_MSGIDS_ACT" , ( ( OvEmbMsgViewLawyer ) OvEmbMsgViewLawyer.getInstance() ).getSelectedMessages( OvEmbMessageViewer.ACTIVE_BROWSER ) );

		// Turn every ocurrence of $OPC_MSGIDS_HIST sequence inside
		// a given command into a list of message identifiers corresponding
		// to currently selected history messages.
		
		for( i = 0 ; i < command.length() ; i++ )
			if( command.startsWith( "$OPC_MSGIDS_HIST" , i ) )
				command = replaceString( i , command , "$OPC_MSGIDS_HIST" , ( ( OvEmbMsgViewLawyer ) OvEmbMsgViewLawyer.getInstance() ).getSelectedMessages( OvEmbMessageViewer.HISTORY_BROWSER ) );
							
		// Turn every ocurrence of $OPC_NODE_LABELS sequence inside
		// a given command into a list of selected node labels.
		for( i = 0 ; i < command.length() ; i++ )
			if( command.startsWith( "$OPC_NODE_LABELS" , i ) )
				command = replaceString( i , command , "$OPC_NODE_LABELS" , OvEmbScopingArea.getInstance().getSelectedNodeLabels( OvEmbScopingArea.TYPE_ALL_NODES , OvEmbScopingArea.MODE_LEAFS_ONLY ) );
		
		// Unlike $OPC_NODE_LABELS, this token uses getExactSelectedNodeLabels, which takes only
		// the node type and no leaf mode.
		for( i = 0 ; i < command.length() ; i++ )
			if( command.startsWith( "$OPC_EXACT_SELECTED_NODE_LABELS" , i ) )
				command = replaceString( i , command , "$OPC_EXACT_SELECTED_NODE_LABELS" , OvEmbScopingArea.getInstance().getExactSelectedNodeLabels( OvEmbScopingArea.TYPE_ALL_NODES ) );
		
		return command;
		
	}
	
	// Worker to deal with replacing a particular sequence inside a command
	// with an argument converted into a list of individual names
	private String replaceString( int from , String command , String search , Vector replace )
	{
		// The result is the characters before from, then the list joined by spaces, then whatever
		// follows the token. Example: from = 5, "ping $OPC_NODES -c", a token of length 10 and
		// list [a, b] give "ping " + "a b" + " -c".
		String temp = new String();

		for( int tmp_i = 0 ; tmp_i < from ; tmp_i++ )
			temp += command.charAt( tmp_i );

		for( int tmp_i = 0 ; tmp_i < replace.size() ; tmp_i++ )
		{
			temp += ( String ) replace.elementAt( tmp_i );

			// A space goes only between elements, so the list has no trailing space, and an empty
			// list inserts nothing.
			if( tmp_i + 1 < replace.size() )
				temp += " ";
		}

		for( int tmp_i = from + search.length() ; tmp_i < command.length() ; tmp_i++ )
			temp += command.charAt( tmp_i );

		return temp;
	}

	/**
	 * Prepares each selected application exactly as actionStartApp does, but hands every one to
	 * OvEmbCustomApp whatever its type or node count.
	 */
	public synchronized void actionStartAppCustomized()
	{
		m_scopingArea.showBusyCursor();

		Enumeration enumeration;
		Vector appls = null;
		
		Vector selectedNodes = m_scopingArea.getSelectedNodes( OvEmbScopingArea.TYPE_NODE, OvEmbScopingArea.MODE_LEAFS_ONLY );
		
		appls = m_scopingArea.getSelectedApps( OvEmbScopingArea.MODE_LEAFS_ONLY );
		// iterate and start all apps selected!

		enumeration = appls.elements();
		OvEmbApplGrpMember appl, applTmp;

		while( enumeration.hasMoreElements() )
		{
			applTmp = ( OvEmbApplGrpMember ) enumeration.nextElement();
			appl = new OvEmbApplGrpMember( applTmp.getName(), applTmp.getType(), 
			                               applTmp.getId(), applTmp.getDescr(), 
										   applTmp.getCmd(), applTmp.getCmdParms(), 
										   applTmp.getUser(), applTmp.getStartInTerm(), 
										   applTmp.getNodeList() );

			appl.setCmd( checkParams( appl.getCmd() ) );
			appl.setCmdParms( checkParams( appl.getCmdParms() ) );
		
			// get node list
			Vector joinNodeList = new Vector();   // unique normalized node list
			Vector originalNodeList = appl.getNodeList();
			int i;

			if( originalNodeList.size() > 0 )
			{
				// run on server(s) specified by user
				for( i = 0; i < originalNodeList.size(); i++ )
				{
					joinNodeList.addElement( ((String) originalNodeList.elementAt( i )));
				}
			}
			else
			{
				// run on node(s) selected in tree
				for( i = 0; i < selectedNodes.size(); i++ )
				{
					addNoDuplicates( joinNodeList, ( String) selectedNodes.elementAt( i ) );
				}
			}
		
			appl.setNodeList( joinNodeList );
			new OvEmbCustomApp( appl );
		}

		m_scopingArea.removeBusyCursor();
	}

	public static void startAppWithParams( OvEmbApplGrpMember app, String cmd,
	                                       String addlParms, String user, String passwd ) throws PropertyVetoException
	{
		// Launching is left to the OvEmbAppStarter constructor. The created object is not kept.
		new OvEmbAppStarter( app, cmd, addlParms, user, passwd );
	}

	public void collapseTree()
	{
		// Does nothing before the first connect or after deleteAppTree.
		if( m_nodeApps != null )
		{
			m_tree.collapsePath( new TreePath( m_nodeApps.getPath() ) );
		}
	}

	public void connectToNodeStep1( OvEmbNode node )
	{
		// updateNodeLabel runs before deleteAppTree, so it relabels the previous apps node, if
		// there is one, using the new node's short label.
		m_connectedEmbNode = node;
		updateNodeLabel();
		deleteAppTree();
		String appsLabel;
		// The tree item starts with an empty label, which is set at the end of this method. The
		// new node is not attached to m_root until connectToNodeStep2.
		m_nodeApps  = OvEmbScopingArea.createTreeNode( "", "appgrp.16.gif", m_tree,
		                                    OvEmbTreeItem.TYPE_GENERIC, OvEmbMsgSeverity.SEV_NONE, null );

		if( m_isCluster )
		{
			Object[] connectedNodeName = new Object[ 1 ];
			connectedNodeName[ 0 ]     = m_connectedEmbNode.getShortLabel();
			appsLabel = MessageFormat.format( OvEmbResourceBundles.ms_TreeBundle.getString( "APPS_AND_NODE" ), connectedNodeName );
		}
		else
		{
			appsLabel = OvEmbResourceBundles.ms_TreeBundle.getString( "APPS" );
		}

		((OvEmbTreeItem)m_nodeApps.getUserObject()).setLabel( appsLabel );
	}

	public void connectToNodeStep2()
	{
		// This must follow connectToNodeStep1, which sets m_connectedEmbNode and m_nodeApps. The
		// branch is attached only when at least one group or application was added, so a failed
		// fetch leaves it detached.
		buildAppTree();
		if( m_nodeApps.getChildCount() > 0 )
		{
			m_root.add( m_nodeApps );
		}
	}

	public static OvEmbAppHolder getInstance()
	{
		return inst;
	}

	public void updateGUI()
	{
		DefaultTreeModel model = ( DefaultTreeModel ) m_tree.getModel();
		// nodeStructureChanged on the root makes the JTree reload after the apps branch is added
		// or removed, and only then can the apps path be expanded.
		model.nodeStructureChanged( m_root );

		if( m_nodeApps != null )
		{
			m_tree.expandPath( new TreePath( m_nodeApps.getPath() ) );
		}
	}

	/**
	 * Creates tree nodes for every app of the group
	 * and adds them to the given tree node
	 * @param group - OvEmbApplGrp
	 * @param groupNode -  node in tree where the apps should be added to
	 * @return Returns the no. of apps added to the group
	 */
	private int addAppsToGroup( OvEmbApplGrp group, DefaultMutableTreeNode groupNode )
	{
		Vector apps = group.getGroupMemberList();
		int numApps = apps.size();
		OvEmbApplGrpMember currApp;
		DefaultMutableTreeNode newNode;

		for( int i = 0; i < numApps; i++ )
		{
			currApp = ( OvEmbApplGrpMember ) apps.elementAt( i );
			// Each member gets its group as user object, then becomes a TYPE_APPL tree node. The
			// count is returned even when it is zero, which buildAppTree uses to drop empty
			// groups.
			currApp.setUserObject( group );
			newNode = OvEmbScopingArea.createTreeNode( currApp.getName(), "app.16.gif", m_tree, OvEmbTreeItem.TYPE_APPL, OvEmbMsgSeverity.SEV_NONE, currApp );
			groupNode.add( newNode );
		}
		return numApps;
	}

	private DefaultMutableTreeNode addGroupIfNotDuplicate( OvEmbApplGrp group )
	{
		// Only direct children of the apps node are compared by group name, so groups with the
		// same name share one tree node and their applications merge.
		Enumeration enumeration = m_nodeApps.children();
		OvEmbApplGrp currGroup = null;
		DefaultMutableTreeNode currNode = null;

		while( enumeration.hasMoreElements() )
		{
			currNode = ( DefaultMutableTreeNode ) enumeration.nextElement();
			try
			{
				currGroup = ( OvEmbApplGrp ) ( ( OvEmbTreeItem ) currNode.getUserObject() ).getUserObject();

				if( currGroup.getGroupName().equals( group.getGroupName() ) )
				{
					return currNode;
				}
			} catch( ClassCastException ex )
			{
				// A child whose tree item does not hold an OvEmbApplGrp ends the scan, and a new
				// group node is created below.
				break;
			}
		}
		// not found
		currNode = OvEmbScopingArea.createTreeNode( group.getGroupName(), "appgrp.16.gif", m_tree, OvEmbTreeItem.TYPE_GENERIC, OvEmbMsgSeverity.SEV_NONE, group );
		// add to app node rather than root
		m_nodeApps.add( currNode );
		return currNode;
	}

	private void buildAppTree()
	{
		try
		{
			// The comm link comes from the node chosen in connectToNodeStep1. Each failure below
			// shows a message, using the _OBELIX keys when OvEmbParams.SERVER is true, logs the
			// error, and keeps whatever was added before it.
			OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
			try
			{
				Vector pseudoGroups = new Vector();
				OvEmbApplGrps applGrps;
				applGrps = commLink.getApplGroups( OvEmbParams.getSubproduct() );

				int i;
				for( i = 0; i < applGrps.getApplGrps().size(); i++ )
				{
					OvEmbApplGrp currGroup = ( ( OvEmbApplGrp ) applGrps.getApplGrps().elementAt( i ) );
					// Every group is tagged with the connected node, which its members can reach
					// through their group user object.
					currGroup.setUserObject( m_connectedEmbNode );
					// Groups named <PSEUDO_GROUP> are set aside and get no group node of their
					// own.
					if( currGroup.getGroupName().equals( "<PSEUDO_GROUP>" ) )
					{
						pseudoGroups.addElement( currGroup );
					}
					else
					{
						DefaultMutableTreeNode groupTreeNode = addGroupIfNotDuplicate( ( ( OvEmbApplGrp ) applGrps.getApplGrps().elementAt( i ) ) );
						int numApps = addAppsToGroup( currGroup, groupTreeNode );
						// When this group adds no members, the node returned above is removed from
						// the apps node.
						if( numApps == 0 )
						{   // no apps, remove group
							m_nodeApps.remove( groupTreeNode );
						}
					}
				}

				// apps of pseudo groups go directly below the apps node
				for( i = 0; i < pseudoGroups.size(); i++ )
				{
					// Because this runs after the loop, the flattened applications follow all
					// group nodes, and the name scan in addGroupIfNotDuplicate never meets them
					// during this build.
					addAppsToGroup((( OvEmbApplGrp ) pseudoGroups.elementAt( i )), m_nodeApps );
				}
			}
			catch( OvEmbCommException ex )
			{
				// The localized text is followed by the server's error string from the exception
				// reply.
				String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString( OvEmbParams.SERVER ? "APPS_ERR_OBELIX" : "APPS_ERR" ) + ": " + ex.getReply().getErrString();
				OvEmbCommErrorDialog.getInstance().displayMessage( this, msg );
				OvEmbLogger.logError( this, ex.getReply() );
			}
		}
		catch( OvEmbNode.CommLinkCreationException ex )
		{
			String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString( OvEmbParams.SERVER ? "APPS_NO_LINK_OBELIX" : "APPS_NO_LINK" );
			OvEmbCommErrorDialog.getInstance().displayMessage( this, msg );
			OvEmbLogger.logError( this, ex );
		}
		catch( IOException ex )
		{
			String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString( OvEmbParams.SERVER ? "APPS_CLOSE_OBELIX" : "APPS_CLOSE" );
			OvEmbCommErrorDialog.getInstance().displayMessage( this, msg );
			OvEmbLogger.logError( this, ex );
		}
	}

	private void deleteAppTree()
	{
		if( m_nodeApps == null )
		{
			return;
		}
		
		// remove nodeApps, and all children

		Vector v = new Vector();
		// Nodes are collected first so the detaching loop does not alter the tree under the live
		// enumeration.
		Enumeration enumeration = m_nodeApps.breadthFirstEnumeration();
		
		while( enumeration.hasMoreElements() )
		{
			v.addElement( enumeration.nextElement() );
		}
		
		// detach every node from its parent

		for( int i = 0; i < v.size(); i++ )
		{
			( ( DefaultMutableTreeNode ) v.elementAt( i ) ).removeFromParent();
		}

		// Clearing the field turns collapseTree and updateNodeLabel into no-ops until
		// connectToNodeStep1 creates a new apps node.
		m_nodeApps = null;
	}

	private void updateNodeLabel()
	{
		if( m_nodeApps == null )
		{
			return;
		}

		String appsLabel;
		// In cluster mode, APPS_AND_NODE receives the connected node's short label as {0}.
		// Otherwise the plain APPS label is used.
		if( m_isCluster )
		{
			Object[] connectedNodeName = new Object[ 1 ];
			connectedNodeName[ 0 ]     = m_connectedEmbNode.getShortLabel();
			appsLabel = MessageFormat.format( OvEmbResourceBundles.ms_TreeBundle.getString( "APPS_AND_NODE" ), connectedNodeName );
		}
		else
		{
			appsLabel = OvEmbResourceBundles.ms_TreeBundle.getString( "APPS" );
		}

		( ( OvEmbTreeItem ) m_nodeApps.getUserObject() ).setLabel( appsLabel );
	}
	
	public JTree getAppTree()
	{
		return m_tree;
	}
	
	private void addNoDuplicates( Vector list, String item )
	{
		// A linear equals scan keeps the first occurrence and its position. item must be non-null
		// because equals is called on it.
		for( int i = 0; i < list.size(); i++ )
		{
			if( item.equals( ( String ) list.elementAt( i ) ) )
			{
				return;
			}
		}
		
		list.addElement( item );
	}

	/**
	 * Static, so getInstance reaches the last holder from anywhere. The remaining fields are per
	 * instance.
	 */
	private static OvEmbAppHolder   inst = null;
	private boolean                 m_isCluster;
	private OvEmbNode               m_connectedEmbNode;
	/**
	 * Null before the first connect and while deleteAppTree clears the branch.
	 */
	private DefaultMutableTreeNode  m_nodeApps;
	private DefaultMutableTreeNode  m_root;
	private JTree                   m_tree;
	private OvEmbScopingArea        m_scopingArea;
}
