/*
 * Shows one shop's detail page. onCreate reads the shop and viewer ids, the display name and a
 * count from the launching Intent; initView binds the widgets and chooses what the viewer sees;
 * initData asks SYJApi for the shop's details, and stringCallback decodes the reply and writes it
 * into the views. onResume runs the whole sequence again, after renewing the token, but only when
 * the shared "home" preference equals "0". Clicks open a chat with the shop, open the owner's
 * profile, or call the phone number that the response supplied.
 */
package qd.eiboran.com.mqtt.activity.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.UserProfileActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.Util;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.RoundCornerImageView;

public class StoreDetailActivity extends BaseActivity {

    private ImageView back_img, store_xx;
    private TextView edit_tv;
    private RoundCornerImageView iv_hand;
    private TextView store_name, store_type, store_gz_num, store_num,
            store_zy, store_address, store_careate_time, store_user_name, phone_tv;
    private LinearLayout bottom_ll;
    private RelativeLayout to_phone_rl, rl_manager_name;
    /**
     * Count passed in the gz_num extra and shown unchanged in store_gz_num.
     */
    private String gz_num;
    private ImageView shop_bg_img, store_logo;
    private String is_flag = "1";
    private String userId = "";
    private String isme = "";
    private String Shopuserid = "";//店铺注册人id
    /**
     * Always the Intent's Shopuserid extra, unlike Shopuserid, and both profile clicks send it as
     * uid.
     */
    private String userid = "";
    /**
     * name goes to the chat screen; phone stays null until a successful response fills it in.
     */
    private String name, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.transparencyBar(StoreDetailActivity.this);
        setContentView(R.layout.activity_store_detail);

        // Shopuserid is used for the detail request and the chat. It comes from the userId extra
        // when that is non-empty and otherwise from the Shopuserid extra: userId "" with
        // Shopuserid "42" gives 42, while userId "7" gives 7 whatever Shopuserid holds.
        userId = getIntent().getStringExtra("userId");
        if (userId.length() > 0) {
            Shopuserid = userId;
        } else {
            Shopuserid = getIntent().getStringExtra("Shopuserid");
        }

        userid = getIntent().getStringExtra("Shopuserid");
        isme = getIntent().getStringExtra("isme");
        gz_num = getIntent().getStringExtra("gz_num");
        name = getIntent().getStringExtra("name");
        // initView must run before initData, because the response callback writes into the views
        // that initView looks up.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload so that later resumes skip it until "0" is stored
        // again. The token is renewed before initData sends it.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(StoreDetailActivity.this);
            userId = getIntent().getStringExtra("userId");
            if (userId.length() > 0) {
                Shopuserid = userId;
            } else {
                Shopuserid = getIntent().getStringExtra("Shopuserid");
            }

            userid = getIntent().getStringExtra("Shopuserid");
            isme = getIntent().getStringExtra("isme");
            gz_num = getIntent().getStringExtra("gz_num");
            name = getIntent().getStringExtra("name");
            initView();
            initData();
        }

    }

    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(this);
        store_xx = findViewById(R.id.store_xx);
        edit_tv = findViewById(R.id.edit_tv);
        store_xx.setOnClickListener(this);
        edit_tv.setOnClickListener(this);
        to_phone_rl = findViewById(R.id.to_phone_rl);
        to_phone_rl.setOnClickListener(this);
        bottom_ll = findViewById(R.id.bottom_ll);
        iv_hand = findViewById(R.id.iv_hand);
        iv_hand.setOnClickListener(this);
        store_name = findViewById(R.id.store_name);
        store_type = findViewById(R.id.store_type);
        shop_bg_img = findViewById(R.id.shop_bg_img);
        store_logo = findViewById(R.id.store_logo);
        store_gz_num = findViewById(R.id.store_gz_num);
        store_gz_num.setText(gz_num);

        rl_manager_name = findViewById(R.id.rl_manager_name);
        rl_manager_name.setOnClickListener(this);

        store_num = findViewById(R.id.store_num);
        store_zy = findViewById(R.id.store_zy);
        store_address = findViewById(R.id.store_address);
        store_careate_time = findViewById(R.id.store_careate_time);
        store_user_name = findViewById(R.id.store_user_name);
        phone_tv = findViewById(R.id.phone_tv);

        // isme "1" hides the chat icon and the bottom bar, and "2" shows both; any other value
        // keeps the layout's own visibility.
        if (isme.equals("1")) {
            store_xx.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
        } else if (isme.equals("2")) {
            store_xx.setVisibility(View.VISIBLE);
            bottom_ll.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.store_xx:
                UIHelper.showChatInterfaceFragment(StoreDetailActivity.this, "", Shopuserid, name);
                break;
            case R.id.iv_hand:
                Intent intent2=new Intent(this,UserProfileActivity.class);
                intent2.putExtra("uid",userid);
                startActivity(intent2);
                break;
            case R.id.to_phone_rl:
                // phone is set only by a successful response, so a tap that comes before the
                // response is ignored.
                if (phone == null) break;
                // ACTION_CALL starts the call without a dialer screen, which Android allows only
                // with the CALL_PHONE permission.
                Intent intent=new Intent(Intent.ACTION_CALL);
                Uri data=Uri.parse("tel:"+phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_manager_name:
                Intent intent3 = new Intent(StoreDetailActivity.this, UserProfileActivity.class);
                intent3.putExtra("uid", userid);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void initData() {
        // The token is read from MyApplication with an empty default, and the result arrives in
        // stringCallback.
        SYJApi.getShopDetailInfo(stringCallback, MyApplication.get("token", ""), Shopuserid);
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The body wraps a Base64 string under response. Decoding it gives a second JSON
                // holding code, message and data, and the rest of the method reads that inner
                // object.
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                // Code "1" fills the page, "-1" shows the server message as a toast, and any other
                // code leaves the views unchanged.
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    store_name.setText(object.getString("title"));

                    // type "1" and "2" map to two fixed labels; any other value keeps the previous
                    // text.
                    if (object.getString("type").equals("1")) {
                        store_type.setText("个人直营店");
                    } else if (object.getString("type").equals("2")) {
                        store_type.setText("官方认证店");
                    }

                    // An image is loaded only when its URL string is longer than two characters,
                    // so an empty value leaves the layout's default picture in place.
                    if (object.getString("img").length() > 2) {
                        Glide.with(StoreDetailActivity.this).load(object.getString("img")).into(shop_bg_img);
                    }
                    if (object.getString("photo").length() > 2) {
                        Glide.with(StoreDetailActivity.this).load(object.getString("photo")).into(iv_hand);
                    }

                    if (object.getString("logo").length() > 2) {
                        Glide.with(StoreDetailActivity.this).load(object.getString("logo")).into(store_logo);
                    }
                    store_num.setText(object.getString("id"));
                    store_zy.setText(object.getString("content"));
                    // A JSON null localname shows the unknown-place label instead of the text
                    // "null" that getString would return.
                    if (object.isNull("localname")) {
                        store_address.setText("未知");
                    } else {
                        store_address.setText(object.getString("localname"));
                    }
                    // createtime is taken as seconds; appending "000" turns it into milliseconds,
                    // so "1234" becomes "1234000" before formatting.
                    store_careate_time.setText(Util.getMilliToDate(object.getString("createtime") + "000"));
                    store_user_name.setText(object.getString("name"));

                    phone = object.getString("phone");
                    phone_tv.setText(object.getString("phone"));

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(StoreDetailActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
