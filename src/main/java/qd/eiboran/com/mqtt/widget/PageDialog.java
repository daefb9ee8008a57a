/*
 * A plain dialog that, when built with a theme, shows the page_dialog layout and changes no window
 * settings or listeners. The one-argument constructor uses the default theme and sets no content.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import qd.eiboran.com.mqtt.R;

public class PageDialog extends Dialog {
    private Context mContext;

    public PageDialog(Context context) {
        super(context);

        mContext = context;
    }

    public PageDialog(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;

        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.page_dialog, null);
        setContentView(contentView);


    }
}
