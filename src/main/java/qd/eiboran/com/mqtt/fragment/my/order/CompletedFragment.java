/*
 * Shows a paged list of completed orders, loaded from SYJApi.getAcList with the stored token and a
 * page number that starts at 1, with pull-to-refresh and scroll-to-load-more. Each request goes
 * through a wrapper built by callbackFor, which drops replies from an older refresh and sets the
 * shared loadMore flag before handing the reply to stringCallback. stringCallback decodes the
 * Base64 payload, builds My rows, and either replaces or extends the list behind CompletedAdapter.
 * pageIndex and loadMore are shared between the listeners and the callbacks, and a failed
 * load-more rolls pageIndex back by one. An OrderEvent carrying the refresh flag restarts the
 * refresh.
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
import qd.eiboran.com.mqtt.adapter.CompletedAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentCompletedBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class CompletedFragment extends BaseFragment {

    private FragmentCompletedBinding binding;

    private CompletedAdapter completedAdapter;
    /**
     * Backing list handed to CompletedAdapter; the item click handlers index into it by adapter
     * position, and in this class it is changed only in initData and stringCallback.
     */
    private List<My> list = new ArrayList<>();
    private My.Builder builder = new My.Builder();
    private My my;
    /**
     * Next page to request, starting at 1; it is incremented before a load-more request and
     * decremented again when that request fails or returns no success code.
     */
    private int pageIndex = 1;
    private boolean loadMore = false;
    /**
     * Bumped on each refresh; callbacks created before the bump compare their captured value with
     * it and ignore their reply. Example: page 3 is loading under generation 0 when the user pulls
     * to refresh (generation 1); the late page-3 reply is dropped instead of being appended to the
     * fresh page 1.
     */
    private int refreshGeneration = 0;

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
        // Registration here pairs with Bus.getOff in onDestroy, so onOrderRefresh receives
        // OrderEvent posts for the whole fragment lifetime, not only while the view exists.
        Bus.getOn(this);
    }

    @Subscribe
    public void onOrderRefresh(OrderEvent orderEvent){
        if (orderEvent.isOrderRefresh()){
            // Restarting the refresh goes through the refresh listener, which resets to page 1 and
            // replaces the list.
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
        // Cleared because initData runs again whenever the view is recreated, and the new adapter
        // built below would otherwise start with the old rows.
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


        completedAdapter = new CompletedAdapter(getContext(), list, BR.My);
        binding.jrecyclerview.setAdapter(completedAdapter);

        completedAdapter.setItemClickListener(new CompletedAdapter.MyItemClickListener() {
            @Override
            public void onItemXQClick(View view, int position) {
                My m = list.get(position);
                // Opens the order detail screen keyed by the tapped row's type and code.
                UIHelper.showOrderDetailsFragment(getContext(), m.getType(), m.getCode());
            }

            @Override
            public void onItemSQTHClick(View view, int position) {

            }


            @Override
            public void onItemPJClick(View view, int position) {
                UIHelper.showCommentFragment(getContext(), list.get(position).getCode());
            }
        });

        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and bumping the generation before the request makes this new
                // callback the current one, so any replies still in flight from before are
                // discarded.
                pageIndex = 1;
                loadMore = false;
                refreshGeneration += 1;
                SYJApi.getAcList(callbackFor(false), MyApplication.get("token", ""), "" + pageIndex);
            }
        });

        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; stringCallback undoes this if the page
                // fails, so the same page is asked for again on the next scroll.
                pageIndex++;
                loadMore = true;
                SYJApi.getAcList(callbackFor(true), MyApplication.get("token", ""), "" + pageIndex);
            }
        });

        binding.refreshlayout.startRefreshing();


    }

    private StringCallback callbackFor(final boolean more) {
        // The generation is captured at request time. Because loadMore is one shared field, a
        // refresh and a load-more in flight together could leave it wrong, so each wrapper writes
        // its own mode back just before delegating, and stringCallback then clears or appends
        // correctly.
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
            // Both indicators are stopped, whichever one started the request.
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            if (loadMore)
                pageIndex--;
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                // The reply wraps the real result: the outer JSON holds a Base64 string under
                // "response", which decodes to the JSON carrying code, message and data.
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(bytes));
                Log.i("Completed", new String(bytes));

                if (js.getString("code").equals("1")) {
                    // Rows are collected here and merged into the list only after the whole array
                    // has parsed.
                    List<My> rows = new ArrayList<>();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        my = builder.code(object.getString("code")).payprice(object.getString("payprice"))
                                .paytime("\u00A5" + object.getString("paytime"))
                                .payno(object.getString("payno"))
                                .price("\u00A5" + object.getString("price"))
                                .number(object.getString("number")).type(object.getString("type"))
                                .img(object.getString("img"))
                                .title(object.getString("title"))
                                .yunname(object.getString("yunname"))
                                .yunno(object.getString("yunno"))
                                .yuntime(object.getString("yuntime"))
                                .iscomment(object.getString("iscomment"))
                                .build();
                        rows.add(my);
                    }
                    // A refresh replaces the list; a load-more appends the new page after the
                    // existing rows.
                    if (!loadMore)
                        list.clear();
                    list.addAll(rows);
                    completedAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Any non-success code on a load-more also rolls the page back, for example page 4
                // answering with "-1" leaves pageIndex at 3.
                if (loadMore && !js.getString("code").equals("1"))
                    pageIndex--;
            } catch (JSONException e) {
                // Malformed JSON is logged, a failed page is requested again next time, and the
                // list stays as it was.
                e.printStackTrace();
                if (loadMore)
                    pageIndex--;
            }
        }
    };

    /**
     * Handles a delete reply: on code "1" it posts an OrderEvent with the refresh flag, which
     * onOrderRefresh in this class reacts to by reloading, then shows a toast.
     */
    public StringCallback scStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(bytes));
                Log.i("PendingPayment", new String(bytes));

                if (js.getString("code").equals("1")) {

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
