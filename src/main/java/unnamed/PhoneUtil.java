package unnamed;

import java.util.regex.Pattern;

/**
 * Mainland China mobile number check: 11 digits, "1" then 3-9. PhoneUtils and PhoneValidator
 * hand on to this class.
 */
public class PhoneUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String number) {
        return MOBILE.matcher(number).matches();
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }
}
