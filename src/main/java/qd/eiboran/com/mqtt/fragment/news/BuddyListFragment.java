/*
 * Lists the user's contacts returned by the server and opens a chat with the one tapped. initData
 * first sets up the RecyclerView and adapter over the shared list, then requests the contact list
 * for the "id" argument. The response appends one entry per data element and notifies the adapter,
 * and a tap passes that entry's pid and uid to the chat screen.
 */
package qd.eiboran.com.mqtt.fragment.news;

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
import qd.eiboran.com.mqtt.adapter.BuddyListAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.FragmentBuddyListBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

public class BuddyListFragment extends BaseFragment {

    private FragmentBuddyListBinding binding;
    /**
     * One builder is reused for every entry, with all four fields set again before each build().
     */
    private news.Builder builder = new news.Builder();
    private BuddyListAdapter buddyListAdapter;
    /**
     * Backing list shared with the adapter; the response appends to it in place and the adapter
     * picks up the change after notifyDataSetChanged.
     */
    private List<news> list = new ArrayList<>();
    private news newss;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buddy_list, container, false);
        initData();
        return binding.getRoot();
    }


    private String id;

    @Override
    public void initData() {
        super.initData();

        //连接list列表
        initShow();

        // initShow has already created the adapter that the response handler notifies, so it has
        // to stay ahead of the request below.
        binding.ivReturn.setOnClickListener(this);
        id = getArguments().getString("id");
        SYJApi.getUserList(stringCallback, MyApplication.get("token", ""), id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
        }
    }


    /**
     * Decodes the Base64 "response" field into JSON; code "1" maps each data element (uid to
     * touid, pid to id, username, userphoto) into the list, code "-1" shows the server message,
     * and any other code leaves the list unchanged. Entries are appended, so a second response
     * adds its entries after the first ones instead of replacing them.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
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
                        newss = builder
                                .touid(object.getString("uid"))
                                .id(object.getString("pid"))
                                .address_username(object.getString("username"))
                                .address_phone(object.getString("userphoto"))
                                .build();

                        list.add(newss);
                    }
                    buddyListAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //连接列表
    public void initShow() {
        // Vertical and not reversed, so entries appear from the top in the order the server
        // returned them.
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvBuddy.setLayoutManager(linerLayoutManager);
        buddyListAdapter = new BuddyListAdapter(getContext(), list, BR.news);
        binding.rvBuddy.setAdapter(buddyListAdapter);

        buddyListAdapter.setItemClickListener(new BuddyListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the adapter shows, so it maps straight to the
                // tapped entry; the third argument is always empty here.
                UIHelper.showChatInterfaceFragment(getContext(),list.get(position).getId(),list.get(position).getTouid(),"");
            }
        });
    }
}
