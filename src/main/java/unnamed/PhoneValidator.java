package unnamed;

/**
 * The mobile number check under another name; hands on to PhoneUtil.
 */
public class PhoneValidator {
    public static boolean isValidPhone(String number) {
        return PhoneUtil.isMobileNumber(number);
    }
}
