/*
 * Lets the user publish a new job posting, or edit an existing one when an "id" argument is
 * passed. initData registers two broadcast receivers that return the chosen area and the chosen
 * industry. It prefills the area from values stored in MyApplication and, when an id is present,
 * loads the posting and overwrites the title, content, area and industry. The fields idD and ids
 * hold the area and industry identifiers that the loader, both receivers and the submit click all
 * read or write. When create or edit returns code "1", a RecruitRefreshEvent is posted on the Bus
 * and the activity is closed.
 */
package qd.eiboran.com.mqtt.fragment.my.recruit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import qd.eiboran.com.mqtt.bean.event.RecruitRefreshEvent;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitReleaseBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class RecruitReleaseFragment extends BaseFragment {
    private FragmentRecruitReleaseBinding binding;
    /**
     * Area id sent on submit: it starts from the stored "locationId" and is replaced by the loaded
     * posting's "area" or by the address broadcast's "id" extra.
     */
    private String idD = "";
    /**
     * Industry ids sent on submit and also handed to the industry picker; they are set by the
     * loaded posting or by the industry broadcast's "ids" extra.
     */
    private String ids = "";
    /**
     * Passed to the address picker. After a load, provinceId and cityId hold the province and city
     * names from "area_cn"; the address broadcast sets them from its "provinceId" and "cityId"
     * extras.
     */
    private String provinceId = "";
    private String cityId = "";
    /**
     * Posting id: empty selects create mode on submit, non-empty selects edit mode; a successful
     * load replaces it with the record's own id.
     */
    private String id = "";
    /**
     * Both receivers are created and registered in initData, which runs from onCreateView, and are
     * unregistered in onDestroyView, so each created view has its own pair.
     */
    SystemMessageReceiver receiver;
    SystemMessageReceivers receivers;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recruit_release, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initData and stops the receivers from
        // writing into a binding whose view is being destroyed.
        getActivity().unregisterReceiver(receiver);
        getActivity().unregisterReceiver(receivers);
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        // The address choice arrives as a broadcast with this action, and SystemMessageReceiver
        // copies its extras into the location fields.
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        receiver = new SystemMessageReceiver();
        getActivity().registerReceiver(receiver, intentFilter);
        IntentFilter intentFilters = new IntentFilter("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT");
        receivers = new SystemMessageReceivers();
        getActivity().registerReceiver(receivers, intentFilters);

        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("招聘");
        binding.icon.tvUserIf.setText("发布");
        binding.icon.tvUserIf.setOnClickListener(this);
        binding.tvDz.setOnClickListener(this);
        binding.tvHy.setOnClickListener(this);

        // The default area label and id come from the values stored under "locationName" and
        // "locationId"; in edit mode the loaded posting replaces both.
        binding.tvXzDz.setText(MyApplication.get("locationName", ""));
        idD = MyApplication.get("locationId", "");

        // getArguments() is dereferenced directly, so arguments must be supplied. A missing "id"
        // key gives null, which TextUtils.isEmpty treats as empty, so the screen runs in create
        // mode.
        id = getArguments().getString("id");
        getJobInfo();
    }

    /**
     * 获取人才招聘信息
     */
    private void getJobInfo() {
        // Only edit mode loads anything; in create mode the form keeps its defaults.
        if (!TextUtils.isEmpty(id)) {
            SYJApi.getJobsInfo(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Toast.makeText(getActivity(), "信息获取失败", Toast.LENGTH_SHORT).show();
                    // A failed load closes the hosting activity instead of leaving an empty edit
                    // form open.
                    getActivity().finish();
                }

                @Override
                public void onResponse(String response, int i) {
                    try {
                        // The reply is nested: the outer JSON's "response" field is Base64 text,
                        // and its decoded bytes form the inner JSON with "code", "message" and
                        // "data".
                        byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                        JSONObject jsonObject = new JSONObject(new String(bytes));
                        // Code "1" fills the form; any other code only shows the server's message.
                        if (jsonObject.getString("code").equals("1")) {
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            id = jsonObjectData.getString("id");
                            binding.etName.setText(jsonObjectData.getString("title"));
                            binding.etContent.setText(jsonObjectData.getString("content"));
                            // The record's area and industry ids become the values submitted on
                            // save, replacing the stored location default.
                            idD = jsonObjectData.getString("area");
                            ids = jsonObjectData.getString("industry");

                            JSONObject jsonObjectArea = jsonObjectData.getJSONObject("area_cn");
                            binding.tvXzDz.setText(jsonObjectArea.getString("cityname"));

                            // These are province and city names from "area_cn", not ids, and they
                            // are what the address picker receives after a load.
                            provinceId = jsonObjectArea.getString("provincename");
                            cityId = jsonObjectArea.getString("cityname");

                            binding.tvHy.setText(jsonObjectData.getString("industry_cn"));


                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, id);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_hy:
                // The industry picker receives the current ids and this section label along with
                // them.
                UIHelper.showIndustryFragment(getContext(), true, ids, "人才招聘");
                break;
            case R.id.tv_dz:
                UIHelper.showAddressFragment(getContext(), provinceId, cityId);
                break;
            case R.id.tv_user_if:
                // Both branches send the title and content exactly as typed at click time,
                // together with idD and ids; create also sends the stored token, while edit sends
                // the posting id.
                if (TextUtils.isEmpty(id)) {
                    SYJApi.getNewJobs(stringCallback, MyApplication.get("token", ""), binding.etName.getText().toString(), binding.etContent.getText().toString(), idD, ids);
                } else {
                    SYJApi.editJobs(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Toast.makeText(getActivity(), "编辑失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                Object responses = new JSONObject(response).get("response");
                                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                                JSONObject js = new JSONObject(new String(m));
                                Log.i("log", new String(m));
                                if (js.getString("code").equals("1")) {
                                    Bus.get().post(new RecruitRefreshEvent(true));
                                    getActivity().finish();
                                } else if (js.getString("code").equals("-1")) {
                                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, id, binding.etName.getText().toString(), binding.etContent.getText().toString(), idD, ids);
                }
                break;
        }
    }

    /**
     * Callback for creating a posting; it decodes and handles the reply the same way as the edit
     * callback.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "发布失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Bus.get().post(new RecruitRefreshEvent(true));
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the address picker's result, updating the displayed label and all three location
     * fields; a missing extra becomes null.
     */
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.tvXzDz.setText(intent.getStringExtra("name"));
            idD = intent.getStringExtra("id");
            provinceId = intent.getStringExtra("provinceId");
            cityId = intent.getStringExtra("cityId");
        }
    }

    /**
     * Receives the industry picker's result: "name" becomes the label and "ids" replaces the
     * industry ids used on submit.
     */
    private class SystemMessageReceivers extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.tvHy.setText(intent.getStringExtra("name"));
            ids = intent.getStringExtra("ids");
        }
    }
}
