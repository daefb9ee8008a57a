/*
 * Holds one paid order's fields as text, read through getters only; with no constructor arguments
 * and no setters, the fields are set only by deserialization or reflection, and any key the source
 * lacks stays null.
 */
package qd.eiboran.com.mqtt.bean;

import java.io.Serializable;

/**
 * A paid order, shown by the pay success screen, which gets it in an Intent.
 */
public class PayOrderModel implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding
     * or removing a field changes it.
     */
    private String code;
    private String payno;
    private String paytime;
    private String price;
    private String address;
    private String address_username;
    private String address_phone;
    private String puid;
    private String uname;
    private String phone;

    public String getCode() {
        return code;
    }

    public String getPayno() {
        return payno;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_username() {
        return address_username;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getPuid() {
        return puid;
    }

    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }
}
