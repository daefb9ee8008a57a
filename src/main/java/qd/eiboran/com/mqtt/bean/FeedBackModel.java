/*
 * Holds a title and a content string, read only through the two getters.
 */
package qd.eiboran.com.mqtt.bean;

/**
 * One feedback entry.
 */
public class FeedBackModel {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
