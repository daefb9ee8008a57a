/*
 * Shows the signed-in user's contact list as one scrolling list, with a letter sidebar that jumps
 * to each group. initData wires the views and starts a refresh. The refresh listener asks SYJApi
 * for the list, and stringCallback decodes the reply and fills the shared FriendsAdapter and
 * sidebar. Long-pressing an entry and confirming calls deleteUser, which refreshes the list again
 * on success. An event-bus subscription, registered in onCreateView and removed in onDestroy, also
 * triggers a refresh when an AddFriendEvent arrives.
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
import com.alsato.listener.OnItemLongClickListener;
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
import qd.eiboran.com.mqtt.databinding.FriendsFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;
import qd.eiboran.com.mqtt.widget.FriendMoreDialog;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

/**
 * 通信录
 */
public class FriendsFragment extends BaseFragment {
    /**
     * Inflated in onCreateView and used by every listener and network callback, so those callbacks
     * assume the view was created first.
     */
    private FriendsFragmentBinding binding;
    private FriendsAdapter friendsAdapter;
    /**
     * Filled from the "logintoken" preference in initData and used only to choose which panel is
     * shown.
     */
    private String token = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registers with the event bus so onAddFriendEvent is delivered. This is balanced by
        // Bus.getOff in onDestroy, not onDestroyView.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.friends_fragment, container, false);
        // Called before returning the root so listeners are attached and the first load has
        // started when the view appears.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the value 2 reloads the whole screen, rebuilding the adapter and listeners and
        // starting a refresh. The flag is reset to 0 on every resume, so each setting causes at
        // most one reload.
        if (MyApplication.friendjvp == 2) {
            initData();
        }
        MyApplication.friendjvp = 0;
    }

    @Override
    public void initData() {
        super.initData();
        // When the stored token equals the fixed constant below, the list, search row and sidebar
        // area are hidden and only the login prompt panel is shown. Any other token, including the
        // empty default, shows the list.
        token = MyApplication.get("logintoken", "");
        //游客登录时显示登录提示
        if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
            binding.rlFriendYouke.setVisibility(View.VISIBLE);
            binding.rlFriendSc.setVisibility(View.GONE);
            binding.jrecyclerviewFriends.setVisibility(View.GONE);

        } else {
            binding.rlFriendYouke.setVisibility(View.GONE);
            binding.rlFriendSc.setVisibility(View.VISIBLE);
            binding.jrecyclerviewFriends.setVisibility(View.VISIBLE);

        }
        binding.tvFriendLogin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared flag to 1 before opening login. Only 2 makes onResume reload, so
                // this value alone does not trigger a refresh.
                MyApplication.friendjvp = 1;
                UIHelper.showLoginType(getActivity());
            }
        });
        binding.tvUserIf.setOnClickListener(this);
        binding.etName.setOnClickListener(this);
        binding.tvSs.setOnClickListener(this);
        // A new adapter is made on every initData call, so a reload from onResume starts from an
        // empty list until the refresh answers.
        friendsAdapter = new FriendsAdapter(getActivity());
        binding.jrecyclerviewFriends.setAdapter(friendsAdapter);
        binding.jrecyclerviewFriends.setLayoutManager(new LinearLayoutManager(getActivity()));
        //右边的那个条 ，触摸监听
        binding.slidebar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouch, String letter) {
                if (isTouch) {//是否点击中
                    // The adapter is searched with the mapped letter, and the list jumps to the
                    // returned position without animation.
                    letter = letter.equals("#") ? "@" : letter;//当我点击到最后那个#的时候换成@好做处理
                    int index = friendsAdapter.getLetterIndex(letter);//在我排好序的字母列表中寻找索引
                    binding.jrecyclerviewFriends.scrollToPosition(index);//然后直接滚动到指定就可以了
                }
            }
        });
        binding.jrecyclerviewFriends.setOnItemClickListener(new OnItemClickListener() {//item的点击事件
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {//跳转到用户资料界面
                // Both the user id and the shop id come from the same adapter row, so the position
                // must still match the data set by the last refresh.
                UIHelper.showUserProfile1(getActivity(), friendsAdapter.getItem(position).getId(),friendsAdapter.getItem(position).getShopid());

            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This request reads the "token" preference, a different key from the "logintoken"
                // used for the panel choice above. The reply is handled by the shared
                // stringCallback.
                SYJApi.getAllList(stringCallback, MyApplication.get("token", ""));
            }
        });
        // Starts a refresh at once so the list is requested as soon as the screen is built.
        binding.refreshlayout.startRefreshing();
        binding.jrecyclerviewFriends.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerHolder holder, View view, int position) {
                // Nothing is deleted unless the user taps yes. The id is read from the adapter at
                // that moment, when the tap happens.
                DeleteDialog.build(getActivity()).setMessage("是否删除").setYesClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteUser(friendsAdapter.getItem(position).getId());
                    }
                }).show();
                return true;
            }
        });
    }

    @Subscribe
    public void onAddFriendEvent(AddFriendEvent event) {
        // Events whose isAddFriend is false are ignored. Otherwise the full list is fetched again
        // rather than adding one entry locally.
        if (event.isAddFriend())
            binding.refreshlayout.startRefreshing();
    }

    /**
     * One callback instance is shared by every refresh. Both the error and the response paths stop
     * the refresh indicator first, so it never stays spinning.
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
                // The reply is a JSON object whose "response" field is Base64 text. Decoding it
                // gives a second JSON object with "code", "message" and "data". The bytes are
                // turned into text with the platform default charset.
                r = new JSONObject(response);
                Object responses = r.get("response");
                final byte m[] = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                // Code "1" updates the list, and "-1" shows the server message and marks the load
                // as failed. Any other code, or a JSONException, leaves the current list unchanged
                // after only stopping the indicator.
                if (js.getString("code").equals("1")) {
                    // The server may send "data" as an empty string instead of an array. In that
                    // case nothing is parsed and the list is cleared.
                    if (!js.get("data").equals("")) {
                        JSONArray jsonArray = js.getJSONArray("data");
                        List<String> letters = new ArrayList<>();
                        List<Friends> friendList = new ArrayList<>();
                        // "data" is an array of groups, each with a "type" label and a "userlist".
                        // Labels go into letters in server order, and users are flattened in that
                        // same order. For example, group A with two users and group B with one
                        // gives letters [A, B] and three list entries.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            JSONArray jsonArray1 = object.getJSONArray("userlist");
                            letters.add(object.getString("type"));
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                // Every entry gets the same myIf value "300". A missing field in
                                // any user throws JSONException, which drops the whole response.
                                friendList.add(new Friends.Builder()
                                        .myIf("300")
                                        .id(jsonObject1.getString("id"))
                                        .photo(jsonObject1.getString("photo"))
                                        .name(jsonObject1.getString("name"))
                                        .en(jsonObject1.getString("en"))
                                        .shopid(jsonObject1.getString("shopid"))
                                        .remark(jsonObject1.getString("remark")).build());
                            }
                        }
                        // With no groups, the adapter is cleared and the sidebar is hidden.
                        friendsAdapter.setDatas(friendList);
                        // The sidebar shows exactly the group labels received, and invalidate
                        // forces it to redraw with the new set.
                        if (letters.size() > 0) {
                            binding.slidebar.setLetters(letters.toArray(new String[0]));
                            binding.slidebar.invalidate();
                            binding.slidebar.setVisibility(View.VISIBLE);
                        } else {
                            binding.slidebar.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty "data" string is treated as success with no contacts, so stale
                        // entries are removed.
                        friendsAdapter.setDatas(new ArrayList<Friends>());
                        binding.slidebar.setVisibility(View.GONE);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    // The list view is put into its failure state, while the adapter keeps
                    // whatever data it already had.
                    binding.jrecyclerviewFriends.setLoadFailState();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //删除
    private void deleteUser(String userId) {
        // The progress dialog is dismissed on every path, whether the request errors, succeeds or
        // fails to parse.
        LoadingDialog.showProgressDialog(getActivity(), "正在删除");
        SYJApi.delUser(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                LoadingDialog.dismissProgressDialog();
                JSONObject r;
                try {
                    r = new JSONObject(s);
                    Object responses = r.get("response");
                    final byte m[] = Base64.decode((String) responses, Base64.DEFAULT);
                    JSONObject js = new JSONObject(new String(m));
                    if (js.getString("code").equals("1")) {
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        // On success the whole list is reloaded from the server instead of
                        // removing the one entry from the adapter.
                        binding.refreshlayout.startRefreshing();
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, userId);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the action. Ids not
        // listed here do nothing more.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_name:
                // Tapping the name field opens the separate friend-search screen instead of
                // searching in place.
                UIHelper.showFragmentSearchFriends(getContext());
                break;
            case R.id.tv_ss:
                // This button always shows the "search content cannot be empty" toast and starts
                // no search.
                Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_user_if:
                FriendMoreDialog.build(getActivity()).setListener(new FriendMoreDialog.OnFriendListener() {
                    @Override
                    public void onClick(int witch) {
                        // Choices 0, 1 and 2 open add-friend, my-attention and my-shield screens.
                        // Any other value does nothing.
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
        // Unregisters from the event bus after the base teardown, so no more AddFriendEvent
        // refreshes reach this fragment.
        Bus.getOff(this);
    }
}
