/*
 * Shows a profile screen built from constant data. onCreateView inflates the data-bound layout,
 * then initData wires the return button and two rows to onClick, binds a fixed My record, fills
 * the string list and calls initShow to lay it out as a four-column grid. Two StringCallback
 * fields share one handler shape: each unwraps a Base64-encoded JSON reply and toasts the server
 * message when its code is "-1".
 */
package qd.eiboran.com.mqtt.fragment.my.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.CustomerServiceImageAdapter;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.MyFactoryFragmentBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

public class MyFactoryFragment extends BaseFragment {
    private MyFactoryFragmentBinding binding;
    private CustomerServiceImageAdapter customerServiceImageAdapter;
    private My my;
    /**
     * Passed to the adapter in initShow; as a field it keeps its entries across view recreations
     * for as long as this fragment instance lives.
     */
    private List<String> list = new ArrayList<>();
    private My.Builder builder = new My.Builder();
    /**
     * Expects a reply like {"response": "<Base64 text>"}, whose decoded text must be JSON holding
     * a string code and, for code "-1", a message.
     */
    public StringCallback stringCallback1 = new StringCallback() {
        // Network failures are ignored: no toast, log or retry.
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                // Flag 0 is Base64.DEFAULT; the decoded bytes become text through the platform
                // charset.
                byte[] m = android.util.Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log3", new String(m));
                // Code "1" triggers nothing, and any code other than "1" or "-1" is ignored
                // silently too.
                if (js.getString("code").equals("1")) {
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Malformed outer or inner JSON, or a missing code field, ends here with only a
                // stack trace.
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallback2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] m = android.util.Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log3", new String(m));
                if (js.getString("code").equals("1")) {
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_factory_fragment, container, false);
        // Must follow the inflate above, since initData dereferences binding at once.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("个人信息");
        binding.rlDp.setOnClickListener(this);
        binding.rlXc.setOnClickListener(this);
        // Every profile field is a constant; nothing here reads stored user data or the network.
        my = builder.id("").auth("").name("长白山")
                .photo("头像").phone("10000000001").mail("user@mail.example")
                .sex("男").tel("10000000003").fax("10000000004")
                .url("http").address("示例市示例区示例路1号")
                .logistics("示例市示例区示例路1号").build();
        binding.setMy(my);
        // Four identical entries give the grid four cells; each call to initData appends four more
        // to whatever the list already holds.
        list.add("huidba");
        list.add("huidba");
        list.add("huidba");
        list.add("huidba");
        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.rl_dp:
                UIHelper.showMyShopFragment(getContext());
                break;
            case R.id.rl_xc:
                // The album screen receives the stored userid, or an empty string when none is
                // saved.
                UIHelper.showAlbumFragment(getContext(), MyApplication.get("userid", ""));
                break;
        }
    }

    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        binding.rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        customerServiceImageAdapter = new CustomerServiceImageAdapter(getContext(), list, 8);
        binding.rvItem.setAdapter(customerServiceImageAdapter);
    }
}
