/*
 * Shows the user's saved delivery addresses, lets one be chosen, and broadcasts the choice back
 * before closing. The list is fetched on start and fetched again whenever an AddAddressEvent
 * reports an added address. Each successful response rebuilds the list. When an addressId was
 * passed in, only the matching row is marked def "1" and its index stored in positionws. Tapping a
 * row moves that mark and index. The confirm button sends name, id, address and phone of the row
 * at positionws in a broadcast intent. Registration on Bus lasts from onCreateView to onDestroy.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.ChoiceAddressAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.AddAddressEvent;
import qd.eiboran.com.mqtt.databinding.FragmentChoiceAddressBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 选择收货地址
 */
public class ChoiceAddressFragment extends BaseFragment {
    private FragmentChoiceAddressBinding binding;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<My> list = new ArrayList<>();
    /**
     * A single builder is reused for every row; each row sets all six fields before build().
     */
    private My.Builder builder = new My.Builder();
    private My my;
    private ChoiceAddressAdapter choiceAddressAdapter;
    /**
     * Index of the tapped row, or of the row matching addressId; without either, confirming
     * sends the first row.
     */
    private int positionws;
    /**
     * Empty means no preselection; the server's def values are then kept as sent.
     */
    private String addressId="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for the @Subscribe method below; the matching unregister is in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choice_address, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.tvUserName.setText("选择收货地址");
        binding.icon.ivReturn.setOnClickListener(this);

        binding.icon.tvUserIf.setText("确定");
        binding.icon.tvUserIf.setOnClickListener(this);

        binding.llAddDz.setOnClickListener(this);

        // The request is asynchronous, and its callback reads addressId, so the assignment below
        // must be in place before the response is parsed.
        SYJApi.getAllListAdministration(stringCallback, MyApplication.get("token", ""));


        initShow();
        addressId=getArguments().getString("addressId","");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.ll_add_dz:
                UIHelper.showAddAddressFragment(getContext());
                break;
            case R.id.tv_user_if:
                // Without rows there is nothing at positionws to read, so confirming does nothing.
                if (list.isEmpty()) {
                    break;
                }
                // The action string and the fixed "if" extra are what the receiving side matches
                // on; the row at positionws supplies the other four extras.
                Intent intent = new Intent();
                intent.setAction("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment");
                intent.putExtra("name",list.get(positionws).getUsername());
                intent.putExtra("id",list.get(positionws).getId());
                intent.putExtra("address",list.get(positionws).getAddress());
                intent.putExtra("phone",list.get(positionws).getUserphone());
                intent.putExtra("if","0124");
                getActivity().sendBroadcast(intent);
                // The screen closes right after broadcasting; nothing waits for a receiver.
                getActivity().finish();
                break;

        }
    }

    /**
     * Only an event reporting an added address triggers a refetch; the refetch replaces the whole
     * list.
     */
    @Subscribe
    public void onAddAddressEvent(final AddAddressEvent addAddressEvent) {
        if (addAddressEvent.isAddAddress()) {
            SYJApi.getAllListAdministration(stringCallback, MyApplication.get("token", ""));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * 地址列表
     */
    private void initShow() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        //创建适配器
        choiceAddressAdapter = new ChoiceAddressAdapter(getContext(), list, BR.My);
        binding.rvItem.setAdapter(choiceAddressAdapter);

        choiceAddressAdapter.setItemClickListener(new ChoiceAddressAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row is reset to "2" before the tapped one becomes "1". For example,
                // tapping index 1 of three rows gives "2","1","2" and positionws 1.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setDef("2");
                }
                list.get(position).setDef("1");
                positionws = position;
                choiceAddressAdapter.notifyDataSetChanged();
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
                JSONObject json = new JSONObject(response);
                Object object = json.get("response");
                byte[] mbyte = Base64.decode((String) object, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(mbyte));
                Log.i("code", new String(mbyte));

                if (js.getString("code").equals("1")) {// 成功
                    // Cleared only on success, so an error reply leaves the shown rows intact.
                    list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object1 = jsonArray.getJSONObject(i);

                        my = builder.username(object1.getString("name"))
                                .userphone(object1.getString("phone"))
                                .address(object1.getString("address"))
                                .id(object1.getString("id"))
                                .tags(object1.getString("tags"))
                                .def(object1.getString("def"))
                                .build();
                        // With addressId "7" and rows with ids 3, 7 and 9, the rows get def
                        // "2","1","2" and positionws becomes 1.
                        if (!TextUtils.isEmpty(addressId)){//判断订单之前是否带有id
                            if (addressId.equals(my.getId())){//带有id
                                my.setDef("1");
                                // list.size() is read before the add below, so it equals the index
                                // this row is about to take.
                                positionws = list.size();
                            }else {
                                my.setDef("2");
                            }
                        }
                        list.add(my);
                    }
                    // One refresh after the whole array is parsed; a JSONException midway leaves a
                    // partly filled list unrefreshed.
                    choiceAddressAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
