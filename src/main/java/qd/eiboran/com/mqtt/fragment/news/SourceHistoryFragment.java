/*
 * Shows the list returned by the history request as paged rows with pull-to-refresh and load-more,
 * and uses the same request tagging as the message list. callbackFor tags each request, and
 * stringCallback decodes the Base64 reply and then replaces or extends list. The adapter gets
 * setShowOption(false), item taps open the detail screen with "1", and the back button finishes
 * the host activity. A confirmed delete calls delMyMsg, and a successful reply restarts the
 * refresh. No event bus is used here, so changes made elsewhere show up only after a refresh.
 */
package qd.eiboran.com.mqtt.fragment.news;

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
import qd.eiboran.com.mqtt.adapter.SourceAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.FragmentSourceHistoryBinding;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

/**
 * 消息记录
 */
public class SourceHistoryFragment extends BaseFragment {

    /**
     * Backing list for the adapter. Refresh replies replace its contents and load-more replies
     * append to it.
     */
    private List<news> list = new ArrayList<>();
    private SourceAdapter sourceAdapter;
    private FragmentSourceHistoryBinding binding;
    private news.Builder builder=new news.Builder();
    private news newss;
    /**
     * Page last requested, starting at 1. See the load-more listener and the rollbacks in
     * stringCallback.
     */
    private int pageIndex=1;
    /**
     * Set from the request whose reply is being handled. It decides whether the response replaces
     * the rows or appends to them.
     */
    private boolean loadMore=false;
    /**
     * Serial of the newest request. callbackFor compares against it to drop outdated load-more
     * replies.
     */
    private int requestSerial = 0;

    /**
     * Each call takes the next serial. A load-more reply whose serial is no longer the newest is
     * ignored. Refresh replies always pass and set loadMore back to false before stringCallback
     * runs.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (more && serial != requestSerial) return;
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_source_history, container, false);
        // initShow reads binding, so the binding is inflated before it is called.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public void initShow() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.jrecyclerview.setLayoutManager(linearLayoutManager);
        sourceAdapter = new SourceAdapter(getActivity(), list,BR.news);
        sourceAdapter.setShowOption(false);
        binding.imagebuttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        binding.jrecyclerview.setAdapter(sourceAdapter);
        binding.jrecyclerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                // Passes "1" where the message list passes "0". position indexes list directly.
                UIHelper.showInquiryDetailsFragment(getContext(), list.get(position).getId(),"1");
            }
        });
        sourceAdapter.setOnSourceListener(new SourceAdapter.OnSourceListener() {
            @Override
            public void onMoreClick(final String id, int whitch) {
                // Only action 0 is handled. The confirmed delete calls delMyMsg rather than
                // getDelMsg, and its reply goes to sStringCallback.
                switch (whitch) {
                    case 0:
                        DeleteDialog.build(getActivity()).setMessage("是否删除")
                                .setYesClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SYJApi.delMyMsg(sStringCallback, MyApplication.get("token",""),id);
                            }
                        }).show();
                }
            }
        });
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page number goes up before the request, and a failed request lowers it again.
                pageIndex++;
                loadMore = true;
                SYJApi.getMyHistoryList(callbackFor(true), MyApplication.get("token",""), pageIndex + "");
            }
        });

        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1. The callbackFor wrapper sets loadMore again when the reply
                // arrives.
                pageIndex = 1;
                loadMore = false;
                SYJApi.getMyHistoryList(callbackFor(false), MyApplication.get("token",""), pageIndex + "");
            }
        });
        //开启"自动刷新"模式
        binding.refreshlayout.startRefreshing();
    }


    /**
     * Shared reply handler for list requests. The callbackFor wrappers set loadMore before calling
     * it.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
//            如果是加载模式，则通知加载模式异常
//            如果是下拉刷新模式，则通知刷新异常。
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadFailState();
            // Example: a failed request for page 4 sets pageIndex back to 3, so the next scroll
            // asks for page 4 again.
            if (loadMore) {
                pageIndex--;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();

            try {
                JSONObject jsonObject = new JSONObject(response);

                // The outer JSON wraps a Base64 string under "response". The decoded text is the
                // JSON with code, message and data.
                Object response2 = jsonObject.get("response");
                byte[] decode = Base64.decode((String) response2, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decode));
                Log.i("CustomerService1", new String(decode));
                // Code "1" means success. Code "-1" shows the message. Other codes only roll a
                // load-more page back.
                if (js.getString("code").equals("1")) {
                    // Only a refresh clears the rows. A load-more keeps them and appends.
                    if(!loadMore){
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");

                    // An empty data array puts the view in its finished state. Rows still shown
                    // from earlier pages stay.
                    if (jsonArray.length() == 0) {
                        binding.jrecyclerview.setLoadFinishState();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js1 = jsonArray.getJSONObject(i);

                        // A missing key throws JSONException partway through. Earlier rows of this
                        // page stay in list without an adapter notification, and the catch rolls a
                        // load-more page back.
                        newss= builder
                                .id(js1.getString("id"))
                                .type(js1.getString("type"))
                                .title(js1.getString("title"))
                                .isread(js1.getString("isread"))
                                .ismy(js1.getString("ismy"))
                                .isvalid(js1.getString("isvalid"))
                                .createtime(js1.getString("createtime"))
                                .build();
                        list.add(newss);
                    }
                    sourceAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    binding.jrecyclerview.setLoadFailState();
                    if (loadMore) {
                        pageIndex--;
                    }
                } else if (loadMore) {
                    pageIndex--;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) {
                    pageIndex--;
                }
            }
        }
    };

    /**
     * Reply handler for a delete. Code 1 shows a toast and restarts the refresh, and code -1 shows
     * the server message. Errors are not reported and no bus event is posted.
     */
    public StringCallback sStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                JSONObject jsonObject = new JSONObject(response);

                Object response2 = jsonObject.get("response");
                byte[] decode = Base64.decode((String) response2, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decode));
                Log.i("CustomerService", new String(decode));
                if (js.getString("code").equals("1")) {



                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    binding.refreshlayout.startRefreshing();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


}
