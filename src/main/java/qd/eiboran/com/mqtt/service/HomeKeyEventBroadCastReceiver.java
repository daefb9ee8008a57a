/*
 * Reacts to the system broadcast sent when system dialogs close, and records a home-key press in
 * stored preferences. It also holds a login step that picks between a guest login and a token
 * check. Each of its two HTTP callbacks unwraps a Base64-encoded JSON payload from the "response"
 * field before reading its "code".
 */
package qd.eiboran.com.mqtt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.util.FileUtils;

public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
    static final String SYSTEM_REASON = "reason";
    static final String SYSTEM_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            if (reason != null) {
                // Only the "homekey" reason writes "home" = "0"; any other or missing reason
                // leaves the stored flag alone.
                if (reason.equals(SYSTEM_HOME_KEY)) {
                    FileUtils.putString("home", "0", context);
                }
            }
        }
    }

    /**
     * 游客登录或校验登录token
     */
    private void delectLogin(Context context) {
        // A stored "javp" of "0" selects guest login through stringCallback2. Any other value, or
        // null, verifies the saved logintoken and userid through stringCallback.
        String javp = FileUtils.getString("javp", context);
        if ("0".equals(javp)) {
            SYJApi.getYouKeLogin(stringCallback2);
        } else {
            SYJApi.getSysVerifyToken(stringCallback, MyApplication.get("logintoken", ""), MyApplication.get("userid", ""));
        }

    }

    public StringCallback stringCallback2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "onError: ");

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                // The real JSON arrives as Base64 text in "response". Only JSONException is
                // caught, so a non-string value or malformed Base64 throws out of this callback.
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONObject loginData = js.getJSONObject("data");
                    // The same token is stored under both "token" and "logintoken", so a later
                    // token check in delectLogin reads this guest token.
                    MyApplication.set("userid", loginData.getString("userid"));
                    MyApplication.set("token", loginData.getString("token"));
                    MyApplication.set("logintoken", loginData.getString("token"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "onError: ");

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(bytes));
                // Logs the decoded payload; on code "1" the data object is read but nothing is
                // stored.
                Log.i("dfj", new String(bytes));
                if (js.getString("code").equals("1")) {
                    js.getJSONObject("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
