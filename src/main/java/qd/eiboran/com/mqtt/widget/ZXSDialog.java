package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;

/**
 * Notice shown after an after-sale request was refused. The caller closes it through tv_q_d.
 */
public class ZXSDialog extends Dialog {

    public ZXSDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_message);
        ((TextView) findViewById(R.id.tv_content)).setText("已拒绝该售后申请");
    }
}
