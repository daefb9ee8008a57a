/*
 * Builds the red-packet popup in code as a single red text view, with one line per amount. It is
 * shown centred once the decor view can take it, and every dismissal reports the packets read and
 * broadcasts the finish action. A tap on the text, a touch outside or the back key all end in that
 * dismissal, because the window is focusable and outside-touchable.
 */
package qd.eiboran.com.mqtt.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.activity.PopActivity;
import qd.eiboran.com.mqtt.api.SYJApi;

/**
 * The red-packet popup: how many packets the user got (MyApplication.hbNumber) and their amounts
 * (MyApplication.hbprice). Closing it marks the packets seen (User/setbiaoji), so the home page
 * does not show them again, and finishes the PopActivity that hosts it.
 */
public class WindowUtils {

    public static void showPopupWindow(final Activity activity) {
        // Example: hbNumber 2 with prices "5" and "10" gives the header line, "¥5", "¥10", a blank
        // line and the closing hint.
        StringBuilder text = new StringBuilder("恭喜您获得" + MyApplication.hbNumber + "个红包");
        for (String price : MyApplication.hbprice) {
            text.append("\n¥").append(price);
        }
        text.append("\n\n点击关闭");
        TextView content = new TextView(activity);
        content.setText(text);
        content.setGravity(Gravity.CENTER);
        content.setTextSize(18);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.parseColor("#E53935"));
        int padding = DeviceUtils.dip2px(activity, 24);
        content.setPadding(padding, padding, padding, padding);

        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable lets outside touches and the back key dismiss the window
        // on older platform versions. Transparent leaves the red text view as the only visible
        // surface.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both replies are ignored, so the popup closes the same way whether or not the
                // read mark reaches the service.
                SYJApi.getHongBaoRead(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                }, MyApplication.get("logintoken", ""));
                // The finish broadcast is sent right away rather than from the callback, so the
                // host closes without waiting for the request.
                activity.sendBroadcast(new Intent(PopActivity.RECEIVER_ACTION_FINISH_A));
            }
        });
        // The window needs the activity's window to be attached first.
        final View anchor = activity.getWindow().getDecorView();
        anchor.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            }
        });
    }
}
