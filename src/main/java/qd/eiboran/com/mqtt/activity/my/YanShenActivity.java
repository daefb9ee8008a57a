/*
 * Verifies the user before an Alipay or WeChat account is linked, then opens AddAlipayActivity. A
 * six-digit code view filled from a custom keyboard reports completion, and
 * MyApplication.paynumber chooses the path. A value of 0 sends the code to the pay-password check;
 * any other value starts WeChat authorization through UMShareAPI and forwards the returned openid.
 * Either success finishes this screen. The share API saves its state with the activity and is
 * released in onDestroy.
 */
package qd.eiboran.com.mqtt.activity.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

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

public class YanShenActivity extends BaseActivity {
    private ImageView back_img;
    private TextView top_name;
    private KeyboardView keyboardView;
    private CodeView password_view4;
    private TextView forgetpwd;
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();
    /**
     * initPlatforms builds platforms from this list and skips any GENERIC entry.
     */
    private SHARE_MEDIA[] list = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 the status bar uses dark icons with the light-status-bar flag; older
        // versions get a coloured bar instead.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.heads);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_yan_shen);
        initPlatforms();
        initView();
    }
    private void initPlatforms() {
        platforms.clear();
        for (SHARE_MEDIA e : list) {
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())){
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        top_name = findViewById(R.id.top_name);
        top_name.setText("身份验证");
        keyboardView = findViewById(R.id.password_input);
        password_view4 = findViewById(R.id.password_view4);
        password_view4.setShowType(2);
        // The code length is six. The keyboard writes into this view, and tapping the view shows
        // the keyboard again.
        password_view4.setLength(6);
        keyboardView.setCodeView(password_view4);
        password_view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.show();
            }
        });
        password_view4.setListener(new CodeView.Listener() {
            @Override
            public void onValueChanged(String value) {

            }

            @Override
            public void onComplete(String value) {
                // Only the password path sends the typed code; the WeChat path ignores it and
                // starts authorization instead.
                final String  code =password_view4.getCode();
                if(MyApplication.paynumber==0){
                    //验证支付宝
                    SYJApi.getCheckPwd(stringCallbackCheckPwd, MyApplication.get("token", ""), code);
                }else {
                    //微信
                    UMShareAPI.get(YanShenActivity.this.getApplicationContext()).doOauthVerify(YanShenActivity.this, SHARE_MEDIA.WEIXIN, authListener);

                }
            }
        });
        forgetpwd=findViewById(R.id.forget_pwd_yan);
        forgetpwd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens password reset with an empty bundle and leaves this screen open for the
                // return.
                Intent intent = new Intent(YanShenActivity.this, ForgetPwdActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        // Tells the analytics agent that this screen was paused.
        MobclickAgent.onPause(this);
    }

    /**
     * Reply to the password check, decoded from the Base64 string under "response". Network errors
     * show the exception message.
     */
    public StringCallback stringCallbackCheckPwd = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(YanShenActivity.this, "失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {

                JSONObject jsonObject=new JSONObject(response);
                Object responses=jsonObject.get("response");
                byte[] m = Base64.decode((String)responses,Base64.DEFAULT);
                JSONObject js=new JSONObject(new String(m));
                // Code "1" means the password matched: it opens the binding screen with an empty
                // bundle and closes this one. Code "-1" shows the server message and keeps this
                // screen open for another try.
                if(js.getString("code").equals("1")){
                    Intent intent = new Intent(YanShenActivity.this, AddAlipayActivity.class);
                    Bundle bundle=new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                finish();
                }else if(js.getString("code").equals("-1")){
                    Toast.makeText(YanShenActivity.this,js.getString("message"),Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API instance tied to this activity.
        UMShareAPI.get(this).release();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share API keep its authorization state if the activity is recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(YanShenActivity.this.getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
            // The "openid" value from the authorization data is trimmed and sent as the "openid"
            // extra. The password path sends an empty bundle instead.
            String openid=data.get("openid").toString().trim();
            Intent intent = new Intent(YanShenActivity.this, AddAlipayActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("openid",openid);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failure or cancel only shows a toast, and the user stays here to try
            // again.
            Toast.makeText(YanShenActivity.this.getApplicationContext(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(YanShenActivity.this.getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

}
