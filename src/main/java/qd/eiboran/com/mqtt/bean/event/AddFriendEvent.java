/*
 * Wraps one boolean, fixed at construction and read back through isAddFriend.
 */
package qd.eiboran.com.mqtt.bean.event;

public class AddFriendEvent {
    private boolean addFriend;

    public AddFriendEvent(boolean addFriend) {
        this.addFriend = addFriend;
    }

    public boolean isAddFriend() {
        return addFriend;
    }
}
