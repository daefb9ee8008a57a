/*
 * Lets the user search all users by name and send one of them a friend request. The search button
 * hides the keyboard and, for non-empty text, calls SYJApi.getSearchUser. Its callback unwraps a
 * Base64 JSON envelope and refills the list that the RecyclerView adapter shares. Tapping a row
 * shows a loading dialog and calls SYJApi.addUser with that row's id and name. On success, its
 * callback posts AddFriendEvent(true) on the Bus and closes the activity, so any subscriber such
 * as FragmentSearchFriends can close too. A code of "-1" in either reply shows the server's
 * message.
 */
package qd.eiboran.com.mqtt.fragment.friends;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.AddFriendsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.bean.event.AddFriendEvent;
import qd.eiboran.com.mqtt.databinding.FragmentAddFriendsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class FragmentAddFriends extends BaseFragment {
    private FragmentAddFriendsBinding binding;
    private AddFriendsAdapter addFriendsAdapter;
    /**
     * The adapter holds this same list instance, so results are changed in place with clear and
     * add rather than by assigning a new list.
     */
    private List<Friends> list = new ArrayList<>();
    /**
     * One builder serves every row; all three fields are set before each build, so no row keeps
     * another row's values through the builder.
     */
    private Friends.Builder builder = new Friends.Builder();
    private Friends friends;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_friends, container, false);
        // Runs after binding is assigned, since initData and initShow reach into the binding's
        // views.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        initShow();
        binding.tvSs.setOnClickListener(this);
        // The back button and title belong to the included header layout reached through
        // binding.icon.
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("好友搜索");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // The keyboard is hidden before the activity closes, using the search field's
                // window token.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etName.getWindowToken(), 0);
                getActivity().finish();
                break;
            case R.id.tv_ss:
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.etName.getWindowToken(), 0);
                // Only an exactly empty string is refused; text of just spaces is still sent as a
                // search.
                if (!binding.etName.getText().toString().equals("")) {
                    SYJApi.getSearchUser(stringCallback, MyApplication.get("token", ""), binding.etName.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        addFriendsAdapter = new AddFriendsAdapter(getContext(), list, BR.Friends);
        binding.rvItem.setAdapter(addFriendsAdapter);
        addFriendsAdapter.setItemClickListener(new AddFriendsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoadingDialog.showProgressDialog(getActivity(), "提交请求");
                // Position indexes the shared list directly, so it matches the tapped row only
                // while the adapter and the list hold the same items.
                SYJApi.addUser(stringCallbackT, MyApplication.get("token", ""), list.get(position).getId(), list.get(position).getName());
            }
        });
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                // The server wraps its reply: the outer JSON's "response" field is a Base64 string
                // whose decoded bytes are the JSON actually read below.
                Object responses = js.get("response");
                byte[] data = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js1 = new JSONObject(new String(data));
                Log.i("dfj", new String(data));
                // "1" means success and "-1" carries an error message; any other code changes
                // nothing on screen.
                if (js1.getString("code").equals("1")) {
                    // The list is cleared first so new results replace the old ones; a success
                    // with an empty user array leaves the list empty.
                    list.clear();
                    JSONObject object = js1.getJSONObject("data");
                    // The count value is discarded here, but if it is missing, getString throws
                    // and the rows below are not read.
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
                    addFriendsAdapter.notifyDataSetChanged();
                } else if (js1.getString("code").equals("-1") && getActivity() != null) {
                    Toast.makeText(getActivity(), js1.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallbackT = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The dialog shown on row tap is dismissed first on both the error and the response
            // path.
            LoadingDialog.dismissProgressDialog();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            Log.i("dfj", response);
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] data = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js1 = new JSONObject(new String(data));
                Log.i("dfj", new String(data));
                if (js1.getString("code").equals("1")) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                    }
                    // Posted before finishing so subscribers such as FragmentSearchFriends, which
                    // closes its own activity on a true event, get it.
                    Bus.get().post(new AddFriendEvent(true));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (js1.getString("code").equals("-1") && getActivity() != null) {
                    Toast.makeText(getActivity(), js1.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
