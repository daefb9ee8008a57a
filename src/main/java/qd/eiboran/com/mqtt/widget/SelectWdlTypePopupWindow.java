/*
 * Shows a full-screen dimmed popup listing three payout accounts: Alipay, WeChat and bank card.
 * Each is labelled with the account string passed in, or with a not-bound label when that string
 * is empty. Each row forwards a tap to its own callback method and leaves closing to the caller.
 * The close icon or a release above the content area dismisses it. All three strings must be
 * non-null, since each is checked with equals("").
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;

public class SelectWdlTypePopupWindow extends PopupWindow {

    private ImageView colse_iv;
    private TextView alipay_tv;
    private TextView weixin_tv;
    private TextView bank_tv;

    public onclickSelect itemsOnclick1;
    private View mMenuView;

    public SelectWdlTypePopupWindow(Activity context, String alipay, String weixinpay, String bank, onclickSelect itemsOnClick) {
        super(context);
        this.itemsOnclick1 = itemsOnClick;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.select_wdl_type_popupwindow, null);
        colse_iv = mMenuView.findViewById(R.id.colse_iv);
        colse_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        alipay_tv = mMenuView.findViewById(R.id.alipay_tv);
        // An empty string picks the not-bound label. Any other value is put between the brackets
        // of the label, so account text "abc" appears inside the Alipay label.
        if (alipay.equals("")) {
            alipay_tv.setText("支付宝账户（未绑定）");
        } else {
            alipay_tv.setText("支付宝账户（" + alipay + "）");
        }
        weixin_tv = mMenuView.findViewById(R.id.weixin_tv);
        if (weixinpay.equals("")) {
            weixin_tv.setText("微信账户（未绑定）");
        } else {
            weixin_tv.setText("微信账户（" + weixinpay + "）");
        }
        // Rows stay clickable even when the account is not bound, so each callback is called in
        // both cases.
        weixin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsOnclick1.weixinpay();
            }
        });

        bank_tv = mMenuView.findViewById(R.id.bank_tv);
        if (bank.equals("")) {
            bank_tv.setText("银行卡 储蓄卡（未绑定）");
        } else {
            bank_tv.setText("银行卡 储蓄卡（" + bank + "）");
        }

        alipay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemsOnclick1.alipay();
            }
        });
        bank_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemsOnclick1.bank();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // A release above the content area's top dismisses the popup; returning true
                // consumes every backdrop touch.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /*
     接口
     */
    public interface onclickSelect {
        public void alipay();

        public void weixinpay();

        public void bank();
    }
}
