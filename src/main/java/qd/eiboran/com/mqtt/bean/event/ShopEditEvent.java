/*
 * Carries one exit flag, set at construction and never changed.
 */
package qd.eiboran.com.mqtt.bean.event;

public class ShopEditEvent {
    private boolean exit;

    public ShopEditEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
