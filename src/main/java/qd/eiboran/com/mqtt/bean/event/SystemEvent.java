/*
 * Holds one refresh flag, fixed by the constructor and read through isRefresh.
 */
package qd.eiboran.com.mqtt.bean.event;

public class SystemEvent {
    private boolean refresh;

    public SystemEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
