package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;

/**
 * Yes/no confirmation. The question is in tv_name, yes is tv_shi and no is tv_fou. Either callers
 * wire tv_shi/tv_fou themselves after show(), or they use build(..).setMessage(..).setYesClick(..),
 * where yes runs the listener and both buttons close the dialog.
 */
public class DeleteDialog extends Dialog {

    private TextView textViewMessage;

    public DeleteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_delete);
        textViewMessage = findViewById(R.id.tv_name);
        findViewById(R.id.tv_fou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static DeleteDialog build(Context context) {
        return new DeleteDialog(context);
    }

    public DeleteDialog setMessage(String message) {
        textViewMessage.setText(message);
        return this;
    }

    public DeleteDialog setYesClick(final View.OnClickListener listener) {
        findViewById(R.id.tv_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }
}
