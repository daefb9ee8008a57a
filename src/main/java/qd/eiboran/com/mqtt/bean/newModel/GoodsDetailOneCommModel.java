/*
 * Maps a reply whose data lists reviews, each with the author's name and photo, a time, the text
 * and a list of picture URLs.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * Reviews of a goods. imgs holds "" alone when a review has no pictures.
 */
public class GoodsDetailOneCommModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userphoto;
        private String username;
        private String createtime;
        private String content;
        /**
         * An isEmpty test on this list misses reviews with no pictures, since that list still has
         * one element.
         */
        private List<String> imgs;

        public String getUserphoto() {
            return userphoto;
        }

        public String getUsername() {
            return username;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
