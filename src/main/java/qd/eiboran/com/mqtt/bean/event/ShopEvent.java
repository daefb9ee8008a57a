/*
 * Carries one shopNotify flag, set once by the constructor and read through isShopNotify.
 */
package qd.eiboran.com.mqtt.bean.event;

public class ShopEvent {
    private boolean shopNotify;

    public ShopEvent(boolean shopNotify) {
        this.shopNotify = shopNotify;
    }

    public boolean isShopNotify() {
        return shopNotify;
    }
}
