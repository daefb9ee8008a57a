// Stand-in for the rollviewpager library's RollPagerView: a ViewPager that turns its pages every
// playDelay ms, with an optional dot hint at the bottom and item clicks.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private ColorPointHintView hintView;
    private OnItemClickListener onItemClickListener;
    private int delay = 0;

    /**
     * A turn comes every delay ms even while the user drags, unlike the library's RollPagerView,
     * which skips turns for a while after a touch.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (delay > 0 && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, delay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to RelativeLayout; the library's own attributes such as play delay and hint
     * colours are not read here, so playing starts only after setPlayDelay.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(realPosition(position));
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        startPlay();
    }

    /** Accepted as called; a page turn uses the ViewPager's own smooth-scroll time. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        dataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setHintView(ColorPointHintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        if (hint != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(hint, lp);
            dataChanged();
        }
    }

    /** Called when the adapter's data changes: restarts the loop in its middle and redraws the hint. */
    public void dataChanged() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            int real = ((LoopPagerAdapter) adapter).getRealCount();
            if (real > 1) {
                int middle = adapter.getCount() / 2;
                viewPager.setCurrentItem(middle - middle % real, false);
            }
            if (hintView != null) {
                hintView.initView(real, Gravity.CENTER);
                hintView.setCurrent(realPosition(viewPager.getCurrentItem()));
            }
        }
        startPlay();
    }

    private int realPosition(int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter && ((LoopPagerAdapter) adapter).getRealCount() > 0) {
            return position % ((LoopPagerAdapter) adapter).getRealCount();
        }
        return position;
    }

    private void startPlay() {
        removeCallbacks(turn);
        if (delay > 0) {
            postDelayed(turn, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
