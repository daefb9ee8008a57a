/*
 * Builds a bottom popup whose message and button label both come from type, then leaves all
 * navigation to the caller. The button only forwards type to the onclickSelect callback and does
 * not dismiss the popup, so the caller closes it when it moves on.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;

/**
 * Bottom prompt before paying or withdrawing: type 0 asks for real-name certification, type 1 for
 * setting a pay password. Its button hands the type back through ok(); the close icon dismisses.
 */
public class CertificationPopupWindow extends PopupWindow {

    public CertificationPopupWindow(Activity context, final int type, final onclickSelect itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_popup_certification, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(type == 0 ? "您还未进行实名认证，请先完成实名认证" : "您还未设置支付密码，请先设置支付密码");
        // Any type other than 0 gets the pay-password wording, both here and in the message above.
        TextView ok = view.findViewById(R.id.ok_tv);
        ok.setText(type == 0 ? "去认证" : "去设置");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsOnClick.ok(type);
            }
        });
        view.findViewById(R.id.colse_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Translucent black background. Being focusable lets the popup take focus, so the back key
        // can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public interface onclickSelect {
        void ok(int type);
    }
}
