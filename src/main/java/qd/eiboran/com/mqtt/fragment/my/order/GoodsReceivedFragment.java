/*
 * Loads a paged order list into a RecyclerView and lets the user confirm receipt of an order. A
 * pull-to-refresh requests page 1 from SYJApi.getAbList, and scrolling to the end requests the
 * next page. Every reply goes through a wrapper from callbackFor and then into stringCallback,
 * which base64-decodes the "response" field, parses it as JSON and fills list. The shared fields
 * list, pageIndex, loadMore and refreshGeneration carry state between the request side and the
 * reply side. Confirming receipt calls SYJApi.getOrderOver. On success it posts OrderEvent, which
 * restarts the refresh here, and OrderSwitchEvent.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alsato.listener.OnLoadListener;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.GoodsReceivedAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.bean.event.OrderSwitchEvent;
import qd.eiboran.com.mqtt.databinding.FragmentGoodsReceivedBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 待收货或上一页的待发货或待评价
 */

public class GoodsReceivedFragment extends BaseFragment {
    private FragmentGoodsReceivedBinding binding;

    private GoodsReceivedAdapter goodsReceivedAdapter;
    private List<My> list = new ArrayList<>();
    private My my;
    private My.Builder builder = new My.Builder();
    /**
     * Page number sent to getAbList as a string. A refresh resets it to 1, load-more raises it
     * before sending, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether the reply it is handling extends the list (true) or replaces it
     * (false). callbackFor sets it again just before each reply is delegated.
     */
    private boolean loadMore = false;
    /**
     * Raised on every refresh. A reply whose captured value no longer matches is dropped, so
     * replies started before the latest refresh cannot touch list or pageIndex.
     */
    private int refreshGeneration = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_received, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onOrderRefresh can receive
        // OrderEvent for the whole fragment lifetime.
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent event) {
        // OrderEvent(true) is posted by the receipt callback below and by
        // MyOrderFragment.onResume, so either one reloads page 1 here through the refresh
        // listener.
        if(event.isOrderRefresh()) {
            binding.refreshlayout.startRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The list is emptied before initShow builds a new adapter over this same list object, so
        // a recreated view does not start with stale rows.
        list.clear();

        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * 待收货或上一页的待发货或待评价查询
     */
    private void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.jrecyclerview.setLayoutManager(linerLayoutManager);
        // The adapter holds this same list, so the click handlers below can use the adapter
        // position as an index into list.
        goodsReceivedAdapter = new GoodsReceivedAdapter(getContext(), list,BR.My);
        binding.jrecyclerview.setAdapter(goodsReceivedAdapter);
        goodsReceivedAdapter.setItemClickListener(new GoodsReceivedAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                My m = list.get(position);

                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }

            @Override
            public void onItemSQTHClick(View view, int position) {
                UIHelper.showApplyReturnsFragment(getContext(), list.get(position).getCode(), list.get(position).getYunstatus());
            }

            @Override
            public void onItemQRSHClick(View view, int position) {
                final String code = list.get(position).getCode();
                // Cancel only dismisses the dialog. OK sends the confirm-receipt request with the
                // stored token, and shStringCallback handles the result.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());    //先得到构造器
                builder.setTitle("提示"); //设置标题
                builder.setMessage("是否确认收货？"); //设置内容
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order code is read when the dialog opens, not when OK is tapped.
                        SYJApi.getOrderOver(shStringCallback, MyApplication.get("token",""),code);
                    }
                });
                AlertDialog dialog = builder.create(); //创建AlertDialog对象
                dialog.show(); //显示对话框

            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh goes back to page 1 in replace mode and starts a new generation.
                // Any load-more still in flight then has its reply ignored.
                pageIndex = 1;
                loadMore = false;
                refreshGeneration += 1;
                SYJApi.getAbList(callbackFor(false),MyApplication.get("token",""), pageIndex + "");
            }
        });

        binding.jrecyclerview .setLoadMore(true);//设置是否开启加载更多
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() { //加载监听
            @Override
            public void loadMore() {
                // Incremented before the request is sent; a failed request takes it back.
                pageIndex++;
                loadMore = true;
                SYJApi.getAbList(callbackFor(true), MyApplication.get("token",""), pageIndex + "");
            }
        });

        // This is called after both listeners are attached, so a refresh it begins runs the page-1
        // request above.
        binding.refreshlayout.startRefreshing();

    }


    /**
     * Captures refreshGeneration when the request is made. Example: a refresh sets the generation
     * to 3, load-more sends page 2 tagged 3, and the user refreshes again (generation 4) before
     * page 2 returns. The page-2 reply is then ignored, so it neither appends rows nor decrements
     * the pageIndex that the refresh reset to 1.
     */
    private StringCallback callbackFor(final boolean more) {
        final int generation = refreshGeneration;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation == refreshGeneration) {
                    loadMore = more;
                    stringCallback.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (generation == refreshGeneration) {
                    loadMore = more;
                    stringCallback.onResponse(response, id);
                }
            }
        };
    }

    /**
     * 待收货或上一页的待发货或待评价查询回调
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Both loading indicators are stopped on failure too. Only a load-more request rolls
            // pageIndex back, so the next scroll asks for the same page again.
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            if (loadMore) {
                pageIndex--;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                Object responses = new JSONObject(response).get("response");

                // The "response" field is a base64 string whose decoded bytes are the JSON object
                // holding "code", "message" and "data".
                byte[] m = Base64.decode(((String) responses), Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("GoodsReceived",new String(m));

                // "1" means success and "-1" shows the server message; any other code gives no
                // feedback; every code but "1" rolls a load-more page back.
                if(js.getString("code").equals("1")){
                    //成功
                    if(!loadMore){
                        // A refresh reply replaces the rows, while a load-more reply is appended
                        // after the existing ones.
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i<jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        // getString throws JSONException if an item lacks any of these keys. The
                        // loop then stops, items added before it stay in list, and the catch below
                        // undoes a load-more page. Both prices get a "¥" prefix before display.
                        my = builder.type(object.getString("type"))
                                .code(object.getString("code"))
                                .payprice("¥" + object.getString("payprice"))
                                .paytime(object.getString("paytime"))
                                .payno(object.getString("payno"))
                                .yunname(object.getString("yunname"))
                                .yunno(object.getString("yunno"))
                                .yunstatus(object.getString("yunstatus"))
                                .title(object.getString("title"))
                                .img(object.getString("img"))
                                .price("¥" + object.getString("price"))
                                .number(object.getString("number"))
                                .tui(object.getString("tui"))
                                .build();
                        list.add(my);

                    }

                    // A single full notify after the loop covers both the replace case and the
                    // append case.
                    goodsReceivedAdapter.notifyDataSetChanged();

                }else if(js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Example: pageIndex is 2 after a load-more and the reply code is "0". pageIndex
                // goes back to 1, so the next load-more requests page 2 again.
                if (loadMore && !js.getString("code").equals("1")) {
                    pageIndex--;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) {
                    pageIndex--;
                }
            }
        }
    };

    /**
     * 确认收货回调
     */
    public StringCallback shStringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "收货失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                Object responses = new JSONObject(response).get("response");

                byte[] m = Base64.decode(((String) responses), Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("GoodsReceived",new String(m));

                // On success, OrderEvent(true) makes subscribers reload: this fragment restarts
                // its refresh and MyOrderFragment fetches the counts again. OrderSwitchEvent(2)
                // makes OrderCoreFragment move its pager to index 2, the "已完成" tab.
                if(js.getString("code").equals("1")){
                    //成功
                    Bus.get().post(new OrderEvent(true));
                    Bus.get().post(new OrderSwitchEvent(2));
                    Toast.makeText(getActivity(), "收货成功", Toast.LENGTH_SHORT).show();
                }else if(js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
