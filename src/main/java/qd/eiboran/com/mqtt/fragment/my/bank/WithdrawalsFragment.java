/*
 * Shows the user's bank balance above three tabbed record pages and lets the withdraw action go
 * ahead only after two server checks. The balance is fetched in onResume and cached in cash.
 * Tapping the header's withdraw text first asks whether the user is real-name verified, then
 * whether a withdrawal password is set, and only then opens the withdrawal screen with the cached
 * balance. A failed check shows a CertificationPopupWindow whose confirm button, through
 * itemsOnClick, opens the matching setup screen. Every response uses the same envelope: JSON whose
 * "response" field is a Base64 string that decodes to JSON carrying code, message and data.
 */
package qd.eiboran.com.mqtt.fragment.my.bank;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentWithdrawalsBinding;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.CertificationPopupWindow;

public class WithdrawalsFragment extends BaseFragment {

    private FragmentWithdrawalsBinding binding;
    private TextView tv_user_name, tv_user_if;
    private ImageView iv_return;
    private boolean is_sm = true;
    private boolean is_pass = true;
    private PagerAdapter pagerAdapter;
    /**
     * The three tab pages are built once in initData, and the adapter hands out these same
     * instances by index, so their order must match mTabTitles.
     */
    private Fragment[] mFragmentArrays = new Fragment[3];
    /**
     * Balance string from the most recent successful balance response; it stays null until such a
     * response arrives, and it is what the withdrawal screen receives.
     */
    private String cash;//金额
    private String[] mTabTitles = new String[3];
    /**
     * Two separate popups, so the shared click handler can dismiss the right one: the first is
     * shown when real-name status is missing, the second when the withdrawal password is missing.
     */
    private CertificationPopupWindow certificationPopupWindow,certificationPopupWindow1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.head);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawals, container, false);
        // initData looks up views through binding, so it must run after the inflate above.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        tv_user_name = binding.icon.findViewById(R.id.tv_user_name);
        iv_return = binding.icon.findViewById(R.id.iv_return);
        tv_user_if = binding.icon.findViewById(R.id.tv_user_if);
        tv_user_name.setText("银行");
        tv_user_if.setText("提现");
        // The header's right-hand text acts as the withdraw button and is handled in onClick.
        tv_user_if.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        mTabTitles[0] = "收入";
        mTabTitles[1] = "待收款";
        mTabTitles[2] = "支出";
        binding.tablayout.setTabMode(TabLayout.MODE_FIXED);
        mFragmentArrays[0] = IncomeFragment.newInstance();
        mFragmentArrays[1] = ReceivablesFragment.newInstance();
        mFragmentArrays[2] = ExpenditureFragment.newInstance();
        // The child fragment manager ties the page fragments to this fragment instead of to the
        // activity.
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        binding.tabViewpager.setAdapter(pagerAdapter);
        binding.tablayout.setupWithViewPager(binding.tabViewpager);
        binding.tabViewpager.setCurrentItem(2);
        // The later call wins, so the first tab is the one left selected.
        binding.tabViewpager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            // Withdrawing is a chain of requests: real-name status here, then the password check
            // in stringCallbackIssm, then the withdrawal screen in stringCallbackIssetPwd.
            case R.id.tv_user_if:
                //提现
                SYJApi.getIsShiMing(stringCallbackIssm, MyApplication.get("token", ""));


                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The balance is reloaded on every resume, so it is current again after returning from the
        // withdrawal or verification screens.
        SYJApi.getBankCash(stringCallback, MyApplication.get("token", ""));
    }

    /**
     * 网络回调
     */
    public StringCallback stringCallback = new StringCallback() {
        // A network failure on the balance request is dropped silently, and the previously shown
        // figure stays.
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // Decoding with flag 0, which is Base64.DEFAULT, gives the inner JSON; codes other
                // than "1" and "-1" are ignored, and parse errors are only printed.
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    // The value is kept for the later hand-off to the withdrawal screen as well as
                    // shown.
                    cash = js.getJSONObject("data").getString("cash");
                    binding.tvCash.setText(js.getJSONObject("data").getString("cash"));

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * 提现网络回调
     */
    public StringCallback stringCallbackIssm = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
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
                    // Only "isshiming" equal to "1" moves on to the password check; any other
                    // value opens the popup built with type 0.
                    if (js.getJSONObject("data").getString("isshiming").equals("1")) {
                        //实名认证成功    提现密码
                        SYJApi.getIsSetPaypwd(stringCallbackIssetPwd, MyApplication.get("token", ""));

                    } else {
                        //实名认证失败
                        certificationPopupWindow = new CertificationPopupWindow(getActivity(), 0, itemsOnClick);
                        certificationPopupWindow.showAtLocation(binding.main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }


                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Second step of the withdraw chain, requested only after the real-name check has passed.
     */
    public StringCallback stringCallbackIssetPwd = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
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
                    // With "ispaypwd" equal to "1" the withdrawal screen opens with cash;
                    // otherwise the popup built with type 1 is shown.
                    if (js.getJSONObject("data").getString("ispaypwd").equals("1")) {
                        //设置提现 密码 成功
                        UIHelper.showWithdrawalsActivity(getActivity(), cash);
                    } else {
                        //提现密码设置未成功
                        certificationPopupWindow1 = new CertificationPopupWindow(getActivity(), 1, itemsOnClick);
                        certificationPopupWindow1.showAtLocation(binding.main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }


                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * 认证提示  确认/提现密码
     */
    private CertificationPopupWindow.onclickSelect itemsOnClick = new CertificationPopupWindow.onclickSelect() {
        @Override
        public void ok(int is) {
            // Type 0 closes the real-name popup and opens certification; type 1 closes the
            // password popup and opens pay-password setup. Each popup is created in its callback
            // before its button can be pressed.
            if (is == 0) {
                certificationPopupWindow.dismiss();
                UIHelper.showCertificationActivity(getActivity());
            } else if (is == 1) {
                certificationPopupWindow1.dismiss();
                UIHelper.showSetJYPwdActivity(getActivity());
            }
        }
    };

    /**
     * Serves the prebuilt pages, with position indexing both arrays, so the page count and the
     * titles stay aligned at three.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }
}
