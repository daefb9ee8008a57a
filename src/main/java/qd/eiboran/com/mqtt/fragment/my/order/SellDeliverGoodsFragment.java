/*
 * Shows a paged list of orders fetched with SYJApi.getBbList; each row can open its order details
 * or the shipping screen for its code. Pull-to-refresh and load-more share one flow: callbackFor
 * drops responses from before the latest refresh and passes the rest to stringCallback, which
 * clears or appends the list. The fragment is registered on Bus from onCreate to onDestroy and
 * reloads whenever an OrderEvent asks for a refresh.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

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
import qd.eiboran.com.mqtt.adapter.SellDeliverGoodsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentDeliverGoodsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 销售订单-待发货Fragment
 */

public class SellDeliverGoodsFragment extends BaseFragment {

    private FragmentDeliverGoodsBinding binding;
    /**
     * Passed to the adapter in initShow and changed in place, never reassigned.
     */
    private List<My> list = new ArrayList<>();
    private My.Builder builder = new My.Builder();
    private My my;
    private SellDeliverGoodsAdapter sellDeliverGoodsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deliver_goods, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent event) {
        if (event.isOrderRefresh()) {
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
        // The list is emptied before the adapter is built, so a recreated view starts without rows
        // left from an earlier one.
        list.clear();
        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 列表展示
     */
    private void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.jrecyclerview.setLayoutManager(linerLayoutManager);
        sellDeliverGoodsAdapter = new SellDeliverGoodsAdapter(getContext(), list, BR.My);
        binding.jrecyclerview.setAdapter(sellDeliverGoodsAdapter);
        sellDeliverGoodsAdapter.setItemClickListener(new SellDeliverGoodsAdapter.MyItemClickListener() {

            @Override
            public void onItemXQClick(View view, int position) {
                My m = list.get(position);
                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }

            @Override
            public void onItemFHFClick(View view, int position) {
                // Only the order code is passed to the shipping screen.
                UIHelper.showDeliverGoodsOrderFragment(getContext(), list.get(position).getCode());
            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and bumps refreshGeneration so that callbacks from
                // earlier requests are dropped.
                pageIndex = 1;
                loadMore = false;
                refreshGeneration += 1;
                SYJApi.getBbList(callbackFor(false), MyApplication.get("token", ""), "" + pageIndex);
            }
        });
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is advanced up front; stringCallback steps a failed page back so it is
                // requested again.
                pageIndex += 1;
                loadMore = true;
                SYJApi.getBbList(callbackFor(true), MyApplication.get("token", ""), "" + pageIndex);
            }
        });
        binding.refreshlayout.startRefreshing();
    }

    /**
     * Page number last requested; it is 1 after each refresh.
     */
    private int pageIndex = 1;
    /**
     * Whether the response being handled appends or replaces the list; callbackFor sets it for
     * each request.
     */
    private boolean loadMore = false;
    /**
     * Counts refreshes; each callback keeps the value from when it was created.
     */
    private int refreshGeneration = 0;

    private StringCallback callbackFor(final boolean more) {
        // Example: after a refresh the generation is 3 and a page-2 load-more captures 3. A new
        // refresh makes it 4, so the late page-2 reply fails the check and is not appended to the
        // fresh list.
        final int generation = refreshGeneration;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation == refreshGeneration) {
                    // Restored for each request, since a later refresh or load-more may have
                    // overwritten the field.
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

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            // A failed load-more gives its page back, so the next scroll retries it.
            if (loadMore) {
                pageIndex -= 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                JSONObject AllData = null;
                Object response1 = null;
                AllData = new JSONObject(response);
                response1 = AllData.get("response");
                // The real reply is a Base64 string under "response"; it is decoded and parsed a
                // second time.
                byte[] m = Base64.decode((String) response1, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("CustomerService", new String(m));
                // The rollback happens before any rows are read. Example: pageIndex 4 with code
                // "0" returns to 3, and page 4 is asked for again next time.
                if (loadMore && !js.getString("code").equals("1")) {
                    pageIndex -= 1;
                }
                if (js.getString("code").equals("1")) {
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    // A missing key in a row throws out of the loop. Earlier rows stay in the
                    // list, the adapter is not notified, and the catch rolls a load-more page
                    // back.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Shared builder; every listed field is set for each row. payprice is
                        // stored with a "¥" prefix and number with an "x" prefix.
                        my = builder.code(object.getString("code"))
                                .tui(object.getString("tui"))
                                .payprice("¥" + object.getString("payprice"))
                                .paytime(object.getString("paytime"))
                                .payno(object.getString("payno"))
                                .number("x" + object.getString("number"))
                                .type(object.getString("type"))
                                .img(object.getString("img"))
                                .title(object.getString("title"))
                                .build();
                        list.add(my);
                    }
                    sellDeliverGoodsAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) {
                    pageIndex -= 1;
                }
            }
        }
    };
}
