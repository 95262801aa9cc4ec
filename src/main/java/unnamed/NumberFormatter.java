/*
 * Parses a numeric string as a float and formats it with comma grouping and no decimals.
 */
package unnamed;

import java.text.DecimalFormat;

public class NumberFormatter {
    public static String formatThousands(String rawNumber) {
        float number = Float.parseFloat(rawNumber);
        String format = new DecimalFormat("#,###").format(number);
        return format;
    }
}
