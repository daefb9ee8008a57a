package qd.eiboran.com.mqtt.bean;

/**
 * One system message. status "1" is unread; ordernum names the order it is about, if any.
 */
public class MessageModel {
    private String id;
    private String title;
    private String content;
    private String createtime;
    private String status;
    private String ordernum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }

    public String getOrdernum() {
        return ordernum;
    }
}
