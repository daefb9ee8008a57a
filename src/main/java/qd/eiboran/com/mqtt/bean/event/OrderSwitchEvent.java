package qd.eiboran.com.mqtt.bean.event;

/**
 * Asks the order screens to show the tab at page.
 */
public class OrderSwitchEvent {
    private int page;

    public OrderSwitchEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
