/*
 * Maps the cart reply as a two-level tree: data lists store groups, and each group's goods list
 * holds that store's rows. A row's total is derived by parsing price and num, e.g. "12.50" and "3"
 * give 37.50; a blank or non-numeric value makes that parse fail.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * The cart: one entry per store (id, logo) with its goods.
 */
public class AllShoppingCarModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * id and logo describe the store; goods stays null when the reply omits it.
     */
    public static class DataBean {
        private String id;
        private String logo;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * id is the cart row, productid the goods; price and num are numbers in text, imgs one picture URL.
         */
        public static class GoodsBean {
            private String id;
            private String productid;
            private String productname;
            private String price;
            private String num;
            /**
             * type holds the chosen spec's name and type_id its id, the same spec key a new order
             * sends.
             */
            private String type;
            private String type_id;
            private String imgs;

            public String getId() {
                return id;
            }

            public String getProductid() {
                return productid;
            }

            public String getProductname() {
                return productname;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getType() {
                return type;
            }

            public String getType_id() {
                return type_id;
            }

            public String getImgs() {
                return imgs;
            }
        }
    }
}
