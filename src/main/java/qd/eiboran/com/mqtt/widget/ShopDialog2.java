package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Store menu with "release goods" (ll_fb), "edit goods" (ll_bj) and "edit shop" (ll_dp_bj). The
 * caller places the window and wires the rows after show().
 */
public class ShopDialog2 extends Dialog {

    public ShopDialog2(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_shop);
    }
}
