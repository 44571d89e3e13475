/*
 * Builds and drives a Swing tree of node groups. buildNodeGrpTree opens a comm link from a node,
 * fetches the group hierarchy for the configured subproduct, and attaches a recursively built,
 * label-sorted subtree under the given root. Later calls expand, collapse or select within that
 * subtree, and selectNodeInTree marks every group whose host name appears in a given list. The
 * last constructed holder is shared through a static accessor. The subtree reference stays null
 * until a fetch succeeds, so the expand and collapse methods do nothing before then.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbNodeGrp;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbNodeGrpHolder {

    /**
     * Registers this holder as the shared instance, replacing any earlier one, so getInstance
     * returns the most recently constructed holder.
     */
    public OvEmbNodeGrpHolder(JTree tree, DefaultMutableTreeNode root,
            OvEmbScopingArea scopingArea) {
        m_tree = tree;
        m_root = root;
        m_scopingArea = scopingArea;
        ms_inst = this;
    }

    /**
     * Null until the first holder is constructed.
     */
    private static OvEmbNodeGrpHolder ms_inst;

    private OvEmbScopingArea m_scopingArea;

    private JTree m_tree;

    /**
     * Subtree added under m_root by buildNodeGrpTree; it is null before a successful fetch, which
     * is why collapseTree and updateGUI check it.
     */
    private DefaultMutableTreeNode m_nodeGrpTree;

    private DefaultMutableTreeNode m_root;

    private OvEmbNode m_connectedEmbNode;

    /**
     * The root group as last fetched by buildNodeGrpTree, exposed through getOriginalNodeGrps.
     */
    private OvEmbNodeGrp m_originalNodeGrps;

    public OvEmbNodeGrp getOriginalNodeGrps() {
        return m_originalNodeGrps;
    }

    public void collapseTree() {
        if (m_nodeGrpTree != null)
            m_tree.collapsePath(new TreePath(m_nodeGrpTree.getPath()));
    }

    public DefaultMutableTreeNode getNodeGrpTree() {
        return m_nodeGrpTree;
    }

    public JTree getNodeGrpsTree() {
        return m_tree;
    }

    public void selectNodeInTree(Vector nodes) {
        // Selection starts at the model root's first child, so the root must have at least one
        // child; that child itself is never matched, only its descendants.
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) m_tree.getModel().getRoot();
        rootNode = (DefaultMutableTreeNode) rootNode.getChildAt(0);
        expandAndSelect(nodes, rootNode);
    }

    /**
     * Walks every descendant of node depth first. Each child's user object must be an
     * OvEmbTreeItem wrapping an OvEmbNodeGrp, and nodes must hold host name strings. A child whose
     * host equals any entry, e.g. host "b" with nodes ["a","b"], is expanded and added to the
     * selection without clearing earlier selections. The walk descends into each child whether or
     * not it matched.
     */
    private void expandAndSelect(Vector nodes, DefaultMutableTreeNode node) {
        Enumeration children = node.children();
        int nodeCount = nodes.size();
        while (children.hasMoreElements()) {
            DefaultMutableTreeNode cNode = (DefaultMutableTreeNode) children.nextElement();
            OvEmbTreeItem treeItem = (OvEmbTreeItem) cNode.getUserObject();
            OvEmbNodeGrp nodeGrp = (OvEmbNodeGrp) treeItem.getUserObject();
            String host = nodeGrp.getHostName();
            boolean bfound = false;
            for (int i = 0; i < nodeCount; i++) {
                String brwNode = (String) nodes.elementAt(i);
                if (host.equals(brwNode)) {
                    bfound = true;
                    break;
                }
            }
            if (bfound) {
                TreePath path = new TreePath(cNode.getPath());
                m_tree.expandPath(path);
                m_tree.addSelectionPath(path);
            }
            expandAndSelect(nodes, cNode);
        }
    }

    public static OvEmbNodeGrpHolder getInstance() {
        return ms_inst;
    }

    public void updateGUI() {
        DefaultTreeModel model = (DefaultTreeModel) m_tree.getModel();
        if (m_nodeGrpTree != null)
            m_tree.expandPath(new TreePath(m_nodeGrpTree.getPath()));
    }

    public void buildNodeGrpTree(OvEmbNode node) {
        try {
            m_connectedEmbNode = node;
            // A link creation failure goes to the outer catch. The inner finally closes the link
            // after the fetch whether or not it succeeded, and an IOException from close reaches
            // the outer IOException handler.
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            try {
                m_originalNodeGrps = commLink.getNodeGrp(OvEmbParams.getSubproduct());
                m_nodeGrpTree = addNodeGrpItem(m_originalNodeGrps);
                m_root.add(m_nodeGrpTree);

            } catch (OvEmbCommException ex) {
                // The message keys differ when the server flag in OvEmbParams is set.
                String msg = OvEmbResourceBundles.ms_CommMsgBundle
                        .getString(OvEmbParams.SERVER ? "MSGGRP_ERR_OBELIX" : "MSGGRP_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
                OvEmbLogger.logError(this, ex.getReply());
            } finally {
                commLink.close();
            }
        } catch (OvEmbNode.CommLinkCreationException ex) {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle
                    .getString(OvEmbParams.SERVER ? "NODEGRP_NO_LINK_OBELIX" : "NODEGRP_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
            OvEmbLogger.logError(this, ex);
        } catch (IOException ex) {
            // The shared connection-down flag means only the first failure while the link is down
            // shows a dialog. After that, the flag is set and a reconnect is requested on every
            // failure.
            if (!OvEmbSocketCommLink.m_ConnectionDown) {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle
                        .getString(OvEmbParams.SERVER ? "NODEGRP_CLOSE_OBELIX" : "NODEGRP_CLOSE");
                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
                OvEmbLogger.logError(this, ex);

            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect();
        }
    }

    /**
     * Creates a tree node for the group and appends one child per member, recursing so the whole
     * hierarchy is copied; a group with a null member list becomes a leaf.
     */
    private DefaultMutableTreeNode addNodeGrpItem(OvEmbNodeGrp nodeGroup) {

        DefaultMutableTreeNode newNode = OvEmbScopingArea.createTreeNode(
                nodeGroup.getLabelName(), "nodegrp.16.gif", m_tree, OvEmbTreeItem.TYPE_NODE_GROUP,
                OvEmbMsgSeverity.SEV_NONE, nodeGroup);

        if (nodeGroup.getHostMemberList() != null) {
            Vector nodes = nodeGroup.getHostMemberList();
            // bubble sort the members by label, ignoring case
            boolean swapped = true;
            // Repeats passes until one makes no swap, reordering the vector returned by
            // getHostMemberList. Labels are compared upper-cased, so ["beta","Alpha"] becomes
            // ["Alpha","beta"] because "BETA" compares greater than "ALPHA".
            while (swapped == true) {
                swapped = false;
                for (int i = 0; i < nodes.size() - 1; i++) {
                    if (((OvEmbNodeGrp) nodes.elementAt(i)).getLabelName().toUpperCase().compareTo(
                            ((OvEmbNodeGrp) nodes.elementAt(i + 1)).getLabelName().toUpperCase()) > 0) {
                        swapped = true;
                        OvEmbNodeGrp tmp;
                        tmp = (OvEmbNodeGrp) nodes.elementAt(i + 1);
                        nodes.setElementAt(nodes.elementAt(i), i + 1);
                        nodes.setElementAt(tmp, i);
                    }
                }
            }
            Enumeration enumeration = nodes.elements();
            while (enumeration.hasMoreElements()) {
                OvEmbNodeGrp item = (OvEmbNodeGrp) enumeration.nextElement();
                newNode.add(addNodeGrpItem(item));
            }
            return newNode;
        } else
            return newNode;
    }
}
