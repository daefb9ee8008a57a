/*
 * Lets the user choose a six-digit payment password by typing it twice on one shared on-screen
 * keyboard, then sends it to the server. initView connects two CodeView boxes to a single
 * KeyboardView. When the first box is full, input moves to the second box. Tapping either box
 * sends input to that box. The submit button checks that both boxes hold six characters and that
 * they match, then calls SYJApi.getPayPwdnew with the stored token, both codes and pwd_sign.
 * stringCallback decodes the reply: result code "1" shows a success toast and closes the screen,
 * and code "-1" shows the server's message.
 */
package qd.eiboran.com.mqtt.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.widget.codeView.CodeView;
import qd.eiboran.com.mqtt.widget.codeView.KeyboardView;

public class SetPayPassWord extends BaseActivity {
    private TextView top_name;
    private ImageView back_img;
    private TextView tv_pay_password_song;
    private CodeView password_view2,password_view3;
    private KeyboardView keyboardView;
    /**
     * Read from the launching intent's "pwd_sign" extra and forwarded unchanged with the new
     * password; it is null when the extra is absent.
     */
    private String pwd_sign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // API 23 is the first level that supports SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives
        // dark status-bar icons; older devices only get a different bar colour.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.heads);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_pay_password);
        initView();
    }

    @Override
    public void initView() {
        pwd_sign = getIntent().getStringExtra("pwd_sign");
        back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        top_name = findViewById(R.id.top_name);
        top_name.setText("设置支付密码");

        tv_pay_password_song = findViewById(R.id.tv_pay_password_song);
        keyboardView = findViewById(R.id.password_input);
        password_view2 = findViewById(R.id.password_view2);
        password_view2.setShowType(2);
        // Six must match the length check done on submit, or a fully filled box would fail
        // validation.
        password_view2.setLength(6);
        // The keyboard starts bound to the first box, so typing begins there without a tap.
        keyboardView.setCodeView(password_view2);
        //输入框打开键盘
        password_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.setCodeView(password_view2);
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.show();
            }
        });
        //输入监听
        password_view2.setListener(new CodeView.Listener() {

            @Override
            public void onValueChanged(String value) {

            }

            @Override
            public void onComplete(String value) {
                // When the first box fills, keystrokes go to the second box. password_view3 is
                // assigned further down in initView, but this listener only fires on user input,
                // after initView has returned.
                keyboardView.setCodeView(password_view3);
            }
        });



        password_view3 = findViewById(R.id.password_view3);
        password_view3.setShowType(2);
        password_view3.setLength(6);
        password_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.setCodeView(password_view3);
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.show();
            }
        });
        tv_pay_password_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each box is checked separately; for example, five digits in the first box show
                // the first-row toast, and no request is sent.
                if (password_view2.getLength()!=6){
                    Toast.makeText(SetPayPassWord.this,"第一行密码输入位数错误",Toast.LENGTH_LONG).show();
                }else if (password_view3.getLength()!=6){
                    Toast.makeText(SetPayPassWord.this,"第二行密码输入位数错误",Toast.LENGTH_LONG).show();
                }else {
                    String code = password_view2.getCode();
                    String code2 = password_view3.getCode();
                    // Only an exact string match sends the request; both copies go to the server.
                    if (code.equals(code2)){
                        //两次输入的密码一致
                        SYJApi.getPayPwdnew(stringCallback, MyApplication.get("token",""),code,code2,pwd_sign);
                    }else {
                        Toast.makeText(SetPayPassWord.this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Shared by every submit tap; its result arrives asynchronously after the request completes.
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
                // The reply is an outer JSON object whose "response" string is Base64; once
                // decoded, it holds the JSON that carries code and message.
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);//Base64 解码响应内容
                JSONObject js = new JSONObject(new String(m));
                // A code other than "1" or "-1" does nothing, and a JSONException is only printed,
                // so the screen stays open in both cases.
                if (js.getString("code").equals("1")) {

                    Toast.makeText(SetPayPassWord.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(SetPayPassWord.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();        }
        }
    };
}
