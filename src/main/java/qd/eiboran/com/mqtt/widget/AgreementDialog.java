package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Agreement text (tv_content) with a close icon (iv_g_b) and a confirm button (tv_c). The caller
 * fills the text, sizes the window and wires both buttons after show().
 */
public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_agreement);
    }
}
