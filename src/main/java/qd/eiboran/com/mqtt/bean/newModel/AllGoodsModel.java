/*
 * Maps a reply whose data is a flat list of goods rows, each carrying id, title, img, price and
 * ordernum as text.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * One page of a store's goods.
 */
public class AllGoodsModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String img;
        /**
         * price and ordernum stay text and must be parsed before any arithmetic or numeric
         * sorting.
         */
        private String price;
        private String ordernum;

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

        public String getOrdernum() {
            return ordernum;
        }
    }
}
