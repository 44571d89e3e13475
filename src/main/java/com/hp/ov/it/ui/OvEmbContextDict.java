package com.hp.ov.it.ui;

/**
 * Contextual attribute: dictionary of contexts.
 */
public class OvEmbContextDict {
    
    /**
     * General default context.
     */
    public static final OvEmbContext DEFAULT = new OvEmbContext();
    
    /**
     * No filtering context was selected
     */
    public static final OvEmbContext FILTERING_FILTER = new OvEmbContext();
    
    /**
     * Selected message has some annotations associated with it
     */
    public static final OvEmbContext MSG_HAS_ANNOTATIONS = new OvEmbContext();

    /**
     * Selected message has some escalation associated with it
     */
    public static final OvEmbContext MSG_HAS_ESCALATE = new OvEmbContext();

    /**
     * Selected message has been owned
     */
    public static final OvEmbContext MSG_HAS_OWN = new OvEmbContext();

    /**
     * Selected message has not been owned
     */
    public static final OvEmbContext MSG_HAS_DISOWN = new OvEmbContext();
   
    /**
     * Selected message has instructions associated with it
     */
    public static final OvEmbContext MSG_HAS_INSTRUCTIONS = new OvEmbContext();

    /**
     * Selected message has an operator action associated with it
     */
    public static final OvEmbContext MSG_HAS_OPACTION = new OvEmbContext();

    /**
     * Selected messages
     */
    public static final OvEmbContext MULTIPLE_MSGS_SELECTED = new OvEmbContext();
   
    /**
     * Selected messages
     */
    public static final OvEmbContext ACTIVE_MULTIPLE_MSGS_SELECTED = new OvEmbContext();
       
    /**
     * Selected messages
     */
    public static final OvEmbContext HISTORY_MULTIPLE_MSGS_SELECTED = new OvEmbContext();

    /**
     * Message viewer has selected message
     */
    public static final OvEmbContext MSG_VIEWER_SELECTED = new OvEmbContext();

    /**
     * Selected message
     */
    public static final OvEmbContext SINGLE_MSG_SELECTED = new OvEmbContext();
   
    /**
     * Selected message
     */
    public static final OvEmbContext ACTIVE_SINGLE_MSG_SELECTED = new OvEmbContext();
       
    /**
     * Selected message
     */
    public static final OvEmbContext HISTORY_SINGLE_MSG_SELECTED = new OvEmbContext();

    /**
     * At least one browser exists
     */
    public static final OvEmbContext BROWSER_EXIST = new OvEmbContext();
    
    /**
     * Selection of local oservice tree has application
     */
    public static final OvEmbContext TREE_APPL = new OvEmbContext();

    /**
     * Selection of local oservice tree has message group
     */
    public static final OvEmbContext TREE_MSG_GROUP = new OvEmbContext();

    /**
     * Selection of local oservice tree has nodes displayed
     */
    public static final OvEmbContext TREE_NODES = new OvEmbContext();
    
    /**
     * Selection of local oservice tree has configured node
     */
    public static final OvEmbContext TREE_CONF_NODE = new OvEmbContext();
        
    /** Selection of local oservice tree has configured cluster node */
    public static final OvEmbContext TREE_CONF_NODE_CLUSTER = new OvEmbContext();
        
    /**
     * Selection of local oservice tree has disabled template
     */
    public static final OvEmbContext TREE_DISABLED_TMPL = new OvEmbContext();

    /**
     * Selection of local oservice tree has enabled template
     */
    public static final OvEmbContext TREE_ENABLED_TMPL = new OvEmbContext();

    /**
     * Selection of local oservice tree has a connected node that needs committing
     */
    public static final OvEmbContext TREE_NODE_CONNECTED_NEEDS_COMMIT = new OvEmbContext();    
    
    /**
     * Selection of local oservice tree has an operating node
     */
    public static final OvEmbContext TREE_OPER_NODE = new OvEmbContext();
        
    /** Selection of local oservice tree has an operating cluster node*/
    public static final OvEmbContext TREE_OPER_NODE_CLUSTER = new OvEmbContext();
        
    /**
     * Selection of local oservice tree has template
     */
    public static final OvEmbContext TREE_TMPL = new OvEmbContext();

    /**
     * Selection of local oservice tree has template condition
     */
    public static final OvEmbContext TREE_TMPL_COND = new OvEmbContext();
}
