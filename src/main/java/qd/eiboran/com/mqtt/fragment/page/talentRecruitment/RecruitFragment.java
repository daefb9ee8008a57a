/*
 * Lists recruitment posts in pages: a pull-to-refresh loads page 1, and reaching the end of the
 * list requests the next page. stype and industry begin as "1" and empty and are overwritten by
 * each RecruitEvent from the bus, which also starts a refresh. callbackFor wraps every request so
 * the shared loadMore flag reflects that request. stringCallback then parses the Base64-wrapped
 * reply, updates the list held by the adapter and rolls back pageIndex on a failed load-more.
 */
package qd.eiboran.com.mqtt.fragment.page.talentRecruitment;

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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.RecruitAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.bean.event.RecruitEvent;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 人才招聘-招聘：全部招聘信息，按 RecruitEvent 的 stype（全部/行业/关注）和行业筛选，分页加载
 */
public class RecruitFragment extends BaseFragment {

    private FragmentRecruitBinding binding;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place before
     * notifyDataSetChanged.
     */
    private List<TalentRecruitment> list = new ArrayList<>();
    private RecruitAdapter recruitAdapter;
    private TalentRecruitment.Builder builder = new TalentRecruitment.Builder();
    /**
     * 1-based; holds the page last requested and is sent as a string.
     */
    private int pageIndex = 1;
    private boolean loadMore = false;
    /**
     * Incremented per request, so a reply can compare its own serial with the newest one.
     */
    private int requestSerial = 0;

    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stale load-more replies are skipped: if a refresh or another load-more was sent
                // after this one, requestSerial has moved on. Refresh replies are never filtered.
                if (more && serial != requestSerial) return;
                // loadMore is restored to this request's kind, so the handler clears or appends,
                // and rolls back pages, for the right request.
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
    private String stype = "1";
    private String industry = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bus registration happens before initData so events can arrive from the start; onDestroy
        // unregisters.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recruit, container, false);
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onRecruitEvent(RecruitEvent event) {
        stype = event.getStype();
        industry = event.getIndustry();
        // The next getJobsList call sends the stored filter.
        binding.refreshlayout.startRefreshing();
    }

    @Override
    public void initData() {
        super.initData();
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recruitAdapter = new RecruitAdapter(getContext(), list, BR.TalentRecruitment);
        recruitAdapter.setShowMore(false);
        binding.rvItem.setAdapter(recruitAdapter);
        binding.rvItem.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View v, int position) {
                UIHelper.showRecruitDetailsFragment(getContext(), list.get(position).getId());
            }
        });
        binding.rvItem.setLoadMore(true);
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and clears the load-more flag.
                pageIndex = 1;
                loadMore = false;
                SYJApi.getJobsList(callbackFor(false), MyApplication.get("token", ""), stype, industry, pageIndex + "");
            }
        });
        binding.rvItem.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // Raised before sending, and each failure branch lowers it again. For example, if
                // page 4 fails, pageIndex returns to 3 and the next scroll retries page 4.
                pageIndex++;
                loadMore = true;
                SYJApi.getJobsList(callbackFor(true), MyApplication.get("token", ""), stype, industry, pageIndex + "");
            }
        });
        // Placed after both listeners are set; this starts the first load.
        binding.refreshlayout.startRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.rvItem.setLoadFailState();
            if (loadMore) {
                pageIndex--;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // The refresh spinner and the footer are reset first, whatever the reply contains.
            binding.refreshlayout.refreshingComplete();
            binding.rvItem.setLoadCompleteState();
            try {
                // The outer JSON carries a Base64 string under "response" that decodes to the
                // object with code, message and data.
                Object myResponse = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) myResponse, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (js.getString("code").equals("1")) {
                    // On a load-more the new page is appended; otherwise the list is replaced.
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    // A page with no items puts the footer in its finished state.
                    if (jsonArray.length() == 0) {
                        binding.rvItem.setLoadFinishState();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONObject area = jsonObject.getJSONObject("area");
                        // cityname is city and industry joined by " | "; for example, city A and
                        // industry B give "A | B".
                        list.add(builder.id(jsonObject.getString("id"))
                                .title(jsonObject.getString("title"))
                                .industry(jsonObject.getString("industry"))
                                .createtime(jsonObject.getString("createtime"))
                                .username(jsonObject.getString("username"))
                                .userphoto(jsonObject.getString("userphoto"))
                                .cityname(area.getString("cityname") + " | " + jsonObject.getString("industry"))
                                .build());
                    }
                    recruitAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    // Guarded because the reply can arrive after the fragment is detached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    binding.rvItem.setLoadFailState();
                    if (loadMore) {
                        pageIndex--;
                    }
                } else if (loadMore) {
                    pageIndex--;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Entries added before a missing field threw stay in the list, and notifying shows
                // them.
                recruitAdapter.notifyDataSetChanged();
                binding.rvItem.setLoadFailState();
                if (loadMore) {
                    pageIndex--;
                }
            }
        }
    };
}
