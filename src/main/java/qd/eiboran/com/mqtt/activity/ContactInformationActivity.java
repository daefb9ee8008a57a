/*
 * Shows the company phone, fax, mobile, email and website that arrive as the intent extras
 * "telpon", "chuanzhen", "shouji", "youxiang" and "wangzhi". Only the mobile row reacts to taps:
 * when a number is present, it asks for confirmation and then opens the dialer. onResume checks
 * the "home" value in FileUtils storage. When that value is "0", it clears the value, calls
 * YzToken.getToken and runs initDatas again.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * 联系方式
 */
public class ContactInformationActivity extends BaseActivity {

    private TextView textViewPhone;
    private TextView textViewFax;
    private TextView textViewMobile;
    private TextView textViewMail;
    private TextView textViewNet;

    private String telpon = "";//公司电话
    private String chuanzhen = "";//公司传真
    private String shouji = "";//公司手机
    private String youxiang = "";//公司邮箱
    private String wangzhi = "";//公司网址

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 23 and later, the bar is white and LIGHT_STATUS_BAR switches to dark icons, a
        // flag that earlier versions lack. Older versions use the top_ztl colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            // LAYOUT_FULLSCREEN lets the content be laid out beneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_user_profile_item);
        initDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comparing with the literal first gives false rather than throwing when the stored value
        // is null.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            // The value is cleared before the token call, so a later resume does not repeat this
            // step.
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            // Re-reads the same intent extras and re-attaches the listeners.
            initDatas();
        }
    }

    private void initDatas() {
        // A missing extra gives null, and TextView.setText shows null as empty text.
        telpon = getIntent().getStringExtra("telpon");
        chuanzhen = getIntent().getStringExtra("chuanzhen");
        shouji = getIntent().getStringExtra("shouji");
        youxiang = getIntent().getStringExtra("youxiang");
        wangzhi = getIntent().getStringExtra("wangzhi");

        findViewById(R.id.imagebutton_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactInformationActivity.this.onBackPressed();
            }
        });
        textViewPhone = findViewById(R.id.textview_user_profile_phone);
        textViewPhone.setText(telpon);


        textViewFax = findViewById(R.id.textview_user_profile_fax);
        textViewFax.setText(chuanzhen);

        textViewMobile = findViewById(R.id.textview_user_profile_mobile);
        textViewMobile.setText(shouji);
        // The listener is on the whole mobile row, not just its text. Phone and fax only display
        // their values.
        findViewById(R.id.linearlayout_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and "", so a tap does nothing when no mobile
                // number was passed.
                if (!TextUtils.isEmpty(shouji)) {
                    new AlertDialog.Builder(ContactInformationActivity.this)
                            .setTitle("是否拨打电话")
                            .setMessage(shouji)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shouji));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).show();
                }
            }
        });

        textViewMail = findViewById(R.id.textview_user_profile_mail);
        textViewMail.setText(youxiang);

        textViewNet = findViewById(R.id.textview_user_profile_net);
        textViewNet.setText(wangzhi);

    }

}
