package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;

/** The custom application dialog (OvEmbCstmAppBundle). */
public class OvEmbCustomApp
{
	public OvEmbCustomApp(OvEmbApplGrpMember app)
	{
	}
}
