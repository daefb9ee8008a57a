/*
 * Shows a pull-to-refresh list of orders, one page at a time, fetched with SYJApi.getBcList using
 * the stored token and a page number, and opens an order's details when a row's detail control is
 * tapped. A refresh resets to page 1, bumps a generation counter and sends a request; a load-more
 * moves to the next page and sends a request. Each request gets a wrapper from callbackFor that
 * drops replies from older generations and sets loadMore to the request's own mode, then hands off
 * to stringCallback. stringCallback decodes the reply, replaces or extends the shared list, and
 * steps the page back when a load-more fails. An OrderEvent with the refresh flag set restarts the
 * refresh layout.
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
import qd.eiboran.com.mqtt.adapter.SellGoodsReceivedAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentGoodsReceivedBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class SellGoodsReceivedFragment extends BaseFragment {

    /**
     * Set in onCreateView; the callbacks and the event handler read it, so they assume the view
     * has been created.
     */
    private FragmentGoodsReceivedBinding binding;

    /**
     * The adapter holds this list itself: it is cleared for a refresh or extended for a load-more,
     * and then the adapter is told to redraw.
     */
    private List<My> list = new ArrayList<My>();
    /**
     * One builder is reused for every row; each row sets the same eleven fields, so each row
     * overwrites the previous row's values.
     */
    private My.Builder builder = new My.Builder();
    private My my;
    private SellGoodsReceivedAdapter sellGoodsReceivedAdapter;
    /**
     * Page last requested. It starts at 1, goes up on load-more, and goes back down by one when
     * that load-more fails, so the next scroll asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Mode of the reply being handled. callbackFor sets it just before stringCallback runs,
     * because a refresh and a load-more can both be in flight.
     */
    private boolean loadMore = false;
    /**
     * Incremented on each refresh; a callback whose captured value no longer matches belongs to an
     * earlier refresh and is ignored.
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
        // Registration lasts from onCreate to onDestroy, not just the view's lifetime.
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent event) {
        // Only events with the refresh flag set act on the list.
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
        // Clears rows kept from an earlier view, so the new adapter starts empty until the first
        // reply.
        list.clear();
        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void initShow() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.jrecyclerview.setLayoutManager(linerLayoutManager);
        // The adapter gets the shared list itself plus the binding variable id BR.My for its rows.
        sellGoodsReceivedAdapter = new SellGoodsReceivedAdapter(getContext(), list, BR.My);
        sellGoodsReceivedAdapter.setItemClickListener(new SellGoodsReceivedAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                // The position indexes the shared list, so it names the row that was tapped as
                // long as the adapter has been notified of the last change.
                My m = list.get(position);
                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }
        });
        binding.jrecyclerview.setAdapter(sellGoodsReceivedAdapter);
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the reply handler treats it as page 1 and replaces
                // the list.
                pageIndex = 1;
                loadMore = false;
                // Any callback created before this point, including one for a pending load-more,
                // is now dropped.
                refreshGeneration = refreshGeneration + 1;
                SYJApi.getBcList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        // Turns on the end-of-list trigger that calls loadMore below.
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page moves forward before the request, and stringCallback takes it back by
                // one on failure. Example: page 2 fails, pageIndex returns to 1, and the next
                // scroll asks for 2 again.
                pageIndex = pageIndex + 1;
                loadMore = true;
                SYJApi.getBcList(callbackFor(true), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        // Starts the first load as soon as the view is wired up.
        binding.refreshlayout.startRefreshing();
    }

    /**
     * Captures the current generation and returns a callback that forwards only while that
     * generation is still current. Example: a refresh raises the generation to 3 while a load-more
     * from generation 2 is pending; that reply sees 2 ≠ 3 and is discarded, so pageIndex stays at
     * 1.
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
     * Shared handler for both modes. It relies on loadMore having been set by callbackFor, and it
     * always ends the refresh and load-more indicators first.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            // Only a load-more moved the page, so only a load-more is rolled back.
            if (loadMore) {
                pageIndex = pageIndex - 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                // The envelope is a JSON object whose "response" field is a Base64 string;
                // decoding it gives the JSON that carries "code", "data" and "message".
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("CustomerService", new String(m));
                // Any code other than "1" on a load-more returns the page, including "-1" and
                // unknown codes.
                if (loadMore && !js.getString("code").equals("1")) {
                    pageIndex = pageIndex - 1;
                }
                if (js.getString("code").equals("1")) {
                    // A refresh replaces the rows; a load-more appends after them.
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The count is shown with an "x" prefix, so "3" becomes "x3". A missing
                        // key throws JSONException, which ends the loop before the adapter is
                        // notified.
                        my = builder
                                .type(object.getString("type"))
                                .code(object.getString("code"))
                                .payprice(object.getString("payprice"))
                                .paytime(object.getString("paytime"))
                                .payno(object.getString("payno"))
                                .yunname(object.getString("yunname"))
                                .yunno(object.getString("yunno"))
                                .title(object.getString("title"))
                                .img(object.getString("img"))
                                .price(object.getString("price"))
                                .number("x" + object.getString("number"))
                                .build();
                        list.add(my);
                    }
                    sellGoodsReceivedAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that cannot be parsed during a load-more also returns the page.
                if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
            }
        }
    };
}
