package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list inside a scroll view: with a wrap_content height the list measures
 * all its rows (LinearLayoutManager's auto-measure), so the outer view scrolls it whole.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
