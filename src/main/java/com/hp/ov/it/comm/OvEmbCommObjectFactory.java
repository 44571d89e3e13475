/*
 * Turns the agent's byte stream into message objects by cloning registered prototypes. The private
 * constructor registers one instance of each known message class. read takes the leading int class
 * id and looks through the prototype Vector for one whose getClassId matches. It then clones that
 * prototype, attaches the caller's user object and lets the clone read its own fields. Every
 * instance method is synchronized on the single instance, so concurrent reads and addPrototype
 * calls run one at a time.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbEnumApply;

import java.io.IOException;
import java.util.Vector;

/**
 * This factory class is used to create objects on the basis of the
 * class id. It is singleton.
 */
public class OvEmbCommObjectFactory {
    /**
     * Returns an instance of the factory.
     * @return the singleton instance of the factory.
     */
    public static synchronized OvEmbCommObjectFactory getInstance() {
        // The check and the creation happen inside a synchronized static method, so racing first
        // callers still get one shared instance.
        if (ms_instance == null) {
            ms_instance = new OvEmbCommObjectFactory();
        }

        return ms_instance;
    }

    private static OvEmbCommObjectFactory ms_instance = null;

    /**
     * Every class registered here must report its own getClassId; two prototypes with the same id
     * would make the lookup in read ambiguous.
     */
    private OvEmbCommObjectFactory() {
        addPrototype(new OvEmbGenericReply());
        addPrototype(new OvEmbTmplHeaderGet());
        addPrototype(new OvEmbTmplHeader());
        addPrototype(new OvEmbTmplHeaderLogfile());
        addPrototype(new OvEmbTmplHeaderMonitor());
        addPrototype(new OvEmbTmplCondGet());
        addPrototype(new OvEmbTmplCondAttrGen());
        addPrototype(new OvEmbTmplCondMatch());
        addPrototype(new OvEmbTmplCondSupp());
        addPrototype(new OvEmbTmplCondAttrMon());
        addPrototype(new OvEmbTmplCondAttrSNMP());
        addPrototype(new OvEmbTmplCondAttrSNMPVar());
        addPrototype(new OvEmbTmplListReply());
        addPrototype(new OvEmbTmplListRqst());
        addPrototype(new OvEmbTemplate());
        addPrototype(new OvEmbTmplGroupListRqst());
        addPrototype(new OvEmbTmplGroupList());
        addPrototype(new OvEmbTmplGroup());
        addPrototype(new OvEmbTmplGroupMember());
        addPrototype(new OvEmbAnnotationListRqst());
        addPrototype(new OvEmbAnnotationList());
        addPrototype(new OvEmbAnnotation());
        addPrototype(new OvEmbAnnotationActRqst());
        addPrototype(new OvEmbInstructionsRqst());
        addPrototype(new OvEmbInstructions());
        addPrototype(new OvEmbMessageSummaryRqst());
        addPrototype(new OvEmbMessageSummary());
        addPrototype(new OvEmbMessageSummaryExtRqst());
        addPrototype(new OvEmbMessageSummaryExt());
        addPrototype(new OvEmbNodeListRqst());
        addPrototype(new OvEmbSessionRqst());
        addPrototype(new OvEmbSession());
        addPrototype(new OvEmbApplGrpsRqst());
        addPrototype(new OvEmbApplGrps());
        addPrototype(new OvEmbApplGrp());
        addPrototype(new OvEmbApplGrpMember());
        addPrototype(new OvEmbMsgGrpRqst());
        addPrototype(new OvEmbMsgGrp());
        addPrototype(new OvEmbMsgGrpSummaryRqst());
        addPrototype(new OvEmbMsgGrpSummary());
        addPrototype(new OvEmbMsgPackRqst());
        addPrototype(new OvEmbMsgPack());
        addPrototype(new OvEmbBidRqst());
        addPrototype(new OvEmbBid());
        addPrototype(new OvEmbPopupEscalateRqst());
        addPrototype(new OvEmbPopupEscalate());
        addPrototype(new OvEmbMessageUnackRqst());
        addPrototype(new OvEmbEscalateMsgRqst());
        addPrototype(new OvEmbNodeGrpRqst());
        addPrototype(new OvEmbNodeGrp());
        addPrototype(new OvEmbNodeGrpSummaryRqst());
        addPrototype(new OvEmbNodeGrpSummary());
        addPrototype(new OvEmbTmplCondListRqst());
        addPrototype(new OvEmbTmplCondList());
        addPrototype(new OvEmbCondListElem());
        addPrototype(new OvEmbExecActionRqst());
        addPrototype(new OvEmbExecAction());
        addPrototype(new OvEmbFilterRqst());
        addPrototype(new OvEmbBrowserCard());
        addPrototype(new OvEmbFilterData());
        addPrototype(new OvEmbFilterTreeData());
        addPrototype(new OvEmbBrowserUpdate());
        addPrototype(new OvEmbViewerBrowserLine());
        addPrototype(new OvEmbMessageDetailsRqst());
        addPrototype(new OvEmbMessageDetails());
        addPrototype(new OvEmbMessageDetailsExtRqst());
        addPrototype(new OvEmbMessageDetailsExt());
        addPrototype(new OvEmbSetInstr());
        addPrototype(new OvEmbAuthenticationRqst());
        addPrototype(new OvEmbAuthentication());
        addPrototype(new OvEmbExitRqst());
    }

    /**
     * Add a prototype to the list of available prototypes.
     * A prototype is used to clone an instance of an object.
     * @param prototype the prototype to add to the list
     */
    public synchronized void addPrototype(OvEmbCommObject prototype) {
        // Nothing here checks for an existing prototype with the same class id, so the caller must
        // avoid duplicates.
        m_prototypes.addElement(prototype);
    }

    /**
     * Read an object from the input stream. After the class 
     * id has been read, a corresponding prototype is searched
     * from the list to create a new instance.
     * @param in
     * @return the object read from the input stream
     * @exception IOException
     */
    public synchronized OvEmbCommObject read(OvEmbAgentInputStream in)
            throws IOException {
        // Passes null as the user object, so the returned object's getUserObject yields null.
        return read(in, null);
    }

    public synchronized OvEmbCommObject read(OvEmbAgentInputStream in, Object userObject)
            throws IOException {
        OvEmbCommObject newReply;

        try {
            // The class id is the first int of every object on the stream, which is why the
            // objects' own read methods never read it while their write methods emit it.
            int classId = in.readInt();
            // The predicate compares each prototype's getClassId with the id just read; a null
            // result means no prototype matched.
            Object prototypeObject = OvEmbEnumApply.find(m_prototypes.elements(), new ClassIdMatch(classId));
    
            if (prototypeObject == null) {
                // An unknown id aborts after only the id has been consumed, so the object's
                // remaining bytes stay in the stream.
                throw new IOException("Invalid class id received from agent");
            }

            OvEmbCommObject prototype = (OvEmbCommObject)prototypeObject;

            // Cloning gives a fresh instance so the shared prototype is never handed out or filled
            // with received data.
            newReply = (OvEmbCommObject)prototype.clone();
            newReply.setUserObject(userObject);

            newReply.read(in);
        } catch (CloneNotSupportedException ex) {
            throw new IOException(new StringBuffer("Internal communication error: class could not be cloned ").append(ex.getMessage()).toString());
        }

        return newReply;
    }

    /**
     * Holds the registered prototypes; access goes only through the synchronized methods above.
     */
    private Vector m_prototypes = new Vector();

    private static class ClassIdMatch implements OvEmbEnumApply.Predicate {
        private int m_classId;

        public ClassIdMatch(int classId) {
            m_classId = classId;
        }

        /**
         * The cast holds because addPrototype accepts only OvEmbCommObject, so every element in
         * the Vector has that type.
         */
        public final boolean execute(Object element) {
            return ((OvEmbCommObject)element).getClassId() == m_classId;
        }
    }
}
