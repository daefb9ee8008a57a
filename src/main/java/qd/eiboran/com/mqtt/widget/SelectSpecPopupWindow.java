/*
 * Shows a full-screen dimmed popup for choosing a goods spec and a quantity. It shows the first
 * image and the first price, lists the specs through GoodsTypeAdapter, and updates the price when
 * the adapter reports a new selection. The quantity starts at 1 and never goes below 1. The
 * confirm button passes the chosen spec position and quantity to the callback without closing the
 * popup. The price list is indexed by the same positions as the adapter rows, so it needs an entry
 * for every spec that can be picked. A release above the content area closes it.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.GoodsTypeAdapter;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class SelectSpecPopupWindow extends PopupWindow {

    private ListView dialog_listView;
    private TextView ok_tv;
    private TextView goods_price;
    private TextView reduce_tv;
    private TextView add_tv;
    private TextView num_tv;
    private RoundCornerImageView good_img;

    public onclickSelect itemsOnclick1;
    private List<String> number;
    private List<String> price;

    private View mMenuView;
    /**
     * Selected spec position. It stays 0 until the adapter reports a change, which matches the
     * price shown at the start.
     */
    private int position1;

    public SelectSpecPopupWindow(Activity context, List<String> imgsUrl, List<DateModle1.GoodsTypesBean> goods_types, List<String> number, List<String> price, onclickSelect itemsOnClick) {
        super(context);
        this.itemsOnclick1 = itemsOnClick;
        this.number = number;
        this.price = price;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.select_spec_popupwindow, null);
        good_img = mMenuView.findViewById(R.id.good_img);
        goods_price = mMenuView.findViewById(R.id.goods_price);
        reduce_tv = mMenuView.findViewById(R.id.reduce_tv);
        add_tv = mMenuView.findViewById(R.id.add_tv);
        num_tv = mMenuView.findViewById(R.id.num_tv);
        ok_tv = mMenuView.findViewById(R.id.ok_tv);
        dialog_listView = mMenuView.findViewById(R.id.dialog_listView);
        // imgsUrl and price must each hold at least one entry, or get(0) throws.
        ImageUtils.showImage(context, imgsUrl.get(0), good_img);
        goods_price.setText(price.get(0));

        // Field initializers run before the constructor body, so changeclick is already set when
        // it is handed to the adapter here.
        comListviewAdapter = new GoodsTypeAdapter(goods_types, number, context, changeclick);
        dialog_listView.setAdapter(comListviewAdapter);
        reduce_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrement stops at 1: from 2 one tap gives 1, and further taps leave it at 1.
                // Increment has no upper limit.
                if (num != 1) {
                    num -= 1;
                    num_tv.setText("" + num);
                }
            }
        });
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num += 1;
                num_tv.setText("" + num);
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the current spec and quantity; closing the popup is left to the caller.
                itemsOnclick1.ok(position1, num);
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

                // A release above the top of the content area dismisses the popup; returning true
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

    /**
     * Quantity reported on confirm; the reduce and add handlers keep it at 1 or more.
     */
    private int num = 1;

    private GoodsTypeAdapter comListviewAdapter;
    /**
     * The adapter calls this with the picked row's position. It stores the position for the
     * confirm callback and shows the matching price, so position 2 shows the third price.
     */
    private GoodsTypeAdapter.Changeclick changeclick = new GoodsTypeAdapter.Changeclick() {
        @Override
        public void selectChange(int position) {
            position1 = position;
            goods_price.setText(price.get(position));
        }
    };

    /*
     接口
     */
    public interface onclickSelect {
        public void ok(int position, int num);
    }
}
