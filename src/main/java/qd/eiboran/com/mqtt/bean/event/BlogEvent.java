/*
 * Carries one refresh flag, fixed at construction and read by isRefresh.
 */
package qd.eiboran.com.mqtt.bean.event;

public class BlogEvent {
    private boolean refresh;

    public BlogEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
