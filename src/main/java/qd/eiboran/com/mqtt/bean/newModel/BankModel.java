/*
 * Maps a reply whose data lists bank cards, each with an id, a bank name and a card number as
 * text; the list stays null unless the reply fills it.
 */
package qd.eiboran.com.mqtt.bean.newModel;

import java.util.List;

/**
 * The user's bank cards.
 */
public class BankModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bankname;
        private String cardno;

        public String getId() {
            return id;
        }

        public String getBankname() {
            return bankname;
        }

        public String getCardno() {
            return cardno;
        }
    }
}
