/*
 * Hosts one order-related fragment (order list, addresses, checks, returns, details, comments),
 * chosen by the int extra BUNDLE_KEY_DISPLAY_MY_ORDER. The flow matches the "my" host activity:
 * onCreate styles the status bar, sets start_page and calls initFragment. onResume rebuilds the
 * fragment after a token refresh when the "home" flag read through FileUtils is "0". Most order
 * screens receive the whole Intent extras as their arguments.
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
import qd.eiboran.com.mqtt.fragment.my.order.AddAddressFragment;
import qd.eiboran.com.mqtt.fragment.my.order.AddressAdministrationFragment;
import qd.eiboran.com.mqtt.fragment.my.order.ApplyReturnsFragment;
import qd.eiboran.com.mqtt.fragment.my.order.ChoiceAddressFragment;
import qd.eiboran.com.mqtt.fragment.my.order.CommentFragment;
import qd.eiboran.com.mqtt.fragment.my.order.CoreBackFragment;
import qd.eiboran.com.mqtt.fragment.my.order.CustomerOrderDetailsFragment;
import qd.eiboran.com.mqtt.fragment.my.order.DeliverGoodsOrderFragment;
import qd.eiboran.com.mqtt.fragment.my.order.MyOrderFragment;
import qd.eiboran.com.mqtt.fragment.my.order.OrderCoreFragment;
import qd.eiboran.com.mqtt.fragment.my.order.OrderDetailsFragment;
import qd.eiboran.com.mqtt.fragment.my.order.SellAgreeFragment;
import qd.eiboran.com.mqtt.fragment.my.order.SellOrderCoreFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * The DISPLAY_ constants are values for BUNDLE_KEY_DISPLAY_MY_ORDER and must match the case labels
 * in initFragment.
 */
public class OrderActivity extends BaseActivity {

    // 传递在订单模块要显示的Fragment
    public static final String BUNDLE_KEY_DISPLAY_MY_ORDER = "BUNDLE_KEY_DISPLAY_MY_ORDER";
    // 我的订单
    public static final int DISPLAY_MY_ORDER = 1;
    // 订单-地址-管理
    public static final int DISPLAY_ADDRESS_ADMINISTRATION = 2;
    // 订单-地址-添加
    public static final int DISPLAY_ADD_ADDRESS = 3;
    // 订单-核实核价
    public static final int DISPLAY_ORDER_CORE = 4;
    // 订单-申请退货
    public static final int DISPLAY_APPLY_RETURNS = 5;
    // 选择地址
    public static final int DISPLAY_CHOICE_ADDRESS = 6;
    // 卖家核实订单
    public static final int DISPLAY_SELL_ORDER_CORE = 7;
    // 卖家发货
    public static final int DISPLAY_DELIVER_GOODS_ORDER = 8;
    // 订单-订单详情
    public static final int DISPLAY_ORDER_DETAILS = 9;
    //顾客订单详情
    public static final int DISPLAY_CUSTOMER_ORDER_DETAILS = 10;
    //评价
    public static final int DISPLAY_COMMENT = 11;
    // 订单-核实核价-同意
    public static final int DISPLAY_SELL_AGREE = 12;
    //核实核价退货
    public static final int DISPLAY_CORE_BACK = 13;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, because AppCompat rejects window features once content
        // has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 将标态栏设为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            View decorView = this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or absent flag fails the equality check safely, and the block clears the flag
        // before acting so it runs once per time it is set.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            // The fragment is rebuilt from the same Intent, giving a fresh instance of the same
            // screen type.
            initFragment();
        }
    }

    private void initFragment() {
        // A missing extra defaults to 1, so the activity opens the order list (DISPLAY_MY_ORDER).
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_ORDER, 1);
        BaseFragment fragment = null;
        // Unlike the "my" host, this switch has no default branch, and it builds no separate
        // bundle: each screen either gets all extras or no arguments.
        switch (displayType) {
            // 我的-我的订单
            case DISPLAY_MY_ORDER:
                fragment = new MyOrderFragment();
                break;
            // 订单-地址-管理
            case DISPLAY_ADDRESS_ADMINISTRATION:
                // The address management and add-address screens start with no arguments, so they
                // do not see the Intent's extras.
                fragment = new AddressAdministrationFragment();
                break;
            // 订单-地址-添加
            case DISPLAY_ADD_ADDRESS:
                fragment = new AddAddressFragment();
                break;
            // 订单-核实核价
            case DISPLAY_ORDER_CORE:
                fragment = new OrderCoreFragment();
                // Forwarding getExtras() passes every key the caller set, so the keys the order
                // screens read are set by whoever builds the Intent.
                fragment.setArguments(getIntent().getExtras());
                break;
            // 订单-申请退货
            case DISPLAY_APPLY_RETURNS:
                fragment = new ApplyReturnsFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            // 选择地址
            case DISPLAY_CHOICE_ADDRESS:
                fragment = new ChoiceAddressFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            //卖家核实订单
            case DISPLAY_SELL_ORDER_CORE:
                fragment = new SellOrderCoreFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            //卖家发货
            case DISPLAY_DELIVER_GOODS_ORDER:
                fragment = new DeliverGoodsOrderFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            //卖家订单查看详情
            case DISPLAY_ORDER_DETAILS:
                fragment = new OrderDetailsFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            //顾客订单详情
            case DISPLAY_CUSTOMER_ORDER_DETAILS:
                // Customer order details get no arguments, unlike the seller's
                // OrderDetailsFragment above, which receives the extras.
                fragment = new CustomerOrderDetailsFragment();
                break;
            //评价
            case DISPLAY_COMMENT:
                fragment = new CommentFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            //卖家同意核实订单退货
            case DISPLAY_SELL_AGREE:
                fragment = new SellAgreeFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            // 订单-核实核价-退货
            case DISPLAY_CORE_BACK:
                fragment = new CoreBackFragment();
                fragment.setArguments(getIntent().getExtras());
                break;

        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in fl_train, so a rebuild on resume swaps the screen
        // rather than layering a duplicate.
        trans.replace(R.id.fl_train, fragment);
        // Allows the commit even after onSaveInstanceState, accepting that the change may be lost
        // if the state is restored.
        trans.commitAllowingStateLoss();
    }

}
