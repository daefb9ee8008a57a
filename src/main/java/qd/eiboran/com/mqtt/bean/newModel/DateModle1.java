package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * Holder of GoodsTypesBean: one spec group (attr_name) and its spec names (type).
 */
public class DateModle1 {

    public static class GoodsTypesBean {
        private String attr_name;
        private List<String> type;

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
