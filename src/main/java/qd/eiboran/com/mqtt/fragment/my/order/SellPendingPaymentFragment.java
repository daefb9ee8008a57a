/*
 * Shows a pull-to-refresh list of unpaid orders, one page at a time, loaded with SYJApi.getBaList,
 * the stored token and a page number. It lets the user open an order's details or delete the order
 * after confirming. Refresh and load-more requests go through callbackFor, which ignores replies
 * from earlier refreshes and sets loadMore before stringCallback rebuilds or extends the list and
 * steps the page back on failure. A successful delete posts an OrderEvent with the refresh flag,
 * which this fragment itself receives and answers by restarting its refresh.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import qd.eiboran.com.mqtt.adapter.SellPendingPaymentAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentPendingPaymentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class SellPendingPaymentFragment extends BaseFragment {
    private FragmentPendingPaymentBinding binding;
    /**
     * The adapter holds this list directly; it is cleared on a refresh, appended to on a
     * load-more, and followed by a redraw.
     */
    private List<My> list = new ArrayList<My>();
    /**
     * One builder is shared by all rows; each row sets the same eight fields before build.
     */
    private My.Builder builder = new My.Builder();
    private My my;
    private SellPendingPaymentAdapter sellPendingPaymentAdapter;
    /**
     * Last page requested. It starts at 1, goes up on load-more, and goes back down by one when
     * that load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Set by callbackFor just before each reply is handed to stringCallback, so it reflects the
     * request that reply belongs to.
     */
    private boolean loadMore = false;
    /**
     * Raised on each refresh; callbacks from an older value are silently ignored.
     */
    private int refreshGeneration = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_payment, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so a delete success reaches this
        // fragment through the bus.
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
        // Drops rows from an earlier view before the new adapter is built on the same list.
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
        // The adapter shares the list rather than holding its own copy of the rows.
        sellPendingPaymentAdapter = new SellPendingPaymentAdapter(getContext(), list, BR.My);
        binding.jrecyclerview.setAdapter(sellPendingPaymentAdapter);
        sellPendingPaymentAdapter.setItemClickListener(new SellPendingPaymentAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                // The position indexes the shared list directly.
                My m = list.get(position);
                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }

            @Override
            public void onItemSCClick(View view, final int position) {
                // Read before the dialog opens and captured as final, so the confirm button
                // deletes this code even if the list changes while the dialog is up.
                final String code = list.get(position).getCode();
                // Cancelling ("否") passes a null listener, so the dialog just closes and no
                // request is sent.
                new AlertDialog.Builder(getActivity()).setMessage("是否删除").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order code is read when the row is clicked, so it belongs to the
                        // row the user chose.
                        SYJApi.getDeleteOrder(scStringCallback, MyApplication.get("token", ""), code);
                    }
                }).setNegativeButton("否", null).show();
            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the reply replace the list with page 1.
                pageIndex = 1;
                loadMore = false;
                // Any pending callback, including one for an unfinished load-more, now fails the
                // generation check and is dropped.
                refreshGeneration += 1;
                SYJApi.getBaList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        // Enables the end-of-list trigger that calls loadMore below.
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // Advanced before the request; stringCallback takes it back by one on error, on a
                // non-"1" code, or on a reply that cannot be parsed. Example: page 3 returns "-1",
                // pageIndex drops to 2, and the next scroll asks for 3 again.
                pageIndex = pageIndex + 1;
                loadMore = true;
                SYJApi.getBaList(callbackFor(true), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        // Starts the first load once the view is wired up.
        binding.refreshlayout.startRefreshing();
    }

    private StringCallback callbackFor(final boolean more) {
        // Captured now and compared when the reply arrives. A refresh between request and reply
        // makes them differ, and the reply is then discarded without touching loadMore or
        // pageIndex.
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

    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only a load-more advanced the page, so only a load-more is rolled back.
            if (loadMore) {
                pageIndex = pageIndex - 1;
            }
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                // The envelope's "response" field is a Base64 string; decoding it gives the JSON
                // with "code", "data" and "message".
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("CustomerService", new String(m));
                // Only code "1" changes the list; "-1" shows the server message and any code but
                // "1" rolls a load-more page back.
                if (js.getString("code").equals("1")) {
                    // A refresh replaces the rows; a load-more appends after them.
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // A missing key throws JSONException, which ends the loop before the
                        // adapter is notified and then rolls back a load-more page.
                        my = builder
                                .code(object.getString("code"))
                                .allprice(object.getString("allprice"))
                                .price(object.getString("price"))
                                .number(object.getString("number"))
                                .createtime(object.getString("createtime"))
                                .type(object.getString("type"))
                                .img(object.getString("img"))
                                .title(object.getString("title"))
                                .build();
                        list.add(my);
                    }
                    sellPendingPaymentAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    // The fragment may already be detached when the reply arrives, so the toast is
                    // shown only while an activity exists.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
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
     * Handles the delete reply. On code "1" it posts a refresh OrderEvent and shows a success
     * toast; "-1" shows the server message; a transport error does nothing.
     */
    public StringCallback scStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("PendingPayment", new String(m));
                if (js.getString("code").equals("1")) {
                    // Every subscriber to OrderEvent, this fragment included, restarts its
                    // refresh, so the deleted order disappears from the list.
                    Bus.get().post(new OrderEvent(true));
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
