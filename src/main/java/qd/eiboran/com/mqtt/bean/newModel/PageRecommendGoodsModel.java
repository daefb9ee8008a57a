/*
 * Maps a reply whose data lists home page items, each with an id, a title, a picture and content
 * as text.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * Recommended goods of the home page.
 */
public class PageRecommendGoodsModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String img;
        /**
         * content is text of any length; nothing here trims or checks it.
         */
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}
