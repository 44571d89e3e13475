package com.hp.ov.it.ui;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;

import java.util.Hashtable;

/**
 *  Keeps track of the selection models of various widgets.  When something
 *  is selected in one widget, the selections in all the other widgets are
 *  cleared.
 */
public class OvEmbSelectionMediator
{
	/*
	 * Clears the other selections when this tree model gets a selection.
	 */
	private class TreeSelection
			implements TreeSelectionListener
	{
		public void valueChanged(TreeSelectionEvent evt)
		{
			// The cast holds because this listener is only ever attached to a TreeSelectionModel
			// by add.
			TreeSelectionModel selModel = (TreeSelectionModel)evt.getSource();

			if (!selModel.isSelectionEmpty())
			{
				// Clearing the other models fires their listeners with an empty selection. This
				// check ignores those events, so a selection does not cascade into clearing
				// itself.
				OvEmbSelectionMediator.this.clearOtherSelections(selModel);
			}
		}
	}

	/*
	 * Clears the other selections when this list model gets a selection.
	 */
	private class ListSelection
			implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent evt)
		{
			ListSelectionModel selModel = (ListSelectionModel)evt.getSource();

			if (!selModel.isSelectionEmpty())
			{
				OvEmbSelectionMediator.this.clearOtherSelections(selModel);
			}
		}
	}

	/**
	 *  Get the singleton instance of this object.
	 */
	public synchronized static OvEmbSelectionMediator getInstance()
	{
		// Created lazily on first use. The lock makes sure only one instance is ever built.
		if (m_instance == null)
		{
			m_instance = new OvEmbSelectionMediator();
		}

		return m_instance;
	}

	/** private constructor for OvEmbSelectionMediator */
	private OvEmbSelectionMediator() { /* Intentionally blank */ }

	private static OvEmbSelectionMediator m_instance = null;
	/**
	 * Each model maps to the listener attached to it, so that remove can detach that exact
	 * instance. Keys follow the models' equals and hashCode.
	 */
	private Hashtable m_treeSelectionModels = new Hashtable();
	private Hashtable m_listSelectionModels = new Hashtable();

	/**
	 *  Add an item to our list of models to watch.
	 *
	 *  @param selModel   Selection model to add.
	 */
	public synchronized void add(TreeSelectionModel selModel)
	{
		// A model already watched is ignored, so it never gets a second listener and is never
		// cleared twice per event.
		if (m_treeSelectionModels.containsKey(selModel))
		{
			return;
		}

		TreeSelection listener = new TreeSelection();

		selModel.addTreeSelectionListener(listener);

		m_treeSelectionModels.put(selModel, listener);
	}

	/**
	 *  Add an item to our list of models to watch.
	 *
	 *  @param selModel   Selection model to add.
	 */
	public synchronized void add(ListSelectionModel selModel)
	{
		if (m_listSelectionModels.containsKey(selModel))
		{
			return;
		}

		ListSelection listener = new ListSelection();

		selModel.addListSelectionListener(listener);

		m_listSelectionModels.put(selModel, listener);
	}

	/**
	 *  Remove an item from our list of models to watch.
	 *
	 *  @param selModel   Selection model to remove.
	 */
	public synchronized void remove(TreeSelectionModel selModel)
	{
		// Removing a model that was never added does nothing.
		if (!m_treeSelectionModels.containsKey(selModel))
		{
			return;
		}

		TreeSelection listener = (TreeSelection)m_treeSelectionModels.get(selModel);

		selModel.removeTreeSelectionListener(listener);

		m_treeSelectionModels.remove(selModel);
	}

	/**
	 *  Remove an item from our list of models to watch.
	 *
	 *  @param selModel   Selection model to remove.
	 */
	public synchronized void remove(ListSelectionModel selModel)
	{
		if (!m_listSelectionModels.containsKey(selModel))
		{
			return;
		}

		ListSelection listener = (ListSelection)m_listSelectionModels.get(selModel);

		selModel.removeListSelectionListener(listener);

		m_listSelectionModels.remove(selModel);
	}

	/**
	 *  Clear all the models that didn't just do this.
	 *
	 *  @param newSelection  The model that requested the
	 *                       clear.
	 */
	private synchronized void clearOtherSelections(Object newSelection)
	{
		// This call is synchronized, and the clears below re-enter it on the same thread through
		// the listeners. That works because Java monitors are reentrant. The predicate is built
		// from the triggering model so that only the other models are cleared.
		OvEmbEnumApply.Predicate pd = new OvEmbEnumApply.Not(
		        new OvEmbEnumApply.ObjectMatch(newSelection));

		// our TreeSelectionModels
		OvEmbEnumApply.forEachIf(m_treeSelectionModels.keys(), pd,
		                         new ClearTreeSelection());

		// our ListSelectionModels
		OvEmbEnumApply.forEachIf(m_listSelectionModels.keys(), pd,
		                         new ClearListSelection());
	}

	/**
	 *  Private class which implements the convenient looping mechanism
	 *  as defined in {@link com.hp.ov.it.ui.OvEmbEnumApply OvEmbEnumApply}.  
	 */
	private static class ClearTreeSelection
			implements OvEmbEnumApply.Action
	{
		/**
		 *  Causes a <i>clearSelection</i> request to be sent to
		 *  the Object passed in as an argument. 
		 *
		 *  @param obj   Object which is expected to have a
		 *               <i>clearSelection</i> method.
		 *  @return      null
		 *  @see TreeSelectionModel#clearSelection
		 */
		public final Object execute(Object obj)
		{
			((TreeSelectionModel)obj).clearSelection();

			return null;
		}
	}

	/**
	 *  Private class which implements the convenient looping mechanism
	 *  as defined in {@link com.hp.ov.it.ui.OvEmbEnumApply OvEmbEnumApply}.  
	 */
	private static class ClearListSelection
			implements OvEmbEnumApply.Action
	{
		/**
		 *  Causes a <I>clearSelection</I> request to be sent to
		 *  the Object passed in as an argument. 
		 *
		 *  @param obj   Object which is expected to have a
		 *               <I>clearSelection</I> method.
		 *  @return      null
		 *  @see ListSelectionModel#clearSelection
		 */
		public final Object execute(Object obj)
		{
			((ListSelectionModel)obj).clearSelection();

			return null;
		}
	}
}
