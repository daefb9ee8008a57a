/*
 * Shows one user's goods as a paged, pull-to-refresh list and lets the viewer open, add to cart,
 * edit or delete each item. onCreateView inflates the layout, wires the list in showRecycler1 and
 * registers on the event bus. Network replies arrive in four StringCallback fields, each
 * unwrapping a Base64 "response" field before reading "code". Paging state (pageIndex, loadMore)
 * is shared between the refresh and load-more triggers and stringCallback. The cart and edit
 * actions share stringCallbackStoreDetail and four detail lists that are cleared before each
 * request, while edit and delete remember the tapped row in position1.
 */
package qd.eiboran.com.mqtt.fragment.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import qd.eiboran.com.mqtt.adapter.StoreAllGoodsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.bean.event.BlogEvent;
import qd.eiboran.com.mqtt.bean.event.IsmeStoreModel;
import qd.eiboran.com.mqtt.bean.event.StoreEditEvent;
import qd.eiboran.com.mqtt.bean.event.storeRefreshEvent;
import qd.eiboran.com.mqtt.bean.newModel.AllGoodsModel;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailModel;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.SelectSpecPopupWindow;
import qd.eiboran.com.mqtt.widget.SpacesItemDecoration;

/**
 * onCreateView calls Bus.getOn unless Bus.inBus already reports the fragment, and onDestroy calls
 * Bus.getOff, so the subscriber methods below are tied to that span.
 */
public class StoreAllGoodsFragment extends Fragment {

    private View rootView;
    private JRecyclerView jrecyclerview;
    private RefreshLayout refreshlayout;

    private StoreAllGoodsAdapter storeAllGoodsAdapter;

    /**
     * Handed to the adapter by reference in showRecycler1 and then changed in place before each
     * notify call; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AllGoodsModel.DataBean> allGoods = new ArrayList<>();

    private String userId;
    private String type;

    /**
     * Filled by stringCallbackStoreDetail and passed as-is to SelectSpecPopupWindow; number and
     * price are read from the same detail reply.
     */
    private List<DateModle1.GoodsTypesBean> goods_types = new ArrayList<>();
    private List<String> imgsUrl = new ArrayList<>();
    private List<String> number = new ArrayList<>();
    private List<String> price = new ArrayList<>();
    /**
     * Taken from the last detail reply and sent with the add-to-cart request in itemsOnClick.ok.
     */
    private String goodsId;
    private String did;
    protected boolean isCreated = false;
    private boolean isMe = false;

    /**
     * The bundle keys must match the ones initView reads back with getArguments.
     */
    public static Fragment newInstance(String userid, String type) {
        StoreAllGoodsFragment storeAllGoodsFragment = new StoreAllGoodsFragment();
        Bundle b = new Bundle();
        b.putString("userId", userid);
        b.putString("type", type);
        storeAllGoodsFragment.setArguments(b);
        return storeAllGoodsFragment;
    }

    /**
     * Pages start at 1. loadMore tells stringCallback whether to replace or append the list, and
     * whether a failed reply must roll pageIndex back.
     */
    private int pageIndex = 1;
    private boolean loadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_all_goods, container, false);
        initView();
        // onCreateView can run again for the same fragment while onDestroy has not yet
        // unregistered it, so the guard avoids registering twice.
        if (!Bus.inBus(this)) {
            Bus.getOn(this);
        }
        isCreated = true;
        return rootView;
    }

    private SelectSpecPopupWindow menuWindow; //规格选择弹窗

    private boolean isCar = true;

    public void initView() {
        // Read under "logintoken" only for the guest check in goShoppingCar; requests read the key
        // "token" instead.
        token = MyApplication.get("logintoken", "");
        // getArguments is assumed non-null, so instances must come from newInstance.
        userId = getArguments().getString("userId");
        type = getArguments().getString("type");
        refreshlayout = rootView.findViewById(R.id.refreshlayout);
        jrecyclerview = rootView.findViewById(R.id.jrecyclerview);
        showRecycler1();
    }

    /**
     * With no threadMode, EventBus calls this on the posting thread, and new Handler() binds to
     * that thread's looper. The scroll to the top runs 750 ms after the refresh is started.
     */
    @Subscribe
    public void onBlogEvent(BlogEvent event) {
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
        jrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jrecyclerview.addItemDecoration(new SpacesItemDecoration(10));
        jrecyclerview.setItemAnimator(new DefaultItemAnimator());
        jrecyclerview.setHasFixedSize(true);
        // The adapter gets the current isMe and type; later changes reach it through setIsMe and
        // settype from the event handlers.
        storeAllGoodsAdapter = new StoreAllGoodsAdapter(getActivity(), isMe, type, allGoods, onRecyclerViewItemClick);
        jrecyclerview.setAdapter(storeAllGoodsAdapter);
        refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and clears loadMore so stringCallback replaces the
                // list instead of appending.
                pageIndex = 1;
                loadMore = false;
                SYJApi.getAllGoods(stringCallback, MyApplication.get("token", ""), userId, pageIndex + "", "");
            }
        });
        jrecyclerview.setLoadMore(true);//设置加载更多
        jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request. requestedPage records which page this
                // call is for, so the wrapper below can tell whether its reply is still wanted.
                pageIndex++;
                loadMore = true;
                final int requestedPage = pageIndex;
                SYJApi.getAllGoods(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Drops stale replies. For example, load-more asks for page 3, then a
                        // pull-to-refresh sets pageIndex to 1 and loadMore to false. When the
                        // page-3 reply arrives the check fails, so it is neither appended nor used
                        // to roll pageIndex back.
                        if (loadMore && pageIndex == requestedPage) {
                            stringCallback.onError(call, e, i);
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (loadMore && pageIndex == requestedPage) {
                            stringCallback.onResponse(s, i);
                        }
                    }
                }, MyApplication.get("token", ""), userId, pageIndex + "", "");
            }
        });
        refreshlayout.startRefreshing();
    }

    private int position1; //按下item的位置

    private String token = "";

    /**
     * Positions index allGoods directly, so they must match the adapter's current rows.
     */
    private StoreAllGoodsAdapter.onRecyclerViewItemClick onRecyclerViewItemClick = new StoreAllGoodsAdapter.onRecyclerViewItemClick() {

        @Override
        public void onItemClick(View view, int position) {
            UIHelper.showGoodsDetailActivity(getActivity(), allGoods.get(position).getId());
        }

        @Override
        public void goShoppingCar(View view, int position) {
            // 游客令牌不能使用购物车
            if (("307aa966254db92e5135e06c292b22b701957e1b").equals(token)) {
                Toast.makeText(getActivity(), "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
            } else {
                // Both the cart and the edit actions share stringCallbackStoreDetail; isCar tells
                // it which one started the request.
                isCar = true;
                // The detail callback appends with addAll, so the lists are emptied first.
                // Otherwise a second tap would show the earlier item's images, stock and prices as
                // well.
                imgsUrl.clear();
                goods_types.clear();
                number.clear();
                price.clear();
                SYJApi.getGoodsInfo(stringCallbackStoreDetail, MyApplication.get("token", ""), allGoods.get(position).getId());
            }
        }

        @Override
        public void editShop(View view, int position) {
            // The reset matches goShoppingCar. isCar false sends the detail reply to the edit
            // screen, and position1 lets that callback find this row's id.
            isCar = false;
            imgsUrl.clear();
            goods_types.clear();
            number.clear();
            price.clear();
            position1 = position;
            SYJApi.getGoodsInfo(stringCallbackStoreDetail, MyApplication.get("token", ""), allGoods.get(position).getId());
        }

        @Override
        public void delShop(View view, final int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定要删除该商品吗？删除后无法恢复");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // position1 is set only on confirm, so cancelling leaves it as it was.
                    // stringCallbackDel later removes the row at that index.
                    position1 = position;
                    SYJApi.getDelShopProject(stringCallbackDel, MyApplication.get("token", ""), allGoods.get(position).getId());
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * Used directly by refresh and through the guard wrapper by load-more.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            refreshlayout.refreshingComplete();
            jrecyclerview.setLoadFailState();
            // Rolls back the failed page so the next load-more asks for it again. For example, if
            // page 2 fails, pageIndex returns to 1 and the next scroll requests 2 again.
            if (loadMore) {
                pageIndex = pageIndex - 1;
            }
        }

        @Override
        public void onResponse(String s, int i) {
            refreshlayout.refreshingComplete();
            jrecyclerview.setLoadCompleteState();
            try {
                JSONObject json2 = new JSONObject(s);
                Object responses = json2.get("response");
                // The server wraps every reply as JSON whose "response" field is a Base64 string
                // holding the real JSON; that field must be a string or the cast fails. Inner
                // "code" "1" means success, "-1" shows "message", and any other code shows nothing;
                // every code but "1" rolls a load-more page back.
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = null;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if ((js.getString("code")).equals("1")) {
                    // Page 1 replaces the list and later pages append to it.
                    if (!loadMore) {
                        allGoods.clear();
                    }
                    Gson gson = new Gson();
                    AllGoodsModel bean = gson.fromJson(js.toString(), AllGoodsModel.class);
                    allGoods.addAll(bean.getData());
                    storeAllGoodsAdapter.notifyDataSetChanged();
                    // An empty page marks the list as finished. For example, page 4 returning []
                    // leaves the list as it is and puts load-more in its finished state. An empty
                    // page-1 reply clears the list before reaching here.
                    if (bean.getData().size() > 0) {
                        storeAllGoodsAdapter.notifyDataSetChanged();
                        jrecyclerview.setLoadCompleteState();
                    } else {
                        jrecyclerview.setLoadFinishState();
                    }

                } else {
                    if ((js.getString("code")).equals("-1")) {
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    if (loadMore) {
                        pageIndex = pageIndex - 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
            }
        }
    };

    // 获取商品详情
    public StringCallback stringCallbackStoreDetail = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
        }

        @Override
        public void onResponse(String s, int i) {
            try {
                JSONObject json2 = new JSONObject(s);
                Object responses = json2.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = null;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                // On success the four detail lists are refilled from the reply. The cart path
                // reads them in the popup and the edit path uses only allGoods and position1.
                if ((js.getString("code")).equals("1")) {
                    Gson gson = new Gson();
                    GoodsDetailModel bean = gson.fromJson(js.toString(), GoodsDetailModel.class);
                    imgsUrl.addAll(bean.getData().getTop_imgs());
                    DateModle1.GoodsTypesBean goodsTypesBean = new DateModle1.GoodsTypesBean();
                    // The spec popup receives a single group with a fixed label, whose options are
                    // the detail's type list.
                    goodsTypesBean.setAttr_name("规格");
                    goodsTypesBean.setType(bean.getData().getType());
                    goods_types.add(goodsTypesBean);
                    goodsId = bean.getData().getId();
                    did = bean.getData().getDid();
                    number.addAll(bean.getData().getNumber());
                    price.addAll(bean.getData().getPrice());
                    // isCar is read when the reply arrives, so it holds whatever the most recent
                    // tap set.
                    if (isCar) {
                        menuWindow = new SelectSpecPopupWindow(getActivity(), imgsUrl, goods_types, number, price, itemsOnClick);
                        // The popup is anchored to the layout's R.id.main view, at the bottom and
                        // centred horizontally.
                        menuWindow.showAtLocation((View) rootView.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        UIHelper.showReleaseProducts(getActivity(), "1", allGoods.get(position1).getId());
                    }
                } else {
                    if ((js.getString("code")).equals("-1")) {
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //规格选择窗口
    private SelectSpecPopupWindow.onclickSelect itemsOnClick = new SelectSpecPopupWindow.onclickSelect() {
        @Override
        public void ok(int selname, int snum) {
            // The chosen option index is sent as selname + 1, so the first option (0) goes as "1".
            // The quantity snum is sent unchanged. goodsId and did come from the last detail
            // reply.
            menuWindow.dismiss();
            //点击确定加入购物车
            SYJApi.getAddCar(stringCallbackAddCar, MyApplication.get("token", ""), goodsId, did, (selname + 1) + "", snum + "");
        }
    };

    // 加入购物车
    public StringCallback stringCallbackAddCar = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
        }

        @Override
        public void onResponse(String s, int i) {
            try {
                JSONObject json2 = new JSONObject(s);
                Object responses = json2.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = null;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                // Only code "1" shows the success toast. "-1" shows the server's message and any
                // other code shows nothing.
                if ((js.getString("code")).equals("1")) {
                    Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                } else {
                    if ((js.getString("code")).equals("-1")) {
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StoreEditEvent storeEditEvent){
        // A new type is pushed into the adapter, and the full redraw applies it to every visible
        // row.
        type = storeEditEvent.getType();
        storeAllGoodsAdapter.settype(type);
        storeAllGoodsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ismeEvent(IsmeStoreModel ismeStoreModel) {
        // The adapter receives the new flag and redraws every row.
        isMe = ismeStoreModel.isMe();
        storeAllGoodsAdapter.setIsMe(isMe);
        storeAllGoodsAdapter.notifyDataSetChanged();
    }

    //刷新商品列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ismeEvent(storeRefreshEvent refreshEvent) {
        // EventBus chooses a subscriber by parameter type, so this storeRefreshEvent handler sits
        // beside the IsmeStoreModel one with the same name. It reloads page 1 in replace mode,
        // just as pull-to-refresh does.
        if (refreshEvent.isRefresh()) {
            pageIndex = 1;
            loadMore = false;
            SYJApi.getAllGoods(stringCallback, MyApplication.get("token", ""), userId, pageIndex + "", "");
        }
    }

    // 删除商品
    public StringCallback stringCallbackDel = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
        }

        @Override
        public void onResponse(String s, int i) {
            try {
                JSONObject json2 = new JSONObject(s);
                Object responses = json2.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = null;
                js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if ((js.getString("code")).equals("1")) {
                    // Removes by index, relying on position1 still pointing at the row whose id
                    // was sent.
                    allGoods.remove(position1);
                    storeAllGoodsAdapter.notifyDataSetChanged();
                    // This fragment subscribes to storeRefreshEvent itself, so right after the
                    // local removal it reloads page 1 from the server.
                    Bus.get().post(new storeRefreshEvent(true));
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    if ((js.getString("code")).equals("-1")) {
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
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
