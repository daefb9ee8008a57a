package qd.eiboran.com.mqtt.entity;

/**
 * A store group of the cart: id keys its goods, logo is the store's picture URL. choosed is the
 * group's check box.
 */
public class StoreInfo {
    private String id;
    private String logo;
    private boolean choosed;

    public StoreInfo(String id, String logo) {
        this.id = id;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
