/*
 * Shows one store's new goods in a two-column staggered grid, loaded page by page from SYJApi with
 * pull-to-refresh and load-more. Each list request gets its callback from goodsCallback, which
 * drops replies from superseded refreshes and sets the shared loadMore flag before handing the
 * reply to stringCallback. stringCallback decodes the Base64 payload and either replaces or
 * extends allGoods. EventBus messages trigger a refresh, a scroll to the top, or pass isMe to the
 * adapter. The cart button fetches goods details into the spec lists and opens a
 * SelectSpecPopupWindow, whose confirmation posts an add-to-cart request.
 */
package qd.eiboran.com.mqtt.fragment.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.StoreNewGoodsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.bean.event.BlogEvent;
import qd.eiboran.com.mqtt.bean.event.IsmeStoreModel;
import qd.eiboran.com.mqtt.bean.event.storeRefreshEvent;
import qd.eiboran.com.mqtt.bean.newModel.AllGoodsModel;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailModel;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.GridSpacingItemDecoration;
import qd.eiboran.com.mqtt.widget.SelectSpecPopupWindow;

public class StoreNewGoodsFragment extends Fragment {

    private JRecyclerView jrecyclerview;
    private RefreshLayout refreshlayout;
    private StoreNewGoodsAdapter storeNewGoodsAdapter;
    /**
     * Backing list shared with the adapter by reference, so it is mutated in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<AllGoodsModel.DataBean> allGoods = new ArrayList<>();
    private View rootView;
    /**
     * These four lists feed the spec popup; goShoppingCar clears them before each detail request
     * and stringCallbackStoreDetail refills them.
     */
    private List<DateModle1.GoodsTypesBean> goods_types = new ArrayList<>();
    private List<String> imgsUrl = new ArrayList<>();
    private List<String> number = new ArrayList<>();
    private List<String> price = new ArrayList<>();
    private SelectSpecPopupWindow menuWindow; //选择规格弹窗
    protected boolean isCreated = false;
    private String type = "0";
    private String userId;
    /**
     * One-based page number sent as a string; a refresh resets it to 1 and a load-more raises it
     * before the request.
     */
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether the current reply should append and whether a failure must roll
     * pageIndex back; goodsCallback rewrites it just before delegating.
     */
    private boolean loadMore = false;
    /**
     * Generation counter: each refresh increments it, and a callback whose captured generation no
     * longer matches is ignored.
     */
    private int requestGen = 0;
    private String token = "";
    private boolean isMe;
    private String goodsId;
    private String did;

    /**
     * Arguments are stored in a Bundle so initView can read them back after the fragment is
     * recreated by the system.
     */
    public static Fragment newInstance(String userid, String type) {
        StoreNewGoodsFragment fragment = new StoreNewGoodsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userid);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_all_goods, container, false);
        initView();
        // The guard keeps a second onCreateView, for example after the view is rebuilt, from
        // registering the same fragment twice; onDestroy unregisters it.
        if (!Bus.inBus(this)) {
            Bus.getOn(this);
        }
        isCreated = true;
        return rootView;
    }

    public void initView() {
        // Only the cart check reads this value; the list and cart requests fetch the "token" key
        // afresh on each call.
        token = MyApplication.get("logintoken", "");
        // getArguments is non-null only when the fragment was built through newInstance.
        userId = getArguments().getString("userId");
        type = getArguments().getString("type");
        refreshlayout = rootView.findViewById(R.id.refreshlayout);
        jrecyclerview = rootView.findViewById(R.id.jrecyclerview);
        showRecycler1();
    }
    @Subscribe
    public void onBlogEvent(BlogEvent event) {
        // new Handler() binds to the calling thread's Looper; the 750 ms delay lets the refresh
        // start before the list jumps back to its first item.
        if (event.isRefresh()) {
            refreshlayout.startRefreshing();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jrecyclerview.scrollToPosition(0);
                }
            }, 750);

        }
    }

    public void showRecycler1() {
        jrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        jrecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
        jrecyclerview.setItemAnimator(new DefaultItemAnimator());
        jrecyclerview.setHasFixedSize(true);
        // isMe is still its default false here; the IsmeStoreModel event updates the adapter
        // later.
        storeNewGoodsAdapter = new StoreNewGoodsAdapter(getActivity(), isMe, allGoods, onRecyclerViewItemClick);
        jrecyclerview.setAdapter(storeNewGoodsAdapter);
        refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadMore = false;
                // goodsCallback(false) bumps requestGen, so any load-more or older refresh still
                // in flight is discarded when it returns.
                SYJApi.getNewGoods(goodsCallback(false), MyApplication.get("token", ""),userId,pageIndex + "");
            }
        });
        jrecyclerview.setLoadMore(true);
        jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page number advances before the request and is rolled back by the callback if
                // the load fails.
                pageIndex = pageIndex + 1;
                loadMore = true;
                SYJApi.getNewGoods(goodsCallback(true), MyApplication.get("token", ""),userId,pageIndex + "");

            }
        });
        // Refreshing is started only after both listeners are attached.
        refreshlayout.startRefreshing();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsmeStoreModel ismeStoreModel) {
        isMe = ismeStoreModel.isMe();
        // The adapter holds its own copy of the flag, so it is set there and every row is redrawn.
        storeNewGoodsAdapter.setIsMe(isMe);
        storeNewGoodsAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ismeEvent(storeRefreshEvent refreshEvent) {
        if(refreshEvent.isRefresh()){
            // Same reset as a pull-to-refresh, but without the refresh indicator.
            pageIndex = 1;
            loadMore = false;
            SYJApi.getNewGoods(goodsCallback(false), MyApplication.get("token", ""),userId,pageIndex + "");
        }
    }

    private StringCallback goodsCallback(final boolean append) {
        // Example: a refresh takes gen 1, a load-more also captures 1, then a new refresh makes it
        // 2; both gen-1 callbacks then return early and leave allGoods and pageIndex untouched.
        final int gen = append ? requestGen : ++requestGen;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (gen != requestGen) return;
                // loadMore is shared by all requests, so it is restored from this request's own
                // mode, because a later request may have changed it.
                loadMore = append;
                stringCallback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (gen != requestGen) return;
                loadMore = append;
                stringCallback.onResponse(response, id);
            }
        };
    }

    private StoreNewGoodsAdapter.onRecyclerViewItemClick onRecyclerViewItemClick = new StoreNewGoodsAdapter.onRecyclerViewItemClick() {
        @Override
        public void onItemClick(View v, int position) {
            // position indexes allGoods directly, so it relies on the adapter showing that same
            // list in the same order.
            UIHelper.showGoodsDetailActivity(getActivity(), allGoods.get(position).getId());
        }

        @Override
        public void goShoppingCar(View v, int position) {
            // With this fixed token value the cart action is refused with a toast and no request
            // is sent.
            if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                Toast.makeText(getActivity(), "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
            } else {
                // The lists are cleared here rather than in the detail callback, because that
                // callback only appends to them.
                imgsUrl.clear();
                goods_types.clear();
                number.clear();
                price.clear();
                SYJApi.getGoodsInfo(stringCallbackStoreDetail, MyApplication.get("token", ""), allGoods.get(position).getId());
            }
        }
    };

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The indicator is stopped and the failed state set on both error and success paths,
            // so a failed load does not leave the spinner running.
            refreshlayout.refreshingComplete();
            jrecyclerview.setLoadFailState();
            if (loadMore) {
                pageIndex = pageIndex - 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            refreshlayout.refreshingComplete();
            // Marked complete before parsing; an empty successful page below changes it to the
            // finished state.
            jrecyclerview.setLoadCompleteState();
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                // The server wraps the payload as Base64 JSON in the "response" field. Code "1" is
                // success, "-1" shows the server message, and any other code shows nothing. A
                // failed or malformed load-more reply rolls pageIndex back.
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));

                if (js.getString("code").equals("1")) {
                    // A refresh or a storeRefreshEvent replaces the list, while a load-more
                    // appends to it. The flag is set from the sending request's mode just
                    // before this runs.
                    if (!loadMore) {
                        allGoods.clear();
                    }
                    Gson gson = new Gson();
                    AllGoodsModel bean = gson.fromJson(js.toString(), AllGoodsModel.class);
                    allGoods.addAll(bean.getData());
                    // An empty page means no more data, so load-more is switched to its finished
                    // state; on a refresh the list is also left empty.
                    if (bean.getData().size() > 0) {
                        storeNewGoodsAdapter.notifyDataSetChanged();
                        jrecyclerview.setLoadCompleteState();
                    } else {
                        storeNewGoodsAdapter.notifyDataSetChanged();
                        jrecyclerview.setLoadFinishState();
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Code "-1" and any other non-success code both undo the page advance.
                if (loadMore && !js.getString("code").equals("1")) {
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
     * Detail reply for the cart button; on success it builds the popup inputs and shows the popup.
     */
    public StringCallback stringCallbackStoreDetail = new StringCallback() {


        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    GoodsDetailModel bean = gson.fromJson(js.toString(), GoodsDetailModel.class);
                    imgsUrl.addAll(bean.getData().getTop_imgs());
                    // Only one spec group is built, labelled with a fixed name, and its options
                    // come from the detail's type field.
                    DateModle1.GoodsTypesBean goodsTypesBean = new DateModle1.GoodsTypesBean();
                    goodsTypesBean.setAttr_name("规格");
                    goodsTypesBean.setType(bean.getData().getType());
                    goods_types.add(goodsTypesBean);
                    // goodsId and did are kept in fields because itemsOnClick reads them when the
                    // popup is confirmed.
                    goodsId = bean.getData().getId();
                    did = bean.getData().getDid();
                    number.addAll(bean.getData().getNumber());
                    price.addAll(bean.getData().getPrice());
                    // A new popup is built on each successful reply, replacing the previous
                    // reference held in menuWindow.
                    menuWindow = new SelectSpecPopupWindow(getActivity(), imgsUrl, goods_types, number, price, itemsOnClick);
                    //显示窗口
                    menuWindow.showAtLocation((View) rootView.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    private SelectSpecPopupWindow.onclickSelect itemsOnClick = new SelectSpecPopupWindow.onclickSelect() {
        @Override
        public void ok(int position, int snum) {
            menuWindow.dismiss();
            // The popup reports a zero-based position and the request sends it one-based; position
            // 0 with snum 3 sends "1" and "3".
            SYJApi.getAddCar(stringCallbackAddCar, MyApplication.get("token", ""), goodsId, did, (position + 1) + "", snum + "");
        }
    };
    /**
     * Reports only the add-to-cart outcome; the list is not reloaded.
     */
    public StringCallback stringCallbackAddCar = new StringCallback() {


        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        Bus.getOff(this);
    }
}
