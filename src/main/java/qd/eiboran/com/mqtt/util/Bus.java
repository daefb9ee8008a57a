/*
 * Provides one lazily created, app-wide EventBus instance, separate from EventBus.getDefault(),
 * with helpers that register, unregister and query subscribers on it.
 */
package qd.eiboran.com.mqtt.util;

import org.greenrobot.eventbus.EventBus;

public class Bus extends EventBus {
    private static Bus INSTANCE;

    public static EventBus get() {
        synchronized (Bus.class) {
            if (INSTANCE == null) {
                INSTANCE = new Bus();
            }
        }
        return INSTANCE;
    }

    public static void getOn(Object subscriber) {
        // Checking first avoids EventBus rejecting a second registration of the same subscriber.
        if (!get().isRegistered(subscriber)) {
            get().register(subscriber);
        }
    }

    public static void getOff(Object subscriber) {
        get().unregister(subscriber);
    }

    public static boolean inBus(Object subscriber) {
        return get().isRegistered(subscriber);
    }
}
