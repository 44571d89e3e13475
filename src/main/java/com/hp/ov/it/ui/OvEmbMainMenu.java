/*
 * Builds the application's single menu bar and its File, Edit, View, Actions, Window and Help
 * menus, choosing which items appear from the OvEmbParams.SERVER flag. Most entries are
 * OvEmbContextualJMenuItem objects whose context attributes pair OvEmbContextDict keys with
 * OvEmbMenuActions singletons, while Edit and Help use plain items with direct action listeners.
 * The View menu's constructor stores a ViewerCheckBoxGroup on the owning bar, and setLimitedMode
 * and getLimitedMode reach the two numbering items only through that shared field. Each menu and
 * item built here gets an OvEmbStatusBarUpdate mouse listener carrying localized text. Any
 * ContextDefined raised while registering contexts is logged and rethrown as a RuntimeException,
 * so building the bar fails.
 */
package com.hp.ov.it.ui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

/**
 *  Singleton class for the main menu of the application.
 */
public class OvEmbMainMenu extends JMenuBar
{

  /**
   * Holds the lazily created bar. It is assigned only after the private constructor returns, so
   * code running inside that constructor must not call getInstance: it would still see null and
   * start building a second bar. The submenus reach the bar through the parameter they are given
   * instead.
   */
  private static OvEmbMainMenu m_instance = null;

  /**
   * Synchronized on the class so that concurrent first calls create only one bar. Later calls
   * return the cached instance without rebuilding any menus.
   */
  public synchronized static OvEmbMainMenu getInstance()
  {
    if (m_instance == null)
    {
      m_instance = new OvEmbMainMenu();
    }

    return m_instance;
  }

  /**
   * Adds the top-level menus in display order: File, Edit, View, Actions, the shared window menu
   * from OvEmbWindowMenu.getInstance(), then Help. Passing this lets ViewMenu and HelpMenu write
   * the bar's m_viewerMode and m_aboutBox fields while the bar is still being constructed.
   */
  private OvEmbMainMenu()
  {
    super();
    add ( new FileMenu( this ) );
    add ( new EditMenu( this ) );
    add ( new ViewMenu( this ) );
    add ( new ActionsMenu( this ) );
    add ( OvEmbWindowMenu.getInstance() );
    add ( new HelpMenu( this ) );
  }

  /**
   * Set by the ViewMenu constructor through its mainMenu parameter, not by the bar itself. It is
   * the only link from the bar to the two numbering check items, so the View menu must have been
   * built before the mode methods below are used.
   */
  private ViewerCheckBoxGroup m_viewerMode;

  /**
   * Selects the limited item for true and the full item for false. Because both belong to one
   * ButtonGroup, selecting one clears the other; for example, setLimitedMode(false) followed by
   * getLimitedMode() returns false.
   */
  public synchronized void setLimitedMode ( boolean newState )
  {
    m_viewerMode.setLimited( newState );
  }

  /**
   * Reports whether the group's current selection is the limited item's model. Right after
   * construction this is true, since the group selects the limited item at the end of its
   * constructor.
   */
  public synchronized boolean getLimitedMode()
  {
    return m_viewerMode.isLimited();
  }

  /**
   * File menu. In SERVER mode only the Exit item is added; otherwise New, Delete and Properties
   * come first, with separators. All items are still created and have their contexts registered in
   * both modes.
   */
  private static class FileMenu extends JMenu
  {
    private OvEmbMainMenu mainMenu;

    public FileMenu ( OvEmbMainMenu mainMenu )
    {
      super( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_FILE" ) );
      this.mainMenu = mainMenu;

      // The status text key depends on SERVER, so the two modes show different descriptions for
      // the same menu.
      this.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "STATUS_FILE_OBELIX" : "STATUS_FILE" ) ) );

      try
      {
        //////////////////////////////// NEW //////////////////////////////////////////////////////////////////
        JMenu newMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_NEW" ) );
        newMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_NEW" ) ) );

        // One item serves two contexts: for TREE_TMPL it is paired with
        // TemplateNewConditionAction, and for TREE_TMPL_COND with ConditionNewConditionAction.
        OvEmbContextualJMenuItem condition1 = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_CONDITION" ) );
        condition1.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "TMPL_NEW_COND_SB" ) ) );

        // if on WEBTREE_TEMPLATE WEBTREE_CONDITION
        condition1.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplateNewConditionAction.getInstance() );
        condition1.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionNewConditionAction.getInstance() );
        newMenu.add( condition1 );

        ////////////////////////////// end of NEW //////////////////////////////////////////////////////////////////
        if ( !OvEmbParams.SERVER )
        {
          // The New submenu and its trailing separator are added together and only when SERVER is
          // false, so SERVER mode gets no separator at the top of the menu.
          add( newMenu );
          addSeparator();
        }

        ////////////////////////////// DELETE /////////////////////////////////////////////////////////////////
        OvEmbContextualJMenuItem deleteAcknowledgeSelected = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_DELETE" ) );
        deleteAcknowledgeSelected.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "STATUS_ACKNOWLEDGE_SELECTED" : "STATUS_DELETE_SELECTED" ) ) );

        // if on WEBTREE_CONDITION
        deleteAcknowledgeSelected.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionDeleteAction.getInstance() );

        // This item is registered for TREE_TMPL_COND alone, paired with ConditionDeleteAction.
        if ( !OvEmbParams.SERVER )
        {
          this.add( deleteAcknowledgeSelected );
        }

        ////////////////////////////// end DELETE /////////////////////////////////////////////////////////////////
        ////////////////////////////// PROPERTIES ////////////////////////////////////////////////////////////
        OvEmbContextualJMenuItem propertiesAction = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_PROPERTIES" ) );
        propertiesAction.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_PROPERTIES" ) ) );

        // if on WEBTREE_TEMPLATE WEBTREE_CONDITION
        propertiesAction.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplatePropertiesAction.getInstance() );
        // Properties follows the same pattern as New condition: TREE_TMPL maps to
        // TemplatePropertiesAction and TREE_TMPL_COND maps to ConditionPropertiesAction.
        propertiesAction.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionPropertiesAction.getInstance() );

        if ( !OvEmbParams.SERVER )
        {
          add( propertiesAction );
          addSeparator();
        }

        ////////////////////////////// end PROPERTIES //////////////////////////////////////////////////////////////////
        ////////////////////////////// CLOSE //////////////////////////////////////////////////////////////////////

        // created but not added to the menu
        OvEmbContextualJMenuItem closeAction = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_CLOSE" ) );
        closeAction.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_CLOSE" ) ) );

        ////////////////////////////// end CLOSE //////////////////////////////////////////////////////////////////////
        ////////////////////////////// EXIT ////////////////////////////////////////////////////////////////////////
        OvEmbContextualJMenuItem exitAction = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_EXIT" ) );
        exitAction.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_EXIT" ) ) );

        // Exit is registered only under DEFAULT and is added in every mode, which makes it the one
        // item SERVER mode keeps in this menu.
        exitAction.getContextAttributes().addContext( OvEmbContextDict.DEFAULT, OvEmbMenuActions.ExitAction.getInstance() );

        add( exitAction );
      }
      catch ( OvEmbContextAttributes.ContextDefined ex )
      {
        // A ContextDefined from any addContext call above is logged with this menu as its source.
        // The RuntimeException that follows carries no cause, so the log entry is the only record
        // of the details.
        OvEmbLogger.logError( this, ex );
        throw new RuntimeException();
      }
    }
  }

  /**
   * Edit menu. Copy and Preferences are plain JMenuItems wired straight to the CopyAction and
   * PreferencesAction singletons with addActionListener, so they use no context registration.
   */
  private static class EditMenu extends JMenu
  {
    private OvEmbMainMenu mainMenu;

    public EditMenu ( OvEmbMainMenu mainMenu )
    {
      super( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_EDIT" ) );
      this.mainMenu = mainMenu;

      this.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_EDIT" ) ) );

      JMenuItem copy = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_COPY_TO_CLIPBOARD" ) );
      copy.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_COPY_TO_CLIPBOARD" ) ) );
      copy.addActionListener( OvEmbMenuActions.CopyAction.getInstance() );
      add( copy );
      addSeparator();

      JMenuItem preferences = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_PREFERENCES" ) );
      preferences.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_PREFERENCES" ) ) );
      preferences.addActionListener( OvEmbMenuActions.PreferencesAction.getInstance() );
      add( preferences );
    }
  }

  /**
   * View menu: a Numbering submenu holding the two view-mode check items, a Filtering submenu, a
   * separator and Refresh. Of the menus shown, it is the only one that writes the bar's
   * m_viewerMode.
   */
  private static class ViewMenu extends JMenu
  {
    private OvEmbMainMenu mainMenu;

    public ViewMenu ( OvEmbMainMenu mainMenu )
    {
      super( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_VIEW" ) );
      this.mainMenu = mainMenu;

      this.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_VIEW" ) ) );

      try
      {
        ////////////////////////////// NUMBERING //////////////////////////////////////////////////////////////
        JMenu numberingMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_NUMBERING" ) );
        numberingMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_NUMBERING" ) ) );

        // The group has to exist before the next two lines fetch its items. Storing it on the bar
        // is what lets setLimitedMode and getLimitedMode reach these same items later.
        mainMenu.m_viewerMode = new ViewerCheckBoxGroup( this );

        // The menu shows Limited before Full, although the group registers Full first; ButtonGroup
        // order does not affect which item is selected.
        numberingMenu.add( mainMenu.m_viewerMode.getLimitedItem() );
        numberingMenu.add( mainMenu.m_viewerMode.getFullItem() );
        add( numberingMenu );

        ////////////////////////////// end NUMBERING //////////////////////////////////////////////////////////////
        ////////////////////////////// FILTERING //////////////////////////////////////////////////////////////////
        JMenu filteringMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_FILTERING" ) );
        filteringMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_FILTERING" ) ) );
        OvEmbContextualJMenuItem filterNewActive = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_NEW_ACTIVE_FILTERED_BROWSER" ) );
        filterNewActive.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_NEW_ACTIVE_FILTERED_BROWSER" ) ) );

        // The two new-browser entries are bound under DEFAULT, while Set Filter below needs
        // BROWSER_EXIST and Remove Filter needs FILTERING_FILTER. The filtering items therefore
        // differ in which context keys they carry.
        filterNewActive.getContextAttributes().addContext( OvEmbContextDict.DEFAULT, OvEmbMenuActions.FilteringNewActiveAction.getInstance() );
        filteringMenu.add( filterNewActive );

        OvEmbContextualJMenuItem filterNewHistory = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_NEW_HISTORY_FILTERED_BROWSER" ) );
        filterNewHistory.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_NEW_HISTORY_FILTERED_BROWSER" ) ) );

        filterNewHistory.getContextAttributes().addContext( OvEmbContextDict.DEFAULT, OvEmbMenuActions.FilteringNewHistoryAction.getInstance() );
        filteringMenu.add( filterNewHistory );
        filteringMenu.addSeparator();

        OvEmbContextualJMenuItem filterSet = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_SET_FILTER" ) );
        filterSet.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_SET_FILTER" ) ) );

        filterSet.getContextAttributes().addContext( OvEmbContextDict.BROWSER_EXIST, OvEmbMenuActions.FilteringSetFilterAction.getInstance() );
        filteringMenu.add( filterSet );

        OvEmbContextualJMenuItem filterRemove = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_REMOVE_FILTER" ) );
        filterRemove.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_REMOVE_FILTER" ) ) );

        filterRemove.getContextAttributes().addContext( OvEmbContextDict.FILTERING_FILTER, OvEmbMenuActions.FilteringRemoveFilterAction.getInstance() );
        filteringMenu.add( filterRemove );
        add( filteringMenu );

        ////////////////////////////// end FILTERING //////////////////////////////////////////////////////////////////
        addSeparator();
        ////////////////////////////// REFRESH ///////////////////////////////////////////////////////////////
        OvEmbContextualJMenuItem refreshAction = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_REFRESH" ) );
        // Refresh uses SERVER-dependent status wording and, like Set Filter, is keyed to
        // BROWSER_EXIST.
        refreshAction.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "STATUS_REFRESH_OBELIX" : "STATUS_REFRESH" ) ) );

        refreshAction.getContextAttributes().addContext( OvEmbContextDict.BROWSER_EXIST, OvEmbMenuActions.RefreshAction.getInstance() );
        add( refreshAction );

        ////////////////////////////// end REFRESH ///////////////////////////////////////////////////////////////
      }
      catch ( OvEmbContextAttributes.ContextDefined ex )
      {
        // Same handling as the File menu: log with this menu as the source, then abort
        // construction of the whole bar with an unchecked exception.
        OvEmbLogger.logError( this, ex );
        throw new RuntimeException();
      }
    }
  }

  /**
   * Actions menu. Nodes, Applications and Message Templates are built in every mode but added only
   * when SERVER is false. Messages is always added and gains Own, Disown and Escalate only when
   * SERVER is true.
   */
  private static class ActionsMenu extends JMenu
  {
    private OvEmbMainMenu mainMenu;

    public ActionsMenu ( OvEmbMainMenu mainMenu )
    {
      super( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ACTIONS" ) );

      this.mainMenu = mainMenu;

      this.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "STATUS_ACTIONS_OBELIX" : "STATUS_ACTIONS" ) ) );

      ////////////////////////////// NODES ///////////////////////////////////////////////////////////////////////
      JMenu nodesMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_NODES" ) );
      nodesMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_NODES" ) ) );

      try
      {
        OvEmbContextualJMenuItem connectToNode = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_CONNECT" ) );
        connectToNode.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "CONNECT_TO_NODE_SB" ) ) );
        // Connect and Show Messages each register the same action singleton under both
        // TREE_CONF_NODE and TREE_OPER_NODE, so either node key pairs with one action.
        connectToNode.getContextAttributes().addContext( OvEmbContextDict.TREE_CONF_NODE, OvEmbMenuActions.ConnectToNodeAction.getInstance() );
        connectToNode.getContextAttributes().addContext( OvEmbContextDict.TREE_OPER_NODE, OvEmbMenuActions.ConnectToNodeAction.getInstance() );
        nodesMenu.add( connectToNode );

        OvEmbContextualJMenuItem activateChanges = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ACTIVATE_CHANGES" ) );
        activateChanges.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "ACTIVATE_CHANGES_SB" ) ) );
        // Activate Changes carries a single key, TREE_NODE_CONNECTED_NEEDS_COMMIT, unlike Connect,
        // which carries two.
        activateChanges.getContextAttributes().addContext( OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.ActivateChangesAction.getInstance() );

        nodesMenu.add( activateChanges );

        OvEmbContextualJMenuItem showMessages = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_SHOW_MESSAGES" ) );
        showMessages.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "SHOW_MESSAGES_SB" ) ) );
        showMessages.getContextAttributes().addContext( OvEmbContextDict.TREE_CONF_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance() );
        showMessages.getContextAttributes().addContext( OvEmbContextDict.TREE_OPER_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance() );

        nodesMenu.add( showMessages );

        ////////////////////////////// end NODES //////////////////////////////////////////////////////////////////////
        if ( !OvEmbParams.SERVER )
        {
          add( nodesMenu );
        }

        ////////////////////////////// APPLICATIONS /////////////////////////////////////////////////////////////////
        JMenu applicationsMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_APPLICATIONS" ) );
        applicationsMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_APPLICATIONS" ) ) );

        OvEmbContextualJMenuItem applStart = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_START" ) );
        applStart.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "APP_START_SB" ) ) );
        // Both application items use TREE_APPL. They differ only in the action: StartAppAction
        // here, StartAppCustomizedAction below.
        applStart.getContextAttributes().addContext( OvEmbContextDict.TREE_APPL, OvEmbMenuActions.StartAppAction.getInstance() );

        applicationsMenu.add( applStart );

        OvEmbContextualJMenuItem applStartCustom = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_START_CUSTOMIZED" ) );
        applStartCustom.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "APP_START_CUST_SB" ) ) );
        applStartCustom.getContextAttributes().addContext( OvEmbContextDict.TREE_APPL, OvEmbMenuActions.StartAppCustomizedAction.getInstance() );

        applicationsMenu.add( applStartCustom );

        ////////////////////////////// end APPLICATIONS ////////////////////////////////////////////////////////////////
        if ( !OvEmbParams.SERVER )
        {
          add( applicationsMenu );
        }

        ////////////////////////////// MESSAGE TEMPLATES ///////////////////////////////////////////////////////////
        JMenu messageTemplatesMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_TEMPLATES" ) );
        messageTemplatesMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_TEMPLATES" ) ) );

        OvEmbContextualJMenuItem newCond = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_NEW_CONDITION" ) );
        newCond.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "TMPL_NEW_COND_SB" ) ) );
        // The same TemplateNewConditionAction is bound here as in the File menu's New submenu, but
        // only for TREE_TMPL; this item has no TREE_TMPL_COND entry.
        newCond.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplateNewConditionAction.getInstance() );
        messageTemplatesMenu.add( newCond );

        messageTemplatesMenu.addSeparator();

        OvEmbContextualJMenuItem enable = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ENABLE" ) );
        enable.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "TMPL_ENABLE_SB" ) ) );
        // Enable and Disable use opposite keys, TREE_DISABLED_TMPL and TREE_ENABLED_TMPL, and each
        // item carries just one of the two.
        enable.getContextAttributes().addContext( OvEmbContextDict.TREE_DISABLED_TMPL, OvEmbMenuActions.TemplateEnableAction.getInstance() );
        messageTemplatesMenu.add( enable );

        OvEmbContextualJMenuItem disable = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_DISABLE" ) );
        disable.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "TMPL_DISABLE_SB" ) ) );
        disable.getContextAttributes().addContext( OvEmbContextDict.TREE_ENABLED_TMPL, OvEmbMenuActions.TemplateDisableAction.getInstance() );
        messageTemplatesMenu.add( disable );

        messageTemplatesMenu.addSeparator();

        OvEmbContextualJMenuItem properties = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_PROPERTIES" ) );
        properties.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_TreeBundle.getString( "PROPERTIES_SB" ) ) );
        // This Properties entry is keyed to TREE_TMPL alone, whereas the File menu's Properties
        // also covers TREE_TMPL_COND.
        properties.getContextAttributes().addContext( OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplatePropertiesAction.getInstance() );
        messageTemplatesMenu.add( properties );

        ////////////////////////////// end MESSAGE TEMPLATES /////////////////////////////////////////////////////
        if ( !OvEmbParams.SERVER )
        {
          add( messageTemplatesMenu );
        }

        ////////////////////////////// MESSAGES ///////////////////////////////////////////////////////////
        JMenu messagesMenu = new JMenu( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_MESSAGES" ) );
        // The Messages menu is added in both modes. Its status text, and some item labels, switch
        // on SERVER instead of the whole menu being left out.
        messagesMenu.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "STATUS_MESSAGES_ACK" : "STATUS_MESSAGES" ) ) );

        OvEmbContextualJMenuItem messageAction = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_PERFORM_ACTION" ) );
        messageAction.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_ACTION" ) ) );
        // Perform Action is keyed to MSG_HAS_OPACTION alone.
        messageAction.getContextAttributes().addContext( OvEmbContextDict.MSG_HAS_OPACTION, OvEmbMenuActions.MsgPerformAction.getInstance() );
        messagesMenu.add( messageAction );

        messagesMenu.addSeparator();

        // The label reads Acknowledge under SERVER and Delete otherwise. Both modes bind
        // MsgDeleteAction for ACTIVE_SINGLE_MSG_SELECTED and ACTIVE_MULTIPLE_MSGS_SELECTED.
        OvEmbContextualJMenuItem messageDelete = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "MENU_ACKNOWLEDGE" : "MENU_DELETE" ) );
        messageDelete.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( OvEmbParams.SERVER ? "SB_BROWSER_ACKNOWLEDGE" : "SB_BROWSER_DELETE" ) ) );
        messageDelete.getContextAttributes().addContext( OvEmbContextDict.ACTIVE_SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgDeleteAction.getInstance() );
        messageDelete.getContextAttributes().addContext( OvEmbContextDict.ACTIVE_MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.MsgDeleteAction.getInstance() );
        messagesMenu.add( messageDelete );

        OvEmbContextualJMenuItem messageUnDelete = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_UNACKNOWLEDGE" ) );
        messageUnDelete.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_UNACKNOWLEDGE" ) ) );
        // This is the counterpart on the history side: HISTORY_SINGLE_MSG_SELECTED and
        // HISTORY_MULTIPLE_MSGS_SELECTED both map to MsgUnackAction. The item is added in both
        // modes.
        messageUnDelete.getContextAttributes().addContext( OvEmbContextDict.HISTORY_SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgUnackAction.getInstance() );
        messageUnDelete.getContextAttributes().addContext( OvEmbContextDict.HISTORY_MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.MsgUnackAction.getInstance() );
        messagesMenu.add( messageUnDelete );

        messagesMenu.addSeparator();

        OvEmbContextualJMenuItem messageProperties = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_PROPERTIES" ) );
        messageProperties.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_PROPERTIES" ) ) );
        messageProperties.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_PROPERTIES" ) ) );
        // Properties takes SINGLE_MSG_SELECTED only, with no multiple-selection key, unlike Select
        // Nodes further down.
        messageProperties.getContextAttributes().addContext( OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgPropertiesAction.getInstance() );
        messagesMenu.add( messageProperties );

        // Own, Disown and Escalate are created and added only in SERVER mode. Each uses its own
        // MSG_HAS_ key, so none shares a context key with another item in this menu.
        if ( OvEmbParams.SERVER )
        {
          OvEmbContextualJMenuItem messageOwn = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_OWN" ) );
          messageOwn.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_OWN" ) ) );
          messageOwn.getContextAttributes().addContext( OvEmbContextDict.MSG_HAS_OWN, OvEmbMenuActions.MsgOwnAction.getInstance() );
          messagesMenu.add( messageOwn );

          OvEmbContextualJMenuItem messageDisown = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_DISOWN" ) );
          messageDisown.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_DISOWN" ) ) );
          messageDisown.getContextAttributes().addContext( OvEmbContextDict.MSG_HAS_DISOWN, OvEmbMenuActions.MsgDisownAction.getInstance() );
          messagesMenu.add( messageDisown );

          OvEmbContextualJMenuItem messageEscalate = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ESCALATE" ) );
          messageEscalate.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_ESCALATE" ) ) );
          messageEscalate.getContextAttributes().addContext( OvEmbContextDict.MSG_HAS_ESCALATE, OvEmbMenuActions.MsgEscalateAction.getInstance() );
          messagesMenu.add( messageEscalate );
        }

        // Instructions and Annotations are keyed to MSG_HAS_INSTRUCTIONS and MSG_HAS_ANNOTATIONS
        // respectively, and both appear in either mode.
        OvEmbContextualJMenuItem messageInstructions = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_INSTRUCTIONS" ) );
        messageInstructions.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_INSTRUCTIONS" ) ) );
        messageInstructions.getContextAttributes().addContext( OvEmbContextDict.MSG_HAS_INSTRUCTIONS, OvEmbMenuActions.MsgInstructionsAction.getInstance() );
        messagesMenu.add( messageInstructions );

        OvEmbContextualJMenuItem messageAnnotations = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ANNOTATIONS" ) );
        messageAnnotations.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( "SB_BROWSER_ANNOTATIONS" ) ) );
        messageAnnotations.getContextAttributes().addContext( OvEmbContextDict.MSG_HAS_ANNOTATIONS, OvEmbMenuActions.MsgAnnotationsAction.getInstance() );
        messagesMenu.add( messageAnnotations );

        OvEmbContextualJMenuItem selectNodeInTree = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_SELECT_NODES" ) );
        selectNodeInTree.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_SELECT_NODES" ) ) );
        // Select Nodes accepts SINGLE_MSG_SELECTED and MULTIPLE_MSGS_SELECTED. These keys lack the
        // ACTIVE_ and HISTORY_ prefixes used by Delete and Unacknowledge.
        selectNodeInTree.getContextAttributes().addContext( OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.SelectNodeAction.getInstance() );
        selectNodeInTree.getContextAttributes().addContext( OvEmbContextDict.MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.SelectNodeAction.getInstance() );

        messagesMenu.add( selectNodeInTree );

        messagesMenu.addSeparator();
        // Delete All, labelled Acknowledge All under SERVER, is keyed to MSG_VIEWER_SELECTED, the
        // same key the two numbering check items use.
        OvEmbContextualJMenuItem messageDeleteAll = new OvEmbContextualJMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( OvEmbParams.SERVER ? "MENU_ACKNOWLEDGE_ALL" : "MENU_DELETE_ALL" ) );
        messageDeleteAll.addMouseListener( new OvEmbStatusBarUpdate( OvEmbParams.SERVER ? OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_ACKNOWLEDGE_ALL" ) : OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_DELETE_ALL" ) ) );
        messageDeleteAll.getContextAttributes().addContext( OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.MsgDeleteAllAction.getInstance() );
        messagesMenu.add( messageDeleteAll );
        add( messagesMenu );

        ////////////////////////////// end MESSAGES /////////////////////////////////////////////////////////
      }
      catch ( OvEmbContextAttributes.ContextDefined ex )
      {
        // Logs the ContextDefined with this menu as the source, then aborts construction of the
        // bar with an unchecked exception.
        OvEmbLogger.logError( this, ex );
        throw new RuntimeException();
      }
    }

    SwingWorker worker;
  }

  /**
   * Help menu. Contents shows an information dialog when running as an application, and otherwise
   * opens a help page through the applet context. About builds an OvEmbHelpAbout and stores it on
   * the bar.
   */
  private static class HelpMenu extends JMenu
  {
    private OvEmbMainMenu mainMenu;

    public HelpMenu ( OvEmbMainMenu mainMenu )
    {
      super( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_HELP" ) );
      this.mainMenu = mainMenu;

      this.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_HELP" ) ) );
      // Clears the bar's about-box reference while the menu is built. It is set again only when
      // About is chosen.
      mainMenu.m_aboutBox = null;
      JMenuItem contents = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_CONTENTS" ) );
      contents.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_CONTENTS" ) ) );
      contents.addActionListener ( new ActionListener()
      {
        public void actionPerformed ( ActionEvent arg0 )
        {
          // isApplication picks the path: true leads to a modal information dialog, and false
          // leads to a browser page shown through the applet context.
          if ( OvEmbApplet.getInstance().isApplication() )
          {
            // MessageFormat takes an Object array, and installDir holds one element, so only a {0}
            // placeholder in the non-SERVER pattern receives a value.
            Object installDir[] = new Object[ 1 ];
            installDir[ 0 ] = OvEmbParams.getInstallDir();

            String tmpContentsText = "ERROR: This string must be overwritten in OvEmbMainMenu.java";  // overwritten below
            if ( OvEmbParams.SERVER )
            {
              // Under SERVER the single argument is the initial node, not the install directory,
              // so {0} in HELP_CONTENTS_EXPL_OBELIX receives OvEmbParams.getInitialNode().
              Object contentsParameters[] =
              {
                /* initialNode (type s) */
                OvEmbParams.getInitialNode()
              };
              tmpContentsText = MessageFormat.format( OvEmbResourceBundles.ms_MenuBundle.getString( "HELP_CONTENTS_EXPL_OBELIX" ), contentsParameters );
            }
            else
            {
              tmpContentsText = MessageFormat.format( OvEmbResourceBundles.ms_MenuBundle.getString( "HELP_CONTENTS_EXPL" ), installDir );
            }

            // A null parent places the dialog on a default frame rather than on a main window. The
            // call blocks until the user closes the dialog.
            JOptionPane.showMessageDialog( null, tmpContentsText, OvEmbResourceBundles.ms_MenuBundle.getString( "HELP_CONTENTS_TITLE" ), JOptionPane.INFORMATION_MESSAGE );
          }
          else
          {
            try
            {
              // The leading slash makes the path absolute, so it replaces the code base's path
              // instead of being appended. A code base ending in /app/classes/ still resolves to
              // /help/INDEX.HTM on the same host. The _blank target asks the browser for a new
              // window.
              URL u = new URL( OvEmbApplet.getInstance().getCodeBase(), "/help/INDEX.HTM" );
              OvEmbApplet.getInstance().getAppletContext().showDocument( u, "_blank" );
            }
            catch ( IOException ex )
            {
              // MalformedURLException from new URL is an IOException, which this catch receives.
              // The URL_ERROR text plus the exception is both logged and shown through
              // OvEmbCommErrorDialog.
              OvEmbLogger.logError( HelpMenu.this, new StringBuffer( OvEmbResourceBundles.ms_MenuBundle.getString( "URL_ERROR" ) ).append( ex ).toString() );
              OvEmbCommErrorDialog.getInstance().displayMessage( new StringBuffer( OvEmbResourceBundles.ms_MenuBundle.getString( "URL_ERROR" ) ).append( ex ).toString() );
            }
          }
        }
      } );
      add( contents );
      addSeparator();

      JMenuItem about = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ABOUT" ) );
      about.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString( "STATUS_ABOUT" ) ) );
      about.addActionListener ( new ActionListener()
      {
        public void actionPerformed (ActionEvent arg0)
        {
          // Each click creates a new OvEmbHelpAbout and replaces any earlier reference on the bar.
          // The trace line uses the new box as its source and records the agent-needs-committing
          // flag from OvEmbMainWindow.
          HelpMenu.this.mainMenu.m_aboutBox = new OvEmbHelpAbout();
          OvEmbLogger.logTrace ( HelpMenu.this.mainMenu.m_aboutBox, new StringBuffer( "m_AgentNeedsCommitting=" ).append( OvEmbMainWindow.getInstance().getAgentNeedsCommitting() ).toString() );
        }
      } );
      add( about );
    }
  }

  /**
   * Holds the most recent about box created from the Help menu. It is null from HelpMenu
   * construction until About is first chosen.
   */
  OvEmbHelpAbout m_aboutBox;

  /**
   * Groups the Limited and Full check items so that at most one is selected; ButtonGroup deselects
   * the old item whenever another is selected.
   */
  private static class ViewerCheckBoxGroup extends ButtonGroup
  {
    OvEmbContextualJCheckBoxMenuItem m_limitedItem;
    OvEmbContextualJCheckBoxMenuItem m_fullItem;

    public ViewerCheckBoxGroup ( JMenu menu )
    {
      super();

      try
      {
        // Full is created and added to the group first, then Limited. Both are bound to
        // MSG_VIEWER_SELECTED, with FullViewAction and PartialViewAction respectively.
        m_fullItem = new OvEmbContextualJCheckBoxMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_ALL_MESSAGES" ) );
        m_fullItem.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( OvEmbParams.SERVER ? "SB_BROWSER_FULL_OBELIX" : "SB_BROWSER_FULL" ) ) );
        m_fullItem.getContextAttributes().addContext( OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.FullViewAction.getInstance() );
        add( m_fullItem );
        ///////////////////////////////////////////////////////////////////////////////
        m_limitedItem = new OvEmbContextualJCheckBoxMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString( "MENU_LATEST_MESSAGES" ) );
        m_limitedItem.addMouseListener( new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_ToolBarBundle.getString( OvEmbParams.SERVER ? "SB_BROWSER_LIMITED_OBELIX" : "SB_BROWSER_LIMITED" ) ) );
        m_limitedItem.getContextAttributes().addContext( OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.PartialViewAction.getInstance() );
        // Once both items are in the group, the following call makes Limited the initial
        // selection. isLimited then returns true until setLimited(false) or a user click picks
        // Full.
        add( m_limitedItem );
        ///////////////////////////////////////////////////////////////////////////////
        setSelected( m_limitedItem.getModel(), true );
      }
      catch ( OvEmbContextAttributes.ContextDefined ex )
      {
        // The log text is prefixed with "Coding error: " followed by the exception. The
        // RuntimeException that follows escapes the ViewMenu constructor, whose catch handles only
        // ContextDefined, and so also aborts the bar.
        OvEmbLogger.logError( this, new StringBuffer( "Coding error: " ).append( ex ).toString() );
        throw new RuntimeException();
      }
    }

    /**
     * Returns the same object the group holds. Adding it to a menu keeps its selection tied to
     * this group.
     */
    public OvEmbContextualJCheckBoxMenuItem getLimitedItem()
    {
      return m_limitedItem;
    }

    public OvEmbContextualJCheckBoxMenuItem getFullItem()
    {
      return m_fullItem;
    }

    /**
     * A false argument does not clear the selection; it moves the selection to the full item, so
     * one of the two stays selected.
     */
    public void setLimited ( boolean newState )
    {
      if ( newState )
      {
        setSelected( m_limitedItem.getModel(), true );
      }
      else
      {
        setSelected( m_fullItem.getModel(), true );
      }
    }

    /**
     * isSelected compares against the group's current selection, so this returns false when Full
     * is selected or when the group has no selection.
     */
    public boolean isLimited()
    {
      return isSelected( m_limitedItem.getModel() );
    }
  }
}
