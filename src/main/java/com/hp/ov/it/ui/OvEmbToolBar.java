/*
 * Builds one shared Swing toolbar panel whose icon buttons each map one or more OvEmbContextDict
 * contexts to a menu action. getInstance lazily creates the panel. The private constructor adds
 * the buttons in order through the icon add helper, groups them with separators, appends the two
 * view-mode toggles owned by ViewerButtonGroup, and pins the toolbar to the panel's north edge.
 * Tooltip and status-bar texts come from resource bundles, and each button gets an
 * OvEmbStatusBarUpdate mouse listener. setLimitedMode and getLimitedMode forward to the toggle
 * group, which keeps one of the two toggles selected.
 */
package com.hp.ov.it.ui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.SystemColor;

/**
 * The panel itself holds only m_toolBar; every button lives inside that toolbar.
 */
public class OvEmbToolBar
  extends JPanel
{

    /**
     * Stays null until the first getInstance call, and stays null if the constructor throws.
     */
    private static OvEmbToolBar ms_instance  = null;

    /**
     * Creates the toolbar on the first call and returns that same panel on every later call.
     */
    public static OvEmbToolBar getInstance()
    {
        if (ms_instance == null)
        {
            ms_instance = new OvEmbToolBar();
        }

        return ms_instance;
    }

    /**
     * Receives buttons, separators and toggles in the exact order the constructor adds them, which
     * is their left-to-right order on screen.
     */
    private JToolBar m_toolBar = new JToolBar();
    /**
     * Builds a text-labelled contextual button, applies the tooltip and zero margins, appends it
     * to the end of m_toolBar and returns it so the caller can register contexts and listeners on
     * it.
     */
    private OvEmbContextualJButton add(String name, String toolTip)
    {
        OvEmbContextualJButton button = new OvEmbContextualJButton(name);
        initButton(button, toolTip);
        m_toolBar.add(button);
        return button;
    }

    /**
     * Icon variant of the button helper, and the one the constructor uses for every push button.
     */
    private OvEmbContextualJButton add(ImageIcon icon, String toolTip)
    {
        OvEmbContextualJButton button = new OvEmbContextualJButton(icon);
        initButton(button, toolTip);
        m_toolBar.add(button);
        return button;
    }

    /**
     * Toggle variants follow the same steps as the button helpers but create
     * OvEmbContextualJToggle instances.
     */
    private OvEmbContextualJToggle addToggle(String name, String toolTip)
    {
        OvEmbContextualJToggle button = new OvEmbContextualJToggle(name);
        initButton(button, toolTip);
        m_toolBar.add(button);
        return button;
    }

    private OvEmbContextualJToggle addToggle(ImageIcon icon, String toolTip)
    {
        OvEmbContextualJToggle button = new OvEmbContextualJToggle(icon);

        initButton(button, toolTip);
        m_toolBar.add(button);

        return button;
    }

    /**
     * Static so the static nested ViewerButtonGroup can share it. Zero insets remove the default
     * gap between a button's border and its icon or text.
     */
    private static void initButton(AbstractButton button, String toolTip)
    {
        button.setToolTipText(toolTip);
        button.setMargin(new Insets(0, 0, 0, 0));
    }

    /**
     * The icons load during class initialization through the applet singleton, so
     * OvEmbApplet.getInstance must already work when this class is first used. Because static
     * initializers finish before getInstance can run the constructor, these icons are set before
     * any button uses them.
     */
    private static ImageIcon ms_propertiesIcon =
      OvEmbApplet.getInstance().loadImageIcon("properties.24.gif");

    private static ImageIcon ms_refreshIcon =
      OvEmbApplet.getInstance().loadImageIcon("reload.24.gif");

    private static ImageIcon ms_actionIcon =
      OvEmbApplet.getInstance().loadImageIcon("opaction.24.gif");

    private static ImageIcon ms_instrIcon =
      OvEmbApplet.getInstance().loadImageIcon("instruct.24.gif");

    private static ImageIcon ms_annoIcon =
      OvEmbApplet.getInstance().loadImageIcon("annotate.24.gif");

    private static ImageIcon ms_fullIcon =
      OvEmbApplet.getInstance().loadImageIcon("msgfull.24.gif");

    private static ImageIcon ms_partialIcon =
      OvEmbApplet.getInstance().loadImageIcon("msgpart.24.gif");

    private static ImageIcon ms_ownIcon =
      OvEmbApplet.getInstance().loadImageIcon("own.gif");

    private static ImageIcon ms_disownIcon =
      OvEmbApplet.getInstance().loadImageIcon("unown.gif");

    private static ImageIcon ms_escalateIcon =
      OvEmbApplet.getInstance().loadImageIcon("esclt.gif");

    private static ImageIcon ms_acknowledgeIcon =
      OvEmbApplet.getInstance().loadImageIcon("aknw.gif");

    private static ImageIcon ms_unacknowledgeIcon =
      OvEmbApplet.getInstance().loadImageIcon("unaknw.gif");


    /**
     * A field initializer runs before the constructor body, so both toggles exist, with the
     * limited one already selected, by the time they are added to m_toolBar.
     */
    ViewerButtonGroup viewerButtonGroup = new ViewerButtonGroup();

    /**
     * Private so that instances come only from getInstance.
     */
    private OvEmbToolBar()
    {
        // BorderLayout is what lets the final add("North", m_toolBar) pin the toolbar to the top
        // edge.
        setLayout(new BorderLayout());

        setBackground(SystemColor.control);

        // A context registered twice on a button is a coding error:

        try
          {
              // Acknowledge maps both the single and the multiple active-message contexts to
              // MsgDeleteAction. Any addContext call in this block can throw ContextDefined, which
              // the catch below handles.
              OvEmbContextualJButton aknwButton = add(ms_acknowledgeIcon,
                                                      getMsg("TIP_TOOLBAR_ACKNOWLEDGE"));
              aknwButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.ACTIVE_SINGLE_MSG_SELECTED,
                            OvEmbMenuActions.MsgDeleteAction.getInstance());
              aknwButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.ACTIVE_MULTIPLE_MSGS_SELECTED,
                            OvEmbMenuActions.MsgDeleteAction.getInstance());
              // Each button's listener carries its own status-bar text, looked up once here.
              aknwButton.addMouseListener(new
                                            OvEmbStatusBarUpdate(getMsg("SB_BROWSER_ACKNOWLEDGE")));

              // Unacknowledge is bound only to the history-message contexts, mirroring
              // acknowledge's active-message contexts.
              OvEmbContextualJButton unaknwButton = add(ms_unacknowledgeIcon,
                                                        getMsg("TIP_TOOLBAR_UNACKNOWLEDGE"));
              unaknwButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.HISTORY_SINGLE_MSG_SELECTED,
                            OvEmbMenuActions.MsgUnackAction.getInstance());
              unaknwButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.HISTORY_MULTIPLE_MSGS_SELECTED,
                            OvEmbMenuActions.MsgUnackAction.getInstance());
              unaknwButton.addMouseListener(new
                                              OvEmbStatusBarUpdate(getMsg("SB_BROWSER_UNACKNOWLEDGE")));

              // Separators split the bar into groups: acknowledgement, properties, refresh,
              // ownership, message details, and view mode.
              m_toolBar.addSeparator();

              // One properties button serves three contexts, a selected message, a template tree
              // node and a template condition node, each mapped to its own properties action.
              OvEmbContextualJButton propertiesButton =
                add(
                    ms_propertiesIcon,
                    getMsg("TIP_TOOLBAR_PROPERTIES"));

              propertiesButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.SINGLE_MSG_SELECTED,
                            OvEmbMenuActions.MsgPropertiesAction.getInstance());

              propertiesButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.TREE_TMPL,
                            OvEmbMenuActions.TemplatePropertiesAction.getInstance());

              propertiesButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.TREE_TMPL_COND,
                            OvEmbMenuActions.ConditionPropertiesAction.getInstance());

              // Unlike most buttons, this status text comes from the menu bundle rather than the
              // toolbar bundle, so the key must exist there.
              propertiesButton.addMouseListener(new
                                                  OvEmbStatusBarUpdate(
                                                                       OvEmbResourceBundles.ms_MenuBundle.getString(
                                                                                                                    "STATUS_PROPERTIES")));

              m_toolBar.addSeparator();

              // Refresh is tied only to BROWSER_EXIST, a context that OvEmbViewLawyer activates
              // when its first viewer opens.
              OvEmbContextualJButton refreshButton = add(ms_refreshIcon,
                                                         getMsg("TIP_VIEW_REFRESH"));
              refreshButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.BROWSER_EXIST,
                            OvEmbMenuActions.RefreshAction.getInstance());
              // The status key depends on OvEmbParams.SERVER. When it is true the key is
              // "STATUS_REFRESH_OBELIX", and when it is false the key is "STATUS_REFRESH".
              refreshButton.addMouseListener(new
                                               OvEmbStatusBarUpdate(
                                                                    OvEmbResourceBundles.ms_MenuBundle.getString(OvEmbParams.SERVER

                                                                                                                 ?
                                                                                                                 "STATUS_REFRESH_OBELIX"
                                                                                                                 :
                                                                                                                 "STATUS_REFRESH")));

              m_toolBar.addSeparator();
              // Own, disown and escalate are each bound to a single MSG_HAS_* context, so each one
              // responds only where that context applies.
              OvEmbContextualJButton ownButton = add(ms_ownIcon,
                                                     getMsg("TIP_TOOLBAR_OWN"));
              ownButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.MSG_HAS_OWN,
                            OvEmbMenuActions.MsgOwnAction.getInstance());
              ownButton.addMouseListener(new
                                           OvEmbStatusBarUpdate(getMsg("SB_BROWSER_OWN")));

              OvEmbContextualJButton disownButton = add(ms_disownIcon,
                                                        getMsg("TIP_TOOLBAR_DISOWN"));
              disownButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.MSG_HAS_DISOWN,
                            OvEmbMenuActions.MsgDisownAction.getInstance());
              disownButton.addMouseListener(new
                                              OvEmbStatusBarUpdate(getMsg("SB_BROWSER_DISOWN")));

              OvEmbContextualJButton escalateButton = add(ms_escalateIcon,
                                                          getMsg("TIP_TOOLBAR_ESCALATE"));
              escalateButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.MSG_HAS_ESCALATE,
                            OvEmbMenuActions.MsgEscalateAction.getInstance());
              escalateButton.addMouseListener(new
                                                OvEmbStatusBarUpdate(getMsg("SB_BROWSER_ESCALATE")));

              m_toolBar.addSeparator();
              // Instructions, perform-action and annotations follow the same single-context
              // pattern as the ownership group.
              OvEmbContextualJButton instructionsButton = add(ms_instrIcon,
                                                              getMsg("TIP_BROWSER_INSTRUCTIONS"));
              instructionsButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.MSG_HAS_INSTRUCTIONS,
                            OvEmbMenuActions.MsgInstructionsAction.getInstance());
              instructionsButton.addMouseListener(new
                                                    OvEmbStatusBarUpdate(getMsg("SB_BROWSER_INSTRUCTIONS")));

              OvEmbContextualJButton performActionButton = add(ms_actionIcon,
                                                               getMsg("TIP_BROWSER_PERFORM_ACTION"));
              performActionButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.MSG_HAS_OPACTION,
                            OvEmbMenuActions.MsgPerformAction.getInstance());
              performActionButton.addMouseListener(new
                                                     OvEmbStatusBarUpdate(getMsg("SB_BROWSER_ACTION")));

              OvEmbContextualJButton annotationsButton = add(ms_annoIcon,
                                                             getMsg("TIP_BROWSER_ANNOTATIONS"));
              annotationsButton.getContextAttributes()
                .addContext(
                            OvEmbContextDict.MSG_HAS_ANNOTATIONS,
                            OvEmbMenuActions.MsgAnnotationsAction.getInstance());
              annotationsButton.addMouseListener(new
                                                   OvEmbStatusBarUpdate(getMsg("SB_BROWSER_ANNOTATIONS")));

              m_toolBar.addSeparator();
              // The full toggle is added before the limited one, so it sits to the left. Both come
              // from the group so that their selection stays mutually exclusive.
              m_toolBar.add(viewerButtonGroup.getFullButton());
              m_toolBar.add(viewerButtonGroup.getLimitedButton());

              // This call resolves to Container.add(String, Component) with a BorderLayout
              // constraint, not to the private button helper, because m_toolBar is a Component
              // rather than a String.
              add("North", m_toolBar);
          }
        catch (OvEmbContextAttributes.ContextDefined ex)
          {
              // The duplicate registration is logged with the exception text and then rethrown as
              // an unchecked RuntimeException. Construction therefore fails, and getInstance
              // leaves ms_instance null rather than keeping a partly built toolbar.
              OvEmbLogger.logError(this, new StringBuffer().append(
                                                                   "Coding error: ").append(
                                                                                            ex).toString());
              throw new RuntimeException();
          }
    }

    /**
     * Synchronized on the toolbar so that this call and getLimitedMode do not interleave. Passing
     * true selects the limited toggle and passing false selects the full one.
     */
    public synchronized void setLimitedMode(boolean val)
    {
        viewerButtonGroup.setLimited(val);
    }

    /**
     * Returns true only while the limited toggle's model is the group's selection, which is the
     * state right after construction.
     */
    public synchronized boolean getLimitedMode()
    {
        return viewerButtonGroup.isLimited();
    }

    /**
     * ButtonGroup that owns the two view-mode toggles. Putting both in one group means selecting
     * either toggle clears the other. Being static, it reaches the outer class's static icons,
     * initButton and getMsg without an outer instance.
     */
    private static class ViewerButtonGroup
      extends ButtonGroup
    {
        OvEmbContextualJToggle m_limitedButton;
        OvEmbContextualJToggle m_fullButton;

        /**
         * Builds the limited toggle first, then the full one, and finally selects limited.
         */
        public ViewerButtonGroup()
        {
            try
              {
                  // The limited toggle maps MSG_VIEWER_SELECTED to PartialViewAction, while the
                  // full toggle below maps the same context to FullViewAction.
                  m_limitedButton = new OvEmbContextualJToggle(
                                                               ms_partialIcon);
                  m_limitedButton.getContextAttributes()
                    .addContext(
                                OvEmbContextDict.MSG_VIEWER_SELECTED,
                                OvEmbMenuActions.PartialViewAction.getInstance());
                  initButton(m_limitedButton, getMsg("TIP_BROWSER_LIMITED"));
                  // OvEmbParams.SERVER chooses the key. When it is true the key is
                  // "SB_BROWSER_LIMITED_OBELIX", and otherwise it is "SB_BROWSER_LIMITED". The
                  // full toggle uses the same pattern.
                  m_limitedButton.addMouseListener(
                    new OvEmbStatusBarUpdate(
                                             getMsg(
                                                    OvEmbParams.SERVER

                                                    ?
                                                    "SB_BROWSER_LIMITED_OBELIX"
                                                    :
                                                    "SB_BROWSER_LIMITED")));
                  // ButtonGroup.add only joins the toggle to the selection group. The outer
                  // constructor is what places it on m_toolBar.
                  add(m_limitedButton);

                  m_fullButton = new OvEmbContextualJToggle(ms_fullIcon);
                  m_fullButton.getContextAttributes()
                    .addContext(
                                OvEmbContextDict.MSG_VIEWER_SELECTED,
                                OvEmbMenuActions.FullViewAction.getInstance());
                  initButton(m_fullButton, getMsg("TIP_BROWSER_FULL"));
                  m_fullButton.addMouseListener(
                                                new OvEmbStatusBarUpdate(
                                                                         getMsg(
                                                                                OvEmbParams.SERVER

                                                                                ?
                                                                                "SB_BROWSER_FULL_OBELIX"
                                                                                :
                                                                                "SB_BROWSER_FULL")));
                  add(m_fullButton);

                  // With limited selected from the start, a new toolbar reports getLimitedMode()
                  // as true before any user action.
                  setSelected(m_limitedButton.getModel(), true);
              }
            catch (OvEmbContextAttributes.ContextDefined ex)
              {
                  OvEmbLogger.logError(
                                       this,
                                       new StringBuffer().append(
                                                                 "Coding error: ").append(
                                                                                          ex).toString());
                  // The same logging and unchecked rethrow as the outer constructor. Because this
                  // runs from a field initializer, it also aborts the outer construction.
                  throw new RuntimeException();
              }
        }

        public OvEmbContextualJToggle getLimitedButton()
        {
            return m_limitedButton;
        }

        public OvEmbContextualJToggle getFullButton()
        {
            return m_fullButton;
        }

        /**
         * Selects one toggle, which the group uses to deselect the other, and then moves focus to
         * it. For example, setLimited(false) selects the full toggle, after which isLimited()
         * returns false.
         */
        public void setLimited(boolean val)
        {
            if (val)
            {
                setSelected(m_limitedButton.getModel(), true);
                m_limitedButton.requestFocus();
            }
            else
            {
                setSelected(m_fullButton.getModel(), true);
                m_fullButton.requestFocus();
            }
        }

        /**
         * Checks only the limited toggle's model, so it returns false whenever the full toggle, or
         * no toggle, is selected.
         */
        public boolean isLimited()
        {
            return this.isSelected(m_limitedButton.getModel());
        }

    }

    /**
     * Looks up tooltip and status-bar keys in the toolbar bundle. It is static so that both the
     * static icons' class and ViewerButtonGroup can call it.
     */
    private static String getMsg(String key)
    {
        return OvEmbResourceBundles.ms_ToolBarBundle.getString(key);
    }

}
