/*
 * Holds one refresh flag, fixed by the constructor and read back through isRefresh.
 */
package qd.eiboran.com.mqtt.bean.event;

public class UserProfileEvent {
    private boolean refresh;

    public UserProfileEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
