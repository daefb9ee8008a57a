package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Asks for the reason of a refusal (et_content). The caller listens to tv_shi; tv_fou closes it.
 */
public class JJDialog extends Dialog {

    public JJDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_reason);
        findViewById(R.id.tv_fou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
