/*
 * Holds the app's custom permission name strings as constants, grouped in the nested permission
 * class.
 */
package qd.eiboran.com.mqtt;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="qd.eiboran.com.mqtt.permission.C2D_MESSAGE";
        public static final String MESSAGE="qd.eiboran.com.mqtt.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="qd.eiboran.com.mqtt.permission.MIPUSH_RECEIVE";
    }
}
