package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Tip about binding a bank card. The caller closes it through tv_name.
 */
public class BindingDialog extends Dialog {

    public BindingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_binding);
    }
}
