/*
 * Converts between date strings, Date objects and epoch milliseconds, and each call builds its own
 * SimpleDateFormat from a pattern. normalize round-trips a time through a pattern to drop the
 * fields that pattern lacks.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <h1>时间管理工具类</h1>
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    private static SimpleDateFormat s;

    static {
        s = new SimpleDateFormat();
    }



    public static String toTimestamp(String time) throws ParseException {
        return toMillis(time);
    }

    public static String toMillis(String time) throws ParseException {
        // The string is parsed in the default time zone; with UTC as the default, "1970-01-01
        // 00:00:00" yields "0". A malformed string throws ParseException to the caller.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");        Date d = sd.parse(time);
        long l =  d.getTime();        return String.valueOf(l);
    }


    public static String format2(Date date, String style) {
        SimpleDateFormat simple = new SimpleDateFormat(style);
        return simple.format(date);
    }


    public static String formatMillis(long millis, String style) {
        Date date = normalize(millis, style);
        return format2(date, style);
    }

    public static Date parse2(String dateStr, String style) {
        SimpleDateFormat simple = new SimpleDateFormat(style);
        Date date = null;
        try {
            date = simple.parse(dateStr);
        } catch (ParseException e) {
            // Parse failures are only logged, so the method returns null.
            LogUtil.printStackTrace(e);
        }
        return date;
    }

    public static Date normalize(long millis, String style) {
        Date date = new Date(millis);
        String label = format2(date, style);
        // Parsing the label back zeroes the fields missing from the pattern: with "yyyy-MM-dd" the
        // result is local midnight of that day.
        date = parse2(label, style);
        return date;
    }
}
