/*
 * Shows a list of feedback entries fetched through SYJApi.getFeedBack. onCreate styles the status
 * bar and calls initView2. initView2 binds the back button, the refresh layout and the list,
 * creates a fresh SysMessageAdapter2 and sends the request. The shared stringCallback field
 * decodes the Base64-wrapped JSON reply and fills the adapter. A pull to refresh reruns the whole
 * of initView2, so each refresh rebinds the views, replaces the adapter and fetches again.
 */
package qd.eiboran.com.mqtt.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.SysMessageAdapter2;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.FeedBackModel;
import qd.eiboran.com.mqtt.util.StatusBarUtils;

public class SysFeedBackActivity extends BaseActivity {
    private ImageButton imagebutton_back;
    private JRecyclerView jRecyclerView;
    private RefreshLayout refreshLayout;
    private SysMessageAdapter2 sysMessageAdapter;
    private List<FeedBackModel> messageModels;
    private List <String> list_title=new ArrayList<>();
    private List <String> list_content=new ArrayList<>();
    /**
     * One callback instance serves every request, so each reply, including replies from
     * overlapping refreshes, overwrites messageModels and sets rows on whichever adapter the field
     * holds at that moment.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            refreshLayout.refreshingComplete();
            jRecyclerView.setLoadFailState();
            Toast.makeText(SysFeedBackActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onResponse(String response, int id) {
            refreshLayout.refreshingComplete();
            list_title.clear();
            list_content.clear();
            try {
                // The "response" value is cast to String and Base64-decoded (DEFAULT flags) into a
                // second JSON object that holds "code", "message" and "data".
                Object responses=new JSONObject(response).get("response");
                byte[] bytes= Base64.decode((String) responses,0);
                JSONObject js=new JSONObject(new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");
                    messageModels = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<FeedBackModel>>() {
                    }.getType());
                    // Rows are always set with false, so each reply replaces the list rather than
                    // adding to it. A null or empty list only marks the footer finished and does
                    // not call setDatas.
                    if (messageModels != null && messageModels.size() > 0) {
                        jRecyclerView.setLoadCompleteState();
                        sysMessageAdapter.setDatas(messageModels, false);
                    } else {
                        jRecyclerView.setLoadFinishState();
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(SysFeedBackActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                    jRecyclerView.setLoadFailState();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                jRecyclerView.setLoadFailState();
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // API 23 is the first version with the light status bar flag, which gives dark icons on
        // the white bar; older versions fall back to top_ztl.
        if (Build.VERSION.SDK_INT >= 23) {//设置状态栏黑色字体
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_sys_feedback);
        initView2();
    }
    private void initView2() {
        imagebutton_back=findViewById(R.id.imagebutton_back);
        imagebutton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout = findViewById(R.id.refreshlayout);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            // A refresh calls initView2 again, which sets new listeners and installs a new adapter
            // before sending the request.
            @Override public void onRefresh() {
                initView2();
            }
        });
        jRecyclerView=findViewById(R.id.jrecyclerview);
        jRecyclerView.setLoadMore(true);
        jRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        sysMessageAdapter = new SysMessageAdapter2(SysFeedBackActivity.this);
        jRecyclerView.setAdapter(sysMessageAdapter);
        // Sent last, after refreshLayout, jRecyclerView and sysMessageAdapter have been assigned,
        // because stringCallback uses all three when the reply arrives.
        SYJApi.getFeedBack(stringCallback);
    }
}
