/*
 * Runs a real-name check screen that collects name, ID card number, two password fields, phone
 * number and SMS code. Tapping send_yam_tv checks the phone number and calls SYJApi.sendSms; a
 * reply with code "1" disables the button for a 60 second countdown. Tapping ok_tv checks the
 * fields in order and submits them with the stored token through SYJApi.getSetPaypwd, and
 * stringCallback handles the reply. Both replies are JSON whose "response" field holds Base64 text
 * that decodes to JSON with "code", "message" and "data". On success it opens SetPayPassWord with
 * the returned pwd_sign and closes this screen.
 */
package qd.eiboran.com.mqtt.activity.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.IdCardUtil;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.TextUtil;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class SetJYPwdActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_img;

    /**
     * The text views and edit texts are bound in initView and must be bound before onClick or the
     * SMS callback touches them.
     */
    private TextView top_name,ok_tv,send_yam_tv;
    private EditText name_et,cardno_et,pwd_et,repwd_et,phone_et,yzm_et;
    /**
     * Holds the resend countdown built after a successful SMS request; it stays null until then,
     * and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be requested before setContentView, since AppCompat rejects window features after
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 将标态栏设为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            View decorView = this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_set_jy_pwd);
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            // initView binds the same views from the current layout again and reattaches the
            // listeners, so text already typed into the fields stays.
            initView();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to send_yam_tv after the activity is gone; the null check covers the case where no code
        // was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        back_img= findViewById(R.id.back_img);
        top_name= findViewById(R.id.top_name);
        top_name.setText("实名认证");
        back_img.setOnClickListener(this);
        name_et= findViewById(R.id.name_et);
        cardno_et= findViewById(R.id.cardno_et);
        pwd_et= findViewById(R.id.pwd_et);
        repwd_et= findViewById(R.id.repwd_et);
        phone_et= findViewById(R.id.phone_et);
        yzm_et= findViewById(R.id.yzm_et);
        send_yam_tv= findViewById(R.id.send_yam_tv);
        ok_tv= findViewById(R.id.ok_tv);
        send_yam_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.send_yam_tv:
                String phone=phone_et.getText().toString();
                // The empty check comes first so the blank case gets its own message before the
                // mobile-number format check runs.
                if ( TextUtils.isEmpty(phone)){
                    Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                }else if (!TextUtil.isMobileNO(phone_et.getText().toString())) {
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                } else {
                    // The loading dialog is dismissed in both onError and onResponse, so it closes
                    // whether the request fails or returns.
                    LoadingDialog.showProgressDialog(this, "短信发送中");
                    SYJApi.sendSms(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(SetJYPwdActivity.this,"短信发送失败",Toast.LENGTH_SHORT).show();
                            LoadingDialog.dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoadingDialog.dismissProgressDialog();
                            try {
                                JSONObject jsonObject0 = new JSONObject(response);
                                // The outer JSON's "response" string is Base64; decoding it gives
                                // the inner JSON that carries "code" and "message".
                                response =  jsonObject0.getString("response");
                                byte[] m = android.util.Base64.decode(response, android.util.Base64.DEFAULT);
                                JSONObject jsonObject = new JSONObject(new String(m));
                                    if(jsonObject.getString("code").equals("1")) {
                                        // Disabling the button blocks a second send while the
                                        // countdown runs; onFinish enables it again.
                                        send_yam_tv.setEnabled(false);
                                        // 60秒倒计时后才可重新发送
                                        countDownTimer = new CountDownTimer(60000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                send_yam_tv.setText(millisUntilFinished / 1000 + "秒后重发");
                                            }

                                            @Override
                                            public void onFinish() {
                                                send_yam_tv.setText("获取验证码");
                                                send_yam_tv.setEnabled(true);
                                            }
                                        };
                                        countDownTimer.start();
                                }else {
                                        // Any code other than "1" shows the server's message and
                                        // leaves the button enabled, so the user can retry at
                                        // once.
                                        Toast.makeText(SetJYPwdActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                                    }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "5",phone);
                }
                break;
            case R.id.ok_tv:
                if (TextUtils.isEmpty(name_et.getText().toString())){
                    Toast.makeText(this,"姓名不能为空",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(cardno_et.getText().toString())){
                    Toast.makeText(this,"身份证不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    // 校验出错时按无效处理
                    boolean cardValid = false;
                    try {
                        // IDCardValidate can throw ParseException; the catch leaves cardValid
                        // false, so the card is reported as invalid.
                        cardValid = IdCardUtil.IDCardValidate(cardno_et.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Checks run in a fixed order (name, ID present, ID valid, phone present,
                    // phone format, code present) and only the first failure is shown; the two
                    // password fields are sent as entered, with no check here.
                    if (!cardValid){
                        Toast.makeText(this,"请输入正确的身份证",Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(phone_et.getText().toString())){
                        Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                    }else if (!TextUtil.isMobileNO(phone_et.getText().toString())) {
                        Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(yzm_et.getText().toString())){
                        Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                    }else {
                        // The token comes from MyApplication with "" as the fallback, and the
                        // reply is handled by the stringCallback field below.
                        SYJApi.getSetPaypwd(stringCallback, MyApplication.get("token", ""), name_et.getText().toString(),cardno_et.getText().toString(),phone_et.getText().toString(),
                                yzm_et.getText().toString(),pwd_et.getText().toString(),repwd_et.getText().toString());
                    }
                }

                break;
            case R.id.back_img:
                finish();
                break;
        }
    }
    /**
     * Built when the activity is constructed and reused for every submit; onError is empty, so a
     * failed request shows no message and keeps the user on this screen.
     */
    public com.zhy.http.okhttp.callback.StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                Object responses = jsonObject1.get("response");
                // The "response" value is cast to String before Base64 decoding; a non-string
                // value would fail this cast.
                byte[] m = android.util.Base64.decode((String) responses, android.util.Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                // Code "1" means success: data.pwd_sign is forwarded to SetPayPassWord, and
                // finish() takes this screen off the back stack.
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject2 = js.getJSONObject("data");
                    Toast.makeText(SetJYPwdActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SetJYPwdActivity.this, SetPayPassWord.class);
                    intent.putExtra("pwd_sign",jsonObject2.getString("pwd_sign"));
                    startActivity(intent);
                    finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(SetJYPwdActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
