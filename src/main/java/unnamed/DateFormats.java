/*
 * Formats the current time as a year-month-day string, using a new formatter on each call with the
 * default locale and time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.SIMPLIFIED_CHINESE);

    public static String today () {
        long l = System.currentTimeMillis();

        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(l);
    }
}
