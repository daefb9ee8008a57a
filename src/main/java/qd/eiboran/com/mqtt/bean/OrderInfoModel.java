package qd.eiboran.com.mqtt.bean;

/**
 * The order a chat is about. menu "1" shows the order menu, menu01 and menu02 its two entries.
 */
public class OrderInfoModel {
    private String title;
    private String username;
    private String menu;
    private String menu01;
    private String menu02;

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getMenu() {
        return menu;
    }

    public String getMenu01() {
        return menu01;
    }

    public String getMenu02() {
        return menu02;
    }
}
