package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.api.SYJApi;

/**
 * Run when a screen comes back after the Home key: a guest ("javp" is "0") logs in as a guest
 * again and the new userid and token are kept; a user's login token is checked with the service,
 * and a lost token makes BaseCallback log in as a guest.
 */
public class YzToken {

    public void getToken(Context context) {
        if ("0".equals(FileUtils.getString("javp", context))) {
            SYJApi.getYouKeLogin(guestCallback);
        } else {
            SYJApi.getSysVerifyToken(verifyCallback, MyApplication.get("logintoken", ""), MyApplication.get("userid", ""));
        }
    }

    private final StringCallback guestCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("YzToken", "onError: ", e);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = RequestUtil.parse(response);
                if (RequestUtil.isOk(js)) {
                    JSONObject data = js.getJSONObject("data");
                    MyApplication.set("userid", data.getString("userid"));
                    MyApplication.set("token", data.getString("token"));
                    MyApplication.set("logintoken", data.getString("token"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private final StringCallback verifyCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("YzToken", "onError: ", e);
        }

        @Override
        public void onResponse(String response, int id) {
        }
    };
}
