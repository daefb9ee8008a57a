/*
 * Hosts a popup shown through WindowUtils.showPopupWindow, and the activity stays open until one
 * of four finish broadcasts arrives. onCreate registers a FinishActivityRecevier for the four
 * action strings, and onDestroy unregisters it, so the receiver is active only while the activity
 * exists. onResume consumes a "0" value of the "home" flag and then requests a token through
 * YzToken.
 */
package qd.eiboran.com.mqtt.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.WindowManager;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.WindowUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class PopActivity extends Activity {
    public WindowManager mWindowManager;
    private FinishActivityRecevier mReceiver;
    /**
     * Broadcasting any of these four action strings finishes this activity while its receiver is
     * registered.
     */
    public static final String RECEIVER_ACTION_FINISH_A = "receiver_action_finish_a";
    public static final String RECEIVER_ACTION_FINISH_B = "receiver_action_finish_b";
    public static final String RECEIVER_ACTION_FINISH_C = "receiver_action_finish_c";
    public static final String RECEIVER_ACTION_FINISH_D = "receiver_action_finish_d";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popwindows);
        // The same instance must be passed to registerReceiver and later to unregisterReceiver, so
        // it is kept in a field rather than created inline.
        mReceiver = new FinishActivityRecevier();
        registerFinishReceiver();

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
        mWindowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowLayoutParams.gravity =  Gravity.CENTER ;
        // Runs after the receiver is registered, so a finish broadcast sent while the popup is
        // showing already reaches this activity.
        WindowUtils.showPopupWindow(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before getToken runs, so a single "0" triggers only one token
        // request even if the activity resumes again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
        }
    }
    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_ACTION_FINISH_A);
        intentFilter.addAction(RECEIVER_ACTION_FINISH_B);
        intentFilter.addAction(RECEIVER_ACTION_FINISH_C);
        intentFilter.addAction(RECEIVER_ACTION_FINISH_D);
        // The receiver is registered on this activity's context, so it is paired with the
        // unregisterReceiver call in onDestroy.
        registerReceiver(mReceiver, intentFilter);
    }
    @Override
    protected void onDestroy() {
        // mReceiver is set in onCreate before registration, so it is null only if onCreate stopped
        // before that line.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
    private class FinishActivityRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These checks match the filter's four actions, so every intent delivered here ends in
            // finish(). An intent with a null action fails all four equals calls and is ignored.
            if (RECEIVER_ACTION_FINISH_A.equals(intent.getAction()) ||
                    RECEIVER_ACTION_FINISH_B.equals(intent.getAction())||
                    RECEIVER_ACTION_FINISH_C.equals(intent.getAction())||
                    RECEIVER_ACTION_FINISH_D.equals(intent.getAction())) {
                finish();
            }
        }
    }
}
