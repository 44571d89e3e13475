/*
 * Central registry that holds every OvEmbContextAttributes and a list of active contexts in which
 * a context may appear more than once. activateContext records each activation but broadcasts
 * activate to all registered attributes only when the context was not already present.
 * deactivateContext removes one occurrence and broadcasts deactivate only when no occurrence is
 * left. reinitiationContext removes every occurrence and always broadcasts deactivate.
 */
package com.hp.ov.it.ui;

import java.util.Vector;

/**
 * Central registry, it holds contextual attributes of all application, it controls context attributes.
 */
public class OvEmbContextMediator {
    
    // ----------------------------------------------------------------------
    // singleton
    
    public static synchronized OvEmbContextMediator getInstance() {
        // The synchronized method ensures that concurrent first calls create only one mediator.
        if (mediator == null) {
            mediator = new OvEmbContextMediator();
        }
        return mediator;
    }
    
    private OvEmbContextMediator() {
        
    }
    
    // ----------------------------------------------------------------------
    // methods
    
    public synchronized void addContextAttributes(OvEmbContextAttributes contextAttributes) {
        listOfContextAttributes.addElement(contextAttributes);            
    }
    
    public synchronized void removeContextAttributes(OvEmbContextAttributes contextAttributes) {
        listOfContextAttributes.removeElement(contextAttributes);
    }
    
    public synchronized void activateContext(OvEmbContext context) {
        boolean contextAlreadyActive = activeContexts.contains(context);
        // Added even when already present, so the activations are counted. Example: activate
        // twice, then deactivate once, leaves one occurrence and sends no deactivate broadcast.
        activeContexts.addElement(context);
        if (! contextAlreadyActive) {
            OvEmbEnumApply.forEach(listOfContextAttributes.elements(),
                                   new ContextAttrActivate(context));
        }
    }
    
    public synchronized void deactivateContext(OvEmbContext context) {
        Object contextFound = OvEmbEnumApply.findAndRemove(activeContexts,
                                                           new OvEmbEnumApply.ObjectMatch(context));
        if (contextFound == null) {
            // Deactivating a context that is not active changes nothing and notifies no one.
            return; // invalid or not active context was deactivated
        }
        if (! activeContexts.contains(context)) {
            OvEmbEnumApply.forEach(listOfContextAttributes.elements(),
                                   new ContextAttrDeactivate(context));
        }
    }
    
    /**
     * Removes every activation of the context and deactivates it,
     * without testing whether it is in activeContexts.
     */
    public synchronized void reinitiationContext(OvEmbContext context) {		
		// Iterates backwards so that removeElementAt does not shift entries that are still to be
		// visited.
		for (int i = activeContexts.size() - 1; i >= 0; i--) {
			if (((OvEmbContext)activeContexts.elementAt(i)).equals(context)) {
            	activeContexts.removeElementAt(i);
			}	
		}
        // Broadcasts even if the context was not active; each attributes object then decrements
        // its count, which is clamped at zero, and calls contextOut.
        OvEmbEnumApply.forEach(listOfContextAttributes.elements(),
                                   new ContextAttrDeactivate(context));    	    	
    }
    
    // ----------------------------------------------------------------------
    // members, attributes
    
    private Vector listOfContextAttributes = new Vector();
    private Vector activeContexts = new Vector();
   
    private static OvEmbContextMediator mediator = null;

    // ----------------------------------------------------------------------
    // application members
    
    private static class ContextAttrActivate implements OvEmbEnumApply.Action {
        private OvEmbContext m_context;
        public ContextAttrActivate(OvEmbContext context) {
            m_context = context;
        }
        public Object execute(Object element) {
            OvEmbContextAttributes contextAttr = (OvEmbContextAttributes)element;
            contextAttr.activate(m_context);
            return null;
        }
    }
    
    private static class ContextAttrDeactivate implements OvEmbEnumApply.Action {
         private OvEmbContext m_context;
        public ContextAttrDeactivate(OvEmbContext context) {
            m_context = context;
        }
        public Object execute(Object element) {
            OvEmbContextAttributes contextAttr = (OvEmbContextAttributes)element;
            contextAttr.deactivate(m_context);            
            return null;
        }
    }
}
