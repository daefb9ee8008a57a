/*
 * Hosts one of eight news-section fragments in a single container, chosen by an int extra in the
 * launching Intent. onCreate styles the status bar, inflates the shared start_page layout and
 * calls initFragment. onResume calls initFragment again only when a stored "home" value reads "0",
 * after clearing that value and requesting a token through YzToken. initFragment copies the string
 * extras each screen needs into a Bundle and swaps the new fragment into the fl_train container.
 */
package qd.eiboran.com.mqtt.activity.news;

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
import qd.eiboran.com.mqtt.fragment.news.BuddyListFragment;
import qd.eiboran.com.mqtt.fragment.news.ChatInterfaceFragment;
import qd.eiboran.com.mqtt.fragment.news.ComplaintFragment;
import qd.eiboran.com.mqtt.fragment.news.ConfirmOrderFragment;
import qd.eiboran.com.mqtt.fragment.news.GenerateOrderFragment;
import qd.eiboran.com.mqtt.fragment.news.InquiryDetailsFragment;
import qd.eiboran.com.mqtt.fragment.news.NewsDetailsFragment;
import qd.eiboran.com.mqtt.fragment.news.SourceHistoryFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class NewsActivity extends BaseActivity {
    /**
     * Values for the BUNDLE_KEY_DISPLAY_NEWS extra; each selects one case in initFragment, so
     * callers must put exactly these numbers in the Intent.
     */
    public static final int DISPLAY_NEWS_INQUIRY_DETAILS = 1;//询价详情
    public static final int DISPLAY_NEWS_DETAILS= 2;//联系人详情
    public static final int DISPLAY_NEWS_BUDDY_LIST= 3;//好友列表
    public static final int DISPLAY_NEWS_GENERATE_ORDER= 4;//生成po单
    public static final int DISPLAY_NEWS_CONFIRM_ORDER= 5;
    public static final int DISPLAY_NEWS_COMPLAINT= 6;
    public static final int DISPLAY_NEWS_CHAT_INTERFACE_FRAGMENT= 7;
    public static final int DISPLAY_NEWS_SOURCE_HISTORY= 8;
    public static final String BUNDLE_KEY_DISPLAY_NEWS = "BUNDLE_KEY_DISPLAY_NEWS";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 23 the bar is white with dark icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
        // and the layout may draw behind it; older versions only get the top_ztl color.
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
        // The stored value is cleared before the rebuild, so a later resume repeats this work only
        // if it is set to "0" again.
        if("0".equals(isReset)){
            FileUtils.putString("home","",MyApplication.context());
            YzToken yzToken = new YzToken();
            yzToken.getToken(NewsActivity.this);
            initFragment();
        }

    }
    private void initFragment(){
        // With no extra the default is 1, so the inquiry-details screen is shown.
        int type = getIntent().getIntExtra(NewsActivity.BUNDLE_KEY_DISPLAY_NEWS, 1);
        BaseFragment fragment = null;
        Bundle bundle=new Bundle();
        switch (type){
            case DISPLAY_NEWS_INQUIRY_DETAILS://询价详情
                bundle.putString("id",getIntent().getStringExtra("id"));
                bundle.putString("type",getIntent().getStringExtra("type"));
                fragment= new InquiryDetailsFragment();
                fragment.setArguments(bundle);
                break;
            case DISPLAY_NEWS_DETAILS://联系人详情
                bundle.putString("touid",getIntent().getStringExtra("touid"));
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment= new NewsDetailsFragment();
                fragment.setArguments(bundle);
                break;
            case DISPLAY_NEWS_BUDDY_LIST:
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment=new BuddyListFragment();
                fragment.setArguments(bundle);

                break;
            case DISPLAY_NEWS_GENERATE_ORDER:
                bundle.putString("touid",getIntent().getStringExtra("touid"));
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment= new GenerateOrderFragment();
                fragment.setArguments(bundle);
                break;
            // This screen gets no arguments; the bundle built above is left unused.
            case DISPLAY_NEWS_CONFIRM_ORDER:
                fragment= new ConfirmOrderFragment();
                break;
            case DISPLAY_NEWS_COMPLAINT:
                bundle.putString("touid",getIntent().getStringExtra("touid"));
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment= new ComplaintFragment();
                fragment.setArguments(bundle);
                break;
            case DISPLAY_NEWS_CHAT_INTERFACE_FRAGMENT:
                bundle.putString("uid",getIntent().getStringExtra("uid"));
                fragment= new ChatInterfaceFragment();
                fragment.setArguments(bundle);
                break;
            // Gets an empty bundle, since no Intent extras are copied for this screen.
            case DISPLAY_NEWS_SOURCE_HISTORY:
                fragment= new SourceHistoryFragment();
                fragment.setArguments(bundle);
                break;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fl_train, so the rebuild from onResume does not
        // stack a second copy; commitAllowingStateLoss lets the change run even after the
        // activity's state has been saved, at the price of it not being restored with that state.
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }
}
