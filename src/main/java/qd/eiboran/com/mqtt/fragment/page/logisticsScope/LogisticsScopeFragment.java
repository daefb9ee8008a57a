/*
 * Runs a route search. Tapping the search view sends the origin and destination text with the
 * stored token, and stringCallback turns the reply into LogisticsScope rows for a vertical
 * RecyclerView. The reply's "response" field is a Base64 string that holds the real JSON. On code
 * "1" the shared list is cleared and rebuilt, and each row carries a nested list built from its
 * "addarr" strings. The list is the same object the adapter holds, so it is only changed in place
 * and each change is followed by notifyDataSetChanged.
 */
package qd.eiboran.com.mqtt.fragment.page.logisticsScope;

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
import qd.eiboran.com.mqtt.adapter.LogisticsScopeAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.LogisticsScope;
import qd.eiboran.com.mqtt.databinding.FragmentLogisticsScopeBinding;

public class LogisticsScopeFragment extends BaseFragment {
    private FragmentLogisticsScopeBinding binding;
    /**
     * Shared with the adapter by reference; it is cleared and refilled but never reassigned, so
     * the adapter always sees the current rows.
     */
    private List<LogisticsScope> list = new ArrayList<>();
    private LogisticsScopeAdapter logisticsScopeAdapter;
    private LogisticsScope logisticsScope;
    private LogisticsScope logisticsScope1;
    /**
     * builder makes the top-level rows and builder1 makes the nested address entries; every field
     * is set again before each build() call.
     */
    private LogisticsScope.Builder builder = new LogisticsScope.Builder();
    private LogisticsScope.Builder builder1 = new LogisticsScope.Builder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initData runs, because initData wires the listeners and
        // the adapter through it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logistics_scope, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("物流查询");
        binding.tvSs.setOnClickListener(this);
        initShow();

    }

    /**
     * Sets up the adapter on the shared list, plus a row-click handler that flips the tapped row's
     * If flag and clears it on every other row.
     */
    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        logisticsScopeAdapter = new LogisticsScopeAdapter(getContext(), list, BR.LogisticsScope);
        binding.rvItem.setAdapter(logisticsScopeAdapter);
        logisticsScopeAdapter.setItemClickListener(new LogisticsScopeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                for (int i = 0; i < list.size(); i++) {
                    // Only the tapped row can end up true. With three rows all false, tapping
                    // position 1 sets row 1 true and rows 0 and 2 false; tapping it again sets all
                    // three false.
                    list.get(i).setIf(postion == i ? (list.get(i).isIf() ? false : true) : false);
                }
                // Several rows can change on one tap, so the whole set is redrawn.
                logisticsScopeAdapter.notifyDataSetChanged();
            }
        });


    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_ss:
                // A request is sent only when the destination text is non-empty; the origin is
                // sent as typed, and the last argument is always an empty string.
                if (binding.etMdd.getText().toString().equals("")){}else if (binding.etMdd.equals("")){
                }else {
                SYJApi.getSearch(stringCallback, MyApplication.get("token", ""),binding.etSfd.getText().toString(),binding.etMdd.getText().toString(),"");
                }
                break;
        }

    }
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The reply can arrive after the fragment has left its activity, when getActivity()
            // returns null.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // The body is a JSON object whose "response" field must be a string for this cast;
                // that string is Base64-encoded JSON.
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                // Code "1" rebuilds the list, "-1" shows the server message, and any other code
                // changes nothing.
                if (js.getString("code").equals("1")) {
                    // Cleared only on success, so a rejected search leaves the previous results on
                    // screen.
                    list.clear();
                    JSONObject data = js.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JSONArray addArray = item.getJSONArray("addarr");

                        List<LogisticsScope> addList=new ArrayList<>();
                        for (int j=0;j<addArray.length();j++){
                            // Nested ids count from 1: the first address gets "1" and the third
                            // gets "3".
                            logisticsScope1 = builder1
                                    .id(j+1+"")
                                    .username(addArray.getString(j))
                                    .build();
                            addList.add(logisticsScope1);
                        }
                        logisticsScope = builder
                                .id(item.getString("id"))
                                .uid(item.getString("uid"))
                                .startadd("始发站："+item.getString("startadd"))
                                .endadd("终点站："+item.getString("endadd"))
                                .username(item.getString("username"))
                                .userphoto(item.getString("userphoto"))
                                .list(addList)
                                .isIf(false)
                                .build();
                        list.add(logisticsScope);
                    }
                    // The total shown comes from the server's "count" field, not from the size of
                    // the list.
                    binding.tvDz.setText("共"+data.getString("count")+"条线路供你选择");
                    binding.tvDz.setVisibility(View.VISIBLE);
                    logisticsScopeAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1") && getActivity() != null) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // JSON errors are only logged; no message is shown to the user.
                e.printStackTrace();
            }
        }
    };
}
