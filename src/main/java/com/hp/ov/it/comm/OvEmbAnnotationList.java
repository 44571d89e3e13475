/*
 * Wraps a Vector of OvEmbAnnotation records and serializes it as class id 148, an element count,
 * and then each record in its own full format, including its own class id. read gets each element
 * back through the OvEmbCommObjectFactory singleton and casts it to OvEmbAnnotation. If the object
 * returned for an element is of another type, the cast throws ClassCastException.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbAnnotationList extends OvEmbCommObject {
    private static final int m_sClassId = 148;
    private Vector m_Annotations;

    public OvEmbAnnotationList() {
        m_Annotations = new Vector();
    }

    public OvEmbAnnotationList(Vector Annotations) {
        m_Annotations = Annotations;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public Vector getAnnotations() {
        return m_Annotations;
    }

    public void setAnnotations(Vector Annotations) {
        m_Annotations = Annotations;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        OvEmbCommObject item = null;

        // Elements are appended to the current Vector rather than replacing it, so a second read
        // on the same object adds to the list. A count of zero or less reads nothing.
        for (int NumberOfAnnotations=in.readInt(); NumberOfAnnotations>0; NumberOfAnnotations--) {
            item= (OvEmbAnnotation)OvEmbCommObjectFactory.getInstance().read(in);
            m_Annotations.addElement(item);
        }
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeInt(m_Annotations.size());
        Enumeration e = m_Annotations.elements();

        while(e.hasMoreElements()) {
            OvEmbAnnotation item = (OvEmbAnnotation)e.nextElement();
            item.write(out);
        }
    }

    /**
     * Each element is cloned in turn, so the copy gets its own Vector and its own annotation
     * objects.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbAnnotationList newObject = (OvEmbAnnotationList)super.clone();
        newObject.m_Annotations = new Vector();
        Enumeration e = m_Annotations.elements();
        while(e.hasMoreElements()) {
            newObject.m_Annotations.addElement(((OvEmbCommObject)e.nextElement()).clone());
        }
        return newObject;
    }

    public String toString() {
        StringBuffer newString=new StringBuffer();
        newString.append("OvEmbAnnotationList:\n");
        newString.append(new StringBuffer("  m_Annotations: ").append(m_Annotations).append("\n").toString());
        newString.append("\n");
        return new String(newString);
    }
}
