/*
 * onMeasure and onLayout share one walk, place(), which positions children only when laying out,
 * so both agree on where lines break. Measuring records the widest line in usedWidth for the
 * view's own width. The layout-params overrides give every child the MarginLayoutParams that
 * place() casts to.
 */
package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewGroup that lays its children out left to right and starts a new line when the next child
 * does not fit. Children keep their margins, with a gap (8dp) between children and between lines.
 */
public class BaseFlowLayout extends ViewGroup {

    /**
     * Converted from the display density when the view is built: 8dp is 24 pixels at density 3.
     */
    private final int gap = (int) (8 * getResources().getDisplayMetrics().density);
    // Width taken by the widest line in the last place() run.
    private int usedWidth;

    public BaseFlowLayout(Context context) {
        super(context);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means no limit, so all children fall on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = place(maxWidth, false);
        // With an AT_MOST or UNSPECIFIED width the view shrinks to its widest line.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : usedWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the children in lines no wider than maxWidth; returns the height used. */
    private int place(int maxWidth, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        int right = maxWidth - getPaddingRight();
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a line stays on it even when wider than the line, so no line is
            // left empty.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout) {
                int cl = x + lp.leftMargin, ct = y + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
            // x already carries a trailing gap, which is taken off. Example with no padding, gap
            // 24 and two 100-pixel children: x ends at 248, giving a used width of 224.
            usedWidth = Math.max(usedWidth, x - gap + getPaddingRight());
        }
        // Adds the last line's height, which no wrap has added yet; with no visible children this
        // is just the vertical padding.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // measureChildren calls this for every child that is not GONE, so overriding it makes
        // margins count when children are measured.
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
