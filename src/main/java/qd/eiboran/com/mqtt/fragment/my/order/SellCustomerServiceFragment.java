/*
 * Shows a paged list of after-sales orders fetched with SYJApi.getBeList and gives each row four
 * actions: open details, reject with a typed reason, agree, and a return action. Pull-to-refresh
 * and load-more both go through callbackFor, which drops responses from before the latest refresh
 * and hands the rest to stringCallback, the only code that fills the list. The reject, agree and
 * return callbacks, on success, post an OrderEvent and restart the refresh. The fragment is
 * registered on Bus from onCreate to onDestroy, so OrderEvents posted elsewhere also reload it.
 * Rejecting takes two steps: a row click stores the order code and opens JJDialog, and the
 * dialog's confirm button sends that code with the reason.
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
import android.widget.EditText;
import android.widget.TextView;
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
import qd.eiboran.com.mqtt.adapter.SellCustomerServiceAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentCustomerSeviceBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.JJDialog;
import qd.eiboran.com.mqtt.widget.ZXSDialog;

/**
 * 销售订单 待客服处理售后Fragment
 */

public class SellCustomerServiceFragment extends BaseFragment {
    private FragmentCustomerSeviceBinding binding;
    /**
     * Backing list passed to the adapter in initShow; it is cleared and appended in place rather
     * than reassigned, and the adapter is then notified.
     */
    private List<My> list = new ArrayList<>();
    /**
     * One builder is reused for every row parsed in stringCallback.
     */
    private My.Builder builder = new My.Builder();
    private My my;
    private SellCustomerServiceAdapter sellCustomerServiceAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_sevice, container, false);
        // initData runs here, once the binding exists, because initShow configures the binding's
        // views and starts the first refresh.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bus.getOn(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isagree works as a one-shot flag: when it is 1 on returning to this screen it is reset
        // to 0 so the reload happens once, then an OrderEvent is posted and the list is refreshed.
        if (MyApplication.isagree == 1) {
            MyApplication.isagree = 0;
            Bus.get().post(new OrderEvent(true));
            binding.refreshlayout.startRefreshing();
        }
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
        // Mirrors Bus.getOn in onCreate so that events stop reaching a destroyed fragment.
        Bus.getOff(this);
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shi:
                // The code used below was stored by onItemJJClick when this dialog was opened, and
                // et_content and jjDialog belong to the dialog built in showJJDialog.
                content = et_content.getText().toString();
                jjDialog.dismiss();

                // An empty reason only closes the dialog; no reject request is sent.
                if (!content.equals("")) {
                    //处理售后--不同意(弹诗)--确定
                    SYJApi.getAfterSalesN(jJStringCallback, MyApplication.get("token", ""), code, content);
                }
                break;
            case R.id.tv_q_d:
                zxsDialog.dismiss();
                break;
        }
    }

    /**
     * 展示
     */
    private void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.jrecyclerview.setLayoutManager(linerLayoutManager);
        sellCustomerServiceAdapter = new SellCustomerServiceAdapter(getActivity(), list, BR.My);
        binding.jrecyclerview.setAdapter(sellCustomerServiceAdapter);
        //列表点击事件
        sellCustomerServiceAdapter.setItemClickListener(new SellCustomerServiceAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                My m = list.get(position);
                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }

            @Override
            public void onItemJJClick(View view, int position) {
                //处理售后--不同意(弹诗)
                code = list.get(position).getCode();
                showJJDialog();
            }

            @Override
            public void onItemTYClick(View view, int position) {
                // tui_ok "1" agrees at once, with three empty extra arguments; any other value
                // opens a separate agree screen with the order's type, code and puid.
                if ("1".equals(list.get(position).getTui_ok())) {
                    //处理售后--同意
                    SYJApi.getAfterSalesY(tYStringCallback, MyApplication.get("token", ""), list.get(position).getCode(), "", "", "");
                } else {
                    My m = list.get(position);
                    UIHelper.showSellAgreeFragment(getContext(), m.getType(), m.getCode(),m.getPuid());
                }
            }

            @Override
            public void onItemHSClick(View view, int position) {
                //退货售后
                SYJApi.getBackSalesY(sHStringCallback, MyApplication.get("token", ""), list.get(position).getCode());
            }
        });

        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and bumps refreshGeneration so that callbacks
                // created for earlier requests are ignored.
                pageIndex = 1;
                loadMore = false;
                refreshGeneration += 1;
                SYJApi.getBeList(callbackFor(false), MyApplication.get("token", ""), "" + pageIndex);
            }
        });
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; stringCallback steps it back if the
                // page fails, so the same page is asked for again next time.
                pageIndex += 1;
                loadMore = true;
                SYJApi.getBeList(callbackFor(true), MyApplication.get("token", ""), "" + pageIndex);
            }
        });
        binding.refreshlayout.startRefreshing();
    }

    /**
     * Page number last requested: 1 after a refresh, raised by each load-more and lowered again
     * when that page fails.
     */
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether the response being handled appends (true) or replaces the list
     * (false). callbackFor sets it from the request's own kind just before delegating.
     */
    private boolean loadMore = false;
    /**
     * Bumped on each refresh; callbacks compare it with the value they captured when they were
     * made.
     */
    private int refreshGeneration = 0;

    private StringCallback callbackFor(final boolean more) {
        // Example: a refresh makes the generation 1, and a load-more for page 2 also captures 1.
        // If the user pulls to refresh before page 2 returns, the generation becomes 2 and the
        // late page-2 response is dropped, instead of being appended to the new page 1 or lowering
        // pageIndex.
        final int generation = refreshGeneration;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation == refreshGeneration) {
                    // loadMore is reset from this request's kind because another refresh or
                    // load-more may have changed the field while this one was in flight.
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
            // The pageIndex > 1 check keeps the rollback from going below page 1.
            if (loadMore && pageIndex > 1) {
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
                // The server wraps its real reply as a Base64 string under "response"; it is
                // decoded and parsed a second time to get code, message and data.
                byte[] m = Base64.decode((String) response1, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("CustomerService", new String(m));
                // Only code "1" changes the list. "-1" shows the server message, and any code
                // but "1" rolls a load-more page back.
                if (js.getString("code").equals("1")) {
                    if (!loadMore) {
                        list.clear();
                    }
                    // getString and getJSONArray throw JSONException on a missing key, so a bad
                    // row ends the loop. Rows already added stay in the list, notifyDataSetChanged
                    // is skipped, and the catch rolls a load-more page back.
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = object.getJSONArray("img");
                        // This local list shadows the field, which is why the row is added through
                        // SellCustomerServiceFragment.this.list below.
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            // JSON null entries are kept as "00", so each image list has one entry
                            // per element of its server array.
                            if (!jsonArray1.get(j).equals(null)) {
                                list.add(jsonArray1.getString(j));
                            } else {
                                list.add("00");
                            }
                        }
                        JSONArray jsonArray2 = object.getJSONArray("photo1");
                        List<String> list2 = new ArrayList<>();
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            if (!jsonArray2.get(j).equals(null)) {
                                list2.add(jsonArray2.getString(j));
                            } else {
                                list2.add("00");
                            }
                        }
                        // Every listed field is set on the shared builder for each row, so these
                        // values from the previous row are overwritten before build().
                        my = builder.code(object.getString("code"))
                                .status(object.getString("status"))
                                .createtime(object.getString("createtime"))
                                .status_cn(object.getString("status_cn"))
                                .type(object.getString("type"))
                                .admcont(object.getString("admcont"))
                                .admtime(object.getString("admtime"))
                                .tui_ok(object.getString("tui_ok"))
                                .content(object.getString("content"))
                                .puid(object.getString("puid"))
                                .isbut(object.getString("isbut"))
                                .list(list)
                                .list2(list2)
                                .build();
                        SellCustomerServiceFragment.this.list.add(my);
                    }
                    sellCustomerServiceAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Example: a load-more raised pageIndex from 2 to 3 and the reply code is "0";
                // pageIndex goes back to 2, so the next load-more asks for page 3 again.
                if (loadMore && !js.getString("code").equals("1")) {
                    pageIndex -= 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that cannot be parsed undoes a load-more's page advance, the same way a
                // non-"1" code does.
                if (loadMore) {
                    pageIndex -= 1;
                }
            }
        }
    };
    public StringCallback jJStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject AllData = null;
                Object response1 = null;
                AllData = new JSONObject(response);
                response1 = AllData.get("response");
                byte[] m = Base64.decode((String) response1, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("CustomerService", new String(m));
                // On success the confirmation dialog opens and the lists are reloaded; request
                // errors have no effect because onError is empty.
                if (js.getString("code").equals("1")) {
                    showZXDialog();
                    Bus.get().post(new OrderEvent(true));
                    binding.refreshlayout.startRefreshing();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback tYStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject AllData = null;
                Object response1 = null;
                AllData = new JSONObject(response);
                response1 = AllData.get("response");
                byte[] m = Base64.decode((String) response1, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("CustomerService", new String(m));
                // Same success handling as a reject, without the confirmation dialog.
                if (js.getString("code").equals("1")) {
                    Bus.get().post(new OrderEvent(true));
                    binding.refreshlayout.startRefreshing();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback sHStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            // The reply body is not read; any response, whatever its code, posts the refresh event
            // and reloads.
            Bus.get().post(new OrderEvent(true));
            binding.refreshlayout.startRefreshing();
        }
    };

    /**
     * 订单--未接单-拒绝
     */
    String content = "";
    private String code;
    private TextView tv_shi;
    private EditText et_content;

    JJDialog jjDialog;

    /**
     * A new JJDialog is built for each reject; the click on tv_shi goes to onClick, which reads
     * et_content from this same instance.
     */
    public void showJJDialog() {
        jjDialog = new JJDialog(getContext());
        jjDialog.show();
        tv_shi = jjDialog.findViewById(R.id.tv_shi);
        et_content = jjDialog.findViewById(R.id.et_content);
        tv_shi.setOnClickListener(this);
    }

    ZXSDialog zxsDialog;

    /**
     * Shown after a successful reject; its tv_q_d button only dismisses it, through onClick.
     */
    public void showZXDialog() {
        zxsDialog = new ZXSDialog(getActivity(), R.style.NoBackGroundDialog);
        zxsDialog.show();
        tv_qd = zxsDialog.findViewById(R.id.tv_q_d);
        tv_qd.setOnClickListener(this);
    }

    private TextView tv_qd;
}
