/*
 * Hosts a single friends fragment in R.id.fl_train and chooses it from the
 * BUNDLE_KEY_DISPLAY_FRIENDS intent extra. DISPLAY_FRIENDS shows FragmentAddFriends, and
 * DISPLAY_SEARCH_FRIENDS shows FragmentSearchFriends. The fragment is built in onCreate and again
 * in onResume when the stored "home" flag is "0"; in that case a token request is also made.
 */
package qd.eiboran.com.mqtt.activity.friends;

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
import qd.eiboran.com.mqtt.fragment.friends.FragmentAddFriends;
import qd.eiboran.com.mqtt.fragment.friends.FragmentSearchFriends;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class FriendsActivity extends BaseActivity {
    public static final String BUNDLE_KEY_DISPLAY_FRIENDS = "BUNDLE_KEY_DISPLAY_FRIENDS";
    /**
     * Value of BUNDLE_KEY_DISPLAY_FRIENDS that shows FragmentAddFriends; it is also the default
     * when the extra is absent.
     */
    public static final int DISPLAY_FRIENDS = 2;
    /**
     * Value of BUNDLE_KEY_DISPLAY_FRIENDS that shows FragmentSearchFriends.
     */
    public static final int DISPLAY_SEARCH_FRIENDS = 3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset to "" first, so the token request and the fragment rebuild happen once
        // for each time "0" is stored.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }
    }

    private void initFragment() {
        // An intent without the extra yields 2, so FragmentAddFriends is shown.
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_FRIENDS, DISPLAY_FRIENDS);
        BaseFragment fragment = null;
        switch (displayType) {
            case DISPLAY_FRIENDS:fragment = new FragmentAddFriends();
                break;
            case DISPLAY_SEARCH_FRIENDS:fragment = new FragmentSearchFriends();
                break;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment is in the container, so calling this again from
        // onResume leaves one fragment rather than a stack.
        trans.replace(R.id.fl_train, fragment);
        // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
        // been saved; the change can then be lost if that state is restored.
        trans.commitAllowingStateLoss();
    }
}
