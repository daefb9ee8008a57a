/*
 * Maps one withdrawal reply; data holds the amount and the fields of all three payout routes, of
 * which only the ones matching totype apply.
 */
package qd.eiboran.com.mqtt.bean.newModel;

/**
 * One withdrawal: totype "1" bank card (bankname, cardno), "2" Alipay (aliid), else WeChat (weixinname).
 */
public class WithDrawalsDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * cash keeps the amount as received text, with no parsing or rounding here.
         */
        private String cash;
        private String totype;
        private String aliid;
        private String weixinname;
        private String bankname;
        private String cardno;

        public String getCash() {
            return cash;
        }

        public String getTotype() {
            return totype;
        }

        public String getAliid() {
            return aliid;
        }

        public String getWeixinname() {
            return weixinname;
        }

        public String getBankname() {
            return bankname;
        }

        public String getCardno() {
            return cardno;
        }
    }
}
