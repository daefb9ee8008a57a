package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the chat messages each peer sent while their chat was not open; opening the chat clears
 * the count.
 */
public class UnreadManager {
    private final SharedPreferences preferences;

    private UnreadManager(Context context) {
        preferences = context.getSharedPreferences("unread", Context.MODE_PRIVATE);
    }

    public static UnreadManager get(Context context) {
        return new UnreadManager(context);
    }

    public void addUnread(String uid) {
        preferences.edit().putInt(uid, preferences.getInt(uid, 0) + 1).apply();
    }

    public void clearUnread(String uid) {
        preferences.edit().remove(uid).apply();
    }
}
