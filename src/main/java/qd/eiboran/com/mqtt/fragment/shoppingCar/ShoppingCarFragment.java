/*
 * Shows the user's shopping cart as an expandable list of stores and their goods, reloaded from
 * the server each time the fragment resumes. onResume clears groups and childs and calls initData,
 * whose callback decodes the reply, fills both collections and re-expands every group. The adapter
 * reads those same list and map objects, so changes show after notifyDataSetChanged. Check boxes
 * go through checkInterface or doCheckAll into calculate, which recomputes the total price and
 * chosen-line count. Count changes and deletions are sent to the server first, and the local model
 * changes only in the per-request callbacks when the reply code is "1".
 */
package qd.eiboran.com.mqtt.fragment.shoppingCar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.ShoppingCarAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.bean.newModel.AllShoppingCarModel;
import qd.eiboran.com.mqtt.bean.newModel.GopayParamModel;
import qd.eiboran.com.mqtt.entity.GoodsInfo;
import qd.eiboran.com.mqtt.entity.StoreInfo;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.SelectSpecPopupWindow;
import qd.eiboran.com.mqtt.widget.SwipeExpandableListView;

/**
 * 购物车
 */
public class ShoppingCarFragment extends Fragment implements View.OnClickListener {
    private View             rootView;
    private SelectSpecPopupWindow menuWindow;
    private RecyclerView     shoppingCar_rv;
    ImageView                back_img;//返回图标
    TextView                 top_name;    //主页标题
    LinearLayout             ll_cart;
    SwipeExpandableListView  listView;
    CheckBox                 all_checkBox;
    TextView total_price;
    TextView                 go_pay;
    LinearLayout             layout_empty_shopcart;//为空
    private RelativeLayout rl_friend_youke;//游客模式
    private TextView       tv_friend_login2;//游客登录
    private ShoppingCarAdapter               adapter;
    private Context                          mcontext;
    /**
     * Stores in display order; each store's goods list sits in childs under the store's id, so
     * every id in groups needs an entry in childs or the loops that call childs.get(...).size()
     * fail.
     */
    private List<StoreInfo>                  groups;
    private Map<String, List<GoodsInfo>>     childs;
    private Map<String, List<GoodsInfo>>     payChilds;
    /**
     * Written by calculate and reset in onResume and onDestroy; mtotalCount counts chosen goods
     * lines, not units.
     */
    private double                           mtotalPrice = 0.00;
    private int                              mtotalCount = 0;
    private List<AllShoppingCarModel.DataBean.GoodsBean> goodslist   = new ArrayList<>();
    /**
     * Filled by addParam with one entry per chosen item and emptied in onResume and onDestroy.
     */
    private List<GopayParamModel>                        param       = new ArrayList<>();
    /**
     * good, showView and count are read by stringCallbackUpdate when a reply arrives;
     * updateCallback rewrites them from its own captured values just before that, so each reply
     * applies to its own request.
     */
    private GoodsInfo                        good;
    private View showView;
    private int count;
    private String token   = "";
    /**
     * Read by stringCallbackDel; delCallback resets both to the item's position at reply time.
     */
    private int    groupPosition1;
    private int    childPosition1;
    /**
     * Last count sent for each item that has no reply yet, so quick repeated taps build on it:
     * with count 2, two fast increase taps send 3 and then 4 instead of 3 twice.
     */
    private Map<GoodsInfo, Integer> pendingCounts = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shopping_car, container, false);
        initView();
        return rootView;
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // Used by the guest-panel checks below, in the empty-reply branch and in clearCart;
        // initView can run again from onResume, which re-reads it.
        token = MyApplication.get("logintoken", "");
        rl_friend_youke = rootView.findViewById(R.id.rl_friend_youke);
        tv_friend_login2 = rootView.findViewById(R.id.tv_friend_login2);
        tv_friend_login2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onResume re-runs initView only when it finds this flag at 2, and sets it back to
                // 0 on every resume.
                MyApplication.friendjvp = 1;
                UIHelper.showLoginType(getActivity());
            }
        });
        mcontext = getActivity();
        // Each run of initView makes new collections and a new adapter around them, replacing the
        // previous ones.
        groups = new ArrayList<>();
        childs = new HashMap<>();
        back_img = rootView.findViewById(R.id.back_img);
        back_img.setVisibility(View.GONE);
        top_name = rootView.findViewById(R.id.top_name);
        top_name.setText("购物车");
        ll_cart = rootView.findViewById(R.id.ll_cart);
        listView = rootView.findViewById(R.id.listView);
        all_checkBox = rootView.findViewById(R.id.all_checkBox);
        all_checkBox.setOnClickListener(this);
        total_price = rootView.findViewById(R.id.total_price);
        go_pay = rootView.findViewById(R.id.go_pay);
        go_pay.setOnClickListener(this);
        layout_empty_shopcart = rootView.findViewById(R.id.layout_empty_shopcart);
        // The adapter keeps the same groups and childs objects, so later edits to them show after
        // notifyDataSetChanged without handing them over again.
        adapter = new ShoppingCarAdapter(groups, childs, mcontext, checkInterface, modifyCountInterface, groupEditorListener);
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // When the stored login token equals this fixed value, rl_friend_youke replaces both the
        // cart and the empty-cart layouts; otherwise only that panel is hidden and the reply
        // decides between cart and empty view.
        if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
            rl_friend_youke.setVisibility(View.VISIBLE);
            ll_cart.setVisibility(View.GONE);
            layout_empty_shopcart.setVisibility(View.GONE);
        } else {
            rl_friend_youke.setVisibility(View.GONE);
        }
        initEvents();
    }
    /**
     * 商品请求接口
     */
    private void initData() {
        // Sent with the value stored under "token", a different key from the "logintoken" read in
        // initView.
        SYJApi.getShoppingCar(stringCallback, MyApplication.get("token", ""));
    }

    /**
     * The reply is JSON whose "response" field holds Base64 text of a second JSON object with
     * code, message and data. Code "1" fills the model, "-1" shows the message, any other code and
     * any network error change nothing.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }
        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String responses = (String) jsonObject.get("response");
                // Flag 0 is Base64.DEFAULT.
                byte[] m = Base64.decode(responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    AllShoppingCarModel bean = gson.fromJson(js.toString(), AllShoppingCarModel.class);
                    if (bean.getData().size() > 0) {
                        ll_cart.setVisibility(View.VISIBLE);
                        layout_empty_shopcart.setVisibility(View.GONE);
                        // Each data entry becomes one StoreInfo and a goods list filed in childs
                        // under the same id; onResume empties both first, so they hold only this
                        // reply.
                        for (int i = 0; i < bean.getData().size(); i++){
                            groups.add(new StoreInfo(bean.getData().get(i).getId(), bean.getData().get(i).getLogo()));
                            List<GoodsInfo> goods = new ArrayList<>();
                            for(int j=0;j<bean.getData().get(i).getGoods().size();j++){
                                try {
                                    // Price and num arrive as strings, e.g. "10.5" and "2" give
                                    // price 10.5 and count 2. An item whose values fail to parse
                                    // is dropped while its store stays, possibly with an empty
                                    // list.
                                    double price = Double.valueOf(bean.getData().get(i).getGoods().get(j).getPrice());
                                    int count=Integer.valueOf(bean.getData().get(i).getGoods().get(j).getNum());
                                    goods.add(new GoodsInfo(bean.getData().get(i).getGoods().get(j).getProductid(),bean.getData().get(i).getGoods().get(j).getId(), bean.getData().get(i).getGoods().get(j).getProductname(), price,bean.getData().get(i).getGoods().get(j).getType(),
                                            bean.getData().get(i).getGoods().get(j).getType_id(),bean.getData().get(i).getGoods().get(j).getImgs(), count));

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            childs.put(bean.getData().get(i).getId(), goods);
                        }
                        initEvents();
                    } else {
                        // Empty cart: the guest panel for the fixed token, otherwise the
                        // empty-cart layout.
                        if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                            rl_friend_youke.setVisibility(View.VISIBLE);
                            ll_cart.setVisibility(View.GONE);
                            layout_empty_shopcart.setVisibility(View.GONE);
                        } else {
                            rl_friend_youke.setVisibility(View.GONE);
                            ll_cart.setVisibility(View.GONE);
                            layout_empty_shopcart.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 默认展开所有组
     */
    private void initEvents() {
        // Refreshes the adapter, then collapses and expands each group so every store's goods are
        // open after a reload.
        adapter.notifyDataSetChanged();
        if (adapter.getGroupCount() > 0) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listView.collapseGroup(i);
                listView.expandGroup(i);
            }
        }
    }
    /**
     * 全选
     * @return
     */
    private boolean isCheckAll() {
        // True only when every store is chosen; with no stores it returns true.
        boolean z;
        for (StoreInfo group : groups) {
            if (!group.isChoosed()) {
                return z = false;
            }
        }
        return z = true;
    }
    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_checkBox:
                doCheckAll();
                break;
            case R.id.go_pay:
                // The pay button only shows a toast pointing to the goods detail page; it does not
                // submit the cart.
                Toast.makeText(getActivity(), "请去商品详情购买！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    /**
     * 设置购物车的数量*
     */
    private void setCartNum() {

        // Counts goods lines over all stores and calls clearCart only when there are none; on the
        // way it sets every store's chosen flag from the select-all box. Reached from calculate
        // when nothing is chosen, which is how the empty layout appears after the last item is
        // deleted.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            group.setChoosed(all_checkBox.isChecked());
            List<GoodsInfo> Childs = childs.get(group.getId());
            for (GoodsInfo childs : Childs) {
                count++;
            }
        }
        if (count == 0) {
            clearCart();
        }
    }
    //清除购物车
    private void clearCart() {
        // Same visibility choice as the empty-reply branch of stringCallback.
        if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
            rl_friend_youke.setVisibility(View.VISIBLE);
            ll_cart.setVisibility(View.GONE);
            layout_empty_shopcart.setVisibility(View.GONE);
        } else {
            rl_friend_youke.setVisibility(View.GONE);
            ll_cart.setVisibility(View.GONE);
            layout_empty_shopcart.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 全选和反选
     * */
    private void doCheckAll() {
        // Copies the select-all state to every store and every item, then redraws and recomputes
        // totals.
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            group.setChoosed(all_checkBox.isChecked());
            List<GoodsInfo> child = childs.get(group.getId());
            for (int j = 0; j < child.size(); j++) {
                child.get(j).setChoosed(all_checkBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        calculate();
    }
    /**
     * 总计
     */
    private void calculate() {

        // Reset first so repeated calls do not add onto the previous total.
        mtotalPrice = 0.00;
        mtotalCount = 0;

        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            List<GoodsInfo> child = childs.get(group.getId());
            for (int j = 0; j < child.size(); j++) {
                GoodsInfo good = child.get(j);
                if (good.isChoosed()) {
                    mtotalCount = mtotalCount + 1;
                    // Price times count per chosen line: items at 10.5 x 2 and 4 x 1 give
                    // mtotalPrice 25.0 and mtotalCount 2, shown as "￥25.0" and "去结账(2)".
                    mtotalPrice += good.getPrice() * good.getCount();
                }
            }
        }
        total_price.setText("￥" + mtotalPrice);
        go_pay.setText("去结账(" + mtotalCount + ")");
        if (mtotalCount == 0) {
            setCartNum();
        }
    }
    /**
     * 购物车提交参数
     * */
    private void addParam() {
        // Appends without clearing, and converts price and count to strings with + "".
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            List<GoodsInfo> child = childs.get(group.getId());
            for (int j = 0; j < child.size(); j++) {
                GoodsInfo good = child.get(j);
                if (good.isChoosed()) {
                    param.add(new GopayParamModel(good.getId(), good.getGoodsImg(), good.getName(), good.getType_id(), good.getType(), good.getPrice() + "", good.getCount() + "", ""));
                }
            }
        }
    }
    /**
     * 监听
     */
    ShoppingCarAdapter.CheckInterface checkInterface = new ShoppingCarAdapter.CheckInterface() {
        @Override
        public void checkGroup(int groupPosition, boolean isChecked) {
            // Sets every item of the store to the new state, then the select-all box follows
            // isCheckAll.
            StoreInfo group = groups.get(groupPosition);
            List<GoodsInfo> child = childs.get(group.getId());
            for (int i = 0; i < child.size(); i++) {
                child.get(i).setChoosed(isChecked);
            }
            if (isCheckAll()) {
                all_checkBox.setChecked(true);
            } else {
                all_checkBox.setChecked(false);
            }
            adapter.notifyDataSetChanged();
            calculate();
        }
        @Override
        public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
            // The store is marked chosen only if every item matches isChecked: items [chosen, not
            // chosen] with isChecked true leave the store unchosen.
            boolean allChildSameState = true;
            StoreInfo group = groups.get(groupPosition);
            List<GoodsInfo> child = childs.get(group.getId());
            for (int i = 0; i < child.size(); i++) {
                if (child.get(i).isChoosed() != isChecked) {
                    allChildSameState = false;
                    break;
                }
            }
            if (allChildSameState) {
                group.setChoosed(isChecked);
            } else {
                group.setChoosed(false);
            }
            if (isCheckAll()) {
                all_checkBox.setChecked(true);
            } else {
                all_checkBox.setChecked(false);
            }
            adapter.notifyDataSetChanged();
            calculate();
        }
    };
    /**
     *商品监听
     */
    ShoppingCarAdapter.ModifyCountInterface modifyCountInterface = new ShoppingCarAdapter.ModifyCountInterface() {
        @Override
        public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
            // The item, the count view and the new count are passed to updateCallback, which
            // hands them to stringCallbackUpdate when the reply to this request comes.
            good = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
            showView = showCountView;
            Integer pending = pendingCounts.get(good);
            // Starts from the unanswered count if there is one, else from the stored count; the
            // item's own count changes only when the server confirms.
            count = pending != null ? pending : good.getCount();
            count++;
            pendingCounts.put(good, count);
            SYJApi.getUpdateShoppingCar(updateCallback(good, showView, count), MyApplication.get("token", ""), good.getId(), count + "");
        }

        @Override
        public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
            good = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
            showView = showCountView;
            Integer pending = pendingCounts.get(good);
            count = pending != null ? pending : good.getCount();
            // Decreasing stops at 1; removal goes through childDelete instead.
            if (count != 1) {
                count--;
                pendingCounts.put(good, count);
                SYJApi.getUpdateShoppingCar(updateCallback(good, showView, count), MyApplication.get("token", ""), good.getId(), count + "");
            }
        }
        @Override
        public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {}

        @Override
        public void childDelete(int groupPosition, int childPosition) {
            StoreInfo group = groups.get(groupPosition);
            List<GoodsInfo> child = childs.get(group.getId());
            // delCallback finds the item's current positions for stringCallbackDel when the reply
            // comes. The item is only removed locally after the server confirms the delete.
            groupPosition1 = groupPosition;
            childPosition1 = childPosition;
            SYJApi.getDelShoppingCar(delCallback(child.get(childPosition)), MyApplication.get("token", ""), child.get(childPosition).getId());
        }

        @Override
        public void goGoodsDetail(int groupPosition, int childPosition) {
            // Opens the detail page with the item's goods id, not the id sent to the update and
            // delete calls.
            UIHelper.showGoodsDetailActivity(mcontext, childs.get(groups.get(groupPosition).getId()).get(childPosition).getGoodsId());
        }
    };
    /**
     * groupEditor监听
     */
    ShoppingCarAdapter.GroupEditorListener groupEditorListener = new ShoppingCarAdapter.GroupEditorListener() {
        @Override
        public void groupEditor(int groupPosition) {
        }
        @Override
        public void goStore(int groupPosition) {
            UIHelper.showStoreActivity(getContext(), groups.get(groupPosition).getId());

        }
    };
    /**
     * Captures item, view and count per request. The pending entry is cleared only if it still
     * holds this request's count: after sending 3 then 4, the reply for 3 sees 4 pending and
     * leaves it for the later tap.
     */
    private StringCallback updateCallback(final GoodsInfo item, final View view, final int newCount) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (Integer.valueOf(newCount).equals(pendingCounts.get(item))) {
                    pendingCounts.remove(item);
                }
                stringCallbackUpdate.onError(call, e, id);
            }
            @Override
            public void onResponse(String response, int id) {
                if (Integer.valueOf(newCount).equals(pendingCounts.get(item))) {
                    pendingCounts.remove(item);
                }
                // Restores the shared fields to this request's values because stringCallbackUpdate
                // reads them rather than taking parameters.
                good = item;
                showView = view;
                count = newCount;
                stringCallbackUpdate.onResponse(response, id);
            }
        };
    }
    private StringCallback delCallback(final GoodsInfo item) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stringCallbackDel.onError(call, e, id);
            }
            @Override
            public void onResponse(String response, int id) {
                for (int i = 0; i < groups.size(); i++) {
                    // Finds the item by indexOf in each store's list at reply time; if it is no
                    // longer in any list the reply is ignored.
                    int j = childs.get(groups.get(i).getId()).indexOf(item);
                    if (j >= 0) {
                        groupPosition1 = i;
                        childPosition1 = j;
                        stringCallbackDel.onResponse(response, id);
                        return;
                    }
                }
            }
        };
    }
    public StringCallback stringCallbackUpdate = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }
        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String responses = (String) jsonObject.get("response");
                byte[] m = Base64.decode(responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    // On success the confirmed count goes into the item and the count view, then
                    // totals are recomputed.
                    good.setCount(count);
                    ((TextView) showView).setText(String.valueOf(count));
                    adapter.notifyDataSetChanged();
                    calculate();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    public StringCallback stringCallbackDel = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String responses = (String) jsonObject.get("response");
                byte[] m = Base64.decode(responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    // Uses the positions delCallback set just before this call.
                    StoreInfo group = groups.get(groupPosition1);
                    List<GoodsInfo> child = childs.get(group.getId());
                    //移除child的子项
                    child.remove(childPosition1);
                    //child中没有子项，则移除group的父项
                    if (child.size() == 0) {
                        // The store leaves groups when its last item goes; its childs entry stays
                        // until the next onResume clears the map.
                        groups.remove(groupPosition1);
                    }
                    adapter.notifyDataSetChanged();
                    calculate();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    //生命周期
    @Override
    public void onResume() {
        super.onResume();
        // Re-runs initView, which re-reads the token and builds a new adapter, when the flag is 2.
        if (MyApplication.friendjvp == 2) {
            initView();
        }
        MyApplication.friendjvp = 0;
        all_checkBox.setChecked(false);
        mtotalPrice = 0.00;
        mtotalCount = 0;
        go_pay.setText("去结账(0)");
        // Emptied before initData so the reply rebuilds the cart from scratch; the reply comes
        // after onResume returns, so totals show zero until then.
        childs.clear();
        groups.clear();
        initData();
        total_price.setText("￥" + mtotalPrice);
        go_pay.setText("去结账(" + mtotalCount + ")");
        param.clear();
        // Drops unanswered counts so they cannot seed counts for the reloaded items.
        pendingCounts.clear();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter and empties the shared collections and totals.
        adapter = null;
        childs.clear();
        groups.clear();
        mtotalPrice = 0.00;
        mtotalCount = 0;
        param.clear();
    }
}
