package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbFilterRqst;
import com.hp.ov.it.comm.OvEmbNode;

/**
 *  A browser of the acknowledged messages. Its messages can only be
 *  unacknowledged, not owned, escalated or acknowledged again.
 */
public class OvEmbHistoryMessageViewer extends OvEmbMessageViewer
{
	public OvEmbHistoryMessageViewer(OvEmbMsgViewLawyer lawyer, OvEmbNode node, int browType)
	{
		super(lawyer, node, HISTORY_BROWSER);
	}

	public OvEmbHistoryMessageViewer(OvEmbMsgViewLawyer lawyer, OvEmbNode node, OvEmbFilterRqst filter)
	{
		super(lawyer, node, filter);
	}
}
