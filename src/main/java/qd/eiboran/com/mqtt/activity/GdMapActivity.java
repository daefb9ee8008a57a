package qd.eiboran.com.mqtt.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.StatusBarUtils;

/**
 * Stand-in for the map place picker (no map service is available here). MyModifyFragment starts
 * it with startActivity and reads no result intent: the picked place reaches it through
 * MyApplication.lat / MyApplication.lng, which SYJApi.updateUserInfo sends and the fragment clears
 * after saving. So this screen lets the user type the latitude and longitude, and "确定" stores
 * them there and closes.
 */
public class GdMapActivity extends BaseActivity {
    private EditText et_lat, et_lng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_gd_map);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_user_name)).setText("选择位置");
        TextView tv_user_if = findViewById(R.id.tv_user_if);
        tv_user_if.setText("确定");
        tv_user_if.setOnClickListener(this);
        findViewById(R.id.iv_return).setOnClickListener(this);
        et_lat = findViewById(R.id.et_lat);
        et_lng = findViewById(R.id.et_lng);
        et_lat.setText(MyApplication.lat);
        et_lng.setText(MyApplication.lng);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_user_if:
                MyApplication.lat = et_lat.getText().toString().trim();
                MyApplication.lng = et_lng.getText().toString().trim();
                finish();
                break;
        }
    }
}
