/*
 * Shows a small dialog at the top-left of the window with two choices, store or product, and
 * reports the tapped choice to a listener before closing. Callers chain build and
 * setOnSearchSelectListener before showing it.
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

public class SearchSelectDialog extends Dialog implements View.OnClickListener {

    private OnSearchSelectListener listener;

    public SearchSelectDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        // Removing the decor padding and using wrap-content width and height makes the window fit
        // the inflated layout instead of the theme's default size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        //设置窗口宽高为包裹内容
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置窗口可取消
        setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_search_type_select, null);
        contentView.findViewById(R.id.textview_search_select_store).setOnClickListener(this);
        contentView.findViewById(R.id.textview_search_select_product).setOnClickListener(this);
        setContentView(contentView);
    }

    public static SearchSelectDialog build(Context context) {
        return new SearchSelectDialog(context);
    }

    public SearchSelectDialog setOnSearchSelectListener(OnSearchSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // dismiss is called only inside the null checks, so with no listener set a tap does
        // nothing and the dialog stays open.
        switch (view.getId()) {
            case R.id.textview_search_select_product:
                if (listener != null) {
                    listener.onProductClick();
                    dismiss();
                }
                break;
            case R.id.textview_search_select_store:
                if (listener != null) {
                    listener.onStoreClick();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Exactly one of these methods is called for each accepted tap, and the dialog closes right
     * after.
     */
    public interface OnSearchSelectListener {
        void onStoreClick();

        void onProductClick();
    }
}
