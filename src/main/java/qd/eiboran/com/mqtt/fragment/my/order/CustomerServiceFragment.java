/*
 * Shows a paged, pull-to-refresh list of after-sales records from the server, lets the user open a
 * record's details or return screen, and fetches a service phone number to offer in a dial dialog.
 * Refresh and load-more requests both go through callbackFor, which tags each request with
 * refreshGeneration and passes accepted replies to stringCallback, the one parser that fills the
 * shared list the adapter renders. pageIndex and loadMore are shared state: the listeners set them
 * before each request, and the callbacks roll pageIndex back when a load-more page fails. Every
 * server reply is a JSON object whose "response" field is Base64-encoded JSON carrying code,
 * message and data. The fragment listens for order events between onCreate and onDestroy so other
 * screens can force a reload.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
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
import qd.eiboran.com.mqtt.adapter.CustomerServiceAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.bean.event.OrderSwitchEvent;
import qd.eiboran.com.mqtt.databinding.FragmentCustomerSeviceBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class CustomerServiceFragment extends BaseFragment {

    private FragmentCustomerSeviceBinding binding;
    /**
     * Backing list handed to the adapter in initShow; the adapter and the click listeners read
     * this same instance, so it is cleared and filled in place, never replaced.
     */
    private List<My> list = new ArrayList<>();
    private My my;
    /**
     * One builder is reused for every parsed record; each parse sets the same fields on it before
     * calling build().
     */
    private My.Builder builder = new My.Builder();
    private CustomerServiceAdapter customerServiceAdapter;
    //页数
    private int pageIndex = 1;
    //是否加载更多
    private boolean loadMore = false;
    /**
     * Incremented on every pull-to-refresh; callbackFor compares a request's captured value
     * against it so replies to requests sent before the latest refresh are dropped.
     */
    private int refreshGeneration = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_sevice, container, false);
        // initData uses binding, so it must run after the inflate above.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus.getOn here pairs with Bus.getOff in onDestroy, which bounds the period in which
        // onOrderRefresh can be called.
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent e) {
        // Only events flagged for refresh start a reload; DeliverGoodsOrderFragment and
        // cshStringCallback post OrderEvent(true) after a successful update.
        if (e.isOrderRefresh()) {
            binding.refreshlayout.startRefreshing();
        }
    }

    /**
     * 联系客服
     */
    public StringCallback stringCallbackT = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // The reply is decoded in two steps: the outer JSON's "response" string is
                // Base64-decoded, then parsed as JSON with code, message and data fields.
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                final JSONObject js = new JSONObject(new String(bytes));
                Log.i("log1", new String(bytes));
                // Code "1" means a number was returned; any other code shows the server message
                // instead.
                if (js.getString("code").equals("1")) {
                    final String tel = js.getJSONObject("data").getString("tel");
                    // The dialog only offers the number; dialling happens through call() when the
                    // positive button is chosen.
                    new AlertDialog.Builder(getContext()).setTitle("是否拨打电话").setMessage(tel)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    call(tel);
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Wraps stringCallback for one request. The generation is captured when the request is built,
     * so if a refresh starts while this request is pending its reply is ignored. For example, a
     * load-more captures generation 3, the user pulls to refresh (generation 4), and the late page
     * is discarded instead of being appended to the new first page.
     */
    private StringCallback callbackFor(final boolean more) {
        final int generation = refreshGeneration;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation == refreshGeneration) {
                    // loadMore is set from this request's own mode before delegating, because
                    // another request may have changed the shared flag since this one was sent.
                    loadMore = more;
                    stringCallback.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (generation == refreshGeneration) {
                    // Same restore as in onError, so stringCallback decides between replacing and
                    // appending by the mode of the request that produced this reply.
                    loadMore = more;
                    stringCallback.onResponse(response, id);
                }
            }
        };
    }

    /**
     * 展示订单数据
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Both the refresh spinner and the load-more footer are reset, whichever kind of
            // request failed.
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            // Undoes the increment made by the load-more listener so the same page is asked for
            // again; a failed request for page 3 leaves pageIndex at 2 and the next load-more
            // retries page 3.
            if (loadMore)
                --pageIndex;
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                final JSONObject js = new JSONObject(new String(bytes));
                Log.i("CustomerService", new String(bytes));
                if (js.getString("code").equals("1")) {
                    // A first-page reply replaces the list, a load-more reply appends to it.
                    if (!loadMore)
                        list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = object.getJSONArray("img");
                        // This local list shadows the fragment's list field, which is why the
                        // outer one is reached through CustomerServiceFragment.this below.
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            // org.json stores JSON null as JSONObject.NULL, whose equals(null) is
                            // true, so null image entries become the placeholder "00" and the
                            // image list keeps one entry per source element.
                            if (!jsonArray1.get(j).equals(null)) {
                                list.add(jsonArray1.getString(j));
                            } else {
                                list.add("00");
                            }
                        }
                        my = builder.code(object.getString("code"))
                                .pusername(object.getString("pusername"))
                                .productid(object.getString("productid"))
                                .puid(object.getString("puid"))
                                .status(object.getString("status"))
                                .createtime(object.getString("createtime"))
                                .status_cn(object.getString("status_cn"))
                                .content(object.getString("content"))
                                .admcont(object.getString("admcont"))
                                .type(object.getString("type"))
                                .admtime(object.getString("admtime"))
                                .list(list)
                                .build();
                        CustomerServiceFragment.this.list.add(my);
                    }
                    // Runs even when data is empty; a load-more page with no rows leaves pageIndex
                    // advanced.
                    customerServiceAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Any load-more reply whose code is not "1" rolls the page back, including codes
                // other than "-1" that show no message.
                if (loadMore && !js.getString("code").equals("1"))
                    --pageIndex;
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply counts as a failed page too, so the page number is restored
                // the same way.
                if (loadMore)
                    --pageIndex;
            }
        }
    };

    /**
     * 收货
     */
    public StringCallback cshStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "收货失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                final JSONObject js = new JSONObject(new String(bytes));
                Log.i("GoodsReceived", new String(bytes));
                if (js.getString("code").equals("1")) {
                    // A successful receipt posts the same events as a shipment, which reaches this
                    // fragment's own onOrderRefresh and reloads the list.
                    Bus.get().post(new OrderEvent(true));
                    Bus.get().post(new OrderSwitchEvent(2));
                    Toast.makeText(getActivity(), "返货成功", Toast.LENGTH_SHORT).show();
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
        Bus.getOff(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment instance outlives its view, and a new adapter is built over this same list
        // on each onCreateView, so stale rows are cleared first.
        list.clear();
        initShow();
    }

    private void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.jrecyclerview.setLayoutManager(linerLayoutManager);
        // BR.My is the binding variable id the adapter uses for each row.
        customerServiceAdapter = new CustomerServiceAdapter(getActivity(), list, BR.My);
        binding.jrecyclerview.setAdapter(customerServiceAdapter);
        customerServiceAdapter.setItemClickListener(new CustomerServiceAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index straight into list, which is the adapter's own data.
                My my = list.get(position);
                UIHelper.showOrderDetailsFragment(getContext(), my.getType(), my.getCode());
            }

            @Override
            public void onItemBackClick(View view, int position) {
                My my = list.get(position);
                UIHelper.showCoreBackFragment(getContext(), my.getType(), my.getCode());
            }


            @Override
            public void onItemCallClick() {
                // The number is fetched each time the call button is pressed; stringCallbackT then
                // shows the dial dialog.
                SYJApi.getTel(stringCallbackT);
            }
        });

        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and bumps the generation before sending, so any
                // request still in flight is ignored when it returns.
                pageIndex = 1;
                loadMore = false;
                refreshGeneration += 1;
                SYJApi.getAdList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is advanced before sending; stringCallback undoes this if the page
                // fails.
                ++pageIndex;
                loadMore = true;
                SYJApi.getAdList(callbackFor(true), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        // Called only after the refresh and load listeners above are attached, so the first load
        // goes through them.
        binding.refreshlayout.startRefreshing();

    }

    /**
     * 拨打电话
     */
    private void call(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
