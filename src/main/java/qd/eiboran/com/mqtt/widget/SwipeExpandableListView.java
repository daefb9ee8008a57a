package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The cart's expandable list (stores as groups, goods as children). Deleting a child is done by
 * the adapter's own delete button.
 */
public class SwipeExpandableListView extends ExpandableListView {

    public SwipeExpandableListView(Context context) {
        super(context);
    }

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
