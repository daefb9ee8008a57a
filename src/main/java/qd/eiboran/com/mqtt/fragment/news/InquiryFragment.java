/*
 * Loads the latest system message and the chat conversation list together on every
 * pull-to-refresh, and initData starts such a refresh. A SystemEvent with its flag set, or an
 * IMEvent received outside a chat, starts the refresh again. A successful delete or shield posts a
 * SystemEvent, which this fragment receives itself, so the list reloads from the server. All three
 * callbacks unwrap the response with decode. The list belongs to this fragment and the adapter
 * shares it by reference.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.content.Intent;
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
import qd.eiboran.com.mqtt.activity.SysMessageActivity;
import qd.eiboran.com.mqtt.adapter.InquiryAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.IMEvent;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.FragmentInquiryBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;
import qd.eiboran.com.mqtt.widget.OnItemActionListener;

/**
 * 会话列表（消息标签的第一页）：最新系统消息在顶部，下面是聊天会话，左滑可删除或屏蔽
 */
public class InquiryFragment extends BaseFragment {
    private FragmentInquiryBinding binding;
    /**
     * Cleared and refilled in place, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<news> list = new ArrayList<>();
    private InquiryAdapter inquiryAdapter;
    /**
     * One builder is reused for every row of every response.
     */
    private news.Builder builder = new news.Builder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.relativelayout.setOnClickListener(this);
        binding.rvInquiry.setLayoutManager(new LinearLayoutManager(getActivity()));
        inquiryAdapter = new InquiryAdapter(getActivity(), list, BR.news);
        binding.rvInquiry.setAdapter(inquiryAdapter);
        binding.rvInquiry.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void OnItemClick(int position) {
                // Example: with an empty remark the chat title is the name; with a non-empty
                // remark the remark is used.
                news item = list.get(position);
                UIHelper.showChatInterfaceFragment(getContext(), "", item.getTouid(),
                        item.getRemark().length() > 0 ? item.getRemark() : item.getName());
            }

            @Override
            public void OnItemDelete(final int position) {
                // A delete is sent only after the user confirms in the dialog.
                DeleteDialog.build(getActivity()).setMessage("是否删除")
                        .setYesClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read from list when Yes is tapped, at the position
                                // captured earlier.
                                SYJApi.getMsgDelMsg(actionCallback, MyApplication.get("token", ""), list.get(position).getId());
                            }
                        }).show();
            }

            @Override
            public void OnItemShield(int position) {
                // Unlike delete, a shield request is sent without asking for confirmation.
                SYJApi.shieldMsg(actionCallback, MyApplication.get("token", ""), list.get(position).getId());
            }
        });
        // Both requests run side by side; only the list callback ends the refresh indicator.
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SYJApi.getLastSysMessage(sysCallback);
                SYJApi.getMsgList(stringCallback, MyApplication.get("token", ""));
            }
        });
        // No request is sent directly here; starting the refresh is the only load step in
        // initData.
        binding.refreshlayout.startRefreshing();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.relativelayout://系统消息
                startActivity(new Intent(getActivity(), SysMessageActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread, so it can touch the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        if (event.isRefresh()) {
            binding.refreshlayout.startRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(IMEvent event) {
        // Chat events that arrive while a chat is open are ignored.
        if (!event.isInChat()) {
            binding.refreshlayout.startRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    /**
     * Parses the outer JSON, Base64-decodes its "response" string, logs the text under "Inquiry",
     * and returns it parsed as the inner object.
     */
    private JSONObject decode(String response) throws JSONException {
        Object responses = new JSONObject(response).get("response");
        byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
        Log.i("Inquiry", new String(bytes));
        return new JSONObject(new String(bytes));
    }

    //会话列表
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // On error the indicator stops and the old rows stay.
            binding.refreshlayout.refreshingComplete();
        }

        @Override
        public void onResponse(String response, int id) {
            // Ended before parsing, so a bad body cannot leave the indicator spinning.
            binding.refreshlayout.refreshingComplete();
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    // Cleared only on code "1"; other codes keep the previous rows.
                    list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The server's "uid" becomes touid, which the chat screen uses, and
                        // "username" becomes name.
                        list.add(builder.id(object.getString("id"))
                                .touid(object.getString("uid"))
                                .name(object.getString("username"))
                                .remark(object.getString("remark"))
                                .photo(object.getString("photo"))
                                .message(object.getString("message"))
                                .status(object.getString("status"))
                                .createtime(object.getString("createtime"))
                                .build());
                    }
                    inquiryAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //最新一条系统消息
    public StringCallback sysCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                // The panel is filled only when data is a JSON object; anything else just hides
                // the unread dot.
                if (js.getString("code").equals("1") && js.get("data") instanceof JSONObject) {
                    JSONObject data = js.getJSONObject("data");
                    binding.textviewContent.setText(data.getString("content"));
                    binding.textviewTime.setText(data.getString("createtime"));
                    // The dot shows only when status is "1".
                    binding.imageviewDot.setVisibility("1".equals(data.getString("status")) ? View.VISIBLE : View.GONE);
                } else {
                    binding.imageviewDot.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //删除、屏蔽会话
    public StringCallback actionCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    // Reloads the list through this fragment's own onSystemEvent instead of
                    // removing the row locally.
                    Bus.get().post(new SystemEvent(true));
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
