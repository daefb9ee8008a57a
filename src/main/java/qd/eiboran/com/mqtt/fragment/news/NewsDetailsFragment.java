/*
 * Shows a text conversation about one inquiry (id) with one contact (touid), both taken from the
 * fragment arguments. initData wires the views and starts two independent requests: getImInfo
 * fills the header and may build the NewsDialog menu, and getImMsgList fills the message list. The
 * keyboard's send action posts the text through sendIMMsg. On success sendCallback clears the
 * input and requests the list again, so a sent message appears only once the server list is
 * reloaded. Every callback unwraps the same Base64 "response" envelope through decode.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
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
import qd.eiboran.com.mqtt.adapter.ChatListAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.ChatList;
import qd.eiboran.com.mqtt.bean.OrderInfoModel;
import qd.eiboran.com.mqtt.databinding.FragmentNewsDetailsBinding;
import qd.eiboran.com.mqtt.util.EmojiManager;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.NewsDialog;

/**
 * 联系人详情：与询价单(id)的联系人(touid)的文字会话；语音、图片、表情转到完整的聊天页
 */
public class NewsDetailsFragment extends BaseFragment {
    private FragmentNewsDetailsBinding binding;
    /**
     * One builder instance is reused for every row that listCallback builds.
     */
    private ChatList.Builder builder = new ChatList.Builder();
    private ChatListAdapter chatListAdapter;
    /**
     * The same instance is handed to ChatListAdapter, so listCallback clears and refills it in
     * place and then calls notifyDataSetChanged instead of swapping lists.
     */
    private List<ChatList> list = new ArrayList<>();
    /**
     * Stays null until infoCallback sees menu "1". The button that shows it only gets its click
     * listener at that point, so onClick cannot reach it while it is null.
     */
    private NewsDialog newsDialog;
    /**
     * Both ids are read in initData and passed unchanged to every SYJApi call and to the full chat
     * screen.
     */
    private String touid;
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null here; a missing key yields null, which is then passed to
        // the requests.
        touid = getArguments().getString("touid");
        id = getArguments().getString("id");
        binding.ivReturn.setOnClickListener(this);
        // Hidden until infoCallback enables the menu; its click listener is also attached only
        // there.
        binding.ivUserIf.setVisibility(View.GONE);
        binding.ivYuYin.setOnClickListener(this);
        binding.ivJia.setOnClickListener(this);
        binding.ivBQ.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input.
        linearLayoutManager.setStackFromEnd(true);
        binding.rvChart.setLayoutManager(linearLayoutManager);
        chatListAdapter = new ChatListAdapter(getContext(), list, BR.Chat);
        binding.rvChart.setAdapter(chatListAdapter);
        binding.etNews.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.etNews.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key fires this for both key down and key up. Only a null event
                // (the IME send action) or ACTION_DOWN continues, so one press sends once. Other
                // events are still consumed by returning true.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String text = binding.etNews.getText().toString();
                // Empty input sends nothing. The text goes through EmojiManager.handleInputEmoji
                // and is sent as type "1". The field is not cleared here; sendCallback clears it
                // only on success.
                if (text.length() > 0) {
                    SYJApi.sendIMMsg(sendCallback, MyApplication.get("token", ""), touid, "1", EmojiManager.handleInputEmoji(text), id);
                }
                return true;
            }
        });
        // The two requests are independent, and their replies may arrive in either order.
        SYJApi.getImInfo(infoCallback, MyApplication.get("token", ""), id, touid);
        SYJApi.getImMsgList(listCallback, MyApplication.get("token", ""), "", touid);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.iv_user_if:
                newsDialog.show();
                break;
            case R.id.iv_yu_yin:
            case R.id.iv_jia:
            case R.id.iv_b_q:
                // Uses whatever name the header shows at tap time, which is the layout's text if
                // infoCallback has not returned yet.
                UIHelper.showChatInterfaceFragment(getContext(), id, touid, binding.tvUserName.getText().toString());
                break;
        }
    }

    /**
     * The server wraps its JSON as a Base64 string in the "response" field. A missing field or
     * undecodable content throws JSONException. A non-string value raises ClassCastException
     * instead.
     */
    private JSONObject decode(String response) throws JSONException {
        Object responses = new JSONObject(response).get("response");
        byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
        Log.i("NewsDetails", new String(bytes));
        return new JSONObject(new String(bytes));
    }

    //询价单与联系人信息
    public StringCallback infoCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int i) {
            try {
                JSONObject js = decode(response);
                // "1" is success, and "-1" shows the server message. Any other code is ignored.
                if (js.getString("code").equals("1")) {
                    OrderInfoModel model = new Gson().fromJson(js.getJSONObject("data").toString(), OrderInfoModel.class);
                    binding.tvUserName.setText(model.getUsername());
                    binding.tvTS.setText(model.getTitle());
                    // The menu appears only when "menu" is "1". menu01 and menu02 become the
                    // dialog's two boolean options, each true only for "1".
                    if ("1".equals(model.getMenu())) {
                        newsDialog = new NewsDialog(getActivity(), R.style.ActionSheetDialogStyle, new NewsDialog.Newsclick() {
                            @Override
                            public void removeAll() {
                            }
                        });
                        newsDialog.setData(touid, id, "1".equals(model.getMenu01()), "1".equals(model.getMenu02()));
                        binding.ivUserIf.setVisibility(View.VISIBLE);
                        // The only place the info button gets a listener, after newsDialog exists.
                        binding.ivUserIf.setOnClickListener(NewsDetailsFragment.this);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //会话记录
    public StringCallback listCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    // The list is cleared before parsing, so a JSONException partway through
                    // leaves it partly filled and the adapter un-notified.
                    list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        list.add(builder.id(object.getString("id"))
                                .uid(object.getString("uid"))
                                .messagetype("1")
                                .message(object.getString("message"))
                                .status(object.getString("status"))
                                .createtime(object.getString("createtime"))
                                .username(object.getString("username"))
                                .photo(object.getString("photo"))
                                .ismy(object.getString("ismy"))
                                .build());
                    }
                    chatListAdapter.notifyDataSetChanged();
                    binding.rvChart.scrollToPosition(list.size() - 1);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //发送文字
    public StringCallback sendCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Only sending reports a failed request; info and list failures are silent.
            Toast.makeText(getActivity(), "消息发送失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    // Clears the input, then reloads the whole history so the sent message shows
                    // up from the server copy.
                    binding.etNews.setText("");
                    SYJApi.getImMsgList(listCallback, MyApplication.get("token", ""), "", touid);
                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
