/*
 * Loads the UI's resource bundles from one package into public static fields, so other UI code can
 * read localized strings straight from those fields. A static initializer fills every field with
 * the default locale when the class loads. Either reloadAllBundles overload then replaces all
 * twelve references, the one-argument form for a given locale. Both overloads synchronize on the
 * class, so two reloads cannot interleave, but callers read the fields directly without taking
 * that lock.
 */
package com.hp.ov.it.ui;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  A central location to store and retrieve references to the resource
 *  bundles.
 *  All bundles are loaded when the class is loaded and can be reloaded,
 *  optionally for a specific locale.
 */
public class OvEmbResourceBundles
{
	/**
	 * The field declarations below have no initializers, so they do not reset the values assigned
	 * here; adding "= null" to any of them would wipe that bundle after loading.
	 */
	static
	{
		// If any bundle cannot be found, getBundle throws MissingResourceException, which surfaces
		// as ExceptionInInitializerError and leaves the class unusable.
		reloadAllBundles();
	}

	/** OvEmbCommMsgBundle.properties */
	public static ResourceBundle ms_CommMsgBundle;

	/** OvEmbCstmAppBundle.properties */
	public static ResourceBundle ms_CstmAppBundle;

	/** OvEmbGeneralBundle.properties */
	public static ResourceBundle ms_GeneralBundle;

	/** OvEmbMessageBundle.properties */
	public static ResourceBundle ms_MessageBundle;

	/** OvEmbMsgPropBundle.properties */
	public static ResourceBundle ms_MsgPropBundle;

	/** OvEmbPrefsBundle.properties */
	public static ResourceBundle ms_PrefsBundle;

	/** OvEmbTmplCndBundle.properties */
	public static ResourceBundle ms_TmplCndBundle;

	/** OvEmbMesgTemplGenBundle.properties */
	public static ResourceBundle ms_TmplGenBundle;

	/** OvEmbTreeBundle.properties */
	public static ResourceBundle ms_TreeBundle;

	/** OvEmbMenuBundle.properties */
	public static ResourceBundle ms_MenuBundle;

	/** OvEmbToolBarBundle.properties */
	public static ResourceBundle ms_ToolBarBundle;

	/** OvEmbFilterMsgsBundle.properties */
	public static ResourceBundle ms_FilterMsgsBundle;

	/**
	 *  (Re)load all the resource bundles using the default locale.
	 */
	public static synchronized void reloadAllBundles()
	{
		// The trailing dot lets each bundle name be appended directly, giving for example
		// "com.hp.ov.it.ui.resources.bundles.OvEmbTreeBundle".
		final String baseName =     "com.hp.ov.it.ui.resources.bundles.";

		// Fields are replaced one at a time; if a later lookup throws, the earlier fields already
		// hold new bundles while the rest keep their old ones.
		ms_CommMsgBundle =  ResourceBundle.getBundle(baseName + "OvEmbCommMsgBundle");
		ms_CstmAppBundle =  ResourceBundle.getBundle(baseName + "OvEmbCstmAppBundle");
		ms_GeneralBundle =  ResourceBundle.getBundle(baseName + "OvEmbGeneralBundle");
		ms_MessageBundle =  ResourceBundle.getBundle(baseName + "OvEmbMessageBundle");
		ms_MsgPropBundle =  ResourceBundle.getBundle(baseName + "OvEmbMsgPropBundle");
		ms_PrefsBundle =    ResourceBundle.getBundle(baseName + "OvEmbPrefsBundle");
		ms_TmplCndBundle =  ResourceBundle.getBundle(baseName + "OvEmbTmplCndBundle");
		ms_TmplGenBundle =  ResourceBundle.getBundle(baseName + "OvEmbMesgTemplGenBundle");
		ms_TreeBundle =     ResourceBundle.getBundle(baseName + "OvEmbTreeBundle");
		ms_MenuBundle =     ResourceBundle.getBundle(baseName + "OvEmbMenuBundle");
		ms_ToolBarBundle =  ResourceBundle.getBundle(baseName + "OvEmbToolBarBundle");
		ms_FilterMsgsBundle =  ResourceBundle.getBundle(baseName + "OvEmbFilterMsgsBundle");
	}

	/**
	 *  (Re)load all the resource bundles using the specified locale.
	 *
	 *  @param locale   The locale to use.
	 */
	public static synchronized void reloadAllBundles(Locale locale)
	{
		// This base name repeats the one in the default-locale overload, so moving the properties
		// files means editing both.
		final String baseName = "com.hp.ov.it.ui.resources.bundles.";

		// For a locale such as fr_CA, getBundle tries the _fr_CA, then _fr, then default-locale
		// variants before the base bundle; a null locale throws NullPointerException.
		ms_CommMsgBundle = ResourceBundle.getBundle(baseName + "OvEmbCommMsgBundle", locale);

		ms_CstmAppBundle = ResourceBundle.getBundle(baseName + "OvEmbCstmAppBundle", locale);

		ms_GeneralBundle = ResourceBundle.getBundle(baseName + "OvEmbGeneralBundle", locale);

		ms_MessageBundle = ResourceBundle.getBundle(baseName + "OvEmbMessageBundle", locale);

		ms_MsgPropBundle = ResourceBundle.getBundle(baseName + "OvEmbMsgPropBundle", locale);

		ms_PrefsBundle = ResourceBundle.getBundle(baseName + "OvEmbPrefsBundle", locale);

		ms_TmplCndBundle = ResourceBundle.getBundle(baseName + "OvEmbTmplCndBundle", locale);

		ms_TmplGenBundle = ResourceBundle.getBundle(baseName + "OvEmbMesgTemplGenBundle", locale);

		ms_TreeBundle = ResourceBundle.getBundle(baseName + "OvEmbTreeBundle", locale);

		ms_MenuBundle = ResourceBundle.getBundle(baseName + "OvEmbMenuBundle", locale);

		ms_ToolBarBundle = ResourceBundle.getBundle(baseName + "OvEmbToolBarBundle", locale);

		ms_FilterMsgsBundle = ResourceBundle.getBundle(baseName + "OvEmbFilterMsgsBundle", locale);
	}
}
