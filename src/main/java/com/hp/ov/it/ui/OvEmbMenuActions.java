/*
 * Binds each menu, toolbar or popup command to one call on another part of the console. The
 * targets are the scoping area, the client area, the template holder, the application holder, the
 * main window, the preferences and filter dialogs, and the message-view lawyer. Each action class
 * keeps its one instance in a static final field created when the class loads. It has no other
 * state and ignores the ActionEvent, so one object can be registered on several components.
 * Targets are looked up again on every event, not stored in the actions.
 */
package com.hp.ov.it.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  The actions of the menus, the toolbar and the popup menus. Each one is a
 *  singleton that hands the work on to the part of the console doing it.
 */
public class OvEmbMenuActions
{
	/**
	 * Calls getInstance on every use and casts the result, so an action always reaches the
	 * instance that is current at that moment.
	 */
	private static OvEmbMsgViewLawyer lawyer()
	{
		return (OvEmbMsgViewLawyer) OvEmbMsgViewLawyer.getInstance();
	}

	/**
	 * Hands the activate-changes command to the scoping area.
	 */
	public static class ActivateChangesAction implements ActionListener
	{
		/**
		 * Created when the class loads; every getInstance call returns this same object.
		 */
		private static final ActivateChangesAction ms_instance = new ActivateChangesAction();

		public static ActivateChangesAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbScopingArea.getInstance().actionActivateChanges();
		}
	}

	/**
	 * The three window-arrangement actions go to the client area, each to its own method.
	 */
	public static class CascadeAction implements ActionListener
	{
		private static final CascadeAction ms_instance = new CascadeAction();

		public static CascadeAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbClientArea.getInstance().cascade();
		}
	}

	/**
	 * Horizontal and vertical tiling are separate classes and separate methods; neither takes a
	 * direction argument.
	 */
	public static class TileHorizontallyAction implements ActionListener
	{
		private static final TileHorizontallyAction ms_instance = new TileHorizontallyAction();

		public static TileHorizontallyAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbClientArea.getInstance().tileHorizontally();
		}
	}

	public static class TileVerticallyAction implements ActionListener
	{
		private static final TileVerticallyAction ms_instance = new TileVerticallyAction();

		public static TileVerticallyAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbClientArea.getInstance().tileVertically();
		}
	}

	/**
	 * The seven condition and template actions that follow all go to OvEmbTemplateHolder, each to
	 * the action method of the matching name.
	 */
	public static class ConditionDeleteAction implements ActionListener
	{
		private static final ConditionDeleteAction ms_instance = new ConditionDeleteAction();

		public static ConditionDeleteAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionConditionDelete();
		}
	}

	/**
	 * This calls actionConditionNewCondition; TemplateNewConditionAction below calls
	 * actionTemplateNewCondition instead.
	 */
	public static class ConditionNewConditionAction implements ActionListener
	{
		private static final ConditionNewConditionAction ms_instance = new ConditionNewConditionAction();

		public static ConditionNewConditionAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionConditionNewCondition();
		}
	}

	public static class ConditionPropertiesAction implements ActionListener
	{
		private static final ConditionPropertiesAction ms_instance = new ConditionPropertiesAction();

		public static ConditionPropertiesAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionConditionProperties();
		}
	}

	/**
	 * Disable and enable are separate singletons, each calling its own template-holder method.
	 */
	public static class TemplateDisableAction implements ActionListener
	{
		private static final TemplateDisableAction ms_instance = new TemplateDisableAction();

		public static TemplateDisableAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionTemplateDisable();
		}
	}

	public static class TemplateEnableAction implements ActionListener
	{
		private static final TemplateEnableAction ms_instance = new TemplateEnableAction();

		public static TemplateEnableAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionTemplateEnable();
		}
	}

	public static class TemplateNewConditionAction implements ActionListener
	{
		private static final TemplateNewConditionAction ms_instance = new TemplateNewConditionAction();

		public static TemplateNewConditionAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionTemplateNewCondition();
		}
	}

	/**
	 * Calls actionTemplateProperties, while ConditionPropertiesAction above calls
	 * actionConditionProperties.
	 */
	public static class TemplatePropertiesAction implements ActionListener
	{
		private static final TemplatePropertiesAction ms_instance = new TemplatePropertiesAction();

		public static TemplatePropertiesAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbTemplateHolder.getInstance().actionTemplateProperties();
		}
	}

	/**
	 * Connecting and viewing messages go to the scoping area, like ActivateChangesAction.
	 */
	public static class ConnectToNodeAction implements ActionListener
	{
		private static final ConnectToNodeAction ms_instance = new ConnectToNodeAction();

		public static ConnectToNodeAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbScopingArea.getInstance().actionConnectToNode();
		}
	}

	public static class ShowMessagesAction implements ActionListener
	{
		private static final ShowMessagesAction ms_instance = new ShowMessagesAction();

		public static ShowMessagesAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbScopingArea.getInstance().actionViewMessages();
		}
	}

	/**
	 * Both start actions go to OvEmbAppHolder; the customized one calls actionStartAppCustomized
	 * instead of actionStartApp.
	 */
	public static class StartAppAction implements ActionListener
	{
		private static final StartAppAction ms_instance = new StartAppAction();

		public static StartAppAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbAppHolder.getInstance().actionStartApp();
		}
	}

	public static class StartAppCustomizedAction implements ActionListener
	{
		private static final StartAppCustomizedAction ms_instance = new StartAppCustomizedAction();

		public static StartAppCustomizedAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbAppHolder.getInstance().actionStartAppCustomized();
		}
	}

	/**
	 * Exit goes through the static OvEmbMainWindow.close, not through OvEmbApplet.exit.
	 */
	public static class ExitAction implements ActionListener
	{
		private static final ExitAction ms_instance = new ExitAction();

		public static ExitAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbMainWindow.close();
		}
	}

	/**
	 * Copy, refresh, the view modes, filter removal and all the Msg actions below act through the
	 * object returned by lawyer().
	 */
	public static class CopyAction implements ActionListener
	{
		private static final CopyAction ms_instance = new CopyAction();

		public static CopyAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().copyToClipboard();
		}
	}

	/**
	 * Preferences goes through the static showDialog, which creates one dialog and reuses it
	 * afterwards.
	 */
	public static class PreferencesAction implements ActionListener
	{
		private static final PreferencesAction ms_instance = new PreferencesAction();

		public static PreferencesAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbPrefsDialog.showDialog();
		}
	}

	/**
	 * Forces a refresh without changing the mode; the two view actions below also end with this
	 * call.
	 */
	public static class RefreshAction implements ActionListener
	{
		private static final RefreshAction ms_instance = new RefreshAction();

		public static RefreshAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().forceRefreshTop();
		}
	}

	public static class FullViewAction implements ActionListener
	{
		private static final FullViewAction ms_instance = new FullViewAction();

		public static FullViewAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			// The mode is changed first and the refresh forced second.
			lawyer().setTopViewerToFullMode();
			lawyer().forceRefreshTop();
		}
	}

	/**
	 * Makes the same two calls in the same order as FullViewAction, with setTopViewerToLimitedMode
	 * in place of the full-mode setter.
	 */
	public static class PartialViewAction implements ActionListener
	{
		private static final PartialViewAction ms_instance = new PartialViewAction();

		public static PartialViewAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().setTopViewerToLimitedMode();
			lawyer().forceRefreshTop();
		}
	}

	/**
	 * The two new-browser actions differ only in the constant passed to newFilteredBrowser:
	 * ACTIVE_BROWSER here and HISTORY_BROWSER in the next class.
	 */
	public static class FilteringNewActiveAction implements ActionListener
	{
		private static final FilteringNewActiveAction ms_instance = new FilteringNewActiveAction();

		public static FilteringNewActiveAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbFilterMsgsDialog.newFilteredBrowser(OvEmbMessageViewer.ACTIVE_BROWSER);
		}
	}

	public static class FilteringNewHistoryAction implements ActionListener
	{
		private static final FilteringNewHistoryAction ms_instance = new FilteringNewHistoryAction();

		public static FilteringNewHistoryAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			// OvEmbHistoryMessageViewer passes this same constant to its superclass, so the
			// constant names a viewer type.
			OvEmbFilterMsgsDialog.newFilteredBrowser(OvEmbMessageViewer.HISTORY_BROWSER);
		}
	}

	/**
	 * Setting a filter goes to OvEmbFilterMsgsDialog.modifyTopFilter, while removing one goes to
	 * the lawyer's removeFilterTop, so the two reach different objects.
	 */
	public static class FilteringSetFilterAction implements ActionListener
	{
		private static final FilteringSetFilterAction ms_instance = new FilteringSetFilterAction();

		public static FilteringSetFilterAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbFilterMsgsDialog.modifyTopFilter();
		}
	}

	public static class FilteringRemoveFilterAction implements ActionListener
	{
		private static final FilteringRemoveFilterAction ms_instance = new FilteringRemoveFilterAction();

		public static FilteringRemoveFilterAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().removeFilterTop();
		}
	}

	/**
	 * Mirrors the new-browser pair, passing ACTIVE_BROWSER or HISTORY_BROWSER to filterFromTree
	 * instead.
	 */
	public static class FilterActiveFromTreeAction implements ActionListener
	{
		private static final FilterActiveFromTreeAction ms_instance = new FilterActiveFromTreeAction();

		public static FilterActiveFromTreeAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbFilterMsgsDialog.filterFromTree(OvEmbMessageViewer.ACTIVE_BROWSER);
		}
	}

	public static class FilterHistoryFromTreeAction implements ActionListener
	{
		private static final FilterHistoryFromTreeAction ms_instance = new FilterHistoryFromTreeAction();

		public static FilterHistoryFromTreeAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			OvEmbFilterMsgsDialog.filterFromTree(OvEmbMessageViewer.HISTORY_BROWSER);
		}
	}

	/**
	 * Delete and delete-all are separate actions that call deleteMessages and deleteAllMessages on
	 * the lawyer.
	 */
	public static class MsgDeleteAction implements ActionListener
	{
		private static final MsgDeleteAction ms_instance = new MsgDeleteAction();

		public static MsgDeleteAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().deleteMessages();
		}
	}

	public static class MsgDeleteAllAction implements ActionListener
	{
		private static final MsgDeleteAllAction ms_instance = new MsgDeleteAllAction();

		public static MsgDeleteAllAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().deleteAllMessages();
		}
	}

	/**
	 * Each Msg action from here on makes one lawyer call; none of them checks the selection
	 * itself.
	 */
	public static class MsgUnackAction implements ActionListener
	{
		private static final MsgUnackAction ms_instance = new MsgUnackAction();

		public static MsgUnackAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().unackMessages();
		}
	}

	/**
	 * Own and disown are two singletons that call ownMessages and disownMessages.
	 */
	public static class MsgOwnAction implements ActionListener
	{
		private static final MsgOwnAction ms_instance = new MsgOwnAction();

		public static MsgOwnAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().ownMessages();
		}
	}

	public static class MsgDisownAction implements ActionListener
	{
		private static final MsgDisownAction ms_instance = new MsgDisownAction();

		public static MsgDisownAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().disownMessages();
		}
	}

	public static class MsgEscalateAction implements ActionListener
	{
		private static final MsgEscalateAction ms_instance = new MsgEscalateAction();

		public static MsgEscalateAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().escalateMessages();
		}
	}

	public static class MsgPerformAction implements ActionListener
	{
		private static final MsgPerformAction ms_instance = new MsgPerformAction();

		public static MsgPerformAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().performAction();
		}
	}

	/**
	 * Properties, instructions and annotations each go to a show method on the lawyer.
	 */
	public static class MsgPropertiesAction implements ActionListener
	{
		private static final MsgPropertiesAction ms_instance = new MsgPropertiesAction();

		public static MsgPropertiesAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().showProperties();
		}
	}

	public static class MsgInstructionsAction implements ActionListener
	{
		private static final MsgInstructionsAction ms_instance = new MsgInstructionsAction();

		public static MsgInstructionsAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().showInstructions();
		}
	}

	public static class MsgAnnotationsAction implements ActionListener
	{
		private static final MsgAnnotationsAction ms_instance = new MsgAnnotationsAction();

		public static MsgAnnotationsAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			lawyer().showAnnotations();
		}
	}

	/**
	 * Passes the nodes of the selected messages from the lawyer to the scoping area's tree.
	 */
	public static class SelectNodeAction implements ActionListener
	{
		private static final SelectNodeAction ms_instance = new SelectNodeAction();

		public static SelectNodeAction getInstance()
		{
			return ms_instance;
		}

		public void actionPerformed(ActionEvent e)
		{
			// With OvEmbParams.SERVER false the action does nothing, not even the lawyer lookup.
			if (OvEmbParams.SERVER)
			{
				// getSelectedMessageNodes is evaluated first, and its result is handed to
				// selectNodeInTree as is.
				OvEmbScopingArea.getInstance().selectNodeInTree(lawyer().getSelectedMessageNodes());
			}
		}
	}
}
