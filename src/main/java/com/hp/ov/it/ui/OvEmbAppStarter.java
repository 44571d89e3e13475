package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;

/** Starts an application on its nodes and shows its output. */
public class OvEmbAppStarter
{
	public OvEmbAppStarter(OvEmbApplGrpMember app, String cmd, String addlParms, String user, String passwd)
	{
	}
}
