/*
 * Shows the list fetched with the stored token as paged rows with pull-to-refresh and
 * scroll-to-load-more, and lets a row be deleted after a confirm dialog. A refresh resets to page
 * 1 and a load-more asks for the next page. Both requests go through callbackFor, which tags the
 * request and passes the reply to stringCallback. stringCallback decodes the Base64 payload and
 * replaces or extends the shared list before notifying the adapter. A confirmed delete replies to
 * sStringCallback, which on success posts a SystemEvent and restarts the refresh; onSystemEvent
 * likewise restarts it when a refresh event arrives.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.SourceAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.FragmentSourceBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

/**
 * 消息记录
 */
public class SourceFragment extends BaseFragment {

    /**
     * Backing list handed to the adapter. Only a successful refresh reply clears it, and each
     * successful page adds one entry per data item.
     */
    private List<news> list = new ArrayList<>();
    private SourceAdapter sourceAdapter;
    private FragmentSourceBinding binding;
    /**
     * One builder is reused for every parsed row, and newss only holds the row most recently
     * built.
     */
    private news.Builder builder=new news.Builder();
    private news newss;
    /**
     * 1-based number of the last requested page. Refresh sets it to 1, load-more raises it before
     * sending, and failed load-more replies lower it again.
     */
    private int pageIndex=1;
    /**
     * Set from the request whose reply is being handled. The shared callback reads it to choose
     * between replacing the list and appending to it.
     */
    private boolean loadMore=false;
    /**
     * Counts requests made through callbackFor, so the newest request always holds the current
     * value.
     */
    private int requestSerial = 0;

    /**
     * Each call takes a new serial. A load-more reply is dropped unless no other request was made
     * after it, so a load-more sent before a refresh (serial 3, then refresh serial 4) cannot
     * append its rows to the refreshed list. Refresh replies always pass. Before delegating, it
     * sets loadMore back to this request's mode, because another request may have changed the
     * field in the meantime.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_source, container, false);
        // initData reaches initShow, which reads binding, so the binding must be inflated first.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When MyApplication.friendjvp is 2, the list setup is rebuilt and a refresh starts again.
        // The flag is then reset to 0 in every case, so it acts only once.
        if(MyApplication.friendjvp==2)
            initData();
        MyApplication.friendjvp=0;
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
        // Paired with Bus.getOff in onDestroy.
        Bus.getOn(this);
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
        binding.jrecyclerview.setAdapter(sourceAdapter);
        binding.jrecyclerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                // position indexes list directly. The "0" is passed unchanged to the detail
                // screen.
                UIHelper.showInquiryDetailsFragment(getContext(), list.get(position).getId(),"0");
            }
        });
        sourceAdapter.setOnSourceListener(new SourceAdapter.OnSourceListener() {
            @Override
            public void onMoreClick(final String id, int whitch) {
                // Only action 0 is handled. It asks for confirmation, then calls the delete API
                // with the row id and the stored token, and the reply goes to sStringCallback.
                switch (whitch) {
                    case 0:
                        DeleteDialog.build(getActivity()).setMessage("是否删除")
                                .setYesClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SYJApi.getDelMsg(sStringCallback, MyApplication.get("token",""),id);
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
                SYJApi.getMyList(callbackFor(true), MyApplication.get("token",""), pageIndex + "");
            }
        });

        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reply replaces the list, because the callbackFor(false) wrapper sets
                // loadMore to false before handling it.
                pageIndex = 1;
                loadMore = false;
                SYJApi.getMyList(callbackFor(false), MyApplication.get("token",""), pageIndex + "");
            }
        });
        //开启"自动刷新"模式
        binding.refreshlayout.startRefreshing();
    }


    /**
     * Shared reply handler for list requests. The callbackFor wrappers set loadMore just before
     * calling it.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
//            如果是加载模式，则通知加载模式异常
//            如果是下拉刷新模式，则通知刷新异常。
            if (loadMore) {
                // Example: a scroll past page 2 sets pageIndex to 3. If that request fails,
                // pageIndex goes back to 2, so the next scroll asks for page 3 again.
                pageIndex--;
            }
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadFailState();
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();

            try {
                JSONObject jsonObject = new JSONObject(response);

                // The outer object carries a "response" string that holds Base64-encoded JSON. The
                // decoded object has the code, message and data fields.
                Object response2 = jsonObject.get("response");
                byte[] decode = Base64.decode((String) response2, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decode));
                Log.i("CustomerService1", new String(decode));
                // Code "1" means success. Code "-1" shows the server message. Any other code
                // leaves the list unchanged and rolls a load-more page back.
                if (js.getString("code").equals("1")) {
                    if(!loadMore){
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");

                    // An empty page switches the recycler view to its finished state. On a refresh
                    // this also leaves the list empty.
                    if (jsonArray.length() == 0) {
                        binding.jrecyclerview.setLoadFinishState();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js1 = jsonArray.getJSONObject(i);

                        // A missing key throws JSONException partway through the loop. Rows
                        // already added stay in list, no adapter notification is sent, and the
                        // catch rolls a load-more page back.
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
                    // The adapter is notified only on success. The -1 branch and other codes leave
                    // list untouched.
                    sourceAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    if (loadMore) {
                        pageIndex--;
                    }
                    binding.jrecyclerview.setLoadFailState();
                } else if (loadMore) {
                    pageIndex--;
                }

            } catch (JSONException e) {
                // Parse failures are logged and roll a load-more page back. The indicators were
                // already stopped above.
                e.printStackTrace();
                if (loadMore) {
                    pageIndex--;
                }
            }
        }
    };

    /**
     * Reply handler for a block request. Code 1 shows a success toast and restarts the refresh,
     * and code -1 shows the server message. Errors and other codes produce nothing.
     */
    public StringCallback pStringCallback = new StringCallback() {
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

                    Toast.makeText(getActivity(), "屏蔽成功", Toast.LENGTH_SHORT).show();
                    binding.refreshlayout.startRefreshing();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reply handler for a delete. Code 1 posts a SystemEvent built with true, shows a toast and
     * restarts the refresh. Code -1 shows the server message. Network errors are not reported.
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

                    Bus.get().post(new SystemEvent(true));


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

    /**
     * Runs on the main thread, so it can touch the views. Any event whose isRefresh is true
     * restarts the refresh indicator, as initShow does at startup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event){
        if(event.isRefresh()){
            binding.refreshlayout.startRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the Bus.getOn call made in initData.
        Bus.getOff(this);
    }
}
