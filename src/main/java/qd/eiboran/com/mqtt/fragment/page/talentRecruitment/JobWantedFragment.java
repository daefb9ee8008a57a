/*
 * Lists job-seeker posts one page at a time: pull-to-refresh reloads page 1, and scrolling to the
 * end appends the next page. The filter starts as stype "1" with an empty industry and is replaced
 * by each JobWantedEvent from the bus, which then starts a refresh. Every request goes through a
 * callbackFor wrapper that sets the shared loadMore flag for that request. stringCallback then
 * decodes the Base64-wrapped reply, fills the adapter's list and steps pageIndex back when a
 * load-more fails.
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
import qd.eiboran.com.mqtt.adapter.JobWantedAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.bean.event.JobWantedEvent;
import qd.eiboran.com.mqtt.databinding.FragmentJobWantedBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 人才招聘-求职：全部求职信息，按 JobWantedEvent 的 stype（全部/行业/关注）和行业筛选，分页加载
 */
public class JobWantedFragment extends BaseFragment {

    private FragmentJobWantedBinding binding;
    /**
     * The adapter holds this same list, so it is only changed in place and then notified, never
     * replaced.
     */
    private List<TalentRecruitment> list = new ArrayList<>();
    private JobWantedAdapter jobWantedAdapter;
    private TalentRecruitment.Builder builder = new TalentRecruitment.Builder();
    /**
     * A 1-based page number, sent as text; it holds the page last requested.
     */
    private int pageIndex = 1;
    private boolean loadMore = false;
    /**
     * Bumped for every request, so a load-more reply can tell whether a newer request has been
     * sent since.
     */
    private int requestSerial = 0;

    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A load-more reply is dropped when a later request was issued, so it cannot
                // append onto a refreshed list; refresh replies always pass. Example: page 2 is
                // sent as serial 4 and a refresh follows as serial 5, so the page 2 reply is
                // ignored.
                if (more && serial != requestSerial) return;
                // loadMore is set from this request's own kind, not the latest user action, so
                // clearing and the pageIndex rollback match the reply being handled.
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
        // Registered before the first refresh so a filter event can reach this fragment; this
        // pairs with the unregister in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_wanted, container, false);
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onJobWantedEvent(JobWantedEvent event) {
        stype = event.getStype();
        industry = event.getIndustry();
        // The stored filter is what the next getWorksList call sends.
        binding.refreshlayout.startRefreshing();
    }

    @Override
    public void initData() {
        super.initData();
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jobWantedAdapter = new JobWantedAdapter(getContext(), list, BR.TalentRecruitment);
        jobWantedAdapter.setItemClickListener(new JobWantedAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UIHelper.showJobDetailsFragment(getContext(), list.get(position).getId());
            }
        });
        binding.rvItem.setAdapter(jobWantedAdapter);
        binding.rvItem.setLoadMore(true);
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadMore = false;
                SYJApi.getWorksList(callbackFor(false), MyApplication.get("token", ""), stype, industry, pageIndex + "");
            }
        });
        binding.rvItem.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // Raised before the request is sent; every failure path in stringCallback lowers
                // it again. So a failed page 3 leaves pageIndex at 2, and the next scroll asks for
                // page 3 again.
                pageIndex++;
                loadMore = true;
                SYJApi.getWorksList(callbackFor(true), MyApplication.get("token", ""), stype, industry, pageIndex + "");
            }
        });
        // Runs last, after both listeners are attached, to start the first load.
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
            binding.refreshlayout.refreshingComplete();
            binding.rvItem.setLoadCompleteState();
            try {
                // The reply is a JSON envelope whose "response" string is Base64 of the real JSON
                // object carrying code, message and data.
                Object myResponse = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) myResponse, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (js.getString("code").equals("1")) {
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    // An empty page marks the end of the data; on a refresh this also leaves the
                    // list empty.
                    if (jsonArray.length() == 0) {
                        binding.rvItem.setLoadFinishState();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONObject area = jsonObject.getJSONObject("area");
                        // cityname is built as one display line: city, years and industry joined
                        // by " | ".
                        list.add(builder.id(jsonObject.getString("id"))
                                .title(jsonObject.getString("title"))
                                .years(jsonObject.getString("years"))
                                .industry(jsonObject.getString("industry"))
                                .createtime(jsonObject.getString("createtime"))
                                .username(jsonObject.getString("username"))
                                .userphoto(jsonObject.getString("userphoto"))
                                .cityname(area.getString("cityname") + " | " + jsonObject.getString("years") + " | " + jsonObject.getString("industry"))
                                .build());
                    }
                    jobWantedAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    // The fragment may already be detached when the reply arrives, so the toast
                    // needs an activity check.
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
                // If a field is missing partway through the array, the entries parsed so far stay
                // in the list, and the notify makes them visible.
                jobWantedAdapter.notifyDataSetChanged();
                binding.rvItem.setLoadFailState();
                if (loadMore) {
                    pageIndex--;
                }
            }
        }
    };
}
