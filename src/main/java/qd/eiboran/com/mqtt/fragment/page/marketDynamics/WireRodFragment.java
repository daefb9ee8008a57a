/*
 * Shows a paged list of MarketDynamics entries, requested page by page through
 * SYJApi.getAllXTabList with the stored token and the page number as a string. Pull-to-refresh
 * reloads from page one, and reaching the end of the list asks for the next page. Every request
 * goes through callbackFor, which tags it as a refresh or a load-more and passes the result to
 * stringCallback. stringCallback decodes the reply, then replaces or extends the list and
 * refreshes the adapter. pageIndex and loadMore are shared between the requests and the callbacks.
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

public class WireRodFragment extends BaseFragment implements RefreshLayout.OnRefreshListener {
    private FragmentWireRodBinding binding;
    private List<MarketDynamics> list = new ArrayList<>();
    private MarketDynamics marketDynamics;
    private MarketDynamics.Builder builder = new MarketDynamics.Builder();
    private WireRodItemAdapter wireRodItemAdapter;
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether the reply it handles is a refresh, which replaces the list, or
     * a load-more, which appends and rolls the page back on failure.
     */
    private boolean loadMore = false;
    private int requestSerial = 0;

    /**
     * Wraps stringCallback for one request and gives each call a new serial. A load-more whose
     * serial is no longer the latest is dropped, both on error and on success, while refresh
     * results are always passed on. Example: a load-more gets serial 4 and then a refresh gets 5;
     * the late load-more reply sees 4 != 5 and is ignored, so it cannot append to the refreshed
     * list.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (more && serial != requestSerial) return;
                // loadMore is set again just before delegating, in both methods, because a later
                // request may have changed the shared field while this one was in flight.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wire_rod, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
        binding.refreshlayoutWireRod.startRefreshing();
    }


    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        wireRodItemAdapter = new WireRodItemAdapter(getContext(), list, BR.MarketDynamics);
        binding.rvItem.setAdapter(wireRodItemAdapter);

        binding.refreshlayoutWireRod.setOnRefreshListener(this);

        binding.rvItem.setLoadMore(true);
        binding.rvItem.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // callbackFor(true) marks the response as a load-more, so it is appended rather
                // than clearing the list.
                loadMore = true;
                // pageIndex is raised before sending, and stringCallback lowers it on failure.
                // Example: after page 1 this asks for page 2; if that fails, pageIndex returns to
                // 1, so the next attempt asks for page 2 again.
                SYJApi.getAllXTabList(callbackFor(true), MyApplication.get("token", ""), (++pageIndex) + "");
            }
        });
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so its successful reply replaces the list.
        pageIndex = 1;
        loadMore = false;
        SYJApi.getAllXTabList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayoutWireRod.refreshingComplete();
            binding.rvItem.setLoadFailState();

            if (loadMore)
                pageIndex = pageIndex - 1;
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayoutWireRod.refreshingComplete();
            binding.rvItem.setLoadCompleteState();

            try {
                // The outer JSON holds a Base64 string under "response". Decoded, it is the inner
                // JSON object that carries code, message and data.
                JSONObject jsonObject = new JSONObject(response);
                Object str = jsonObject.get("response");
                byte[] sonBytes = Base64.decode((String) str, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(sonBytes));

                Log.i("dfj", new String(sonBytes));
                // "1" means success and "-1" shows the server message. Any other code leaves the
                // list as it is. A failed load-more steps pageIndex back.
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");

                    if (!loadMore) {
                        list.clear();
                    }

                    // An empty page sets the finished state, and on a refresh it also leaves the
                    // list empty.
                    if (jsonArray.length() == 0) {
                        binding.rvItem.setLoadFinishState();
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Every field is read with getString, so a missing key throws
                        // JSONException. Entries built before that stay in the list: if the third
                        // item lacks "price", the first two are kept, and the catch block shows
                        // them and sets the fail state.
                        marketDynamics = builder.id(object.getString("id"))
                                .name(object.getString("name"))
                                .specifications(object.getString("specifications"))
                                .source(object.getString("source"))
                                .material(object.getString("material"))
                                .price(object.getString("price"))
                                .createtime(object.getString("createtime"))
                                .build();
                        list.add(marketDynamics);

                    }

                    wireRodItemAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                if (!js.getString("code").equals("1") && loadMore)
                    pageIndex = pageIndex - 1;
            } catch (JSONException e) {
                e.printStackTrace();
                wireRodItemAdapter.notifyDataSetChanged();
                binding.rvItem.setLoadFailState();
                if (loadMore)
                    pageIndex = pageIndex - 1;
            }
        }
    };

}
