/*
 * Watches touch events for the pull-down gesture and scroll changes for reaching the end. Each
 * callback is guarded by a flag that only the caller resets. Both checks need the listener set and
 * their enable flag on.
 */
package qd.eiboran.com.mqtt.widget.XScrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView (one child) with pull-to-refresh and load-more. Dragging down by more than 60dp
 * while at the top calls onRefresh once until stopRefresh(); reaching the bottom calls onLoadMore
 * once until stopLoadMore(). closeLoadMore() turns load-more off for good, like
 * setPullLoadEnable(false).
 */
public class XScrollView extends ScrollView {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final float pullDistance = 60 * getResources().getDisplayMetrics().density;
    private IXScrollViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    /**
     * Raw Y where the pull began, or -1 when the gesture did not start at the top.
     */
    private float downY = -1;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXScrollViewListener(IXScrollViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    public void closeLoadMore() {
        // Unlike stopLoadMore, this also disables loading, so reaching the bottom no longer
        // triggers it.
        pullLoadEnable = false;
        loading = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getScrollY() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && getScrollY() == 0) {
                    // A drag that scrolls back to the top mid-gesture measures its pull distance
                    // from that point.
                    downY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: at density 2 the threshold is 120px, so releasing 150px below the start
                // point calls onRefresh.
                if (downY >= 0 && getScrollY() == 0 && ev.getRawY() - downY > pullDistance
                        && pullRefreshEnable && !refreshing && listener != null) {
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        // The event always goes on to ScrollView, so the pull never blocks normal scrolling.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only downward scrolls count. Example: with a view 800px high and a child 2000px high,
        // reaching t = 1200 calls onLoadMore.
        if (t > oldt && getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()
                && pullLoadEnable && !loading && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
