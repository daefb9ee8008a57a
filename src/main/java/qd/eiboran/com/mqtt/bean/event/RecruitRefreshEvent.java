/*
 * Carries a single refresh flag, set once in the constructor and read through isRefresh.
 */
package qd.eiboran.com.mqtt.bean.event;

public class RecruitRefreshEvent {
    private boolean refresh;

    public RecruitRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
