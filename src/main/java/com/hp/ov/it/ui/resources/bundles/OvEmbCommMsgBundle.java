/*
 * Supplies the English texts for communication error messages through a ListResourceBundle. Most
 * operations have keys ending in CLOSE, ERR and NOLINK or NO_LINK, which cover a failure while
 * closing the link, a failure after the link was set up, and a failure to create the link. Many
 * keys have an _OBELIX twin whose text names the server where the plain key names the agent. The
 * DELETEMSG, ESCALATE and UNACKMSG groups have no twin, while ACKNOWLEDGEMSG has only server
 * wording. Lookups use ResourceBundle.getString, which throws MissingResourceException for an
 * absent key.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * As the base class of its bundle family, it is the fallback that ResourceBundle.getBundle uses
 * when no locale-specific subclass matches.
 */
public class OvEmbCommMsgBundle extends ListResourceBundle {

    
   /**
    * ListResourceBundle calls this to build its lookup table. It returns the static array itself,
    * and a null key or value in it makes that build throw NullPointerException.
    */
   public Object[][] getContents() { return contents; }

   /**
    * Each row is a key and its text. Many texts contain a newline followed by two spaces, so they
    * show as an indented second line. M_EXAMPLE_WITH_VARIABLE holds a {0} argument in
    * java.text.MessageFormat syntax, which reads correctly only after an argument is substituted.
    * Keys are case-sensitive and must match the callers exactly. The trailing commas are legal in
    * Java array initializers.
    */
   static private final Object[][] contents = {
        {"M_APPLET_INFO", "Copyright (c) 1998 by Example Software, etc..."},
        {"M_EXAMPLE_WITH_VARIABLE", "Example Software OV IT Special Edition [{0}]"},
      
        {"ACTION_CLOSE", "There was a problem closing the communications link\n  to the agent after running an action."},
        {"ACTION_CLOSE_OBELIX", "There was a problem closing the communications link\n  to the server after running an action."},
        {"ACTION_ERR", "There was a problem running an action\n  after the communications link was established."},
        {"ACTION_NOLINK", "There was a problem creating the communications link\n  to the agent for running an action."},
        {"ACTION_NOLINK_OBELIX", "There was a problem creating the communications link\n  to the server for running an action."},
         
        {"ANNOS_HOSED", "There was a problem getting the Message Annotations\n  from the agent after the communications link was established."},
        {"ANNOS_HOSED_OBELIX", "There was a problem getting the Message Annotations\n  from the server after the communications link was established."},
        {"ANNOS_INSTRS_HOSED", "There was a problem getting the Message Annotations\n  and Message Instructions from the agent.  The information will not be shown."},
        {"ANNOS_INSTRS_HOSED_OBELIX", "There was a problem getting the Message Annotations\n  and Message Instructions from the server.  The information will not be shown."},
         
        {"APPS_CLOSE", "There was a problem closing the communication link to the agent after getting application information."},
        {"APPS_CLOSE_OBELIX", "There was a problem closing the communication link to the server after getting application information."},
        {"APPS_ERR", "There was a problem getting application information from the agent after the communication link was established."},
        {"APPS_ERR_OBELIX", "There was a problem getting application information from the server after the communication link was established."},
        {"APPS_NO_LINK", "There was a problem creating a communication link to the agent to get application information."},
        {"APPS_NO_LINK_OBELIX", "There was a problem creating a communication link to the server to get application information."},

        {"MSGGRP_CLOSE", "There was a problem closing the communication link to the agent after getting message group information."},
        {"MSGGRP_CLOSE_OBELIX", "There was a problem closing the communication link to the server after getting message group information."},
        {"MSGGRP_ERR", "There was a problem getting message group information from the agent after the communication link was established."},
        {"MSGGRP_ERR_OBELIX", "There was a problem getting message group information from the server after the communication link was established."},
        {"MSGGRP_NO_LINK", "There was a problem creating a communication link to the agent to get message groups information."},
        {"MSGGRP_NO_LINK_OBELIX", "There was a problem creating a communication link to the server to get message groups information."},

        {"NODEGRP_CLOSE", "There was a problem closing the communication link to the agent after getting node group information."},
        {"NODEGRP_CLOSE_OBELIX", "There was a problem closing the communication link to the server after getting node group information."},
        {"NODEGRP_ERR", "There was a problem getting node group information from the agent after the communication link was established."},
        {"NODEGRP_ERR_OBELIX", "There was a problem getting node group information from the server after the communication link was established."},
        {"NODEGRP_NO_LINK", "There was a problem creating a communication link to the agent to get node groups information."},
        {"NODEGRP_NO_LINK_OBELIX", "There was a problem creating a communication link to the server to get node groups information."},

        {"DELETEMSG_CLOSE", "There was a problem closing the communications link\n  to the agent after deleting message(s)."},
        {"DELETEMSG_ERR", "There was a problem deleting message(s)\n  after the communications link was established."},
        {"DELETEMSG_NOLINK", "There was a problem creating the communications link\n  to the agent for deleting message(s)."},
        
        {"ACKNOWLEDGEMSG_CLOSE", "There was a problem closing the communications link\n  to the server after acknowledging message(s)."},
        {"ACKNOWLEDGEMSG_ERR", "There was a problem acknowledging message(s)\n  after the communications link was established."},
        {"ACKNOWLEDGEMSG_NOLINK", "There was a problem creating the communications link\n  to the server for acknowledging message(s)."},
            
        
        
        {"DETAILS_HOSED", "There was a problem getting the Message Properties\n  information from the agent after the communications link was established."},
        {"DETAILS_HOSED_OBELIX", "There was a problem getting the Message Properties\n  information from the server after the communications link was established."},
        
        {"ESCALATE_POPUP_CLOSE","There was a problem closing the communications link\n  to the agent after popup escalate."},
        {"ESCALATE_POPUP_ERR", "There was a problem escalate popup\n  after the communications link was established."},
        {"ESCALATE_POPUP_NOLINK", "There was a problem creating the communications link\n  to the agent for escalate popup."},
        
        {"ESCALATEMSG_CLOSE","There was a problem closing the communications link\n  to the agent after escalate message(s)."},
        {"ESCALATEMSG_ERR", "There was a problem escalating message(s)\n  after the communications link was established."},
        {"ESCALATEMSG_NOLINK", "There was a problem creating the communications link\n  to the agent for escalating message(s)."},
            
        {"INSTRS_HOSED", "There was a problem getting the Message Instructions\n  from the agent.  The Instructions will not be shown."},
        {"INSTRS_HOSED_OBELIX", "There was a problem getting the Message Instructions\n  from the server.  The Instructions will not be shown."},
        {"INSTRS_HOSED_STOP", "There was a problem getting the Message Instructions\n  from the agent after the communications link was established."},
        {"INSTRS_HOSED_STOP_OBELIX", "There was a problem getting the Message Instructions\n  from the server after the communications link was established."},
            
        {"LINK_HOSED", "There was a problem creating the communications link\n  to the agent for getting the Message Properties."},
        {"LINK_HOSED_OBELIX", "There was a problem creating the communications link\n  to the server for getting the Message Properties."},
            
        {"MSG_SUMMARY_CLOSE", "There was a problem closing the communication link to the agent after getting message summary information."},
        {"MSG_SUMMARY_CLOSE_OBELIX", "There was a problem closing the communication link to the server after getting message summary information."},
        {"MSG_SUMMARY_ERR", "There was a problem getting message summary information from the agent after the communication link was established."},
        {"MSG_SUMMARY_ERR_OBELIX", "There was a problem getting message summary information from the server after the communication link was established."},
        {"MSG_SUMMARY_NO_LINK", "There was a problem creating a communication link to the agent to get message summary information."},
        {"MSG_SUMMARY_NO_LINK_OBELIX", "There was a problem creating a communication link to the server to get message summary information."},

        {"NODE_SUMMARY_CLOSE", "There was a problem closing the communication link to the agent after getting node summary information."},
        {"NODE_SUMMARY_CLOSE_OBELIX", "There was a problem closing the communication link to the server after getting node summary information."},
        {"NODE_SUMMARY_ERR", "There was a problem getting node summary information from the agent after the communication link was established."},
        {"NODE_SUMMARY_ERR_OBELIX", "There was a problem getting node summary information from the server after the communication link was established."},
        {"NODE_SUMMARY_NO_LINK", "There was a problem creating a communication link to the agent to get node summary information."},
        {"NODE_SUMMARY_NO_LINK_OBELIX", "There was a problem creating a communication link to the server to get node summary information."},
        
        {"TBLREFRESH_CLOSE", "There was a problem closing the communications link\n  to the agent after refreshing the Message Browser table."},
        {"TBLREFRESH_CLOSE_OBELIX", "There was a problem closing the communications link\n  to the server after refreshing the Message Browser table."},
        {"TBLREFRESH_ERR", "There was a problem refreshing the Message Browser table\n  after the communications link was established. (IOException)."},
        {"TBLREFRESH_NOLINK", "There was a problem creating the communications link\n  to the agent for refreshing the Message Browser table."},
        {"TBLREFRESH_NOLINK_OBELIX", "There was a problem creating the communications link\n  to the server for refreshing the Message Browser table."},

        {"TMPL_CLOSE", "There was a problem closing the communication link to the agent after getting template information."},
        {"TMPL_CLOSE_OBELIX", "There was a problem closing the communication link to the server after getting template information."},
        {"TMPL_ERR", "There was a problem getting template information from the agent after the communication link was established."},
        {"TMPL_ERR_OBELIX", "There was a problem getting template information from the server after the communication link was established."},
        {"TMPL_NO_LINK", "There was a problem creating a communication link to the agent to get template information."},
        {"TMPL_NO_LINK_OBELIX", "There was a problem creating a communication link to the server to get template information."},
        {"TMPL_SET_ERR", "There was a problem setting template information to the agent."},
        {"TMPL_SET_ERR_OBELIX", "There was a problem setting template information to the server."},

        {"TMPL_COND_ERR", "There was a problem getting template condition information from the agent."},
        {"TMPL_COND_ERR_OBELIX", "There was a problem getting template icondition information from the server."},
        {"TMPL_COND_SET_ERR", "There was a problem setting template condition information to the agent."},
        {"TMPL_COND_SET_ERR_OBELIX", "There was a problem setting template condition information to the server."},

        {"TMPL_COMMIT_CLOSE", "There was a problem closing the communication link to the agent \n  after committing the template information."},
        {"TMPL_COMMIT_CLOSE_OBELIX", "There was a problem closing the communication link to the server \n  after committing the template information."},
        {"TMPL_COMMIT_ERR", "There was a problem committing the template information to the agent \n  after the communication link was established."},
        {"TMPL_COMMIT_ERR_OBELIX", "There was a problem committing the template information to the server \n  after the communication link was established."},
        {"TMPL_COMMIT_NO_LINK", "There was a problem creating a communication link to the agent \n  to commit the template information."},
        {"TMPL_COMMIT_NO_LINK_OBELIX", "There was a problem creating a communication link to the server \n  to commit the template information."},

        {"TMPL_UNDO_CLOSE", "There was a problem closing the communication link to the agent \n  after uncommitting the template information."},
        {"TMPL_UNDO_CLOSE_OBELIX", "There was a problem closing the communication link to the server \n  after uncommitting the template information."},
        {"TMPL_UNDO_ERR", "There was a problem uncommitting the template information to the agent \n  after the communication link was established."},
        {"TMPL_UNDO_ERR_OBELIX", "There was a problem uncommitting the template information to the server \n  after the communication link was established."},
        {"TMPL_UNDO_NO_LINK", "There was a problem creating a communication link to the agent \n  to uncommit the template information."},
        {"TMPL_UNDO_NO_LINK_OBELIX", "There was a problem creating a communication link to the server \n  to uncommit the template information."},
                
        {"TREE_TOO_MANY_TMPL_LEVELS", "There are too many levels in the template tree.  Not all levels will be displayed."},

        {"UNACKMSG_CLOSE", "There was a problem closing the communications link\n  to the agent after unacknowledge message(s)."},
        {"UNACKMSG_ERR", "There was a problem unacknowledging message(s)\n  after the communications link was established."},
        {"UNACKMSG_NOLINK", "There was a problem creating the communications link\n  to the agent for unacknowledging message(s)."},

   };
}
