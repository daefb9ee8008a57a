/*
 * Splash screen that asks for six runtime permissions and then picks the next screen. When every
 * permission is granted it waits two seconds on a timer before routing; otherwise it routes at
 * once and shows a notice. The redirectTo method reads a first-run flag and stored values, then
 * either opens the guide screen or starts one of two network calls. The two StringCallback fields
 * each unwrap a Base64-encoded JSON reply, store the returned values and open the next screen, or
 * show a message and close on failure.
 */
package qd.eiboran.com.mqtt;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.activity.ModifyLogisticalActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.MIUIUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;

public class AppStart extends BaseActivity {
    /**
     * Passing true makes the timer thread a daemon; onDestroy cancels it so a pending redirect
     * does not fire after the screen is gone.
     */
    Timer timer = new Timer(true);

    /**
     * One-shot task, scheduled only after every permission is granted; it calls redirectTo on the
     * timer's thread, not the main thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            redirectTo();
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.fullScreen(this);
        setContentView(R.layout.app_start_activity);
        // All six permissions are requested together, and the listener routes from the combined
        // report.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Any single denial skips the two-second delay and routes immediately, with a
                // toast saying the permissions could not be obtained.
                if(report.areAllPermissionsGranted()) {
                    timer.schedule(task, 2000);
                } else {
                    redirectTo();
                    Toast.makeText(AppStart.this,"未能获取到权限",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes on with the request without showing any rationale of its own.
                token.continuePermissionRequest();
            }
        }).check();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here discards the scheduled task if the screen closes within the two-second
        // wait.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Used by both callbacks when the network call fails or the reply cannot be parsed.
     */
    private void failStart(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void redirectTo() {
        SharedPreferences shared=getSharedPreferences("is", MODE_PRIVATE);
        // The default of true means a fresh install, with nothing saved yet, takes the first-run
        // branch.
        boolean isfer = shared.getBoolean("isfer", true);
        SharedPreferences.Editor editor = shared.edit();
        // Leaves "javpss" unchanged only when it already holds "1"; an absent or other value is
        // reset to "0".
        if(!"1".equals(FileUtils.getString("javpss", this))){
            FileUtils.putString("javpss", "0", MyApplication.context());
        }
        String s= FileUtils.getString("javp", this);
        if (isfer) {
            // On MIUI the first-run flag is cleared and a guest login is called; elsewhere the
            // guide screen opens and the flag is not cleared here.
            if(MIUIUtils.isMIUI()){
                editor.putBoolean("isfer",false);
                editor.commit();
                SYJApi.getYouKeLogin(stringCallback2);
            }else {

                Intent intent = new Intent(this,GuideActivity.class);
                startActivity(intent);
                finish();
            }
        }else{
            // A stored "javp" value of "0" always takes the guest login path.
            if("0".equals(s)){
                SYJApi.getYouKeLogin(stringCallback2);
            }else {
                // A saved login token equal to this fixed value also gets a fresh guest login; any
                // other token is sent with the user id for verification.
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(MyApplication.get("logintoken", ""))) {
                    SYJApi.getYouKeLogin(stringCallback2);
                } else {
                    SYJApi.getSysVerifyToken(stringCallback,MyApplication.get("logintoken", ""),MyApplication.get("userid", ""));
                }
            }

        }

    }
    /**
     * Handles the guest login reply; on success it saves the user id and token and opens
     * ForeActivity.
     */
    public StringCallback stringCallback2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "onError: ");
            failStart("网络连接失败");
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject js = null;
            try {
                js = new JSONObject(response);
                Object responses = js.get("response");
                // The outer JSON's "response" field holds Base64 text, which decodes to the inner
                // JSON that carries "code" and "data".
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(m));
                // When "code" is anything other than "1", nothing is done and this screen stays
                // open.
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    MyApplication.set("userid", object.getString("userid"));
                    MyApplication.set("token", object.getString("token"));
                    // The token is also saved as "logintoken" so the next launch's redirectTo
                    // sends it for verification.
                    MyApplication.set("logintoken", object.getString("token"));
                    Intent intent = new Intent(AppStart.this, ForeActivity.class);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                failStart("数据解析失败");
            }

        }
    };
    /**
     * Handles the token verification reply and routes on the "luxian" field of its data.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "onError: ");
            failStart("网络连接失败");
        }

        @Override
        public void onResponse(String response, int id) {

            JSONObject js = null;
            try {
                js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(m));
                Log.i("dfj",new String(m));
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    String iswuliu = object.getString("luxian");
                    // A value of "1" sets iswuliu to 1 and opens ModifyLogisticalActivity with the
                    // saved user id under "id"; any other value sets it to 0 and opens
                    // ForeActivity.
                    if("1".equals(iswuliu)){
                        Toast.makeText(AppStart.this,"请发布物流路线",Toast.LENGTH_SHORT).show();
                        MyApplication.iswuliu = 1;
                        Intent intent = new Intent(AppStart.this,ModifyLogisticalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id",MyApplication.get("userid",""));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        MyApplication.iswuliu = 0;
                        Intent intent = new Intent(AppStart.this,ForeActivity.class);
                        startActivity(intent);
                    }
                    // Reached from both branches, so the splash screen closes whichever screen was
                    // opened.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                failStart("数据解析失败");
            }

        }
    };
}
