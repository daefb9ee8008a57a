/*
 * Screen where the user enters name, ID card number, a new password twice, phone number and SMS
 * code, and the server is asked to reset the password. The send button follows the same SMS flow
 * as CertificationActivity, passing "4" to SYJApi.sendSms, and starts a 60-second countdown in
 * countDownTimer when the decoded code is "1". The confirm button validates every field in a fixed
 * order, then sends them with the stored token to SYJApi.getResetPaypwd. stringCallback decodes
 * the reply, which is JSON whose "response" field is Base64 text holding a second JSON object with
 * "code" and "message".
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

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_img;
    private TextView top_name;

    private EditText name_et;
    private EditText cardno_et;
    private EditText pwd_et;
    private EditText repwd_et;
    private EditText phone_et;
    private EditText yzm_et;
    private TextView send_yam_tv;
    private TextView ok_tv;
    /**
     * Set only when an SMS request succeeds. onDestroy cancels it so that ticks stop touching
     * send_yam_tv once the activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, because Android refuses feature
        // requests after content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 23 and later, a white status bar with LIGHT_STATUS_BAR gives dark icons, and
        // LAYOUT_FULLSCREEN lets content draw beneath the bar. Earlier versions lack the light-bar
        // flag and use the top_ztl colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_forget_pwd);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "home" value acts as a flag consumed once. It is reset to empty before the token
        // request through YzToken, so the next onResume does nothing unless "0" is stored again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        // This stops a running countdown from calling back into views of a destroyed activity. The
        // timer stays null when no SMS was sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("忘记密码");

        back_img.setOnClickListener(this);

        name_et = findViewById(R.id.name_et);
        cardno_et = findViewById(R.id.cardno_et);
        pwd_et = findViewById(R.id.pwd_et);
        repwd_et = findViewById(R.id.repwd_et);
        phone_et = findViewById(R.id.phone_et);
        yzm_et = findViewById(R.id.yzm_et);
        send_yam_tv = findViewById(R.id.send_yam_tv);
        ok_tv = findViewById(R.id.ok_tv);

        send_yam_tv.setOnClickListener(this);

        ok_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.send_yam_tv:
                //获取验证码
                String phone = phone_et.getText().toString();
                // An empty phone number gets its own message before TextUtil.isMobileNO checks the
                // format.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ForgetPwdActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtil.isMobileNO(phone_et.getText().toString())) {

                        // The progress dialog is closed in both callbacks below, on failure and on
                        // any reply.
                        LoadingDialog.showProgressDialog(ForgetPwdActivity.this, "短信发送中");
                        SYJApi.sendSms(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(ForgetPwdActivity.this, "短信发送失败", Toast.LENGTH_SHORT).show();
                                LoadingDialog.dismissProgressDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LoadingDialog.dismissProgressDialog();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String responses = jsonObject.getString("response");
                                    // The real reply is Base64 inside the outer "response" field.
                                    // After decoding, "code" "1" means the SMS was sent, and any
                                    // other code shows the server's "message".
                                    byte[] decode = Base64.decode(responses, Base64.DEFAULT);
                                    JSONObject js = new JSONObject(new String(decode));
                                    if (js.getString("code").equals("1")) {
                                        send_yam_tv.setEnabled(false);
                                        // The countdown lasts sixty seconds in one-second steps.
                                        // The label uses integer division of the remaining
                                        // milliseconds, so 7900 ms shows "7秒后重发". onFinish puts
                                        // the original label back and enables the button again.
                                        countDownTimer = new CountDownTimer(60000, 1000) {
                                            @Override
                                            public void onTick(long l) {
                                                send_yam_tv.setText(l / 1000 + "秒后重发");
                                            }

                                            @Override
                                            public void onFinish() {
                                                send_yam_tv.setText("获取验证码");
                                                send_yam_tv.setEnabled(true);
                                            }
                                        }.start();
                                    } else {
                                        Toast.makeText(ForgetPwdActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, "4", phone);

                    } else {
                        Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // The checks run in this order: name, ID card, password present, password format,
            // confirmation match, phone present, phone format, SMS code. The first failing check
            // shows its toast and stops, and only a form that passes all of them is sent.
            case R.id.ok_tv:
                //确定

                if (TextUtils.isEmpty(name_et.getText().toString())) {
                    Toast.makeText(ForgetPwdActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(cardno_et.getText().toString())) {
                        Toast.makeText(ForgetPwdActivity.this, "身份证不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // on a parse error the card is treated as invalid
                        boolean cardValid = true;
                        try {
                            cardValid = IdCardUtil.IDCardValidate(cardno_et.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            cardValid = false;
                        }
                        // A card that fails IdCardUtil.IDCardValidate, or that causes a
                        // ParseException, stops here with the ID-card message before any password
                        // check runs.
                        if (cardValid) {

                            if (TextUtils.isEmpty(pwd_et.getText().toString())) {
                                Toast.makeText(ForgetPwdActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                            } else {

                                // TextUtil.isPwd decides the accepted format. When it rejects the
                                // input, the toast asks for six digits.
                                if (TextUtil.isPwd(pwd_et.getText().toString())) {

                                    if (TextUtils.isEmpty(pwd_et.getText().toString())) {
                                        Toast.makeText(ForgetPwdActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The confirmation must match the password exactly. For
                                        // example, "123456" against "123456 " fails, and so does
                                        // an empty confirmation.
                                        if (repwd_et.getText().toString().equals(pwd_et.getText().toString())) {
                                            if (TextUtils.isEmpty(phone_et.getText().toString())) {
                                                Toast.makeText(ForgetPwdActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (TextUtil.isMobileNO(phone_et.getText().toString())) {
                                                    if (TextUtils.isEmpty(yzm_et.getText().toString())) {
                                                        Toast.makeText(ForgetPwdActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // Both password fields are sent after the local
                                                        // equality check, together with the token, the name,
                                                        // the card number, the phone number and the code,
                                                        // all read from the views at this moment.
                                                        SYJApi.getResetPaypwd(stringCallback, MyApplication.get("token", ""), name_et.getText().toString(),
                                                                cardno_et.getText().toString(), phone_et.getText().toString(), yzm_et.getText().toString(),
                                                                pwd_et.getText().toString(), repwd_et.getText().toString());
                                                    }
                                                } else {
                                                    Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(ForgetPwdActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(ForgetPwdActivity.this, "密码请输入6位数字", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            Toast.makeText(ForgetPwdActivity.this, "请输入正确的身份证", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Handles the reset reply. Code "1" shows a toast saying the transaction password was set and
     * finishes the screen. Code "-1" shows the server message. Any other code shows nothing.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                Object responses = jsonObject.get("response");
                byte[] decode = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decode));
                Log.i("dfj", new String(decode));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(ForgetPwdActivity.this, "设置交易密码成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(ForgetPwdActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Unlike the certification screen, a reply that cannot be parsed here also tells
                // the user that setting the password failed, and the screen stays open.
                e.printStackTrace();
                Toast.makeText(ForgetPwdActivity.this, "设置交易密码失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
