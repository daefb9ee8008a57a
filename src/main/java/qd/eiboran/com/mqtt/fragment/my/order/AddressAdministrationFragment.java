/*
 * Lists the user's saved shipping addresses and lets them add or delete one. The list loads from
 * the server in initData, and again whenever an AddAddressEvent on Bus reports an added address;
 * each load rebuilds the list the adapter displays. Deleting takes three steps that share the id
 * and positions fields. An item's delete tap records them and opens a DeleteDialog, its confirm
 * button sends the delete request, and a successful response removes that row locally.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import qd.eiboran.com.mqtt.adapter.AddressAdministrationAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.AddAddressEvent;
import qd.eiboran.com.mqtt.databinding.FragmentAddressAdministrationBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;
import qd.eiboran.com.mqtt.widget.FullyLinearLayoutManager;

public class AddressAdministrationFragment extends BaseFragment {
    private FragmentAddressAdministrationBinding binding;
    private AddressAdministrationAdapter addressAdministrationAdapter;
    /**
     * The adapter is given this same list instance, so in-place edits followed by a notify call
     * refresh what is shown.
     */
    private List<My> list = new ArrayList<>();
    private My my;
    /**
     * One builder is reused for every item; each build sets all five fields first, so no value
     * carries over from the previous entry.
     */
    private My.Builder builder = new My.Builder();
    private DeleteDialog deleteDialog;
    private TextView tv_shi, tv_fou;
    private String id;
    /**
     * id and positions record the item picked for deletion; the delete response uses positions to
     * remove that row.
     */
    private int positions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for bus events before the view exists; the matching unregister is in
        // onDestroy, not onDestroyView.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_administration, container, false);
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
        binding.icon.tvUserName.setText("管理收货地址");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.llAddDz.setOnClickListener(this);
        initShow();
        // Initial load; initShow must run first, because the response calls notifyDataSetChanged
        // on the adapter.
        SYJApi.getAllListAdministration(stringCallback, MyApplication.get("token", ""));
    }

    @Subscribe
    public void onAddAddressEvent(AddAddressEvent event) {
        // AddAddressFragment posts this event with true after a successful save, which triggers a
        // full reload here.
        if (event.isAddAddress()) {
            SYJApi.getAllListAdministration(stringCallback, MyApplication.get("token", ""));
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                // The list is cleared only on success, so a failed reload keeps the old entries;
                // for example, a data array of length 3 becomes three My items.
                if (js.getString("code").equals("1")) {
                    list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        my = builder.name(object.getString("name"))
                                .address(object.getString("address")).id(object.getString("id"))
                                .tags(object.getString("tags")).def(object.getString("def")).build();
                        list.add(my);
                    }
                    addressAdministrationAdapter.notifyDataSetChanged();
                } else  {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                } 
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    public StringCallback stringCallbackS = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    // Removes by the position saved when the dialog opened, and notifyItemRemoved
                    // updates just that row.
                    list.remove(positions);
                    addressAdministrationAdapter.notifyItemRemoved(positions);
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
            // Confirm sends the delete request for the saved id and closes the dialog right away;
            // the row is removed only when the server returns code "1".
            case R.id.tv_shi:
                //删除地址
                SYJApi.getDelAddress(stringCallbackS, MyApplication.get("token", ""), id);

                deleteDialog.dismiss();
                break;
            case R.id.tv_fou:
                deleteDialog.dismiss();
                break;
            case R.id.ll_add_dz:
                UIHelper.showAddAddressFragment(getContext());
                break;
        }
    }

    private void initShow() {
        // Vertical layout with nested scrolling turned off; BR.My is the binding variable the
        // adapter fills for each row.
        FullyLinearLayoutManager linerLayoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        binding.rvItem.setNestedScrollingEnabled(false);
        addressAdministrationAdapter = new AddressAdministrationAdapter(getContext(), list, BR.My);
        binding.rvItem.setAdapter(addressAdministrationAdapter);
        addressAdministrationAdapter.setItemClickListener(new AddressAdministrationAdapter.MyItemClickListener() {
            @Override
            public void onItemSCClick(View view, int position) {
                // The target position and id are stored before the dialog opens, so the confirm
                // button and the response both know which address to act on.
                positions = position;
                id = list.get(position).getId();
                showDeleteDialog();
            }
        });
    }

    public void showDeleteDialog() {
        // A new dialog is made each time, and both of its buttons route to this fragment's onClick
        // through the tv_shi and tv_fou cases.
        deleteDialog = new DeleteDialog(getContext());
        deleteDialog.show();
        tv_shi = deleteDialog.findViewById(R.id.tv_shi);
        tv_fou = deleteDialog.findViewById(R.id.tv_fou);
        tv_shi.setOnClickListener(this);
        tv_fou.setOnClickListener(this);
    }
}
