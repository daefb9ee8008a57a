/*
 * Maps one goods detail reply whose data holds the goods' fields as text and six lists. The spec
 * lists line up by index: the spec at i has name type.get(i), price price.get(i) and number
 * number.get(i), e.g. type ["red","blue"] with price ["9","10"] means blue costs 10.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * Details of one goods. type, price and number are parallel lists, one entry per spec.
 */
public class GoodsDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No field has a setter, so values come only from deserialization; every amount and flag, such
     * as freightprice or is_freight, stays text for the reader to parse.
     */
    public static class DataBean {
        private String id;
        private String did;
        private String uid;
        private String name;
        private String phone;
        private String title;
        private String slogan;
        private String mixprice;
        private String ordernum;
        private String rejected;
        private String is_freight;
        private String freight;
        private String freightprice;
        private String is_top;
        private String comnum;
        private List<String> top_imgs;
        private List<String> imgs;
        private List<String> cont;
        private List<String> type;
        private List<String> price;
        /**
         * Nothing here checks that type, price and number have the same size, so an index must
         * stay below the smallest size; a list missing from the reply stays null.
         */
        private List<String> number;

        public String getId() {
            return id;
        }

        public String getDid() {
            return did;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getMixprice() {
            return mixprice;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getRejected() {
            return rejected;
        }

        public String getIs_freight() {
            return is_freight;
        }

        public String getFreight() {
            return freight;
        }

        public String getFreightprice() {
            return freightprice;
        }

        public String getIs_top() {
            return is_top;
        }

        public String getComnum() {
            return comnum;
        }

        public List<String> getTop_imgs() {
            return top_imgs;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<String> getCont() {
            return cont;
        }

        public List<String> getType() {
            return type;
        }

        public List<String> getPrice() {
            return price;
        }

        public List<String> getNumber() {
            return number;
        }
    }
}
