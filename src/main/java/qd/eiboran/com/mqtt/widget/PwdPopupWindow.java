/*
 * Inflates the password layout, fills in the amount label and connects a CodeView of length 6 to
 * the keypad view in the same layout. It then relays events outward: a completed code goes to
 * ok(), and the forgot-password link goes to forgetPwd(). Neither callback dismisses the popup;
 * only the close icon does, so the caller decides when to close it after checking the password.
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
import qd.eiboran.com.mqtt.widget.codeView.CodeView;
import qd.eiboran.com.mqtt.widget.codeView.KeyboardView;

/**
 * Bottom popup asking for the six-digit pay password on its own keypad. It shows the amount (type
 * "1" is a payment, anything else a withdrawal); the sixth digit hands the password to ok(), and
 * "forgot password" calls forgetPwd().
 */
public class PwdPopupWindow extends PopupWindow {

    public PwdPopupWindow(Activity context, String money, String type, final onclickSelect itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_popup_pwd, null);
        ((TextView) view.findViewById(R.id.tv_money)).setText(("1".equals(type) ? "支付金额 ¥" : "提现金额 ¥") + money);
        CodeView codeView = view.findViewById(R.id.password_view);
        codeView.setShowType(2);
        codeView.setLength(6);
        ((KeyboardView) view.findViewById(R.id.password_input)).setCodeView(codeView);
        codeView.setListener(new CodeView.Listener() {
            @Override
            public void onValueChanged(String value) {
            }

            @Override
            public void onComplete(String value) {
                itemsOnClick.ok(value);
            }
        });
        view.findViewById(R.id.forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsOnClick.forgetPwd();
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
        // Translucent black background. Being focusable lets the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public interface onclickSelect {
        void ok(String password);

        void forgetPwd();
    }
}
