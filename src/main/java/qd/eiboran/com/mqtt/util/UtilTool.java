/*
 * Shows a short toast of the given text in one call.
 */
package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.widget.Toast;

public class UtilTool {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
