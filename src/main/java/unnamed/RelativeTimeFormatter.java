/*
 * Chooses a label for a past time by how long ago it was. Elapsed milliseconds pick the minute and
 * hour cases, and a day-of-year difference picks the yesterday, same-year and older cases.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class RelativeTimeFormatter {

    public static String format(long timeMillis) {
        return formatRelative(timeMillis);
    }

    public static String formatRelative(long timeMillis) {
        String suffix = "";
        Date startDate = new Date(timeMillis);

        Date endDate = new Date();

        long milliseconds = endDate.getTime() - startDate.getTime();

        int days = dayDifference(startDate, new Date());

        // A time up to one minute old, or any time in the future (a negative difference), takes
        // this first branch.
        if (milliseconds <= 60 * 1000) {
            suffix = "刚刚";
        }
             else if (milliseconds < 60 * 60 * 1000)  {
            // Minutes are whole and truncated: 5 minutes 59 seconds ago gives "5".
            suffix = milliseconds / (60 * 1000) + "";
        } else if (days == 0) {
            suffix = milliseconds / (60 * 60 * 1000) + "";
        } else if (days == -1) {
             // dayDifference subtracts today's day number from the start's, so yesterday gives -1.
             suffix = "" + DateFormat.format("", startDate);
        } else if (isSameYear(startDate, endDate) && days < -1) {
           suffix = DateFormat.format("", startDate).toString();
        } else {
            suffix = DateFormat.format("", startDate).toString();
        }
        return suffix;
    }

    public static boolean isSameYear(Date d1, Date d2) {
        Calendar calDateA1 = Calendar.getInstance();
        calDateA1.setTime(d1);
        int yearA = calDateA1.get(Calendar.YEAR);

        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(d2);
        int yearB = calDateA.get(Calendar.YEAR);
        return yearA == yearB;
    }

    public static int dayDifference(Date d1, Date d2) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(d1);
        int dayA = calDateA.get(Calendar.DAY_OF_YEAR);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(d2);
        int dayB = calDateB.get(Calendar.DAY_OF_YEAR);

        // Only DAY_OF_YEAR is compared and the years are ignored, so dates in different years are
        // compared by day number alone.
        return dayA - dayB;
    }
}
