/*
 * Maps a reply whose data lists a store's goods rows, each an id, a title and a picture, all as
 * text, filled only by deserialization.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * A store's top goods. top_imgs is one picture URL.
 */
public class TopGoodsListModel {
    /**
     * Stays null when the reply has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String top_imgs;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTop_imgs() {
            return top_imgs;
        }
    }
}
