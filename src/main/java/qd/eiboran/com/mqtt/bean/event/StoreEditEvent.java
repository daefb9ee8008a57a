package qd.eiboran.com.mqtt.bean.event;

/**
 * Carries the store's edit mode: "1" editing, "0" not.
 */
public class StoreEditEvent {
    private String type;

    public StoreEditEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
