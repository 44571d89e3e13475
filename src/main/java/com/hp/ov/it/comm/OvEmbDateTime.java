package com.hp.ov.it.comm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class provides access to handling date and time.
 */
public class OvEmbDateTime {
    /**
     * Get a localized date string for representation of a date.
     * This is a convenience method to convert the integer, in seconds,
     * describing the date into a Date object and then format it into a
     * string.
     * @param date the time passed by agent messages for a date
     */
    public static synchronized String getDateString(int date) {
        // The agent sends seconds, and Date needs milliseconds. The long literal 1000l keeps the
        // multiplication out of int range: 2,000,000,000 * 1000 would overflow as int, but as long
        // it gives 2,000,000,000,000 ms.
        Date d = new Date(date*1000l);

        // Only an exact Locale.US default gets the fixed pattern. Any other locale, including
        // other English ones, uses the short locale format.
        if (Locale.getDefault().equals(Locale.US)) {
            return usDateFmt.format(d);
        }

        return wDateFmt.format(d);
    }

    /**
     * SimpleDateFormat keeps internal state. These shared formatters are only used inside the
     * class-synchronized methods above.
     */
    private static SimpleDateFormat usDateFmt = new SimpleDateFormat("MM/dd/yy");
    /**
     * Built from the default locale when the class loads. A later change of default locale only
     * switches between this formatter and the US pattern; it does not rebuild this one.
     */
    private static DateFormat wDateFmt = DateFormat.getDateInstance(DateFormat.SHORT);

    /**
     * Get a localized time string for representation of a time.
     * This is a convenience method to convert the integer, in seconds,
     * describing the time into a Date object and then format it into a
     * string.
     * @param time the time passed by agent messages for a time
     */
    public static synchronized String getTimeString(int time) {
        Date d = new Date(time*1000l);

        if (Locale.getDefault().equals(Locale.US)) {
            return usTimeFmt.format(d);
        }

        return wTimeFmt.format(d);
    }

    private static SimpleDateFormat usTimeFmt = new SimpleDateFormat("HH:mm:ss");
    private static DateFormat wTimeFmt = DateFormat.getTimeInstance(DateFormat.MEDIUM);
}
