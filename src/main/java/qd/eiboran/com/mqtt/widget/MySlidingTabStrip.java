/*
 * Keeps one TextView per pager page in a horizontal LinearLayout inside the scroll view.
 * setViewPager builds the tabs and registers the strip as a page listener, so both taps and swipes
 * end in select(). select() stores the current index, recolours every tab, scrolls the chosen one
 * toward the middle and asks for a redraw. onDraw then paints the underline beneath the tab at
 * that index.
 */
package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager, titled by its adapter's page titles. Tapping a tab turns the
 * pager to it; the selected tab is coloured and underlined and follows the pager. The row scrolls
 * sideways when the tabs don't fit.
 */
public class MySlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFE53935;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    /**
     * The underline is 2dp tall, converted to pixels at construction.
     */
    private final int indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    private ViewPager viewPager;
    private int textSize = 14;
    /**
     * Index of the underlined tab, read by onDraw.
     */
    private int current;

    public MySlidingTabStrip(Context context) {
        this(context, null);
    }

    public MySlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fill-viewport the row is at least as wide as the strip, so tabs that fit share the
        // width; otherwise the row scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs so the underline gets painted.
        setWillNotDraw(false);
        paint.setColor(SELECTED_COLOR);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Text size of the tab titles in sp; applies to the tabs made by setViewPager. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextSize(textSize);
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // The pager needs its adapter before this call. Tabs are made once from its count, so
        // pages added later get no tab until setViewPager is called again.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setTextSize(textSize);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Weight 1 splits any spare width equally among the tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centred. Example: a strip 400px wide and a tab at left 500
            // that is 100 wide give 500 - 150 = 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    /**
     * Nothing follows the drag, so the underline jumps to a tab only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
