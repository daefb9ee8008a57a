package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Bottom sheet holding one list (rv_name) of choices (working years, numbers of people). The caller places the window, then sets the
 * list's layout manager and adapter after show().
 */
public class XZSJDialog extends Dialog {

    public XZSJDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_list);
    }
}
