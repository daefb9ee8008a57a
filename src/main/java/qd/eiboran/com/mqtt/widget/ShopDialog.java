package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Shop menu with "release goods" (ll_fb) and "edit goods" (ll_bj). The caller places the window
 * and wires the rows after show().
 */
public class ShopDialog extends Dialog {

    public ShopDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_shop);
        findViewById(R.id.ll_dp_bj).setVisibility(View.GONE);
    }
}
