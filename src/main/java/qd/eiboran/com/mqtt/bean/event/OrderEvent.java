/*
 * Carries a single orderRefresh flag, set at construction and read only through isOrderRefresh.
 */
package qd.eiboran.com.mqtt.bean.event;

public class OrderEvent {
    private boolean orderRefresh;

    public OrderEvent(boolean orderRefresh) {
        this.orderRefresh = orderRefresh;
    }

    public boolean isOrderRefresh() {
        return orderRefresh;
    }
}
