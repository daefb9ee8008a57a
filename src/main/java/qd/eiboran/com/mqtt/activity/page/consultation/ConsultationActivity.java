/*
 * Shows one of five consultation fragments in the fl_train container, chosen by an int extra of
 * the launching intent, and copies selected intent extras into its arguments. onCreate styles the
 * status bar, sets the layout and builds the fragment. onResume builds it again, after a YzToken
 * call, only when the shared "home" value is "0", and it clears that value so the rebuild runs
 * once for each time it is set.
 */
package qd.eiboran.com.mqtt.activity.page.consultation;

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
import qd.eiboran.com.mqtt.fragment.page.consultation.AddressFragment;
import qd.eiboran.com.mqtt.fragment.page.consultation.ChooseFriendsFragment;
import qd.eiboran.com.mqtt.fragment.page.consultation.ConsultationFragment;
import qd.eiboran.com.mqtt.fragment.page.consultation.IfProductFragment;
import qd.eiboran.com.mqtt.fragment.page.consultation.IfProductsFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * 咨询
 */
public class ConsultationActivity extends BaseActivity {



    //展示类型
    public static final String BUNDLE_KEY_DISPLAY_MY_CONSULTATION = "BUNDLE_KEY_DISPLAY_MY_CONSULTATION";
    /**
     * Values of the BUNDLE_KEY_DISPLAY_MY_CONSULTATION extra. initFragment maps each one to a
     * fragment, and 0x01 is also used when the extra is absent.
     */
    public static final int DISPLAY_CONSULTATION      = 0x01;
    public static final int DISPLAY_CHOOSE = 0x02;
    public static final int DISPLAY_IF_PRODUCT = 0x03;
    public static final int DISPLAY_IF_PRODUCTS = 0x04;
    public static final int DISPLAY_ADDRESS = 0x05;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so only there is a white bar paired
        // with dark icons. LAYOUT_FULLSCREEN lets content draw beneath the bar.
        if(Build.VERSION.SDK_INT>=23){
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //这部分是在android6.0以后才有的更改
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }

        // The layout has to be set before the transaction runs, because it supplies the fl_train
        // container that replace() targets.
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling equals on the literal means a missing or null stored value just skips the
        // branch. Clearing the value first keeps later resumes from repeating the refresh.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }
    }

    //根据数据初始化不同的fragment
    private void initFragment() {
        // An intent without the display extra gets ConsultationFragment. An intent carrying 0x04
        // gets IfProductsFragment with only "id" copied.
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_CONSULTATION, DISPLAY_CONSULTATION);
        BaseFragment fragment = null;
        Bundle bundle=new Bundle();
        switch (displayType) {
            case DISPLAY_CONSULTATION://咨询

                fragment=new ConsultationFragment();
                // getStringExtra returns null for a missing key, so any of these three arguments
                // can be null.
                bundle.putString("name",getIntent().getStringExtra("name"));
                bundle.putString("ids",getIntent().getStringExtra("ids"));
                bundle.putString("agsend",getIntent().getStringExtra("agsend"));
                fragment.setArguments(bundle);
                break;
            case DISPLAY_CHOOSE://选择好友

                fragment=new ChooseFriendsFragment();
                break;
            case DISPLAY_IF_PRODUCT://产品

                fragment=new IfProductFragment();
                break;
            case DISPLAY_IF_PRODUCTS://产品

                fragment=new IfProductsFragment();
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment.setArguments(bundle);
                break;
            case DISPLAY_ADDRESS://地址
                fragment=new AddressFragment();
                // The whole extras bundle is passed on, including the display-type key itself.
                fragment.setArguments(getIntent().getExtras());
                break;
        }
        // replace() removes whatever fragment the container already holds, so a rebuild from
        // onResume swaps the screen instead of stacking a second one. commitAllowingStateLoss
        // avoids the exception a plain commit throws after state is saved, but the change can then
        // be lost on restore.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }

}
