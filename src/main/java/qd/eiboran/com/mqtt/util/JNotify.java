package qd.eiboran.com.mqtt.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Status-bar notifications, each named by a tag and an id (the chat peer's uid and 0 for chat
 * messages), so the same pair can replace or cancel it.
 */
public class JNotify {
    private static final String CHANNEL_ID = "message";
    private final Context context;
    private final NotificationManager manager;

    private JNotify(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static JNotify build(Context context) {
        return new JNotify(context);
    }

    /** Shows title and text; a tap starts intent. */
    public void notify(String tag, int id, String title, String text, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(tag, id, builder.build());
    }

    public void cancel(String tag, int id) {
        manager.cancel(tag, id);
    }
}
