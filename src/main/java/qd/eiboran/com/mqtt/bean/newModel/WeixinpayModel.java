/*
 * Maps a reply whose data lists accounts, each an id and a weixinname as text; data stays null
 * unless the reply fills it.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * The user's WeChat accounts.
 */
public class WeixinpayModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String weixinname;

        public String getId() {
            return id;
        }

        public String getWeixinname() {
            return weixinname;
        }
    }
}
