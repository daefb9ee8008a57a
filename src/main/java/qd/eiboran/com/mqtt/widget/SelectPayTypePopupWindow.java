/*
 * Shows a full-screen dimmed popup where the user picks a payment method from the text views in
 * one container, then confirms by passing the chosen index to a callback. Each option's index is
 * its place among the container's TextView children, so other child views are skipped and do not
 * shift the numbers. When cash is below the order amount, the last option is greyed out and made
 * unclickable. The confirm button reports the index without closing the popup. The close icon or a
 * release above the content area dismisses it.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;

public class SelectPayTypePopupWindow extends PopupWindow {


    public onclickSelect itemsOnclick1;
    private ImageView colse_iv;
    private TextView ok_tv;

    private View mMenuView;
    /**
     * Index into payList of the selected option. It starts at 0, so the first option is selected
     * at the start.
     */
    private int payIndex = 0;
    private LinearLayout linearLayoutPay;

    private List<TextView> payList;

    public SelectPayTypePopupWindow(Activity context, String cash, String ordermoney, onclickSelect itemsOnClick) {
        super(context);
        this.itemsOnclick1 = itemsOnClick;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.select_pay_type_popupwindow, null);
        colse_iv = mMenuView.findViewById(R.id.colse_iv);
        colse_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok_tv = mMenuView.findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemsOnclick1.ok(payIndex);
            }
        });

        linearLayoutPay = mMenuView.findViewById(R.id.linearlayout_pay);
        boolean flag = false;
        // Both strings must parse as numbers, or parseDouble throws and construction fails. For
        // example, cash "20.00" and ordermoney "35.50" give 20.0 < 35.5, so the last option is
        // disabled; equal amounts leave it enabled.
        if (Double.parseDouble(cash) < Double.parseDouble(ordermoney)) {
            flag = true;
        }
        payList = new ArrayList<>();
        for (int i = 0; i < linearLayoutPay.getChildCount(); i++) {
            View v = linearLayoutPay.getChildAt(i);
            if (v instanceof TextView) {
                // Reads the index before the view is added, so the first TextView gets 0, the
                // second 1, and so on, matching its place in payList.
                final int j = payList.size();
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPayList(j);
                    }
                });
                payList.add((TextView) v);
            }
        }
        if (flag) {
            payList.get(payList.size() - 1).setBackgroundColor(context.getResources().getColor(R.color.bg));
            // Turning clickable off after the listener was attached means taps on this option no
            // longer reach selectPayList.
            payList.get(payList.size() - 1).setClickable(false);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_pay_wallet_gray);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            payList.get(payList.size() - 1).setCompoundDrawables(drawable, null, null, null);
        }
        // Applies the first selection so one option shows as selected before any tap.
        selectPayList(payIndex);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top edge of the content area closes the popup. Returning
                // true consumes every touch on the dimmed backdrop.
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

    /**
     * Stores the index and marks only the matching option as selected, clearing all the others.
     */
    private void selectPayList(int i) {
        payIndex = i;
        for (int j = 0; j < payList.size(); j++) {
            payList.get(j).setSelected(j == i);
        }

    }

    /*
     接口
     */
    public interface onclickSelect {
        public void ok(int payClass);
    }
}
