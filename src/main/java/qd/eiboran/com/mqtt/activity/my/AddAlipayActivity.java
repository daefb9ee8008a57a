/*
 * Lets the user bind a payout account of one of two kinds, chosen by the global
 * MyApplication.paynumber: 0 gives one set of labels and the getaddAli request, any other value
 * gives the other labels and getaddweixin, which also sends the openid from the intent. initView
 * wires the views and runs again from onResume when the stored "home" flag is "0". Tapping
 * send_yam_tv checks the phone number, requests an SMS and, on success, locks the button behind a
 * 60-second countdown; tapping ok_tv submits the account through stringCallback. Both server
 * replies are JSON whose "response" field holds Base64-encoded JSON carrying "code" and "message".
 */
package qd.eiboran.com.mqtt.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.TextUtil;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class AddAlipayActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_img;
    private TextView top_name;
    private EditText name_et;
    private EditText alipay_et;
    private EditText cardno_et;
    private EditText phone_et;
    private EditText yzm_et;
    private TextView send_yam_tv;
    private TextView ok_tv;
    private TextView tv_pay_name;
    /**
     * Created only after a successful SMS request, so it is null until then; onDestroy cancels it
     * so ticks stop once the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the launching intent's "openid" extra in initView and sent only with the non-zero
     * paynumber request; it is null if the extra is absent.
     */
    private String openid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the framework
        // throws if window features are requested after content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The light status-bar flag exists from API 23, so only there can the bar be white with
        // dark icons; older versions get the top_ztl colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_add_alipay);
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The "home" flag is reset to empty before the token call, so the token refresh and view
        // rebinding run once each time the flag is set to "0".
        if("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(this);
            initView();
        }
    }
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void initView() {
        openid=getIntent().getStringExtra("openid");
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        // paynumber 0 selects the first title and label text, and any other value selects the
        // second; the value is read again on every initView call.
        if (MyApplication.paynumber==0){
            top_name.setText("支付宝绑定");
        }else {
            top_name.setText("微信绑定");
        }

        back_img.setOnClickListener(this);
        ok_tv = findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(this);
        tv_pay_name= findViewById(R.id.tv_pay_name);
        if (MyApplication.paynumber==0){
            tv_pay_name.setText("支付宝账号");
        }else {
            tv_pay_name.setText("微信账号");
        }
        name_et = findViewById(R.id.name_et);
        alipay_et = findViewById(R.id.alipay_et);
        cardno_et = findViewById(R.id.cardno_et);
        phone_et = findViewById(R.id.phone_et);
        yzm_et = findViewById(R.id.yzm_et);
        send_yam_tv = findViewById(R.id.send_yam_tv);
        ok_tv = findViewById(R.id.ok_tv);
        send_yam_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
    }

    /**
     * Shared by both submit requests. Code "1" sets the matching global flag to 1 (ali for
     * paynumber 0, weixin otherwise) and closes the screen. Code "-1" shows the server message,
     * and any other code or a parse failure leaves the screen unchanged with no message.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(AddAlipayActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jb = new JSONObject(response);
                Object responses = jb.get("response");
                // The outer "response" value is cast directly to String, then Base64-decoded and
                // parsed a second time to reach code and message.
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("dfj", new String(decoded));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(AddAlipayActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    if (MyApplication.paynumber==0){
                        MyApplication.ali=1;
                    }else {
                        MyApplication.weixin=1;
                    }
                    finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(AddAlipayActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The base class handler runs first, then this screen handles its three clickable views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.send_yam_tv:
                String phone=phone_et.getText().toString();
                // Empty and malformed numbers are rejected separately with different toasts, and
                // break leaves the switch before any progress dialog or request.
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                else if (!TextUtil.isMobileNO(phone_et.getText().toString())){
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The dialog is dismissed in both onError and onResponse, so it closes however the
                // request ends.
                LoadingDialog.showProgressDialog(this,"短信发送中");
                SYJApi.sendSms(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddAlipayActivity.this, "短信发送失败", Toast.LENGTH_SHORT).show();
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingDialog.dismissProgressDialog();
                        try {
                            JSONObject jb = new JSONObject(response);
                            String responses = jb.getString("response");
                            byte[] decoded = Base64.decode(responses, Base64.DEFAULT);
                            JSONObject jsonObject = new JSONObject(new String(decoded));
                            if (jsonObject.getString("code").equals("1")) {
                                send_yam_tv.setEnabled(false);
                                // 60 000 ms in total with 1 000 ms ticks, and integer division
                                // shows whole seconds, so 45 300 ms left reads as 45. The button
                                // stays disabled until onFinish restores its text and enables it
                                // again.
                                countDownTimer = new CountDownTimer((60000), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        send_yam_tv.setText(millisUntilFinished / 1000 + "秒后重发");
                                    }

                                    @Override
                                    public void onFinish() {
                                        send_yam_tv.setText("获取验证码");
                                        send_yam_tv.setEnabled(true);
                                    }
                                }.start();
                            }else {
                                // Any code other than "1" shows the server message and leaves the
                                // button enabled for another try.
                                Toast.makeText(AddAlipayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },"3",phone);
                break;
            case R.id.ok_tv:
                // Only the account field is checked. An empty value shows a prompt that depends on
                // paynumber and returns without sending a request.
                if (TextUtils.isEmpty(alipay_et.getText().toString())) {
                    String  str;
                    if (MyApplication.paynumber==0){
                         str = "请输入支付宝账号";
                    }else {
                         str = "请输入微信账号";
                    }
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token comes from MyApplication.get with "" as its default. paynumber picks
                // the endpoint, and only the non-zero branch also sends openid.
                if (MyApplication.paynumber==0){
                    SYJApi.getaddAli(stringCallback, MyApplication.get("token", ""), alipay_et.getText().toString());
                }else {
                    SYJApi.getaddweixin(stringCallback,MyApplication.get("token", ""), alipay_et.getText().toString(),openid);
                }
                break;
        }
    }

}
