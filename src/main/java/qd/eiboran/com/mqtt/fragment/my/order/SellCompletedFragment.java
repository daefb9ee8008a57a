/*
 * Shows the seller's completed orders as a paged list with pull-to-refresh and load-more. Refresh
 * resets pageIndex to 1 and increments refreshGeneration, and load-more increments pageIndex. Each
 * request gets its own wrapper from callbackFor. The wrapper drops replies issued before the
 * latest refresh, sets loadMore, and forwards to the shared stringCallback. That callback replaces
 * or appends list entries and rolls pageIndex back when a load-more fails. An OrderEvent on the
 * bus starts a refresh; the subscription runs from onCreate to onDestroy.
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
import qd.eiboran.com.mqtt.adapter.SellCompletedAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentCompletedBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class SellCompletedFragment extends BaseFragment {
    private FragmentCompletedBinding binding;
    private List<My> list = new ArrayList<>();
    private My.Builder builder = new My.Builder();
    private SellCompletedAdapter sellCompletedAdapter;
    /**
     * 1-based page number, sent to the list endpoint as a string.
     */
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether the reply being handled appends a page (true) or replaces the
     * list (false). Wrappers set it just before forwarding.
     */
    private boolean loadMore = false;
    /**
     * Incremented on every refresh. Each wrapper remembers the value from its request time, and a
     * wrapper whose value is out of date ignores its reply.
     */
    private int refreshGeneration = 0;
    private My my;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_completed, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent orderEvent){
        // Only events flagged for refresh start one. The handler uses binding, so it relies on the
        // view already existing.
        if (orderEvent.isOrderRefresh()){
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
        // Clears the list before initShow builds a new adapter over that same list object.
        list.clear();
        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.jrecyclerview.setLayoutManager(linerLayoutManager);
        sellCompletedAdapter = new SellCompletedAdapter(getContext(), list, BR.My);
        binding.jrecyclerview.setAdapter(sellCompletedAdapter);
        sellCompletedAdapter.setItemClickListener(new SellCompletedAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                My my = list.get(position);
                // The tapped order's type and code open its detail screen.
                UIHelper.showOrderDetailsFragment(getContext(),my.getType(),my.getCode());
            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadMore = false;
                // Incrementing the generation discards replies still in flight. For example, if
                // page 3 is loading when the user refreshes, its wrapper holds generation 4 while
                // the field is now 5, so page 3 cannot be appended to the new page-1 list.
                refreshGeneration += 1;
                SYJApi.getBdList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                pageIndex++;
                loadMore = true;
                SYJApi.getBdList(callbackFor(true), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        // Starts the first load, which runs onRefresh for page 1.
        binding.refreshlayout.startRefreshing();
    }



    private StringCallback callbackFor(final boolean more) {
        // Captured once, when the request is made, so later refreshes can be detected on reply.
        final int generation = refreshGeneration;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation == refreshGeneration) {
                    // Restores loadMore from the captured flag instead of the field, which a newer
                    // request may have changed, so the shared callback appends or replaces
                    // correctly.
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
            // A failed load-more moves the page back, so the next load-more asks for the same page
            // again. For example, if page 2 fails, pageIndex returns to 1 and the next load-more
            // requests 2.
            if (loadMore) {
                pageIndex--;
            }
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
        }

        @Override
        public void onResponse(String response, int id) {
            // The spinners are stopped before parsing so they also stop when the reply cannot be
            // parsed.
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                JSONObject json = new JSONObject(response);
                Object data = json.get("response");
                // The "response" field holds Base64 text that decodes to the JSON carrying "code",
                // "data" and "message".
                byte[] asBytes = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject json1 = new JSONObject(new String(asBytes));
                Log.i("CustomerService", new String(asBytes));
                if (json1.getString("code").equals("1")) {
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = json1.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The same builder is reused for every row. Each build call creates the
                        // entry that is added to the list.
                        my = builder.type(object.getString("type"))
                                .code(object.getString("code"))
                                .payprice(object.getString("payprice"))
                                .paytime(object.getString("paytime"))
                                .payno(object.getString("payno"))
                                .yunname(object.getString("yunname"))
                                .yunno(object.getString("yunno"))
                                .yuntime(object.getString("yuntime"))
                                .title(object.getString("title"))
                                .img(object.getString("img"))
                                .price(object.getString("price"))
                                .number(object.getString("number"))
                                .build();
                        list.add(my);
                    }
                    sellCompletedAdapter.notifyDataSetChanged();
                } else if (json1.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), json1.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // A load-more that returns any code other than "1" also moves the page back, so
                // that page is asked for again.
                if (loadMore && !json1.getString("code").equals("1")) {
                    pageIndex--;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that cannot be parsed during load-more likewise moves the page back.
                if (loadMore) {
                    pageIndex--;
                }
            }
        }
    };
}
