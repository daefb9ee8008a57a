/*
 * Carries one refresh flag, set by the constructor and read through isRefresh, with no setter.
 */
package qd.eiboran.com.mqtt.bean.event;

public class storeRefreshEvent {
    private boolean refresh;

    public storeRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
