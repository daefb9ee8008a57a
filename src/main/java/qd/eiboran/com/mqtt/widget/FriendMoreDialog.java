/*
 * Shows a small popup pinned to the top-right corner with three rows from friend_dialog_item.
 * Tapping a row passes its index (0, 1 or 2) to an optional OnFriendListener and then closes the
 * dialog. Both constructors and build inflate the layout and wire the rows. setListener returns
 * the dialog so it can be chained before show. The listener is read at tap time, so it may be set
 * at any point before a row is tapped.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import qd.eiboran.com.mqtt.R;

public class FriendMoreDialog extends Dialog {

    private Context mContext;

    public FriendMoreDialog(Context context) {
        // The one-argument constructor delegates with the ActionSheetDialogStyle theme, so all
        // layout and click wiring happens in the two-argument constructor.
        this(context, R.style.ActionSheetDialogStyle);
        mContext = context;
    }

    public static FriendMoreDialog build(Context context) {
        return new FriendMoreDialog(context);
    }

    public FriendMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.friend_dialog_item, null);
        setContentView(contentView);
        Window window = getWindow();
        // Clearing the decor view padding lets the wrap-content window hug the inflated layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Tapping outside only dismisses the dialog; the listener is not called in that case.
        this.setCanceledOnTouchOutside(true);

        contentView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap still closes the dialog.
                if (listener != null) {
                    listener.onClick(0);
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(1);
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(2);
                }
                dismiss();
            }
        });
    }

    public FriendMoreDialog setListener(OnFriendListener listener) {
        this.listener = listener;
        return this;
    }

    private OnFriendListener listener;

    /**
     * Index 0, 1 or 2 matches linearlayout1, linearlayout2 and linearlayout3 in that order.
     */
    public interface OnFriendListener {
        void onClick(int menuIndex);
    }


}
