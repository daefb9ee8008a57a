/*
 * Lists the user's pending-payment orders page by page in a pull-to-refresh list, with detail,
 * delete and pay actions on each row. A refresh resets pageIndex to 1 and bumps refreshGen, and a
 * load-more raises pageIndex; both request that page through pageCallback. pageCallback drops
 * replies from an older refresh and restores the loadMore flag captured at request time before
 * forwarding to stringCallback. stringCallback decodes the Base64 payload, replaces or extends
 * list, and steps pageIndex back when a load-more does not succeed. The fragment is on the event
 * bus from onCreate to onDestroy, and an OrderEvent with the refresh flag restarts refreshing.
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
import qd.eiboran.com.mqtt.adapter.PendingPaymentAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.bean.event.OrderSwitchEvent;
import qd.eiboran.com.mqtt.databinding.FragmentPendingPaymentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 待付款
 */

public class PendingPaymentFragment extends BaseFragment {

    private FragmentPendingPaymentBinding binding;
    /**
     * The adapter is built over this same list, so rows are read by position from it. A refresh
     * reply clears it only once new data arrives, not when the request is sent.
     */
    private List<My> list = new ArrayList<>();
    private PendingPaymentAdapter pendingPaymentAdapter;
    private My my;
    /**
     * The rows of a reply are all built from this one builder.
     */
    private My.Builder builder = new My.Builder();

    /**
     * The page number starts at 1 and is sent to the server as a string.
     */
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether a reply appends (true) or replaces the list (false).
     */
    private boolean loadMore = false;
    /**
     * Incremented on each refresh. Every callback from pageCallback records the value it saw, so
     * replies to requests made before the latest refresh are ignored.
     */
    private int refreshGen = 0;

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
        // Registration happens in onCreate, before any view exists, and is undone in onDestroy.
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent v) {
        if (v.isOrderRefresh()) {
            // Runs through binding, so it needs the view to have been created. initShow uses the
            // same call to start the first load.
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
        // list is emptied before initShow builds a new adapter over it.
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
        // BR.My is the data-binding variable id the adapter uses to bind each My to its row.
        pendingPaymentAdapter = new PendingPaymentAdapter(getContext(), list,BR.My);
        binding.jrecyclerview.setAdapter(pendingPaymentAdapter);

        pendingPaymentAdapter.setItemClickListener(new PendingPaymentAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                My m = list.get(position);
                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }

            @Override
            public void onItemSCClick(View view, final int position) {
                //删除
                final String code = list.get(position).getCode();
                // This local AlertDialog builder shadows the My.Builder field of the same name.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("是否删除").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order code is read when the dialog opens. A successful delete posts
                        // an OrderEvent, and this fragment also receives it and reloads.
                        SYJApi.getDeleteOrder(scStringCallback, MyApplication.get("token",""),code);
                    }
                }).setNegativeButton("否",null).show();
            }

            @Override
            public void onItemQZFClick(View view, final int position) {
                My my = list.get(position);
                // The pay screen receives the row's order code, total price and cash value.
                UIHelper.showPay(getActivity(), my.getCode(),my.getAllprice(),my.getCash());
            }
        });

        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadMore = false;
                // Bumping the generation discards any reply still in flight. For example, if a
                // load-more for page 3 returns after this refresh, its recorded generation no
                // longer matches and it is dropped.
                refreshGen++;
                SYJApi.getAaList(pageCallback(), MyApplication.get("token", ""), pageIndex + "");
            }
        });

        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is raised before the request, and stringCallback lowers it again on
                // failure. If page 2 fails, pageIndex returns to 1, so the next load-more asks for
                // page 2 again.
                pageIndex += 1;
                loadMore = true;
                SYJApi.getAaList(pageCallback(), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        binding.refreshlayout.startRefreshing();
    }

    private StringCallback pageCallback() {
        // Both values are captured when the request is made, because a later refresh or load-more
        // changes the fields before this reply arrives.
        final int gen = refreshGen;
        final boolean append = loadMore;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A stale reply is dropped entirely, leaving the indicators and pageIndex to the
                // newer request.
                if (gen != refreshGen) return;
                loadMore = append;
                stringCallback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (gen != refreshGen) return;
                loadMore = append;
                stringCallback.onResponse(response, id);
            }
        };
    }

    /**
     * Reads loadMore, which pageCallback sets just before each call, to decide whether to undo the
     * page increment and whether to clear the list.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (loadMore) pageIndex -= 1;
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
        }

        @Override
        public void onResponse(String response, int id) {
            // Both indicators are stopped before parsing, so they also stop when the reply is not
            // valid JSON.
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("PendingPayment", new String(bytes));
                if (js.getString("code").equals("1")) {
                    // Only a refresh reply replaces the list; a load-more reply appends after the
                    // existing rows.
                    if (!loadMore) list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // type is kept so that the detail screen can choose its request. price and
                        // number get the yuan sign and "x" prefixes here, while allprice stays
                        // bare for the pay screen.
                        my = builder.type(object.getString("type"))
                                .code(object.getString("code"))
                                .allprice(object.getString("allprice"))
                                .createtime(object.getString("createtime"))
                                .title(object.getString("title"))
                                .img(object.getString("img"))
                                .cash(object.getString("cash"))
                                .price("¥" + object.getString("price"))
                                .number("x" + object.getString("number"))
                                .build();
                        list.add(my);
                    }
                    pendingPaymentAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Any reply code other than "1" on a load-more, such as "-1", undoes the page
                // increment.
                if (loadMore && !js.getString("code").equals("1")) pageIndex -= 1;
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure on a load-more also returns pageIndex to the last page that
                // loaded.
                if (loadMore) pageIndex -= 1;
            }
        }
    };

    /**
     * On reply code "1" it posts a refresh OrderEvent and an OrderSwitchEvent carrying 1; on "-1"
     * it shows the server's message.
     */
    public StringCallback QZFStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("PendingPayment", new String(bytes));
                if (js.getString("code").equals("1")) {
                    //提交成功
                    Bus.get().post(new OrderEvent(true));
                    Bus.get().post(new OrderSwitchEvent(1));

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback scStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("PendingPayment", new String(bytes));
                if (js.getString("code").equals("1")) {
                    // This fragment receives its own OrderEvent through onOrderRefresh and reloads
                    // page 1, so the deleted row disappears.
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
