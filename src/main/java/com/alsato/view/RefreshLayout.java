package com.alsato.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh layout (RefreshLayout.OnRefreshListener is SwipeRefreshLayout's). startRefreshing
 * shows the spinner and runs the listener as a pull would; refreshingComplete hides the spinner.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener listener;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.listener = listener;
    }

    public void startRefreshing() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void refreshingComplete() {
        setRefreshing(false);
    }
}
