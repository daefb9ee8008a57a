/*
 * Shows the signed-in user's name and avatar above a set of menu rows, and opens the matching
 * screen when a row is tapped. The fragment registers with the event bus when its view is created
 * and unregisters in onDestroy; a refresh event fetches the profile again. The profile request and
 * the customer-service phone request both answer with JSON whose "response" field holds Base64
 * text, which decodes to inner JSON with "code", "data" and "message". The auth value from the
 * profile is kept in a field, and it decides what the job row opens and whether the logistics row
 * is shown.
 */
package qd.eiboran.com.mqtt.fragment.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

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
import qd.eiboran.com.mqtt.databinding.MyFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ShareUtil;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 我的（首页第五个标签）：用户头像、名称，以及进入个人中心各页面的入口
 */
public class MyFragment extends BaseFragment {
    /**
     * Inflated in onCreateView before initData runs; both callbacks write to the UI through it.
     */
    private MyFragmentBinding binding;
    /**
     * Null until the first successful profile response; the shop case in onClick passes an empty
     * name while it is still null.
     */
    private My my;
    /**
     * A single builder serves every profile response.
     */
    private My.Builder builder = new My.Builder();
    /**
     * Starts empty, so before the profile arrives the job row opens the recruit screen, because
     * only "1" selects the job screen.
     */
    private String auth = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with Bus.getOff in onDestroy; onUserProfileRefresh only receives events between
        // these two calls.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.my_fragment, container, false);
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onUserProfileRefresh(UserProfileEvent profileEvent) {
        // Only events with the refresh flag set trigger a fetch; the token is read from
        // MyApplication and defaults to an empty string.
        if (profileEvent.isRefresh()) {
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
        // This is a tab page, so the shared header hides its back arrow and shows the title "我的".
        binding.ivReturn.setVisibility(View.GONE);
        binding.tvUserName.setText("我的");
        binding.ivSetUp.setOnClickListener(this);
        binding.ivHand.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.rlXc.setOnClickListener(this);
        binding.rlDd.setOnClickListener(this);
        binding.rlQz.setOnClickListener(this);
        binding.rlYh.setOnClickListener(this);
        binding.rlDp.setOnClickListener(this);
        binding.rlKf.setOnClickListener(this);
        binding.rlWl.setOnClickListener(this);
        binding.rlShare.setOnClickListener(this);
        // Hidden at first; the profile response shows it only when auth is "4".
        binding.rlWl.setVisibility(View.GONE);
        // Runs each time initData runs; the response fills the header later, on the callback.
        SYJApi.getUserInfo(stringCallback, MyApplication.get("token", ""));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_set_up:
                UIHelper.showSetUpFragment(getContext());
                break;
            case R.id.iv_hand:
            // The avatar and the name share one target screen.
            case R.id.tv_name:
                UIHelper.showMyUserFragment(getContext());
                break;
            case R.id.rl_xc://相册
                UIHelper.showAlbumFragment(getContext(), MyApplication.get("userid", ""));
                break;
            case R.id.rl_dd://订单
                UIHelper.showMyOrderFragment(getContext());
                break;
            case R.id.rl_qz://个人用户求职，其它用户招聘
                // Example: auth "1" opens the job screen, while "2" or the initial "" opens the
                // recruit screen.
                if ("1".equals(auth)) {
                    UIHelper.showJobFragment(getContext());
                } else {
                    UIHelper.showRecruitFragment(getContext());
                }
                break;
            case R.id.rl_yh://银行
                UIHelper.showWithdrawalsFragment(getContext());
                break;
            case R.id.rl_dp://店铺
                // While the profile has not loaded yet, my is null and the shop screen gets an
                // empty name.
                UIHelper.showMyShopFragment(getContext(), MyApplication.get("userid", ""), my == null ? "" : my.getName());
                break;
            case R.id.rl_kf://客服
                // The tap only requests the number; stringCallbackTel shows the dial prompt when
                // the answer arrives.
                SYJApi.getTel(stringCallbackTel);
                break;
            case R.id.rl_wl://物流
                UIHelper.showLogistical(getContext());
                break;
            case R.id.rl_share:
                ShareUtil.shareText(getActivity(), "豆商 http://www.baidu.com");
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A response can arrive after the fragment has left its activity, so the toast needs
            // this check.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // The outer object's "response" string is Base64-decoded, and the result is parsed
                // again as the inner JSON.
                Object o = new JSONObject(response).get("response");
                byte[] b = (Base64.decode((String) o, Base64.DEFAULT));
                JSONObject js = new JSONObject(new String(b));
                Log.i("log", new String(b));
                // Code "1" fills the profile and "-1" shows the server's message; any other code
                // changes nothing.
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject = js.getJSONObject("data");
                    my = builder.id(jsonObject.getString("id"))
                            .auth(jsonObject.getString("auth"))
                            .name(jsonObject.getString("name"))
                            .photo(jsonObject.getString("photo"))
                            .build();
                    // Cached for onClick, so later taps on the job row follow the latest profile.
                    auth = my.getAuth();
                    binding.setMy(my);
                    binding.tvName.setText(my.getName());
                    // A photo string longer than two characters loads through Glide, but only
                    // while a context exists; a shorter one falls back to the b_j drawable.
                    if (my.getPhoto().length() > 2 && getContext() != null) {
                        Glide.with(getContext()).load(my.getPhoto()).into(binding.ivHand);
                    } else {
                        binding.ivHand.setImageResource(R.drawable.b_j);
                    }
                    // The label follows the same auth rule as the job row in onClick.
                    binding.textviewProfileType.setText("1".equals(auth) ? "求职" : "招聘");
                    // Re-evaluated on every profile load, so a change of auth can show or hide the
                    // row.
                    binding.rlWl.setVisibility("4".equals(auth) ? View.VISIBLE : View.GONE);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A parse failure is only printed, and the screen keeps what it already showed.
                e.printStackTrace();
            }
        }
    };

    /**
     * 客服电话
     */
    public StringCallback stringCallbackTel = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                if (js.getString("code").equals("1")) {
                    // Declared final so the dialog's button listener can capture it.
                    final String tel = js.getJSONObject("data").getString("tel");
                    new AlertDialog.Builder(getContext()).setTitle("是否拨打电话").setMessage(tel)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call, so no call permission is involved.
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                                }
                            })
                            .show();
                } else {
                    // Unlike the profile callback, any code other than "1" shows the server
                    // message here.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
