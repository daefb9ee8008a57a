/*
 * Holds one refresh flag, given to the constructor and never changed after.
 */
package qd.eiboran.com.mqtt.bean.event;

public class LogisticalEvent {
    private boolean refresh;

    public LogisticalEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
