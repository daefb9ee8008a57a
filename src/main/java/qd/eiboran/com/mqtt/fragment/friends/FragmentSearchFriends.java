/*
 * Searches the current user's friends by name, lists the results with a count, and opens the
 * add-friends screen. The fragment registers on the Bus in onCreateView and unregisters in
 * onDestroy. An AddFriendEvent marked true closes its activity, which happens after
 * FragmentAddFriends adds a friend. Searching hides the keyboard, calls SYJApi.getSearchFriends
 * for non-empty text and handles the reply in stringCallbackS. That callback decodes the Base64
 * JSON envelope, fills the list shared with the adapter and shows the server's count.
 */
package qd.eiboran.com.mqtt.fragment.friends;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.SearchFriendsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.bean.event.AddFriendEvent;
import qd.eiboran.com.mqtt.databinding.FragmentSearchFriendsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class FragmentSearchFriends extends BaseFragment {
    private FragmentSearchFriendsBinding binding;
    private SearchFriendsAdapter searchFriendsAdapter;
    /**
     * One builder is reused for each result row, with all three fields set before every build.
     */
    private Friends.Builder builder = new Friends.Builder();
    private List<Friends> list = new ArrayList<>();
    private Friends friends;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is undone in onDestroy, so events reach this fragment for as long as
        // it exists.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_friends, container, false);
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onAddFriendEvent(AddFriendEvent addFriendEvent) {
        // Only a successful add closes this screen; an event carrying false is ignored.
        if (addFriendEvent.isAddFriend()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
        binding.tvSs.setOnClickListener(this);
        binding.ivReturn.setOnClickListener(this);
        binding.tvUserIf.setOnClickListener(this);
        // The 300 ms delay gives the new view time to attach before the keyboard is requested;
        // SHOW_FORCED keeps it open until it is hidden explicitly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etName, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // finish only schedules the activity to close, so the field's window token is
                // still there for hiding the keyboard on the next lines.
                getActivity().finish();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etName.getWindowToken(), 0);
                break;
            case R.id.tv_ss:
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.etName.getWindowToken(), 0);
                // Only an exactly empty string is blocked; a space-only query is still sent.
                if (!binding.etName.getText().toString().equals("")) {
                    SYJApi.getSearchFriends(stringCallbackS, MyApplication.get("token", ""), binding.etName.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_user_if:
                // Opens the screen for searching all users; a successful add there posts the event
                // that closes this screen.
                UIHelper.showFragmentAddFriends(getContext());
                break;
        }
    }

    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvWd.setLayoutManager(linerLayoutManager);
        // BR.Friends is the binding variable id the adapter uses to set each row's Friends item.
        searchFriendsAdapter = new SearchFriendsAdapter(getContext(), list, BR.Friends);
        binding.rvWd.setAdapter(searchFriendsAdapter);
    }

    public StringCallback stringCallbackS = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "搜索失败，请检查网络", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] data = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js1 = new JSONObject(new String(data));
                Log.i("dfj", new String(data));
                // "1" fills the list; "-1" shows the server's message; any other code leaves the
                // screen unchanged.
                if (js1.getString("code").equals("1")) {
                    // Cleared before filling, so a new search replaces the earlier results instead
                    // of adding to them.
                    list.clear();
                    JSONObject object = js1.getJSONObject("data");
                    // The number shown comes from the server's count, not from the size of the
                    // list; a count of "3" shows as "符合条件的好友：3个".
                    binding.tvCount.setText("符合条件的好友：" + object.getString("count") + "个");
                    object.getString("count");
                    JSONArray jsonArray = object.getJSONArray("user");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        friends = builder
                                .id(jsonObject.getString("id"))
                                .photo(jsonObject.getString("photo"))
                                .name(jsonObject.getString("name"))
                                .build();
                        list.add(friends);
                    }
                    // The adapter reads the shared list, so a single notify after the loop redraws
                    // all new rows.
                    searchFriendsAdapter.notifyDataSetChanged();
                } else if (js1.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js1.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
