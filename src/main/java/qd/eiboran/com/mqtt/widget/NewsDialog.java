/*
 * Shows a popup pinned to the top-right corner from news_dialog_item, with rows for order,
 * feedback and clear. The three-argument constructor inflates the layout and wires the clear row
 * to dismiss the dialog and then call Newsclick.removeAll. setData then sets whether the order and
 * feedback rows are shown and attaches handlers. Those handlers open screens through UIHelper with
 * the given uid and orderId. setData uses rows found only by the three-argument constructor.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.UIHelper;

public class NewsDialog extends Dialog {

    private Context mContext;
    private LinearLayout linearLayoutOrder, linearLayoutfeedback, clear_ll;
    private Newsclick newsclick;

    /**
     * This constructor inflates no layout and finds no rows.
     */
    public NewsDialog(Context context) {
        super(context);
        mContext = context;
    }

    public NewsDialog(Context context, int themeResId, Newsclick newsclick) {
        super(context, themeResId);
        mContext = context;
        this.newsclick=newsclick;
        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.news_dialog_item, null);
        setContentView(contentView);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);

        // The ll_fb row drives the order action and ll_bj the feedback action, as the handlers in
        // setData show.
        linearLayoutOrder = findViewById(R.id.ll_fb);
        linearLayoutfeedback = findViewById(R.id.ll_bj);
        clear_ll = findViewById(R.id.clear_ll);

        clear_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // newsclick is called without a null check, so this constructor needs a non-null
                // callback.
                newsclick.removeAll();
            }
        });
    }

    /**
     * Each call replaces the previous row handlers, so the dialog can be reused with a new uid and
     * orderId.
     */
    public void setData(final String uid, final String orderId, boolean showOrder, boolean showFeedback) {
        // GONE removes the row's space, so the wrap-content popup shrinks to fit the rows left.
        linearLayoutOrder.setVisibility(showOrder ? View.VISIBLE : View.GONE);
        linearLayoutfeedback.setVisibility(showFeedback ? View.VISIBLE : View.GONE);
        linearLayoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showGenerateOrderFragment(getContext(), uid, orderId);
                dismiss();
            }
        });
        linearLayoutfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showComplaintFragment(getContext(), uid, orderId);
                dismiss();
            }
        });
    }

    public interface Newsclick{
        void removeAll();
    }

}
