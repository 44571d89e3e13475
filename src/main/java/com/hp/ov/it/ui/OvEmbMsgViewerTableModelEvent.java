/*
 * Carries a flag telling listeners whether the change came from a new message. Both constructors
 * pass only the model to TableModelEvent, so every event reports all table rows as changed.
 */
package com.hp.ov.it.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

class OvEmbMsgViewerTableModelEvent extends TableModelEvent {
    private boolean m_newMessage;


    public OvEmbMsgViewerTableModelEvent(TableModel model, int firstRow, int lastRow, boolean newMessage)
    {
        super(model);

        m_newMessage = newMessage;
    }

    public OvEmbMsgViewerTableModelEvent(TableModel model, boolean newMessage)
    {
        super(model);

        m_newMessage = newMessage;
    }

    public boolean isNewMessage()
    {
        return(m_newMessage);
    }

    public void setNewMessage(boolean b)
    {
        m_newMessage = b;
    }
}
