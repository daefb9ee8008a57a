package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * Reply to placing an order: data.code holds the new order numbers.
 */
public class AddOrderBackModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> code;

        public List<String> getCode() {
            return code;
        }
    }
}
