/*
 * Keeps a static list of activities that callers add and remove themselves, so that clearAll can
 * finish each non-null entry in one call.
 */
package qd.eiboran.com.mqtt.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * activity管理
 */
public class ActivityManager {

    public static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        if (activities != null) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public static void clearAll() {
        if (activities != null) {
            // clearAll calls finish on each entry but leaves the entries in the list; removing
            // them is left to remove().
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

}
