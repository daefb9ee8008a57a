/*
 * Displays a paid order's receiver, address, order and payment numbers, pay time and price, taken
 * from the PayOrderModel passed in the "model" extra. The model read in onCreate is kept in a
 * field so that onClick can open a chat using its puid and uname, offer to dial its phone number,
 * jump to the buyer order center, or return to the home screen.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.PayOrderModel;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView textViewReceive;
    private TextView textViewAddress;
    private TextView textViewOrderNo;
    private TextView textViewPayNo;
    private TextView textViewPayTime;
    private TextView textViewMoney;

    private PayOrderModel payOrderModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_pay_success);

        textViewReceive = findViewById(R.id.textview_pay_success_receive);
        textViewAddress = findViewById(R.id.textview_pay_success_address);
        textViewOrderNo = findViewById(R.id.textview_pay_success_orderno);
        textViewPayNo = findViewById(R.id.textview_pay_success_payno);
        textViewPayTime = findViewById(R.id.textview_pay_success_paytime);
        textViewMoney = findViewById(R.id.textview_pay_success_money);

        findViewById(R.id.imagebutton_back).setOnClickListener(this);
        findViewById(R.id.linearlayout_pay_success_chat).setOnClickListener(this);
        findViewById(R.id.linearlayout_pay_success_call).setOnClickListener(this);
        findViewById(R.id.linearlayout_pay_success_order).setOnClickListener(this);
        findViewById(R.id.linearlayout_pay_success_home).setOnClickListener(this);

        // The extra must be present: every setText below dereferences the model, so a missing
        // "model" throws here.
        payOrderModel = (PayOrderModel) getIntent().getSerializableExtra("model");
        textViewReceive.setText(payOrderModel.getAddress_username() + "  " + payOrderModel.getAddress_phone());
        textViewAddress.setText(payOrderModel.getAddress());
        textViewOrderNo.setText(payOrderModel.getCode());
        textViewPayNo.setText(payOrderModel.getPayno());
        textViewPayTime.setText(payOrderModel.getPaytime());
        textViewMoney.setText("￥" + payOrderModel.getPrice());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same one-shot token refresh as the pay screen: the "home" flag is cleared before the
        // token request is made.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_back:
                onBackPressed();
                break;
            case R.id.linearlayout_pay_success_chat:
                // Opens a chat with the model's puid and uname and keeps this screen open.
                if (payOrderModel != null) {
                    UIHelper.showChatInterfaceFragment(PaySuccessActivity.this, "", payOrderModel.getPuid(), payOrderModel.getUname());
                }
                break;
            case R.id.linearlayout_pay_success_call:
                if (payOrderModel != null) {
                    // Asks for confirmation before dialing; the cancel button only closes the
                    // dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("是否拨打电话")
                            .setMessage(payOrderModel.getPhone())
                            .setNegativeButton("取消", null)
                            .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // ACTION_DIAL only fills the dialer with the number and the
                                    // user still places the call, so no call permission is needed.
                                    Intent intent = new Intent("android.intent.action.DIAL",
                                            Uri.parse("tel:" + payOrderModel.getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.linearlayout_pay_success_order:
                // Opens the buyer order center, then leaves this screen.
                UIHelper.showOrderCoreFragment(PaySuccessActivity.this
                        , "1", "买家中心");
                onBackPressed();
                break;
            case R.id.linearlayout_pay_success_home:

                // ActivityManager has no import, so it resolves to this package's class rather
                // than android.app's; clearAll runs before ForeActivity is started and this screen
                // finishes.
                ActivityManager.clearAll();
                Intent intent3 = new Intent(this, ForeActivity.class);
                startActivity(intent3);

                finish();


                break;
        }
    }
}
