package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * Recommended shops of the home page: url is the shop's user id.
 */
public class PageRecommendShopModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
