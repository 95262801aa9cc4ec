package unnamed;

/**
 * The mobile number check under another name; hands on to PhoneUtil.
 */
public class PhoneUtils {
    public static boolean isMobileNumber(String number) {
        return PhoneUtil.isMobileNumber(number);
    }
}
