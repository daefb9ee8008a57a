/*
 * Shows a user's posts as a paged list that supports pull-to-refresh, load-more and deletion of
 * single posts. Every page request goes through callbackFor, which tags it with a serial number
 * and sets loadMore before handing the response to the shared stringCallback. stringCallback
 * decodes the reply, then either replaces or extends list, and rolls pageIndex back when a
 * load-more fails. A BlogEvent from the event bus starts a new refresh. The camera button and
 * delete confirmation act on the item at the stored position, and the camera button shows only
 * when the viewed user is the logged-in user.
 */
package qd.eiboran.com.mqtt.fragment.my.Album;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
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
import qd.eiboran.com.mqtt.adapter.AlbumAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.BlogEvent;
import qd.eiboran.com.mqtt.bean.page.TradingArea;
import qd.eiboran.com.mqtt.databinding.FragmentAlbumBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

public class AlbumFragment extends BaseFragment {

    private FragmentAlbumBinding binding;
    /**
     * Backing list shared with albumAdapter: a refresh clears and refills it, load-more appends to
     * it, and a successful delete removes one entry, each followed by an adapter notify.
     */
    private List<TradingArea> list=new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private TradingArea tradingArea;
    /**
     * One builder reused for every parsed item; each build() call yields the TradingArea that is
     * added to list.
     */
    private TradingArea.Builder builder=new TradingArea.Builder();
    /**
     * pageIndex is 1-based and sent as a string. positions holds the adapter index chosen in the
     * delete dialog, read later by stringCallbackS.
     */
    private int pageIndex=1,positions;
    /**
     * Tells stringCallback whether the response in hand appends (true) or replaces the list
     * (false), and whether a failure must step pageIndex back.
     */
    private boolean loadMore=false;
    /**
     * Bumped by every callbackFor call so that late load-more replies can be recognised and
     * dropped.
     */
    private int requestSerial = 0;

    /**
     * Wraps stringCallback for one request. Example: a load-more is sent with serial 3, then a
     * refresh gets serial 4, so when the load-more reply arrives 3 != 4 and it is ignored instead
     * of being appended to the refreshed list.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only load-more replies are filtered; refresh replies are always delivered.
                if (more && serial != requestSerial) return;
                // Set just before delegating, because the shared loadMore field may have been
                // changed by a newer request since this one was sent.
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
    private String userId="";//请求服务器数据用的userId

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false);
        initData();                 //初始化数据
        return binding.getRoot();
    }

    /**
     * Received from the bus this fragment registered on in onCreateView. A refresh event restarts
     * the pull-to-refresh, which reloads page 1.
     */
    @Subscribe
    public void onBlogEvent(final BlogEvent event) {
        if (event.isRefresh()) {
            binding.refreshlayout.startRefreshing();
            // The 750 ms delay gives the refresh time to start before the list is scrolled back to
            // the top.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.jrecyclerview.scrollToPosition(0);
                }
            }, 750);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Must be read before initShow, which compares it with the logged-in user id to decide
        // ownership.
        userId=getArguments().getString("uid");
        initShow();                 //页面加载显示
        binding.ivReturn.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and replaces the list.
                pageIndex=1;
                loadMore=false;
                SYJApi.getUserAllList(callbackFor(false),""+pageIndex,userId);
            }
        });
        binding.refreshlayout.startRefreshing();      //刚进来界面直接进入刷新状态，同时会触发onRefresh的回调
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.iv_camera:
                UIHelper.showCameraFragment(getContext());
                break;
        }
    }
    public void initShow(){
        // True only when the stored login id equals the viewed uid. It controls the camera button
        // and is passed to the adapter.
        boolean isMy=MyApplication.get("userid","").equals(userId);   //我自己登陆，并且进入的是我个人圈子
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.jrecyclerview.setLayoutManager(linearLayoutManager);
        albumAdapter=new AlbumAdapter(getActivity(),list,isMy,BR.TradingArea);
        binding.jrecyclerview.setAdapter(albumAdapter);
        albumAdapter.setItemClickListener(new AlbumAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                DeleteDialog.build(getActivity())
                        .setMessage("是否删除")
                        .setYesClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The index is saved only on confirmation, and the success branch
                                // of stringCallbackS removes that same index.
                                positions=position;
                                SYJApi.getdelCircle(stringCallbackS, MyApplication.get("token",""),list.get(position).getId());
                            }
                        })
                        .show();
            }
        });
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; the callback steps it back if the
                // load fails.
                pageIndex=pageIndex+1;
                loadMore=true;
                SYJApi.getUserAllList(callbackFor(true),""+pageIndex,userId);
            }
        });
        // The camera button is shown only for the user's own album.
        if(isMy){
            binding.ivCamera.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shared handler for all page requests, always reached through callbackFor so that loadMore is
     * already set correctly.
     */
    public StringCallback stringCallback=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            binding. refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadFailState();
            // Undoes the increment made in loadMore(), so the next scroll asks for the same page
            // again.
            if(loadMore)pageIndex=pageIndex-1;
        }

        @Override
        public void onResponse(String s, int i) {
            binding. refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadCompleteState();
            try {
                // The reply wraps a Base64 field "response" whose decoded text is the JSON holding
                // "code", "message" and "data".
                JSONObject jsonObject = new JSONObject(s);
                Object response = jsonObject.get("response");
                byte[] decode = Base64.decode((String) response, Base64.DEFAULT); // 解码
                JSONObject js=new JSONObject(new String(decode));
                Log.i("dfj",new String(decode));
                if(js.getString("code").equals("1")){
                    // Only a refresh clears the list; load-more keeps the existing items.
                    if(!loadMore)list.clear();
                    JSONArray dataArray=js.getJSONArray("data");
                    // An empty page marks the end of data, so loading stops. The list is still
                    // notified below.
                    if(dataArray.length()==0){
                        binding.jrecyclerview.setLoadFinishState();
                    }
                    for (int k=0;k<dataArray.length();k++){
                        JSONObject object=dataArray.getJSONObject(k);
                        List<String> list1=new ArrayList<>();
                        // A missing or null "imgs" gives a one-element list ["00"]. An empty array
                        // gives an empty list. A null element inside the array becomes "00" in its
                        // place, e.g. ["a.jpg", null] becomes ["a.jpg", "00"].
                        if(!object.isNull("imgs")){
                            JSONArray jsonArray=object.getJSONArray("imgs");
                            if(jsonArray.length()>=1){
                                for (int g=0;g<jsonArray.length();g++){
                                    // With org.json, JSONObject.NULL.equals(null) is true, so this
                                    // matches JSON null entries.
                                    if(jsonArray.get(g).equals(null)){
                                        list1.add("00");
                                    }else {
                                        list1.add(jsonArray.getString(g));
                                    }
                                }
                            }
                        }else {
                            list1.add("00");
                        }
                        Log.i("qwe",list1.size()+"");
                        tradingArea=builder.content(object.getString("content"))
                                .id(object.getString("id"))
                                .createTime(object.getString("createtime"))
                                .list(list1)
                                .userPhoto(object.getString("userphoto"))
                                .userName(object.getString("username"))
                                .build();
                        list.add(tradingArea);
                    }
                    albumAdapter.notifyDataSetChanged();
                }else if(js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                    binding.jrecyclerview.setLoadFailState();
                    if(loadMore)pageIndex=pageIndex-1;
                }else if(loadMore){
                    pageIndex=pageIndex-1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                albumAdapter.notifyDataSetChanged();
                binding.jrecyclerview.setLoadFailState();
                if(loadMore)pageIndex=pageIndex-1;
            }
        }
    };
    /**
     * Handles the delete request sent from the confirmation dialog, using the same Base64 reply
     * format as the page requests.
     */
    public StringCallback stringCallbackS=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            Toast.makeText(getContext(),"删除失败，请重试",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String s, int i) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                Object response = jsonObject.get("response");
                byte[] decode = Base64.decode((String) response, Base64.DEFAULT); // 解码
                JSONObject js=new JSONObject(new String(decode));
                Log.i("dfj",new String(decode));
                if(js.getString("code").equals("1")){
                    // Removes the index saved when the dialog was confirmed and animates only that
                    // row.
                    list.remove(positions);
                    albumAdapter.notifyItemRemoved(positions);
                    Toast.makeText(getContext(),"删除成功",Toast.LENGTH_SHORT).show();
                }else if(js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, pairing with the registration in onCreateView.
        Bus.getOff(this);
    }
}
