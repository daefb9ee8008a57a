package qd.eiboran.com.mqtt.bean;

/**
 * One search hit: a store (title, username, auth_cn, userphoto, userid) or a goods (id, title, img,
 * price, ordernum); uid is the owner.
 */
public class SearchModel {
    private String id;
    private String uid;
    private String userid;
    private String title;
    private String username;
    private String auth_cn;
    private String userphoto;
    private String img;
    private String price;
    private String ordernum;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUserid() {
        return userid;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getAuth_cn() {
        return auth_cn;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getOrdernum() {
        return ordernum;
    }
}
