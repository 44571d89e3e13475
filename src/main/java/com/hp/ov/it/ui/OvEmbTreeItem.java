package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * The tree item that is displayed in the browser tree.
 *
 */
class OvEmbTreeItem
{
   /**
    * TYPE_APPL (value is 0)
    */
    public static final byte TYPE_APPL = 0;


    /**
     * TYPE_CONF_NODE_CLUSTER (value is 1)
     */
    public static final byte TYPE_CONF_NODE_CLUSTER = 1;


    /**
     * TYPE_CONF_NODE_SINGLE (value is 2)
     */
    public static final byte TYPE_CONF_NODE_SINGLE = 2;


    /**
     * TYPE_GENERIC (value is 3)
     */
    public static final byte TYPE_GENERIC = 3;


    /**
     * TYPE_OPER_NODE_CLUSTER (value is 4)
     */
    public static final byte TYPE_OPER_NODE_CLUSTER = 4;


    /**
     * TYPE_OPER_NODE_SINGLE (value is 5)
     */
    public static final byte TYPE_OPER_NODE_SINGLE = 5;


    /**
     * TYPE_TMPL (value is 6)
     */
    public static final byte TYPE_TMPL = 6;


    /**
     * TYPE_TMPL_COND (value is 7)
     */
    public static final byte TYPE_TMPL_COND = 7;


    /**
     * TYPE_MSG_GROUP (value is 8)
     */
    public static final byte TYPE_MSG_GROUP = 8;


    /**
     * TYPE_NODE_GROUP (value is 9)
     */
    public static final byte TYPE_NODE_GROUP = 9;


    /**
     * Type codes run from 0 to 9 and are stored as given, without checks. Most setters call
     * refresh so the tree redraws the change.
     */
    private boolean m_isEnabled = true;
    private byte m_severity;

    private byte m_type;
    private DefaultMutableTreeNode m_treeNode;
    private DefaultTreeModel m_model;

    private ImageIcon m_imageIcon;
    private String m_label;
    private Object m_userObject;

    /**
     * Severity goes through setSeverity, so construction already triggers a refresh when a model
     * is given.
     */
    public OvEmbTreeItem(String label, ImageIcon imageIcon,
                         DefaultMutableTreeNode treeNode,
                         DefaultTreeModel model,
                         byte type,
                         byte severity)
    {
        m_label = label;
        m_imageIcon = imageIcon;
        m_treeNode = treeNode;
        m_model = model;
        m_type = type;
        setSeverity(severity);
    }

    public OvEmbTreeItem(String label, ImageIcon imageIcon,
                         DefaultMutableTreeNode treeNode,
                         DefaultTreeModel model,
                         byte type,
                         byte severity,
                         Object userObject)
    {
        this(label, imageIcon, treeNode, model, type, severity);
        m_userObject = userObject;
    }

    /* returns the background color of this object */
    public Color getBackground()
    {
        // severity 64 keeps the plain window background
        if (m_severity == OvEmbMsgSeverity.SEV_NONE)
        {
            return SystemColor.window;
        }

        return OvEmbMsgSeverity.getBgColor(m_severity);
    }

    /* returns the "enabled" state of this object */
    public boolean getEnabled()
    {
        return m_isEnabled;
    }

    /* returns this object's tree icon */
    public ImageIcon getImageIcon()
    {
        return m_imageIcon;
    }

    /* returns this object's label */
    public String getLabel()
    {
        return m_label;
    }

    /* returns this object's severity */
    public byte getSeverity()
    {
        return m_severity;
    }

    /* returns this object's type */
    public byte getType()
    {
        return m_type;
    }

    public Object getUserObject()
    {
        return m_userObject;
    }

    /* causes the refresh of this object */
    public void refresh()
    {
        // With a null model, changes are stored but nothing is repainted. treeNode must be the
        // node in that model that shows this item.
        if (m_model != null)
        {
            m_model.nodeChanged(m_treeNode);
        }
    }

    /* enables or disables this object */
    public void setEnabled(boolean isEnabled)
    {
        m_isEnabled = isEnabled;
        refresh();
    }

    /* sets the text label of this object */
    public void setLabel(String label)
    {
        m_label = label;
        refresh();
    }

    /* sets the severity of this object */
    public void setSeverity(byte severity)
    {
        m_severity = severity;
        refresh();
    }


    /* sets the severity of this object without refreshing it */
    public void setSeverityChange(byte severity)
    {
        // Does not repaint. A later refresh call is needed to show the new severity, for example
        // after several changes.
        m_severity = severity;
    }

    /**
     * Unlike the other setters, this does not refresh.
     */
    public void setUserObject(Object userObject)
    {
        m_userObject = userObject;
    }
}
