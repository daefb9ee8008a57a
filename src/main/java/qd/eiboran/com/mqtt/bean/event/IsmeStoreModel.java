/*
 * Carries one flag, me, set once at construction and read back.
 */
package qd.eiboran.com.mqtt.bean.event;

public class IsmeStoreModel {
    private boolean me;

    public IsmeStoreModel(boolean me) {
        this.me = me;
    }

    public boolean isMe() {
        return me;
    }
}
