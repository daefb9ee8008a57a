/*
 * Wraps one flag, fixed at construction and read back through isAddCard.
 */
package qd.eiboran.com.mqtt.bean.event;

public class AddCardEvent {
    private boolean addCard;

    public AddCardEvent(boolean addCard) {
        this.addCard = addCard;
    }

    public boolean isAddCard() {
        return addCard;
    }
}
