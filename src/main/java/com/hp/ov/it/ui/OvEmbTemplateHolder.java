/*
 * Shows an agent's message templates in a Swing tree and lets the user delete, enable, disable and
 * edit them and their conditions. Building the tree takes two calls: connectToNodeStep1 stores the
 * node and clears the old subtree, then connectToNodeStep2 fetches flat template and group lists
 * over a comm link and links them into a hierarchy. That hierarchy lives in a TemplateExtras
 * object kept as each group's, template's and condition's user object. It records the parents and
 * the matching tree node, so the action methods can go from a selected tree item back to its
 * template and node. Every action calls the agent first and changes the tree only after the call
 * returns without an exception.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbCondListElem;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplCond;
import com.hp.ov.it.comm.OvEmbTmplCondList;
import com.hp.ov.it.comm.OvEmbTmplCondMatch;
import com.hp.ov.it.comm.OvEmbTmplGroup;
import com.hp.ov.it.comm.OvEmbTmplGroupList;
import com.hp.ov.it.comm.OvEmbTmplGroupMember;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;
import com.hp.ov.it.comm.OvEmbTmplListReply;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTemplateHolder {

   /**
    * Set by each constructor call, so getInstance returns the most recently built holder, or null
    * before any is built.
    */
   private static OvEmbTemplateHolder ms_inst = null;

   /**
    * When true, the templates node label includes the connected node's short label.
    */
   private boolean m_isCluster;
   /**
    * Current nesting depth of buildSubTree; each call raises it on entry and lowers it in its
    * finally block, so it is back to zero after a build even when one throws.
    */
   private int m_recursionCount;

   /**
    * Parent of every group and top-level template node; it is created once in the constructor and
    * is never removed, only emptied.
    */
   private DefaultMutableTreeNode m_nodeTemplates;
   private DefaultMutableTreeNode m_root;

   private OvEmbNode m_connectedEmbNode;
   private OvEmbScopingArea m_scopingArea;
   /**
    * Flat list from the agent, replaced on every getDataFromAgent; the lookup and child-finding
    * helpers scan it linearly.
    */
   private Vector m_templates;
   private Vector m_groups;
   private JTree m_tree;

   /**
    * Link data attached as the user object of groups, templates and conditions. For a group or
    * template, m_parents holds the groups that list it as a member, and an empty vector means top
    * level. For a condition it holds just its owning template, which the condition actions read
    * with elementAt(0).
    */
   private class TemplateExtras {
      TemplateExtras() {m_parents = new Vector();}
      public Vector m_parents;
      /**
       * The tree node showing this object; when a group or template is added under several
       * parents, it ends up pointing at the node added last.
       */
      public DefaultMutableTreeNode m_treeNode;
   }



   public OvEmbTemplateHolder(JTree tree, DefaultMutableTreeNode root, boolean isCluster, 
                              OvEmbScopingArea scopingArea) {

      m_tree = tree;
      m_root = root;
      m_isCluster = isCluster;
      m_scopingArea = scopingArea;
      ms_inst = this;

      // The templates node starts with an empty label because the label depends on the connected
      // node and is set in connectToNodeStep1.
      m_nodeTemplates = OvEmbScopingArea.createTreeNode("", 
                                               "tempgrp.16.gif",
                                               tree, 
                                               OvEmbTreeItem.TYPE_GENERIC,
                                               OvEmbMsgSeverity.SEV_NONE,
                                               null);
      m_root.add(m_nodeTemplates);
   }



   /**
    * Asks for confirmation, removes the selected condition's instructions and the condition itself
    * on the agent, then reloads the template's whole condition list. It does nothing unless a
    * condition item is selected, and the finally block clears the busy cursor on every exit path,
    * including the early returns.
    */
   public synchronized void actionConditionDelete() {
       try {
           m_scopingArea.showBusyCursor();
           OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
           if (null==selectedItem) {
               return;
           }
           if (selectedItem.getType()==OvEmbTreeItem.TYPE_TMPL_COND) {

               // Anything other than YES, including closing the dialog, cancels the delete and
               // tells the user so.
               if (JOptionPane.showConfirmDialog(OvEmbMainWindow.getInstance(),
                                                 OvEmbResourceBundles.ms_TreeBundle.getString("ASK_COND_DELETE_TEXT"),
                                                 OvEmbResourceBundles.ms_TreeBundle.getString("ASK_COND_DELETE_TITLE"),
                                                 JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                   JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(),
                                                 OvEmbResourceBundles.ms_TreeBundle.getString("NO_COND_DELETE_TEXT"),
                                                 OvEmbResourceBundles.ms_TreeBundle.getString("NO_COND_DELETE_TITLE"),
                                                 JOptionPane.INFORMATION_MESSAGE);
                   return;
               }
               OvEmbCondListElem condElem = (OvEmbCondListElem)selectedItem.getUserObject();
               TemplateExtras condExtras = (TemplateExtras)condElem.getUserObject();
               // Conditions record only their owning template in m_parents, so index 0 is always
               // that template.
               OvEmbTemplate template = (OvEmbTemplate)condExtras.m_parents.elementAt(0);
               OvEmbCommLink link = null;
               try {
                   link = m_connectedEmbNode.createCommLink();
                   try {
                       // Runs before the delete because it reads the instruction id from the
                       // condition that deleteTmplCond removes.
                       deleteInstructions(link, template, condElem);

                       link.deleteTmplCond(template.getFileName(),
                                           template.getName(),
                                           template.getType(),
                                           condElem.getCondName());
                       
                       // remove condition from gui now okay! 
                       TemplateExtras t_extras = (TemplateExtras)template.getUserObject();
                       DefaultMutableTreeNode t_parent = t_extras.m_treeNode;
                       // Rather than removing one node, the template's conditions are fetched
                       // again from the agent, so the tree matches the agent's current list.
                       refreshConditions(t_parent);
                       OvEmbMainWindow.getInstance().setAgentNeedsCommitting();
                       

                   } catch (OvEmbCommException cException) {
                       // OvEmbParams.SERVER picks which resource key variant is used; command
                       // failures also append the agent's error string from the reply.
                       String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR") + ": " + cException.getReply().getErrString();
                       OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
                       OvEmbLogger.logError(this, cException.getReply());

                   } catch (IOException ioEx) {
                       String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR");
                       OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);                       
                       OvEmbLogger.logError(this, ioEx);
                   }

               } catch (OvEmbNode.CommLinkCreationException clcEx) {
                   String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK");
                   OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
                   OvEmbLogger.logError(this, clcEx);
               }

           }

       } finally {
           m_scopingArea.removeBusyCursor();
       }
   }


    
   /**
    * Opens the new-condition dialog for the selected condition's template, passing the selected
    * condition's position under that template node.
    */
   public synchronized void actionConditionNewCondition() {
       try {
           m_scopingArea.showBusyCursor();

           OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
           if (null==selectedItem) {
               return;
           }
           if (selectedItem.getType()==OvEmbTreeItem.TYPE_TMPL_COND) {
               OvEmbCondListElem condElem = (OvEmbCondListElem)selectedItem.getUserObject();
               TemplateExtras condExtras = (TemplateExtras)condElem.getUserObject();
               OvEmbTemplate template = (OvEmbTemplate)condExtras.m_parents.elementAt(0);

               DefaultMutableTreeNode condition = condExtras.m_treeNode;
               DefaultMutableTreeNode parentTemplate = ((TemplateExtras)template.getUserObject()).m_treeNode;

               // get the index of the selectedItem from its parent
               int index = parentTemplate.getIndex(condition);
               OvEmbTemplCondPropDialog.createNewCondDialog(m_connectedEmbNode, 
                                                            template, 
                                                            index, 
                                                            parentTemplate);

           }

       } finally {
           m_scopingArea.removeBusyCursor();
       }
   }



   /**
    * Opens the property dialog for the selected condition, with its template, tree position and
    * template node, so the dialog can act on that template's conditions in the tree.
    */
   public synchronized void actionConditionProperties() {
       try {
           m_scopingArea.showBusyCursor();
           OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
           if (null==selectedItem) {
               return;
           }
           if (selectedItem.getType()==OvEmbTreeItem.TYPE_TMPL_COND) {

               OvEmbCondListElem condElem = (OvEmbCondListElem)selectedItem.getUserObject();
               TemplateExtras condExtras = (TemplateExtras)condElem.getUserObject();
               
               OvEmbTemplate template = (OvEmbTemplate)condExtras.m_parents.elementAt(0);
               DefaultMutableTreeNode condition = condExtras.m_treeNode;
               DefaultMutableTreeNode parentTemplate = ((TemplateExtras)template.getUserObject()).m_treeNode;

               // get the index of the selectedItem from its parent
               int index = parentTemplate.getIndex(condition);

               OvEmbTemplCondPropDialog.createPropDialog(m_connectedEmbNode, 
                                                         condElem, 
                                                         template, 
                                                         index, 
                                                         parentTemplate);

               
           }

       } finally {
           m_scopingArea.removeBusyCursor();
       }
   }
  

   
   /**
    * Deletes the selected template's instructions and header on the agent, then detaches its node
    * from the tree. Other item types are ignored.
    */
   public synchronized void actionTemplateDelete() {
       try {
           m_scopingArea.showBusyCursor();
   	   OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
   	   
   	   if (null==selectedItem) {
   	       return;
   	   }
           
   	   if (selectedItem.getType()==OvEmbTreeItem.TYPE_TMPL) {
   	       OvEmbTemplate theTemplate = (OvEmbTemplate)selectedItem.getUserObject();
   	       
   	       OvEmbCommLink link = null;
   	       try {
   	           link = m_connectedEmbNode.createCommLink();
   	           try {
                       // Passing a null condition makes deleteInstructions read the template
                       // header's instruction id; this has to happen before deleteTmplHeader
                       // removes that header.
                       deleteInstructions(link, theTemplate, null);
   		       link.deleteTmplHeader(theTemplate.getFileName(),
                                             theTemplate.getName(),
                                             theTemplate.getType());

                       // remove template from gui now okay! 
                       TemplateExtras tExtras = (TemplateExtras)theTemplate.getUserObject();
                       // The node's current parent is either the templates node or a group node,
                       // and that parent is then re-rendered.
                       DefaultMutableTreeNode parent = (DefaultMutableTreeNode)tExtras.m_treeNode.getParent();
                       parent.remove(tExtras.m_treeNode);
                       updateGUI(parent);
                       OvEmbMainWindow.getInstance().setAgentNeedsCommitting();
   		       
   	           } catch (OvEmbCommException cException) {
   		       String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR") + ": " + cException.getReply().getErrString();
   		       OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
   		       OvEmbLogger.logError(this, cException.getReply());
   			   
   	           } catch (IOException ioEx) {
   		       String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR");
                       OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
   		       OvEmbLogger.logError(this, ioEx);
   	           }
   	           
   	       } catch (OvEmbNode.CommLinkCreationException clcEx) {
   		   String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK");
   		   OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
   		   OvEmbLogger.logError(this, clcEx);
   	       }
   	       
   	   }
   	   
       } finally {
           m_scopingArea.removeBusyCursor();
       }
   }



   /**
    * Disables the selected template on the agent and then marks it disabled locally, swaps the
    * enabled/disabled context so template actions fit the new state, and greys out its node and
    * every node below it.
    */
   public synchronized void actionTemplateDisable() {
      try {
         m_scopingArea.showBusyCursor();

         OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
         if (null == selectedItem) {
            return;
         }

         if (selectedItem.getType() == OvEmbTreeItem.TYPE_TMPL) {
            OvEmbTemplate theTemplate = (OvEmbTemplate)selectedItem.getUserObject();                  
            OvEmbCommLink link = null;

            try {
               link = m_connectedEmbNode.createCommLink();

               try {
                  OvEmbLogger.logTrace(this, "before disable");
                  link.disableTemplate(theTemplate.getFileName(), theTemplate.getName(), theTemplate.getType());
                  OvEmbLogger.logTrace(this, "after disable");
                  // The local status must match the agent, because graphicallyAddCondition and
                  // graphicallyAddTemplate read it to grey out nodes on later rebuilds.
                  theTemplate.setStatus(OvEmbCommConst.OPC_C_TMPL_DISABLED);
                  OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
                  OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_DISABLED_TMPL);

                  // update template icon in gui
                  TemplateExtras tExtras = (TemplateExtras)theTemplate.getUserObject();
                  DefaultMutableTreeNode treeNode = tExtras.m_treeNode;
                  OvEmbTreeItem item = (OvEmbTreeItem)treeNode.getUserObject();
                  item.setEnabled(false);

                  // update conditions icons
                  Enumeration nodes = treeNode.breadthFirstEnumeration();
                  // skip the template node itself
                  nodes.nextElement();
                  // Breadth-first from the template node; the first element is the node itself,
                  // already handled above, so it was skipped before the loop.
                  while (nodes.hasMoreElements()) {
                     DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
                     item = (OvEmbTreeItem)node.getUserObject();
                     item.setEnabled(false);
                  }

                  OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

               } catch (OvEmbCommException cException) {
                  String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR") + ": " + cException.getReply().getErrString();
                  OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
                  OvEmbLogger.logError(this, cException.getReply());

               } catch (IOException ioEx) {
                  String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR");

                  OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);

                  OvEmbLogger.logError(this, ioEx);
               }
            } catch (OvEmbNode.CommLinkCreationException clcEx) {
               String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK");

               OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);

               OvEmbLogger.logError(this, clcEx);
            }

         }

      } finally {
         m_scopingArea.removeBusyCursor();
      }
   }



   /**
    * Mirror of actionTemplateDisable: enables the template on the agent, resets the local status
    * and context, and re-enables the template node and all nodes below it.
    */
   public synchronized void actionTemplateEnable() {
      try {
         m_scopingArea.showBusyCursor();

         OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
         if (null == selectedItem) {
            return;
         }

         if (selectedItem.getType() == OvEmbTreeItem.TYPE_TMPL) {
            OvEmbTemplate theTemplate = (OvEmbTemplate)selectedItem.getUserObject();
            OvEmbCommLink link = null;

            try {
               link = m_connectedEmbNode.createCommLink();

               try {
                  link.enableTemplate(theTemplate.getFileName(), theTemplate.getName(), theTemplate.getType());
                  // Any value other than OPC_C_TMPL_DISABLED counts as enabled for the greying
                  // checks, so 0 is enough here.
                  theTemplate.setStatus((byte) 0);
                  OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
                  OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_ENABLED_TMPL);

                  // update template icon in gui
                  TemplateExtras tExtras = (TemplateExtras)theTemplate.getUserObject();
                  DefaultMutableTreeNode treeNode = tExtras.m_treeNode;
                  OvEmbTreeItem item = (OvEmbTreeItem)treeNode.getUserObject();
                  item.setEnabled(true);

                  // update conditions icons
                  Enumeration nodes = treeNode.breadthFirstEnumeration();
                  // skip the template node itself
                  nodes.nextElement();
                  while (nodes.hasMoreElements()) {
                     DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
                     item = (OvEmbTreeItem)node.getUserObject();
                     item.setEnabled(true);
                  }

                  OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

               } catch (OvEmbCommException cException) {
                  String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR") + ": " + cException.getReply().getErrString();
                  OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
                  OvEmbLogger.logError(this, cException.getReply());

               } catch (IOException ioEx) {
                  String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR");
                  OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
                  OvEmbLogger.logError(this, ioEx);
               }
            } catch (OvEmbNode.CommLinkCreationException clcEx) {
               String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK");
               OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
               OvEmbLogger.logError(this, clcEx);
            }
         }

      } finally {
         m_scopingArea.removeBusyCursor();
      }
   }



   /**
    * Opens the new-condition dialog for the selected template itself. It passes -1 where the
    * condition actions pass the selected condition's position.
    */
   public synchronized void actionTemplateNewCondition() {
       try {
           m_scopingArea.showBusyCursor();
           OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
           if (null==selectedItem) {
               return;
           }
           if (selectedItem.getType()==OvEmbTreeItem.TYPE_TMPL) {

               OvEmbTemplate template = (OvEmbTemplate)selectedItem.getUserObject();
               DefaultMutableTreeNode parentTemplate = ((TemplateExtras)template.getUserObject()).m_treeNode;

               OvEmbTemplCondPropDialog.createNewCondDialog(m_connectedEmbNode, 
                                                            template, 
                                                            -1, 
                                                            parentTemplate);

           }

       } finally {
           m_scopingArea.removeBusyCursor();
       }
   }



   /**
    * Opens the template property dialog for the selected template; the dialog is built here and
    * not kept in any field.
    */
   public synchronized void actionTemplateProperties() {
        try {
            m_scopingArea.showBusyCursor();

            // get reference to selected item in tree
            OvEmbTreeItem selectedItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
            if (null==selectedItem) {
                return;
            }
            if (selectedItem.getType()==OvEmbTreeItem.TYPE_TMPL) {
                new OvEmbMesgTemplPropDialog(m_connectedEmbNode, (OvEmbTemplate)(selectedItem.getUserObject()));

            }
            
        } finally {
            m_scopingArea.removeBusyCursor();
        }
    }



   /**
    * Collapses only the templates subtree; the other nodes under the root keep their state.
    */
   public void collapseTree() {
      TreePath path = new TreePath(m_nodeTemplates.getPath());
      m_tree.collapsePath(path);
   }



   /**
    * First half of a connect. It stores the node that later comm links are made from, empties the
    * templates subtree and relabels the templates node. It must come before connectToNodeStep2,
    * which builds from m_connectedEmbNode.
    */
   public void connectToNodeStep1(OvEmbNode node) {
       m_connectedEmbNode = node;

       deleteTemplateTree();

       String label;
       if (m_isCluster) {
           Object[] args = {m_connectedEmbNode.getShortLabel()};
           // Formats the cluster pattern with the node's short label as its only argument.
           label = MessageFormat.format(OvEmbResourceBundles.ms_TreeBundle.getString("TEMPLATES_AND_NODE"), args);

       } else {
           label = OvEmbResourceBundles.ms_TreeBundle.getString("TEMPLATES");
       }

       OvEmbTreeItem nodeItem = (OvEmbTreeItem)m_nodeTemplates.getUserObject();
       nodeItem.setLabel(label);
   }





    /**
     * Second half of a connect; it fills the subtree cleared by connectToNodeStep1 without
     * re-rendering it, so updateGUI has to be called afterwards to show the result.
     */
    public void connectToNodeStep2() {
       buildEntireTemplateTree();
    }





   public static OvEmbTemplateHolder getInstance() {
      return ms_inst;
   }





   /**
    * Rebuilds one template's conditions. It collapses the node, drops all its children, fetches
    * the condition list again and re-adds each entry. It then re-renders and re-expands the node
    * even when fetching failed, which leaves the node empty.
    */
   public void refreshConditions(DefaultMutableTreeNode parentTemplate) {

      TreePath path = new TreePath(parentTemplate.getPath());
      m_tree.collapsePath(path);
      parentTemplate.removeAllChildren();

      OvEmbTreeItem nodeItem = (OvEmbTreeItem)parentTemplate.getUserObject();
      // The tree item's user object is the OvEmbTemplate passed to createTreeNode in
      // graphicallyAddTemplate.
      OvEmbTemplate template = (OvEmbTemplate)nodeItem.getUserObject();

      OvEmbCommLink link = null;

      try {
         link = m_connectedEmbNode.createCommLink();

         try {
            OvEmbTmplCondList condList = link.getTmplCondList(template.getName(), template.getFileName(), template.getType());
            Vector list = condList.getCondNameList();

            for (int i = 0; i < list.size(); i++) {
               OvEmbCondListElem condElem = (OvEmbCondListElem)list.elementAt(i);
               // graphicallyAddCondition attaches to the node stored in the template's extras,
               // which is normally this same parentTemplate node.
               graphicallyAddCondition(template, condElem, link);
            }

         } catch (OvEmbCommException cException) {
            // The error dialog appears only while the shared server-down flag is clear; the flag
            // is then set and a reconnect is started, so repeated failures do not stack dialogs.
            if (!OvEmbSocketCommLink.m_ServerDown) {
               String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR") + ": " + cException.getReply().getErrString();
               OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
               OvEmbLogger.logError(this, cException.getReply());
            }
            OvEmbSocketCommLink.m_ServerDown = true;
            OvEmbSocketCommLink.Reconnect();

         } catch (IOException ioEx) {
            // Same pattern for I/O failures, using the separate connection-down flag.
            if (!OvEmbSocketCommLink.m_ConnectionDown) {
               String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR");
               OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
               OvEmbLogger.logError(this, ioEx);
            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect();        
         }
      } catch (OvEmbNode.CommLinkCreationException clcEx) {
         String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR");
         OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
         OvEmbLogger.logError(this, clcEx);
      }

      updateGUI(parentTemplate);
      m_tree.expandPath(path);
   }








   /**
    * Tells the tree model the whole root subtree changed, which reloads and collapses it, and then
    * re-expands the templates node so its first level stays visible.
    */
   public void updateGUI() {
       updateGUI(m_root);
       m_tree.expandPath(new TreePath(m_nodeTemplates.getPath()));       
   }








   /**
    * Fills the templates subtree in three steps over one comm link: fetch the flat lists, build
    * the parent links, then add nodes recursively from the top level. An exception in any step
    * skips the rest and leaves whatever nodes were already added.
    */
   private void buildEntireTemplateTree() {

       OvEmbCommLink link = null;

       try {
           link = m_connectedEmbNode.createCommLink();

           try {
               // step 1
               getDataFromAgent(link);

               // step 2
               makeAgentDataMoreUseful();

               // step 3
               buildSubTree(null, link);
               
           } catch (OvEmbCommException cException) {
               String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_ERR_OBELIX" : "TMPL_ERR") + ": " + cException.getReply().getErrString();
               OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
               OvEmbLogger.logError(this, cException.getReply());
           }

       } catch (OvEmbNode.CommLinkCreationException clcEx) {
           String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_NO_LINK_OBELIX" : "TMPL_NO_LINK");
           OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
           OvEmbLogger.logError(this, clcEx);

       } catch (IOException ioEx) {
           // Here an I/O failure uses the close-message key, unlike the action methods, which use
           // the general error key.
           String errMsg = OvEmbResourceBundles.ms_CommMsgBundle.getString(OvEmbParams.SERVER ? "TMPL_CLOSE_OBELIX" : "TMPL_CLOSE");
           OvEmbCommErrorDialog.getInstance().displayMessage(errMsg);
           OvEmbLogger.logError(this, ioEx);
       }
   }









   /**
    * Adds the groups and templates that have the given group as a parent, or the top-level ones
    * when the group is null. Child groups are added and recursed into before the templates, so at
    * each level groups come first. Nesting is capped: the outer call runs at depth 1, and a call
    * reaching depth 16 logs an error and adds nothing, which also ends a cycle of groups that
    * contain each other.
    */
   private void buildSubTree(OvEmbTmplGroup group, OvEmbCommLink link) throws OvEmbCommException, IOException {

       m_recursionCount++;
       try {
           if (m_recursionCount>15) {
               OvEmbLogger.logError(this, OvEmbResourceBundles.ms_CommMsgBundle.getString("TREE_TOO_MANY_TMPL_LEVELS"));
               return;
           }

           OvEmbTmplGroup[] child_groups = getChildGroups(group);

           for (int i = 0; i < child_groups.length; i++) {
               graphicallyAddGroup(group, child_groups[i]);
               // A group with several parents is reached once per parent, so its subtree is built
               // again under each of them.
               buildSubTree(child_groups[i], link);
           }


           OvEmbTemplate[] child_templates = getChildTemplates(group);

           for (int j = 0; j < child_templates.length; j++) {
               graphicallyAddTemplate(group, child_templates[j], link);
           }

       } finally {
           m_recursionCount--;
       }
   }
   



   /**
    * Removes every node under the templates node but keeps that node itself. Nodes are first
    * collected into a vector because removing them during the enumeration would change the tree
    * being walked. Removing a parent before its descendants is harmless, since a descendant's
    * removeFromParent then only detaches it within the already detached subtree.
    */
   private void deleteTemplateTree() {

      Vector nodesToDelete = new Vector();

      // add all of the nodes to a temporary vector first!
      Enumeration nodes = m_nodeTemplates.breadthFirstEnumeration();

      // pop the head element - we don't want this to be deleted
      nodes.nextElement();

      // pass all children to delete vector
      while (nodes.hasMoreElements()) {
         nodesToDelete.addElement(nodes.nextElement());
      }

      for (int k = 0; k < nodesToDelete.size(); k++) {
         DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodesToDelete.elementAt(k);
         node.removeFromParent();
      }
   }





   /**
    * Returns, in m_groups order, the groups whose parent list contains the given group; for null
    * it returns the groups with no parents. It relies on makeAgentDataMoreUseful having put extras
    * on every group. A duplicate entry in a parent list still yields the group only once, because
    * each group is checked once.
    */
   private OvEmbTmplGroup[] getChildGroups(OvEmbTmplGroup parent) {
      Vector children = new Vector();

      for (int i = 0; i < m_groups.size(); i++) {
         OvEmbTmplGroup currGroup = (OvEmbTmplGroup)m_groups.elementAt(i);
         Vector currParents = ((TemplateExtras)currGroup.getUserObject()).m_parents;

         if ((parent == null && currParents.size() == 0) 
             || (parent != null && currParents.contains(parent))) {
            children.addElement(currGroup);
         }
      }

      OvEmbTmplGroup[] res = new OvEmbTmplGroup[children.size()];
      children.copyInto(res);
      return res;
   }





   /**
    * Same selection as getChildGroups but over m_templates, so a template listed in no group
    * appears directly under the templates node.
    */
   private OvEmbTemplate[] getChildTemplates(OvEmbTmplGroup parent) {
      Vector children = new Vector();

      for (int i = 0; i < m_templates.size(); i++) {
         OvEmbTemplate currTemplate = (OvEmbTemplate)m_templates.elementAt(i);
         Vector currParents = ((TemplateExtras)currTemplate.getUserObject()).m_parents;

         if ((parent == null && currParents.size() == 0) 
             || (parent != null && currParents.contains(parent))) {
            children.addElement(currTemplate);
         }
      }

      OvEmbTemplate[] res = new OvEmbTemplate[children.size()];
      children.copyInto(res);
      return res;
   }





   /**
    * Replaces both cached lists with the agent's current templates and groups for the configured
    * subproduct; the old lists are dropped without any merging.
    */
   private void getDataFromAgent(OvEmbCommLink link) throws OvEmbCommException, IOException {
      OvEmbTmplListReply templates = link.getTmplList(OvEmbParams.getSubproduct());
      m_templates = templates.getTemplates();
      OvEmbTmplGroupList theGroups = link.getTmplGroupList(OvEmbParams.getSubproduct());
      m_groups = theGroups.getTemplateGroupList();
   }







   /**
    * Linear search for the first group whose name and subproduct both match; it returns null when
    * none does. Example: a member named "A" of a group with subproduct "X" matches only a group
    * named "A" whose subproduct is also "X".
    */
   private OvEmbTmplGroup getGroupObject(String name, String subProd) {

      for (int i = 0; i < m_groups.size(); i++) {
         OvEmbTmplGroup grp = (OvEmbTmplGroup)m_groups.elementAt(i);

         if (grp.getGroupName().equals(name) 
             && grp.getSubproduct().equals(subProd)) {
            return grp;
         }
      }

      return null;
   }






   /**
    * Linear search for the first template matching both name and subproduct, or null.
    */
   private OvEmbTemplate getTemplateObject(String name, String subProd) {

      for (int i = 0; i < m_templates.size(); i++) {
         OvEmbTemplate templ = (OvEmbTemplate)m_templates.elementAt(i);

         if (templ.getName().equals(name) 
             && templ.getSubproduct().equals(subProd)) {
            return templ;
         }
      }

      return null;
   }






   /**
    * Creates a condition node under its template's tree node and gives the condition extras
    * pointing back to that template and node. The icon follows the template's source type. For
    * log-file templates the header is fetched to choose between the NT and plain log icons, and
    * the generic icon stays if that header is not a log-file header.
    */
   private void graphicallyAddCondition(OvEmbTemplate parent, OvEmbCondListElem cond, OvEmbCommLink link) throws OvEmbCommException, IOException {
       String iconFile = "tempcond.gif";

       if (parent.getType()==OvEmbCommConst.CSMSRC) {
           iconFile = "tempcondmsg.16.gif";
           
       } else if (parent.getType()==OvEmbCommConst.LOGSRC) {
           OvEmbTmplHeader theHeader = link.getTmplHeader(parent.getFileName(), 
                                                          parent.getName(), 
                                                          parent.getType());
           if (theHeader instanceof OvEmbTmplHeaderLogfile) {
               OvEmbTmplHeaderLogfile logHeader = (OvEmbTmplHeaderLogfile)theHeader;
               if (logHeader.getNTLogfile()) {
                   iconFile = "tempcondnt.16.gif";
               } else {
                   iconFile = "tempcondlog.16.gif";
               }
           }

       } else if (parent.getType()==OvEmbCommConst.MONSRC) {
           iconFile = "tempcondmon.16.gif";
       }

       DefaultMutableTreeNode theCondition = OvEmbScopingArea.createTreeNode(cond.getCondName(),
                                                                        iconFile,  
                                                                        m_tree,
                                                                        OvEmbTreeItem.TYPE_TMPL_COND,
                                                                        OvEmbMsgSeverity.SEV_NONE,
                                                                        cond);
       
       // Conditions of a disabled template are greyed out when they are created, matching what
       // actionTemplateDisable does to existing nodes.
       if (parent.getStatus() == OvEmbCommConst.OPC_C_TMPL_DISABLED) {
          OvEmbTreeItem item = (OvEmbTreeItem)theCondition.getUserObject();
          item.setEnabled(false);
       }

       TemplateExtras condExtras = new TemplateExtras();
       condExtras.m_treeNode = theCondition;
       // Only the template is stored; the condition actions depend on it being at index 0.
       condExtras.m_parents.addElement(parent);
       cond.setUserObject(condExtras);

       TemplateExtras parentExtras = (TemplateExtras)parent.getUserObject();
       DefaultMutableTreeNode parentTemplate = parentExtras.m_treeNode;
       parentTemplate.add(theCondition);
   }




   /**
    * Binds a group to a tree node under its parent's node, or under the templates node for a
    * top-level group. It reuses an existing child with the same label that is not a template
    * before creating a new one. Because of this, a label shared by a group and a condition would
    * also match.
    */
   private void graphicallyAddGroup(OvEmbTmplGroup parent, OvEmbTmplGroup group) {
      DefaultMutableTreeNode parentNode;

      if (parent == null) {
         parentNode = m_nodeTemplates;

      } else {
         TemplateExtras parentExtras = (TemplateExtras)parent.getUserObject();
         parentNode = parentExtras.m_treeNode;
      }
      
      Enumeration children = parentNode.children();

      while (children.hasMoreElements()) {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode)children.nextElement();
         OvEmbTreeItem childItem = (OvEmbTreeItem)child.getUserObject();
         
         // Template nodes are excluded so a template whose name equals the group name is not taken
         // for the group.
         if (childItem.getType()!=OvEmbTreeItem.TYPE_TMPL 
             && childItem.getLabel().equals(group.getGroupName())) {
            TemplateExtras groupExtras = (TemplateExtras)group.getUserObject();
            groupExtras.m_treeNode = child;
            return;
         }
      }
      
      DefaultMutableTreeNode theChild = OvEmbScopingArea.createTreeNode(group.getGroupName(),
                                                                   "tempgrp.16.gif", 
                                                                   m_tree,
                                                                   OvEmbTreeItem.TYPE_GENERIC,
                                                                   OvEmbMsgSeverity.SEV_NONE,
                                                                   null);
      
      
      TemplateExtras groupExtras = (TemplateExtras)group.getUserObject();
      groupExtras.m_treeNode = theChild;
      

      parentNode.add(theChild);
   }




    /**
     * Adds a node for the template under its group's node, or under the templates node when the
     * group is null, and then fetches and adds its conditions. This costs one condition-list
     * request per template, plus one header request for each log-file template.
     */
    private void graphicallyAddTemplate(OvEmbTmplGroup parent, OvEmbTemplate template, OvEmbCommLink link) 
        throws OvEmbCommException, IOException {
        
        DefaultMutableTreeNode parentNode;

        if (parent == null) {
            parentNode = m_nodeTemplates;
            
        } else {
            TemplateExtras parentExtras = (TemplateExtras)parent.getUserObject();
            parentNode = parentExtras.m_treeNode;
        }

        String iconFile = "template.16.gif";       // default file name

        if (template.getType()==OvEmbCommConst.CSMSRC) {
            iconFile = "tempmsg.16.gif";

        } else if (template.getType()==OvEmbCommConst.LOGSRC) {
            OvEmbTmplHeader theHeader = link.getTmplHeader(template.getFileName(), 
                                                           template.getName(), 
                                                           template.getType());
            if (theHeader instanceof OvEmbTmplHeaderLogfile) {
                OvEmbTmplHeaderLogfile logHeader = (OvEmbTmplHeaderLogfile)theHeader;
                if (logHeader.getNTLogfile()) {
                    iconFile = "tempnt.16.gif";
                } else {
                    iconFile = "templog.16.gif";
                }
            }

        } else if (template.getType()==OvEmbCommConst.MONSRC) {
            iconFile = "tempmon.16.gif";            
        }


        DefaultMutableTreeNode theChild = OvEmbScopingArea.createTreeNode(template.getName(),
                                                                          iconFile, 
                                                                          m_tree,
                                                                          OvEmbTreeItem.TYPE_TMPL,
                                                                          OvEmbMsgSeverity.SEV_NONE,
                                                                          template);


        TemplateExtras theExtras = (TemplateExtras)template.getUserObject();
        // Overwritten on each call, so a template shown under several groups keeps only its last
        // node for later actions.
        theExtras.m_treeNode = theChild;

        if (template.getStatus() == OvEmbCommConst.OPC_C_TMPL_DISABLED) {
           OvEmbTreeItem item = (OvEmbTreeItem)theChild.getUserObject();
           item.setEnabled(false);
        }

        // The template node must be in the tree before conditions are added, because
        // graphicallyAddCondition finds it through the extras set just above.
        parentNode.add(theChild);


        // get conditions
        OvEmbTmplCondList condList = link.getTmplCondList(template.getName(), 
                                                          template.getFileName(), 
                                                          template.getType());
        Vector condList_List = condList.getCondNameList();

        for (int k = 0; k < condList_List.size(); k++) {
            OvEmbCondListElem condElem = (OvEmbCondListElem)condList_List.elementAt(k);
            graphicallyAddCondition(template, condElem, link);
        }
    }



    
    /**
     * Gives every group and template fresh extras, then turns each group's member list into parent
     * links on the members. Both loops that create extras must finish before the linking loop,
     * because linking reads the members' extras. Members are matched by name within the owning
     * group's subproduct. An unmatched group member is logged, an unmatched template member is
     * skipped silently, and other member types are ignored.
     */
    private void makeAgentDataMoreUseful() {

        // add an "extras" structure to each group and template

        // step 1
        for (int i = 0; i < m_groups.size(); i++) {
            OvEmbTmplGroup group = (OvEmbTmplGroup)m_groups.elementAt(i);
            group.setUserObject(new TemplateExtras());
        }

        // step 2
        for (int i = 0; i < m_templates.size(); i++) {
            OvEmbTemplate template = (OvEmbTemplate)m_templates.elementAt(i);
            template.setUserObject(new TemplateExtras());
        }

        // step 3: record each group as a parent of its member groups and templates
        for (int i = 0; i < m_groups.size(); i++) {
            OvEmbTmplGroup group = (OvEmbTmplGroup)m_groups.elementAt(i);

            Vector grpMembers = group.getGroupMemberList();
            for (int j = 0; j < grpMembers.size(); j++) {
                OvEmbTmplGroupMember grpMember = (OvEmbTmplGroupMember)grpMembers.elementAt(j);

                // Members with type 64 are resolved as groups; the three source types below are
                // resolved as templates.
                if (grpMember.getType() == 64) {
                    OvEmbTmplGroup theGroup = getGroupObject(grpMember.getMemberName(), group.getSubproduct());

                    if (theGroup != null) {
                        TemplateExtras groupExtras = (TemplateExtras)theGroup.getUserObject();
                        groupExtras.m_parents.addElement(group);

                    } else {
                        OvEmbLogger.logError(this, "No template group object matches the name \"" 
                                             + grpMember.getMemberName() + "\" and sub product \"" 
                                             + group.getSubproduct() + "\"");
                    }

                } else if (grpMember.getType() == OvEmbCommConst.CSMSRC 
                           || grpMember.getType() == OvEmbCommConst.LOGSRC
                           || grpMember.getType() == OvEmbCommConst.MONSRC) {
                    OvEmbTemplate theTemplate = getTemplateObject(grpMember.getMemberName(), group.getSubproduct());

                    if (theTemplate != null) {
                        TemplateExtras extras = (TemplateExtras)theTemplate.getUserObject();
                        extras.m_parents.addElement(group);
                    }
                }
            }
        }
    }




   /**
    * Tells the tree model that everything below the node may have changed, so the JTree reloads
    * that subtree and drops its expansion state.
    */
   private void updateGUI(DefaultMutableTreeNode node) {
      DefaultTreeModel model = (DefaultTreeModel)m_tree.getModel();
      model.nodeStructureChanged(node);
   }




    /**
     * Deletes the instructions of a template, or of one condition when theCond is not null, before
     * the caller deletes that item. For a template the id comes from its header. For a condition
     * it is read only when the condition is a match condition, so other condition types delete
     * nothing.
     */
    private void deleteInstructions(OvEmbCommLink link,
                                    OvEmbTemplate theTemplate, 
                                    OvEmbCondListElem theCond) throws OvEmbCommException, IOException {
        String instrID = null;
        
        if (theCond==null) {
            OvEmbTmplHeader header = 
                link.getTmplHeader(theTemplate.getFileName(), 
                                   theTemplate.getName(), 
                                   theTemplate.getType());
            instrID = header.getInstruction();
            
        } else {
            OvEmbTmplCond cond = 
                link.getTmplCond(theTemplate.getFileName(), 
                                 theTemplate.getName(), 
                                 theTemplate.getType(), 
                                 theCond.getCondName());
            
            if (cond instanceof OvEmbTmplCondMatch) {
                instrID = ((OvEmbTmplCondMatch)cond).getInstruction();
            }
        }

        // A null id, or one equal to the NOINSTR marker, means there are no instructions to
        // delete; otherwise they are deleted within the template's subproduct.
        if (instrID != null 
            && !instrID.equals(OvEmbPropDialog.NOINSTR)) {
           link.deleteInstructions(instrID, theTemplate.getSubproduct());
        }
    }



}
