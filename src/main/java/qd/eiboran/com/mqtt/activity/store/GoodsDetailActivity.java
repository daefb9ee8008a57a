/*
 * Shows one store product and lets the user add it to the cart or buy it. onCreate reads the
 * goodsId extra, binds views, requests the product and the user's address list, and once the pager
 * is laid out attaches the scroll listener. Every reply is JSON whose "response" field is Base64
 * text that decodes to another JSON object, where "code" is "1" on success or "-1" with a
 * "message". The product reply refills shared lists (top image URLs, detail images, spec group,
 * stock numbers, prices) that the pager, the detail list and the spec popup read later. The
 * popup's ok callback then either adds to the cart or builds a pay entry, depending on which
 * bottom button opened it. Scrolling fades in the title bar and highlights one of three section
 * tabs.
 */
package qd.eiboran.com.mqtt.activity.store;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.GoodsDetailBottomImgAdapter;
import qd.eiboran.com.mqtt.adapter.ImageLoopAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailModel;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailOneCommModel;
import qd.eiboran.com.mqtt.bean.newModel.GopayParamModel;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.CircularImage;
import qd.eiboran.com.mqtt.widget.GradationScrollView;
import qd.eiboran.com.mqtt.widget.RoundCornerImageView;
import qd.eiboran.com.mqtt.widget.SelectSpecPopupWindow;

/**
 * Acts as its own scroll listener for the gradient scroll view and as the click handler for the
 * title icons, section tabs and bottom bar, with onClick dispatching on view id.
 */
public class GoodsDetailActivity extends BaseActivity implements GradationScrollView.ScrollViewListener, View.OnClickListener {


    private RollPagerView roll_view_pager;
    private GradationScrollView scrollView;
    private ImageView roll_view_pager22;

    private TextView goods_name, goods_price;
    private TextView adress_name;
    private TextView goods_fu_title;
    private LinearLayout address_ll;
    private LinearLayout seven_day_ll;
    private LinearLayout free_shipping_ll;
    private TextView shipping_scope_tv;
    private TextView goods_feight_tv;
    private TextView goods_cale_tv;
    private LinearLayout goods_discount;
    private RecyclerView good_detial_imgs_rv;
    private RoundCornerImageView goods_top_img;
    private LinearLayout goods_title_bar, ll_good_title;

    private ImageView back_img;
    private ImageView top_xx_img;

    private LinearLayout goods_dw_ll;
    private LinearLayout comment_dw_ll;
    private LinearLayout detail_dw_ll;
    private ImageView goods_dw_img;
    private ImageView comment_dw_img;
    private ImageView detail_dw_img;
    private TextView goods_dw_tv;
    private TextView comment_dw_tv;
    private TextView detail_dw_tv;

    private TextView goods_detail_context;
    private TextView tv_good_detail_shop_cart;
    private TextView tv_good_detail_buy;
    private LinearLayout goods_detail_dp;
    private LinearLayout goods_detial_chat;

    private LinearLayout commend_ll;
    private LinearLayout commend_one_ll;
    private TextView commend_count_tv;
    private TextView commend_user_name_tv;
    private TextView commend_cotent_tv;
    private CircularImage commend_user_img;
    private TextView tv_talent_detail_open;

    private int width;
    /**
     * Scroll distance in pixels over which the title bar fades in. It is set to the pager height
     * minus 100 after layout, so a 600 px pager gives 500, and it stays 0 until then.
     */
    private int height;
    private int comment_height;
    private int detail_height;

    /**
     * Taken from the launching intent and sent with the product, add-cart and one-comment requests
     * and with the all-comments screen.
     */
    private String goodsId;
    /**
     * Filled from the product reply's did field and passed to the add-cart call and to the store
     * screen.
     */
    private String did;
    /**
     * Filled from the product reply, together with name, and passed to the chat screen.
     */
    private String uid;
    private String name;
    private String phone;
    /**
     * Freight put into each pay entry. It is "0" whenever the product's is_freight flag is "1" and
     * is otherwise the reply's freight value as text, and it is null until the product reply
     * arrives.
     */
    private String feight;

    /**
     * 1 means the spec popup was opened from the cart button and 2 means it was opened from the
     * buy button. It is set before the popup is built and is read in the popup's ok callback.
     */
    private int carOrBuy_flag;
    /**
     * Last parsed product reply, which the buy path reads for the product title.
     */
    private GoodsDetailModel bean;

    /**
     * Top image URLs shared by the pager, the large-photo viewer and the spec popup, and the first
     * entry becomes the image in a pay entry.
     */
    private List<String> imgsUrl = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();

    /**
     * After a successful load this holds exactly one spec group, because it is cleared and then
     * given a single entry.
     */
    private List<DateModle1.GoodsTypesBean> goods_types = new ArrayList<>();

    /**
     * Stock numbers and prices per spec, index-aligned with the spec type list, since ok reads
     * price at the chosen spec position.
     */
    private List<String> number = new ArrayList<>();
    private List<String> price = new ArrayList<>();

    /**
     * Pay entries handed to the pay screen. ok appends one entry per purchase and onResume empties
     * the list, so each return to this screen starts from an empty list.
     */
    private List<GopayParamModel> param = new ArrayList<>();

    private SelectSpecPopupWindow menuWindow;
    /**
     * Read from the "logintoken" key in initView. onClick compares it with a fixed constant to
     * decide whether gated actions run or a login prompt toast is shown.
     */
    private String token = "";
    /**
     * position is the zero-based spec index and snum is the chosen quantity. The server gets
     * position + 1, so picking the second spec with quantity 3 sends "2" and "3".
     */
    private SelectSpecPopupWindow.onclickSelect itemsOnClick = new SelectSpecPopupWindow.onclickSelect() {
        @Override
        public void ok(int position, int snum) {
            // Dismisses the popup first, then acts according to which button opened it.
            menuWindow.dismiss();
            if (carOrBuy_flag == 1) {
                // Adds to the cart using the "token" key's value, the product, the did value, the
                // one-based spec number and the quantity, and the result goes to
                // stringCallbackAddCar.
                SYJApi.getAddCar(stringCallbackAddCar, MyApplication.get("token", ""), goodsId, did, (position + 1) + "", snum + "");
            } else if (carOrBuy_flag == 2) {
                // Builds one pay entry from the first top image, the title, the spec name and
                // price at the same position, the quantity and the current freight, then opens the
                // pay screen with the whole list.
                param.add(new GopayParamModel(goodsId, imgsUrl.get(0), bean.getData().getTitle(), (position + 1) + "", goods_types.get(0).getType().get(position),
                        price.get(position), snum + "", feight));
                UIHelper.showGoPay(GoodsDetailActivity.this, param);
            }

        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requesting a window feature has to happen before setContentView, so this stays above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. On newer devices the bar is white with
        // dark icons and content is laid out under it, and older devices get a plain colored bar
        // instead.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_goods_detail);

        // Read before initData, which sends this id with the product request.
        goodsId = getIntent().getStringExtra("goodsId");

        // The order matters here: views must be bound before initData's callbacks write to them
        // and before initListeners reads the pager and scroll view.
        initView();

        initData();

        initListeners();
    }

    @Override
    public void initView() {
        token = MyApplication.get("logintoken", "");
        roll_view_pager = findViewById(R.id.roll_view_pager);
        scrollView = findViewById(R.id.scrollview);

        goods_name = findViewById(R.id.goods_name);
        goods_price = findViewById(R.id.goods_price);
        adress_name = findViewById(R.id.adress_name);
        address_ll = findViewById(R.id.address_ll);
        goods_fu_title = findViewById(R.id.goods_fu_title);
        // The slogan text is still set from the product reply, but this row stays hidden.
        goods_fu_title.setVisibility(View.GONE);
        seven_day_ll = findViewById(R.id.seven_day_ll);
        free_shipping_ll = findViewById(R.id.free_shipping_ll);
        shipping_scope_tv = findViewById(R.id.shipping_scope_tv);
        goods_feight_tv = findViewById(R.id.goods_feight_tv);
        goods_cale_tv = findViewById(R.id.goods_cale_tv);

        roll_view_pager22 = findViewById(R.id.roll_view_pager22);
        //获取组件下来图片的宽高
        ViewTreeObserver vto2 = roll_view_pager22.getViewTreeObserver();
        // Runs once after layout, only to log the static image's measured size, then removes
        // itself.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                roll_view_pager22.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Log.e("TestMeasure", "w=" + roll_view_pager22.getWidth() + "  h=" + roll_view_pager22.getHeight());
            }
        });

        roll_view_pager22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the static top image opens the large-photo viewer at index 0 over the
                // shared URL list.
                UIHelper.showLargePhoto(GoodsDetailActivity.this, 0, imgsUrl);
            }
        });

        goods_discount = findViewById(R.id.goods_discount);

        ll_good_title = findViewById(R.id.ll_good_title);
        back_img = findViewById(R.id.back_img);
        top_xx_img = findViewById(R.id.top_xx_img);

        back_img.setOnClickListener(this);
        top_xx_img.setOnClickListener(this);

        goods_top_img = findViewById(R.id.goods_top_img);
        goods_title_bar = findViewById(R.id.goods_title_bar);
        // Starts in the same state onScrollChanged sets for y <= 0: bar and small image hidden,
        // and title background fully transparent.
        goods_title_bar.setVisibility(View.GONE);
        goods_top_img.setVisibility(View.GONE);
        ll_good_title.setBackgroundColor(Color.argb(0, 255, 255, 255));

        good_detial_imgs_rv = findViewById(R.id.good_detial_imgs_rv);

        commend_ll = findViewById(R.id.commend_ll);

        goods_dw_ll = findViewById(R.id.goods_dw_ll);
        comment_dw_ll = findViewById(R.id.comment_dw_ll);
        detail_dw_ll = findViewById(R.id.detail_dw_ll);

        goods_dw_ll.setOnClickListener(this);
        comment_dw_ll.setOnClickListener(this);
        detail_dw_ll.setOnClickListener(this);

        goods_dw_img = findViewById(R.id.goods_dw_img);
        comment_dw_img = findViewById(R.id.comment_dw_img);
        detail_dw_img = findViewById(R.id.detail_dw_img);

        goods_dw_tv = findViewById(R.id.goods_dw_tv);
        comment_dw_tv = findViewById(R.id.comment_dw_tv);
        detail_dw_tv = findViewById(R.id.detail_dw_tv);

        goods_detail_context = findViewById(R.id.goods_detail_context);
        tv_good_detail_shop_cart = findViewById(R.id.tv_good_detail_shop_cart);
        tv_good_detail_buy = findViewById(R.id.tv_good_detail_buy);

        tv_good_detail_shop_cart.setOnClickListener(this);
        tv_good_detail_buy.setOnClickListener(this);

        goods_detail_dp = findViewById(R.id.goods_detail_dp);
        goods_detail_dp.setOnClickListener(this);

        goods_detial_chat = findViewById(R.id.goods_detial_chat);
        goods_detial_chat.setOnClickListener(this);


        commend_one_ll = findViewById(R.id.commend_one_ll);
        commend_count_tv = findViewById(R.id.commend_count_tv);
        commend_user_name_tv = findViewById(R.id.commend_user_name_tv);
        commend_cotent_tv = findViewById(R.id.commend_cotent_tv);
        commend_user_img = findViewById(R.id.commend_user_img);

        tv_talent_detail_open = findViewById(R.id.tv_talent_detail_open);
        tv_talent_detail_open.setOnClickListener(this);

    }

    @Override
    public void initData() {
        MyApplication.get("token", "");
        // Both requests are independent and fill the screen through their callbacks. The
        // single-comment request is sent later, from the product reply.
        SYJApi.getGoodsInfo(stringCallback, MyApplication.get("token", ""), goodsId);
        SYJApi.getAllListAdministration(stringCallbackAdress, MyApplication.get("token", ""));
    }


    private void initListeners() {
        ViewTreeObserver vto = roll_view_pager.getViewTreeObserver();
        // The pager's height is only known after layout, so the fade distance is computed here,
        // and the scroll listener is registered only afterwards so onScrollChanged never runs with
        // height unset.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                ll_good_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = roll_view_pager.getHeight() - 100;
                scrollView.setScrollViewListener(GoodsDetailActivity.this);
            }
        });

    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            goods_title_bar.setVisibility(View.GONE);
            goods_top_img.setVisibility(View.GONE);
            back_img.setImageResource(R.mipmap.goods_detail_back);
            top_xx_img.setImageResource(R.mipmap.goods_detail_top_xx);
            ll_good_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= height) {
            back_img.setImageResource(R.mipmap.back_icon);
            top_xx_img.setImageResource(R.mipmap.store_icon_xx);
            goods_title_bar.setVisibility(View.VISIBLE);
            goods_top_img.setVisibility(View.VISIBLE);
            // The float cast avoids integer division, which would keep the scale at 0 until y
            // reaches height.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            ll_good_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            back_img.setImageResource(R.mipmap.back_icon);
            top_xx_img.setImageResource(R.mipmap.store_icon_xx);
            ll_good_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            // A section's tab is left once that section's bottom edge is within 80 px of the top
            // of the visible area. With goods_discount bottom at 1200, offsets up to 1119 keep the
            // goods tab.
            if (y > 0 && y < (findViewById(R.id.goods_discount).getBottom() - 80)) {
                goods_dw_img.setVisibility(View.VISIBLE);
                comment_dw_img.setVisibility(View.GONE);
                detail_dw_img.setVisibility(View.GONE);
                goods_dw_tv.setTextColor(getResources().getColor(R.color.red));
                comment_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
                detail_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
            } else if (y >= (findViewById(R.id.goods_discount).getBottom() - 80) && y < (findViewById(R.id.view1).getBottom() - 80)) {
                goods_dw_img.setVisibility(View.GONE);
                comment_dw_img.setVisibility(View.VISIBLE);
                detail_dw_img.setVisibility(View.GONE);
                goods_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
                comment_dw_tv.setTextColor(getResources().getColor(R.color.red));
                detail_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
            } else {
                goods_dw_img.setVisibility(View.GONE);
                comment_dw_img.setVisibility(View.GONE);
                detail_dw_img.setVisibility(View.VISIBLE);
                goods_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
                comment_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
                detail_dw_tv.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Lets BaseActivity handle the click first, then dispatches on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.top_xx_img:
                // When the stored login token equals this fixed constant, a toast asks the user to
                // register and log in instead of opening chat. The same check gates the chat,
                // store, cart and buy actions below.
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    UIHelper.showChatInterfaceFragment(this, "", uid, name);
                }
                break;

            case R.id.goods_dw_ll: {
                // Clears all tabs so that exactly one is marked before scrolling.
                setDefault();
                goods_dw_img.setVisibility(View.VISIBLE);
                goods_dw_tv.setTextColor(getResources().getColor(R.color.red));
                scrollView.scrollTo(0, 0);
                break;
            }
            case R.id.comment_dw_ll:
                setDefault();
                comment_dw_img.setVisibility(View.VISIBLE);
                comment_dw_tv.setTextColor(getResources().getColor(R.color.red));
                // Scrolls to 120 px above the bottom of the goods_discount section.
                scrollView.scrollTo(0, (findViewById(R.id.goods_discount).getBottom() - 120));
                break;
            case R.id.detail_dw_ll:

                setDefault();
                detail_dw_img.setVisibility(View.VISIBLE);
                detail_dw_tv.setTextColor(getResources().getColor(R.color.red));
                // Scrolls to 120 px above the bottom of view1.
                scrollView.scrollTo(0, (findViewById(R.id.view1).getBottom() - 120));
                break;
            case R.id.goods_detial_chat:
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    UIHelper.showChatInterfaceFragment(this, "", uid, name);
                }
                break;
            case R.id.goods_detail_dp:
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    UIHelper.showStoreActivity(this, did);
                }
                break;
            case R.id.tv_good_detail_shop_cart:
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    carOrBuy_flag = 1;
                    // A new popup is built on every tap from the current shared lists, which are
                    // still empty if the product reply has not arrived.
                    menuWindow = new SelectSpecPopupWindow(GoodsDetailActivity.this, imgsUrl, goods_types, number, price, itemsOnClick);
                    // Anchored at the bottom centre of the main layout, and it resizes when the
                    // soft keyboard opens.
                    menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                break;
            case R.id.tv_good_detail_buy:
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    carOrBuy_flag = 2;
                    menuWindow = new SelectSpecPopupWindow(GoodsDetailActivity.this, imgsUrl, goods_types, number, price, itemsOnClick);
                    menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                break;
            case R.id.tv_talent_detail_open:
                UIHelper.showAllCommend(this, goodsId);
                break;
            default:
                break;
        }
    }

    /**
     * Puts all three section tabs into the unselected look: indicator hidden and text in the
     * secondary color.
     */
    public void setDefault() {
        goods_dw_img.setVisibility(View.GONE);
        comment_dw_img.setVisibility(View.GONE);
        detail_dw_img.setVisibility(View.GONE);
        goods_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
        comment_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
        detail_dw_tv.setTextColor(getResources().getColor(R.color.secondary_text));
    }

    /**
     * Handles the product reply. Request errors leave the screen as it was.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject object = new JSONObject(response);
                Object responses = object.get("response");
                // The envelope's "response" string is Base64, and its decoded bytes are the actual
                // JSON with code, message and data.
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    bean = gson.fromJson(js.toString(), GoodsDetailModel.class);
                    // These lists are cleared and refilled on each load, and the popup and pager
                    // read them later.
                    imgsUrl.clear();
                    imgs.clear();
                    goods_types.clear();
                    number.clear();
                    price.clear();
                    // The list contents are replaced from the reply, with the same list objects
                    // kept.
                    imgsUrl.addAll(bean.getData().getTop_imgs());
                    imgs.addAll(bean.getData().getImgs());
                    uid = bean.getData().getUid();
                    name = bean.getData().getName();
                    phone = bean.getData().getPhone();
                    goods_fu_title.setText(bean.getData().getSlogan());
                    // The prefix is two spaces, 官方 and four spaces, 8 characters in all. The spans
                    // cover characters 0 to 5, which gives a red badge with white text and leaves
                    // two plain spaces before the title.
                    SpannableString spannableString = new SpannableString("  官方    " + bean.getData().getTitle());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
                    BackgroundColorSpan bgColorSpan = new BackgroundColorSpan(getResources().getColor(R.color.red));
                    spannableString.setSpan(bgColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(colorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    goods_name.setText(spannableString);
                    goods_price.setText("￥" + bean.getData().getMixprice());
                    goods_cale_tv.setText("销量：" + bean.getData().getOrdernum());
                    // The seven-day row is only ever made visible here and is never hidden by this
                    // code.
                    if (bean.getData().getRejected().equals("1")) {
                        seven_day_ll.setVisibility(View.VISIBLE);
                    }
                    if (bean.getData().getIs_freight().equals("1")) {

                        // With free shipping flagged, freight is "0" either way. An empty or "0"
                        // threshold shows plain free shipping, and any other value shows that base
                        // freight is waived above that amount.
                        if (bean.getData().getFreightprice().equals("0") || bean.getData().getFreightprice().equals("")) {
                            shipping_scope_tv.setText("免运费");
                            feight = "0";
                        } else {
                            shipping_scope_tv.setText("满" + bean.getData().getFreightprice() + "免基础运费");
                            feight = "0";
                        }
                        free_shipping_ll.setVisibility(View.VISIBLE);
                        goods_feight_tv.setVisibility(View.GONE);
                    } else {
                        // Without the flag, the reply's freight value is both charged in pay
                        // entries and shown in the label.
                        feight = bean.getData().getFreight().toString();
                        goods_feight_tv.setText("运费：" + bean.getData().getFreight().toString() + "元");
                        free_shipping_ll.setVisibility(View.GONE);
                        goods_feight_tv.setVisibility(View.VISIBLE);
                    }
                    commend_count_tv.setText("宝贝评价（" + bean.getData().getComnum() + "）");

                    did = bean.getData().getDid();

                    // Wraps the product's type list in a single group labelled 规格, which is what
                    // the popup and the buy path read as goods_types.get(0).
                    DateModle1.GoodsTypesBean goodsTypesBean = new DateModle1.GoodsTypesBean();
                    goodsTypesBean.setAttr_name("规格");
                    goodsTypesBean.setType(bean.getData().getType());
                    goods_types.add(goodsTypesBean);

                    number.addAll(bean.getData().getNumber());
                    price.addAll(bean.getData().getPrice());

                    // Only the first entry of the content list is shown as the description.
                    goods_detail_context.setText(bean.getData().getCont().get(0));

                    // Called after the lists are refilled, so the pager and detail list bind to
                    // the new data.
                    rollViewPager();
                    goodsDetailImgs();
                    try {
                        // The single-comment request is sent only for a positive comment count. A
                        // count that isn't a number is caught here, so no request is made.
                        if (Integer.parseInt(bean.getData().getComnum().trim()) > 0) {
                            SYJApi.getGoodsOneComment(stringCallbackOneCommend, MyApplication.get("token", ""), goodsId);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(GoodsDetailActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reports the add-to-cart result with a toast: added on code "1", failed on a request error,
     * and the server message on "-1".
     */
    public StringCallback stringCallbackAddCar = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(GoodsDetailActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject object = new JSONObject(response);
                Object responses = object.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(GoodsDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(GoodsDetailActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the first comment from the reply (photo, user name, text) and reveals the comment row,
     * which only this callback makes visible.
     */
    public StringCallback stringCallbackOneCommend = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject object = new JSONObject(response);
                Object responses = object.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    GoodsDetailOneCommModel bean = gson.fromJson(js.toString(), GoodsDetailOneCommModel.class);
                    commend_one_ll.setVisibility(View.VISIBLE);
                    ImageUtils.showCircleImage(GoodsDetailActivity.this, bean.getData().get(0).getUserphoto(), commend_user_img);
                    commend_user_name_tv.setText(bean.getData().get(0).getUsername());
                    commend_cotent_tv.setText(bean.getData().get(0).getContent());
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(GoodsDetailActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the first address in the user's list, or hides the address row when the list is empty.
     */
    public StringCallback stringCallbackAdress = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject object = new JSONObject(response);
                Object responses = object.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("code", new String(m));
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        address_ll.setVisibility(View.VISIBLE);
                        JSONObject object1 = jsonArray.getJSONObject(0);
                        adress_name.setText(object1.getString("address"));
                    } else {
                        address_ll.setVisibility(View.GONE);
                    }

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(GoodsDetailActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Binds the top images. With more than one URL the pager autoplays every 2000 ms with 500 ms
     * transitions and yellow and gray dots, and with one or none the hint view is removed.
     */
    public void rollViewPager() {
        // Both top images load only when the first URL is longer than two characters, which skips
        // empty entries, and not once the screen is being left.
        if (imgsUrl.size() >= 1 && imgsUrl.get(0).length() > 2 && !isFinishing()) {
            Glide.with(GoodsDetailActivity.this).load(imgsUrl.get(0)).into(goods_top_img);
            Glide.with(GoodsDetailActivity.this).load(imgsUrl.get(0)).into(roll_view_pager22);
        }
        if (imgsUrl.size() > 1) {
            roll_view_pager.setPlayDelay(2000);
            roll_view_pager.setAnimationDurtion(500);
            roll_view_pager.setHintView(new ColorPointHintView(GoodsDetailActivity.this, Color.YELLOW, Color.GRAY));
        } else {
            roll_view_pager.setHintView(null);
        }
        // A new adapter over the shared URL list is set on each load, and tapping a page opens the
        // large-photo viewer at that page's index.
        roll_view_pager.setAdapter(new ImageLoopAdapter(GoodsDetailActivity.this, roll_view_pager, imgsUrl));
        roll_view_pager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                UIHelper.showLargePhoto(GoodsDetailActivity.this, i, imgsUrl);
            }
        });

    }

    /**
     * Lists the detail images vertically. Nested scrolling is off so the list moves with the outer
     * scroll view, whose offsets drive the title fade and tabs.
     */
    public void goodsDetailImgs() {
        GoodsDetailBottomImgAdapter adapter = new GoodsDetailBottomImgAdapter(GoodsDetailActivity.this, imgs);
        good_detial_imgs_rv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayout.VERTICAL, false));
        good_detial_imgs_rv.setItemAnimator(new DefaultItemAnimator());
        good_detial_imgs_rv.setHasFixedSize(true);
        good_detial_imgs_rv.setNestedScrollingEnabled(false);
        good_detial_imgs_rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties pay entries so a purchase started earlier is not carried into the next one.
        param.clear();
        // onResume also runs right after onCreate. When the stored "home" flag is "0", it is reset
        // to empty so this happens once, a new token is fetched, and the whole view, data and
        // listener setup runs again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            YzToken yzToken = new YzToken();
            yzToken.getToken(this);
            goodsId = getIntent().getStringExtra("goodsId");
            initView();
            initData();
            initListeners();
        }
    }
}
