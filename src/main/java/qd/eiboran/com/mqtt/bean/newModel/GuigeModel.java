package qd.eiboran.com.mqtt.bean.newModel;

/**
 * One spec of a goods being published, sent as JSON in "format": name (type), stock (surplus)
 * and price. A new row starts with all three null.
 */
public class GuigeModel {
    private String type;
    private String price;
    private String surplus;

    public GuigeModel() {
    }

    public GuigeModel(String type, String price, String surplus) {
        this.type = type;
        this.price = price;
        this.surplus = surplus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
