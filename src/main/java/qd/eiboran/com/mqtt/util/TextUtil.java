package qd.eiboran.com.mqtt.util;

/**
 * Format checks of what the user types.
 */
public class TextUtil {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    /** A pay password: exactly 6 digits. */
    public static boolean isPwd(String pwd) {
        return pwd.matches("\\d{6}");
    }

    /** A taxpayer number: 15, 17, 18 or 20 digits and capital letters. */
    public static boolean isDutyNo(String dutyNo) {
        return dutyNo.matches("[0-9A-Z]{15}|[0-9A-Z]{17,18}|[0-9A-Z]{20}");
    }
}
