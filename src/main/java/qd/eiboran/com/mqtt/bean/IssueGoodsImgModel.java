package qd.eiboran.com.mqtt.bean;

/**
 * A picture slot of the publish-goods screen: url of the picture ("" while empty), is_show
 * whether the slot shows a picture.
 */
public class IssueGoodsImgModel {
    private String url;
    private boolean is_show;

    public IssueGoodsImgModel(String url, boolean is_show) {
        this.url = url;
        this.is_show = is_show;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
}
