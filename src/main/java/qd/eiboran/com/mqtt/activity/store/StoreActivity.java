/*
 * Shows one store's page: three tabs of fragments for the store whose userId comes from the
 * launching intent, a header filled from a store-info request, and a follow area. initView builds
 * the tabs and wires the clicks, then initData starts the store-info and follower-count requests.
 * Each reply is JSON whose "response" field is Base64 text holding a second JSON object with a
 * "code". The store-info reply sets Shopuserid, name and isme, which the click handlers pass on.
 * It also sets is_flag, which decides whether a click on the follow area opens the owner's menu
 * dialog or toggles following through the add/delete calls, whose replies then refresh the count.
 */
package qd.eiboran.com.mqtt.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.SearchActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.event.IsmeStoreModel;
import qd.eiboran.com.mqtt.bean.event.StoreEditEvent;
import qd.eiboran.com.mqtt.fragment.store.StoreAllGoodsFragment;
import qd.eiboran.com.mqtt.fragment.store.StoreIndexFragment;
import qd.eiboran.com.mqtt.fragment.store.StoreNewGoodsFragment;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.RoundCornerImageView;
import qd.eiboran.com.mqtt.widget.ShopDialog2;

public class StoreActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout = null;
    /**
     * Tab fragments, kept in the same order as mTabTitles; the adapter reads both arrays by
     * position, so they must stay aligned and of equal length.
     */
    private Fragment[] mFragmentArrays = new Fragment[3];
    private String[] mTabTitles = new String[3];
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * "0" makes a click on the follow area open the owner menu dialog, "1" makes it toggle
     * following; it starts as "0" and is replaced once the store-info reply gives "isme".
     */
    private String is_flag = "0";
    private ImageView back_img, gz_img;
    private RoundCornerImageView iv_hand;
    private ImageView shop_bg_img;
    /**
     * Follow state as the last status, add or delete reply left it; on a click it chooses
     * delFollow when true and addFollow when false.
     */
    private boolean is_follow = true;
    private TextView tv_complete;
    private TextView store_head_right_tv;
    private LinearLayout store_gz_ll;

    /**
     * Store key from the intent extra "userId"; the fragments, store-info, follow-status and
     * follower-count requests are all built from it.
     */
    private String userId = "";
    /**
     * The "uid" field of the store-info reply; chat, search, shop editing and the add/delete
     * follow calls use this value instead of userId, so it stays "" until that reply arrives.
     */
    private String Shopuserid = "";
    private ImageView tv_user_if;
    /**
     * Follower count as text from the count reply; it is forwarded to the detail screens and is
     * null until that reply arrives.
     */
    private String gz_num;
    private TextView store_name;
    private TextView store_type;
    private RoundCornerImageView store_logo;
    private String name = "";
    private ShopDialog2 shopDialog;
    private boolean is_edit = false;
    private ImageView back_img_search;
    private TextView store_gz_num;
    private RelativeLayout search_rl;
    /**
     * Read under the key "logintoken" and compared with a fixed value to decide whether chat,
     * follow and the logo detail screen are refused; the network calls read the separate key
     * "token".
     */
    private String token = "";
    private ImageView store_xx;
    private RelativeLayout personal_store_detail_title;
    /**
     * Raw "isme" value from the store-info reply ("1" for the viewer's own store, "2" otherwise),
     * forwarded unchanged to the detail screens.
     */
    private String isme;
    private LinearLayout nopersonal_store_detail_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, and initView must come
        // after setContentView because it looks up views that the layout creates.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.transparencyBar(this);
        setContentView(R.layout.store_activity);
        initView();
        // initData runs after initView because the reply callbacks write into views that initView
        // looks up.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The "home" preference works as a one-shot flag: when it holds "0" on resume it is reset
        // to "" first, then the page is rebuilt and reloaded, so each time the flag is set the
        // reload happens once.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            initView();
            initData();
        }
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {

        userId = getIntent().getStringExtra("userId");
        token = MyApplication.get("logintoken", "");
        // Sets the application-wide isshowproduct to 1 on every build of the page, including the
        // rebuild from onResume.
        MyApplication.isshowproduct = 1;
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.tab_viewpager);
        mTabTitles[0] = "商铺首页";
        mTabTitles[1] = "全部商品";
        mTabTitles[2] = "最新商品";
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // New fragment instances and a new adapter are made on every call, so a rebuild from
        // onResume swaps in a fresh adapter built around the current userId.
        mFragmentArrays[0] = StoreIndexFragment.newInstance(userId);
        mFragmentArrays[1] = StoreAllGoodsFragment.newInstance(userId, "0");
        mFragmentArrays[2] = StoreNewGoodsFragment.newInstance(userId, "0");
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tab labels come from the adapter's getPageTitle, so the titles must be filled before
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(this);
        back_img_search = findViewById(R.id.back_img_search);
        back_img_search.setOnClickListener(this);
        store_xx = findViewById(R.id.store_xx);
        store_xx.setOnClickListener(this);
        personal_store_detail_title = findViewById(R.id.personal_store_detail_title);
        nopersonal_store_detail_title = findViewById(R.id.nopersonal_store_detail_title);
        tv_user_if = findViewById(R.id.tv_user_if);
        tv_user_if.setOnClickListener(this);
        tv_complete = findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this);
        if (is_edit) {
            tv_complete.setVisibility(View.GONE);
            tv_user_if.setVisibility(View.GONE);
        } else {
            tv_complete.setVisibility(View.GONE);
            tv_user_if.setVisibility(View.GONE);
        }

        store_gz_ll = findViewById(R.id.store_gz_ll);
        store_gz_ll.setOnClickListener(this);
        gz_img = findViewById(R.id.gz_img);
        store_head_right_tv = findViewById(R.id.store_head_right_tv);
        iv_hand = findViewById(R.id.iv_hand);
        iv_hand.setOnClickListener(this);
        store_name = findViewById(R.id.store_name);
        store_type = findViewById(R.id.store_type);
        shop_bg_img = findViewById(R.id.shop_bg_img);
        store_logo = findViewById(R.id.store_logo);
        store_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A matching token refuses the detail screen with a toast; otherwise the five
                // extras are sent, and any that come from replies not yet received are still "" or
                // null.
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(StoreActivity.this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(StoreActivity.this, StoreDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    bundle.putString("Shopuserid", Shopuserid);
                    bundle.putString("isme", isme);
                    bundle.putString("gz_num", gz_num);
                    bundle.putString("name", name);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        store_gz_num = findViewById(R.id.store_gz_num);

        search_rl = findViewById(R.id.search_rl);
        search_rl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click, then the switch handles the ids of
        // this page and of the menu dialog.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.store_xx:
                // Chat is refused under the same fixed-token check; otherwise it opens with the
                // shop's uid and name taken from the store-info reply.
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    UIHelper.showChatInterfaceFragment(this,
                            "", Shopuserid, name);
                }

                break;
            // The avatar opens the shop detail with the same values as the logo does, but without
            // the token check.
            case R.id.iv_hand:
                //个人店铺详情页
                UIHelper.showShopDetail(this, userId, Shopuserid, isme, gz_num, name);
                break;
            // This case and the two after it belong to views inside shopDialog; their listeners
            // are only attached in showShopDialog, so shopDialog is set whenever they fire, and
            // each closes it.
            case R.id.ll_fb:
                //发布产品
                UIHelper.showReleaseProducts(this, "0", "");
                shopDialog.dismiss();
                break;
            // Editing goods posts StoreEditEvent("1") on the bus and moves the pager to index 1,
            // the all-goods tab.
            case R.id.ll_bj:
                //编辑商品信息
                tv_user_if.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                //eventbus发送消息
                Bus.get().post(new StoreEditEvent("1"));
                viewPager.setCurrentItem(1);
                shopDialog.dismiss();
                break;
            case R.id.ll_dp_bj:
                //编辑店铺信息
                UIHelper.showShopEdit(this, "1", Shopuserid);
                shopDialog.dismiss();
                break;
            // Posts StoreEditEvent("0"), the counterpart of the "1" sent by ll_bj, and returns to
            // the all-goods tab.
            case R.id.tv_complete:
                tv_user_if.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                //eventbus发送消息
                Bus.get().post(new StoreEditEvent("0"));
                viewPager.setCurrentItem(1);
                break;
            case R.id.store_gz_ll:
                //商铺关注

                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {

                    // Example: for a visitor's page is_flag is "1"; if is_follow is true the click
                    // calls delFollow, and a reply with code "1" sets is_follow to false and asks
                    // for the follower count again.
                    if (is_flag.equals("0")) {
                        showShopDialog();
                    } else {
                        if (is_follow) {
                            // Adding and removing a follow are keyed by Shopuserid, while the
                            // follow-status and count requests are keyed by userId.
                            SYJApi.delFollow(stringCallbackDelFollow, MyApplication.get("token", ""), Shopuserid);
                        } else {
                            SYJApi.addFollow(stringCallbackAddFollow, MyApplication.get("token", ""), Shopuserid);
                        }
                    }

                }

                break;
            case R.id.back_img_search:
                finish();
                break;
            case R.id.search_rl:
                Intent intent = new Intent(this, SearchActivity.class);
                // Passes the shop uid as "shopuid" to the search screen.
                intent.putExtra("shopuid", Shopuserid);
                startActivity(intent);
                break;

        }
    }


    /**
     * Builds a new menu dialog on every call and places it at the top-right corner with its size
     * fitted to its content.
     */
    private void showShopDialog() {
        shopDialog = new ShopDialog2(this, R.style.ActionSheetDialogStyle);
        //获取Dialog所在的窗体
        Window dialogWindow = shopDialog.getWindow();
        // Zero decor padding lets the wrap-content window sit flush against the top-right corner.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog显示在窗体右上角
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //将属性设置给窗体
        shopDialog.setCanceledOnTouchOutside(true);//设置dialog外触为可关闭状态
        shopDialog.show();//显示对话框
        // The listeners are attached after show(), once the dialog's content views have been
        // created.
        shopDialog.findViewById(R.id.ll_fb).setOnClickListener(this);
        shopDialog.findViewById(R.id.ll_bj).setOnClickListener(this);
        shopDialog.findViewById(R.id.ll_dp_bj).setOnClickListener(this);
    }

    /**
     * Handles the store-info reply; a JSONException from either layer of parsing is only printed,
     * and the header then keeps its earlier text.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                // Code "1" fills the page and "-1" shows the server's message; any other code
                // changes nothing.
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    Shopuserid = object.getString("uid");
                    name = object.getString("name");
                    store_name.setText(object.getString("title"));
                    // Only type "1" and "2" are mapped to a label; any other value leaves
                    // store_type as it was.
                    if (object.getString("type").equals("1")) {
                        store_type.setText("个人直营店");
                    } else if (object.getString("type").equals("2")) {
                        store_type.setText("官方认证店");
                    }

                    // Each image loads only when its URL is longer than two characters and the
                    // screen is not being left. A shorter value keeps whatever image the layout
                    // already shows.
                    if (object.getString("userphoto").length() > 2) {
                        if (!isFinishing()) {
                            Glide.with(StoreActivity.this).load(object.getString("userphoto")).into(iv_hand);
                        }
                    }
                    if (object.getString("img").length() > 2) {
                        if (!isFinishing()) {
                            Glide.with(StoreActivity.this).load(object.getString("img")).into(shop_bg_img);
                        }
                    }
                    if (object.getString("logo").length() > 2) {
                        if (!isFinishing()) {
                            Glide.with(StoreActivity.this).load(object.getString("logo")).into(store_logo);
                        }
                    }
                    isme = object.getString("isme");
                    // Moves the pager to index 2 and then back to 0, so the page ends on the
                    // store-index tab after each store-info reply.
                    viewPager.setCurrentItem(2);
                    viewPager.setCurrentItem(0);
                    // "1" shows the owner header, hides the follow icon and keeps is_flag "0"; "2"
                    // shows the visitor header, sets is_flag to "1" and requests the follow
                    // status; any other value leaves both headers and is_flag as they were.
                    if (object.getString("isme").equals("1")) {
                        //判断是否是自己的店铺，是的话显示店铺详情，不是则显示关注
                        personal_store_detail_title.setVisibility(View.VISIBLE);
                        nopersonal_store_detail_title.setVisibility(View.GONE);
                        gz_img.setVisibility(View.GONE);
                        store_head_right_tv.setText("编辑");
                        is_flag = "0";
                        // The fragments and other subscribers learn through the bus whether the
                        // viewer owns this store.
                        Bus.get().post(new IsmeStoreModel(true));
                    } else if (object.getString("isme").equals("2")) {
                        personal_store_detail_title.setVisibility(View.GONE);
                        nopersonal_store_detail_title.setVisibility(View.VISIBLE);
                        is_flag = "1";
                        Bus.get().post(new IsmeStoreModel(false));
                        SYJApi.getisfollow(stringCallbackFollow, MyApplication.get("token", ""), userId);
                    }

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(StoreActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Follow-status reply: code "1" means the store is followed and "-1" means it is not; unlike
     * the other callbacks it shows no toast for "-1".
     */
    public StringCallback stringCallbackFollow = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {

                    //   关注
                    gz_img.setVisibility(View.GONE);
                    store_head_right_tv.setText("已关注");
                    is_follow = true;


                } else if (js.getString("code").equals("-1")) {
                    //   关注
                    gz_img.setVisibility(View.VISIBLE);
                    store_head_right_tv.setText("关注");
                    is_follow = false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Follower-count reply: the "data" text goes both to gz_num, for the detail screens, and to
     * the count label.
     */
    public StringCallback stringCallbackFollowNum = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    //   关注
                    gz_num = js.getString("data");
                    store_gz_num.setText(js.getString("data"));
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(StoreActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Add-follow reply: on code "1" it switches to the followed look and requests the count again
     * so the label includes the new follower.
     */
    public StringCallback stringCallbackAddFollow = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    //   关注
                    gz_img.setVisibility(View.GONE);
                    store_head_right_tv.setText("已关注");
                    is_follow = true;
                    SYJApi.getfollownum(stringCallbackFollowNum, MyApplication.get("token", ""), userId);

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(StoreActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Delete-follow reply: on code "1" it brings back the follow icon and label, clears is_follow
     * and requests the count again.
     */
    public StringCallback stringCallbackDelFollow = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    //   关注
                    gz_img.setVisibility(View.VISIBLE);
                    store_head_right_tv.setText("关注");
                    is_follow = false;
                    SYJApi.getfollownum(stringCallbackFollowNum, MyApplication.get("token", ""), userId);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(StoreActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initData() {
        // The two requests run independently and their replies may arrive in either order; the
        // count reply only touches gz_num and its label, so the order does not change the result.
        SYJApi.getShopInfo(stringCallback, MyApplication.get("token", ""), userId);
        SYJApi.getfollownum(stringCallbackFollowNum, MyApplication.get("token", ""), userId);
    }

    /**
     * Serves the prebuilt fragments and titles by position; positions 0 to 2 match the three tabs.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so the fragment arrays must be
            // filled before the adapter is attached.
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }
}
