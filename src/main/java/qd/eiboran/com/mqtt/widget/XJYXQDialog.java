package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Bottom sheet holding one list (rv_name) of inquiry validity periods. The caller places the window, then sets the
 * list's layout manager and adapter after show().
 */
public class XJYXQDialog extends Dialog {

    public XJYXQDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_list);
    }
}
