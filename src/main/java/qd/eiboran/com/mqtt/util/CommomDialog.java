/*
 * Shows a modal confirm dialog whose content is fixed at construction. An optional title is set
 * through a chainable setter before the dialog is first created. Both buttons report to the single
 * OnCloseListener; only cancel dismisses the dialog by itself.
 */
package qd.eiboran.com.mqtt.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;

/**
 * A message with a cancel and a confirm button, each reported to the listener (confirm true or
 * false). Cancel also closes the dialog; after confirm the listener closes it.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private String title;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Must be called before show(): onCreate reads title once, so later calls have no visible
     * effect.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Outside touches are ignored, so no tap outside closes the dialog without the listener
        // hearing of it.
        setCanceledOnTouchOutside(false);
        TextView titleView = findViewById(R.id.commom_title);
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.commom_content)).setText(content);
        TextView cancel = findViewById(R.id.commom_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(this);
        TextView submit = findViewById(R.id.commom_submit);
        submit.setText("确定");
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commom_cancel) {
            listener.onClick(this, false);
            dismiss();
        } else {
            listener.onClick(this, true);
        }
    }
}
