/*
 * Shows the user's system messages as a paged list backed by a server API. Pull-to-refresh and
 * scrolling each call loadData, which fills the adapter and keeps allmessages in step with it.
 * Tapping a row marks it as read if it is unread, and opens the order screen when the message
 * carries an order number. A long press offers to delete the row. A successful mark or delete
 * posts a SystemEvent that this activity also receives, and that event restarts the refresh, so
 * the list is rebuilt from the server instead of being edited locally.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsato.listener.OnItemClickListener;
import com.alsato.listener.OnItemLongClickListener;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.JRecyclerView;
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

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.my.OrderActivity;
import qd.eiboran.com.mqtt.adapter.SysMessageAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.MessageModel;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.RequestUtil;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

public class SysMessageActivity extends BaseActivity implements View.OnClickListener {
    private RefreshLayout refreshLayout;
    private JRecyclerView jRecyclerView;
    private SysMessageAdapter sysMessageAdapter;
    /**
     * Holds the most recently parsed page, which may be an empty list.
     */
    private List<MessageModel> messageModels;
    /**
     * Mirrors every row loaded since the last refresh, in adapter order; the item-click handler
     * reads titles and order numbers from it by position.
     */
    private List<MessageModel> allmessages = new ArrayList<MessageModel>();
    private int position1;
    private LinearLayout ll_sys_feedback;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_sys_message);
        findViewById(R.id.imagebutton_back).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshlayout);
        jRecyclerView = findViewById(R.id.jrecyclerview);
        // Turns on the load-more footer, so scrolling to the end calls the OnLoadListener set
        // below.
        jRecyclerView.setLoadMore(true);
        jRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sysMessageAdapter = new SysMessageAdapter(this);
        jRecyclerView.setAdapter(sysMessageAdapter);

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter chooses the page number; false asks for the page used by a refresh.
                loadData(sysMessageAdapter.getPage(false), false);
            }
        });
        jRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // true asks the adapter for the page after those already shown.
                loadData(sysMessageAdapter.getPage(true), true);
            }
        });
        // Enters the refreshing state at launch, after both listeners are set; onSystemEvent uses
        // the same call later.
        refreshLayout.startRefreshing();
        jRecyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final RecyclerHolder holder, View view, int position) {
                DeleteDialog.build(SysMessageActivity.this).setMessage("是否删除").setYesClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when Yes is tapped, not when the dialog opens, so
                        // the id comes from whichever row holds that slot at that moment.
                        deleteMessage(sysMessageAdapter.getItem(holder.getAdapterPosition()).getId());
                    }
                }).show();
                // Reports the long press as handled.
                return true;
            }
        });

        jRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final RecyclerHolder holder, View view, int position) {
                // Only unread rows cause a mark request; tapping a row that is already read sends
                // nothing.
                if (sysMessageAdapter.isUnread(holder.getAdapterPosition())) {
                    markMessage(sysMessageAdapter.getItem(holder.getAdapterPosition()).getId());
                }
                // An order number of two or more characters opens the order screen; for example
                // "A" (length 1) does not.
                if (allmessages.get(position).getOrdernum().length() > 1){
                    Intent intent = new Intent(SysMessageActivity.this,OrderActivity.class);
                    Bundle bundle = new Bundle();
                    // Tells OrderActivity to open in its DISPLAY_MY_ORDER mode.
                    bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER",OrderActivity.DISPLAY_MY_ORDER);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if("提现".equals(allmessages.get(position).getTitle())){
                }
            }
        });
        ll_sys_feedback = findViewById(R.id.ll_sys_feedback);
        ll_sys_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SysMessageActivity.this, SysFeedBackActivity.class);
                startActivity(intent);
            }
        });
        // Subscribes this activity on Bus so onSystemEvent receives SystemEvent posts, including
        // those from this screen's own mark and delete calls; onDestroy undoes it.
        Bus.getOn(this);

    }
    @Override
    public void onResume() {

        super.onResume();
        // When the stored "home" value is "0", it is reset to "" before the token request, so the
        // request runs only once until "0" is stored again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(SysMessageActivity.this);
        }
    }
    /**
     * MAIN delivery runs this on the UI thread, so it can drive refreshLayout directly; events
     * whose isRefresh() is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent systemEvent){
        if (systemEvent.isRefresh()){
            refreshLayout.startRefreshing();
        }
    }
    /**
     * The page number is sent as a string. A non-empty result marks loading complete. An empty one
     * marks the list finished, and on a refresh empties the adapter.
     */
    private void loadData(final int page, final boolean loadMore) {
        SYJApi.getSysMessageList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure stops the spinner and shows the list's failed state; the
                // adapter data stays as it was.
                refreshLayout.refreshingComplete();
                jRecyclerView.setLoadFailState();
            }

            @Override
            public void onResponse(String response, int id) {
                // The spinner is stopped before parsing, so it also stops when parsing throws.
                refreshLayout.refreshingComplete();
                try {
                    JSONObject jsonObjectResponse = RequestUtil.parse(response);
                    if(RequestUtil.isOk(jsonObjectResponse)){
                        JSONArray jsonArrayData=jsonObjectResponse.getJSONArray("data");
                        // Gson turns the "data" array into MessageModel objects.
                        messageModels = new Gson().fromJson(jsonArrayData.toString(), new TypeToken<List<MessageModel>>(){}.getType());
                        if (messageModels != null && messageModels.size() > 0) {
                            jRecyclerView.setLoadCompleteState();
                            sysMessageAdapter.setDatas(messageModels, loadMore);
                        } else {
                            if (!loadMore) {
                                sysMessageAdapter.setDatas(messageModels, false);
                            }
                            jRecyclerView.setLoadFinishState();
                        }
                        // Keeps allmessages matching the adapter: a refresh of 10 rows leaves 10,
                        // and a following load-more of 10 makes 20.
                        if (loadMore){
                            allmessages.addAll(messageModels);
                        }else {
                            allmessages.clear();
                            allmessages.addAll(messageModels);
                        }
                    }else{
                        // A reply that the server marks as not OK shows the server's own error
                        // text.
                        Toast.makeText(SysMessageActivity.this,RequestUtil.getError(jsonObjectResponse),Toast.LENGTH_SHORT).show();
                        jRecyclerView.setLoadFailState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    jRecyclerView.setLoadFailState();
                }

            }
        },page+"");
    }

    /**
     * Asks the server to mark one message as read. On success the list is not changed here; the
     * posted SystemEvent(true) starts a refresh that reloads the read state. Every failure path
     * shows the same toast.
     */
    private void markMessage(String id) {
        SYJApi.markSysMessage(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SysMessageActivity.this, "标记失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObjectResponse = RequestUtil.parse(response);
                    if(RequestUtil.isOk(jsonObjectResponse)){

                        Bus.get().post(new SystemEvent(true));
                    }else{
                        Toast.makeText(SysMessageActivity.this, "标记失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SysMessageActivity.this, "标记失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, id);
    }
    /**
     * Asks the server to delete one message. The row is not removed locally; the posted
     * SystemEvent(true) refreshes the list. A network error, a not-OK reply and a parse error all
     * show the same toast.
     */
    private void deleteMessage(String id) {
        SYJApi.deleteSysMessage(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SysMessageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObjectResponse = RequestUtil.parse(response);
                    if(RequestUtil.isOk(jsonObjectResponse)){
                        Bus.get().post(new SystemEvent(true));
                    }else{
                        Toast.makeText(SysMessageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SysMessageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, id);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back button is routed here; it behaves like the system Back key.
            case R.id.imagebutton_back:onBackPressed();break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from Bus so events posted later no longer reach this destroyed activity.
        Bus.getOff(this);
    }
}
