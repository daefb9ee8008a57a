/*
 * Sends a WeChat Pay request through the WeChat Open SDK. The constructor creates the API handle
 * and registers the app id. setParams must then fill a PayReq from the server-issued order fields
 * before pay is called, because pay sends nothing while payReq is null.
 */
package qd.eiboran.com.mqtt.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//微信支付实体类
public class WeChatPay {
    private IWXAPI iwxapi;
    private PayReq payReq;

    public WeChatPay(Context context) {
        // The same app id string is used here, at registerApp and in setParams; all three must
        // stay identical.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        //将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 功能描述：建立微信支付的实体对象
     */
    public static WeChatPay build(Context context) {
        return new WeChatPay(context);
    }

    /**
     * 功能描述：设置支付的实体对象属性
     *
     * @param partnerId 商户号，微信分配
     * @param prepayId 预支付的交易会话ID
     * @param nonceStr 随机字符串
     * @param timeStamp 时间截
     * @param packageValue 扩展字符串
     * @param sign 签名
     * @param extData   extdata
     */
    public WeChatPay setParams(String partnerId, String prepayId, String nonceStr,
                               String timeStamp, String packageValue, String sign, String extData) {
        // Each call builds a new request and replaces the previous one rather than updating it.
        payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timeStamp;
            payReq.packageValue = packageValue;
            payReq.sign = sign;
            payReq.extData = extData;
        return this;
    }

    /**
     * 功能描述：进行微信支付
     */
    public void pay() {
        if (iwxapi != null && payReq != null) {
            iwxapi.sendReq(payReq);
        }
    }
}
