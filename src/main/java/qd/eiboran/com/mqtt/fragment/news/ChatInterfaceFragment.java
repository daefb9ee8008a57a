/*
 * Opens a conversation with the user given by the "uid" argument and loads its message history.
 * Before inflating, it clears that user's unread count, posts an IMEvent and calls
 * Bus.getOn(this). initData then builds the bottom-anchored list, requests the messages and starts
 * MQTTService, which onDestroy stops. The history response appends each message, every one tagged
 * messagetype "1", to the list shared with the adapter.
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
import qd.eiboran.com.mqtt.bean.event.IMEvent;
import qd.eiboran.com.mqtt.databinding.FragmentChatInterfaceBinding;
import qd.eiboran.com.mqtt.fragment.ServicePush.MQTTService;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UnreadManager;

public class ChatInterfaceFragment extends BaseFragment {

    private FragmentChatInterfaceBinding binding;
    /**
     * Reused for every message; all nine fields are set again before each build().
     */
    private ChatList.Builder builder = new ChatList.Builder();
    private ChatListAdapter chatListAdapter;
    /**
     * Backing list shared with the adapter; the history response appends to it in place.
     */
    private List<ChatList> list = new ArrayList<>();
    private ChatList chatList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // uid has to be read first: it keys both the unread reset here and the history request in
        // initData.
        uid = getArguments().getString("uid");
        //将未读消息置零
        UnreadManager.get(getContext()).clearUnread(uid);
        // The event is posted only after the unread count for uid has been cleared, so anything
        // handling it sees the zeroed count.
        Bus.get().post(new IMEvent(false,null));
        Bus.getOn(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_interface, container, false);
        initData();
        return binding.getRoot();
    }



    private String uid;
    @Override
    public void initData() {
        super.initData();

        binding.ivReturn.setOnClickListener(this);


        //连接list列表
        showRecycler();


        // Sent only after showRecycler has created the adapter that the response notifies; the
        // third argument is an empty string and uid comes last.
        SYJApi.getImMsgList(stringCallback, MyApplication.get("token", ""), "", uid);

        // The service is started on each initData and stopped in onDestroy, which ties it to the
        // fragment's lifetime rather than to its view's.
        Intent intent7 = new Intent(getActivity(), MQTTService.class);
        getActivity().startService(intent7);


    }

    /**
     * Uses the same Base64-wrapped JSON format as the other requests: code "1" appends every data
     * element as a ChatList, code "-1" shows the server message, and other codes change nothing.
     * Errors are logged with their exception and shown as a toast.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("CustomerService", "getImMsgList error", e);
            Toast.makeText(getActivity(), "获取消息失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] decodedBytes = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(decodedBytes));
                Log.i("CustomerService", new String(decodedBytes));
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // messagetype is fixed to "1" for every history entry, while the other
                        // eight fields are copied from the server object as given.
                        chatList = builder.id(object.getString("id"))
                                .uid(object.getString("uid"))
                                .messagetype("1")
                                .message(object.getString("message"))
                                .status(object.getString("status"))
                                .createtime(object.getString("createtime"))
                                .username(object.getString("username"))
                                .photo(object.getString("photo"))
                                .ismy(object.getString("ismy"))
                                .build();
                        list.add(chatList);
                    }
                    chatListAdapter.notifyDataSetChanged();

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A new Intent naming the same service class is enough for stopService to match the
        // instance started in initData.
        Intent intent7 = new Intent(getActivity(), MQTTService.class);
        getActivity().stopService(intent7);
    }

    //对话列表
    public void showRecycler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // stackFromEnd anchors items to the bottom edge, so a short list sits at the bottom and a
        // long one opens showing its last items.
        linearLayoutManager.setStackFromEnd(true);//从底部开始排列
        binding.rvChart.setLayoutManager(linearLayoutManager);
        chatListAdapter = new ChatListAdapter(getContext(), list, BR.Chat);
        binding.rvChart.setAdapter(chatListAdapter);

    }



    public StringCallback fStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] decodedBytes = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(decodedBytes));
                Log.i("CustomerService", new String(decodedBytes));
                if (js.getString("code").equals("1")) {
                   Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
