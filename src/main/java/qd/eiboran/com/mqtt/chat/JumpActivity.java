/*
 * Shows a single fragment in R.id.fl_train, picked by an int extra of the launching intent, where
 * DISPLAY_MY_SET_UP maps to SetUpFragment. onCreate styles the status bar, sets the layout and
 * places the fragment; onResume refreshes the token and places it again when the stored "home"
 * value equals "0".
 */
package qd.eiboran.com.mqtt.chat;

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
import qd.eiboran.com.mqtt.fragment.my.setUp.SetUpFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * Hosts one screen per launch, chosen by the int extra under BUNDLE_KEY_DISPLAY_MY_SET_UP.
 */
public class JumpActivity extends BaseActivity {
    public static final String BUNDLE_KEY_DISPLAY_MY_SET_UP = "BUNDLE_KEY_DISPLAY_MY_SET_UP";
    // 设置
    public static final int DISPLAY_MY_SET_UP = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features cannot be requested once content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The light-status-bar flag exists from API 23 on, so only there can the bar be white with
        // dark icons; older versions get the top_ztl color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            // Clearing the value first makes the refresh run once per "0" setting rather than on
            // every resume.
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }
    }

    private void initFragment() {
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_SET_UP, DISPLAY_MY_SET_UP);
        BaseFragment fragment = null;
        switch (displayType) {
            case DISPLAY_MY_SET_UP:
                fragment = new SetUpFragment();
                break;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }
}
