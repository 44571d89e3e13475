/*
 * Serves property-dialog resources by key in three tiers: the fixed OK/Apply/Cancel labels, then a
 * subclass's general strings, then its frame entries. A frame value is a space-separated list of
 * class names. handleGetObject loads each of them from the com.hp.ov.it.ui.resources.dialogs
 * package and returns them as an OvEmbDialogPane array. Subclasses fill the tiers by overriding
 * getFrames and getGeneral, and getKeys lists the keys tier by tier in the same order.
 */
package com.hp.ov.it.ui.resources.bundles;

import com.hp.ov.it.ui.OvEmbDialogPane;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Generic base class for property dialog bundles
 */
public class OvEmbPropBundle extends ResourceBundle 
{

	/**
	 * Button Labels
	 */

	private String [][] m_propDialog = { {"OK", "OK"},
							{"APPLY", "Apply"},
							{"CANCEL", "Cancel"}
	};


	/**
	 * The first tier that matches wins, so a subclass key named OK, APPLY or CANCEL is shadowed.
	 * An unknown key yields null, which lets ResourceBundle go on to its parent chain.
	 */
	protected Object handleGetObject(String key) 
	{	
		// check for button labels
		for (int n = 0; n < m_propDialog.length; n++) 
		{
			if (m_propDialog[n][0].equals(key)) 
			{
				return m_propDialog[n][1];
			}
		}
			
		// check derived class strings
		String [][] frames	= getFrames();
		String [][] general	= getGeneral();
		
		// check general strings
		if (general != null) {
		   for (int n = 0; n < general.length; n++) 
			   if (general[n][0].equals(key)) 
				   return general[n][1];
		}
		
		// check frame strings
		if (frames != null)
		{
			for (int n = 0; n < frames.length; n++)
			{
				if(frames[n][0].equals(key))
				{
					// return array of dialog panes based on classname list
					StringTokenizer	st		=	new	StringTokenizer(frames[n][1]);
					int				count		=	st.	countTokens();
					// The token count sets the array size; for example, "A B C" gives three panes.
					OvEmbDialogPane[]		comp	=	new	OvEmbDialogPane[count];
					String			whichOne=	"UNKNOWN";
		
					for(int m = 0; m < count; m++)
					{
						try
						{
							whichOne	= 	new StringBuffer("com.hp.ov.it.ui.resources.dialogs.").append(st.nextToken()).toString();
							// Every lookup creates new pane instances. Each named class needs a
							// public no-argument constructor.
							comp[m]		=	(OvEmbDialogPane)Class.forName(whichOne).newInstance();
						} 
						catch(MissingResourceException	e)
						{
							System.err.println(e);
							System.err.println(new StringBuffer("\t").append(whichOne).append(", ").append(e.getKey()).toString());						
							// A failure to load or create any pane prints the error and class
							// name, then ends the JVM with status 1.
							System.exit(1);
						}
						catch(Exception	e)
						{
							System.err.println(e);
							System.err.println(new StringBuffer("\t").append(whichOne).toString());
							System.exit(1);
						}
					} 
					
					return comp;
				}
			}

			return null;
		}
		return null;
	}
		
	/**
	 * Keys come only from this bundle's three tiers, and a key repeated across tiers is listed
	 * once per tier.
	 */
	public Enumeration getKeys() 
	{
		Vector			v				= new	Vector();
		String[][]		frames			= getFrames();
		String[][]		general			= getGeneral();
		
		for (int n = 0; n < m_propDialog.length; n++) 
		{
			v.addElement(m_propDialog[n][0]);
		}
		
		// check general strings
		if (general != null) {
			for (int n = 0; n < general.length; n++) {
				v.addElement(general[n][0]);
			}
		}
		
		if (frames != null) {
			for (int n = 0; n < frames.length; n++) {
				v.addElement(frames[n][0]);
			}
		}

		return v.elements();
	}

	// derived classes need to override these
	protected String[][] getFrames() 	{ return null; }
	/**
	 * The null defaults make lookups and getKeys skip both subclass tiers.
	 */
	protected String[][] getGeneral() 	{ return null; }
}
