/*
 * Collects a new shipping address and saves it to the server. The region is chosen on a separate
 * screen launched from rl_dz. Its result comes back as a broadcast, which SystemMessageReceiver,
 * registered for the life of this view, copies into the region fields and the label. Saving sends
 * the form fields and the default flag; on success an AddAddressEvent is posted on Bus and the
 * activity finishes.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.AddAddressEvent;
import qd.eiboran.com.mqtt.databinding.FragmentAddAddressBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class AddAddressFragment extends BaseFragment {

    private FragmentAddAddressBinding binding;
    //省id  城市id
    private String provinceId = "", cityId = "";
    /**
     * id is the region id sent with the save request; it and name are set only by the broadcast
     * receiver.
     */
    private String id, name;
    /**
     * Default-address flag: "1" initially and after tapping ll_shi, "2" after tapping ll_fou.
     */
    private String def = "1";
    SystemMessageReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_address, container, false);
        initData();
        // Region picker results arrive as broadcasts with this action; this registration is paired
        // with the unregister in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        receiver=new SystemMessageReceiver();
        getActivity().registerReceiver(receiver,intentFilter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to null means each registration is unregistered at most once, since
        // unregistering a receiver that is not registered throws.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("添加新地址");
        binding.llShi.setOnClickListener(this);
        binding.llFou.setOnClickListener(this);
        binding.tvBaoCun.setOnClickListener(this);
        binding.rlDz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.rl_dz:
                // The current province and city ids go to the picker screen, and the choice comes
                // back through SystemMessageReceiver.
                UIHelper.showAddressFragment(getContext(), provinceId, cityId);
                break;

            case R.id.ll_shi:
                def = "1";
                // The two icons swap between the pressed and normal images to show which value def
                // holds.
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                break;
            case R.id.ll_fou:
                def = "2";
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                break;
            case R.id.tv_bao_cun:
                // Text fields are read when the button is tapped and sent as they are, together
                // with the region id and def.
                SYJApi.getAddAddress(stringCallback, MyApplication.get("token", ""),
                        binding.etName.getText().toString(), binding.etPhoto.getText().toString(), id,
                        binding.etYzbm.getText().toString(), binding.etXxDz.getText().toString(), binding.etBq.getText().toString(), def);
                break;

        }

    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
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
                    // On success, listeners on the bus are told an address was added, then the
                    // screen closes; any code other than "1" shows the server message instead.
                    Bus.get().post(new AddAddressEvent(true));
                    getActivity().finish();
                } else  {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                } 
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Each broadcast overwrites all four region fields, with null for any missing extra, and shows
     * the name in the address label.
     */
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            name=intent.getStringExtra("name");
            id=intent.getStringExtra("id");
            cityId=intent.getStringExtra("cityId");
            provinceId=intent.getStringExtra("provinceId");
            binding.tvAddDZ.setText(name);
        }
    }
}
