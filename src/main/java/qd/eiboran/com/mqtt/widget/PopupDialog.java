package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Bottom sheet offering camera (tv_camera), album (tv_album) and cancel (tv_cancel). The caller
 * places the window and wires the three rows after show().
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_photo);
    }
}
