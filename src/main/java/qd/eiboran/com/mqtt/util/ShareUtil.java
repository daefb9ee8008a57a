package qd.eiboran.com.mqtt.util;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {

    /** Offers text to the apps that take shared text, through the system chooser. */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
