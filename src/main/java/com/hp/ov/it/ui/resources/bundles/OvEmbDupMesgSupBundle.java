/*
 * Provides the English captions for a duplicate message suppression panel: its two mode choices
 * and its polling interval and counter settings. Callers look each one up by key from the rows
 * getContents returns.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbDupMesgSupBundle extends ListResourceBundle 
{
    /**
     * Returning the array before its declaration is fine, because the static field is filled when
     * the class initializes, before any call can reach this method.
     */
    public Object[][] getContents() 
    {
        return contents;
    }

    private static final Object[][] contents = 
     {
        { "DUP_MESG_SUPPRESSION", "Duplicate Message Suppression" },
        { "MODE_TITLE", "Mode" },
        { "MODE_SUP_IDENTICAL", "Suppress Identical Messages" },
        { "MODE_SUP_COND", "Suppress Messages Matching Conditions" },
        { "POLL_TITLE", "Polling" },
        { "POLL_SPEC_INTERVAL_TITLE", "Specification of Suppression Interval" },
        { "POLL_SPEC_INTERVAL_TIME", "Suppression Time Interval" },
        { "POLL_SPEC_INTERVAL_ACCEPT", "Accept Message after every" },
        { "POLL_MESG_COUNT_TITLE", "Message Counter Specification" },
        { "POLL_MESG_COUNT_THRESH", "Counter Threshold" },
        { "POLL_MESG_COUNT_RESET", "Counter Reset after" }
   };
}
