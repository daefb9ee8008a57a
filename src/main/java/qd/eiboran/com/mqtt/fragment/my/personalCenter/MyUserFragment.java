/*
 * Shows the user's profile read-only. Creating the view requests the profile, decodes the wrapped
 * response and binds it, loads the avatar with Glide, and shows either main products or logistics
 * range depending on the account type. The title's edit action and the avatar button open other
 * screens. When the edit screen saves, its UserProfileEvent arrives through the bus subscription
 * and triggers the same request again, so this page refreshes without being recreated.
 */
package qd.eiboran.com.mqtt.fragment.my.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.UserProfileEvent;
import qd.eiboran.com.mqtt.databinding.MyUserFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

/**
 * 功能：个人信息<br>
 */

public class MyUserFragment extends BaseFragment {
    private MyUserFragmentBinding binding;
    private My my;
    /**
     * One builder is shared by the first load and every refresh, and each response sets the same
     * fields on it again.
     */
    private My.Builder builder = new My.Builder();
    private TextView textView;
    private List<String> list = new ArrayList<String>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering before initData ensures that a save on the edit screen reaches this
        // instance. The registration is removed in onDestroy, not when the view is destroyed.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.my_user_fragment, container, false);
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onUserProfileRefresh(UserProfileEvent profileEvent) {
        if (profileEvent.isRefresh()) {
            LoadingDialog.showProgressDialog(getActivity(), "正在请求数据");
            SYJApi.getUserInfo(stringCallback, MyApplication.get("token", ""));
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
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("个人信息");
        binding.icon.tvUserIf.setText("编辑");
        binding.icon.tvUserIf.setOnClickListener(this);
        binding.ivHand.setOnClickListener(this);
        binding.tvXgTx.setOnClickListener(this);
        // The request is sent before the progress dialog is shown, and both callback branches
        // dismiss it.
        SYJApi.getUserInfo(stringCallback, MyApplication.get("token", ""));
        LoadingDialog.showProgressDialog(getActivity(), "正在请求数据");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_user_if:
                UIHelper.showMyModifyFragment(getContext());
                break;
            case R.id.tv_xg_tx://跳转到修改头像
                UIHelper.showMyInformationFragment(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息StringCallback
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                // This reads the same envelope as the edit screen: a "response" field holding
                // Base64 text of a JSON object with code, message and data.
                Object o = new JSONObject(response).get("response");
                byte[] b = (Base64.decode((String) o, Base64.DEFAULT));
                JSONObject js = new JSONObject(new String(b));
                Log.i("log", new String(b));
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject = js.getJSONObject("data");
                    // The address comes from "address" here, while the edit screen reads
                    // "address_edit".
                    my = builder.id(jsonObject.getString("id"))
                            .auth(jsonObject.getString("auth"))
                            .name(jsonObject.getString("name"))
                            .photo(jsonObject.getString("photo"))
                            .phone(jsonObject.getString("phone"))
                            .mail(jsonObject.getString("mail"))
                            .sex(jsonObject.getString("sex"))
                            .tel(jsonObject.getString("tel"))
                            .fax(jsonObject.getString("fax"))
                            .url(jsonObject.getString("url"))
                            .address(jsonObject.getString("address"))
                            .telephone(jsonObject.getString("telephone"))
                            .logistics(jsonObject.getString("logistics")).build();
                    // Glide is skipped when the fragment is detached, and a short or missing photo
                    // value falls back to the built-in image.
                    if (jsonObject.getString("photo").length() > 2 && getContext() != null) {
                        Glide.with(getContext()).load(jsonObject.getString("photo")).into(binding.ivHand);
                    } else {
                        binding.ivHand.setImageResource(R.drawable.b_j);
                    }
                    binding.setMy(my);
                    // The extra row starts hidden each time and is shown only for auth values 2, 3
                    // or 4.
                    binding.linearlayout.setVisibility(View.GONE);

                    String auth = jsonObject.getString("auth");
                    binding.textviewUserArea.setText(jsonObject.getString("provincename") + " " + jsonObject.getString("cityname"));
                    // Auth "2" or "3" shows the product text, and auth "4" shows the logistics
                    // text instead.
                    if ("2".equals(auth) || "3".equals(auth)) {
                        binding.linearlayout.setVisibility(View.VISIBLE);
                        binding.textviewInfo.setText("主营产品");
                        binding.textviewDes.setText(jsonObject.getString("product"));
                    }
                    if ("4".equals(auth)) {
                        binding.linearlayout.setVisibility(View.VISIBLE);
                        binding.textviewInfo.setText("物流范围");
                        binding.textviewDes.setText(jsonObject.getString("logistics"));
                    }


                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            } catch (JSONException e) {
                // A parse error is only printed, and the screen stays open with what it already
                // shows.
                e.printStackTrace();
            }
        }
    };
}
