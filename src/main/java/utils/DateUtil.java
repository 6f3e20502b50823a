/*
 * Builds a chat time label by comparing the Calendar year and day-of-year fields of the target
 * with now and with a calendar moved back one day, using a new SimpleDateFormat on each call.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * A chat time label for a unix time in seconds (values above 10^12 are taken as milliseconds):
     * today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", earlier "yyyy-MM-dd HH:mm".
     */
    public static String getTimeForDay(long time) {
        // 1700000000 seconds is below 10^12 and becomes 1700000000000 ms; a value already in
        // milliseconds passes unchanged.
        long millis = time > 1000000000000L ? time : time * 1000L;
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        Date date = new Date(millis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Checked first so that, on the first day of a year, a time from the last day of the
        // previous year still reads as yesterday.
        if (target.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // A later day in this year gives a negative difference and gets the month-day form.
            int dayDiff = now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (dayDiff == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
