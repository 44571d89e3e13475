/*
 * Attaches to one contextual control the contexts it reacts to, each paired with an action
 * listener. The constructor registers the object with the central mediator and installs a single
 * dispatching listener on the owner control. When the mediator activates or deactivates a context,
 * the matching entry updates an activation count: the owner's contextIn runs when the count rises
 * from zero, and contextOut runs when it falls back to zero. The entry's action joins the
 * dispatcher while the context is active, so the owner's events reach that action only then.
 */
package com.hp.ov.it.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Contextual attribute defining usage context or gives value attribute.
 */
public class OvEmbContextAttributes {
    
    // ----------------------------------------------------------------------
    // constructors
    
    public OvEmbContextAttributes(OvEmbContextual owner) {
        // m_actionListener is already set here, because field initializers run before the
        // constructor body wherever they sit in the class. Registration does not replay contexts
        // the mediator already holds as active, so the owner stays in its initial state until the
        // next broadcast.
        m_owner = owner;
        // register with the central context registry
        OvEmbContextMediator.getInstance().addContextAttributes(this);
        // register contextInOut method on all action relized by the owner
        m_owner.addActionListener(m_actionListener);
    }
    
    // ----------------------------------------------------------------------
    // getters
    
    public synchronized OvEmbContextual getOwner() {
        return m_owner;
    }
    
    // ----------------------------------------------------------------------
    // methods
    
    public synchronized void addContext(OvEmbContext context, ActionListener action) throws ContextDefined {
        // Entries match by identity, so adding the same context object twice throws ContextDefined
        // and the list keeps at most one entry per context.
        Object found = OvEmbEnumApply.find(m_contexts.elements(), new ContextMatch(context));
        if (found == null) {
            ContextWithAction contextData = new ContextWithAction();
            contextData.context = context;
            contextData.action = action;
            m_contexts.addElement(contextData);  
        } else {
            throw new OvEmbContextAttributes.ContextDefined();
        }
    }

    public synchronized void removeContext(OvEmbContext context) throws ContextUndefined {
        Object removed = OvEmbEnumApply.findAndRemove(m_contexts, new ContextMatch(context));
        if (removed == null) {
            throw new OvEmbContextAttributes.ContextUndefined();
        }
    }

    public synchronized void activate(OvEmbContext context) {
        // Because addContext rejects duplicates, ActivateListener runs at most once for each call.
        OvEmbEnumApply.forEachIf(m_contexts.elements(),
                                 new ContextMatch(context),
                                 new ActivateListener());
    }

    public synchronized void deactivate(OvEmbContext context) {
        OvEmbEnumApply.forEachIf(m_contexts.elements(),
                                 new ContextMatch(context),
                                 new DeactivateListener());
    }
    
    // ----------------------------------------------------------------------
    // private & application members
    
    // private members
    // vector could be memory consuming, we can implement it as linked list. 
    // for better implementation it could be probable to implement it as HashTable.   
    private Vector m_contexts = new Vector();     
    /**
     * Number of activations received so far for this owner's entries; the owner is treated as
     * enabled while it is above zero.
     */
    private int m_activeContexts;
    private OvEmbContextual m_owner;
    
    // ----------------------------------------------------------------------
    // exeptions
    
    public static class ContextDefined extends Exception {}
    public static class ContextUndefined extends Exception {}
           
    private static class ContextWithAction {
        public OvEmbContext       context;
        public ActionListener action;
    }
    
    
    private static final class ContextMatch implements OvEmbEnumApply.Predicate {
        public ContextMatch(OvEmbContext context) {
            m_context = context;
        }
        private OvEmbContext m_context;
        
        public final boolean execute(Object element) {
            // Compares with ==, so only the same OvEmbContext instance matches, such as one of the
            // shared constants in OvEmbContextDict.
            return ((ContextWithAction)element).context == m_context;
        }
    }
    
    private final class ActivateListener implements OvEmbEnumApply.Action {
        public final Object execute(Object element) {
            // Example: two contexts activated one after the other raise the count 0→1, which calls
            // contextIn, then 1→2, which does not call it again.
            if (m_activeContexts == 0) {
                m_owner.contextIn();
            } 
            m_activeContexts++;
            m_actionListener.add(((ContextWithAction)element).action);
            return null;
        }
    }
    
    private final class DeactivateListener implements OvEmbEnumApply.Action {
        public final Object execute(Object element) {
            m_activeContexts--;
            // The clamp keeps a deactivation without a prior activation from driving the count
            // negative; such a call still reaches zero and calls contextOut.
            if (m_activeContexts < 0) m_activeContexts = 0; 
            if (m_activeContexts == 0) {
                m_owner.contextOut();
            }
            m_actionListener.remove(((ContextWithAction)element).action);
            return null;
        }
    }
    
    private static class ContextActionListener implements ActionListener {
        public ContextActionListener() {    
        }
        private Vector m_actions = new Vector();
        public void add(ActionListener action) {
            m_actions.addElement(action);
        }
        public void remove(ActionListener action) {
            m_actions.removeElement(action);
        }
        public void actionPerformed(ActionEvent event) {
            // actionsDone makes a listener that was added more than once run only once per event;
            // contains compares with equals.
            Vector actionsDone = new Vector();
            Enumeration actionsToPerform = m_actions.elements(); 
            while (actionsToPerform.hasMoreElements()) {
                ActionListener currentAction = (ActionListener)actionsToPerform.nextElement();
                if (!actionsDone.contains(currentAction)) {
                    currentAction.actionPerformed(event);
                    actionsDone.addElement(currentAction);
                }
            }
        }
    }
    
    private ContextActionListener m_actionListener = new ContextActionListener();
}
