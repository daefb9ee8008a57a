/*
 * Shows the paged comment list for one goods item, whose id comes from the "id" intent extra.
 * Pull-to-refresh requests page 1 and load-more requests the next page. Both send their replies
 * through callbackFor to the shared stringCallback, which decodes the reply and then replaces or
 * extends the list that the adapter displays. pageIndex, loadMore, refreshing and requestSerial
 * are shared between the two listeners and the callbacks. initView must run before showRecycler1,
 * because showRecycler1 uses the views that initView looks up.
 */
package qd.eiboran.com.mqtt.activity.store;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.CommendAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.event.BlogEvent;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailOneCommModel;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class AllCommendActivity extends BaseActivity implements View.OnClickListener {
    private RefreshLayout refreshlayout;
    private JRecyclerView jrecyclerview;
    private CommendAdapter commendAdapter;
    /**
     * Backing list shared with commendAdapter by reference; stringCallback clears or extends it in
     * place and then notifies the adapter.
     */
    private List<GoodsDetailOneCommModel.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. Load-more raises it before sending, and
     * failures lower it back.
     */
    private int pageIndex = 1;
    /**
     * Tells the shared stringCallback whether the reply it is handling appends (true) or replaces
     * (false). callbackFor sets it again for each reply, because a newer request may have changed
     * it in the meantime.
     */
    private boolean loadMore = false;
    /**
     * Counts the requests made through callbackFor, so a reply can tell whether a newer request
     * has started since it was sent.
     */
    private int requestSerial = 0;

    /**
     * Each wrapper takes a fresh serial when its request is built. A load-more reply is dropped
     * unless its serial is still the latest. For example, a load-more gets serial 2 and a refresh
     * then gets 3; when the load-more reply arrives, 2 != 3, so it is ignored rather than appended
     * to the freshly cleared list. Refresh replies are never dropped.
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
    /**
     * True from a pull-to-refresh request until its reply or error arrives; the load-more listener
     * checks it so it does not page while a refresh is running.
     */
    private boolean refreshing = false;
    private String goodsId;
    private ImageView back_img;
    private TextView top_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_all_commend);
        // Goods id sent with every comment request.
        goodsId = getIntent().getStringExtra("id");
        initView();
        showRecycler1();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the stored "home" string is "0", it is cleared first so this runs once. The id,
        // views and list setup are then redone, which builds a new adapter and registers both
        // listeners again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            goodsId = getIntent().getStringExtra("id");
            initView();
            showRecycler1();
        }
    }


    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("全部评论");
        back_img.setOnClickListener(this);
        refreshlayout = findViewById(R.id.refreshlayout);
        jrecyclerview = findViewById(R.id.jrecyclerview);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * 评论列表请求回调
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            // Both callback paths end the refresh state and clear refreshing first, so load-more
            // is no longer held back.
            refreshlayout.refreshingComplete();
            refreshing = false;
            jrecyclerview.setLoadFailState();
            if (loadMore) {
                // Undoes the page advance made by load-more. For example, a failed page 3 drops
                // pageIndex back to 2, so the next load-more asks for page 3 again.
                pageIndex = pageIndex - 1;
            }
        }

        @Override
        public void onResponse(String s, int i) {
            refreshlayout.refreshingComplete();
            refreshing = false;
            jrecyclerview.setLoadCompleteState();
            JSONObject js;
            try {
                JSONObject jsonObject = new JSONObject(s);
                Object response = jsonObject.get("response");
                // The outer JSON's "response" field holds Base64 text. The decoded bytes are
                // parsed as a second JSON object that carries code, message and data.
                byte[] m = Base64.decode((String) response, Base64.DEFAULT);
                js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    GoodsDetailOneCommModel bean = gson.fromJson(js.toString(), GoodsDetailOneCommModel.class);
                    // A refresh replaces the shown comments, while a load-more appends the new
                    // page after them.
                    if (!loadMore) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    if (bean.getData().size() > 0) {
                        jrecyclerview.setLoadCompleteState();
                        commendAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page puts the recycler in its finish state rather than its
                        // complete state.
                        jrecyclerview.setLoadFinishState();
                        commendAdapter.notifyDataSetChanged();
                    }

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(AllCommendActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                    jrecyclerview.setLoadFailState();
                    if (loadMore) {
                        pageIndex = pageIndex - 1;
                    }
                } else if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                jrecyclerview.setLoadFailState();
                if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
            }
        }
    };

    @Subscribe
    public void onBlogEvent(BlogEvent event) {
        // Only events flagged as refresh act. The refresh layout is started, and 500 ms later a
        // Handler created on the calling thread scrolls the list to the top.
        if (event.isRefresh()) {
            refreshlayout.startRefreshing();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jrecyclerview.scrollToPosition(0);
                }
            }, 500);

        }
    }

    public void showRecycler1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jrecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter holds the same list object that stringCallback changes, so
        // notifyDataSetChanged shows each update.
        commendAdapter = new CommendAdapter(this, list, 11);
        jrecyclerview.setAdapter(commendAdapter);
        refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and sets refreshing, so load-more waits
                // until the reply arrives.
                pageIndex = 1;
                loadMore = false;
                refreshing = true;
                // Both listeners share stringCallback; callbackFor sets loadMore to tell it whether
                // this reply refreshes or appends.
                SYJApi.getGoodsAllComment(callbackFor(false), MyApplication.get("token", ""), goodsId, pageIndex + "");
            }
        });
        jrecyclerview.setLoadMore(true);
        jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // While a refresh is running, the load-more request is skipped and the recycler is
                // reset to complete, leaving pageIndex unchanged.
                if (refreshing) {
                    jrecyclerview.setLoadCompleteState();
                    return;
                }
                // Advanced before the request; onError, a code other than "1" and a malformed reply
                // undo it.
                pageIndex = pageIndex + 1;
                loadMore = true;
                SYJApi.getGoodsAllComment(callbackFor(true), MyApplication.get("token", ""), goodsId, pageIndex + "");
            }
        });
        // Called last, after both listeners are set, so the refresh starts with its listener
        // already in place.
        refreshlayout.startRefreshing();
    }
}
