/*
 * Settings screen offering navigation to the account-safety, about and feedback pages, plus a push
 * toggle saved under "pushSwitch", text sharing, cache clearing and logout. The cache size is
 * measured once in initData and reused in the toast after clearing, so it reports the size from
 * before the deletion. Logout is a two-request chain: on success the logout callback resets local
 * login state, disconnects, posts a LogoutEvent on the bus and starts a guest login. The
 * guest-login callback stores the new userid and token, then restarts at ForeActivity.
 */
package qd.eiboran.com.mqtt.fragment.my.setUp;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.LogoutEvent;
import qd.eiboran.com.mqtt.databinding.FragmentSetUpBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.DataCleanManager;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ShareUtil;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.Util;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

/**
 * 设置页面
 */
public class SetUpFragment extends BaseFragment {
    private FragmentSetUpBinding binding;
    /**
     * Stays null if measuring throws, in which case the toast text ends with "null".
     */
    private String qingchusize = null;
    /**
     * Set only by showDeleteDialog; the tv_shi and tv_fou click cases dismiss it.
     */
    private DeleteDialog deleteDialog;
    private TextView tv_shi;
    private TextView tv_fou;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_up, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        try {
            // Measured once when the view is built, so the figure is not refreshed after a clear.
            qingchusize = DataCleanManager.getTotalCacheSize(MyApplication.context());

        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("设置");
        binding.rlModify.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.tvQc.setOnClickListener(this);
        binding.tvTuiChu.setOnClickListener(this);
        binding.tvFeedBack.setOnClickListener(this);
        binding.tvVersionName.setText(Util.getVersion(getActivity()));
        binding.switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change of the switch is written straight into MyApplication's stored
                // settings.
                MyApplication.set("pushSwitch", isChecked);
            }
        });
        binding.textviewSettingShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            // tv_shi and tv_fou get this listener only through showDeleteDialog, and both just
            // close that dialog.
            case R.id.tv_shi:
                deleteDialog.dismiss();
                break;
            case R.id.tv_fou:
                deleteDialog.dismiss();
                break;
            case R.id.rl_modify:
                UIHelper.showZHSafty(getContext());
                break;
            case R.id.rl_about:
                UIHelper.showAboutFragment(getContext());
                break;
            case R.id.tv_qc:
                //清空缓存
                DeleteDialog.build(getActivity()).setMessage("是否清除缓存")
                        .setYesClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes each recorded picture path, then clears the list so the
                                // same files are not targeted again, and only after that clears
                                // the app cache.
                                for (int i = 0; i < MyApplication.allpicspath.size(); i++) {
                                    FileUtils.deleteSingleFile(MyApplication.allpicspath.get(i));
                                }
                                MyApplication.allpicspath.clear();
                                DataCleanManager.clearAllCache(MyApplication.context());
                                // Shows the size captured in initData, not a fresh measurement.
                                Toast.makeText(getActivity(), "已清除缓存" + qingchusize, Toast.LENGTH_LONG).show();
                            }
                        }).show();
                break;
            case R.id.tv_feed_back:
                UIHelper.showFeedBackFragment(getContext());
                break;
            case R.id.textview_setting_share:
                ShareUtil.shareText(getActivity(), "豆商 http://www.baidu.com");
                break;
            case R.id.tv_tui_chu:
                //退出登录
                SYJApi.getLogout(stringCallback, MyApplication.get("token", ""));
                break;
        }
    }

    /**
     * Builds a DeleteDialog, relabels its tv_shi button, and routes both buttons to this
     * fragment's onClick.
     */
    public void showDeleteDialog() {
        deleteDialog = new DeleteDialog(getContext());
        deleteDialog.show();

        tv_shi = deleteDialog.findViewById(R.id.tv_shi);
        tv_fou = deleteDialog.findViewById(R.id.tv_fou);
        tv_shi.setText("清除缓存");
        tv_shi.setOnClickListener(this);
        tv_fou.setOnClickListener(this);
    }

    // 退出登录结果，成功后以游客身份登录
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Uses the application context, so the toast works even after the fragment is
            // detached.
            Toast.makeText(MyApplication.context(), "退出登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");

                byte[] textbyte = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(textbyte));
                Log.i("log3", new String(textbyte));
                // Local state is reset only on code "1": "javp" is set to "0", the connection is
                // closed, and LogoutEvent is posted before the guest login starts.
                if (js.getString("code").equals("1")) {
                    FileUtils.putString("javp", "0", MyApplication.context());
                    MyApplication.disconnect();
                    Bus.get().post(new LogoutEvent(true));
                    // The guest login is chained only after a successful logout, and its reply
                    // goes to stringCallback2.
                    SYJApi.getYouKeLogin(stringCallback2);

                } else if (js.getString("code").equals("-1")) {
                    // A "-1" code shows the server message and leaves the user logged in locally.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback stringCallback2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Guest-login failures are only logged, so after a successful logout the screen stays
            // open.
            Log.i("", "onError: ");
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] textbyte = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(textbyte));

                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    // The guest token is stored under both "token" and "logintoken".
                    MyApplication.set("userid", object.getString("userid"));
                    MyApplication.set("token", object.getString("token"));
                    MyApplication.set("logintoken", object.getString("token"));
                    // Starts ForeActivity and finishes this activity, so back navigation does not
                    // return to the settings page.
                    Intent intent = new Intent(getActivity(), ForeActivity.class);
                    startActivity(intent);
                    getActivity().finish();


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
