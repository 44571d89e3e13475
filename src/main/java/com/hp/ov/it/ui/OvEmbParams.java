/*
 * Holds the application's settings in one Properties table behind a static instance. The table is
 * seeded with defaults when the class loads, then overridden from a properties file, command-line
 * name=value arguments, applet tags or single calls. Every source passes through checkSetting,
 * which rejects bad numbers and unknown keywords. For the server setting, checkSetting also
 * switches the server flag and port as a side effect. Typed getters parse or match the stored
 * strings on each call.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbSocketNodes;
import javax.swing.JDialog;

import java.applet.Applet;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

public class OvEmbParams {
    public static final int SEV_LABEL_BOTH = 0;
    public static final int SEV_LABEL_ICON = 1;
    public static final int SEV_LABEL_TEXT = 2;
    /**
     * Set by checkSetting when the server parameter is yes or y and never reset to false there;
     * the node group holder reads it to choose message keys.
     */
    public static boolean SERVER = false;

    // default param settings
    private OvEmbParams() {
        try {
            // The display default is the local host name with ":0" appended, e.g. "alpha:0"; if
            // the lookup fails it falls back to the empty string.
            m_props.put (DISPLAYNODE, InetAddress.getLocalHost().getHostName() + ":0");
        } catch (java.io.IOException ioe) {
            m_props.put (DISPLAYNODE, "");
        }
        // Defaults bypass checkSetting, so each later source overrides only the keys it supplies
        // and that pass the check.
        m_props.put(INITNODE,    "");
        m_props.put(INSTALLDIR,  ".");
        m_props.put(MAXMESG,     "50");
        m_props.put(PROMPT,      "true");
        m_props.put(REFRESHINT,  "30");
        m_props.put(SEVLABEL,    "text");
        m_props.put(SUBPROD,     "");
        m_props.put(TITLESUF,    "");
        m_props.put(TRACE,       "false");
        m_props.put(MGM_SERVER,"");
    }

    /**
     * Set up parameters using the contents of the file specified by the file
     * stream.
     */
    public static void initFile (FileInputStream file) {
        // A load failure is swallowed, and whatever keys p holds afterwards are still checked and
        // applied one by one.
        Properties p = new Properties();
        try {
            p.load (file);
        } catch (IOException e) {
            // IGNORE
        }
        Enumeration e = p.keys();
        while (e.hasMoreElements()) {
            String param = (String)e.nextElement();
            String value = p.getProperty(param);
            if (checkSetting(param, value))
                ms_this.m_props.put (param, value);
        }
    }

    /**
     * Sets up parameters using appended arguments in the command line. Arguments
     * must appear as follows: param_name=param_value Where parameter names are the public constants
     * defined in the parameter class. All arguments that do not appear in this form will be
     * ignored.
     */
    public static void initCmdLine (String[] args) {
        for (int n = 0; n < args.length; n++) {
            // Splits on '=': "trace=on" gives param "trace" and value "on". "trace" alone leaves
            // value null, so checkSetting rejects it, and in "a=b=c" only "b" is kept as the
            // value.
            StringTokenizer st = new StringTokenizer (args[n], "=");
            String value = null;
            String param = null;

            try {
                param = st.nextToken();
                value = st.nextToken();
            } catch (NoSuchElementException e) {}

            if (checkSetting(param, value))
                ms_this.m_props.put (param, value);
         }
    }

    /**
     * Sets up parameters in applet depending on what tags appear in the embedding web page.
     */
    public static void initAppletParams (Applet applet) {
        if (applet == null) {
            // running as an application - params are from cmd line or properties file
            return;
        }
        // Only these eleven names are read from the page. getParameter returns null for an absent
        // tag, which checkSetting rejects, so the default stays.
        String[ ] param = {
            DISPLAYNODE, INITNODE, INSTALLDIR, MAXMESG, PROMPT, REFRESHINT,
            SEVLABEL, SUBPROD, TITLESUF, TRACE, MGM_SERVER};
        for (int n = 0; n < param.length; n++) {
            String value = applet.getParameter(param[n]);
            if (checkSetting(param[n], value))
                ms_this.m_props.put(param[n], value);
        }
    }

    /**
     * Sets a particular parameter.
     */
    public static void initValue (String param, String value) {
        if (checkSetting(param, value)) {
            ms_this.m_props.put (param, value);
        }
    }

    /**
     * Checks parameter value to make sure it is an appropriate number.
     * Currently number parameters used to determine the size of things
     * are checked for a non-zero value.
     */
    private static boolean checkSetting (String param, String value) {
        // Returns true to accept. A null param or value is rejected without logging, and any key
        // not tested below is accepted as is.
        if (param == null || value == null) return false;
        // Max messages and refresh interval must parse as positive ints. Zero is rejected
        // silently, while a negative or non-numeric value falls through to the error log; e.g.
        // "-5" and "abc" are logged and rejected, and "30" is accepted.
        if (param.equals (MAXMESG)) {
            int n = 0;
            try {
                n = Integer.valueOf(value).intValue();
                if (n == 0) return false;
                if (n > 0) return true;
            } catch (NumberFormatException e) {
            }
        } else if (param.equals (REFRESHINT)) {
            int n = 0;
            try {
                n = Integer.valueOf(value).intValue();
                if (n == 0)
                    return false;
                if (n > 0)
                    return true;
            } catch (NumberFormatException e) {
            }
        } else if (param.equals (MGM_SERVER)) {
            // Any value is accepted. "yes" or "y" in any case also sets SERVER and the socket port
            // to 2531 at once, before the caller stores the value.
            if (value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("y")){
                SERVER=true;
                OvEmbSocketNodes.ITO_PORT=2531;
            }
            return true;
        } else if (param.equals (SEVLABEL)) {
            // Only text, both or icon pass, in any case; getSeverityLabel matches the same words.
            if (value.equalsIgnoreCase("text") ||
                    value.equalsIgnoreCase("both") ||
                    value.equalsIgnoreCase("icon")) return true;
        } else if (param.equals (TRACE) ||
                    param.equals (PROMPT)) {
            // Boolean settings accept six words in any case, though checkBoolParam treats only on,
            // true and yes as true.
            if (value.equalsIgnoreCase("on") ||
                    value.equalsIgnoreCase("off") ||
                    value.equalsIgnoreCase("true") ||
                    value.equalsIgnoreCase("false") ||
                    value.equalsIgnoreCase("yes") ||
                    value.equalsIgnoreCase("no")) return true;
        } else
            return true;
        // Reached only by a rejected value for one of the checked keys.
        displayBadParamError (param, value);
        return false;
    }

    public static String getDisplayNode() {
        return ms_this.m_props.getProperty (DISPLAYNODE);
    }

    public static String getInitialNode() {
        return ms_this.m_props.getProperty (INITNODE);
    }

    public static String getInstallDir() {
        return ms_this.m_props.getProperty (INSTALLDIR);
    }

    /**
     * Parses on each call. The default "50" and checkSetting's positive-number rule let only
     * positive numbers in through the init methods.
     */
    public static int getMaxLimitedMessages() {
        return Integer.valueOf(ms_this.m_props.getProperty (MAXMESG)).intValue();
    }

    public static boolean getPromptForActivate() {
        return checkBoolParam (ms_this.m_props.getProperty (PROMPT));
    }

    public static int getRefreshInterval() {
        return Integer.valueOf(ms_this.m_props.getProperty (REFRESHINT)).intValue();
    }

    /**
     * Unmatched text falls back to SEV_LABEL_TEXT, as does the default "text".
     */
    public static int getSeverityLabel() {
        String s = ms_this.m_props.getProperty (SEVLABEL);
        if (s.equalsIgnoreCase("text"))
            return SEV_LABEL_TEXT;
        else if (s.equalsIgnoreCase("both"))
            return SEV_LABEL_BOTH;
        else if (s.equalsIgnoreCase("icon"))
            return SEV_LABEL_ICON;
        else return SEV_LABEL_TEXT;
    }

    public static String getSubproduct() {
        return ms_this.m_props.getProperty (SUBPROD);
    }

    public static String getTitleSuffix() {
        return ms_this.m_props.getProperty (TITLESUF);
    }

    public static boolean getTrace() {
        return checkBoolParam (ms_this.m_props.getProperty (TRACE));
    }

    /**
     * Returns parameter.
     */
    public static String getParameter (String param) {
        return ms_this.m_props.getProperty (param);
    }

    /**
     * Returns all current properties as a Properties object.
     */
    static Properties getProperties() {
        // Returns the stored table itself rather than a copy.
        return ms_this.m_props;
    }

    private static void displayBadParamError (String param, String value) {
        OvEmbLogger.logError(OvEmbParams.class, "Bad parameter: " + param + ", " + value);
    }

    // accepts true, TRUE, on, ON, yes, YES
    private static boolean checkBoolParam (String s) {
        // Null counts as false, and surrounding whitespace is trimmed before matching.
        if (s == null)
            return false;
        s = s.trim();
        if (s.equalsIgnoreCase("on") || s.equalsIgnoreCase("true") ||
                s.equalsIgnoreCase("yes"))
            return true;
        return false;
    }

    // hash map to store params
    private Properties m_props = new Properties();

    // instance of self
    private static OvEmbParams ms_this = new OvEmbParams();

    static {
        // ms_this is assigned before this block runs, since static initializers execute in textual
        // order; a null here raises an Error that stops class initialization.
        if (ms_this == null) {
            OvEmbLogger.logError(OvEmbParams.class, "Couldn't create instance");
            throw new Error("OvEmbParam failed");
        }
    }

    // Names of params
    public static final String DISPLAYNODE     = "display";
    public static final String INITNODE          = "initial_node";
    public static final String INSTALLDIR   = "install_dir";
    public static final String MAXMESG         = "max_limited_messages";
    public static final String PROMPT             = "prompt_for_activate";
    public static final String REFRESHINT     = "refresh_interval";
    public static final String SEVLABEL            = "severity_label";
    public static final String SUBPROD               = "subproduct";
    public static final String TITLESUF             = "title_suffix";
    public static final String TRACE                   = "trace";

    // esocket mode parameter
    public static final String MGM_SERVER = "server";

    public static String activeLookAndFeel;

    /**
     * The shared user preferences dialog, if one has been created.
     */
    public static JDialog theSinglePreferenceDialogInstance;
}
