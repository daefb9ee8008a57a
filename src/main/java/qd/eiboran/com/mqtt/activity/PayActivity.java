/*
 * Shows an order's number, amount and wallet balance, lets the user pick one of the listed payment
 * options, and pays by Alipay, WeChat or wallet balance. Alipay and WeChat first fetch signed
 * parameters from the server and hand them to the payment SDK. When the SDK reports success,
 * getPayOrderInfo polls the server through the handler until the order is confirmed or the retries
 * run out. Wallet payment runs a chain of server checks, first real-name status and then the pay
 * password, before a password popup submits the payment directly. Every server reply is a JSON
 * object whose "response" field holds Base64 of an inner JSON with a "code", where "1" means
 * success; the success paths open the pay-success screen and close this one.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.my.ForgetPwdActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.PayOrderModel;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.bean.event.OrderSwitchEvent;
import qd.eiboran.com.mqtt.bean.event.PayEvent;
import qd.eiboran.com.mqtt.pay.Alipay;
import qd.eiboran.com.mqtt.pay.WeChatPay;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.CertificationPopupWindow;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PwdPopupWindow;

/**
 * 支付
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Payment-option TextViews in layout order; a view's position here is the payIndex that
     * onClick dispatches on.
     */
    private List<TextView> payList;
    private TextView textViewOrderno;
    private TextView textViewMoney;
    private TextView textViewCash;
    /**
     * In onClick, 0 selects Alipay, 1 WeChat and 2 the wallet; selectPayList(0) in onCreate makes
     * 0 the starting choice.
     */
    private int payIndex = 0;
    /**
     * Read from the "orderNo" extra and sent with every sign, query and wallet request.
     */
    private String orderNo = "";
    private String cash = "";
    private String money = "";
    /**
     * Shared by all three failure paths in getPayOrderInfo and reset when polling starts. Posts are delayed 1.5
     * s and the count allows 10 retries after the first query, so polling ends after 11 queries,
     * roughly 16.5 s plus network time.
     */
    private int retry = 0;
    private final static int MAX_RETRY = 10;
    private final static int RETRY_DELAY_MILLIS = 1500;
    /**
     * Created during field initialisation on the main thread, so it runs there; every message,
     * whatever its what, triggers one query, and the delayed sends act as the poll timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getPayOrderInfo();
        }
    };

    private CertificationPopupWindow certificationPopupWindow;
    private CertificationPopupWindow certificationPopupWindow1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_pay);
        // The three extras are read once. money and cash are shown as given and also parsed below,
        // and money is later passed to the password popup.
        orderNo = getIntent().getStringExtra("orderNo");
        money = getIntent().getStringExtra("money");
        cash = getIntent().getStringExtra("cash");

        LinearLayout linearLayoutPay = findViewById(R.id.linearlayout_pay);
        textViewOrderno = findViewById(R.id.textview_pay_orderno);
        textViewMoney = findViewById(R.id.textview_pay_money);
        textViewCash = findViewById(R.id.textview_pay_cash);
        findViewById(R.id.imagebutton_back).setOnClickListener(this);
        findViewById(R.id.textview_pay_back).setOnClickListener(this);
        findViewById(R.id.textview_pay_pay).setOnClickListener(this);
        textViewOrderno.setText(orderNo);

        textViewMoney.setText("￥" + money);
        // A balance equal to the amount still enables wallet payment. Both extras
        // must be numeric strings; a missing or non-numeric extra makes parseDouble throw here.
        boolean hasWallet = (Double.parseDouble(cash) >= Double.parseDouble(money));
        textViewCash.setText("余额支付(￥" + cash + ")");

        payList = new ArrayList<>();
        // Only TextView children count, and each index is taken before the add, so it equals the
        // view's position in payList; for children [TextView, divider, TextView] the indexes are 0
        // and 1.
        for (int i = 0; i < linearLayoutPay.getChildCount(); i++) {
            View view = linearLayoutPay.getChildAt(i);
            if (view instanceof TextView) {
                final int index = payList.size();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPayList(index);
                    }
                });
                payList.add((TextView) view);
            }
        }
        // When the balance is short the last collected option is disabled, and a disabled view
        // delivers no clicks, so it can't be chosen; it lines up with the wallet branch (index 2)
        // only when the layout yields three TextViews.
        if (!hasWallet) {
            payList.get(payList.size() - 1).setEnabled(false);
        }
        // Highlights the first option so payIndex and the on-screen selection agree from the
        // start.
        selectPayList(0);

        // Registers for events so onWechatPay receives PayEvent; undone by Bus.getOff in
        // onDestroy.
        Bus.getOn(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored "home" flag is cleared before the token request, so the request runs once
        // each time the flag is set to "0".
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
        }
    }

    /**
     * Records the choice and marks only the matching option as selected; index must lie within
     * payList.
     */
    private void selectPayList(int index) {
        payIndex = index;
        for (int i = 0; i < payList.size(); i++) {
            payList.get(i).setSelected(i == index);
        }
    }

    /**
     * 查询订单支付结果，失败时延时重试
     */
    private void getPayOrderInfo() {
        // Each call sends one query and either ends polling or schedules one more through handler;
        // nothing loops here, so the chain stops as soon as a callback neither succeeds nor
        // reschedules.
        SYJApi.getPayOrderInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The comparison runs before the increment: retry values 0 to 9 reschedule, and on
                // the eleventh failure retry is 10, so 10 > 10 is false and the toast ends
                // polling.
                if (MAX_RETRY > retry++) {
                    handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                } else {
                    Toast.makeText(PayActivity.this, "确认支付失败", Toast.LENGTH_SHORT).show();
                    LoadingDialog.dismissProgressDialog();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The outer JSON carries the real payload Base64-encoded in "response"; it is
                    // decoded and parsed a second time before "code" is read.
                    byte[] bytes = Base64.decode(object.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // Only code "1" confirms payment; any other code takes the same
                    // retry-or-give-up branch as a network error.
                    if (jsonObject.getString("code").equals("1")) {
                        LoadingDialog.dismissProgressDialog();
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        PayOrderModel payOrderModel = new Gson().fromJson(jsonObjectData.toString(), PayOrderModel.class);
                        // 跳转到支付成功页面
                        UIHelper.showPaySuccess(PayActivity.this, payOrderModel);
                        // Posted before finish; onDestroy then also posts OrderSwitchEvent(1).
                        Bus.get().post(new OrderEvent(true));
                        finish();
                    } else {
                        if (MAX_RETRY > retry++) {
                            handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                        } else {
                            Toast.makeText(PayActivity.this, "确认支付失败", Toast.LENGTH_SHORT).show();
                            LoadingDialog.dismissProgressDialog();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (MAX_RETRY > retry++) {
                        handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                    } else {
                        Toast.makeText(PayActivity.this, "确认支付失败", Toast.LENGTH_SHORT).show();
                        LoadingDialog.dismissProgressDialog();
                    }
                }
            }
        }, orderNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_back:
                onBackPressed();
                break;
            case R.id.textview_pay_back:
                onBackPressed();
                break;
            case R.id.textview_pay_pay:

                // The branch follows whatever option selectPayList last recorded.
                if (payIndex == 0) {
                    payAlipay();
                } else if (payIndex == 1) {
                    payWechat();
                } else if (payIndex == 2) {
                    //判断是否实名认证
                    SYJApi.getIsShiMing(stringCallbackIssm, MyApplication.get("token", ""));


                }
                break;
        }
    }
    //判断是否实名认证
    public StringCallback stringCallbackIssm = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            Toast.makeText(PayActivity.this, "网络请求失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String s, int i) {
            try {
                JSONObject jsonObject1 = new JSONObject(s);
                Object obj = jsonObject1.get("response");
                byte[] bytes = Base64.decode((String) obj, Base64.DEFAULT);
                JSONObject jsonObject = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (jsonObject.getString("code").equals("1")) {

                    if (jsonObject.getJSONObject("data").getString("isshiming").equals("1")) {
                        //判断是否设置支付密码(1已设置)
                        SYJApi.getIsSetPaypwd(stringCallbackIssetPwd, MyApplication.get("token", ""));
                    } else {
                        certificationPopupWindow = new CertificationPopupWindow(PayActivity.this, 0, itemsOnClick);
                        //显示窗口
                        certificationPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                    }
                } else if (jsonObject.getString("code").equals("-1")) {
                    Toast.makeText(PayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    //判断是否邦定支付密码
    public StringCallback stringCallbackIssetPwd = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            Toast.makeText(PayActivity.this, "网络请求失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String s, int i) {
            try {
                JSONObject jsonObject1 = new JSONObject(s);
                Object obj = jsonObject1.get("response");
                byte[] bytes = Base64.decode((String) obj, Base64.DEFAULT);
                JSONObject jsonObject = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (jsonObject.getString("code").equals("1")) {
                    if (jsonObject.getJSONObject("data").getString("ispaypwd").equals("1")) {
                        pwdPopupWindow = new PwdPopupWindow(PayActivity.this, money, "1", itemsOnClick1);
                        //显示窗口
                        pwdPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                    } else {
                        certificationPopupWindow1 = new CertificationPopupWindow(PayActivity.this, 1, itemsOnClick);
                        //显示窗口
                        certificationPopupWindow1.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                    }
                } else if (jsonObject.getString("code").equals("-1")) {
                    Toast.makeText(PayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    // 实名认证弹窗
    private CertificationPopupWindow.onclickSelect itemsOnClick = new CertificationPopupWindow.onclickSelect() {
        @Override
        public void ok(int is) {
            if (is == 0) {
                certificationPopupWindow.dismiss();
                UIHelper.showCertificationActivity(PayActivity.this);
            } else if (is == 1) {
                certificationPopupWindow1.dismiss();
                UIHelper.showSetJYPwdActivity(PayActivity.this);
            }
        }
    };
    //交易密码弹窗
    private PwdPopupWindow.onclickSelect itemsOnClick1 = new PwdPopupWindow.onclickSelect() {
        @Override
        public void ok(String s) {
            pwdPopupWindow.dismiss();
            payWallet(s);
        }

        @Override
        public void forgetPwd() {
            pwdPopupWindow.dismiss();
            Intent intent = new Intent(
                    PayActivity.this,
                    ForgetPwdActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    /**
     * Assigned in stringCallbackIssetPwd just before the popup holding itemsOnClick1 is shown, so
     * both of its callbacks can dismiss it.
     */
    private PwdPopupWindow pwdPopupWindow;

    /**
     * 微信支付结果
     */
    @Subscribe
    public void onWechatPay(PayEvent event) {
        BaseResp resp = event.getResp();
        // errCode 0 is the WeChat SDK success code. It starts polling the same way as Alipay
        // success: a non-cancelable dialog, a zeroed retry count and a first query after 1.5 s.
        if (resp.errCode == 0) {
            LoadingDialog.showProgressDialog(this, "正在确认支付结果", false);
            retry = 0;
            handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
        } else {
            Toast.makeText(this, resp.errStr, Toast.LENGTH_SHORT).show();
        }
    }

    /*------------------------------------------------------------------------*/
    // 支付宝支付
    private void payAlipay() {
        // This dialog covers only the signature fetch; both callbacks dismiss it before the SDK is
        // launched or an error is shown.
        LoadingDialog.showProgressDialog(this, "获取支付信息");
        SYJApi.signAlipay(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(PayActivity.this, "支付信息获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    byte[] bytes = Base64.decode(object.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.getString("code").equals("1")) {
                        // The "data" string is the signed order info, passed unchanged to
                        // Alipay.pay.
                        String orderSignature = jsonObject.getString("data");
                        Alipay.build(PayActivity.this).setOnAlipayListener(new Alipay.OnAlipayListener() {
                            @Override
                            public void alipaySuccess(String resultInfo) {
                                // SDK success is not taken as final; the order is confirmed by
                                // polling getPayOrderInfo.
                                LoadingDialog.showProgressDialog(PayActivity.this, "正在确认支付结果", false);
                                retry = 0;
                                handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                            }

                            @Override
                            public void alipayFail(String resultStatus) {
                                Toast.makeText(PayActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }).pay(orderSignature);

                    } else {
                        Toast.makeText(PayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, orderNo);
    }
    /*------------------------------------------------------------------------*/
    // 微信支付

    /**
     * 微信支付
     */
    private void payWechat() {
        LoadingDialog.showProgressDialog(this, "获取支付信息");
        SYJApi.signWechat(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(PayActivity.this, "支付信息获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {

                    // Uses the same outer and inner decoding; the six fields from "data" go
                    // straight into the WeChat request, and extData is sent empty.
                    JSONObject object = new JSONObject(response);
                    byte[] bytes = Base64.decode(object.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        String partnerId = jsonObjectData.getString("partnerid");
                        String prepayId = jsonObjectData.getString("prepayid");
                        String nonceStr = jsonObjectData.getString("noncestr");
                        String timeStamp = jsonObjectData.getString("timestamp");
                        String packageValue = jsonObjectData.getString("package");
                        String sign = jsonObjectData.getString("sign");
                        String extData = "";
                        // This callback ends once the payment is launched; polling for WeChat
                        // starts only in onWechatPay, when a PayEvent with errCode 0 arrives.
                        WeChatPay.build(PayActivity.this)
                                .setParams(partnerId, prepayId, nonceStr, timeStamp,
                                        packageValue, sign, extData).pay();
                    } else {
                        Toast.makeText(PayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, orderNo);
    }

    /**
     * 用余额支付
     */
    private void payWallet(String s) {
        // Sends the order number with the password typed into the popup; the server's reply is
        // taken as the final result, so no polling follows.
        LoadingDialog.showProgressDialog(this, "正在使用余额支付");
        SYJApi.walletPay(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    byte[] bytes = Base64.decode(object.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // On code "1" it opens the success screen and leaves through onBackPressed;
                    // unlike the polling path, it posts no OrderEvent.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        PayOrderModel payOrderModel = new Gson().fromJson(jsonObjectData.toString(), PayOrderModel.class);
                        // 跳转到支付成功页面
                        UIHelper.showPaySuccess(PayActivity.this, payOrderModel);
                        onBackPressed();
                    } else {
                        Toast.makeText(PayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, orderNo, s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued polling messages so no further query is scheduled from a destroyed
        // activity, then unregisters from the bus.
        handler.removeCallbacksAndMessages(null);
        Bus.getOff(this);
        // Posted on every destroy, whether the user paid, backed out or polling gave up.
        Bus.get().post(new OrderSwitchEvent(1));
    }
}
