/*
 * Carries one boolean, set at construction and read back through isLogout.
 */
package qd.eiboran.com.mqtt.bean;

public class LogoutEvent {
    private boolean logout;

    public LogoutEvent(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }
}
