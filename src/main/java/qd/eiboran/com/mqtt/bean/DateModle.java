/*
 * Holds a two-level list read through getters: each goods type carries a name and a list of
 * attribute entries, and each entry holds a value and a picture URL.
 */
package qd.eiboran.com.mqtt.bean;

import java.util.List;

/**
 * Goods types of the type picker, each with its attribute values.
 */
public class DateModle {
    /**
     * No constructor or setter here assigns it, so a new object returns null from getGoods_types,
     * as do the nested getters.
     */
    private List<GoodsTypesBean> goods_types;

    public List<GoodsTypesBean> getGoods_types() {
        return goods_types;
    }

    public static class GoodsTypesBean {
        private String attr_name;
        private List<AttrListBean> attr_list;

        public String getAttr_name() {
            return attr_name;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        public static class AttrListBean {
            private String attr_value;
            private String img_url;

            public String getAttr_value() {
                return attr_value;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
