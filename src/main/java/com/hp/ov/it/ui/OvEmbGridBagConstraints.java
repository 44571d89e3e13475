/*
 * Lets a caller set all eleven GridBagConstraints values in one expression.
 */
package com.hp.ov.it.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/** GridBagConstraints filled in one call. */
public class OvEmbGridBagConstraints extends GridBagConstraints
{
	public OvEmbGridBagConstraints(int gridx, int gridy, int gridwidth, int gridheight,
	                               double weightx, double weighty, int anchor, int fill,
	                               Insets insets, int ipadx, int ipady)
	{
		// The values go to the AWT constructor unchanged and in the same order.
		super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
	}
}
