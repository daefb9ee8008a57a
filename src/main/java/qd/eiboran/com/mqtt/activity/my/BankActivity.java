/*
 * Shows the user's bank balance above three tabbed lists and puts two server checks in front of
 * the withdraw action. onResume requests the balance each time the screen comes forward, then
 * stores it in cash and displays it. Tapping tv_user_if starts a chain: the real-name check in
 * stringCallbackIssm leads either to a type-0 popup or to the pay-password check in
 * stringCallbackIssetPwd. That check either opens the withdrawal screen with cash or shows a
 * type-1 popup, and itemsOnClick closes the clicked popup and opens the certification or
 * set-password screen. Every reply is JSON whose "response" field holds Base64-encoded JSON with
 * "code", "message" and "data".
 */
package qd.eiboran.com.mqtt.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.fragment.my.bank.ExpenditureFragment;
import qd.eiboran.com.mqtt.fragment.my.bank.IncomeFragment;
import qd.eiboran.com.mqtt.fragment.my.bank.ReceivablesFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.CertificationPopupWindow;

public class BankActivity extends BaseActivity implements View.OnClickListener{
    private TabLayout tabLayout = null;
    private ViewPager viewPager;
    private ImageView iv_return;
    private TextView tv_cash;
    private TextView tv_user_name;
    private TextView tv_user_if;
    private MyViewPagerAdapter pagerAdapter;
    /**
     * Both arrays have length 3 and initView fills them index by index, so adapter position i
     * gives fragment i together with title i.
     */
    private Fragment[] mFragmentArrays = new Fragment[3];
    private String[] mTabTitles = new String[3];
    /**
     * Balance string from the last successful getBankCash reply. It stays null until such a reply
     * arrives and is passed on to the withdrawal screen.
     */
    private  String cash;//余额
    /**
     * Each popup type has its own field so itemsOnClick can dismiss the popup the click came from.
     * Each is created only when its check fails.
     */
    private CertificationPopupWindow certificationPopupWindow;
    private CertificationPopupWindow certificationPopupWindow1;
    private boolean is_sm=true;
    private boolean is_pass=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches use the head colour; only API 23 and above also get the light
            // status-bar flag for dark icons.
            StatusBarUtils.setWindowStatusBarColor(this, R.color.head);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.head);
        }
        setContentView(R.layout.activity_bank);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, before the "home" flag check, so coming
        // back from another screen shows the current figure.
        SYJApi.getBankCash(stringCallback,MyApplication.get("token",""));
        // The "home" flag is cleared before the token call, so the refresh and the view rebuild
        // run once each time it is set to "0".
        if("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(this);
            initView();
        }
    }

    @Override
    public void initView() {
        iv_return = findViewById(R.id.iv_return);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_if = findViewById(R.id.tv_user_if);
        tv_user_name.setText("银行提现");
        tv_user_if.setText("提现");

        iv_return.setOnClickListener(this);
        tv_user_if.setOnClickListener(this);

        tv_cash= findViewById(R.id.tv_cash);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.tab_viewpager);
        mTabTitles[0] = "收入";
        mTabTitles[1] = "待收款";
        mTabTitles[2] = "支出";
        // MODE_FIXED spreads the three tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mFragmentArrays[0] = IncomeFragment.newInstance();
        mFragmentArrays[1] = ReceivablesFragment.newInstance();
        mFragmentArrays[2] = ExpenditureFragment.newInstance();
        // The adapter reads the arrays filled just above, so they must be set before setAdapter.
        // setupWithViewPager then takes the tab labels from getPageTitle.
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
                switch(v.getId()){
                    case R.id.iv_return:
                        finish();
                        break;
                    case R.id.tv_user_if:
                        // Withdrawal starts with the real-name check, and nothing opens until its
                        // reply arrives.
                        SYJApi.getIsShiMing(stringCallbackIssm,MyApplication.get("token",""));
                        break;
                }
    }

    /**
     * ViewPager的适配器
     *
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one. FragmentPagerAdapter calls
            // getItem only when the fragment manager holds no fragment for that position.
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
    /**
     * Balance reply: code "1" stores data.cash and shows it, and code "-1" shows the server
     * message. Other codes and parse errors change nothing.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(BankActivity.this,"获取数据失败",Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jb = new JSONObject(response);
                Object responses = jb.get("response");
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("dfj", new String(decoded));
                if (js.getString("code").equals("1")) {
                    cash=js.getJSONObject("data").getString("cash");
                    tv_cash.setText(js.getJSONObject("data").getString("cash"));
                }
                else if (js.getString("code").equals("-1")) {
                    Toast.makeText(BankActivity.this,js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallbackIssm = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(BankActivity.this,"获取数据失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jb = new JSONObject(response);
                Object responses = jb.get("response");
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("dfj", new String(decoded));
                if (js.getString("code").equals("1")) {
                   // Only the exact string "1" in data.isshiming moves on to the pay-password
                   // request. Any other value shows the type-0 popup, anchored at the bottom
                   // centre of R.id.main.
                   if (js.getJSONObject("data").getString("isshiming").equals("1")){
                       SYJApi.getIsSetPaypwd(stringCallbackIssetPwd,MyApplication.get("token",""));
                   }else {
                       certificationPopupWindow = new CertificationPopupWindow(BankActivity.this, 0, itemsOnClick);
                       certificationPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                   }
                }
                else if (js.getString("code").equals("-1")) {
                    Toast.makeText(BankActivity.this,js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallbackIssetPwd = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(BankActivity.this,"获取数据失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jb = new JSONObject(response);
                Object responses = jb.get("response");
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("dfj", new String(decoded));
                if (js.getString("code").equals("1")) {
                    // data.ispaypwd equal to "1" opens the withdrawal screen with the stored cash;
                    // any other value shows the type-1 popup.
                    if (js.getJSONObject("data").getString("ispaypwd").equals("1")){
                        UIHelper.showWithdrawalsActivity(BankActivity.this,cash);
                    }else {
                        certificationPopupWindow1 = new CertificationPopupWindow(BankActivity.this, 1, itemsOnClick);
                        certificationPopupWindow1.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                else if (js.getString("code").equals("-1")) {
                    Toast.makeText(BankActivity.this,js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * i==0 dismisses the popup created after a failed real-name check and opens certification.
     * i==1 dismisses the one created after a failed pay-password check and opens the set-password
     * screen, and other values do nothing.
     */
    private CertificationPopupWindow.onclickSelect itemsOnClick=new CertificationPopupWindow.onclickSelect(){
        @Override
        public void ok(int i) {
            if (i==0){
                certificationPopupWindow.dismiss();
                UIHelper.showCertificationActivity(BankActivity.this);
            }else if (i==1){
                certificationPopupWindow1.dismiss();
                UIHelper.showSetJYPwdActivity(BankActivity.this);
            }

        }
    };

}
