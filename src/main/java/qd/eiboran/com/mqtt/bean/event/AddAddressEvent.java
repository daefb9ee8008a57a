/*
 * Carries one flag, set at construction and read back through isAddAddress.
 */
package qd.eiboran.com.mqtt.bean.event;

public class AddAddressEvent {
    private boolean addAddress;

    public AddAddressEvent(boolean addAddress) {
        this.addAddress = addAddress;
    }

    public boolean isAddAddress() {
        return addAddress;
    }
}
