/*
 * Lets the user withdraw a cash balance to a linked Alipay, WeChat or bank account. On setup it
 * queries the linked Alipay and WeChat accounts, and the Alipay reply in turn triggers the
 * bank-card query. Each reply may preselect an account by setting withdrawalsType, the matching id
 * field and the account label. Picking an account in the popup either shows an account that is
 * already linked or sends the user to verification or card management, and the outcome returns
 * through onResume flags or onActivityResult. Confirming opens a password popup whose ok callback
 * submits the withdrawal with only the id for the current withdrawalsType; a successful reply
 * opens the detail screen and closes this one.
 */
package qd.eiboran.com.mqtt.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.newModel.AlipayModel;
import qd.eiboran.com.mqtt.bean.newModel.BankModel;
import qd.eiboran.com.mqtt.bean.newModel.WeixinpayModel;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.PwdPopupWindow;
import qd.eiboran.com.mqtt.widget.SelectWdlTypePopupWindow;

public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_img;
    private TextView top_name;
    private RelativeLayout select_account_rl;
    private TextView ok_tv;
    private TextView account_tv;
    private SelectWdlTypePopupWindow selectWdlTypePopupWindow;
    private PwdPopupWindow pwdPopupWindow;
    private TextView money_tv;
    private EditText money_et;
    private TextView all_with;
    /**
     * Balance from the launching intent's "cash" extra. It is shown as the available amount and
     * copied into the amount field by the withdraw-all button.
     */
    private String cash;
    /**
     * Server ids of the chosen accounts. A submit passes only the one of aliid, cardid or weixinid
     * that matches withdrawalsType, with empty strings for the other two.
     */
    private String aliid;
    private String cardid;
    private IWXAPI api;
    private String bankname;
    private String cardno;
    private String weixinid;
    private int alipay_requestCode = 1;
    /**
     * Set by the last reply of each query: true when the server listed at least one linked account
     * of that kind. A popup choice then shows the account instead of opening verification.
     */
    private boolean is_alipay = false;
    private boolean is_weixinpay = false;
    /**
     * 0 means no account is chosen yet and makes the confirm button ask for an account.
     */
    private int withdrawalsType = 0;//1.支付宝提现 2.银行卡提现3.微信提现
    private List<AlipayModel.DataBean> alipayList = new ArrayList<>();
    private List<BankModel.DataBean> bankList = new ArrayList<>();
    /**
     * Labels for the selection popup: the last four characters of the first Alipay or WeChat
     * account, or the first card number. Each stays empty until its query returns at least one
     * account.
     */
    private String alipay = "";
    private String bank = "";
    private String weixinpay = "";
    private List<WeixinpayModel.DataBean> weixinpayList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 23 the status bar can use dark icons, so it is white with the light-status-bar
        // flag; older versions get a coloured bar instead.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_withdrawals);
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A stored "home" value of "0" is cleared first so this refresh runs once per flag. Then
        // the token is fetched and the views and account queries are rebuilt.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            initView();
        }
        // ali and weixin are application-wide flags; a value of 1 asks for a fresh query of that
        // account kind and forces the matching type. Both are reset below so the next resume does
        // not repeat the query.
        if(MyApplication.ali==1){
            withdrawalsType = 1;
            SYJApi.getshowAliId(stringCallbackgetalipay, MyApplication.get("token", ""));
        }
        if (MyApplication.weixin==1){
            withdrawalsType = 3;
            SYJApi.getshowWeixinId(stringCallbackgetweixinpay, MyApplication.get("token", ""));
        }
        MyApplication.ali = 0;
        MyApplication.weixin = 0;
    }
    @Override
    public void initView() {
        // Runs from onCreate and again from onResume. Each run re-reads cash, rebinds the
        // listeners and reissues both account queries.
        cash = getIntent().getStringExtra("cash");
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("提现");
        back_img.setOnClickListener(this);
        select_account_rl = findViewById(R.id.select_account_rl);
        select_account_rl.setOnClickListener(this);
        ok_tv = findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(this);
        money_et = findViewById(R.id.money_et);
        money_tv = findViewById(R.id.money_tv);
        money_tv.setText(cash);
        all_with = findViewById(R.id.all_with);
        all_with.setOnClickListener(this);
        account_tv = findViewById(R.id.account_tv);
        // These two queries run independently. When both Alipay and WeChat are linked, the label
        // and withdrawalsType follow whichever reply is handled last. The bank query is chained
        // from the Alipay reply rather than sent here.
        SYJApi.getshowAliId(stringCallbackgetalipay, MyApplication.get("token", ""));
        SYJApi.getshowWeixinId(stringCallbackgetweixinpay,MyApplication.get("token",""));


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.select_account_rl:
                // The soft keyboard of the tapped view's window is hidden before the popup is
                // shown at the bottom of the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A new popup is built on every tap from the current labels, so labels that
                // arrived after an earlier tap are shown.
                selectWdlTypePopupWindow = new SelectWdlTypePopupWindow(WithdrawalsActivity.this, alipay, weixinpay,bank, itemsOnClick);
                //显示窗口
                selectWdlTypePopupWindow.showAtLocation((View) WithdrawalsActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.ok_tv:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Checked in order: an account must be chosen, then the amount must be non-empty.
                // The amount is not otherwise checked here and goes on as typed text.
                if (withdrawalsType == 0) {
                    Toast.makeText(WithdrawalsActivity.this, "请选择提现账户", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(money_et.getText().toString())) {
                    Toast.makeText(WithdrawalsActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();

                } else {
                    pwdPopupWindow = new PwdPopupWindow(WithdrawalsActivity.this, money_et.getText().toString(), "",itemsOnClick1);
                    pwdPopupWindow.showAtLocation((View) WithdrawalsActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                }
                break;
            case R.id.all_with:
                // Copies the balance string unchanged; for example, cash "12.50" fills the field
                // with "12.50".
                money_et.setText(cash);
                break;
        }
    }

    //为弹出窗口popupWindow实现监听类
    private SelectWdlTypePopupWindow.onclickSelect itemsOnClick = new SelectWdlTypePopupWindow.onclickSelect() {
        // With a linked account, the label shows the last four characters of its account string;
        // for example, an account ending in "6789" gives 支付宝（6789）. Without one, paynumber 0 makes
        // the verification screen check the pay password before the binding screen.
        public void alipay() {//支付宝
            selectWdlTypePopupWindow.dismiss();
            withdrawalsType = 1;
            if (is_alipay) {
                String str = alipayList.get(0).getAliid();
                String str2 = str.substring(str.length() - 4);
                account_tv.setText("支付宝（" + str2 + "）");
            } else {
                MyApplication.paynumber = 0;
                Intent intent = new Intent(WithdrawalsActivity.this, YanShenActivity.class);
                startActivity(intent);
            }
        }

        public void weixinpay() {
            selectWdlTypePopupWindow.dismiss();
            // paynumber 1 makes the verification screen use WeChat authorization instead of the
            // password check. It is set even when an account is already linked.
            MyApplication.paynumber = 1;
                withdrawalsType = 3;
                if(is_weixinpay){
                    String str = weixinpayList.get(0).getWeixinname();
                    String str2 = str.substring(str.length()-4);
                    account_tv.setText("微信（"+str2+"）");
                }else {
                    Intent intent = new Intent(WithdrawalsActivity.this, YanShenActivity.class);
                    startActivity(intent);
                }
        }
        // A bank choice always opens card management. The chosen card returns through
        // onActivityResult with request code 1.
        public void bank() {//银行卡
            selectWdlTypePopupWindow.dismiss();
            Intent intent = new Intent(WithdrawalsActivity.this, MyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_ADMINISTRATION);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled, so any other result leaves the current choice unchanged.
        // Picking a card clears the Alipay and WeChat ids and labels the account with the returned
        // bank name and card number.
        if (requestCode == 1 && resultCode == 1) {//银行卡添加或选择
            withdrawalsType = 2;
            aliid = "";
            weixinid = "";
            cardid = data.getStringExtra("id");
            bankname = data.getStringExtra("bankname");
            cardno = data.getStringExtra("cardno");
            account_tv.setText(bankname + "（" + cardno + "）");
        } else if (requestCode == 2 && resultCode == 1) {//重新获取支付宝账户
            withdrawalsType = 1;
            SYJApi.getshowAliId(stringCallbackgetalipay, MyApplication.get("token", ""));
        }else if (requestCode == 3 && resultCode == 1) {//重新获取微信账户
            withdrawalsType = 3;
            SYJApi.getshowWeixinId(stringCallbackgetweixinpay, MyApplication.get("token", ""));
        }
    }

    /**
     * 提现
     */
    private PwdPopupWindow.onclickSelect itemsOnClick1 = new PwdPopupWindow.onclickSelect() {
        @Override
        public void ok(String str1) {
            pwdPopupWindow.dismiss();
            if (withdrawalsType == 1) {//支付宝提现
                SYJApi.getcashToCard(stringCallbackGowith, MyApplication.get("token", ""), "", aliid, "", str1, money_et.getText().toString());
            } else if (withdrawalsType == 2) {
                SYJApi.getcashToCard(stringCallbackGowith, MyApplication.get("token", ""), cardid, "", "", str1, money_et.getText().toString());
            }else if (withdrawalsType == 3){
                SYJApi.getcashToCard(stringCallbackGowith, MyApplication.get("token", ""), "", "", weixinid, str1, money_et.getText().toString());
            }
        }
        @Override
        public void forgetPwd(){
            pwdPopupWindow.dismiss();
            Intent intent = new Intent(WithdrawalsActivity.this, ForgetPwdActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    /**
     * Alipay account reply. Each reply holds a Base64 string under "response", which is decoded to
     * JSON. Code "1" means success, "-1" shows "message", and other codes are ignored. Network
     * errors change nothing, and JSON errors are only printed.
     */
    public StringCallback stringCallbackgetalipay = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    //获取用户账号
                    Gson gson = new Gson();
                    AlipayModel bean = gson.fromJson(js.toString(), AlipayModel.class);
                    // The first account becomes the choice: cardid is cleared, aliid takes its
                    // server id, and the label and popup text take the last four characters of its
                    // account string.
                    if (bean.getData().size() > 0) {
                        cardid = "";
                        is_alipay = true;
                        withdrawalsType = 1;
                        alipayList.addAll(bean.getData());
                        aliid = bean.getData().get(0).getId();
                        String str = bean.getData().get(0).getAliid();
                        String str2 = str.substring(str.length() - 4);
                        account_tv.setText("支付宝（" + str2 + "）");
                        alipay = str2;
                    } else {
                        is_alipay = false;
                    }
                    // The bank query is sent only after a code-"1" Alipay reply, so is_alipay is
                    // already set when the bank reply decides whether to preselect a card.
                    SYJApi.getCardList(stringCallbackgetBank, MyApplication.get("token", ""));

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(WithdrawalsActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //判断微信是否添加
    public StringCallback stringCallbackgetweixinpay = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    WeixinpayModel bean = gson.fromJson(js.toString(),WeixinpayModel.class);
                    // getString throws when "data" is missing, which lands in the catch and skips
                    // this update.
                    if (js.getString("data")!=null){
                        // The first WeChat account becomes the choice: weixinid takes its server
                        // id, and the label takes the last four characters of its name.
                        if(bean.getData().size()>0){
                            cardid = "";
                            is_weixinpay = true;
                            withdrawalsType = 3;
                            weixinpayList.addAll(bean.getData());
                            weixinid = bean.getData().get(0).getId();
                            String str = bean.getData().get(0).getWeixinname();
                            String str2 = str.substring(str.length() - 4);
                            account_tv.setText("微信（" + str2 + "）");
                            weixinpay = str2;
                        }else{
                            is_weixinpay = false;
                        }
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(WithdrawalsActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Bank card reply, decoded the same way as the Alipay reply.
     */
    public StringCallback stringCallbackgetBank = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    BankModel bean = gson.fromJson(js.toString(), BankModel.class);
                    // The popup label always takes the first card number. The card is preselected
                    // only when no Alipay account was found, so a linked Alipay account takes
                    // precedence over a card.
                    if (bean.getData().size() > 0) {
                        bankList.addAll(bean.getData());
                        bank = bankList.get(0).getCardno();
                        if (!is_alipay) {//判断支付宝是否添加
                            withdrawalsType = 2;
                            account_tv.setText(bankList.get(0).getBankname() + "（" + bankList.get(0).getCardno() + "）");
                            cardid = bankList.get(0).getId();
                        }
                    } else {
                        // With no cards and no Alipay account, the label asks the user to add an
                        // account.
                        if (!is_alipay) {
                            account_tv.setText("请添加账户");
                        }
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(WithdrawalsActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Withdrawal reply. It is decoded like the account replies, and a code of "-1" shows the
     * server message while staying on this screen.
     */
    public StringCallback stringCallbackGowith = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A network failure does not show whether the server got the request, so the message
            // points to the withdrawal records.
            Toast.makeText(WithdrawalsActivity.this, "网络异常，提现结果未知，请查看提现记录", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    //提现成功，跳转详情
                    JSONObject jsonObject1 = js.getJSONObject("data");
                    Intent intent = new Intent(WithdrawalsActivity.this, WithDrawalsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", jsonObject1.getInt("id") + "");
                    bundle.putString("cashid", jsonObject1.getInt("cashid") + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(WithdrawalsActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
