/*
 * Lets the user pick users grouped by type and broadcasts the chosen ones back. initData sets up
 * the title bar, requests the full grouped list with the stored token, and builds two
 * RecyclerViews. rvItem shows list1, where each group header is followed by its user rows, and
 * rvAbc shows list, which holds only the headers. The response callback refills both lists and
 * notifies both adapters, so those adapters must already exist when a response is handled. Tapping
 * a user row toggles its clicks flag, and the confirm button copies the flagged rows into list2
 * and sends them in a broadcast.
 */
package qd.eiboran.com.mqtt.fragment.page.consultation;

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
import qd.eiboran.com.mqtt.adapter.ABCAdapter;
import qd.eiboran.com.mqtt.adapter.FriendAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.databinding.FragmentChooseFriendsBinding;

public class ChooseFriendsFragment extends BaseFragment {
    private FragmentChooseFriendsBinding binding;
    private ABCAdapter abcAdapter;
    private FriendAdapter friendAdapter;
    LinearLayoutManager mLinerLayoutManager;
    /**
     * Header rows only; this backs the rvAbc list.
     */
    private List<Consultation> list = new ArrayList<>();
    private Consultation consultation;
    private Consultation consultation1;
    /**
     * Headers and user rows interleaved in server order (header A, its users, header B, its
     * users). This backs rvItem, and positions reported by its adapter index straight into it.
     */
    private ArrayList<Consultation> list1 = new ArrayList<>();
    /**
     * Filled only when confirm is tapped, then sent whole as the broadcast payload.
     */
    private ArrayList<Consultation> list2= new ArrayList<>();
    /**
     * A single builder shared by every row built in the response callback.
     */
    private Consultation.Builder builder = new Consultation.Builder();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_friends, container, false);
        initData();
        return binding.getRoot();
    }
    @Override
    public void initData() {
        super.initData();
        // The back icon and the right-hand text of the shared title bar both route to onClick
        // below.
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("选择类目");
        binding.icon.tvUserIf.setText("确定");
        binding.icon.tvUserIf.setOnClickListener(this);
        // Sends the stored token value with the request; the result arrives in stringCallback.
        SYJApi.getAllList(stringCallback, MyApplication.get("token", ""));
        initShow1();
        initShow2();

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_user_if:
                // Walks list1 in display order and copies every row whose clicks flag is set.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).isClicks()) {
                        list2.add(list1.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.setAction("ACTION_SYSTEM_MESSAGE_CONSULTATION");
                // The ArrayList goes through the Serializable overload of putExtra. "if" is "30"
                // here, while the category screens send "10" together with a name and ids.
                intent.putExtra("name",list2);
                intent.putExtra("if", "30");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
                break;
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Skips the toast once the fragment has been detached and has no activity.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                // The outer JSON carries a Base64 string in "response". Decoding it gives the JSON
                // that holds code, message and data.
                Object responses = json.get("response");
                byte[] b = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(b));
                Log.i("dfj", new String(b) + "");
                // Code "1" is success and "-1" carries a message to show; any other code is
                // ignored.
                if (js.getString("code").equals("1")) {
                    // When data is an empty string, both lists are left as they were.
                    if (!js.get("data").equals("")) {
                        // Clearing first makes a repeated response replace the rows instead of
                        // appending to them.
                        list1.clear();
                        list.clear();
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // "200" marks a group header row, "300" a selectable user row
                            consultation = builder
                                    .myIf("200")
                                    .name(object.getString("type"))
                                    .build();
                            // The same header object goes into both lists, so both views show that
                            // one instance.
                            list.add(consultation);
                            list1.add(consultation);
                            JSONArray jsonArray1 = object.getJSONArray("userlist");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                consultation1 = builder
                                        .myIf("300")
                                        .id(jsonObject1.getString("id"))
                                        .name(jsonObject1.getString("name"))
                                        .remark(jsonObject1.getString("remark"))
                                        .photo(jsonObject1.getString("photo"))
                                        .isClicks(false)
                                        .build();
                                // User rows are added right after their header, which keeps each
                                // group's users directly under it in rvItem.
                                list1.add(consultation1);
                            }
                        }
                        // Both adapters were built in initShow1 and initShow2 over these same list
                        // references, so notifying them is enough to redraw.
                        abcAdapter.notifyDataSetChanged();
                        friendAdapter.notifyDataSetChanged();
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the lists keep whatever was already in them.
                e.printStackTrace();
            }
        }
    };

    public void initShow1() {
        mLinerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        binding.rvItem.setLayoutManager(mLinerLayoutManager);
        friendAdapter = new FriendAdapter(getContext(), list1, BR.Consultation);
        binding.rvItem.setAdapter(friendAdapter);
        friendAdapter.setItemClickListener(new FriendAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only user rows flip their flag; taps on header rows change nothing.
                if (list1.get(position).getMyIf().equals("300")) {
                    if (list1.get(position).isClicks())
                        list1.get(position).setClicks(false);
                    else
                        list1.get(position).setClicks(true);
                    // A full refresh redraws the tapped row with its new selection state.
                    friendAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    public void initShow2() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        binding.rvAbc.setLayoutManager(linerLayoutManager);
        abcAdapter = new ABCAdapter(getContext(), list, BR.Consultation);
        binding.rvAbc.setAdapter(abcAdapter);
        abcAdapter.setItemClickListener(new ABCAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list.get(position).equals(list1.get(i).getName())) {
                    }
                }
            }
        });
    }
    /**
     * Scrolls rvItem until position n is visible. If n is already on screen, the list scrolls by
     * the item's current top offset so the item moves to the top; otherwise it uses
     * scrollToPosition. For example, with items 5 to 10 visible and n = 7, child 2 is measured and
     * the list scrolls by its top.
     */
    private void moveToPosition(int n) {
        int firstItem = mLinerLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinerLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            binding.rvItem.scrollToPosition(n);
        } else if ( n <= lastItem ){
            // getChildAt counts from the first visible child, so n - firstItem turns the adapter
            // position into a child index.
            int top = binding.rvItem.getChildAt(n - firstItem).getTop();
            binding.rvItem.scrollBy(0, top);
        } else {
            binding.rvItem.scrollToPosition(n);
        }
    }
}
