package qd.eiboran.com.mqtt.bean.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended goods of the home page. An item is passed on in an Intent, so it is Serializable.
 */
public class PageAdvModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String img;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }
    }
}
