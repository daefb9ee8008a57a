package qd.eiboran.com.mqtt.util;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the service's replies: {"response": Base64 of {"code": …, "message": …, "data": …}}.
 */
public class RequestUtil {

    /** The decoded inner object. */
    public static JSONObject parse(String response) throws JSONException {
        String encoded = new JSONObject(response).getString("response");
        return new JSONObject(new String(Base64.decode(encoded, Base64.DEFAULT)));
    }

    /** Code "1" means success. */
    public static boolean isOk(JSONObject jsonObject) {
        return "1".equals(jsonObject.optString("code"));
    }

    public static String getError(JSONObject jsonObject) {
        return jsonObject.optString("message");
    }
}
