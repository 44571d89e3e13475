/*
 * Maps numeric message severities to display icons, localized names and foreground and background
 * colours, plus fixed colour pairs for messages owned by the current user or by another user.
 * Every lookup is a static switch over the SEV_ constants, and values outside the handled cases
 * fall back to the unknown-severity icon and colours. The icons are loaded when the class is first
 * initialized, so the applet returned by OvEmbApplet.getInstance() must exist before any member of
 * this class is touched.
 */
package com.hp.ov.it.ui;

import javax.swing.ImageIcon;

import java.awt.Color;

public class OvEmbMsgSeverity {
    /**
     * Severity levels are distinct powers of two from 1 to 64, plus 0 for unchanged. SEV_NONE has
     * no icon, name or colour of its own in the lookups below.
     */
    public static final byte SEV_UNCHANGED = 0;
    public static final byte SEV_UNKNOWN = 1;
    public static final byte SEV_NORMAL = 2;
    public static final byte SEV_WARNING = 4;
    public static final byte SEV_CRITICAL = 8;
    public static final byte SEV_MINOR = 16;
    public static final byte SEV_MAJOR = 32;
    public static final byte SEV_NONE = 64;
    /**
     * Ownership markers form a separate scale whose values coincide with SEV_UNKNOWN and
     * SEV_NORMAL. Their colours come from the dedicated owned-by getters, not from the severity
     * switches.
     */
    public static final byte SEV_OWNED_BY_ME = 1;
    public static final byte SEV_OWNED_BY_OTHER = 2;
    private static ImageIcon ms_UnknownIcon = OvEmbApplet.getInstance().loadImageIcon("unknown.16.gif");
    private static ImageIcon ms_NormalIcon = OvEmbApplet.getInstance().loadImageIcon("normal.16.gif");
    private static ImageIcon ms_WarningIcon = OvEmbApplet.getInstance().loadImageIcon("warning.16.gif");
    private static ImageIcon ms_CriticalIcon = OvEmbApplet.getInstance().loadImageIcon("critical.16.gif");
    private static ImageIcon ms_MinorIcon = OvEmbApplet.getInstance().loadImageIcon("minor.16.gif");
    private static ImageIcon ms_MajorIcon = OvEmbApplet.getInstance().loadImageIcon("major.16.gif");
    /**
     * Unknown severity uses this blue background with white text; unchanged and any unhandled
     * value reuse the same pair.
     */
    private static Color ms_UnknownBgColor = new Color(0, 128, 255);
    private static Color ms_UnknownFgColor = Color.white;
    private static Color ms_NormalBgColor = Color.green;
    private static Color ms_NormalFgColor = Color.black;
    private static Color ms_WarningBgColor = Color.cyan;
    private static Color ms_WarningFgColor = Color.black;
    private static Color ms_MajorBgColor = new Color(255, 128, 0);
    private static Color ms_MajorFgColor = Color.black;
    private static Color ms_MinorBgColor = Color.yellow;
    private static Color ms_MinorFgColor = Color.black;
    private static Color ms_CriticalBgColor = Color.red;
    private static Color ms_CriticalFgColor = Color.white;
    private static Color ms_OwnedBgColor = Color.pink;
    private static Color ms_OwnedFgColor = Color.black;
    private static Color ms_OtherBgColor = new Color(255, 255, 196);
    private static Color ms_OtherFgColor = Color.black;

    public OvEmbMsgSeverity() {
    }

    /**
     * Takes an int, so any value can be passed. SEV_UNCHANGED, SEV_NONE and anything unlisted
     * return the unknown icon, e.g. 64 yields unknown.16.gif.
     */
    public static ImageIcon getImageIcon (int severity) {
        switch (severity) {
            case SEV_UNKNOWN:
                return ms_UnknownIcon;
            case SEV_NORMAL:
                return ms_NormalIcon;
            case SEV_WARNING:
                return ms_WarningIcon;
            case SEV_CRITICAL:
                return ms_CriticalIcon;
            case SEV_MINOR:
                return ms_MinorIcon;
            case SEV_MAJOR:
                return ms_MajorIcon;
        }
        return ms_UnknownIcon;
    }

    /**
     * Names come from the message resource bundle, keyed by the constant's own name. Any other
     * value, SEV_NONE included, is built by appending the number directly, so 64 gives "Out of
     * range64".
     */
    public static String getString (byte severity) {
        switch (severity) {
            case SEV_UNCHANGED:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_UNCHANGED");
            case SEV_UNKNOWN:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_UNKNOWN");
            case SEV_NORMAL:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_NORMAL");
            case SEV_WARNING:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_WARNING");
            case SEV_CRITICAL:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_CRITICAL");
            case SEV_MINOR:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_MINOR");
            case SEV_MAJOR:
                return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_MAJOR");
            default:
                return (new StringBuffer("Out of range").append(severity)).toString();
        }
    }

    /**
     * SEV_UNCHANGED and unlisted values share the unknown background, so a severity of 64
     * (SEV_NONE) is drawn on blue.
     */
    public static Color getBgColor(byte severity) {
        switch (severity) {
            case SEV_UNCHANGED:
                return ms_UnknownBgColor;
            case SEV_UNKNOWN:
                return ms_UnknownBgColor;
            case SEV_NORMAL:
                return ms_NormalBgColor;
            case SEV_WARNING:
                return ms_WarningBgColor;
            case SEV_CRITICAL:
                return ms_CriticalBgColor;
            case SEV_MINOR:
                return ms_MinorBgColor;
            case SEV_MAJOR:
                return ms_MajorBgColor;
            default:
                return ms_UnknownBgColor;
        }
    }

    /**
     * Mirrors getBgColor case by case, so each severity's foreground matches its background; the
     * fallbacks give white text.
     */
    public static Color getFgColor(byte severity) {
        switch (severity) {
            case SEV_UNCHANGED:
                return ms_UnknownFgColor;
            case SEV_UNKNOWN:
                return ms_UnknownFgColor;
            case SEV_NORMAL:
                return ms_NormalFgColor;
            case SEV_WARNING:
                return ms_WarningFgColor;
            case SEV_CRITICAL:
                return ms_CriticalFgColor;
            case SEV_MINOR:
                return ms_MinorFgColor;
            case SEV_MAJOR:
                return ms_MajorFgColor;
            default:
                return ms_UnknownFgColor;
        }
    }

    /**
     * Ownership colours are fixed and ignore severity: pink behind black text here, and a pale
     * yellow behind black text for messages owned by others.
     */
    public static Color getFgColorOwnedByMe() {
        return ms_OwnedFgColor;
    }

    public static Color getBgColorOwnedByMe() {
        return ms_OwnedBgColor;
    }

    public static Color getFgColorOwnedByOther() {
        return ms_OtherFgColor;
    }

    public static Color getBgColorOwnedByOther() {
        return ms_OtherBgColor;
    }
}
