/*
 * Measures itself from its drawable's aspect ratio, or falls back to normal ImageView measuring
 * when there is no drawable or it reports no intrinsic width.
 */
package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as wide as its parent allows and as high as its picture's proportions ask.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: an 800 by 600 picture in a 400-pixel width gives 400 * 600 / 800 = 300 pixels
        // high; multiplying first keeps integer precision, and the check above rules out dividing
        // by zero.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
