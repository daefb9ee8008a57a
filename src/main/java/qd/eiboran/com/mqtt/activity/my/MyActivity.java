/*
 * Shows one screen of the "my" and home sections as a single fragment, chosen by an int extra in
 * the launching Intent. onCreate styles the status bar, sets a layout that must hold the fl_train
 * container, and calls initFragment. initFragment maps the int to a fragment class, attaches
 * arguments, and swaps the fragment into fl_train. onResume reads a flag stored under "home"
 * through FileUtils; when it is "0", it clears the flag, asks YzToken for a token and rebuilds the
 * fragment, so the screen is built twice in that case.
 */
package qd.eiboran.com.mqtt.activity.my;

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
import qd.eiboran.com.mqtt.fragment.friends.MyAttentionFragment;
import qd.eiboran.com.mqtt.fragment.friends.MyShieldFragment;
import qd.eiboran.com.mqtt.fragment.my.Album.AlbumFragment;
import qd.eiboran.com.mqtt.fragment.my.Album.CameraFragment;
import qd.eiboran.com.mqtt.fragment.my.bank.AdministrationFragment;
import qd.eiboran.com.mqtt.fragment.my.bank.BindingFragment;
import qd.eiboran.com.mqtt.fragment.my.bank.DetailsWithdrawalsFragment;
import qd.eiboran.com.mqtt.fragment.my.bank.WithdrawalsFragment;
import qd.eiboran.com.mqtt.fragment.my.personalCenter.MyFactoryFragment;
import qd.eiboran.com.mqtt.fragment.my.personalCenter.MyInformationFragment;
import qd.eiboran.com.mqtt.fragment.my.personalCenter.MyModifyFragment;
import qd.eiboran.com.mqtt.fragment.my.personalCenter.MyUserFragment;
import qd.eiboran.com.mqtt.fragment.my.recruit.JobFragment;
import qd.eiboran.com.mqtt.fragment.my.recruit.JobReleaseFragment;
import qd.eiboran.com.mqtt.fragment.my.recruit.RecruitFragment;
import qd.eiboran.com.mqtt.fragment.my.recruit.RecruitReleaseFragment;
import qd.eiboran.com.mqtt.fragment.my.setUp.AboutFragment;
import qd.eiboran.com.mqtt.fragment.my.setUp.FeedBackFragment;
import qd.eiboran.com.mqtt.fragment.my.setUp.ModifyPassword;
import qd.eiboran.com.mqtt.fragment.my.setUp.MyPayFragment;
import qd.eiboran.com.mqtt.fragment.my.setUp.MyZhangHuFragment;
import qd.eiboran.com.mqtt.fragment.my.setUp.SetUpFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.EditIntroductionFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.ReleaseProductsFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.ShopDetailsFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.ShopEditFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.ShopFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.ShopIntroductionFragment;
import qd.eiboran.com.mqtt.fragment.my.shop.SubmitOrderFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * Each DISPLAY_ constant below is a value for the BUNDLE_KEY_DISPLAY_MY extra; callers put one
 * into the Intent and initFragment switches on it, so a constant's value must match its case label
 * there.
 */
public class MyActivity extends BaseActivity {
    // 传递在我模块要显示的Fragment
    public static final String BUNDLE_KEY_DISPLAY_MY = "BUNDLE_KEY_DISPLAY_MY";
    // 相册详情
    public static final int DISPLAY_ALBUM = 1;
    // 拍照详情
    public static final int DISPLAY_CAMERA = 2;
    // 求职
    public static final int DISPLAY_JOB = 3;
    // 求职发布
    public static final int DISPLAY_JOB_RELEASE = 4;
    // 招聘发布
    public static final int DISPLAY_RECRUIT_RELEASE = 5;
    // 招聘
    public static final int DISPLAY_RECRUIT = 6;
    // 设置
    public static final int DISPLAY_SET_UP = 7;
    // 关于我们
    public static final int DISPLAY_ABOUT = 8;
    // 提现
    public static final int DISPLAY_WITHDRAWALS = 9;
    // 提现详情
    public static final int DISPLAY_WITHDRAWALS_DETAILS = 10;
    // 账户管理
    public static final int DISPLAY_ADMINISTRATION = 11;

    //绑定
    public static final int DISPLAY_BINDING = 12;
    //修改密码
    public static final int DISPLAY_MODIFY = 13;
    // 我的
    public static final int DISPLAY_MY_USER = 14;
    // 我的编辑资料
    public static final int DISPLAY_MY_MODIFY = 15;
    // 我的个人资料
    public static final int DISPLAY_MY_INFORMATION = 16;
    //店铺模块
    public static final int DISPLAY_SHOP = 17;
    //店铺发布产品
    public static final int DISPLAY_SHOP_RELEASE = 19;
    //店铺详情
    public static final int DISPLAY_SHOP_DETAILS = 20;
    //店铺介绍
    public static final int DISPLAY_SHOP_INTRODUCTION = 21;
    //店铺编辑
    public static final int DISPLAY_SHOP_EDIT = 22;
    //编辑介绍
    public static final int DISPLAY_EDIT_INTRODUCTION = 23;
    //提交订单
    public static final int DISPLAY_SUBMIT_ORDER = 24;
    //意见反馈
    public static final int DISPLAY_FEED_BACK = 25;
    //我的工厂
    public static final int DISPLAY_MY_FACTORY = 26;
    //我的关注
    public static final int DISPLAY_MY_ATTENTION = 27;
    //我的屏蔽
    public static final int DISPLAY_MY_SHIELD = 28;
    //我的账户
    public static final int DISPLAY_SAFE = 29;
    //支付
    public static final int DISPLAY_PAY = 30;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppCompat accepts window features only before any content is added, so this call has to
        // come before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 将标态栏设为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The white bar colour and the dark-icon flag are applied together only from API 23,
            // because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from that level; older devices
            // get the top_ztl colour and keep light icons.
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            View decorView = this.getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LIGHT_STATUS_BAR
            // makes the status icons dark so they stay visible on the white bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        // start_page must contain the view with id fl_train, because initFragment replaces that
        // container's content.
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comparing with "0".equals(...) rather than calling equals on the stored value means a
        // missing or null entry just skips the block.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            // Clearing the flag first makes the token refresh and rebuild run once per time the
            // flag is set to "0", not on every later resume.
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            // initFragment reads the same Intent again, so the rebuild yields the same screen type
            // but as a fresh fragment instance, dropping any state the old one held.
            initFragment();
        }
    }
    private void initFragment() {
        // With no extra the default is 1, which is DISPLAY_ALBUM, so an Intent without the key
        // opens the album screen.
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY, 1);
        BaseFragment fragment = null;
        // A new, empty Bundle is made on every call but is filled only by some cases;
        // DISPLAY_ADMINISTRATION attaches it while it is still empty.
        Bundle bundle =new Bundle();
        switch (displayType) {
            // 首页-工人-相册
            case DISPLAY_ALBUM:
                fragment = new AlbumFragment();
                // Passing getIntent().getExtras() hands the fragment every extra of the Intent,
                // including the BUNDLE_KEY_DISPLAY_MY value itself, unlike the cases that copy
                // named keys.
                fragment.setArguments(getIntent().getExtras());
                break;
            // 首页-工人-拍照
            case DISPLAY_CAMERA:
                fragment = new CameraFragment();
                break;
            // 首页-找活-求职
            case DISPLAY_JOB:
                fragment = new JobFragment();
                break;
            // 首页-找活-求职发布
            case DISPLAY_JOB_RELEASE:
                fragment = new JobReleaseFragment();
                break;
            // 首页-招聘-发布
            case DISPLAY_RECRUIT_RELEASE:
                fragment = new RecruitReleaseFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            // 首页-招聘-招聘
            case DISPLAY_RECRUIT:
                fragment = new RecruitFragment();
                break;
            // 我的-设置
            case DISPLAY_SET_UP:
                fragment = new SetUpFragment();
                break;
            // 我的-关于我们
            case DISPLAY_ABOUT:
                fragment = new AboutFragment();
                break;
            // 我的-我的中心-提现
            case DISPLAY_WITHDRAWALS:
                fragment = new WithdrawalsFragment();
                break;
            // 我的-我的中心-提现-详情
            case DISPLAY_WITHDRAWALS_DETAILS:
                // Only these five string extras are copied into the fragment's arguments; any key
                // absent from the Intent becomes a null string in the bundle.
                bundle.putString("id",getIntent().getStringExtra("id"));
                bundle.putString("name",getIntent().getStringExtra("name"));
                bundle.putString("bankcolor",getIntent().getStringExtra("bankcolor"));
                bundle.putString("bankname",getIntent().getStringExtra("bankname"));
                bundle.putString("cardno",getIntent().getStringExtra("cardno"));
                fragment = new DetailsWithdrawalsFragment();
                fragment.setArguments(bundle);
                break;
            // 我的-我的中心-提现-账户管理
            case DISPLAY_ADMINISTRATION:
                fragment = new AdministrationFragment();
                fragment.setArguments(bundle);
                break;
            // 我的-我的中心-提现-绑定
            case DISPLAY_BINDING:
                fragment = new BindingFragment();
                break;
            // 我的-设置-修改密码
            case DISPLAY_MODIFY:
                fragment = new ModifyPassword();
                break;
            // 我的
            case DISPLAY_MY_USER:
                fragment = new MyUserFragment();
                break;
            // 我的-编辑资料
            case DISPLAY_MY_MODIFY:
                fragment = new MyModifyFragment();
                break;
            // 我的-个人资料
            case DISPLAY_MY_INFORMATION:
                fragment = new MyInformationFragment();
                break;
            // 店铺模块
            case DISPLAY_SHOP:
                fragment = new ShopFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            // 店铺发布
            case DISPLAY_SHOP_RELEASE:
                fragment = new ReleaseProductsFragment();
                // Only "id" is forwarded here, as a string; if the caller stored it under another
                // type, getStringExtra returns null.
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment.setArguments(bundle);
                break;
            // 店铺详情
            case DISPLAY_SHOP_DETAILS:
                fragment = new ShopDetailsFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            // 店铺介绍
            case DISPLAY_SHOP_INTRODUCTION:
                fragment = new ShopIntroductionFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            // 店铺编辑
            case DISPLAY_SHOP_EDIT:
                fragment = new ShopEditFragment();
                break;
            // 店铺编辑-介绍
            case DISPLAY_EDIT_INTRODUCTION:
                fragment = new EditIntroductionFragment();
                break;
            case DISPLAY_SUBMIT_ORDER:
                // "id" and "Shu" are read as strings and copied; every other extra of the Intent
                // is left out of the order fragment's arguments.
                bundle.putString("id",getIntent().getStringExtra("id"));
                bundle.putString("Shu",getIntent().getStringExtra("Shu"));
                fragment=new SubmitOrderFragment();
                fragment.setArguments(bundle);
                break;
            // 反馈
            case DISPLAY_FEED_BACK:
                fragment=new FeedBackFragment();
                break;
            // 我的工厂
            case DISPLAY_MY_FACTORY:
                fragment=new MyFactoryFragment();
                break;
            // 我的关注
            case DISPLAY_MY_ATTENTION:
                fragment=new MyAttentionFragment();
                break;
            // 我的屏蔽
            case DISPLAY_MY_SHIELD:
                fragment=new MyShieldFragment();
                break;
            // 我的账户
            case DISPLAY_SAFE:
                fragment=new MyZhangHuFragment();
                break;
            // 支付
            case DISPLAY_PAY:
                fragment=new MyPayFragment();
                break;
            default:
                break;
        }
        // replace removes whatever fragment is already in fl_train, so the rebuild from onResume
        // swaps the screen instead of stacking a second copy on top.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, fragment);
        // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
        // saved, at the cost that this change can be lost if the activity is later restored from
        // that state.
        trans.commitAllowingStateLoss();
    }

}
