package qd.eiboran.com.mqtt.entity;

/**
 * A goods row of the cart: id is the cart row, goodsId the goods itself, type the spec name and
 * type_id its number. choosed is the row's check box.
 */
public class GoodsInfo {
    private String goodsId;
    private String id;
    private String name;
    private double price;
    private String type;
    private String type_id;
    private String goodsImg;
    private int count;
    private boolean choosed;

    public GoodsInfo(String goodsId, String id, String name, double price, String type, String type_id,
                     String goodsImg, int count) {
        this.goodsId = goodsId;
        this.id = id;
        this.name = name;
        this.price = price;
        this.type = type;
        this.type_id = type_id;
        this.goodsImg = goodsImg;
        this.count = count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
