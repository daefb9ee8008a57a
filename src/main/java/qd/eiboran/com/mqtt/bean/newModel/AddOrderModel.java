package qd.eiboran.com.mqtt.bean.newModel;

/**
 * One goods of a new order, sent as JSON in "products": goods id, spec number and count, under
 * the same keys as adding to the cart.
 */
public class AddOrderModel {
    private String id;
    private String type_id;
    private String num;

    public AddOrderModel(String id, String type_id, String num) {
        this.id = id;
        this.type_id = type_id;
        this.num = num;
    }
}
