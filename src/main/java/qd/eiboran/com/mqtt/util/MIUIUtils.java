package qd.eiboran.com.mqtt.util;

import android.os.Build;

/**
 * Tells whether the device runs Xiaomi's MIUI.
 */
public class MIUIUtils {

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
