/*
 * Shows a paged list of entries with name, specifications, source, material, price and time, with
 * pull-to-refresh and load-more. A refresh requests page 1 and replaces the list; a load-more
 * pre-increments pageIndex and appends. Each request gets a wrapper from callbackFor that drops
 * stale load-more replies and sets loadMore before calling the shared stringCallback. That
 * callback decodes the Base64 "response" field into JSON and fills the list the adapter holds. On
 * any load-more failure it steps pageIndex back by one.
 */
package qd.eiboran.com.mqtt.fragment.page.marketDynamics;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.WireRodItemAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.MarketDynamics;
import qd.eiboran.com.mqtt.databinding.FragmentWireRodBinding;

public class WireBanFragment extends BaseFragment implements RefreshLayout.OnRefreshListener {
    private FragmentWireRodBinding binding;
    private List<MarketDynamics> list = new ArrayList<>();
    private WireRodItemAdapter wireRodItemAdapter;
    private MarketDynamics marketDynamics;
    private MarketDynamics.Builder builder = new MarketDynamics.Builder();
    /**
     * Last page requested, starting at 1; stepped back when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Whether the reply now being handled appends to the list (true) or replaces it (false).
     */
    private boolean loadMore = false;
    /**
     * Increased for every wrapper created, so it matches only the newest request.
     */
    private int requestSerial = 0;

    /**
     * With refresh at serial 1 and load-mores at serials 2 and 3, a late reply for serial 2 is
     * ignored because requestSerial is already 3. Replies with more false always pass through.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (more && serial != requestSerial) return;
                // Set per request, because a newer request may have overwritten the shared flag
                // before this reply arrived.
                loadMore = more;
                stringCallback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (more && serial != requestSerial) return;
                loadMore = more;
                stringCallback.onResponse(response, id);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wire_rod, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
        // Runs after initShow has registered this fragment as the refresh listener.
        binding.refreshlayoutWireRod.startRefreshing();
    }

    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        // BR.MarketDynamics names the binding variable each row's layout receives.
        wireRodItemAdapter = new WireRodItemAdapter(getContext(), list, BR.MarketDynamics);
        binding.rvItem.setAdapter(wireRodItemAdapter);
        binding.refreshlayoutWireRod.setOnRefreshListener(this);
        binding.rvItem.setLoadMore(true);
        binding.rvItem.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // callbackFor(true) marks the response as a load-more, so it is appended to the
                // pages already shown.
                loadMore = true;
                // With pageIndex 2 this bumps it to 3 and requests page "3".
                SYJApi.getAllBTabList(callbackFor(true), MyApplication.get("token", ""), (++pageIndex) + "");
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadMore = false;
        // Restarts from page "1"; rows already shown stay until this reply succeeds.
        SYJApi.getAllBTabList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayoutWireRod.refreshingComplete();
            binding.rvItem.setLoadFailState();
            // A failed load-more takes pageIndex back one step, so retrying asks for the same
            // page.
            if (loadMore) pageIndex--;
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayoutWireRod.refreshingComplete();
            // Indicators are reset before parsing; the JSON-failure branch below switches to the
            // fail state afterwards.
            binding.rvItem.setLoadCompleteState();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");
                    if (!loadMore) list.clear();
                    // An empty page sets the finish state on the list.
                    if (jsonArray.length() == 0) binding.rvItem.setLoadFinishState();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        marketDynamics = builder
                                .id(item.getString("id"))
                                .name(item.getString("name"))
                                .specifications(item.getString("specifications"))
                                .source(item.getString("source"))
                                .material(item.getString("material"))
                                .price(item.getString("price"))
                                .createtime(item.getString("createtime"))
                                .build();
                        list.add(marketDynamics);
                    }
                    wireRodItemAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // A response with any code other than "1" also undoes a load-more's page
                // increment.
                if (!js.getString("code").equals("1") && loadMore) pageIndex--;
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) pageIndex--;
                // Overrides the complete state set above, since the reply could not be read.
                binding.rvItem.setLoadFailState();
                // Redraws the list, because it may already have been cleared or partly filled
                // before the parse failed.
                wireRodItemAdapter.notifyDataSetChanged();
            }
        }
    };
}
