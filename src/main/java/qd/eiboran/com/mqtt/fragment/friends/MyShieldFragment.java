/*
 * Loads a letter-grouped user list from the server with the stored token and shows it with a side
 * letter bar for jumping between groups. onCreateView registers the fragment on the event bus,
 * inflates the binding and calls initData, which wires the adapter, slide bar, item clicks and
 * pull-to-refresh before starting a refresh. Each request goes through the shared stringCallback,
 * which unwraps a Base64 payload and refills the adapter and the slide bar. An AddFriendEvent
 * starts the same refresh, and onDestroy removes the bus registration made in onCreateView.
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
import qd.eiboran.com.mqtt.databinding.MyshieldFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.FriendMoreDialog;

public class MyShieldFragment extends BaseFragment {

    private MyshieldFragmentBinding binding;

    private FriendsAdapter friendsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here lets onAddFriendEvent receive bus events; the matching getOff call is
        // in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.myshield_fragment, container, false);
        // initData dereferences binding, so it must run after the inflate above.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvUserIf.setOnClickListener(this);
        binding.etName.setOnClickListener(this);
        binding.tvSs.setOnClickListener(this);
        friendsAdapter = new FriendsAdapter(getActivity());
        binding.jrecyclerviewFriends.setAdapter(friendsAdapter);
        binding.jrecyclerviewFriends.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.slidebar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouch, String letter) {
                if (isTouch) {
                    String s = letter;
                    // The bar labels that group "#" but the lookup uses "@", so touching "#"
                    // scrolls to the position that getLetterIndex("@") returns.
                    if (letter.equals("#")) s = "@";
                    int index = friendsAdapter.getLetterIndex(s);
                    binding.jrecyclerviewFriends.scrollToPosition(index);
                }
            }
        });
        binding.jrecyclerviewFriends.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                //查看用户详情
                UIHelper.showUserProfile(getActivity(), friendsAdapter.getItem(position).getId());
            }
        });
        binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The token falls back to an empty string when none is stored, and the result
                // always arrives in the shared stringCallback.
                SYJApi.getMyShield(stringCallback, MyApplication.get("token", ""));
            }
        });
        // Called only after the refresh listener is attached, so any refresh this starts reaches
        // the getMyShield request.
        binding.refreshlayout.startRefreshing();

        binding.imagebuttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

    }


    /**
     * Only events whose isAddFriend is true reload the list; other events are ignored.
     */
    @Subscribe
    public void onAddFriendEvent(AddFriendEvent event){
        //添加好友成功 重新加载列表
        if(event.isAddFriend())       binding.refreshlayout.startRefreshing();
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request only stops the indicator, so the list keeps whatever it showed
            // before.
            binding.refreshlayout.refreshingComplete();
        }

        @Override
        public void onResponse(String response, int id) {
            // The indicator is stopped before parsing, so it ends even when parsing throws.
            binding.refreshlayout.refreshingComplete();
            try {
                // The outer JSON holds a "response" string, which is Base64 (flag 0, the default
                // mode) of the JSON that is actually read.
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(m));
                // Code "1" updates the list and code "-1" shows the server message; any other code
                // only stops the indicator.
                if (js.getString("code").equals("1")) {
                    //json内容
                    if (!js.get("data").equals("")) {
                        // "data" is either an empty string or an array of groups, each with a
                        // "type" letter and a "userlist". Two groups holding 3 and 2 users give
                        // two letters and a flat friendList of 5 in server order.
                        JSONArray jsonArray = js.getJSONArray("data");
                        List<String> letters = new ArrayList<>();
                        List<Friends> friendList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            JSONArray jsonArray1 = object.getJSONArray("userlist");
                            letters.add(object.getString("type"));
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                // Every entry gets the same fixed myIf value, and its fields are
                                // copied from the matching keys of the user object.
                                friendList.add(
                                        new Friends.Builder()
                                                .myIf("300")
                                                .id(jsonObject1.getString("id"))
                                                .photo(jsonObject1.getString("photo"))
                                                .name(jsonObject1.getString("name"))
                                                .en(jsonObject1.getString("en"))
                                                .build()
                                );
                            }
                        }
                        // The slide bar is only refilled when at least one group came
                        // back. An empty array clears the list and hides the slide bar.
                        friendsAdapter.setDatas(friendList);
                        if (letters.size() > 0) {
                            binding.slidebar.setLetters(letters.toArray(new String[0]));
                            binding.slidebar.invalidate();
                            binding.slidebar.setVisibility(View.VISIBLE);
                        } else {
                            binding.slidebar.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty-string "data" is treated like no results: the list is cleared
                        // and the bar hidden.
                        friendsAdapter.setDatas(new ArrayList<Friends>());
                        binding.slidebar.setVisibility(View.GONE);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    // Marks the list as failed to load after the server message is shown.
                    binding.jrecyclerviewFriends.setLoadFailState();
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, so the list and the slide bar keep their previous
                // state.
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The dialog reports the chosen row index: 0, 1 and 2 each open a different screen,
            // and any other index does nothing.
            case R.id.tv_user_if://更多好友操作
                FriendMoreDialog.build(getActivity()).setListener(new FriendMoreDialog.OnFriendListener() {
                    @Override
                    public void onClick(int witch) {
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
            case R.id.et_name://搜索好友
                UIHelper.showFragmentSearchFriends(getContext());
                break;
            case R.id.tv_ss://搜索好友
                // This button never reads any input; it always shows the "search content cannot be
                // empty" toast.
                Toast.makeText(getActivity(),"搜索内容不能为空",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends delivery of AddFriendEvent, whose handler would otherwise keep
        // using binding.
        Bus.getOff(this);
    }
}
