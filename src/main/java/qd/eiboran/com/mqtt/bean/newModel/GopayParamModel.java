package qd.eiboran.com.mqtt.bean.newModel;

import java.io.Serializable;

/**
 * One goods to pay for, passed to the pay screen in an Intent: the goods, its spec (typeId, type),
 * unit price, count and freight, all as text.
 */
public class GopayParamModel implements Serializable {
    private String goodid;
    private String goodImg;
    private String goodName;
    private String typeId;
    private String type;
    private String goodPrice;
    private String num;
    private String feight;

    public GopayParamModel(String goodid, String goodImg, String goodName, String typeId, String type,
                           String goodPrice, String num, String feight) {
        this.goodid = goodid;
        this.goodImg = goodImg;
        this.goodName = goodName;
        this.typeId = typeId;
        this.type = type;
        this.goodPrice = goodPrice;
        this.num = num;
        this.feight = feight;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getType() {
        return type;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getNum() {
        return num;
    }

    public String getFeight() {
        return feight;
    }
}
