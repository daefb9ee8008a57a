/*
 * Searches stores or products by keyword and shows the results in a refreshable, paged list. A
 * submit saves the typed text in keyword and starts the refresh layout. onRefresh and loadMore
 * then pick getStoreList or getProductList from the type held in searchAdapter and take the page
 * number from it. Both requests decode the same Base64-wrapped JSON envelope, pass the rows to
 * searchAdapter and set the list footer's load state from the result. selectType switches between
 * store (1, one column) and product (2, two columns), and taps on result rows come back through
 * the SearchAdapter.OnSearchListener methods.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.SearchAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.SearchModel;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.SearchSelectDialog;

public class SearchActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnRefreshListener, OnLoadListener, SearchAdapter.OnSearchListener {
    private TextView     textViewType;
    private EditText     editText;
    private RefreshLayout     refreshLayout;
    private JRecyclerView     jRecyclerView;
    private SearchAdapter     searchAdapter;
    private GridLayoutManager gridLayoutManager;
    private InputMethodManager inputMethodManager;

    /**
     * The last submitted search text. Paging reads this field, not the edit box, so load-more
     * keeps the same query even after the box has been edited or cleared.
     */
    private String keyword = "";
    /**
     * Store id from the intent, sent only with product searches. It is null when the extra is
     * absent.
     */
    private String shopuid = "";
    /**
     * Intent extra "shopproduct". Only the value "1" lets the user switch between store and
     * product search.
     */
    private String shopOrProduct="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The light status bar flag, which draws dark icons on the white bar, exists from API 23
        // (M). Older versions get the top_ztl color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //设置状态栏黑色字体
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_search);
        textViewType = findViewById(R.id.textview_search_type);
        editText = findViewById(R.id.edittext_search);
        refreshLayout = findViewById(R.id.refreshlayout_search);
        jRecyclerView = findViewById(R.id.jrecyclerview_search);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        jRecyclerView.setLoadMore(true);
        gridLayoutManager = new GridLayoutManager(this, 1);
        jRecyclerView.setLayoutManager(gridLayoutManager);
        // Width of one product cell: the screen width minus 32dp, split between two columns. On a
        // 1080px screen where 32dp is 96px, this gives (1080 - 96) / 2 = 492px.
        int width=(DeviceUtils.getScreenWidth(this)- DeviceUtils.dip2px(this,32))/2;
        searchAdapter = new SearchAdapter(this,width);
        jRecyclerView.setAdapter(searchAdapter);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.ttextview_search_submit).setOnClickListener(this);
        textViewType.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        jRecyclerView.setOnLoadListener(this);
        searchAdapter.setOnSearchListener(this);
        // Asks for the keyboard again 500 ms after onCreate, in addition to the request made
        // inside selectType below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(editText, 0);
            }
        }, 500);
        // Product search is the starting mode and is set before the intent extras are read.
        // selectType also empties the edit box.
        selectType(2);
        shopuid = getIntent().getStringExtra("shopuid");
        shopOrProduct=getIntent().getStringExtra("shopproduct");
        // Without "1" the type label loses its drawables, and the click handler below does
        // nothing, so the search stays on products.
        if(!"1".equals(shopOrProduct)){
            textViewType.setCompoundDrawables(null,null,null,null);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.textview_search_type://选择分类
                // The type dialog opens only when the "shopproduct" extra allowed switching.
                if("1".equals(shopOrProduct)){
                    SearchSelectDialog.build(this)
                        .setOnSearchSelectListener(new SearchSelectDialog.OnSearchSelectListener() {
                            @Override public void onStoreClick() {
                                selectType(1);
                            }

                            @Override public void onProductClick() {
                                selectType(2);
                            }
                        }).show();
                }
                break;
            case R.id.ttextview_search_submit://提交
                // keyword is assigned only here, so text left in the box without a submit never
                // reaches a request.
                keyword = editText.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The request itself is made in onRefresh, the refresh listener registered in
                    // onCreate.
                    refreshLayout.startRefreshing();
                }
                break;
        }
    }

    /**
     * 店铺-头像
     */
    @Override
    public void onStoreAvatarClick(String userId) {
        UIHelper.showUserProfile(this, userId);
    }

    /**
     * 点击盘口进店铺
     */
    @Override
    public void onStoreEnter(String userId, String userName) {
        UIHelper.showStoreActivity(this,userId);
    }

    /**
     * 产品
     */
    @Override
    public void onProductClick(String id, String shopName, String userId, String userName) {
        UIHelper.showGoodsDetailActivity(this, id);
    }

    /**
     * @param type 分类类型：1|店铺 2|产品
     */
    private void selectType(int type) {
        // The box is emptied on every type change, but keyword keeps the last submitted value
        // until the next submit.
        editText.setText("");
        editText.requestFocus();
        searchAdapter.selectType(type);
        // Store rows use one full-width column, and product rows use two columns sized by the
        // width computed in onCreate. Any other type updates the adapter but leaves the layout and
        // label unchanged.
        if (type == 1) {
            gridLayoutManager.setSpanCount(1);
            textViewType.setText("店铺");
        } else if (type == 2) {
            gridLayoutManager.setSpanCount(2);
            textViewType.setText("产品");
        }
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * 店铺列表
     */
    private void getStoreList(int page, final boolean isLoadMore) {
        // A store search sends only keyword and page; shopuid is used by product search alone.
        SYJApi.searchStoreList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops the pull spinner and marks the footer as failed so the user can retry.
                refreshLayout.refreshingComplete();
                jRecyclerView.setLoadFailState();
                Toast.makeText(SearchActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The spinner is stopped first so that it ends on every path below, including
                // parse errors.
                refreshLayout.refreshingComplete();
                try {
                    // The body is JSON whose "response" string is Base64 (DEFAULT flags). The
                    // decoded bytes, read with the platform default charset, form a second JSON
                    // object with "code", "message" and "data".
                    byte[] bytes=Base64.decode(new JSONObject(response).getString("response"),0);
                    JSONObject jsonObject=new JSONObject(new String(bytes));
                    String code = jsonObject.getString("code");
                    // Only the code "1" counts as success; any other code shows the server's
                    // message and marks the load as failed.
                    if (code.equals("1")) {
                        List<SearchModel> searchModels = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<SearchModel>>(){}.getType());
                        // An empty page marks the list as finished; on a new search it also
                        // clears the rows shown.
                        if (searchModels.size() > 0) {
                            searchAdapter.setDatas(searchModels, isLoadMore);
                            jRecyclerView.setLoadCompleteState();
                        } else {
                            if (!isLoadMore) {
                                searchAdapter.setDatas(searchModels, false);
                            }
                            jRecyclerView.setLoadFinishState();
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                        jRecyclerView.setLoadFailState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    jRecyclerView.setLoadFailState();
                    Toast.makeText(SearchActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, keyword, page + "");
    }

    /**
     * Uses the same envelope handling and load states as getStoreList. The only difference in the
     * request is that it also carries shopuid.
     */
    private void getProductList(int page, final boolean isLoadMore) {
        SYJApi.searchProductList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.refreshingComplete();
                jRecyclerView.setLoadFailState();
                Toast.makeText(SearchActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.refreshingComplete();
                try {
                    byte[] bytes=Base64.decode(new JSONObject(response).getString("response"),0);
                    JSONObject jsonObject=new JSONObject(new String(bytes));

                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        List<SearchModel> searchModels = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<SearchModel>>(){}.getType());
                        if (searchModels.size() > 0) {
                            searchAdapter.setDatas(searchModels, isLoadMore);
                            jRecyclerView.setLoadCompleteState();
                        } else {
                            if (!isLoadMore) {
                                searchAdapter.setDatas(searchModels, false);
                            }
                            jRecyclerView.setLoadFinishState();
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                        jRecyclerView.setLoadFailState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    jRecyclerView.setLoadFailState();
                    Toast.makeText(SearchActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, keyword, page + "", shopuid);
    }

    /**
     * Fetches shop user info for userId using the stored token. On code "1" it reads title and
     * username from data, then opens the goods detail screen for id. Both callbacks dismiss
     * LoadingDialog's progress dialog, and a JSON error is only logged, with no toast.
     */
    private void getUserInfo(final String id, String userId){
        SYJApi.getShopUserInfo(new StringCallback() {
            @Override public void onError(Call call, Exception e, int i) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(SearchActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override public void onResponse(String response, int i) {
                LoadingDialog.dismissProgressDialog();
                try {
                    byte[] bytes=Base64.decode(new JSONObject(response).getString("response"),0);
                    JSONObject jsonObject=new JSONObject(new String(bytes));
                    if(jsonObject.getString("code").equals("1")){
                        String shopName = jsonObject.getJSONObject("data").getString("title");
                        String shopid = jsonObject.getJSONObject("data").getString("username");
                        UIHelper.showGoodsDetailActivity(SearchActivity.this, id);
                    }else {
                        Toast.makeText(SearchActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },MyApplication.get("token", ""),userId);
    }

    @Override
    public void onRefresh() {
        // The type stored in searchAdapter picks the request. Passing isLoadMore false means an
        // empty result also clears the rows already shown.
        if (searchAdapter.isStoreType()) {
            getStoreList(searchAdapter.getPage(false), false);
        } else if (searchAdapter.isProductType()) {
            getProductList(searchAdapter.getPage(false), false);
        }
    }

    @Override
    public void loadMore() {
        // Passing isLoadMore true means an empty page leaves the rows already shown in place and
        // only marks the list finished. A search type that is neither store nor product sends no
        // request.
        if (searchAdapter.isStoreType()) {
            getStoreList(searchAdapter.getPage(true), true);
        } else if (searchAdapter.isProductType()) {
            getProductList(searchAdapter.getPage(true), true);
        }
    }
}
