/*
 * Shows a paged news list with pull-to-refresh and load-more. A refresh asks for page 1 and
 * replaces the list, while a load-more pre-increments pageIndex and appends. Every request goes
 * through a wrapper from callbackFor, which drops stale load-more replies and sets loadMore before
 * handing off to the shared stringCallback. That callback decodes the Base64 "response" field and
 * fills the adapter's list. When a load-more fails it moves pageIndex back by one, so the same
 * page is asked for next time. Tapping a row opens its details by id.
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

import com.alsato.listener.OnItemClickListener;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.RecyclerHolder;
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
import qd.eiboran.com.mqtt.adapter.RelevantConsultationItemAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.MarketDynamics;
import qd.eiboran.com.mqtt.databinding.FragmentConsultatioBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

public class RelevantConsultationFragment extends BaseFragment implements RefreshLayout.OnRefreshListener {
    private FragmentConsultatioBinding binding;
    private List<MarketDynamics> list = new ArrayList<>();
    private RelevantConsultationItemAdapter relevantConsultationItemAdapter;
    private MarketDynamics marketDynamics;
    private MarketDynamics.Builder builder = new MarketDynamics.Builder();
    /**
     * Number of the last page requested; it is moved back when a load-more brings no usable data.
     */
    private int pageIndex = 1;
    /**
     * Tells stringCallback whether the reply it is handling should append to the list or replace
     * it.
     */
    private boolean loadMore = false;
    /**
     * Raised by each callbackFor call, so it always holds the serial of the newest request.
     */
    private int requestSerial = 0;

    /**
     * Example: a refresh takes serial 1, a load-more serial 2 and another load-more serial 3. If
     * serial 2's reply arrives now, 2 differs from 3 and the reply is dropped. Refresh replies are
     * forwarded whatever their serial.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (more && serial != requestSerial) return;
                // Restores loadMore for this particular request, since a later request may have
                // changed the field in the meantime.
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
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consultatio, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
        // Called after initShow, which registers this fragment as the refresh listener.
        binding.refreshlayoutConsultatio.startRefreshing();
    }


    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        relevantConsultationItemAdapter = new RelevantConsultationItemAdapter(getContext(), list, BR.MarketDynamics);
        binding.rvItem.setAdapter(relevantConsultationItemAdapter);
        binding.rvItem.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int postion) {
                // Passes the tapped row's id to the details screen.
                UIHelper.showFragmentDetailsRelevanl(getContext(), list.get(postion).getId());
            }
        });
        binding.refreshlayoutConsultatio.setOnRefreshListener(this);
        binding.rvItem.setLoadMore(true);
        binding.rvItem.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // callbackFor(true) marks the reply as a load-more, so it appends, not replaces.
                loadMore = true;
                // The increment comes first: with pageIndex 1 this requests page "2" and leaves
                // pageIndex at 2.
                SYJApi.getAllNewsList(callbackFor(true), MyApplication.get("token", ""), (++pageIndex) + "");
            }
        });


    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadMore = false;
        // Requests page "1"; the list is replaced only when this reply succeeds.
        SYJApi.getAllNewsList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayoutConsultatio.refreshingComplete();
            binding.rvItem.setLoadFailState();
            // Undoes the load-more increment. A failed request for page 3 puts pageIndex back to
            // 2, so the next load-more asks for page 3 again.
            if (loadMore) pageIndex--;
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayoutConsultatio.refreshingComplete();
            // Both indicators are cleared before parsing, so they stop even when the reply cannot
            // be parsed.
            binding.rvItem.setLoadCompleteState();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");
                    // callbackFor sets loadMore from the request this reply answers, so only a
                    // refresh response clears earlier pages.
                    if (!loadMore) list.clear();
                    // An empty page puts the list into its finish state.
                    if (jsonArray.length() == 0) binding.rvItem.setLoadFinishState();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        marketDynamics = builder
                                .id(item.getString("id"))
                                .title(item.getString("title"))
                                .viewnum(item.getString("viewnum"))
                                .createtime(item.getString("createtime"))
                                .build();
                        list.add(marketDynamics);
                    }
                    relevantConsultationItemAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Any non-success code also rolls back a load-more's page increment.
                if (!js.getString("code").equals("1") && loadMore) pageIndex--;
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply rolls back the page the same way.
                if (loadMore) pageIndex--;
            }
        }
    };
}
