package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbMessageSummary;
import com.hp.ov.it.comm.OvEmbMsgGrp;
import com.hp.ov.it.comm.OvEmbMsgGrpSummary;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbNodeGrp;
import com.hp.ov.it.comm.OvEmbNodeGrpSummary;
import com.hp.ov.it.comm.OvEmbNodes;
import com.hp.ov.it.comm.OvEmbNodesHolder;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

// *****************************************************************************
// Class: OvEmbScopingArea
////
/// <stereotype>GUI_Class</stereotype>
/// <class_description>
////
/// <UL>
/// <LI> Container of JTrees
/// <LI> Builds the JTrees for nodes, applications, templates and, on the
///      server, node and message groups
/// <LI> Sets the context for the components in this container
////
/// </class_description>
// *****************************************************************************
public class OvEmbScopingArea extends JPanel
 implements OvEmbRefreshListener {
    // Members
    private OvEmbAppHolder m_appHolder;
    private OvEmbNodeGrpHolder m_nodeGrpHolder;
    private OvEmbMsgGrpHolder m_msgGrpHolder;
    private CardLayout m_cardLayout = new CardLayout();
    private MouseListener m_confTreeMouseListener
     = new ConfTreeMouseListener(this);
    private OvEmbNode m_connectedEmbNode;
    private OvEmbNodes m_embNodes = OvEmbNodesHolder.getNodes();
    private boolean m_isCluster;
    private OvEmbContextMediator m_mediator = OvEmbContextMediator.getInstance();
    private DefaultMutableTreeNode m_nodeConfCluster;
    private DefaultMutableTreeNode m_nodeOperCluster;
    private DefaultMutableTreeNode[] m_nodeConfNodeArray;
    private DefaultMutableTreeNode[] m_nodeOperNodeArray;
    private DefaultMutableTreeNode m_nodeConfNodes;
    private DefaultMutableTreeNode m_nodeOperNodes;
    private DefaultMutableTreeNode m_nodeConfRoot;
    private DefaultMutableTreeNode m_nodeOperRoot;
    private MouseListener m_operTreeMouseListener = new OperTreeMouseListener(this);
    private JPanel m_panelConf = new JPanel(new BorderLayout());
    private JPanel m_panelOper = new JPanel(new BorderLayout());
    private JPopupMenu m_popup;
    private JPopupMenu m_popupAppl = new JPopupMenu();
    private JPopupMenu m_popupObjects = new JPopupMenu();
    private JPopupMenu m_popupNodeSingle = new JPopupMenu();
    private JPopupMenu m_popupNodeCluster = new JPopupMenu();
    private JPopupMenu m_popupTmpl = new JPopupMenu();
    private JPopupMenu m_popupTmplCond = new JPopupMenu();
    private OvEmbPopupHandler m_popupHandlerConf;
    private OvEmbPopupHandler m_popupHandlerOper;
    private TreeRenderer m_renderer = new TreeRenderer(this);
    private OvEmbTemplateHolder m_templateHolder;
    private JTree m_treeConf;
    private JTree m_treeOper;
    private String m_treeNameConf = OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_CONF");
    private String m_treeNameOper = OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_OPER");
    private TreeSelectListener m_treeSelectListener = new TreeSelectListener();
    private ViewSelection m_viewSelection = new ViewSelection(this);
    private static OvEmbScopingArea ms_scopingArea = null;
    private Vector m_result = new Vector();

    // Class Constants
    public static final int MODE_LEAFS_ONLY = 0;
    public static final int MODE_ALL_ITEMS = 1;
    public static final int TYPE_ALL_NODES = -1;
    public static final int TYPE_NODE = 0;
    public static final int TYPE_EXTERNAL_NODE = 1;

    // *********************************************************************
    // complete constructor
    // *********************************************************************
    private OvEmbScopingArea() {
        // The field initializers run before this body, so the renderer, the mouse and selection
        // listeners, the popup menus and the view combo box all exist when setUpTrees uses them.
        setLayout(m_cardLayout);
        // A minimum size of 0 by 0 lets the surrounding layout shrink this area completely. The
        // preferred width is 215 pixels, with no preferred height.
        setMinimumSize(new Dimension(0, 0));
        setPreferredSize(new Dimension(215, 0));
        // fill into the tree the items to show
        // define the selection event handler
        setUpTrees();
        // OvEmbSelectionListener provides the display of details for certain
        // objects
        // in the status line whenever an object is selected
        OvEmbSelectionMediator.getInstance().add(
         m_treeConf.getSelectionModel());
        // These are registered only after setUpTrees, because the trees and their selection models
        // are created there.
        OvEmbSelectionMediator.getInstance().add(
         m_treeOper.getSelectionModel());
        // The refresh listener is added last, so a refresh from the refresh thread cannot run
        // before setUpTrees has filled m_nodeOperNodeArray.
        OvEmbRefreshThread.getInstance().addRefreshListener(this);
    }

    // *********************************************************************
    // Operation: getNodes
    // Class: OvEmbScopingArea
    //// provides the original node groups
    //// @returns OvEmbNodeGrp
    // *********************************************************************
    public OvEmbNodeGrp getNodes() {
        // m_nodeGrpHolder is assigned in fillOperTree on the server only, so this method needs
        // server mode.
        return m_nodeGrpHolder.getOriginalNodeGrps();
    }

    public OvEmbMsgGrp getMsgGrps() {
        // m_msgGrpHolder is assigned on the server only, as m_nodeGrpHolder is.
        return m_msgGrpHolder.getOriginalMsgGrps();
    }

    public OvEmbNodeGrpHolder getNodeHolder() {
        return m_nodeGrpHolder;
    }

    public OvEmbMsgGrpHolder getMsgGrpHolder() {
        return m_msgGrpHolder;
    }

    public OvEmbAppHolder getAppHolder() {
        return m_appHolder;
    }
    
    public OvEmbTemplateHolder getTemplateHolder() {
    	return m_templateHolder;
    }
    
    // *********************************************************************
    // Operation: getConnectedEmbNode
    // Class: OvEmbScopingArea
    //// returns the connected to node for the client
    //// or returns the node where the servlet is started for the server
    // *********************************************************************
    public synchronized OvEmbNode getConnectedEmbNode() {
        // On the server the initial node is returned regardless of m_connectedEmbNode.
        if (OvEmbParams.SERVER) {
            //  on the server is stored just one node! (the init node).
            return OvEmbMain.getInitialOvEmbNode();
        } else {
        //  on the client it might be any node!
            return m_connectedEmbNode;
        }
    }

    // *********************************************************************
    // Operation: actionActivateChanges
    // Class: OvEmbScopingArea
    // This action gets the currently selected node item and commits the
    // template changes if it is the connected node.
    // *********************************************************************
    public synchronized void actionActivateChanges() {
        try {
            showBusyCursor();
            // The configuration tree is checked first. Both trees are cleared whenever the view
            // changes, so normally only the shown tree has a selection.
            OvEmbTreeItem item = getSelectedTreeItem(m_treeConf);

            if (item == null) {
                item = getSelectedTreeItem(m_treeOper);
            }
            if (item == null) {
                // The finally block still removes the busy cursor on this early return.
                return;
            }
            // only for node items (configuration or operator tree)
            if ((item.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER)
             || (item.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE)
             || (item.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER)
             || (item.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE)) {
                // check if the impacted node is the connected node
                if (((OvEmbNode) item.getUserObject()).equals(m_connectedEmbNode)) {
                    // Template changes are committed only when the selected node is the connected
                    // one; any other selection does nothing.
                    OvEmbCommitTmplChanges.getInstance().commit();
                }
            }
        } finally {
            removeBusyCursor();
        }
    }

    // *********************************************************************
    // Operation: actionConnectToNode
    // Class: OvEmbScopingArea
    // Connects to the selected cluster node (client) or to the initial
    // node (server).
    // *********************************************************************
    public void actionConnectToNode() {
        // only the client will select nodes and be able to connect to the
        // related node
        if (OvEmbParams.SERVER == false) {
            // get selected item from tree
            OvEmbTreeItem item = getSelectedTreeItem(m_treeConf);

            if (item == null) {
                item = getSelectedTreeItem(m_treeOper);
            }
            if (item == null) {
                return;
            }
            // check if a node item is selected
            if ((item.getType() != OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER) && (item.getType() != OvEmbTreeItem.TYPE_CONF_NODE_SINGLE)
             && (item.getType() != OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER) && (item.getType() != OvEmbTreeItem.TYPE_OPER_NODE_SINGLE)) {
                // Only node items can be connected to, and any other selection is ignored.
                return;
            }

            // connect to selected node
            connectToNode((OvEmbNode) item.getUserObject());
        } else {
            // the server is connected always to the initial node, hence
            // execute the connect to the initial node.
            connectToNode(OvEmbMain.getInitialOvEmbNode());
        }
    }

    // *********************************************************************
    // Operation: actionViewMessages
    // Class: OvEmbScopingArea
    // This action displays the selected nodes in the MessageBrowser.
    ////
    // *********************************************************************
    public synchronized void actionViewMessages() {
        try {
            showBusyCursor();
            OvEmbTreeItem item = getSelectedTreeItem(m_treeConf);

            if (item == null) {
                item = getSelectedTreeItem(m_treeOper);
            }
            if (item == null) {
                return;
            }
            if ((item.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE)
             || (item.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER)
             || (item.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE)
             || (item.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER)) {

                OvEmbNode node = (OvEmbNode) item.getUserObject();

                try {
                    // Access to the node is checked before the browser opens. On denial the dialog
                    // is parented to the main window only if that window already exists, otherwise
                    // to null.
                    OvEmbSecurity.setAuthentication(node);
                } catch (OvEmbSecurity.AccessDenied e) {
                    OvEmbFrame frame = null;

                    if (OvEmbMainWindow.hasBeenCreated()) {
                        frame = OvEmbMainWindow.getInstance();
                    }
                    OvEmbSecurity.showAccessDeniedDialog(node.getLabel(), frame);
                    return;
                }
                ((OvEmbMsgViewLawyer) OvEmbMsgViewLawyer.getInstance()).open(node, OvEmbMessageViewer.ACTIVE_BROWSER);
            }
        } finally {
            removeBusyCursor();
        }
    }

    // *********************************************************************
    // Operation: createTreeNode (_root_)
    // Class: OvEmbScopingArea
    ////
    // <pseudocode>
    // Creates a node for the Tree and sets the values
    // </pseudocode>
    // *********************************************************************
    public static DefaultMutableTreeNode createTreeNode(String text,
     String imageFile, JTree tree, byte type, byte severity,
     Object userObject) {
        // The tree item keeps a reference to its own tree node and to the tree's model. With a
        // null tree the model is null.
        DefaultMutableTreeNode node = new DefaultMutableTreeNode();
        DefaultTreeModel model;

        if (tree == null) {
            model = null;
        } else {
            model = (DefaultTreeModel) tree.getModel();
        }
        node.setUserObject(new OvEmbTreeItem(text,
         OvEmbApplet.getInstance().loadImageIcon(imageFile), node, model, type,
         severity, userObject));
        return node;
    }

    // *********************************************************************
    // Operation: getInstance (_root_)
    // Class: OvEmbScopingArea
    // Singleton pattern
    // returns the instance of the scoping area
    // *********************************************************************
    public static OvEmbScopingArea getInstance() {
        // The instance is created lazily, without synchronization. The first call builds both
        // trees and connects to the initial node, so it does much work and may show dialogs.
        if (ms_scopingArea == null) {
            ms_scopingArea = new OvEmbScopingArea();
        }
        return ms_scopingArea;
    }

    // *********************************************************************
    // Operation: selectNodeInTree
    // Class: OvEmbScopingArea
    //// Selects a node in the node tree and ensures its visibiltiy
    //// @param Vector
    // *********************************************************************
    public void selectNodeInTree(Vector selectedNodes) {
        // The node group holder exists on the server only.
        m_nodeGrpHolder.selectNodeInTree(selectedNodes);
    }

    // *********************************************************************
    // Operation: getSelectedTreeItem
    // Class: OvEmbScopingArea
    ////
    // // Static method, returns the tree item of the selection in the tree,
    // // or NULL if nothing is selected.
    ////
    // @param JTree - tree on which to operate
    // *********************************************************************
    public static OvEmbTreeItem getSelectedTreeItem(JTree tree) {
        // getSelectionPath returns only the first selected path, so with several items selected
        // only that one is considered. With nothing selected the result is null.
        TreePath treePath = tree.getSelectionPath();

        if (treePath == null) {
            return null;
        } else {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());

            return (OvEmbTreeItem) treeNode.getUserObject();
        }
    }

    // *********************************************************************
    // Operation: getSelectedTreeItem
    // Class: OvEmbScopingArea
    //// Returns the selected item of the configuration tree, or if there is
    //// none, the selected item of the operator tree
    //// @returns OvEmbTreeItem
    // *********************************************************************
    public OvEmbTreeItem getSelectedTreeItem() {
        OvEmbTreeItem selectedTreeItem = getSelectedTreeItem(m_treeConf);

        if (selectedTreeItem == null) {
            selectedTreeItem = getSelectedTreeItem(m_treeOper);
        }
        return selectedTreeItem;
    }

    // *********************************************************************
    // Operation: getSelectedNodes
    // Class: OvEmbScopingArea
    //// Convenience method to set up a Vector of selected Objects in the
    // Treeview
    //// by descending recursively into the tree.
    //// @returns Vector
    //// @return Vector with selected nodes
    //// @param type - the type of nodes to retrieve (external nodes, regular
    // nodes or all)
    ////    possible values are TYPE_EXTERNAL_NODE, TYPE_NODE or TYPE_ALL_NODES
    //// @param mode - the way of choosing containers if they are selected
    //// MODE_LEAFS_ONLY - group is selected just if directly added
    //// MODE_ALL_ITEMS - all items selected recursive are taken
    // *********************************************************************
    public Vector getSelectedNodes(int type, int mode) {
        // This reads the operator tree only. m_result is replaced by a new Vector on every call
        // and the recursive helpers append to it, so a vector returned earlier is not changed by a
        // later call.
        TreePath[] treePaths = m_treeOper.getSelectionPaths();

        m_result = new Vector();
        if (treePaths == null) {
            return (m_result);
        }
        for (int i = 0; i < treePaths.length; i++) {
            TreePath treePath = treePaths[i];

            if (treePath != null) {
                DefaultMutableTreeNode treeItemNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());

                getInnerNodes(treeItemNode, type, mode);
            }
        }
        return m_result;
    }

    public Vector getSelectedNodeLabels(int type, int mode) {
        TreePath[] treePaths = m_treeOper.getSelectionPaths();

        m_result = new Vector();
        if (treePaths == null) {
            return (m_result);
        }
        for (int i = 0; i < treePaths.length; i++) {
            TreePath treePath = treePaths[i];

            if (treePath != null) {
                DefaultMutableTreeNode treeItemNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());

                getInnerNodeLabels(treeItemNode, type, mode);
            }
        }
        return m_result;
    }

    public Vector getExactSelectedNodeLabels(int type) {
        TreePath[] treePaths = m_treeOper.getSelectionPaths();

        m_result = new Vector();
        if (treePaths == null) {
            return (m_result);
        }
        for (int i = 0; i < treePaths.length; i++) {
            TreePath treePath = treePaths[i];

            if (treePath != null) {
                DefaultMutableTreeNode treeItemNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());
                OvEmbTreeItem ti = (OvEmbTreeItem) treeItemNode.getUserObject();

                // node group item
                if (ti.getType() == OvEmbTreeItem.TYPE_NODE_GROUP) {
                    // The selected group itself is taken by label, without descending into it.
                    // Host names starting with "OPC" count as external nodes, all others as
                    // regular nodes.
                    OvEmbNodeGrp ng = (OvEmbNodeGrp) ti.getUserObject();
                    String label = ng.getLabelName();
                    String hostname = ng.getHostName();

                    // Any type other than TYPE_ALL_NODES and TYPE_NODE is handled as
                    // TYPE_EXTERNAL_NODE.
                    if (type == OvEmbScopingArea.TYPE_ALL_NODES) {
                        addNoDuplicates(m_result, label);
                    } else if (type == OvEmbScopingArea.TYPE_NODE) {
                        if (!hostname.startsWith("OPC")) {
                            addNoDuplicates(m_result, label);
                        }
                    } else { // external nodes
                        if (hostname.startsWith("OPC")) {
                            addNoDuplicates(m_result, label);
                        }
                    }
                } else {
                    // Other items count only if they are operator node items.
                    addNodeItem(ti, type);
                }
            }
        }
        return m_result;
    }

    private void getInnerNodes(DefaultMutableTreeNode treeItemNode, int type,
     int mode) {
        OvEmbTreeItem ti = (OvEmbTreeItem) treeItemNode.getUserObject();

        // A tree node with children is treated as a container. With MODE_ALL_ITEMS the selected
        // group's own host name is added before the children, without the type filter.
        if (treeItemNode.getChildCount() != 0) {
            if ((ti.getType() == OvEmbTreeItem.TYPE_NODE_GROUP) && (mode == MODE_ALL_ITEMS)) {
                OvEmbNodeGrp ng = (OvEmbNodeGrp) ti.getUserObject();
                String hostname = ng.getHostName();

                addNoDuplicates(m_result, hostname);
            }
            Enumeration childrenEnum = treeItemNode.children();

            while (childrenEnum.hasMoreElements()) {
                // Children are walked with MODE_LEAFS_ONLY, so mode affects only the selected
                // item, and inner groups that have children are never added. Example: a selected
                // group G holding a leaf group g and a node item n, with MODE_ALL_ITEMS and
                // TYPE_ALL_NODES, gives G's host name, g's host name and n's label.
                getInnerNodes((DefaultMutableTreeNode) childrenEnum.nextElement(), type, MODE_LEAFS_ONLY);
            }
        } else {
            // Only leaves are filtered by type, through the host name prefix.
            if (ti.getType() == OvEmbTreeItem.TYPE_NODE_GROUP) {
                OvEmbNodeGrp ng = (OvEmbNodeGrp) ti.getUserObject();
                String hostname = ng.getHostName();

                if (type == OvEmbScopingArea.TYPE_ALL_NODES) {
                    addNoDuplicates(m_result, hostname);
                } else if (type == OvEmbScopingArea.TYPE_NODE) {
                    if (!hostname.startsWith("OPC")) {
                        addNoDuplicates(m_result, hostname);
                    }
                } else { // external nodes
                    if (hostname.startsWith("OPC")) {
                        addNoDuplicates(m_result, hostname);
                    }
                }
            } else {
                // Node items add their label, not a host name, so the result can mix both.
                addNodeItem(ti, type);
            }
        }
    }

    // similar to getInnerNodes above
    private void getInnerNodeLabels(DefaultMutableTreeNode treeItemNode,
     int type, int mode) {
        OvEmbTreeItem ti = (OvEmbTreeItem) treeItemNode.getUserObject();

        if (treeItemNode.getChildCount() != 0) {
            if ((ti.getType() == OvEmbTreeItem.TYPE_NODE_GROUP) && (mode == MODE_ALL_ITEMS)) {
                OvEmbNodeGrp ng = (OvEmbNodeGrp) ti.getUserObject();
                String label = ng.getLabelName();

                addNoDuplicates(m_result, label);
            }
            Enumeration childrenEnum = treeItemNode.children();

            while (childrenEnum.hasMoreElements()) {
                getInnerNodeLabels((DefaultMutableTreeNode) childrenEnum.nextElement(), type, MODE_LEAFS_ONLY);
            }
        } else {
            if (ti.getType() == OvEmbTreeItem.TYPE_NODE_GROUP) {
                OvEmbNodeGrp ng = (OvEmbNodeGrp) ti.getUserObject();
                String label = ng.getLabelName();
                String hostname = ng.getHostName();

                if (type == OvEmbScopingArea.TYPE_ALL_NODES) {
                    addNoDuplicates(m_result, label);
                } else if (type == OvEmbScopingArea.TYPE_NODE) {
                    if (!hostname.startsWith("OPC")) {
                        addNoDuplicates(m_result, label);
                    }
                } else { // external nodes
                    if (hostname.startsWith("OPC")) {
                        addNoDuplicates(m_result, label);
                    }
                }
            } else {
                addNodeItem(ti, type);
            }
        }
    }

    // the node items of the agent's tree (single node or cluster member)
    // hold the node itself: it is a regular node, known by its label
    private void addNodeItem(OvEmbTreeItem ti, int type) {
        // Only operator node items are taken, and never for TYPE_EXTERNAL_NODE. Configuration node
        // items and all other types add nothing.
        if (((ti.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER) || (ti.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE))
         && (type != OvEmbScopingArea.TYPE_EXTERNAL_NODE)) {
            addNoDuplicates(m_result, ((OvEmbNode) ti.getUserObject()).getLabel());
        }
    }

    public Vector getSelectedApps(int mode) {
        TreePath[] treePaths = m_appHolder.getAppTree().getSelectionPaths();

        m_result = new Vector();
        if (treePaths == null) {
            return (m_result);
        }

        for (int i = 0; i < treePaths.length; i++) {
            TreePath treePath = treePaths[i];

            if (treePath != null) {
                DefaultMutableTreeNode treeItemNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());

                getInnerApp(treeItemNode, mode);
            }
        }
        return m_result;
    }

    private void getInnerApp(DefaultMutableTreeNode treeItemNode, int mode) {
        OvEmbTreeItem ti = (OvEmbTreeItem) treeItemNode.getUserObject();

        // Only application leaves are added, as OvEmbApplGrpMember objects rather than names.
        // Groups are never added, and childless items of other types add nothing.
        if (treeItemNode.getChildCount() != 0) {
            Enumeration childrenEnum = treeItemNode.children();

            while (childrenEnum.hasMoreElements()) {
                getInnerApp((DefaultMutableTreeNode) childrenEnum.nextElement(), MODE_LEAFS_ONLY);
            }
        } else {
            // application item
            if (ti.getType() == OvEmbTreeItem.TYPE_APPL) {
                OvEmbApplGrpMember app = (OvEmbApplGrpMember) ti.getUserObject();

                addAppNoDuplicates(m_result, app);
            }
        }
    }

    // *********************************************************************
    // Operation: getSelectedMsgGrps
    ////
    // <pseudocode>
    // 1) Get array of tree paths for the selected Messsage Groups
    // 2) loop here
    // 3) Get default mutable treeNode for the selected tree path
    // 4) call getInnerMsgGrps
    // 5) return selected Message Groups found
    // </pseudocode>
    ////
    // @param Mode
    // @return Vector of selected Message Groups
    // *********************************************************************
    public Vector getSelectedMsgGrps(int mode) {
        TreePath[] treePaths = m_msgGrpHolder.getMsgGrpsTree().getSelectionPaths();

        m_result = new Vector();
        if (treePaths == null) {
            return (m_result);
        }
        for (int i = 0; i < treePaths.length; i++) {
            TreePath treePath = treePaths[i];

            if (treePath != null) {
                DefaultMutableTreeNode treeItemNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());

                getInnerMsgGrps(treeItemNode, mode);
            }
        }
        return m_result;
    }

    // *********************************************************************
    // Operation: getInnerMsgGrps
    ////
    // <pseudocode>
    // 1) Start with single tree node
    //    2) if node has children descend recursive into tree
    //        and call getInnerMsgGrps
    //    3) Get OvEmbTreeItem, node UserObject. If MSGGRP, add name
    //       found of the Message Groups
    // </pseudocode>
    ////
    // <@param> Default Mutable Tree Node
    // <@param> Mode
    // *********************************************************************
    private void getInnerMsgGrps(DefaultMutableTreeNode treeItemNode, int mode) {
        // An item is descended into when it has children or is not a message group, so a childless
        // item of another type adds nothing. A childless message group is added by name. A message
        // group with children is added itself only when it is the selected item and mode is
        // MODE_ALL_ITEMS.
        OvEmbTreeItem ti = (OvEmbTreeItem) treeItemNode.getUserObject();

        // 8: message group item
        if ((treeItemNode.getChildCount() != 0) || (ti.getType() != OvEmbTreeItem.TYPE_MSG_GROUP)) {
            if ((mode == MODE_ALL_ITEMS) && (ti.getType() == OvEmbTreeItem.TYPE_MSG_GROUP)) {
                OvEmbMsgGrp mg = (OvEmbMsgGrp) ti.getUserObject();
                String grpname = mg.getGroupName();

                addNoDuplicates(m_result, grpname);
            }
            Enumeration childrenEnum = treeItemNode.children();

            while (childrenEnum.hasMoreElements()) {
                getInnerMsgGrps((DefaultMutableTreeNode) childrenEnum.nextElement(), MODE_LEAFS_ONLY);
            }
        } else {
            OvEmbMsgGrp mg = (OvEmbMsgGrp) ti.getUserObject();
            String grpname = mg.getGroupName();

            addNoDuplicates(m_result, grpname);
        }
    }

    // *********************************************************************
    // Operation: getSelectedApplications
    ////
    // @param Mode
    // @return Vector of the names of the selected applications
    // *********************************************************************
    public Vector getSelectedApplications(int mode) {
        TreePath[] treePaths = m_appHolder.getAppTree().getSelectionPaths();

        m_result = new Vector();
        if (treePaths == null) {
            return (m_result);
        }
        for (int i = 0; i < treePaths.length; i++) {
            TreePath treePath = treePaths[i];

            if (treePath != null) {
                DefaultMutableTreeNode treeItemNode = (DefaultMutableTreeNode) (treePath.getLastPathComponent());

                getInnerApplications(treeItemNode, mode);
            }
        }
        return m_result;
    }

    // *********************************************************************
    // Operation: getInnerApplications
    ////
    // Adds the names of the applications below the tree node to the result
    // *********************************************************************
    private void getInnerApplications(DefaultMutableTreeNode treeItemNode,
     int mode) {
        // This follows the same pattern as getInnerMsgGrps, for application names. Childless
        // applications are always added; an application with children is added only as the
        // selected item with MODE_ALL_ITEMS.
        OvEmbTreeItem ti = (OvEmbTreeItem) treeItemNode.getUserObject();

        // 0: application item
        if ((treeItemNode.getChildCount() != 0) || (ti.getType() != OvEmbTreeItem.TYPE_APPL)) {
            if ((mode == MODE_ALL_ITEMS) && (ti.getType() == OvEmbTreeItem.TYPE_APPL)) {
                OvEmbApplGrpMember app = (OvEmbApplGrpMember) ti.getUserObject();
                String appname = app.getName();

                addNoDuplicates(m_result, appname);
            }
            Enumeration childrenEnum = treeItemNode.children();

            while (childrenEnum.hasMoreElements()) {
                getInnerApplications((DefaultMutableTreeNode) childrenEnum.nextElement(), MODE_LEAFS_ONLY);
            }
        } else {
            OvEmbApplGrpMember app = (OvEmbApplGrpMember) ti.getUserObject();
            String appname = app.getName();

            addNoDuplicates(m_result, appname);
        }
    }

    // *********************************************************************
    // Operation: addNoDuplicates
    ////
    // <pseudocode>
    // Method to exclude items, that would appear twice or more in the vector
    // </pseudocode>
    ////
    // <@param Vector list>
    // <@param String item>
    // *********************************************************************
    private void addNoDuplicates(Vector list, String item) {
        // This is a linear scan, so collecting n items costs up to n*n comparisons. item must not
        // be null, and every element must be a String.
        for (int i = 0; i < list.size(); i++) {
            if (item.equals((String) list.elementAt(i))) {
                return;
            }
        }
        list.addElement(item);
    }

    // *********************************************************************
    // Operation: addAppNoDuplicates
    ////
    // <pseudocode>
    // Method to exclude items, that would appear twice or more in the vector
    // </pseudocode>
    ////
    // <@param Vector list>
    // <@param OvEmbApplGrpMember item>
    // *********************************************************************
    private void addAppNoDuplicates(Vector list, OvEmbApplGrpMember item) {
        // The same check for application members, compared through their equals method.
        for (int i = 0; i < list.size(); i++) {
            if (item.equals((OvEmbApplGrpMember) list.elementAt(i))) {
                return;
            }
        }
        list.addElement(item);
    }

    // *********************************************************************
    // Operation: getViewSelection
    ////
    // <@return> OvEmbScopingArea.ViewSelection
    // *********************************************************************
    public ViewSelection getViewSelection() {
        return m_viewSelection;
    }

    // OvEmbRefreshListener
    public boolean refreshInThread() {
        return true;
    }

    public void refresh(OvEmbRefreshEvent event) {
        OvEmbMessageSummary msgSummary = null;
        OvEmbCommLink embCommLink = null;

        if (OvEmbParams.SERVER == false) {
            //
            // this one is for the node items of the operator tree
            //
            try {
                // Each node gets its own comm link and its own try block, so a failure on one node
                // is reported and the loop goes on with the next. A node whose query fails keeps
                // the severity it had, which is unknown when the operator tree is first filled.
                for (int i = 0; i < m_nodeOperNodeArray.length; i++) {
                    OvEmbTreeItem treeItem = (OvEmbTreeItem) m_nodeOperNodeArray[i].getUserObject();
                    OvEmbNode embNode = (OvEmbNode) treeItem.getUserObject();

                    try {
                        embCommLink = embNode.createCommLink();
                        msgSummary = embCommLink.getMessageSummary(OvEmbParams.getSubproduct(),
                         OvEmbMessageViewer.ACTIVE_BROWSER);
                        // The severity is the worst class with a non-zero count, checked from
                        // critical down to unknown. Example: 0 critical, 0 major, 2 minor and 5
                        // normal messages give minor. A node with no messages at all is shown as
                        // normal, not as unknown.
                        if (msgSummary.getNumCritical() > 0) {
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_CRITICAL);
                        } else if (msgSummary.getNumMajor() > 0) {
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_MAJOR);
                        } else if (msgSummary.getNumMinor() > 0) {
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_MINOR);
                        } else if (msgSummary.getNumWarning() > 0) {
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_WARNING);
                        } else if (msgSummary.getNumNormal() > 0) {
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_NORMAL);
                        } else if (msgSummary.getNumUnknown() > 0) {
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_UNKNOWN);
                        } else {
                            // default
                            treeItem.setSeverity(OvEmbMsgSeverity.SEV_NORMAL);
                        }
                    } catch (OvEmbNode.CommLinkCreationException e) {
                        String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                         ? "MSG_SUMMARY_NO_LINK_OBELIX"
                         : "MSG_SUMMARY_NO_LINK");
                        OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                        OvEmbLogger.logError(this, e);
                    } catch (OvEmbCommException e) {
                        // m_ServerDown is a static flag on OvEmbSocketCommLink, shared by every
                        // refresh path in this class. The dialog and the log entry appear only
                        // while it is still false. While it stays set, repeated failures show no
                        // dialog and log nothing, but Reconnect is still called on every failure.
                        if (!OvEmbSocketCommLink.m_ServerDown) {
                            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                             ? "MSG_SUMMARY_ERR_OBELIX"
                             : "MSG_SUMMARY_ERR")
                             + ": "
                             + e.getReply().getErrString();
                            OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                            OvEmbLogger.logError(this, e.getReply());
                        }
                        OvEmbSocketCommLink.m_ServerDown = true;
                        OvEmbSocketCommLink.Reconnect();
                    } catch (IOException e) {
                        // Same scheme as above, but IOException uses its own flag,
                        // m_ConnectionDown. A server error and a connection error are therefore
                        // each reported once.
                        if (!OvEmbSocketCommLink.m_ConnectionDown) {
                            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                             ? "MSG_SUMMARY_ERR_OBELIX"
                             : "MSG_SUMMARY_ERR");
                            OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                            OvEmbLogger.logError(this, e);
                        }
                        OvEmbSocketCommLink.m_ConnectionDown = true;
                        OvEmbSocketCommLink.Reconnect();
                    }
                } // for
            } // try
            finally { // propagate the worst node severity to the group items
                // This block runs after the node loop however it ends, so the nodes item always
                // gets a new severity. It takes the worst severity among the node items, in the
                // fixed order critical, major, minor, warning, normal. For example, node items at
                // major, unknown and normal give the nodes item major. If no node item holds one
                // of these five, because all are still unknown or were never reached, the nodes
                // item becomes unknown.
                boolean foundCritical = false;
                boolean foundMajor = false;
                boolean foundMinor = false;
                boolean foundWarning = false;
                boolean foundNormal = false;

                for (int i = 0; i < m_nodeOperNodeArray.length; i++) {
                    OvEmbTreeItem treeItem = (OvEmbTreeItem) m_nodeOperNodeArray[i].getUserObject();
                    byte severity = treeItem.getSeverity();

                    if (severity == OvEmbMsgSeverity.SEV_CRITICAL) {
                        foundCritical = true;
                    } else if (severity == OvEmbMsgSeverity.SEV_MAJOR) {
                        foundMajor = true;
                    } else if (severity == OvEmbMsgSeverity.SEV_MINOR) {
                        foundMinor = true;
                    } else if (severity == OvEmbMsgSeverity.SEV_WARNING) {
                        foundWarning = true;
                    } else if (severity == OvEmbMsgSeverity.SEV_NORMAL) {
                        foundNormal = true;
                    }
                }
                OvEmbTreeItem treeItem = (OvEmbTreeItem) m_nodeOperNodes.getUserObject();

                if (foundCritical) {
                    treeItem.setSeverity(OvEmbMsgSeverity.SEV_CRITICAL);
                } else if (foundMajor) {
                    treeItem.setSeverity(OvEmbMsgSeverity.SEV_MAJOR);
                } else if (foundMinor) {
                    treeItem.setSeverity(OvEmbMsgSeverity.SEV_MINOR);
                } else if (foundWarning) {
                    treeItem.setSeverity(OvEmbMsgSeverity.SEV_WARNING);
                } else if (foundNormal) {
                    treeItem.setSeverity(OvEmbMsgSeverity.SEV_NORMAL);
                } else {
                    treeItem.setSeverity(OvEmbMsgSeverity.SEV_UNKNOWN);
                }
                // m_nodeOperCluster exists only in cluster mode. There it takes the same severity
                // that was just set on the nodes item.
                if (m_nodeOperCluster != null) {
                    OvEmbTreeItem clus = (OvEmbTreeItem) m_nodeOperCluster.getUserObject();

                    clus.setSeverity(treeItem.getSeverity());
                }
            }
        } else {
            //
            // for the server, just refresh the message groups and the
            // node groups
            //
            refreshMsgGroup();
            refreshNodeGroup();
            // the group items changed their severities without repainting
            m_treeOper.repaint();
        }
    }

    /**
     * This method is used to compare two severities and return the worst one out
     * of them.
     */
    private byte compareSeverity(byte currSev, byte otherSev) {
        // Returns the worse of two severities by fixed precedence, not by numeric value: critical,
        // major, minor, warning, normal, unknown. Example: minor and major give major; unknown and
        // normal give normal. If neither argument is one of these six, the result is 0.
        if ((currSev == OvEmbMsgSeverity.SEV_CRITICAL) || (otherSev == OvEmbMsgSeverity.SEV_CRITICAL)) {
            return (OvEmbMsgSeverity.SEV_CRITICAL);
        } else if ((currSev == OvEmbMsgSeverity.SEV_MAJOR) || (otherSev == OvEmbMsgSeverity.SEV_MAJOR)) {
            return (OvEmbMsgSeverity.SEV_MAJOR);
        } else if ((currSev == OvEmbMsgSeverity.SEV_MINOR) || (otherSev == OvEmbMsgSeverity.SEV_MINOR)) {
            return (OvEmbMsgSeverity.SEV_MINOR);
        } else if ((currSev == OvEmbMsgSeverity.SEV_WARNING) || (otherSev == OvEmbMsgSeverity.SEV_WARNING)) {
            return (OvEmbMsgSeverity.SEV_WARNING);
        } else if ((currSev == OvEmbMsgSeverity.SEV_NORMAL) || (otherSev == OvEmbMsgSeverity.SEV_NORMAL)) {
            return (OvEmbMsgSeverity.SEV_NORMAL);
        } else if ((currSev == OvEmbMsgSeverity.SEV_UNKNOWN) || (otherSev == OvEmbMsgSeverity.SEV_UNKNOWN)) {
            return (OvEmbMsgSeverity.SEV_UNKNOWN);
        } else {
            return (0); // default

        }
    }

    /**
     * This is use to recursively iterate through the groups to collect the severity
     * of the individual nodes and compute the worst severity.
     *
     * @param treeNode the current node to be inspected
     * @see OvEmbMsgGrpSummary, OvEmbNodeGrpSummary
     */
    private byte refreshNodeGroupItem(DefaultMutableTreeNode treeNode, OvEmbCommLink commLink) throws OvEmbCommException,
     IOException {
        // worstSeverity starts at 0 and is folded with each child through compareSeverity, so a
        // group takes the worst severity among its children. Every childless tree node is treated
        // as a leaf, and its user object is cast to OvEmbNodeGrp.
        byte worstSeverity = 0;

        // if it is a group item
        if (treeNode.getChildCount() > 0) {
            for (Enumeration enumeration = treeNode.children(); enumeration.hasMoreElements();) {
                DefaultMutableTreeNode item = (DefaultMutableTreeNode) enumeration.nextElement();

                byte childSeverity = refreshNodeGroupItem(item, commLink);

                worstSeverity = compareSeverity(worstSeverity, childSeverity);
            }
            OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();

            treeItem.setSeverityChange(worstSeverity);
        } else { // if it is a leaf item
            OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();
            OvEmbNodeGrp nodeGrp = (OvEmbNodeGrp) treeItem.getUserObject();
            // This makes one server call per leaf. An exception here ends the whole walk. Items
            // already visited keep their new severities, the rest keep their old ones, and
            // refreshNodeGroup does not set the root's severity.
            OvEmbNodeGrpSummary nodeSummary = commLink.getNodeGrpSummary(nodeGrp.getSubproduct(),
             nodeGrp.getHostName());

            worstSeverity = (byte) nodeSummary.getSeverity();
            treeItem.setSeverityChange(worstSeverity);
        }
        return worstSeverity;
    }

    /**
     * This method is used to collect severities for all the node groups using the
     * server commLink and refreshing only node groups.
     *
     * @see OvEmbTreeItem
     */
    private void refreshNodeGroup() {
        try {
            OvEmbNode initialNode = OvEmbMain.getInitialOvEmbNode();
            // A new comm link to the initial node is created on every refresh. The node groups are
            // read only from that node.
            OvEmbCommLink commLink = initialNode.createCommLink();

            // Nothing is refreshed while the node group tree has not been built.
            if (m_nodeGrpHolder.getNodeGrpTree() != null) {
                byte worstSeverity = refreshNodeGroupItem(m_nodeGrpHolder.getNodeGrpTree(), commLink);

                OvEmbTreeItem treeItem = (OvEmbTreeItem) (m_nodeGrpHolder.getNodeGrpTree().getUserObject());

                // The root item is set with setSeverity, unlike the items below it, which the
                // recursion sets with setSeverityChange.
                treeItem.setSeverity(worstSeverity);
            }
        } catch (OvEmbNode.CommLinkCreationException e) {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
             ? "NODE_SUMMARY_NO_LINK_OBELIX"
             : "NODE_SUMMARY_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(msg);
            OvEmbLogger.logError(this, e);
        } catch (OvEmbCommException e) {
            if (!OvEmbSocketCommLink.m_ServerDown) {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                 ? "NODE_SUMMARY_ERR_OBELIX"
                 : "NODE_SUMMARY_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                OvEmbLogger.logError(this, e.getReply());
            }
            OvEmbSocketCommLink.m_ServerDown = true;
            OvEmbSocketCommLink.Reconnect();
        } catch (IOException e) {
            if (!OvEmbSocketCommLink.m_ConnectionDown) {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                 ? "NODE_SUMMARY_ERR_OBELIX"
                 : "NODE_SUMMARY_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                OvEmbLogger.logError(this, e);
            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect();
        }
    }// end refreshNodeGroup

    private byte refreshMsgGroupItem(DefaultMutableTreeNode treeNode,
     OvEmbCommLink commLink)
     throws OvEmbCommException, IOException {
        // This is the same walk as refreshNodeGroupItem, for message groups. It starts at 0, folds
        // the children with compareSeverity, and queries the server for each childless item, whose
        // user object must be an OvEmbMsgGrp.
        byte worstSeverity = 0;

        if (treeNode.getChildCount() > 0) {
            for (Enumeration enumeration = treeNode.children(); enumeration.hasMoreElements();) {
                DefaultMutableTreeNode item = (DefaultMutableTreeNode) enumeration.nextElement();

                byte childSeverity = refreshMsgGroupItem(item, commLink);

                worstSeverity = compareSeverity(worstSeverity, childSeverity);
            }
            OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();

            treeItem.setSeverityChange(worstSeverity);
        } else {
            OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();
            OvEmbMsgGrp msgGrp = (OvEmbMsgGrp) treeItem.getUserObject();
            // An exception on any message group stops the walk, and the root item then keeps its
            // previous severity.
            OvEmbMsgGrpSummary grpSummary = commLink.getMsgGrpSummary(msgGrp.getSubproduct(),
             msgGrp.getGroupName());

            worstSeverity = (byte) grpSummary.getSeverity();
            treeItem.setSeverityChange(worstSeverity);
        }
        return worstSeverity;
    }

    private void refreshMsgGroup() {
        try {
            OvEmbNode initialNode = OvEmbMain.getInitialOvEmbNode();
            OvEmbCommLink commLink = initialNode.createCommLink();

            if (m_msgGrpHolder.getMsgGrpTree() != null) {
                byte worstSeverity = refreshMsgGroupItem(m_msgGrpHolder.getMsgGrpTree(), commLink);

                OvEmbTreeItem treeItem = (OvEmbTreeItem) (m_msgGrpHolder.getMsgGrpTree().getUserObject());

                treeItem.setSeverity(worstSeverity);
            }
        } catch (OvEmbNode.CommLinkCreationException e) {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
             ? "MSG_SUMMARY_NO_LINK_OBELIX"
             : "MSG_SUMMARY_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(msg);
            OvEmbLogger.logError(this, e);
        } catch (OvEmbCommException e) {
            if (!OvEmbSocketCommLink.m_ServerDown) {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                 ? "MSG_SUMMARY_ERR_OBELIX"
                 : "MSG_SUMMARY_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                OvEmbLogger.logError(this, e.getReply());
            }
            OvEmbSocketCommLink.m_ServerDown = true;
            OvEmbSocketCommLink.Reconnect();
        } catch (IOException e) {
            if (!OvEmbSocketCommLink.m_ConnectionDown) {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER
                 ? "MSG_SUMMARY_ERR_OBELIX"
                 : "MSG_SUMMARY_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(msg);
                OvEmbLogger.logError(this, e);
            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect();
        }
    }// end refreshMsgGroup

    // Helper
    // Removes the busy cursor from the component
    public void removeBusyCursor() {
        // This covers the same five components as showBusyCursor. Both must list the same set, or
        // the wait cursor stays on some of them.
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

        m_panelConf.setCursor(cursor);
        m_panelOper.setCursor(cursor);
        m_treeConf.setCursor(cursor);
        m_treeOper.setCursor(cursor);
        m_viewSelection.setCursor(cursor);
    }

    // *********************************************************************
    // Operation: selectTree
    ////
    // <pseudocode>
    // Chooses whether the operator or the configuration tree is displayed
    // </pseudocode>
    // <@param treeName>
    // *********************************************************************
    public void selectTree(String treeName) {
        m_cardLayout.show(this, treeName);
    }

    // Helper
    // Displays the busy cursor on the component
    public void showBusyCursor() {
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

        m_panelConf.setCursor(cursor);
        m_panelOper.setCursor(cursor);
        m_treeConf.setCursor(cursor);
        m_treeOper.setCursor(cursor);
        m_viewSelection.setCursor(cursor);
    }

    // *********************************************************************
    // Operation: buildPopupMenus
    // Class: OvEmbScopingArea
    ////
    // <pseudocode>
    // Creates all the different popup menus
    // </pseudocode>
    // *********************************************************************
    private void buildPopupMenus() throws OvEmbContextAttributes.ContextDefined {
        // First build the contextual menu items

        // New contextual JMenu item for the single node popup,
        // TREE_NODE_CONNECTED_NEEDS_COMMIT context
        OvEmbContextualJMenuItem miActivate1 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES"));

        // The mnemonic is the first character of the resource text, so each *_MN entry must be
        // non-empty.
        miActivate1.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES_MN").charAt(0));
        miActivate1.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES_SB")));
        OvEmbContextAttributes attrs = miActivate1.getContextAttributes();

        // This item is bound to TREE_NODE_CONNECTED_NEEDS_COMMIT, which the selection listener
        // activates only while the agent needs committing. Most other items are bound to DEFAULT.
        attrs.addContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.ActivateChangesAction.getInstance());

        // New contextual JMenu item for the cluster node popup,
        // TREE_NODE_CONNECTED_NEEDS_COMMIT context
        OvEmbContextualJMenuItem miActivate2 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES"));

        // Each popup gets its own item instance, because a Swing component can have only one
        // parent. Adding one item to two popups would take it out of the first.
        miActivate2.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES_MN").charAt(0));
        miActivate2.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES_SB")));
        attrs = miActivate2.getContextAttributes();
        attrs.addContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.ActivateChangesAction.getInstance());

        // New contextual JMenu item for the cluster node popup
        OvEmbContextualJMenuItem miConnect = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("CONNECT_TO_NODE"));

        miConnect.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("CONNECT_TO_NODE_MN").charAt(0));
        miConnect.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("CONNECT_TO_NODE_SB")));
        attrs = miConnect.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.ConnectToNodeAction.getInstance());

        // New contextual JMenu item for TREE_TMPL_COND context
        OvEmbContextualJMenuItem miDelete2 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("DELETE"));

        miDelete2.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_MN").charAt(0));
        miDelete2.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_SB")));
        attrs = miDelete2.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.ConditionDeleteAction.getInstance());

        // New contextual JMenu item for TREE_ENABLED_TMPL context
        OvEmbContextualJMenuItem miDisable = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_DISABLE"));

        miDisable.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_DISABLE_MN").charAt(0));
        miDisable.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_DISABLE_SB")));
        attrs = miDisable.getContextAttributes();
        attrs.addContext(OvEmbContextDict.TREE_ENABLED_TMPL,
         OvEmbMenuActions.TemplateDisableAction.getInstance());

        // New contextual JMenu item for TREE_DISABLED_TMPL context
        OvEmbContextualJMenuItem miEnable = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ENABLE"));

        miEnable.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ENABLE_MN").charAt(0));
        miEnable.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ENABLE_SB")));
        attrs = miEnable.getContextAttributes();
        attrs.addContext(OvEmbContextDict.TREE_DISABLED_TMPL,
         OvEmbMenuActions.TemplateEnableAction.getInstance());

        // New contextual JMenu item for TREE_TMPL context
        OvEmbContextualJMenuItem miNewCond1 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND"));

        miNewCond1.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND_MN").charAt(0));
        miNewCond1.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
        attrs = miNewCond1.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.TemplateNewConditionAction.getInstance());

        // New contextual JMenu item for TREE_TMPL_COND context
        OvEmbContextualJMenuItem miNewCond2 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND"));

        miNewCond2.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND_MN").charAt(0));
        miNewCond2.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
        attrs = miNewCond2.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.ConditionNewConditionAction.getInstance());

        // New contextual JMenu item for TREE_TMPL context
        OvEmbContextualJMenuItem miProp1 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES"));

        miProp1.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_MN").charAt(0));
        miProp1.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
        attrs = miProp1.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.TemplatePropertiesAction.getInstance());

        // New contextual JMenu item for TREE_TMPL_COND context
        OvEmbContextualJMenuItem miProp2 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES"));

        miProp2.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_MN").charAt(0));
        miProp2.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
        Font origFont = miProp2.getFont();

        // Bold marks the entry a double click runs: condition properties, show messages and start
        // application match the mouse listeners.
        miProp2.setFont(new Font(origFont.getName(), Font.BOLD,
         origFont.getSize()));
        attrs = miProp2.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.ConditionPropertiesAction.getInstance());

        // New contextual JMenu item for the single node popup
        OvEmbContextualJMenuItem miShow1 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES"));

        miShow1.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES_MN").charAt(0));
        miShow1.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES_SB")));
        origFont = miShow1.getFont();
        miShow1.setFont(new Font(origFont.getName(), Font.BOLD,
         origFont.getSize()));
        attrs = miShow1.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.ShowMessagesAction.getInstance());

        // New contextual JMenu item for the cluster node popup
        OvEmbContextualJMenuItem miShow2 = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES"));

        miShow2.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES_MN").charAt(0));
        miShow2.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES_SB")));
        origFont = miShow2.getFont();
        miShow2.setFont(new Font(origFont.getName(), Font.BOLD,
         origFont.getSize()));
        attrs = miShow2.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.ShowMessagesAction.getInstance());

        // New contextual JMenu item for TREE_APPL context
        OvEmbContextualJMenuItem miStart = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("APP_START"));

        miStart.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_MN").charAt(0));
        miStart.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_SB")));
        origFont = miStart.getFont();
        miStart.setFont(new Font(origFont.getName(), Font.BOLD,
         origFont.getSize()));
        attrs = miStart.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT,
         OvEmbMenuActions.StartAppAction.getInstance());

        m_popupAppl.add(miStart);

        // New contextual JMenu item for TREE_APPL context
        OvEmbContextualJMenuItem miStartCust = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_CUST"));

        miStartCust.setMnemonic(OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_CUST_MN").charAt(0));
        miStartCust.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_CUST_SB")));
        attrs = miStartCust.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.StartAppCustomizedAction.getInstance());

        m_popupAppl.add(miStartCust);

        // Contextual JMenu item to popup the selected tree item, in MsgBrowser
        // active browser
        OvEmbContextualJMenuItem miFilterActive = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("FILTER_ACTIVE"));

        // The filter items have no mnemonic.
        miFilterActive.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("FILTER_ACTIVE_SB")));
        attrs = miFilterActive.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.FilterActiveFromTreeAction.getInstance());

        m_popupObjects.add(miFilterActive);
        // Contextual JMenu item to popup the selected tree item, in MsgBrowser
        // history browser
        OvEmbContextualJMenuItem miFilterHistory = new OvEmbContextualJMenuItem(
         OvEmbResourceBundles.ms_TreeBundle.getString("FILTER_HISTORY"));

        miFilterHistory.addMouseListener(new OvEmbStatusBarUpdate(
         OvEmbResourceBundles.ms_TreeBundle.getString("FILTER_HISTORY_SB")));
        attrs = miFilterHistory.getContextAttributes();
        attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.FilterHistoryFromTreeAction.getInstance());

        m_popupObjects.add(miFilterHistory);

        // Now populate the actual popup menus

        m_popupNodeSingle.add(miShow1);
        m_popupNodeSingle.add(miActivate1);

        m_popupNodeCluster.add(miShow2);
        m_popupNodeCluster.add(miConnect);
        m_popupNodeCluster.add(miActivate2);

        m_popupTmpl.add(miNewCond1);
        // The separators are separate instances for the same reason as the menu items.
        m_popupTmpl.add(new JSeparator());
        m_popupTmpl.add(miEnable);
        m_popupTmpl.add(miDisable);
        m_popupTmpl.add(new JSeparator());
        m_popupTmpl.add(miProp1);

        m_popupTmplCond.add(miNewCond2);
        m_popupTmplCond.add(new JSeparator());
        m_popupTmplCond.add(miDelete2);
        m_popupTmplCond.add(new JSeparator());
        m_popupTmplCond.add(miProp2);
    }

    private void clearTreeSelections() {
        // Selecting the invisible root first makes a selection event fire even when nothing was
        // selected. The listener then deactivates all tree contexts and drops the popup, because
        // the root is a generic item. clearSelection alone fires no event on an empty selection.
        m_treeConf.setSelectionPath(new TreePath(m_nodeConfRoot.getPath()));
        m_treeOper.setSelectionPath(new TreePath(m_nodeOperRoot.getPath()));
        m_treeConf.clearSelection();
        m_treeOper.clearSelection();
    }

    // *********************************************************************
    // Operation: connectToNode
    // Class: OvEmbScopingArea
    ////
    // <pseudocode>
    // if dialog boxes are open
    //    show warning (finish edits first)
    //    return
    // check the access to the node (client only)
    // rebuild the trees for the node
    // </pseudocode>
    // *********************************************************************
    private synchronized void connectToNode(OvEmbNode node) {
        // The order matters. Open property dialogs block the switch. Then verifyCommitAtConnect
        // may cancel it while template changes are uncommitted. Then the client checks access to
        // the new node. Any of these returns before m_connectedEmbNode is changed.
        if (OvEmbPropDialog.dialogsShowing()) {
            JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), OvEmbResourceBundles.ms_TreeBundle.getString("FINISH_EDIT_FIRST_TEXT"), OvEmbResourceBundles.ms_TreeBundle.getString("FINISH_EDIT_FIRST_TITLE"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (OvEmbMainWindow.getAgentNeedsCommitting()) {
            OvEmbLogger.logTrace(this, "===========Agent Needs Committing at CONNECT TO NODE=====");
            if (!OvEmbCommitTmplChanges.getInstance().verifyCommitAtConnect(this)) {
                return;
            }
        }
        if (OvEmbParams.SERVER == false) {
            try {
                OvEmbSecurity.setAuthentication(node);
            } catch (OvEmbSecurity.AccessDenied e) {
                OvEmbFrame frame = null;

                if (OvEmbMainWindow.hasBeenCreated()) {
                    frame = OvEmbMainWindow.getInstance();
                }
                OvEmbSecurity.showAccessDeniedDialog(node.getLabel(), frame);
                return;
            }
        }
        // Set the new connected node
        m_connectedEmbNode = node;
        // From here on the node counts as connected, even if a later step throws. The busy cursor
        // and the status text are restored in the finally block either way.
        try {
            showBusyCursor();
            OvEmbStatusBar.getInstance().setText(this, OvEmbResourceBundles.ms_TreeBundle.getString("CONNECTING_TO_NODE"));
            // Disable tree
            m_treeConf.setEnabled(false);
            // The trees and the view combo box stay disabled so the user cannot select items while
            // the holders rebuild their subtrees.
            m_treeOper.setEnabled(false);
            m_viewSelection.setEnabled(false);
            // For the nodes in the cluster...
            if (m_embNodes.isCluster()) {
                // Set their tree item name to the proper value
                for (int i = 0; i < m_nodeConfNodeArray.length; i++) {
                    ((OvEmbTreeItem) m_nodeConfNodeArray[i].getUserObject()).refresh();
                    ((OvEmbTreeItem) m_nodeOperNodeArray[i].getUserObject()).refresh();
                }
            }
            // Clear the tree selection path
            clearTreeSelections();
            // Collapse application tree
            m_appHolder.collapseTree();
            // Collapse the template trees
            if (OvEmbParams.SERVER == false) {
                m_templateHolder.collapseTree();
            }
            // build the node group tree
            if (OvEmbParams.SERVER == true) {
                // Only the server rebuilds the node group and message group trees for the node.
                m_nodeGrpHolder.buildNodeGrpTree(node);
            }
            // build the message group tree
            if (OvEmbParams.SERVER == true) {
                m_msgGrpHolder.buildMsgGrpTree(node);
            }

            // Clear the application tree - connect part 1
            m_appHolder.connectToNodeStep1(node);
            // Step 1 runs for the applications and the templates before step 2 runs for either,
            // and both steps run before updateGUI. The templates exist on the client only.
            if (OvEmbParams.SERVER == false) {
                // Clear the template trees - connect part 1
                m_templateHolder.connectToNodeStep1(node);
            }
            // Clear the application tree - connect part 2
            m_appHolder.connectToNodeStep2();
            if (OvEmbParams.SERVER == false) {
                // Clear the template trees - connect part 2
                m_templateHolder.connectToNodeStep2();
            }
            // Update the application tree - connect part 3
            m_appHolder.updateGUI();
            if (OvEmbParams.SERVER == false) {
                // Update the template trees - connect part 3
                m_templateHolder.updateGUI();
            }
            // If in single node mode
            if (m_embNodes.isCluster() == false) {
                // Expand the node nodes
                m_treeConf.expandPath(new TreePath(m_nodeConfNodes.getPath()));
                // In single node mode the node item hangs directly below the nodes item. In
                // cluster mode, expanding the cluster item also makes its ancestors visible.
                m_treeOper.expandPath(new TreePath(m_nodeOperNodes.getPath()));
            } // If in multiple node mode
            else {
                // Expand the node cluster nodes
                m_treeConf.expandPath(new TreePath(m_nodeConfCluster.getPath()));
                m_treeOper.expandPath(new TreePath(m_nodeOperCluster.getPath()));
            }
            // Re-enable the trees
            m_viewSelection.setEnabled(true);
            m_treeConf.setEnabled(true);
            m_treeOper.setEnabled(true);
        } finally {
            // Remove 'please wait' cursor
            removeBusyCursor();
            OvEmbStatusBar.getInstance().unsetText(this);
        }

        // The group holders update their view outside the try block, after the busy cursor and the
        // status text are gone.
        if (OvEmbParams.SERVER == true) {
            m_msgGrpHolder.updateGUI();
            m_nodeGrpHolder.updateGUI();
        }
    }

    // *********************************************************************
    // Operation: fillConfTree
    // Class: OvEmbScopingArea
    ////
    // <pseudocode>
    // add the nodes item to the root of the tree
    // if the node is a cluster
    //    add cluster labelName below it
    //    add all nodes of cluster to the tree
    // else
    //    add single nodes labelName to the tree
    // </pseudocode>
    // *********************************************************************
    private void fillConfTree() {
        m_nodeConfNodes = createTreeNode(OvEmbResourceBundles.ms_TreeBundle.getString("NODES"),
         "nodegrp.16.gif", m_treeConf, OvEmbTreeItem.TYPE_GENERIC,
         OvEmbMsgSeverity.SEV_NONE, null);
        m_nodeConfRoot.add(m_nodeConfNodes);
        // if the node is a cluster
        if (m_embNodes.isCluster()) {
            // set it to the label of the cluster
            m_nodeConfCluster = createTreeNode(m_embNodes.getClusterName(),
             "nodegrp.16.gif", m_treeConf,
             OvEmbTreeItem.TYPE_GENERIC, OvEmbMsgSeverity.SEV_NONE, null);
            m_nodeConfNodes.add(m_nodeConfCluster);
            // vector that holds all the single nodes of the cluster
            int size = m_embNodes.getNodeVector().size();

            // Both node arrays are built from the same node vector, so they have equal length;
            // connectToNode indexes both with the same i.
            m_nodeConfNodeArray = new DefaultMutableTreeNode[size];
            // for each single node in the cluster
            for (int i = 0; i < size; i++) {
                // get the current single node
                OvEmbNode currNode = (OvEmbNode) m_embNodes.getNodeVector().elementAt(i);

                m_nodeConfNodeArray[i] = createTreeNode(currNode.getLabel(),
                 "node.16.gif", m_treeConf, OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER,
                 OvEmbMsgSeverity.SEV_NONE, currNode);
                m_nodeConfCluster.add(m_nodeConfNodeArray[i]);
            }
        } // if the node is a single node
        else {
            // use the cluster array anyway, so create node with size 1
            m_nodeConfNodeArray = new DefaultMutableTreeNode[1];
            // In single node mode the array still holds one item, for the connected node, so code
            // that loops over the arrays works in both modes. m_connectedEmbNode must be set
            // before this method runs.
            m_nodeConfNodeArray[0] = createTreeNode(
             m_connectedEmbNode.getLabel(), "node.16.gif", m_treeConf,
             OvEmbTreeItem.TYPE_CONF_NODE_SINGLE, OvEmbMsgSeverity.SEV_NONE,
             m_connectedEmbNode);
            m_nodeConfNodes.add(m_nodeConfNodeArray[0]);
        }
        // initialize the template holder
        if (OvEmbParams.SERVER == false) {
            // m_templateHolder is created on the client only; on the server it stays null.
            m_templateHolder = new OvEmbTemplateHolder(m_treeConf,
             m_nodeConfRoot, m_embNodes.isCluster(), this);
        }
    }

    // *********************************************************************
    // Operation: fillOperTree
    // Class: OvEmbScopingArea
    ////
    // <pseudocode>
    // add the nodes item to the root of the tree (client only)
    // if the node is a cluster
    //    add cluster labelName below it
    //    add all nodes of cluster to the tree
    // else
    //    add single nodes labelName to the tree
    // </pseudocode>
    // *********************************************************************
    private void fillOperTree() {
        // The operator node items start as unknown, and refresh replaces this on the client.
        m_nodeOperNodes = createTreeNode(OvEmbResourceBundles.ms_TreeBundle.getString("NODES"),
         "nodegrp.16.gif", m_treeOper, OvEmbTreeItem.TYPE_GENERIC,
         OvEmbMsgSeverity.SEV_UNKNOWN, null);

        // On the server the nodes subtree is built but not attached to the root, so it is not
        // shown.
        if (OvEmbParams.SERVER == false) {
            m_nodeOperRoot.add(m_nodeOperNodes);
        }
        // if the node is a cluster
        if (m_embNodes.isCluster()) {
            // set it to the label of the cluster
            m_nodeOperCluster = createTreeNode(m_embNodes.getClusterName(),
             "nodegrp.16.gif", m_treeOper,
             OvEmbTreeItem.TYPE_GENERIC, OvEmbMsgSeverity.SEV_UNKNOWN,
             null);
            m_nodeOperNodes.add(m_nodeOperCluster);
            // vector that holds all the single nodes of the cluster
            int size = m_embNodes.getNodeVector().size();

            m_nodeOperNodeArray = new DefaultMutableTreeNode[size];
            // for each single node in the cluster
            for (int i = 0; i < size; i++) {
                // get the current single node
                OvEmbNode currNode = (OvEmbNode) m_embNodes.getNodeVector().elementAt(i);

                m_nodeOperNodeArray[i] = createTreeNode(currNode.getLabel(),
                 "node.16.gif", m_treeOper, OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER,
                 OvEmbMsgSeverity.SEV_UNKNOWN, currNode);
                m_nodeOperCluster.add(m_nodeOperNodeArray[i]);
            }
        } // if the node is a single node
        else {
            // use the cluster array anyway, so create node with size 1
            m_nodeOperNodeArray = new DefaultMutableTreeNode[1];
            m_nodeOperNodeArray[0] = createTreeNode(
             m_connectedEmbNode.getLabel(), "node.16.gif", m_treeOper,
             OvEmbTreeItem.TYPE_OPER_NODE_SINGLE,
             OvEmbMsgSeverity.SEV_UNKNOWN, m_connectedEmbNode);
            m_nodeOperNodes.add(m_nodeOperNodeArray[0]);
        }

        // initialize the node group holder for the operator tree
        if (OvEmbParams.SERVER == true) {
            // m_nodeGrpHolder and m_msgGrpHolder are assigned here on the server only.
            m_nodeGrpHolder = new OvEmbNodeGrpHolder(m_treeOper, m_nodeOperRoot, this);
        }
        // initialize the message group holder for the operator tree
        if (OvEmbParams.SERVER == true) {
            m_msgGrpHolder = new OvEmbMsgGrpHolder(m_treeOper, m_nodeOperRoot,
             this);
        }
        // initialize the application holder
        m_appHolder = new OvEmbAppHolder(m_treeOper, m_nodeOperRoot,
         m_embNodes.isCluster(), this);
    }

    // *********************************************************************
    // Operation: initTree
    // Class: OvEmbScopingArea
    ////
    // Sets the renderer and the selection behaviour of a tree
    // *********************************************************************
    private void initTree(JTree tree) {
        // show the handles
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(m_renderer);
        tree.setRootVisible(false);
        // Discontiguous selection allows several items at once; the collectors such as
        // getSelectedNodes walk every selected path.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        tree.setBackground(SystemColor.window);
    }

    // *********************************************************************
    // Operation: setUpTrees
    // Class: OvEmbScopingArea
    ////
    // Creates the configuration and operator trees and connects to the
    // initial node
    // *********************************************************************
    private void setUpTrees() {
        // initialize the node for the root of the trees
        m_nodeConfRoot = createTreeNode("root", "nodegrp.16.gif", null,
         OvEmbTreeItem.TYPE_GENERIC, OvEmbMsgSeverity.SEV_UNKNOWN, null);
        // A null tree gives the root item a null model, because the JTree and its model are
        // created from these roots only afterwards.
        m_nodeOperRoot = createTreeNode("root", "nodegrp.16.gif", null,
         OvEmbTreeItem.TYPE_GENERIC, OvEmbMsgSeverity.SEV_UNKNOWN, null);
        // finally create the trees
        m_treeConf = new JTree(new DefaultTreeModel(m_nodeConfRoot));
        m_treeOper = new JTree(new DefaultTreeModel(m_nodeOperRoot));
        // add the listeners for selection and mouse actions
        m_treeConf.addTreeSelectionListener(m_treeSelectListener);
        m_treeOper.addTreeSelectionListener(m_treeSelectListener);
        m_treeConf.addMouseListener(m_confTreeMouseListener);
        m_treeOper.addMouseListener(m_operTreeMouseListener);
        // create the contextual JPopupMenus
        try {
            buildPopupMenus();
        } catch (OvEmbContextAttributes.ContextDefined e) {
            // each context is added only once per menu item
        }
        // create custom popup handlers, for getting the correct selection as
        // well
        m_popupHandlerConf = new OvEmbPopupHandler(m_treeConf);
        // The popup handlers must exist before connectToNode runs below. clearTreeSelections there
        // fires selection events, and the listener calls setPopup on both handlers.
        m_popupHandlerOper = new OvEmbPopupHandler(m_treeOper);
        m_treeConf.addMouseListener(m_popupHandlerConf);
        m_treeOper.addMouseListener(m_popupHandlerOper);
        // create a scroll pane with the tree view
        JScrollPane scroller = new JScrollPane();
        scroller.getViewport().add(m_treeConf);
        // add it to the panel
        m_panelConf.add("Center", scroller);
        // add the panel to the CardLayout
        this.add(m_treeNameConf, m_panelConf);
        // create a scroll pane with the tree view
        scroller = new JScrollPane();
        scroller.getViewport().add(m_treeOper);
        // add it to the panel
        m_panelOper.add("Center", scroller);
        // add the panel to the CardLayout
        this.add(m_treeNameOper, m_panelOper);
        // initialize the trees
        initTree(m_treeConf);
        // From here the order matters. m_connectedEmbNode must be set before fillConfTree, which
        // uses it in single node mode. Both fill methods create the node arrays and the holders
        // before connectToNode uses them.
        initTree(m_treeOper);
        // display the operator tree for the first time
        selectTree(m_treeNameOper);
        // get the initial connected node
        m_connectedEmbNode = OvEmbMain.getInitialOvEmbNode();
        // Show the busy cursor
        showBusyCursor();

        // first the configuration tree view
        fillConfTree();
        // second the operator tree view
        fillOperTree();

        // Remove the busy cursor
        removeBusyCursor();
        // Connect to the node
        connectToNode(m_connectedEmbNode);

        // This is registered after connectToNode and after the combo box got its initial item, so
        // building the trees fires no view change. A change fires one event for the deselected
        // item and then one for the selected item. Both clear the selections and show their card,
        // and the selected item comes last, so its card stays visible.
        m_viewSelection.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                clearTreeSelections();
                selectTree((String) e.getItem());
            }
        });

    }

    /** Double click on the configuration tree shows the messages of a node or the condition properties */
    private static class ConfTreeMouseListener
     extends MouseAdapter {
        private OvEmbScopingArea scopingArea;

        ConfTreeMouseListener(OvEmbScopingArea scopingArea) {
            this.scopingArea = scopingArea;
        }

        public void mouseClicked(MouseEvent evt) {
            TreePath selPath = null;

            // save the current selection (in case anything (e.g. disable) is
            // done to the tree following this event
            TreePath saveStatePath = scopingArea.m_treeConf.getSelectionPath();

            // remove old from selection
            scopingArea.m_treeConf.setSelectionPath(new TreePath(
             scopingArea.m_nodeConfRoot.getPath()));
            // restore the saved selection
            if (saveStatePath != null) {
                // Reselecting the root and then the saved path fires selection events. The
                // listener therefore recomputes the contexts and the popup for the current item
                // even when the selection itself did not change. With no saved selection, the
                // invisible root stays selected.
                scopingArea.m_treeConf.setSelectionPath(saveStatePath);
            }
            // if it is double click
            if (evt.getClickCount() == 2) {
                // get the row under the mouse
                selPath = scopingArea.m_treeConf.getPathForLocation(evt.getX(),
                 evt.getY());
                if (selPath == null) {
                    // A double click outside any row does nothing.
                    return;
                }
                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) (selPath.getLastPathComponent());
                OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();

                // node items
                if ((treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE)
                 || (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER)) {
                    // actionViewMessages acts on the current selection of the trees, not on
                    // selPath.
                    scopingArea.actionViewMessages();
                } else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL_COND) { // template condition
                    OvEmbTemplateHolder.getInstance().actionConditionProperties();
                }
            }

        }
    }

    /** Double click on the operator tree shows the messages of a node or starts an application */
    private static class OperTreeMouseListener
     extends MouseAdapter {
        private OvEmbScopingArea scopingArea;

        OperTreeMouseListener(OvEmbScopingArea scopingArea) {
            this.scopingArea = scopingArea;
        }

        public void mouseClicked(MouseEvent evt) {
            TreePath selPath = null;

            // if it is double click
            if (evt.getClickCount() == 2) {
                // get the row under the mouse
                selPath = scopingArea.m_treeOper.getPathForLocation(evt.getX(),
                 evt.getY());
                if (selPath == null) {
                    return;
                }
                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) (selPath.getLastPathComponent());
                OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();

                // node items
                if ((treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER)
                 || (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE)) {
                    // actionViewMessages reads the tree selection here too, not selPath.
                    scopingArea.actionViewMessages();
                } else if (treeItem.getType() == OvEmbTreeItem.TYPE_APPL) { // application
                    OvEmbAppHolder.getInstance().actionStartApp();
                }
            }
        }
    }

    /** Renderer for OvEmbTreeItems */
    private static class TreeRenderer
     extends JLabel
     implements TreeCellRenderer {
        private OvEmbScopingArea scopingArea;

        public TreeRenderer(OvEmbScopingArea scopingArea) {
            this.scopingArea = scopingArea;
            setBorder(new EmptyBorder(0, 2, 0, 0));
        }
        private boolean m_selected;

        private OvEmbTreeItem m_treeItem;

        // we need this for the custom renderer to ensure that the right amount
        // of pixels is drawn before the state change to active automatically
        // adds 3 pixels gap
        public Dimension getPreferredSize() {
            Dimension tmpRet = super.getPreferredSize();

            if (tmpRet != null) {
                // Example: a label whose preferred width is 100 pixels reports 103.
                tmpRet = new Dimension(tmpRet.width + 3, tmpRet.height);
            }
            return tmpRet;
        }

        public Component getTreeCellRendererComponent(JTree tree,
         Object nodeObject, boolean selected, boolean expanded,
         boolean leaf, int row, boolean hasFocus) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodeObject;

            // One renderer instance serves both trees. m_treeItem and m_selected keep the cell
            // that was configured last, and paint reads them.
            m_treeItem = (OvEmbTreeItem) node.getUserObject();
            // set with the icon of the treeItem
            setIcon(m_treeItem.getImageIcon());
            // set the name of the treeItem
            setText(m_treeItem.getLabel());
            // retrieve the single node from the cluster if it is a cluster
            if (m_treeItem.getUserObject() instanceof OvEmbNode) {
                OvEmbNode embNode = (OvEmbNode) m_treeItem.getUserObject();

                // if the connected node is a cluster of nodes
                // and the current node is the connected node
                if (scopingArea.m_embNodes.isCluster() == true) {
                    // Only in cluster mode is the connected node's label extended with the
                    // CONNECTED text. In single node mode the item label stays.
                    if (embNode.equals(scopingArea.m_connectedEmbNode)) {

                        setText(embNode.getLabel()
                         + OvEmbResourceBundles.ms_TreeBundle.getString("CONNECTED"));
                    } else {
                        setText(embNode.getLabel());
                    }
                }
            }
            // Disabled items, such as disabled templates, render greyed.
            setEnabled(m_treeItem.getEnabled());
            setForeground(selected
             ? SystemColor.textHighlightText : SystemColor.textText);
            m_selected = selected;
            return this;
        }

        public void paint(Graphics g) {
            Color bColor = getBackground();

            // The background depends only on the selection state, not on the component's own
            // background, which updateUI sets to null.
            if (m_selected) {
                bColor = SystemColor.textHighlight;
            } else {
                bColor = SystemColor.window;
            }
            Icon currentIcon = getIcon();
            int offset;

            // offset is the icon width plus the icon text gap, or only the gap when there is no
            // icon.
            if (currentIcon == null) {
                offset = getIconTextGap();
            } else {
                offset = currentIcon.getIconWidth() + getIconTextGap();
            }
            // fill background with original color
            g.setColor(bColor);
            // take same bounds as whole panel, but borders (bottom) for pretty
            // viewing only
            g.fillRect(0, 0, getWidth(), getHeight() - 1);
            // paint the color of the tree item behind the icon
            if (m_treeItem != null) {
                // The item's own background color fills only the area up to offset; the selection
                // frame starts right after it.
                g.setColor(m_treeItem.getBackground());
                g.fillRect(0, 0, offset, getHeight());
            }
            // now paint the selection
            if (m_selected == true) {
                g.setColor(Color.darkGray);
                g.drawRect(offset, 0, getWidth() - offset, getHeight() - 1);
            }
            super.paint(g);
        }

        // We have to override updateUI too. If we don't, the component will not
        // update properly on the fly when changing between Windows and Metal
        // Look-and-Feels.
        public void updateUI() {

            super.updateUI();
            setBackground(null); // don't override the custom background/color,
                                 // if set...

        } // updateUI
    }

    /** Class that handles the selection of OvEmbTreeItems */
    private class TreeSelectListener
     implements TreeSelectionListener {
        // Called whenever the value of the selection changes
        public void valueChanged(TreeSelectionEvent evt) {
            // get the tree item of the tree path
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) (evt.getPath().getLastPathComponent());
            // evt.getPath() is the first path of the change, which can be a path that was just
            // removed from the selection. The contexts below are set for that item either way.
            OvEmbTreeItem treeItem = (OvEmbTreeItem) treeNode.getUserObject();

            // Time to set the contexts
            // First, deactivate all contexts that could possibly be possible
            // for the incoming selection type

            m_mediator.deactivateContext(OvEmbContextDict.TREE_APPL);
            // All tree contexts are deactivated before the one for this item is activated.
            // Reversing the order would switch the new context off again.
            m_mediator.deactivateContext(OvEmbContextDict.TREE_NODES);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_MSG_GROUP);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_CONF_NODE);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_CONF_NODE_CLUSTER);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_OPER_NODE);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_OPER_NODE_CLUSTER);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL_COND);
            m_mediator.deactivateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
            // then, activate this exact case
            if (treeItem.getType() == OvEmbTreeItem.TYPE_APPL) { // application
                // Show the application tree popup menu
                m_popup = m_popupAppl;
                m_mediator.activateContext(OvEmbContextDict.TREE_APPL);
            }else if(treeItem.getType() == OvEmbTreeItem.TYPE_MSG_GROUP) { // message group
                // Show the objects popup menu
                m_popup = m_popupObjects;
                m_mediator.activateContext(OvEmbContextDict.TREE_MSG_GROUP);
            }else if(treeItem.getType() == OvEmbTreeItem.TYPE_NODE_GROUP) { // node group
                // Show the objects popup menu
                m_popup = m_popupObjects;
                m_mediator.activateContext(OvEmbContextDict.TREE_NODES);
            }else if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER) { // Cluster node, configuration tree
                // Show the cluster node tree popup menu
                m_popup = m_popupNodeCluster;
                m_mediator.activateContext(OvEmbContextDict.TREE_CONF_NODE);
                m_mediator.activateContext(OvEmbContextDict.TREE_CONF_NODE_CLUSTER);
                // For cluster items the commit context is offered only on the connected node,
                // because actionActivateChanges commits only there.
                if (((OvEmbNode) treeItem.getUserObject()).equals(m_connectedEmbNode)) {
                    if (OvEmbMainWindow.getAgentNeedsCommitting()) {
                        m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
                    }
                }
            } else if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE) { // Single node, configuration tree
                // Show the single node tree popup menu
                m_popup = m_popupNodeSingle;
                m_mediator.activateContext(OvEmbContextDict.TREE_CONF_NODE);
                // In single node mode the node item always holds the connected node, so no node
                // comparison is needed here.
                if (OvEmbMainWindow.getAgentNeedsCommitting()) {
                    m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
                }
            } else if (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER) { // Cluster node, operator tree
                // Show the cluster node tree popup menu
                m_popup = m_popupNodeCluster;
                m_mediator.activateContext(OvEmbContextDict.TREE_OPER_NODE);
                m_mediator.activateContext(OvEmbContextDict.TREE_OPER_NODE_CLUSTER);
                if (((OvEmbNode) treeItem.getUserObject()).equals(m_connectedEmbNode)) {
                    if (OvEmbMainWindow.getAgentNeedsCommitting()) {
                        m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
                    }
                }
            } else if (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE) { // Single node, operator tree
                // Show the single node tree popup menu
                m_popup = m_popupNodeSingle;
                m_mediator.activateContext(OvEmbContextDict.TREE_OPER_NODE);
                if (OvEmbMainWindow.getAgentNeedsCommitting()) {
                    m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
                }
            } else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL) { // Template tree item
                // Show the template tree popup menu
                m_popup = m_popupTmpl;
                m_mediator.activateContext(OvEmbContextDict.TREE_TMPL);
                if (treeItem.getEnabled()) {
                    m_mediator.activateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
                } else {
                    m_mediator.activateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
                }
            } else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL_COND) { // Template condition tree item
                // Show the template condition tree popup menu
                m_popup = m_popupTmplCond;
                m_mediator.activateContext(OvEmbContextDict.TREE_TMPL_COND);
            } else {
                // Nothing special is visible for this selection
                m_popup = null;
            }

            // Add the new popup menu to the listeners, to be displayed ASAP in
            // the event
            m_popupHandlerConf.setPopup(m_popup);
            // Both handlers get the same menu, including null for item types that have none.
            m_popupHandlerOper.setPopup(m_popup);
        }
    };

    static class ViewSelection
     extends JComboBox {
        private OvEmbScopingArea scopingArea;

        public ViewSelection(OvEmbScopingArea scopingArea) {
            this.scopingArea = scopingArea;
            setRenderer(new StupidRenderer(this));
            // fill in the combo
            if (OvEmbParams.SERVER == false) {
                // The item strings are the same resource texts as the card names m_treeNameConf
                // and m_treeNameOper, because the item listener passes the chosen string to
                // selectTree as the card name. The server offers only the operator view.
                addItem(OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_CONF"));
            }
            String operName = OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_OPER");

            addItem(operName);
            setSelectedItem(operName);
        }

        private static class StupidRenderer
         extends JLabel
         implements ListCellRenderer {
            private ViewSelection viewSelection;

            public StupidRenderer(ViewSelection viewSelection) {
                this.viewSelection = viewSelection;
                // Opaque is needed, since a JLabel does not paint its background otherwise.
                setOpaque(true);
            }

            // we need this for the custom renderer to ensure that the right
            // amount
            // of pixels is drawn before the state change to active automatically
            // adds 25 pixels gap
            public Dimension getPreferredSize() {
                Dimension tmpRet = super.getPreferredSize();

                if (tmpRet != null) {
                    // Example: a text 80 pixels wide is reported as 105.
                    tmpRet = new Dimension(tmpRet.width + 25, tmpRet.height);
                }
                return tmpRet;
            }

            public Component getListCellRendererComponent(JList list, Object object,
             int index, boolean isSelected, boolean cellHasFocus) {
                setText(object.toString());
                setBackground(isSelected
                 ? SystemColor.textHighlight : SystemColor.window);
                setForeground(isSelected
                 ? SystemColor.textHighlightText : SystemColor.textText);
                return this;
            }
        }
    }
}
