/*
 * Holds one process-wide node set built from a single host. createNodes authenticates against that
 * host and retries when access is denied. Only after that does it wrap the node in an
 * OvEmbSocketNodes, stored in a static field that getNodes returns.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbApplet;
import com.hp.ov.it.ui.OvEmbResourceBundles;
import com.hp.ov.it.ui.OvEmbSecurity;
import javax.swing.JOptionPane;

public class OvEmbNodesHolder {
	/**
	 * Stays null until createNodes finishes, so getNodes returns null before then.
	 */
	private static OvEmbSocketNodes m_nodes = null;

	public static void createNodes( String host)
		throws OvEmbSocketNodes.AgentUnavailable, OvEmbSecurity.AccessDenied
	{
		OvEmbSocketNode initialNode = new OvEmbSocketNode( host, host, OvEmbSocketNodes.ITO_PORT);

		boolean testForExitNow = false;
		int testForExitCounter = 0;
		// Each AccessDenied increments the counter. Failures 1 and 2 show the retry message and
		// loop to call setAuthentication again on the same node. Failure 3 shows the final message
		// and asks the applet to exit.
		while (testForExitNow == false) {
			try {
				OvEmbSecurity.setAuthentication(initialNode);
				testForExitNow = true;
			} // end try
			catch (OvEmbSecurity.AccessDenied e) {
				testForExitNow = false;
				if (++testForExitCounter < 3) {
					JOptionPane.showMessageDialog(null, 
						OvEmbResourceBundles.ms_GeneralBundle.getString("INVALID_LOGIN_MESSAGE"), 
						OvEmbResourceBundles.ms_GeneralBundle.getString("INVALID_LOGIN_TITLE"), 
						JOptionPane.ERROR_MESSAGE);
				}
				else {
					JOptionPane.showMessageDialog(null, 
						OvEmbResourceBundles.ms_GeneralBundle.getString("INVALID_LOGIN_FINAL"), 
						OvEmbResourceBundles.ms_GeneralBundle.getString("INVALID_LOGIN_TITLE"), 
						JOptionPane.ERROR_MESSAGE);
					OvEmbApplet.getInstance().exit();
				} // end else
			} // end catch
		} // end while
				
		m_nodes = new OvEmbSocketNodes(initialNode);
	}

	public static OvEmbNodes getNodes() {
		return m_nodes;
	}
}
