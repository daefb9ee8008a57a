package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for a grid inside a scroll view: with a wrap_content height the grid measures
 * all its rows (GridLayoutManager's auto-measure), so the outer view scrolls it whole.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
