/*
 * Maps a reply whose data lists accounts, each an id and an aliid as text; data stays null unless
 * the reply fills it.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * The user's Alipay accounts.
 */
public class AlipayModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String aliid;

        public String getId() {
            return id;
        }

        public String getAliid() {
            return aliid;
        }
    }
}
