package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Holds tags (chosen products, industries) and wraps them onto as many lines as needed, the same
 * way as BaseFlowLayout.
 */
public class WordWrapView extends BaseFlowLayout {

    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
