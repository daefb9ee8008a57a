/*
 * Shows the details of one withdrawal, namely the amount and the destination account. initView
 * reads the "id" and "cashid" extras, binds the header and text views, and requests the record
 * through SYJApi.getwithDrawlog. stringCallback decodes the Base64 reply, maps it with Gson to
 * WithDrawalsDetailModel and fills the two text views. onResume repeats this, after calling
 * YzToken.getToken, when the stored "home" flag is "0". onClick closes the screen from either back
 * control.
 */
package qd.eiboran.com.mqtt.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.newModel.WithDrawalsDetailModel;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class WithDrawalsDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_name;
    private ImageView back_img;
    private TextView back_tv;
    private TextView tv_cash,tv_withdrawalType;
    /**
     * Both values come from the intent and are sent in the request.
     */
    private String id,cashid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            // 设置黑色
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_withdrawals_detail);
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because "0".equals is used, an unset flag counts as no match. The flag is cleared before
        // refreshing, so later resumes do not refresh again unless the flag is set to "0" again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            YzToken yzToken = new YzToken();
            yzToken.getToken(this);
            // Re-running initView binds the views again and sends a fresh request using the
            // current token.
            initView();
        }
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        cashid = getIntent().getStringExtra("cashid");
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("提现通知");
        back_img.setOnClickListener(this);
        back_tv =findViewById(R.id.back_tv);
        back_tv.setOnClickListener(this);
        tv_cash = findViewById(R.id.tv_cash);
        tv_withdrawalType = findViewById(R.id.tv_withdrawalType);

        // Uses the token stored in MyApplication; the reply is handled asynchronously in
        // stringCallback.
        SYJApi.getwithDrawlog(stringCallback,MyApplication.get("token",""),id,cashid);
    }
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);//Base64 解码响应内容
                JSONObject js = new JSONObject(new String(m));
                // optString yields an empty string if code is missing, whereas getString below
                // throws a JSONException, which is caught and printed.
                Log.i("log", "code " + js.optString("code"));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    // The whole decoded object is converted back to a string so that Gson can map
                    // it onto the model.
                    WithDrawalsDetailModel bean = gson.fromJson(js.toString(), WithDrawalsDetailModel.class);
                    tv_cash.setText(bean.getData().getCash());
                    // Type "2" shows an Alipay line built from aliid. Type "1" shows the bank name
                    // plus part of the card number. Any other value shows the WeChat nickname.
                    if (bean.getData().getTotype().equals("2")){
                        String str = bean.getData().getAliid();
                        // Keeps the last four characters; for example, "ab1234" gives "1234".
                        String strsub=str.substring(str.length()-4);
                        tv_withdrawalType.setText("支付宝  账户"+strsub);
                    }else if (bean.getData().getTotype().equals("1")){
                        String str = bean.getData().getCardno();
                        String strsub=str.substring(str.length()-4);
                        tv_withdrawalType.setText(bean.getData().getBankname()+"  账户"+strsub);
                    }else {
                        String str = bean.getData().getWeixinname();
                        // 昵称可能不足 4 个字符
                        String strsub=str.substring(Math.max(0, str.length()-4));
                        tv_withdrawalType.setText("微信  账户"+strsub);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(WithDrawalsDetailActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View view) {
        // BaseActivity's handler runs first, then this switch handles the two back controls.
        super.onClick(view);
        switch (view.getId()) {
            // Both back controls close the screen with finish, which returns to the previous
            // screen.
            case R.id.back_img:
                finish();
                break;
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
