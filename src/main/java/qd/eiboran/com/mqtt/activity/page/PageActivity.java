/*
 * Hosts a single fragment in the fl_train container, selected by an int extra; DISPLAY_REGISTER is
 * the only value handled, and it shows TradingArea. onCreate styles the status bar and calls
 * initFragment, and onResume rebuilds the fragment when the stored "home" value reads "0".
 */
package qd.eiboran.com.mqtt.activity.page;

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
import qd.eiboran.com.mqtt.fragment.page.TradingArea;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class PageActivity extends BaseActivity {
    public static final int DISPLAY_REGISTER = 2;//我的注册
    public static final String BUNDLE_KEY_DISPLAY_MY_REGISTER = "BUNDLE_KEY_DISPLAY_MY_REGISTER";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.start_page);
        initFragment();
    }
    @Override
    public void onResume() {
        super.onResume();
        String isReset = FileUtils.getString("home", MyApplication.context());
        // The value is cleared and a token requested before the fragment is rebuilt, so the next
        // resume skips this unless the value is set to "0" again.
        if("0".equals(isReset)){
            FileUtils.putString("home","",MyApplication.context());
            YzToken yzToken = new YzToken();
            yzToken.getToken(PageActivity.this);
            initFragment();
        }

    }

    private void initFragment(){
        // The extra defaults to DISPLAY_REGISTER, so an Intent without it still shows TradingArea.
        int type = getIntent().getIntExtra(PageActivity.BUNDLE_KEY_DISPLAY_MY_REGISTER, DISPLAY_REGISTER);
        BaseFragment fragment = null;
         switch (type){
           case DISPLAY_REGISTER://我的注册
              fragment= new TradingArea();
              break;
          }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace swaps out any earlier fragment, so the rebuild from onResume leaves one
        // TradingArea rather than two.
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }
}
