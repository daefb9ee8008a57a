package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Centred notice with one message (tv_content) and an OK button (tv_q_d). Callers set the text
 * and the button's listener after show().
 */
public class RegisterDialog extends Dialog {

    public RegisterDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_message);
    }
}
