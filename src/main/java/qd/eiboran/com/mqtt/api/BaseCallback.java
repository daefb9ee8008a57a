/*
 * Wraps a caller's StringCallback so that each reply is checked before delivery: errors pass
 * straight through, but when a reply carries code "0" the caller is not called and a guest login
 * starts through SYJApi.getYouKeLogin instead. That login's reply goes to stringCallback2, which
 * stores the new user id and token with MyApplication.set and relaunches ForeActivity.
 */
package qd.eiboran.com.mqtt.api;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.util.Util;

public class BaseCallback extends com.zhy.http.okhttp.callback.StringCallback {

    private StringCallback stringCallback;

    public BaseCallback(StringCallback stringCallback) {
        this.stringCallback = stringCallback;
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        if (stringCallback != null) {
            stringCallback.onError(call, e, id);
        }
    }

    @Override
    public void onResponse(String response, int id) {
        // With a null wrapped callback nothing happens at all, including the re-login on code "0".
        if (stringCallback != null) {
            if (!isTokenLose(response)) {
                stringCallback.onResponse(response, id);
            } else {
                SYJApi.getYouKeLogin(stringCallback2);
            }
        }
    }
    /**
     * Reads "code" from the JSON text that Util.getjsonObject takes from the response and returns
     * true only when it equals "0"; a reply that fails to parse or has no code counts as valid and
     * is passed on.
     */
    private boolean isTokenLose(String response) {
        boolean b=false;
            try {
                JSONObject js = new JSONObject(Util.getjsonObject(response));
                String code = js.getString("code");
                if ("0".equals(code)){
                   b=true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return b;
    }

    public StringCallback stringCallback2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "onError: ");
        }

        @Override
        public void onResponse(String response, int id) {
            // Base64-decodes the "response" field, parses the result as JSON and acts only when
            // its code is "1"; the same token value is saved under both "token" and "logintoken".
            try {
                JSONObject jsonObject = new JSONObject(response);
                // "response" 字段是 Base64 编码的 JSON
                Object responses = jsonObject.get("response");

                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                String code = js.getString("code");
                if (code.equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    MyApplication.set("userid", object.getString("userid"));
                    MyApplication.set("token", object.getString("token"));
                    MyApplication.set("logintoken", object.getString("token"));
                    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a context
                    // that is not an Activity.
                    Intent intent = new Intent(MyApplication.context(), ForeActivity.class);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    MyApplication.context().startActivity(intent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
}
