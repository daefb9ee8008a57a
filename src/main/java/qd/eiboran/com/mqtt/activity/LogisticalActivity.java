/*
 * Lists the user's logistics addresses in a pull-to-refresh, paged JRecyclerView. Refresh and
 * load-more both call getLogisticalList with a page index taken from LogisticalAdapter.getPage.
 * The decoded data then replaces or extends the list through setDatas. A row's more action offers
 * edit, which opens UIHelper.showModifyLogistical with the row id, or delete, which asks for
 * confirmation and then calls deleteLogistical. The activity subscribes through Bus between
 * onCreate and onDestroy, so a LogisticalEvent with isRefresh set starts a reload. Server replies
 * carry a Base64 string under "response" that decodes to JSON with "code", "message" and "data".
 */
package qd.eiboran.com.mqtt.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.LogisticalAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.LogisticalModel;
import qd.eiboran.com.mqtt.bean.event.LogisticalEvent;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.DeleteDialog;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

/**
 * 物流地址
 */
public class LogisticalActivity extends BaseActivity implements RefreshLayout.OnRefreshListener,
        OnLoadListener,
        LogisticalAdapter.OnLogisticalListener {

    private RefreshLayout refreshLayout;
    private JRecyclerView jRecyclerView;
    private LogisticalAdapter logisticalAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with Bus.getOff in onDestroy, so the subscription lasts exactly as long as the
        // activity.
        Bus.getOn(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_logistical);
        refreshLayout = findViewById(R.id.refreshlayout_logistical);
        jRecyclerView = findViewById(R.id.jrecyclerview_logistical);
        jRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticalAdapter = new LogisticalAdapter(this);
        jRecyclerView.setAdapter(logisticalAdapter);
        // Enables the load-more trigger, which calls loadMore on this activity.
        jRecyclerView.setLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        jRecyclerView.setOnLoadListener(this);

        // Rows report their more button through onMoreClick, passing the row's id.
        logisticalAdapter.setOnLogisticalListener(this);
        findViewById(R.id.textview_logistical_submit).setOnClickListener(this);
        findViewById(R.id.imagebutton_back).setOnClickListener(this);

        // Both this call and onLogisticalEvent use startRefreshing to begin a reload. The
        // listeners are attached above before it runs.
        refreshLayout.startRefreshing();
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so this UI call needs
     * the event to be posted from the main thread.
     */
    @Subscribe
    public void onLogisticalEvent(LogisticalEvent event) {
        if (event.isRefresh()) {
            refreshLayout.startRefreshing();
        }
    }

    @Override
    public void onMoreClick(final String logisticalId) {

        new AlertDialog.Builder(this)
                .setItems(new String[]{"编辑", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // which is the index into the items array: 0 is edit and 1 is delete.
                            case 0:
                                UIHelper.showModifyLogistical(LogisticalActivity.this, logisticalId);
                                break;
                            case 1:
                                DeleteDialog.build(LogisticalActivity.this).setMessage("是否删除")
                                        .setYesClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The delete request is sent only after the
                                                // confirmation button is pressed.
                                                LogisticalActivity.this.deleteLogistical(logisticalId);
                                            }
                                        }).show();
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_back:
                onBackPressed();
                break;
            case R.id.textview_logistical_submit:
                // Opens the same editor as the edit action, but with an empty id instead of a
                // row's id.
                UIHelper.showModifyLogistical(this, "");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The adapter chooses the page index; false marks this as a refresh, so the results
        // replace the list.
        getLogisticalList(logisticalAdapter.getPage(false), false);
    }

    @Override
    public void loadMore() {
        getLogisticalList(logisticalAdapter.getPage(true), true);
    }

    /**
     * loadMore decides whether a page's results are appended to the list or replace it, and how an
     * empty page is treated.
     */
    private void getLogisticalList(int pageIndex, final boolean loadMore) {
        SYJApi.getLogisticsList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The refresh spinner is stopped on both the error path and the response path, so
                // it cannot stay on.
                refreshLayout.refreshingComplete();
                jRecyclerView.setLoadFailState();

            }

            @Override
            public void onResponse(String response, int id) {
                // Stopped before parsing, so a malformed reply still ends the refresh.
                refreshLayout.refreshingComplete();
                try {
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        // Empty page: on a refresh the list is cleared, while on load-more the
                        // rows already shown stay. Either way the list is marked as finished.
                        if (jsonArrayData.length() > 0) {
                            jRecyclerView.setLoadCompleteState();
                            List<LogisticalModel> logisticalModels = new Gson().fromJson(jsonArrayData.toString(), new TypeToken<List<LogisticalModel>>() {
                            }.getType());
                            logisticalAdapter.setDatas(logisticalModels, loadMore);
                        } else {
                            if (!loadMore) {
                                logisticalAdapter.setDatas(new ArrayList<LogisticalModel>(), false);
                            }
                            jRecyclerView.setLoadFinishState();
                        }
                    } else {
                        // For any code other than "1", the server's message is shown and load-more
                        // is marked as failed.
                        Toast.makeText(LogisticalActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        jRecyclerView.setLoadFailState();
                    }
                } catch (JSONException e) {
                    // A malformed reply is logged; the refresh has already stopped and the
                    // load-more state is set to failed.
                    e.printStackTrace();
                    jRecyclerView.setLoadFailState();
                }
            }
        }, pageIndex + "");
    }

    private void deleteLogistical(final String id) {
        // The progress dialog is dismissed first in both callbacks, before any parsing.
        LoadingDialog.showProgressDialog(this, "正在删除");
        SYJApi.deleteLogistics(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(LogisticalActivity.this, "删除失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int i) {
                LoadingDialog.dismissProgressDialog();
                try {
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.getString("code").equals("1")) {
                        Toast.makeText(LogisticalActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // On success, only the matching row is dropped from the adapter, without
                        // reloading the list.
                        logisticalAdapter.removeLogistical(id);
                    } else {
                        Toast.makeText(LogisticalActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same "home" check as in the contact screen: the value is cleared and the token is
        // requested, but the list is not reloaded here.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes so that no more events reach this destroyed activity.
        Bus.getOff(this);
    }

}
