/*
 * Hosts the logistics-scope screen. It styles the status bar, sets the start_page layout and
 * places LogisticsScopeFragment in the fl_train container. On resume it places the fragment again
 * when the shared "home" value is "0".
 */
package qd.eiboran.com.mqtt.activity.page.logisticsScope;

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
import qd.eiboran.com.mqtt.fragment.page.logisticsScope.LogisticsScopeFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * 物流范围
 */
public class LogisticsScopeActivity extends BaseActivity {



    //展示类型
    public static final String BUNDLE_KEY_DISPLAY_MY_LOGISTICS_SCOPE = "BUNDLE_KEY_DISPLAY_MY_LOGISTICS_SCOPE";
    /**
     * The only display value this activity handles. It is also the default when the intent lacks
     * BUNDLE_KEY_DISPLAY_MY_LOGISTICS_SCOPE.
     */
    public static final int DISPLAY_LOGISTICS_SCOPE      = 0x01;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        // Below API 23 the light-status-bar flag is unavailable, so the top_ztl colour is used
        // without it.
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
        // The refresh runs in this order: "home" is cleared, then YzToken runs, then a fresh
        // fragment replaces the current one.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }
    }

    //根据数据初始化不同的fragment
    private void initFragment() {
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_LOGISTICS_SCOPE, DISPLAY_LOGISTICS_SCOPE);
        BaseFragment fragment = null;
        Bundle bundle=new Bundle();
        switch (displayType) {
            case DISPLAY_LOGISTICS_SCOPE://物流范围

                // This fragment is given no arguments, so it gets nothing from the intent.
                fragment=new LogisticsScopeFragment();
                break;

        }
        // The transaction is committed even if it is issued after the activity's state was saved;
        // the replacement can then be dropped when the activity is restored.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }

}
