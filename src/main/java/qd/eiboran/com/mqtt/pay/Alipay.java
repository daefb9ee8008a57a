/*
 * Runs an Alipay payment off the main thread and reports the outcome through a listener. Callers
 * build an instance from an Activity, attach an OnAlipayListener, then call pay with a signed
 * order string. The SDK result is wrapped in PayResult, and its status decides which listener
 * method runs.
 */
package qd.eiboran.com.mqtt.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

//支付宝的实体类
public class Alipay {
    private PayTask payTask;
    private OnAlipayListener onAlipayListener;
    public interface OnAlipayListener{
        void alipaySuccess(String result);
        void alipayFail(String resultStatus);
    }
    public Alipay(Activity context) {
        payTask = new PayTask(context);
    }

    /**
     * 建立支付的实体对象
     * @param context 上下文
     * @return 实体对象
     */
    public static Alipay build(Activity context){
        return new Alipay(context);
    }

    public Alipay setOnAlipayListener(OnAlipayListener onAlipayListener){
        this.onAlipayListener = onAlipayListener;
        return this;
    }

    /**
     * payV2 blocks until the payment UI returns, so it runs in AsyncTask's doInBackground.
     * onPostExecute then runs on the main thread, where the listener is called. If no listener is
     * set by then, the result is dropped.
     */
    public void pay(String orderInfo) {
        new AsyncTask<String, Integer, PayResult>(){

            @Override
            public PayResult doInBackground(String... orderInfo) {
                Map<String, String> result = payTask.payV2(orderInfo[0], true);
                return new PayResult(result);
            }

            @Override
            public void onPostExecute(PayResult payResult) {
                if (onAlipayListener!=null){
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status, including null, goes
                    // to alipayFail.
                    if (TextUtils.equals(resultStatus, "9000")){
                        onAlipayListener.alipaySuccess(result);
                    }else {
                        onAlipayListener.alipayFail(resultStatus);
                    }
                }
            }
        }.execute(orderInfo);
    }
}
