/*
 * Shows a paged feed of circle posts with a filter menu. Pull-to-refresh requests page 1 and
 * replaces the list; scrolling to the end requests the next page and appends. Both requests go
 * through callbackFor, which tags each request with a serial and sets loadMore before handing over
 * to the shared stringCallback. stringCallback parses the reply and rolls pageIndex back when a
 * page fails. The filter state (stype, industry) changes from the popup menu or from an industry
 * broadcast, and both paths go through filter, which restarts the refresh.
 */
package qd.eiboran.com.mqtt.fragment.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alsato.listener.OnLoadListener;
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
import qd.eiboran.com.mqtt.adapter.TradingAreaAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentTradingAreaBinding;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.TalentRecruitmentDialog;

/**
 * 商圈：所有用户的圈子动态，可按全部、行业、关注筛选，分页加载
 */
public class TradingArea extends BaseFragment {
    private FragmentTradingAreaBinding binding;
    /**
     * The adapter holds this instance: a refresh clears it, and load-more appends to it.
     */
    private List<qd.eiboran.com.mqtt.bean.page.TradingArea> list = new ArrayList<>();
    /**
     * One builder instance is reused for every post.
     */
    private qd.eiboran.com.mqtt.bean.page.TradingArea.Builder builder = new qd.eiboran.com.mqtt.bean.page.TradingArea.Builder();
    private TradingAreaAdapter tradingAreaAdapter;
    /**
     * Recreated each time the menu opens; each of its three items dismisses it.
     */
    private TalentRecruitmentDialog dialog;
    private SystemMessageReceiver systemMessageReceiver;
    /**
     * Page numbers start at 1. Load-more increments this before requesting, and stringCallback
     * decrements it on failure so the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Read by stringCallback to choose between replacing and appending and whether to roll the
     * page back. callbackFor sets it from the request's own mode just before delegating.
     */
    private boolean loadMore = false;
    private int requestSerial = 0;

    /**
     * Each call takes a new serial. Example: a load-more gets serial 5, then a refresh gets 6;
     * when the reply for 5 arrives, 5 != 6, so it is dropped. Only load-more replies are checked;
     * a refresh reply always goes through. loadMore is reset from the request itself, so
     * stringCallback sees the mode of the request being answered, not the latest user action.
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
     * Sent as the list type. The menu sets "1" or "3"; otherwise it comes from the broadcast's
     * "id" extra.
     */
    private String stype = "1";
    /**
     * Empty unless the industry broadcast supplies "ids".
     */
    private String industry = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trading_area, container, false);
        systemMessageReceiver = new SystemMessageReceiver();
        // Matched by this action string; paired with unregisterReceiver in onDestroy.
        getActivity().registerReceiver(systemMessageReceiver, new IntentFilter("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT"));
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivReturn.setOnClickListener(this);
        binding.ivGD.setOnClickListener(this);
        binding.tvUserName.setText("商圈");
        binding.jrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        tradingAreaAdapter = new TradingAreaAdapter(getActivity(), list, BR.TradingArea);
        binding.jrecyclerview.setAdapter(tradingAreaAdapter);
        binding.jrecyclerview.setLoadMore(true);
        binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page number moves up before the reply; a failed reply moves it back.
                pageIndex++;
                loadMore = true;
                SYJApi.getAllList(callbackFor(true), pageIndex + "", stype, industry, MyApplication.get("token", ""));
            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every refresh, including one started by filter, restarts from page 1 in replace
                // mode.
                pageIndex = 1;
                loadMore = false;
                SYJApi.getAllList(callbackFor(false), pageIndex + "", stype, industry, MyApplication.get("token", ""));
            }
        });
        // The first load goes through the same refresh path that filter uses.
        binding.refreshlayout.startRefreshing();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.iv_g_d:
                dialog = new TalentRecruitmentDialog(getActivity(), R.style.ActionSheetDialogStyle);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                // Anchors the menu at the top-right corner, sized to its content with no decor
                // padding.
                dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.findViewById(R.id.ll_qb).setOnClickListener(this);
                dialog.findViewById(R.id.ll_hy).setOnClickListener(this);
                dialog.findViewById(R.id.ll_gz).setOnClickListener(this);
                break;
            case R.id.ll_qb://全部
                filter("1", "");
                dialog.dismiss();
                break;
            case R.id.ll_hy://行业
                // Only opens the industry screen; its choice comes back later through
                // SystemMessageReceiver.
                UIHelper.showIndustryFragment(getContext(), true, "商圈");
                dialog.dismiss();
                break;
            case R.id.ll_gz://关注
                filter("3", "");
                dialog.dismiss();
                break;
        }
    }

    /**
     * Stores the new filter, then restarts the refresh so the list reloads from page 1 with it.
     */
    private void filter(String stype, String industry) {
        this.stype = stype;
        this.industry = industry;
        binding.refreshlayout.startRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(systemMessageReceiver);
    }

    // 行业选择结果
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "id" extra becomes stype and "ids" becomes industry, with a null or empty "ids"
            // stored as "".
            filter(intent.getStringExtra("id"), TextUtils.isEmpty(intent.getStringExtra("ids")) ? "" : intent.getStringExtra("ids"));
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            // Stops both spinners and shows the failed state. A failed load-more page is rolled
            // back.
            binding.refreshlayout.refreshingComplete();
            binding.jrecyclerview.setLoadFailState();
            if (loadMore) pageIndex--;
        }

        @Override
        public void onResponse(String s, int i) {
            binding.refreshlayout.refreshingComplete();
            // Both indicators are completed before parsing, so they stop even when parsing fails.
            binding.jrecyclerview.setLoadCompleteState();
            try {
                Object response = new JSONObject(s).get("response");
                byte[] decode = Base64.decode((String) response, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decode));
                Log.i("dfj", new String(decode));
                if (js.getString("code").equals("1")) {
                    // A refresh replaces the list, and load-more keeps it and appends.
                    if (!loadMore) list.clear();
                    JSONArray dataArray = js.getJSONArray("data");
                    // An empty page marks the end of the feed. pageIndex keeps the empty page's
                    // number, for example 3.
                    if (dataArray.length() == 0) {
                        binding.jrecyclerview.setLoadFinishState();
                    }
                    for (int k = 0; k < dataArray.length(); k++) {
                        JSONObject object = dataArray.getJSONObject(k);
                        List<String> imgs = new ArrayList<>();
                        if (!object.isNull("imgs")) {
                            JSONArray jsonArray = object.getJSONArray("imgs");
                            for (int g = 0; g < jsonArray.length(); g++) {
                                // Null image entries become "00", and a post with no images gets a
                                // single "00", so every post's list has at least one entry.
                                imgs.add(jsonArray.isNull(g) ? "00" : jsonArray.getString(g));
                            }
                        }
                        if (imgs.isEmpty()) {
                            imgs.add("00");
                        }
                        // 头像点击按 id 打开用户资料，所以 id 取发布者
                        list.add(builder.content(object.getString("content"))
                                .id(object.getString("uid"))
                                .createTime(object.getString("createtime"))
                                .list(imgs)
                                .userPhoto(object.getString("userphoto"))
                                .userName(object.getString("username"))
                                .build());
                    }
                    tradingAreaAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    binding.jrecyclerview.setLoadFailState();
                }
                // Any non-"1" code on a load-more also rolls the page back. For example, a failed
                // page 4 leaves pageIndex at 3, so the next scroll asks for 4 again.
                if (loadMore && !js.getString("code").equals("1")) pageIndex--;
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadMore) pageIndex--;
            }
        }
    };
}
