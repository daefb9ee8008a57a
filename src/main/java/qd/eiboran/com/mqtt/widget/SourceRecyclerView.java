/*
 * Shows a list whose rows slide left to reveal two buttons, delete and shield, by scrolling each
 * row's inner layout sideways with a Scroller. A down event on a closed row caches its layout,
 * buttons and position, and sets the slide limit to the two buttons' combined width. A move drags
 * the row between 0 and that limit. On release the row animates fully open or closed, depending on
 * whether it passed halfway. menuState tracks the opening and closing animations, and
 * computeScroll settles them. Rows must hold SourceAdapter.ViewHolder instances.
 */
package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;

import qd.eiboran.com.mqtt.adapter.SourceAdapter;

public class SourceRecyclerView extends JRecyclerView {

    private int mLastX, mLastY;
    private Scroller mScroller;
    /**
     * Slide limit in pixels, the sum of the two button widths measured at touch down.
     */
    private int mMaxLength;
    private LinearLayout itemLayout;
    private int position;
    private OnItemActionListener mListener;
    // 菜单状态：0 关闭，1 正在关闭，2 打开，3 正在打开
    private int menuState;
    private TextView tv_delete;
    private TextView tv_shield;
    private boolean isItemMoving;
    private boolean isStartScroll;
    private boolean isDragging;

    public SourceRecyclerView(Context context) {
        this(context, null);
    }

    public SourceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context, new LinearInterpolator());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a closed menu picks a new row. If a menu is open, any down event closes it
                // over 200 ms and is not consumed. Down events during an animation are ignored.
                if (menuState == 0) {
                    View view = findChildViewUnder(x, y);
                    if (view == null) {
                        return false;
                    }
                    SourceAdapter.ViewHolder holder = (SourceAdapter.ViewHolder) getChildViewHolder(view);
                    position = holder.getAdapterPosition();
                    itemLayout = holder.ll_layout;
                    tv_delete = holder.tv_delete;
                    tv_shield = holder.tv_shield;
                    mMaxLength = tv_delete.getWidth() + tv_shield.getWidth();
                    // Listeners are attached again on every down event so they use the current
                    // row's position. Both scroll the row back to closed before calling the
                    // listener.
                    tv_delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemLayout.scrollTo(0, 0);
                            menuState = 0;
                            mListener.OnItemDelete(position);
                        }
                    });
                    tv_shield.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemLayout.scrollTo(0, 0);
                            menuState = 0;
                            mListener.OnItemShield(position);
                        }
                    });
                } else if (menuState == 2) {
                    // Scrolling by -mMaxLength from the current offset brings a fully open row
                    // back to 0. isStartScroll is not set for this animation, so menuState goes to
                    // 0 right away.
                    mScroller.startScroll(itemLayout.getScrollX(), 0, -mMaxLength, 0, 200);
                    invalidate();
                    menuState = 0;
                    return false;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // isDragging comes from onScrollStateChanged, so a vertical list scroll is not
                // reported as a click.
                if (!isItemMoving && !isDragging) {
                    if (mListener != null) {
                        mListener.OnItemClick(position);
                    }
                }
                isItemMoving = false;
                int deltaX = 0, upScrollX = itemLayout.getScrollX();
                // For example, buttons 200 px wide in total and a release at 120 give deltaX 80
                // and open the row (state 3). A release at 60 gives deltaX -60 and closes it
                // (state 1).
                if (upScrollX >= mMaxLength / 2) {
                    deltaX = mMaxLength - upScrollX;
                    menuState = 3;
                } else if (upScrollX < mMaxLength / 2) {
                    deltaX = -upScrollX;
                    menuState = 1;
                }
                mScroller.startScroll(upScrollX, 0, deltaX, 0, 200);
                isStartScroll = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each delta is the previous point minus the current one, so a finger moving left
                // gives a positive dx. That raises the row's scroll offset and reveals the
                // buttons.
                int dx = mLastX - x;
                int dy = mLastY - y;
                int scrollX = itemLayout.getScrollX();
                if (Math.abs(dx) > Math.abs(dy)) {
                    // A horizontal offset past 30 px, or a vertical step over 30 px in one event,
                    // marks the gesture as a slide, so the up event does not report a click.
                    if (Math.abs(scrollX + dx) > 30) {
                        isItemMoving = true;
                    }
                    if (Math.abs(dy) > 30) {
                        isItemMoving = true;
                    }
                    // Clamps the offset to 0 through mMaxLength. Returning false here skips
                    // updating mLastX and mLastY.
                    if (scrollX + dx <= 0) {
                        itemLayout.scrollTo(0, 0);
                        return false;
                    } else if (scrollX + dx >= mMaxLength) {
                        itemLayout.scrollTo(mMaxLength, 0);
                        return false;
                    }
                    itemLayout.scrollBy(dx, 0);
                } else {
                    // Mostly vertical moves with over 30 px of horizontal change are consumed
                    // without scrolling. Smaller ones fall through to the list's own scrolling.
                    if (Math.abs(dx) > 30) {
                        return true;
                    }
                }
                if (isItemMoving) {
                    mLastX = x;
                    mLastY = y;
                    return true;
                }
                break;
        }
        mLastX = x;
        mLastY = y;
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame moves the row and asks for another frame. When it
        // ends, an opening state becomes open (3 to 2) and a closing state becomes closed (1 to
        // 0).
        if (mScroller.computeScrollOffset()) {
            itemLayout.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else {
            if (isStartScroll) {
                isStartScroll = false;
                if (menuState == 1) {
                    menuState = 0;
                }
                if (menuState == 3) {
                    menuState = 2;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Tracked so the up handler can tell a list drag from a tap.
        isDragging = state == SCROLL_STATE_DRAGGING;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mListener = onItemActionListener;
    }


}
