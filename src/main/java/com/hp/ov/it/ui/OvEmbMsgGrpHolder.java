/*
 * Fetches the message-group hierarchy from a connected node over a comm link and mirrors it as
 * Swing tree nodes under a root supplied by the caller. It keeps both the fetched groups and the
 * built subtree for later queries. buildMsgGrpTree must run before the expand and collapse helpers
 * do anything, because both skip their work while the subtree is null. Communication failures are
 * shown through the shared error dialog and logged rather than thrown. The most recently
 * constructed holder is published through a static accessor.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbMsgGrp;
import com.hp.ov.it.comm.OvEmbNode;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import java.io.IOException;
import java.util.Enumeration;

public class OvEmbMsgGrpHolder {
    /**
     * Set by every constructor call, so getInstance returns the most recently created holder, or
     * null before any exists.
     */
    private static OvEmbMsgGrpHolder ms_inst = null;
    private DefaultMutableTreeNode m_msgGrpTree;
    private DefaultMutableTreeNode m_root;
    private JTree m_tree;
    private OvEmbMsgGrp m_originalMsgGrps;
    private OvEmbScopingArea m_scopingArea;
    private OvEmbNode m_connectedEmbNode;

    public OvEmbMsgGrpHolder(JTree tree, DefaultMutableTreeNode root, OvEmbScopingArea scopingArea) {
        m_tree = tree;
        m_root = root;
        m_scopingArea = scopingArea;
        ms_inst = this;
    }

    public OvEmbMsgGrp getOriginalMsgGrps() {
        return m_originalMsgGrps;
    }

    public JTree getMsgGrpsTree() {
        return m_tree;
    }

    public void collapseTree() {
        if (m_msgGrpTree != null) {
            m_tree.collapsePath(new TreePath(m_msgGrpTree.getPath()));
        }
    }

    public DefaultMutableTreeNode getMsgGrpTree() {
        return m_msgGrpTree;
    }

    public static OvEmbMsgGrpHolder getInstance() {
        return ms_inst;
    }

    public void updateGUI() {
        DefaultTreeModel treeModel = (DefaultTreeModel) m_tree.getModel();

        if (m_msgGrpTree != null) {
            m_tree.expandPath(new TreePath(m_msgGrpTree.getPath()));
        }

    }

    /**
     * Each call adds a new subtree under m_root. A second call leaves the first subtree in place,
     * while m_msgGrpTree then refers only to the newest one.
     */
    public void buildMsgGrpTree(OvEmbNode embNode) {
        try {
            m_connectedEmbNode = embNode;
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();

            try {
                // If the fetch fails, neither field is reassigned, so both keep any values from an
                // earlier call.
                m_originalMsgGrps = commLink.getMsgGrp(OvEmbParams.getSubproduct());
                m_msgGrpTree = addMsgGrpItem(m_originalMsgGrps);
                m_root.add(m_msgGrpTree);
            } catch (OvEmbCommException ex) {
                // The message key depends on OvEmbParams.SERVER, which picks the _OBELIX variant
                // when true; the two outer handlers choose their keys the same way.
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(
                            com.hp.ov.it.ui.OvEmbParams.SERVER ?
                                                                     "MSGGRP_ERR_OBELIX" : "MSGGRP_ERR");

                OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
                OvEmbLogger.logError(this, ex.getReply());
            } finally {
                // Closing in finally releases the link whether the fetch succeeded or failed.
                commLink.close();
            }
        } catch (OvEmbNode.CommLinkCreationException ex) {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(
                        com.hp.ov.it.ui.OvEmbParams.SERVER ?
                                                                 "MSGGRP_NO_LINK_OBELIX" : "MSGGRP_NO_LINK");

            OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
            OvEmbLogger.logError(this, ex);
        } catch (IOException ex) {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(
                        com.hp.ov.it.ui.OvEmbParams.SERVER ?
                                                                 "MSGGRP_CLOSE_OBELIX" : "MSGGRP_CLOSE");

            OvEmbCommErrorDialog.getInstance().displayMessage(this, msg);
            OvEmbLogger.logError(this, ex);
        }
    }

    /**
     * Recursively converts a group, and depth first all of its members, into nodes that carry the
     * group as user object with no severity; a null member list yields a leaf. Members are cast to
     * OvEmbMsgGrp, so any other element type raises ClassCastException.
     */
    private DefaultMutableTreeNode addMsgGrpItem(com.hp.ov.it.comm.OvEmbMsgGrp msgGrp) {
        DefaultMutableTreeNode groupNode = OvEmbScopingArea.createTreeNode(
                    msgGrp.getGroupName(),
                    "msggroup.16.gif",
                    m_tree,
                    OvEmbTreeItem.TYPE_MSG_GROUP,
                    OvEmbMsgSeverity.SEV_NONE,
                    msgGrp);

        if (msgGrp.getGroupMemberList() != null) {
            OvEmbMsgGrp item;

            Enumeration en = msgGrp.getGroupMemberList().elements();

            while (en.hasMoreElements()) {
                item = (OvEmbMsgGrp) en.nextElement();
                groupNode.add(addMsgGrpItem(item));
            }
        }

        return groupNode;
    }
}
