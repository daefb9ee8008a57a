/*
 * Shows the profile card of the user in the "uid" extra. onCreate reads the extras before initView
 * and initData use them; initData requests the name card and, only when no "shopid" extra came,
 * whether that user has opened a shop. Every response is JSON whose "response" field holds Base64
 * text of another JSON object with a "code", which decode unwraps. cardCallback fills the views
 * and sets card, name, isFriend and isShield, which onClick reads to choose between add and change
 * remark, shield and unshield, and to fill the contact screen. actionCallback fetches the card
 * again after a successful action.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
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
import qd.eiboran.com.mqtt.bean.event.AddFriendEvent;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 用户资料：按 "uid" 显示名片；可加为好友或改备注、屏蔽、发消息、看相册，开了店铺的进入店铺
 */
public class UserProfileActivity extends BaseActivity {
    private String uid;
    /**
     * A non-empty value shows the shop button at once and skips the shop-status request.
     */
    private String shopid;
    /**
     * Stays "" until the card arrives, so a chat opened before that passes an empty name.
     */
    private String name = "";
    // the card last shown: its contact fields go to the contact screen
    private JSONObject card;
    /**
     * Both false until the card arrives, so a tap before then adds or shields.
     */
    private boolean isFriend, isShield;
    private ImageView iv_hand;
    private TextView tv_name, tv_type, tv_area, tv_phone, tv_product, tv_add, tv_shield, tv_shop;
    private EditText et_remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_user_profile);
        uid = getIntent().getStringExtra("uid");
        shopid = getIntent().getStringExtra("shopid");
        initView();
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_user_name)).setText("用户资料");
        findViewById(R.id.iv_return).setOnClickListener(this);
        iv_hand = findViewById(R.id.iv_hand);
        tv_name = findViewById(R.id.tv_name);
        tv_type = findViewById(R.id.tv_type);
        tv_area = findViewById(R.id.tv_area);
        tv_phone = findViewById(R.id.tv_phone);
        tv_product = findViewById(R.id.tv_product);
        et_remark = findViewById(R.id.et_remark);
        tv_add = findViewById(R.id.tv_add);
        tv_shield = findViewById(R.id.tv_shield);
        tv_shop = findViewById(R.id.tv_shop);
        tv_add.setOnClickListener(this);
        tv_shield.setOnClickListener(this);
        tv_shop.setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_contact).setOnClickListener(this);
        // 自己的资料页不显示好友操作
        if (MyApplication.get("userid", "").equals(uid)) {
            findViewById(R.id.ll_friend).setVisibility(View.GONE);
        }
        // Without a shopid the button starts hidden; shopCallback shows it only when the server
        // says the shop is open.
        tv_shop.setVisibility(TextUtils.isEmpty(shopid) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        // Both requests run at once; their callbacks touch different views, so their order does
        // not matter.
        SYJApi.getUserNameCard(cardCallback, MyApplication.get("token", ""), uid);
        if (TextUtils.isEmpty(shopid)) {
            SYJApi.getisOpenShop(shopCallback, MyApplication.get("token", ""), uid);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_add:
                // A friend's button saves the remark text through changeUser; otherwise addUser
                // sends the same text with the request.
                if (isFriend) {
                    SYJApi.changeUser(actionCallback, MyApplication.get("token", ""), uid, et_remark.getText().toString());
                } else {
                    SYJApi.addUser(actionCallback, MyApplication.get("token", ""), uid, et_remark.getText().toString());
                }
                break;
            case R.id.tv_shield:
                // Toggles by the isshield value last read from the card.
                if (isShield) {
                    SYJApi.unShieldUser(actionCallback, MyApplication.get("token", ""), uid);
                } else {
                    SYJApi.shieldUser(actionCallback, MyApplication.get("token", ""), uid);
                }
                break;
            case R.id.tv_chat:
                UIHelper.showChatInterfaceFragment(this, "", uid, name);
                break;
            case R.id.tv_album:
                UIHelper.showAlbumFragment(this, uid);
                break;
            case R.id.tv_shop:
                UIHelper.showStoreActivity(this, uid);
                break;
            case R.id.tv_contact:
                // Does nothing until a card has loaded; optString yields "" for any missing
                // contact key.
                if (card != null) {
                    startActivity(new Intent(this, ContactInformationActivity.class)
                            .putExtra("telpon", card.optString("telephone")).putExtra("chuanzhen", card.optString("fax"))
                            .putExtra("shouji", card.optString("phone")).putExtra("youxiang", card.optString("mail"))
                            .putExtra("wangzhi", card.optString("url")));
                }
                break;
        }
    }

    private JSONObject decode(String response) throws JSONException {
        // Unwraps {"response": "<Base64 text>"}: the decoded bytes are read as a string, logged
        // and parsed as the JSON that carries "code", "message" and "data".
        Object responses = new JSONObject(response).get("response");
        byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
        Log.i("UserProfile", new String(bytes));
        return new JSONObject(new String(bytes));
    }

    //名片
    public StringCallback cardCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(UserProfileActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                // Code "1" fills the screen and "-1" shows the server message; any other code
                // leaves the screen as it is.
                if (js.getString("code").equals("1")) {
                    JSONObject data = js.getJSONObject("data");
                    // Stored before the fields are read, so if a later getString throws on a
                    // missing key, card and name are already set but the views after that key are
                    // left unchanged.
                    card = data;
                    name = data.getString("name");
                    ImageUtils.showCircleImage(UserProfileActivity.this, data.getString("photo"), iv_hand);
                    tv_name.setText(name);
                    tv_type.setText(data.getString("auth_cn"));
                    tv_area.setText(data.getString("provincename") + " " + data.getString("cityname"));
                    tv_phone.setText(data.getString("phone"));
                    tv_product.setText(data.getString("product"));
                    et_remark.setText(data.getString("remark"));
                    // Only the text "1" counts as true; any other value means not a friend or not
                    // shielded.
                    isFriend = "1".equals(data.getString("isfriend"));
                    isShield = "1".equals(data.getString("isshield"));
                    tv_add.setText(isFriend ? "修改备注" : "加为好友");
                    tv_shield.setText(isShield ? "取消屏蔽" : "屏蔽");
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(UserProfileActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //是否开通店铺
    public StringCallback shopCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    // Only isopen "1" shows the button; failed requests and other codes leave it
                    // as it is.
                    tv_shop.setVisibility("1".equals(js.getJSONObject("data").getString("isopen")) ? View.VISIBLE : View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //加好友、改备注、屏蔽：成功后重新读取名片
    public StringCallback actionCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(UserProfileActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                // On success an AddFriendEvent is posted and the card is fetched again, so
                // isFriend, isShield and both button labels follow the server's new state; any
                // other code shows the server message and changes nothing.
                if (js.getString("code").equals("1")) {
                    Toast.makeText(UserProfileActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                    MyApplication.friendjvp = 2;
                    Bus.get().post(new AddFriendEvent(true));
                    SYJApi.getUserNameCard(cardCallback, MyApplication.get("token", ""), uid);
                } else {
                    Toast.makeText(UserProfileActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
