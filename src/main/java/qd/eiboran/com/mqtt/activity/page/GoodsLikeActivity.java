/*
 * Shows the product passed in through the Intent at the top and, below it, a two-column staggered
 * list of related products loaded page by page from SYJApi. Refresh and load-more requests both go
 * through callbackFor, which tags each with a serial number and sets loadMore before handing the
 * reply to stringCallback; that handler decodes the Base64 envelope, then replaces or appends to
 * allGoods and steps pageIndex back on failure. Tapping add-to-cart fetches product details into
 * four lists, opens SelectSpecPopupWindow with them, and its ok callback sends the cart request.
 * The activity registers on Bus in initView and unregisters in onDestroy.
 */
package qd.eiboran.com.mqtt.activity.page;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.GoodsLikeAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.event.BlogEvent;
import qd.eiboran.com.mqtt.bean.newModel.AllGoodsLikeModel;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailModel;
import qd.eiboran.com.mqtt.bean.newModel.PageAdvModel;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.GridSpacingItemDecoration;
import qd.eiboran.com.mqtt.widget.SelectSpecPopupWindow;

/**
 * 相关商品
 */

public class GoodsLikeActivity extends BaseActivity {

    private RefreshLayout refreshlayout;
    private JRecyclerView goodsList_rv;
    /**
     * Backing list shared with GoodsLikeAdapter; the callbacks clear and fill it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<AllGoodsLikeModel.DataBean.SearchproductsBean> allGoods = new ArrayList<>();
    private GoodsLikeAdapter adapter;
    private PageAdvModel.DataBean goodsBean;
    private LinearLayout goods_ll;
    private ImageView goods_img;
    private TextView goods_title;
    private TextView goods_price;
    private String did;
    /**
     * These four lists feed the spec popup. addShopCar clears them before each details request
     * because the details callback only appends to them.
     */
    private List<DateModle1.GoodsTypesBean> goods_types = new ArrayList<>();
    private List<String> imgsUrl = new ArrayList<>();
    private List<String> number = new ArrayList<>();
    private List<String> price = new ArrayList<>();

    private SelectSpecPopupWindow menuWindow;

    /**
     * 1-based page number, sent with each list request as a string.
     */
    private int pageIndex = 1;
    /**
     * True when the reply being handled belongs to a load-more request; tells stringCallback
     * whether to append or replace, and whether to step pageIndex back on failure.
     */
    private boolean loadMore = false;
    /**
     * Incremented for every request built by callbackFor, so its current value marks the newest
     * request.
     */
    private int requestSerial = 0;

    /**
     * Wraps stringCallback for one request. For a load-more request, a reply whose serial is no
     * longer the latest is dropped; for example, if a load-more takes serial 4 and a refresh then
     * takes 5, the late reply for 4 is ignored and cannot append to the refreshed list. Refresh
     * replies always pass through. Before delegating, loadMore is set to this request's kind,
     * since a newer request may have changed the shared field.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (more && serial != requestSerial) return;
                loadMore = more;
                stringCallback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (more && serial != requestSerial) return;
                loadMore = more;
                stringCallback.onResponse(response, id);
            }
        };
    }
    private ImageView back_img;
    private TextView top_name;
    private String goodsId;
    /**
     * Read from the "logintoken" entry in initView and compared against a fixed value in
     * addShopCar; the list and cart requests read the "token" entry instead.
     */
    private String token = "";
    /**
     * initView runs again from onResume, so this flag keeps the spacing decoration from being
     * added a second time and doubling the gaps.
     */
    private boolean spacingAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_goods_like);

        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
        String isReset = FileUtils.getString("home", MyApplication.context());
        if("0".equals(isReset)){
            FileUtils.putString("home","",MyApplication.context());
            YzToken yzToken = new YzToken();
            yzToken.getToken(GoodsLikeActivity.this);
            initView();
        }

    }

    @Override
    public void initView() {
        // Registration is guarded because initView can run more than once; onDestroy removes it.
        if (!Bus.inBus(this)) {
            Bus.getOn(this);
        }

        // The Intent must carry this extra: its image, title and price fill the header, and its id
        // and title go with every list request.
        goodsBean = (PageAdvModel.DataBean) getIntent().getSerializableExtra("goodBean");
        token = MyApplication.get("logintoken", "");
        back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(this);
        top_name = findViewById(R.id.top_name);
        top_name.setText("推荐更多");
        goods_img = findViewById(R.id.goods_img);
        goods_title = findViewById(R.id.goods_title);
        goods_price = findViewById(R.id.goods_price);
        ImageUtils.showImage(this,goodsBean.getImg(),goods_img);
        goods_title.setText(goodsBean.getTitle());
        goods_price.setText("￥"+ goodsBean.getPrice());
        goods_ll = findViewById(R.id.goods_ll);
        goods_ll.setOnClickListener(this);
        refreshlayout = findViewById(R.id.refreshlayout);
        goodsList_rv = findViewById(R.id.jrecyclerview);
        refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with loadMore false, so its successful response
                // replaces the list instead of appending to it.
                pageIndex = 1;
                loadMore = false;
                SYJApi.getAllLikeGoods(callbackFor(false), MyApplication.get("token", ""), goodsBean.getId(),pageIndex + "",goodsBean.getTitle());
            }
        });

        //RecyclerView加载布局
        goodsList_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));//错开的网格布局设置方式
        if (!spacingAdded) {
            goodsList_rv.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
            spacingAdded = true;
        }

        //RecyclerView特效
        goodsList_rv.setItemAnimator(new DefaultItemAnimator());

        //设置RecyclerView的适配器
        goodsList_rv.setHasFixedSize(true);
        // A new adapter is built on each initView call, but it wraps the same allGoods list, so
        // items already loaded stay visible.
        adapter = new GoodsLikeAdapter(this, allGoods, new GoodsLikeAdapter.onRecyclerViewItemClick() {
            @Override
            public void onItemClick(int position) {
                UIHelper.showGoodsDetailActivity(GoodsLikeActivity.this, allGoods.get(position).getId());
            }

            @Override
            public void addShopCar(int position) {
                // When the stored login token equals this fixed value, only a message is shown and
                // no details are fetched.
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(GoodsLikeActivity.this, "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    imgsUrl.clear();
                    goods_types.clear();
                    number.clear();
                    price.clear();
                    SYJApi.getGoodsInfo(stringCallbackStoreDetail, MyApplication.get("token", ""), allGoods.get(position).getId());
                }
            }
        });
        goodsList_rv.setAdapter(adapter);
        //上拉加载监听
        goodsList_rv.setLoadMore(true);
        goodsList_rv.setOnLoadListener(new OnLoadListener() {

            @Override
            public void loadMore() {
                // The page number is advanced before the request. If the request fails, the
                // callback steps it back, for example from 3 to 2.
                pageIndex = pageIndex + 1;
                loadMore = true;
                SYJApi.getAllLikeGoods(callbackFor(true), MyApplication.get("token", ""), goodsBean.getId(), pageIndex + "",goodsBean.getTitle());
            }

        });
        //刷新事件
        refreshlayout.startRefreshing();


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back arrow closes the activity; the header row opens the detail screen for the
        // product passed in.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.goods_ll:
                UIHelper.showGoodsDetailActivity(this, goodsBean.getId());
                break;
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The spinner and footer are reset first so the screen leaves its loading state
            // whatever failed; a load-more failure also undoes the page advance made before its
            // request.
            refreshlayout.refreshingComplete();
            goodsList_rv.setLoadFailState();
            if (loadMore) {
                pageIndex = pageIndex - 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            refreshlayout.refreshingComplete();
            // The footer is set to complete before parsing; an empty page switches it to finished
            // further down.
            goodsList_rv.setLoadCompleteState();
            try {
                JSONObject json = new JSONObject(response);
                // The envelope's "response" field holds Base64 text that decodes to the real JSON.
                // A code of "1" means success and "-1" carries a "message". Any other code, like a
                // malformed reply, only rolls a load-more page back.
                Object obj = json.get("response");
                String responses = (String) obj;

                byte[] m = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));

                if (js.getString("code").equals("1")) {
                    // A refresh reply clears the old items first, so page 1 replaces the list,
                    // while a load-more reply appends.
                    if (!loadMore) {
                        allGoods.clear();
                    }

                    Gson gson = new Gson();
                    AllGoodsLikeModel bean = gson.fromJson(js.toString(), AllGoodsLikeModel.class);
                    allGoods.addAll(bean.getData().getSearchproducts());
                    // An empty page marks the list as finished, and the adapter is notified in
                    // both cases.
                    if (bean.getData().getSearchproducts().size() > 0) {

                        adapter.notifyDataSetChanged();
                        goodsList_rv.setLoadCompleteState();
                    } else {

                        adapter.notifyDataSetChanged();
                        goodsList_rv.setLoadFinishState();
                    }
                } else if (js.getString("code").equals("-1")) {

                    if (loadMore) {
                        pageIndex = pageIndex - 1;
                    }
                    Toast.makeText(GoodsLikeActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();

                } else if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
            }

        }
    };
    /**
     * Handles the product-details reply. On code "1" it appends the top images, quantities and
     * prices, adds one spec group named 规格 holding the product's type, keeps the id and did for
     * the cart request, and opens the popup at the bottom of the main view. A network error does
     * nothing and code "-1" only shows its message.
     */
    public StringCallback stringCallbackStoreDetail = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object obj = json.get("response");
                String responses = (String) obj;

                byte[] m = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));

                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    GoodsDetailModel bean = gson.fromJson(js.toString(), GoodsDetailModel.class);

                    imgsUrl.addAll(bean.getData().getTop_imgs());
                    DateModle1.GoodsTypesBean goodsTypesBean = new DateModle1.GoodsTypesBean();
                    goodsTypesBean.setAttr_name("规格");
                    goodsTypesBean.setType(bean.getData().getType());
                    goods_types.add(goodsTypesBean);
                    goodsId = bean.getData().getId();
                    did = bean.getData().getDid();
                    number.addAll(bean.getData().getNumber());
                    price.addAll(bean.getData().getPrice());

                    // The popup gets these lists directly, and ok below reads goodsId and did, so
                    // both are set before it is shown.
                    menuWindow = new SelectSpecPopupWindow(GoodsLikeActivity.this, imgsUrl, goods_types, number, price, itemsOnClick);
                    //显示窗口
                    menuWindow.showAtLocation((View) GoodsLikeActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(GoodsLikeActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    //添加购物车弹出窗
    private SelectSpecPopupWindow.onclickSelect itemsOnClick = new SelectSpecPopupWindow.onclickSelect() {
        // Closes the popup and posts the cart request with the chosen type index plus one, so
        // index 0 is sent as "1", and the chosen count, both as strings.
        public void ok(int type, int number) {
            //加入购物车
            menuWindow.dismiss();
            SYJApi.getAddCar(stringCallbackAddCar, MyApplication.get("token", ""), goodsId, did, (type + 1) + "", number + "");
        }
    };

    /**
     * Reports the add-to-cart result: a fixed success toast on code "1", the server message on
     * "-1", and nothing on a network error or any other code.
     */
    public StringCallback stringCallbackAddCar = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object obj = json.get("response");
                String responses = (String) obj;

                byte[] m = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));

                if (js.getString("code").equals("1")) {
                    Toast.makeText(GoodsLikeActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(GoodsLikeActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 处理刷新事件，刷新后滚动到顶部
     */
    @Subscribe
    public void onBlogEvent(BlogEvent event) {
        // The scroll to the top is posted 750 ms later so it runs after the refresh has begun;
        // events without the refresh flag are ignored.
        if (event.isRefresh()) {
            refreshlayout.startRefreshing();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    goodsList_rv.scrollToPosition(0);
                }
            }, 750);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        Bus.getOff(this);
    }
}
