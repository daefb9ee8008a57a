/*
 * Shows the contacts the user follows, using the same grouped list, letter sidebar and reply
 * format as the main contact screen. initData wires the views and starts a refresh. The refresh
 * listener calls SYJApi.getMyAttention, and stringCallback decodes the reply into the shared
 * adapter and sidebar. AddFriendEvent messages, received while the fragment is registered on the
 * bus from onCreateView to onDestroy, trigger another refresh. There is no visitor check and no
 * long-press delete here, and a back button closes the hosting activity.
 */
package qd.eiboran.com.mqtt.fragment.friends;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alsato.listener.OnItemClickListener;
import com.alsato.view.RecyclerHolder;
import com.alsato.view.RefreshLayout;
import com.king.view.slidebar.SlideBar;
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
import qd.eiboran.com.mqtt.adapter.FriendsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.bean.event.AddFriendEvent;
import qd.eiboran.com.mqtt.databinding.MyattentionFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.FriendMoreDialog;

/**
 * A separate screen reached from the contact menu, which closes its own activity with the back
 * button.
 */
public class MyAttentionFragment extends BaseFragment {
    private MyattentionFragmentBinding binding;
    private FriendsAdapter friendsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registering here lets onAddFriendEvent refresh this list. The matching unregister
        // happens in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.myattention_fragment, container, false);
        // Builds the adapter and listeners and starts the first load before the view is returned.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // The same three click targets as the main contact screen, all routed to onClick below.
        binding.tvUserIf.setOnClickListener(this);
        binding.etName.setOnClickListener(this);
        binding.tvSs.setOnClickListener(this);
        // Each initData call makes a fresh adapter, so the list is empty until the refresh
        // answers.
        friendsAdapter = new FriendsAdapter(getActivity());
        binding.jrecyclerviewFriends.setAdapter(friendsAdapter);
        binding.jrecyclerviewFriends.setLayoutManager(new LinearLayoutManager(getActivity()));
        //右边的那个条 ，触摸监听
        binding.slidebar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouch, String letter) {
                if (isTouch) {//是否点击中
                    // The adapter is searched with the mapped letter, and the list jumps straight
                    // to the returned position.
                    letter = letter.equals("#") ? "@" : letter;//当我点击到最后那个#的时候换成@好做处理
                    int index = friendsAdapter.getLetterIndex(letter);//在我排好序的字母列表中寻找索引
                    binding.jrecyclerviewFriends.scrollToPosition(index);//然后直接滚动到指定就可以了
                }
            }
        });
        binding.jrecyclerviewFriends.setOnItemClickListener(new OnItemClickListener() {//item的点击事件
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {//跳转到用户资料界面
                // Only the user id is passed here, because the rows built below never set a shop
                // id.
                UIHelper.showUserProfile(getActivity(), friendsAdapter.getItem(position).getId());

            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the "token" preference for the followed-users request, and the reply goes
                // to the shared stringCallback.
                SYJApi.getMyAttention(stringCallback, MyApplication.get("token", ""));
            }
        });
        // Starts a refresh right away so the followed list is requested as soon as the screen is
        // built.
        binding.refreshlayout.startRefreshing();
        binding.imagebuttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Subscribe
    public void onAddFriendEvent(AddFriendEvent event) {
        // Any add-friend event with isAddFriend true refreshes this list as well, since following
        // state may have changed.
        if (event.isAddFriend())
            binding.refreshlayout.startRefreshing();
    }

    /**
     * Shared by every refresh. Both paths stop the refresh indicator before anything else.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            binding.refreshlayout.refreshingComplete();
        }

        @Override
        public void onResponse(String response, int id) {
            binding.refreshlayout.refreshingComplete();
            JSONObject r;
            try {
                // The outer JSON holds Base64 text under "response". Decoding it with the default
                // charset gives the JSON that carries "code", "message" and "data".
                r = new JSONObject(response);
                Object responses = r.get("response");
                final byte m[] = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                // Code "1" updates the list, and "-1" shows the server message and marks the load
                // as failed. Other codes and parse errors leave the current list as it was.
                if (js.getString("code").equals("1")) {
                    // An empty string for "data" means there is nothing to show, and the list is
                    // cleared.
                    if (!js.get("data").equals("")) {
                        JSONArray jsonArray = js.getJSONArray("data");
                        List<String> letters = new ArrayList<>();
                        List<Friends> friendList = new ArrayList<>();
                        // Each group adds its "type" label to letters and its users to one flat
                        // list in server order. For example, groups X(1 user) and Y(3 users) give
                        // two letters and four rows.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            JSONArray jsonArray1 = object.getJSONArray("userlist");
                            letters.add(object.getString("type"));
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                // Unlike the main contact list, no shopid is read here. A missing
                                // id, photo, name, en or remark field aborts the whole parse.
                                friendList.add(new Friends.Builder()
                                        .myIf("300")
                                        .id(jsonObject1.getString("id"))
                                        .photo(jsonObject1.getString("photo"))
                                        .name(jsonObject1.getString("name"))
                                        .en(jsonObject1.getString("en"))
                                        .remark(jsonObject1.getString("remark")).build());
                            }
                        }
                        // With no groups, the adapter is cleared and the sidebar is hidden.
                        friendsAdapter.setDatas(friendList);
                        // The sidebar is shown with the received labels and redrawn, or hidden
                        // when the data array was empty.
                        if (letters.size() > 0) {
                            binding.slidebar.setLetters(letters.toArray(new String[0]));
                            binding.slidebar.invalidate();
                            binding.slidebar.setVisibility(View.VISIBLE);
                        } else {
                            binding.slidebar.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty "data" string clears the list and hides the sidebar.
                        friendsAdapter.setDatas(new ArrayList<Friends>());
                        binding.slidebar.setVisibility(View.GONE);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    // Only the view's failure state changes, while earlier adapter data stays in
                    // place.
                    binding.jrecyclerviewFriends.setLoadFailState();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only the three ids below get extra handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_name:
                UIHelper.showFragmentSearchFriends(getContext());
                break;
            case R.id.tv_ss:
                // This button always shows the empty-search toast and performs no search.
                Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_user_if:
                FriendMoreDialog.build(getActivity()).setListener(new FriendMoreDialog.OnFriendListener() {
                    @Override
                    public void onClick(int witch) {
                        // Option 1 opens my-attention again, on top of this screen. Values other
                        // than 0, 1 and 2 are ignored.
                        switch (witch) {
                            case 0:
                                UIHelper.showFragmentAddFriends(getContext());
                                break;
                            case 1:
                                UIHelper.showMyAttention(getContext());
                                break;
                            case 2:
                                UIHelper.showMyShield(getContext());
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed.
        Bus.getOff(this);
    }
}
