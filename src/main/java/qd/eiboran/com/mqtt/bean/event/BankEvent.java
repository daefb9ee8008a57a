/*
 * Carries one refresh flag, set once in the constructor and never changed.
 */
package qd.eiboran.com.mqtt.bean.event;

public class BankEvent {
    private boolean refresh;

    public BankEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
