/*
 * Hosts one screen of the sign-up and login flow in R.id.fl_train. onCreate sets up a title-less
 * window with a coloured status bar, then initFragment reads the int extra under
 * BUNDLE_KEY_DISPLAY_MY_REGISTER and swaps in the matching fragment. onResume redoes that swap,
 * after calling YzToken.getToken, only when the stored "home" string is "0", and it clears that
 * string first.
 */
package qd.eiboran.com.mqtt.activity.register;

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
import qd.eiboran.com.mqtt.fragment.register.BackPassword;
import qd.eiboran.com.mqtt.fragment.register.BindingLogin;
import qd.eiboran.com.mqtt.fragment.register.LoginType;
import qd.eiboran.com.mqtt.fragment.register.RegisterType;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

//登录
public class RegisterActivity extends BaseActivity {

    //直接进入注册页面
    public final static int DISPLAY_REGISTER = 2;
    //直接进入登录页面
    public final static int DISPLAY_LOGIN = 3;
    //绑定手机号界面
    public final static int DISPLAY_BINDING = 4;
    //找回密码界面
    public final static int DISPLAY_BACK_PASSWORD = 5;
    /**
     * initFragment reads the int stored under this key and expects one of the DISPLAY_ constants
     * above.
     */
    public static final String BUNDLE_KEY_DISPLAY_MY_REGISTER = "BUNDLE_KEY_DISPLAY_MY_REGISTER";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //没有title
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.head);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep just the
        // colour set above; the fullscreen-layout flag lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Storing an empty string before acting makes this a one-shot check: later resumes skip
        // the block until "0" is stored again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }


    }


    /**
     * 初始化fragment
     */
    private void initFragment() {
        // With no extra the default 2 selects RegisterType; 3, 4 and 5 select LoginType,
        // BindingLogin and BackPassword.
        int id = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_REGISTER, DISPLAY_REGISTER);
        BaseFragment targetFragment = null;
        switch (id) {
            case DISPLAY_REGISTER:
                targetFragment = new RegisterType();
                break;
            case DISPLAY_LOGIN:
                targetFragment = new LoginType();
                break;
            case DISPLAY_BINDING:
                targetFragment = new BindingLogin();
                break;
            case DISPLAY_BACK_PASSWORD:
                targetFragment = new BackPassword();
                break;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, targetFragment);
        // Allowing state loss keeps the commit from throwing when it runs after the activity state
        // was saved, such as on the onResume path, but the change may then not survive a restore.
        trans.commitAllowingStateLoss();
    }
}
