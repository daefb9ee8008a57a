package qd.eiboran.com.mqtt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.LogoutEvent;
import qd.eiboran.com.mqtt.bean.event.IMEvent;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.databinding.ForeActivityBinding;
import qd.eiboran.com.mqtt.fragment.friends.FriendsFragment;
import qd.eiboran.com.mqtt.fragment.my.MyFragment;
import qd.eiboran.com.mqtt.fragment.news.NewsFragment;
import qd.eiboran.com.mqtt.fragment.page.Page;
import qd.eiboran.com.mqtt.fragment.shoppingCar.ShoppingCarFragment;
import qd.eiboran.com.mqtt.service.HomeKeyEventBroadCastReceiver;
import qd.eiboran.com.mqtt.service.UpdateService;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.RequestUtil;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.Util;

public class ForeActivity extends BaseActivity {

    private ForeActivityBinding binding;

    private int displayType;
    public static final int DISPLAY_FORE_PAGE = 0;
    public static final int DISPLAY_FORE_NEWS = 1;
    public static final int DISPLAY_FORE_FRIEND = 2;
    public static final int DISPLAY_FORE_SHOPCAR = 3;
    public static final int DISPLAY_FORE_MY = 4;
    private FragmentTransaction transaction;
    private Page page;
    private NewsFragment newsFragment;
    private FriendsFragment friendsFragment;
    private ShoppingCarFragment shoppingCarFragment;
    private MyFragment myFragment;
    private Intent homeIntent;

    public static final String BUNDLE_KEY_DISPLAY_FORE = "BUNDLE_KEY_DISPLAY_FORE";
    private String mDeviceID;

    private HomeKeyEventBroadCastReceiver receiver;
    private Intent updateIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bus.getOn(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            StatusBarUtils.setWindowStatusBarColor(this,R.color.top_ztl);
        }
        receiver = new HomeKeyEventBroadCastReceiver();
        // 启动广播
        registerReceiver(receiver,new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        mDeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences.Editor editor = getSharedPreferences("PushService", Activity.MODE_PRIVATE).edit();
        editor.putString("deviceID", mDeviceID);
        editor.commit();

        MyApplication.connect2Mqtt();
        binding = DataBindingUtil.setContentView(this, R.layout.fore_activity);
        initUpdate();
        initFragment(0);
        initData();
    }

    private void initUpdate() {
        String version = Util.getVersion(this);
        SYJApi.getisUpdate(stringCallback,version);
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(ForeActivity.this, "检测版本失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject js = null;
            try {
                js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(m));
                int mq = 0;
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    String  url = object.getString("url");
                    if(mq!=1){
                        showUpdate(url);
                    }

                }else if (js.getString("code").equals("-1")){

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    private void showUpdate(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("检测到有新版本,是否立即更新?");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateIntent = new Intent(ForeActivity.this, UpdateService.class);
                updateIntent.putExtra("downLoadUrl", url);
                startService(updateIntent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create();
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.llPage.setOnClickListener(this);
        binding.icon.llNews.setOnClickListener(this);
        binding.icon.llFriends.setOnClickListener(this);
        binding.icon.llShoppingCar.setOnClickListener(this);
        binding.icon.llMy.setOnClickListener(this);

        getUnreadCount();
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event){
        if(event.isLogout()){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event){
        if(event.isRefresh())
            getUnreadCount();
    }

    private void getUnreadCount() {
        SYJApi.getSysMessageUnread(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = RequestUtil.parse(response);
                    if (RequestUtil.isOk(jsonObject)) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        jsonObjectData.getString("tab1");
                        jsonObjectData.getString("tab2");
                        String tabbar = jsonObjectData.getString("tabbar");
                        binding.icon.linearlayoutUnreadDot.setVisibility(tabbar.equals("1") ? View.VISIBLE : View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(IMEvent event){
        if(!event.isInChat())
            getUnreadCount();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_page:
                initFragment(0);
                break;
            case R.id.ll_news:
                initFragment(1);
                break;
            case R.id.ll_friends:
                initFragment(2);
                break;
            case R.id.ll_shoppingCar:
                initFragment(3);
                break;
            case R.id.ll_my:
                initFragment(4);
                break;
            default:
                break;
        }
    }

    public void initFragment(int index) {
        getUnreadCount();
        transaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                if (page == null) {
                    page = new Page();
                }
                binding.icon.ivPageW.setImageResource(R.mipmap.sy_icon_sy_pre);
                binding.icon.ivPageText.setTextColor(getResources().getColor(R.color.tabBottom_pre));
                binding.icon.ivNews.setImageResource(R.mipmap.sy_icon_xx_nor);
                binding.icon.ivNewsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivFriends.setImageResource(R.mipmap.sy_icon_shangyou_nor);
                binding.icon.ivFriendsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivShoppingCar.setImageResource(R.mipmap.sy_icon_gwc_nor);
                binding.icon.ivShoppingCarText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivMy.setImageResource(R.mipmap.sy_icon_wd_nor);
                binding.icon.ivMyText.setTextColor(getResources().getColor(R.color.tabBottom_nor));


                transaction.replace(R.id.content_frame, page);
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                if (newsFragment == null) {
                    newsFragment = new NewsFragment();
                }
                binding.icon.ivPageW.setImageResource(R.mipmap.sy_icon_sy_nor);
                binding.icon.ivPageText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivNews.setImageResource(R.mipmap.sy_icon_xx_pre);
                binding.icon.ivNewsText.setTextColor(getResources().getColor(R.color.tabBottom_pre));
                binding.icon.ivFriends.setImageResource(R.mipmap.sy_icon_shangyou_nor);
                binding.icon.ivFriendsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivShoppingCar.setImageResource(R.mipmap.sy_icon_gwc_nor);
                binding.icon.ivShoppingCarText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivMy.setImageResource(R.mipmap.sy_icon_wd_nor);
                binding.icon.ivMyText.setTextColor(getResources().getColor(R.color.tabBottom_nor));

                transaction.replace(R.id.content_frame, newsFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                if (friendsFragment == null) {
                    friendsFragment = new FriendsFragment();
                }
                binding.icon.ivPageW.setImageResource(R.mipmap.sy_icon_sy_nor);
                binding.icon.ivPageText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivNews.setImageResource(R.mipmap.sy_icon_xx_nor);
                binding.icon.ivNewsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivFriends.setImageResource(R.mipmap.sy_icon_shangyou_pre);
                binding.icon.ivFriendsText.setTextColor(getResources().getColor(R.color.tabBottom_pre));
                binding.icon.ivShoppingCar.setImageResource(R.mipmap.sy_icon_gwc_nor);
                binding.icon.ivShoppingCarText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivMy.setImageResource(R.mipmap.sy_icon_wd_nor);
                binding.icon.ivMyText.setTextColor(getResources().getColor(R.color.tabBottom_nor));


                transaction.replace(R.id.content_frame, friendsFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 3:
                if (shoppingCarFragment == null) {
                    shoppingCarFragment = new ShoppingCarFragment();
                }
                binding.icon.ivPageW.setImageResource(R.mipmap.sy_icon_sy_nor);
                binding.icon.ivPageText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivNews.setImageResource(R.mipmap.sy_icon_xx_nor);
                binding.icon.ivNewsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivFriends.setImageResource(R.mipmap.sy_icon_shangyou_nor);
                binding.icon.ivFriendsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivShoppingCar.setImageResource(R.mipmap.sy_icon_gwc_pre);
                binding.icon.ivShoppingCarText.setTextColor(getResources().getColor(R.color.tabBottom_pre));
                binding.icon.ivMy.setImageResource(R.mipmap.sy_icon_wd_nor);
                binding.icon.ivMyText.setTextColor(getResources().getColor(R.color.tabBottom_nor));

                transaction.replace(R.id.content_frame, shoppingCarFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                binding.icon.ivPageW.setImageResource(R.mipmap.sy_icon_sy_nor);
                binding.icon.ivPageText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivNews.setImageResource(R.mipmap.sy_icon_xx_nor);
                binding.icon.ivNewsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivFriends.setImageResource(R.mipmap.sy_icon_shangyou_nor);
                binding.icon.ivFriendsText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivShoppingCar.setImageResource(R.mipmap.sy_icon_gwc_nor);
                binding.icon.ivShoppingCarText.setTextColor(getResources().getColor(R.color.tabBottom_nor));
                binding.icon.ivMy.setImageResource(R.mipmap.sy_icon_wd_pre);
                binding.icon.ivMyText.setTextColor(getResources().getColor(R.color.tabBottom_pre));

                transaction.replace(R.id.content_frame, myFragment);
                transaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        Bus.getOff(this);
    }

    private void to (){
        if(homeIntent != null){
            displayType = homeIntent.getIntExtra(BUNDLE_KEY_DISPLAY_FORE, DISPLAY_FORE_PAGE);
            switch (displayType) {
                case DISPLAY_FORE_PAGE:
                    initFragment(0);
                    break;
                case DISPLAY_FORE_NEWS:
                    initFragment(1);
                    break;
                case DISPLAY_FORE_FRIEND:
                    initFragment(2);
                    break;
                case DISPLAY_FORE_SHOPCAR:
                    initFragment(3);
                    break;
                case DISPLAY_FORE_MY:
                    initFragment(4);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        to ();
    }
}
