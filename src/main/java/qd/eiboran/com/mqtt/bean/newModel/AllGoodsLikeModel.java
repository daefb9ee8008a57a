/*
 * Maps a reply nested in two levels, data then searchproducts, into a list of goods rows with id,
 * title, price and one picture URL, all as text.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * One page of goods like a given one: data.searchproducts.
 */
public class AllGoodsLikeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either level stays null if the reply lacks it, so a reader checks data before asking for
     * searchproducts.
     */
    public static class DataBean {
        private List<SearchproductsBean> searchproducts;

        public List<SearchproductsBean> getSearchproducts() {
            return searchproducts;
        }

        /**
         * top_imgs is the URL of the first picture.
         */
        public static class SearchproductsBean {
            private String id;
            private String title;
            private String price;
            private String top_imgs;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getTop_imgs() {
                return top_imgs;
            }
        }
    }
}
