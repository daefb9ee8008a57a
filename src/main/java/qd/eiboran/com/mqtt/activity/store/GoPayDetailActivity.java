/*
 * Runs the order submission and payment screen for the goods passed in the "param" intent extra.
 * It lists the goods, sums price plus freight, and shows the first address returned by the server.
 * It also collects invoice choices and, on submit, fetches the account balance before offering a
 * payment-type popup. The first payment choice creates the order and stores its number in orderNo;
 * later choices reuse it. Payment then goes through the Alipay, WeChatPay or wallet calls, and the
 * wallet path first checks real-name status and the payment password. After an Alipay success, the
 * Handler polls the order status until it is confirmed or the retries run out. Every server reply
 * is JSON whose "response" field is Base64 text holding another JSON object with a "code" field,
 * where "1" is success and "-1" carries a "message".
 */
package qd.eiboran.com.mqtt.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.my.ForgetPwdActivity;
import qd.eiboran.com.mqtt.activity.my.OrderActivity;
import qd.eiboran.com.mqtt.adapter.GoPayDetailGoodsAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.PayOrderModel;
import qd.eiboran.com.mqtt.bean.newModel.AddOrderBackModel;
import qd.eiboran.com.mqtt.bean.newModel.AddOrderModel;
import qd.eiboran.com.mqtt.bean.newModel.GopayParamModel;
import qd.eiboran.com.mqtt.pay.Alipay;
import qd.eiboran.com.mqtt.pay.WeChatPay;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.TextUtil;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.UtilTool;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.CertificationPopupWindow;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PwdPopupWindow;
import qd.eiboran.com.mqtt.widget.SelectPayTypePopupWindow;
import qd.eiboran.com.mqtt.widget.SpacesItemDecoration;

public class GoPayDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Listens for the address-change broadcasts. It is registered in onCreate, swapped for a new
     * instance in onResume, and unregistered in onDestroy.
     */
    SystemMessageReceiver receiver;
    private ImageView back_img;
    private TextView top_name;
    /**
     * Holds the id of the chosen delivery address. An empty string means no address is chosen yet,
     * and it blocks submission in onClick. It is set from the first address in the server list or
     * from a SystemMessageReceiver broadcast.
     */
    private String addressId = "";
    private LinearLayout choice_address_ll, address_ll;
    private TextView address_name;
    private TextView address_phone;
    private TextView address_content;
    private RecyclerView order_goods_rlv;
    private GoPayDetailGoodsAdapter goPayDetailGoodsAdapter;
    private LinearLayout ll_no_need, ll_need, ll_need_nextll;
    private ImageView iv_no_need, iv_need, iv_persnel, iv_company;
    private TextView all_price_freight;
    private LinearLayout ll_persnel, ll_company, company_nextll;
    private EditText company_name_et, company_num_et, remark_et;
    private TextView all_price_tv;
    private TextView ok_go_pay;
    private List<String> data = new ArrayList<>();
    /**
     * Holds the order number from the first entry of the add-order reply's code list. The Alipay,
     * WeChat, wallet and status-query calls all send it.
     */
    private String orderNo = "";
    /**
     * Holds the payment type picked in the popup: 0 for Alipay, 1 for WeChat, 2 for wallet.
     * stringCallbackAddOrder reads it to continue with the matching payment once the order exists.
     */
    private int payType;
    private SelectPayTypePopupWindow selectPayTypePopupWindow;
    /**
     * Counts failed status polls. It is only ever incremented and is never reset in this class, so
     * it spans every poll made by this activity instance.
     */
    private int retry = 0;
    private static final int RETRY_DELAY_MILLIS = 1500;   // 1.5s
    /**
     * With the check MAX_RETRY > retry++, retries are allowed while retry is 0 through 9. Counting
     * the first poll, that gives at most 11 status queries about 1.5 s apart.
     */
    private static final int MAX_RETRY = 10;// 最多重试10次
    private List<GopayParamModel> param = new ArrayList<>();
    /**
     * Holds the invoice flag sent with the order: "2" when no invoice is wanted and "1" when one
     * is.
     */
    private String fapiao = "2";
    /**
     * Holds the invoice type: "1" for personal, "2" for company, and "" after the no-invoice
     * option is tapped. Only "2" triggers the company name and tax-number checks.
     */
    private String fapiaotype = "1";
    /**
     * Holds the goods id, type id and quantity of each param entry, as sent when the order is
     * created. It is cleared and rebuilt on every submit so repeated taps do not duplicate items.
     */
    private List<AddOrderModel> addList = new ArrayList<>();
    private String cash;
    /**
     * Holds totals recomputed by initView. allPrice includes freight and is shown in the payment
     * and password popups. allFeight is the freight part only.
     */
    private double allPrice = 0.00, allFeight = 0.00;
    /**
     * Becomes true once the server has created the order. After that, a new payment choice pays
     * the existing orderNo instead of creating another order.
     */
    private Boolean is_ok = false;
    /**
     * 认证
     **/
    private CertificationPopupWindow certificationPopupWindow;
    /**
     * 交易密码
     **/
    private PwdPopupWindow pwdPopupWindow;
    private CertificationPopupWindow certificationPopupWindow1;
    /**
     * Guards against adding a second SpacesItemDecoration when initView runs again from onResume.
     */
    private boolean decorationAdded = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending status-poll message so getPayOrderInfo does not run after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
    }

    /**
     * Handles the balance request sent from the submit button. On success it reads data.cash and
     * opens SelectPayTypePopupWindow with that balance and the total. itemsOnClick receives the
     * user's choice.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(GoPayDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                // The "response" value is Base64 text. Its decoded bytes are parsed as the real
                // JSON reply.
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject obj = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (obj.getString("code").equals("1")) {
                    cash = obj.getJSONObject("data").getString("cash");
                    //弹出支付方式
                    selectPayTypePopupWindow = new SelectPayTypePopupWindow(GoPayDetailActivity.this,
                            cash, allPrice + "", itemsOnClick);
                    selectPayTypePopupWindow.showAtLocation((View) findViewById(R.id.main),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (obj.getString("code").equals("-1")) {
                    Toast.makeText(GoPayDetailActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the address list request from setData. Only the first address is used. If the list
     * is empty, the "choose address" row stays visible and addressId keeps its current value.
     */
    public StringCallback stringCallbackAdress = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject object = new JSONObject(new String(m));
                Log.i("code", new String(m));
                if (object.getString("code").equals("1")) {
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        JSONObject object1 = jsonArray.getJSONObject(0);
                        // Storing the id here is what allows ok_go_pay to proceed past the address
                        // check.
                        addressId = object1.getString("id");
                        choice_address_ll.setVisibility(View.GONE);
                        address_ll.setVisibility(View.VISIBLE);
                        address_name.setText("收件人：" + object1.getString("name"));
                        address_phone.setText(object1.getString("phone"));
                        address_content.setText(object1.getString("address"));
                    } else {
                        choice_address_ll.setVisibility(View.VISIBLE);
                        address_ll.setVisibility(View.GONE);
                    }
                } else if (object.getString("code").equals("-1")) {
                    Toast.makeText(GoPayDetailActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the no-title window feature before setContentView, because window features
        // cannot be requested after the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //该方法必须在setContentView方法之前调用
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }

        setContentView(R.layout.activity_go_pay_detail);
        // Both actions reach the same receiver. It acts only on intents whose "if" extra matches
        // its check.
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        intentFilter.addAction("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment");
        receiver = new SystemMessageReceiver();
        registerReceiver(receiver, intentFilter);
        // The goods list must be read before initView and setData, because both iterate over or
        // display param.
        param = (List<GopayParamModel>) getIntent().getSerializableExtra("param");
        initView();
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the screen only when the stored "home" flag is "0". The flag is cleared first,
        // so the rebuild happens once per flag setting.
        if (("0").equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            //获取YzToken
            new YzToken().getToken(this);
            IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
            intentFilter.addAction("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment");
            // Unregisters the old receiver before registering a new one, so the same actions are
            // never delivered twice.
            unregisterReceiver(receiver);
            receiver = new SystemMessageReceiver();
            registerReceiver(receiver, intentFilter);
            param = (List<GopayParamModel>) getIntent().getSerializableExtra("param");
            initView();
            setData();
        }
    }

    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("提交订单");
        back_img.setOnClickListener(this);
        choice_address_ll = findViewById(R.id.choice_address_ll);
        address_ll = findViewById(R.id.address_ll);
        choice_address_ll.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        // Restores the right address block when initView is rerun from onResume while an address
        // is already known.
        if (addressId.equals("")) {
            choice_address_ll.setVisibility(View.VISIBLE);
            address_ll.setVisibility(View.GONE);
        } else {
            choice_address_ll.setVisibility(View.GONE);
            address_ll.setVisibility(View.VISIBLE);
        }
        address_name = findViewById(R.id.address_name);
        address_phone = findViewById(R.id.address_phone);
        address_content = findViewById(R.id.address_content);
        order_goods_rlv = findViewById(R.id.order_goods_rlv);
        order_goods_rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (!decorationAdded) {
            order_goods_rlv.addItemDecoration(new SpacesItemDecoration(1));
            decorationAdded = true;
        }
        order_goods_rlv.setItemAnimator(new DefaultItemAnimator());
        order_goods_rlv.setHasFixedSize(true);
        order_goods_rlv.setNestedScrollingEnabled(false);
        /** 是否需要 **/
        ll_no_need = findViewById(R.id.ll_no_need);
        ll_need = findViewById(R.id.ll_need);
        iv_no_need = findViewById(R.id.iv_no_need);
        iv_need = findViewById(R.id.iv_need);
        ll_need_nextll = findViewById(R.id.ll_need_nextll);
        ll_no_need.setOnClickListener(this);
        ll_need.setOnClickListener(this);
        /** 合计 **/
        all_price_freight = findViewById(R.id.all_price_freight);
        /** 个人公司 **/
        ll_persnel = findViewById(R.id.ll_persnel);
        ll_company = findViewById(R.id.ll_company);
        iv_persnel = findViewById(R.id.iv_persnel);
        iv_company = findViewById(R.id.iv_company);
        company_nextll = findViewById(R.id.company_nextll);
        ll_persnel.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        company_name_et = findViewById(R.id.company_name_et);
        company_num_et = findViewById(R.id.company_num_et);
        remark_et = findViewById(R.id.remark_et);
        all_price_tv = findViewById(R.id.all_price_tv);
        // Resets the totals before summing, so rerunning initView does not add the goods twice.
        allPrice = 0.00;
        allFeight = 0.00;
        // For each item, the total gains quantity × unit price + freight. For example, num "2",
        // price "10.5" and freight "5" add 26.0 to allPrice and 5.0 to allFeight. An item with any
        // unparsable number is skipped entirely, because the sums are only updated after all three
        // values parse.
        for (int i = 0; i < param.size(); i++) {
            try {
                int num = Integer.valueOf(param.get(i).getNum().trim());
                double price = Double.valueOf(param.get(i).getGoodPrice().trim());
                double feight = Double.valueOf(param.get(i).getFeight());
                allPrice += num * price + feight;
                allFeight += feight;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Double concatenation prints the raw value, so a total of 26 shows as "26.0", not as a
        // formatted currency amount.
        all_price_tv.setText("实付：" + allPrice);
        all_price_freight.setText("￥" + allPrice + "（含运费" + allFeight + "）");
        ok_go_pay = findViewById(R.id.ok_go_pay);
        ok_go_pay.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.choice_address_ll://选择地址
                UIHelper.showChoiceAddressFragment(this, addressId);
                break;
            case R.id.address_ll://选择地址
                UIHelper.showChoiceAddressFragment(this, addressId);
                break;
            // Choosing no invoice also clears fapiaotype, so the company-field checks on submit
            // are skipped.
            case R.id.ll_no_need:
                fapiao = "2";
                fapiaotype = "";
                iv_no_need.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                iv_need.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                ll_need_nextll.setVisibility(View.GONE);
                break;
            // Choosing an invoice resets the type to personal ("1"). The company fields are
            // required only after ll_company is tapped.
            case R.id.ll_need:
                fapiao = "1";
                fapiaotype = "1";
                iv_no_need.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                iv_need.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                ll_need_nextll.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_persnel:
                fapiaotype = "1";
                iv_persnel.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                iv_company.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                company_nextll.setVisibility(View.GONE);
                break;
            case R.id.ll_company:
                fapiaotype = "2";
                iv_persnel.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                iv_company.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                company_nextll.setVisibility(View.VISIBLE);
                break;
            // Submit order: an address is required first. For a company invoice, the unit name and
            // a tax number accepted by TextUtil.isDutyNo are also required. When every check
            // passes, addList is rebuilt and the balance is requested. The pay-type popup opens
            // only in stringCallback.
            case R.id.ok_go_pay:
                if (addressId.equals("")) {
                    UtilTool.toast(this, "请添加收货地址");
                } else {
                    if (fapiaotype.equals("2")) {
                        if (company_name_et.getText().toString().equals("") || company_name_et.getText().toString() == null) {
                            UtilTool.toast(this, "请填写单位名称");
                        } else if (company_num_et.getText().toString().equals("") || company_num_et.getText().toString() == null) {
                            UtilTool.toast(this, "请填写纳税人识别号");
                        } else {
                            // TextUtil.isDutyNo decides whether the taxpayer number is accepted. A
                            // rejected number stops submission here, before any request is sent.
                            if (!TextUtil.isDutyNo(company_num_et.getText().toString())) {
                                UtilTool.toast(this, "请输入正确的税号");
                            } else {
                                addList.clear();
                                for (int i = 0; i < param.size(); i++) {
                                    addList.add(new AddOrderModel(param.get(i).getGoodid(), param.get(i).getTypeId(), param.get(i).getNum()));
                                }
                                SYJApi.getBankCash(stringCallback, MyApplication.get("token", ""));
                            }
                        }
                    } else {
                        addList.clear();
                        for (int i = 0; i < param.size(); i++) {
                            addList.add(new AddOrderModel(param.get(i).getGoodid(), param.get(i).getTypeId(), param.get(i).getNum()));
                        }
                        SYJApi.getBankCash(stringCallback, MyApplication.get("token", ""));
                    }
                }

                break;
            case R.id.back_img:
                finish();
                break;
        }
    }


    public void setData() {
        // Builds the adapter over the same param list used for the totals. onRecyclerViewItemClick
        // ignores taps.
        goPayDetailGoodsAdapter = new GoPayDetailGoodsAdapter(this, param, onRecyclerViewItemClick);
        order_goods_rlv.setAdapter(goPayDetailGoodsAdapter);
        // The address reply arrives in stringCallbackAdress, which fills the address block.
        SYJApi.getAllListAdministration(stringCallbackAdress, MyApplication.get("token", ""));
    }


    /**
     * Leaves item clicks without any action.
     */
    GoPayDetailGoodsAdapter.onRecyclerViewItemClick onRecyclerViewItemClick = new GoPayDetailGoodsAdapter.onRecyclerViewItemClick() {
        @Override
        public void onItemClick(View view, int position) {

        }
    };
    /**
     * 选择支付方式
     **/
    SelectPayTypePopupWindow.onclickSelect itemsOnClick = new SelectPayTypePopupWindow.onclickSelect() {

        @Override
        public void ok(int select) {
            selectPayTypePopupWindow.dismiss();
            payType = select;
            // If the order already exists, pay it directly. Wallet payment first checks real-name
            // status through stringCallbackIssm.
            if (is_ok) {
                if (select == 0) {
                    payAlipay();
                } else if (select == 1) {
                    payWechat();
                } else if (select == 2) {
                    SYJApi.getIsShiMing(stringCallbackIssm, MyApplication.get("token", ""));
                }
            } else {
                // Otherwise the order is created first, and the last argument encodes the channel:
                // popup choice 0 sends "1", 1 sends "2", and 2 sends "3". Payment continues in
                // stringCallbackAddOrder.
                if (select == 0) {
                    SYJApi.getorderShopProjects(stringCallbackAddOrder, MyApplication.get("token", ""),
                            addList, addressId, fapiao, fapiaotype, company_name_et.getText().toString(),
                            company_num_et.getText().toString(), remark_et.getText().toString(), "1");
                } else if (select == 1) {
                    SYJApi.getorderShopProjects(stringCallbackAddOrder, MyApplication.get("token", ""),
                            addList, addressId, fapiao, fapiaotype, company_name_et.getText().toString(),
                            company_num_et.getText().toString(), remark_et.getText().toString(), "2");
                } else if (select == 2) {
                    SYJApi.getorderShopProjects(stringCallbackAddOrder, MyApplication.get("token", ""),
                            addList, addressId, fapiao, fapiaotype, company_name_et.getText().toString(),
                            company_num_et.getText().toString(), remark_et.getText().toString(), "3");
                }

            }
        }
    };

    /**
     * Handles order creation. It parses the reply with Gson into AddOrderBackModel and takes the
     * first code as orderNo. It then sets is_ok and dispatches to the payment saved in payType.
     */
    public StringCallback stringCallbackAddOrder = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(GoPayDetailActivity.this, "订单提交失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject object = new JSONObject(new String(m));
                Log.i("code", new String(m));
                if (object.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    AddOrderBackModel bean = gson.fromJson(object.toString(), AddOrderBackModel.class);
                    // Only the first code is kept. If the code list is empty, get(0) throws, and
                    // that exception is not caught here.
                    orderNo = bean.getData().getCode().get(0);
                    is_ok = true;

                    if (payType == 0) {
                        payAlipay();
                    } else if (payType == 1) {
                        payWechat();
                    } else if (payType == 2) {
                        SYJApi.getIsShiMing(stringCallbackIssm, MyApplication.get("token", ""));
                    }


                } else if (object.getString("code").equals("-1")) {
                    Toast.makeText(GoPayDetailActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 支付宝支付
     **/
    private void payAlipay() {
        LoadingDialog.showProgressDialog(this, "获取支付信息");
        SYJApi.signAlipay(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(GoPayDetailActivity.this, "支付信息获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    byte[] bytes = Base64.decode(jsonObject.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject1 = new JSONObject(new String(bytes));
                    if (jsonObject1.getString("code").equals("1")) {
                        String orderSignature = jsonObject1.getString("data");
                        Alipay.build(GoPayDetailActivity.this).setOnAlipayListener(new Alipay.OnAlipayListener() {
                            @Override
                            public void alipaySuccess(String resultInfo) {
                                // A success result from Alipay does not confirm the payment by
                                // itself. The status is polled from the server, first after
                                // RETRY_DELAY_MILLIS, through the Handler and getPayOrderInfo.
                                LoadingDialog.showProgressDialog(GoPayDetailActivity.this, "正在确认支付结果", false);
                                handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                            }

                            @Override
                            public void alipayFail(String resultStatus) {
                                Toast.makeText(GoPayDetailActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                                // After a failed payment, opens OrderActivity with the
                                // buyer-center bundle (id "0", order display mode
                                // DISPLAY_ORDER_CORE).
                                Intent intent = new Intent(GoPayDetailActivity.this, OrderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "0");
                                bundle.putString("title", "买家中心");
                                bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ORDER_CORE);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }).pay(orderSignature);
                    } else {
                        Toast.makeText(GoPayDetailActivity.this, jsonObject1.getString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, orderNo);
    }

    /**
     * 微信支付
     **/
    private void payWechat() {
        LoadingDialog.showProgressDialog(this, "获取支付信息");
        SYJApi.signWechat(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(GoPayDetailActivity.this, "支付信息获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    byte[] bytes = Base64.decode(jsonObject.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject1 = new JSONObject(new String(bytes));
                    if (jsonObject1.getString("code").equals("1")) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        String partnerId = jsonObject2.getString("partnerid");
                        String prepayId = jsonObject2.getString("prepayid");
                        String nonceStr = jsonObject2.getString("noncestr");
                        String timeStamp = jsonObject2.getString("timestamp");
                        String packageValue = jsonObject2.getString("package");
                        String sign = jsonObject2.getString("sign");
                        // The extra data passed to WeChatPay is always an empty string here.
                        String extData = "";
                        WeChatPay.build(GoPayDetailActivity.this).setParams(partnerId, prepayId, nonceStr, timeStamp, packageValue, sign, extData).pay();
                    } else {
                        Toast.makeText(GoPayDetailActivity.this, jsonObject1.getString("message"),
                                Toast.LENGTH_SHORT).show();
                        // When the server refuses to sign, the user sees the message and is sent
                        // to OrderActivity, as in the Alipay failure path.
                        Intent intent = new Intent(GoPayDetailActivity.this, OrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "0");
                        bundle.putString("title", "买家中心");
                        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ORDER_CORE);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, orderNo);
    }

    /**
     * 余额支付
     **/
    private void payWallet(String token) {
        LoadingDialog.showProgressDialog(this, "正在使用余额支付");
        SYJApi.walletPay(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(GoPayDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    byte[] bytes = Base64.decode(jsonObject.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject1 = new JSONObject(new String(bytes));
                    if (jsonObject1.getString("code").equals("1")) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        Gson gson = new Gson();
                        PayOrderModel payOrderModel = gson.fromJson(jsonObject2.toString(), PayOrderModel.class);
                        UIHelper.showPaySuccess(GoPayDetailActivity.this, payOrderModel);
                        onBackPressed();
                    } else {
                        Toast.makeText(GoPayDetailActivity.this, jsonObject1.getString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, orderNo, token);
    }

    /**
     * 查询订单的支付结果
     **/
    private void getPayOrderInfo() {
        SYJApi.getPayOrderInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error retries the same way, but after the last attempt it only shows a
                // toast and closes the dialog, without opening OrderActivity.
                if (MAX_RETRY > retry++) {
                    handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                } else {
                    Toast.makeText(GoPayDetailActivity.this, "确认支付失败", Toast.LENGTH_SHORT).show();
                    LoadingDialog.dismissProgressDialog();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    byte[] bytes = Base64.decode(jsonObject.getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject1 = new JSONObject(new String(bytes));
                    if (jsonObject1.getString("code").equals("1")) {
                        LoadingDialog.dismissProgressDialog();
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        Gson gson = new Gson();
                        PayOrderModel payOrderModel = gson.fromJson(jsonObject2.toString(), PayOrderModel.class);
                        UIHelper.showPaySuccess(GoPayDetailActivity.this, payOrderModel);
                        onBackPressed();
                    } else {
                        // Trace: polls that fail while retry is 0 through 9 each schedule another
                        // poll. The failure seen when retry is 10 ends the loop.
                        if (MAX_RETRY > retry++) {
                            handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                        } else {
                            Toast.makeText(GoPayDetailActivity.this, "确认支付失败", Toast.LENGTH_SHORT).show();
                            LoadingDialog.dismissProgressDialog();
                            Intent intent = new Intent(GoPayDetailActivity.this, OrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "0");
                            bundle.putString("title", "买家中心");
                            bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ORDER_CORE);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (MAX_RETRY > retry++) {
                        handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MILLIS);
                    } else {
                        Toast.makeText(GoPayDetailActivity.this, "确认支付失败", Toast.LENGTH_SHORT).show();
                        LoadingDialog.dismissProgressDialog();
                        Intent intent = new Intent(GoPayDetailActivity.this, OrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "0");
                        bundle.putString("title", "买家中心");
                        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ORDER_CORE);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }, orderNo);
    }

    /**
     * Every message runs one status poll, whatever its content. Only what 0 is ever sent, from
     * alipaySuccess and the retry paths.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getPayOrderInfo();
        }
    };

    /***判断是否实名认证****/
    public StringCallback stringCallbackIssm = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject obj = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (obj.getString("code").equals("1")) {
                    if (obj.getJSONObject("data").getString("isshiming").equals("1")) {
                        SYJApi.getIsSetPaypwd(stringCallbackIssetPwd, MyApplication.get("token", ""));
                    } else {
                        certificationPopupWindow = new CertificationPopupWindow(GoPayDetailActivity.this,
                                0, itemsOnClick1);
                        certificationPopupWindow.showAtLocation((View) findViewById(R.id.main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else if (obj.getString("code").equals("-1")) {
                    Toast.makeText(GoPayDetailActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /***判断是否设置交易密码****/
    public StringCallback stringCallbackIssetPwd = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject obj = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (obj.getString("code").equals("1")) {
                    if (obj.getJSONObject("data").getString("ispaypwd").equals("1")) {
                        pwdPopupWindow = new PwdPopupWindow(GoPayDetailActivity.this,
                                "" + allPrice, "1", itemsOnClick2);
                        pwdPopupWindow.showAtLocation((View) findViewById(R.id.main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        certificationPopupWindow1 = new CertificationPopupWindow(GoPayDetailActivity.this,
                                1, itemsOnClick1);
                        certificationPopupWindow1.showAtLocation((View) findViewById(R.id.main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else if (obj.getString("code").equals("-1")) {
                    Toast.makeText(GoPayDetailActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The mode passed to CertificationPopupWindow comes back as is. Mode 0 dismisses the real-name
     * window and opens certification. Mode 1 dismisses the password window and opens the
     * payment-password setup. Each branch assumes its matching field was assigned, which holds
     * because each mode is only shown from its own callback.
     */
    private CertificationPopupWindow.onclickSelect itemsOnClick1 = new CertificationPopupWindow.onclickSelect() {

        @Override
        public void ok(int is) {
            if (is == 0) {
                certificationPopupWindow.dismiss();
                UIHelper.showCertificationActivity(GoPayDetailActivity.this);
            } else if (is == 1) {
                certificationPopupWindow1.dismiss();
                UIHelper.showSetJYPwdActivity(GoPayDetailActivity.this);
            }
        }
    };
    /**
     * 交易密码
     **/
    private PwdPopupWindow.onclickSelect itemsOnClick2 = new PwdPopupWindow.onclickSelect() {

        @Override
        public void ok(String value) {
            // The entered value goes straight to payWallet, which sends it with orderNo.
            pwdPopupWindow.dismiss();
            payWallet(value);
        }

        @Override
        public void forgetPwd() {
            pwdPopupWindow.dismiss();
            // Opens the forgot-password screen with an empty bundle.
            Intent intent = new Intent(GoPayDetailActivity.this, ForgetPwdActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };


    //收货地址变化后更新地址显示
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("if").equals("0124")) {
                addressId = intent.getStringExtra("id");
                String userName = intent.getStringExtra("name");
                String address = intent.getStringExtra("address");
                String phone = intent.getStringExtra("phone");
                choice_address_ll.setVisibility(View.GONE);
                address_ll.setVisibility(View.VISIBLE);
                address_name.setText("收件人：" + userName);
                address_phone.setText(phone);
                address_content.setText(address);
            }
        }
    }

}
