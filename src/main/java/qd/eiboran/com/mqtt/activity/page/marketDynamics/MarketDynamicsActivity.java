/*
 * Shows either the market-dynamics list or a details fragment in fl_train, chosen by the
 * BUNDLE_KEY_DISPLAY_MY_MARKET_DYNAMICS extra. The details view receives the intent's "id" string
 * as its only argument. The fragment is built in onCreate and rebuilt in onResume after a YzToken
 * call when the shared "home" value is "0".
 */
package qd.eiboran.com.mqtt.activity.page.marketDynamics;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.fragment.page.marketDynamics.FragmentDetailsRelevanl;
import qd.eiboran.com.mqtt.fragment.page.marketDynamics.MarketDynamicsFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * 市场动态
 */
public class MarketDynamicsActivity extends BaseActivity {



    //展示类型
    public static final String BUNDLE_KEY_DISPLAY_MY_MARKET_DYNAMICS = "BUNDLE_KEY_DISPLAY_MY_MARKET_DYNAMICS";
    public static final int DISPLAY_MARKET_DYNAMICS      = 0x01;
    /**
     * A caller has to set 0x02 explicitly to reach the details screen, because a missing key falls
     * back to 0x01.
     */
    public static final int DISPLAY_DETAILS_RELEVANL    = 0x02;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        // From API 23 the bar is white with dark icons. Older versions use top_ztl, since they
        // cannot darken the icons.
        if(Build.VERSION.SDK_INT>=23){
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //这部分是在android6.0以后才有的更改
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }

        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset to an empty string before the token call, so the next resume skips
        // this block unless "0" is stored again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }
    }

    //根据数据初始化不同的fragment
    private void initFragment() {
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_MARKET_DYNAMICS, DISPLAY_MARKET_DYNAMICS);
        BaseFragment fragment = null;
        Bundle bundle=new Bundle();
        switch (displayType) {
            case DISPLAY_MARKET_DYNAMICS://市场动态

                fragment=new MarketDynamicsFragment();
                break;
            case DISPLAY_DETAILS_RELEVANL://详情
                // Only "id" is copied into a new bundle, so the details fragment sees none of the
                // other extras. The value is null if the intent has no "id".
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment=new FragmentDetailsRelevanl();
                fragment.setArguments(bundle);
                break;

        }
        // Replacing, rather than adding, keeps one fragment in the container after each rebuild.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }

}
