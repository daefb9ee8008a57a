/*
 * Holds app-wide string identifiers as public static constants.
 */
package qd.eiboran.com.mqtt;

public class Constants {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

}
