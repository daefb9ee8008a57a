package qd.eiboran.com.mqtt.bean;

/**
 * One chat message. ismy "2" marks a message of this user; messagetype is "1" text, "3" picture,
 * "4" voice (mpleng its length in seconds) or "5" video (fengmian its cover picture).
 */
public class ChatMessageModel {
    private String uid;
    private String username;
    private String photo;
    private String ismy;
    private String message;
    private String messagetype;
    private String mpleng;
    private String fengmian;
    private String time;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIsmy() {
        return ismy;
    }

    public void setIsmy(String ismy) {
        this.ismy = ismy;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getMpleng() {
        return mpleng;
    }

    public String getFengmian() {
        return fengmian;
    }

    public String getTime() {
        return time;
    }
}
