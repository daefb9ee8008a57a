package qd.eiboran.com.mqtt.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The resident identity card number: 17 digits (6 of area, 8 of birth date, 3 of sequence) and a
 * check character, 0-9 or X, computed from them by ISO 7064 MOD 11-2.
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    /**
     * True when the number has that form, a real birth date not in the future and the right check
     * character (a small x counts as X).
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        String id = idCard.trim().toUpperCase();
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birth = format.parse(id.substring(6, 14), new ParsePosition(0));
        if (birth == null || birth.after(new Date()) || birth.before(format.parse("19000101"))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == id.charAt(17);
    }
}
