/*
 * A RecyclerView whose InquiryAdapter rows can be dragged left to reveal delete and shield
 * buttons. On a press, onTouchEvent picks the row under the finger. Moves then scroll that row's
 * ll_layout sideways, clamped between 0 and the two buttons' combined width. On release, a
 * Scroller animates the row fully open or closed, and computeScroll drives each frame and settles
 * menuState. A tap with no sideways move and no list drag reports OnItemClick. The button taps
 * close the row and report delete or shield, so a listener must be set first.
 */
package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import qd.eiboran.com.mqtt.adapter.InquiryAdapter;

public class InquiryRecyclerView extends RecyclerView {

    private Scroller mScroller;// 滚动类
    private int mLastX;
    private int mLastY;
    private int mMaxLength; //滑动删除最大距离
    private LinearLayout itemLayout; //item 布局
    private TextView tv_delete;
    private TextView tv_shield;
    private int position;
    private boolean isStartScroll, isItemMoving, isDragging;
    private OnItemActionListener mListener;
    /**
     * States 1 and 3 last only while a release animation runs; computeScroll turns them into 0 and
     * 2.
     */
    private int menuState; //0-menu关闭状态  1-手指关闭状态  2-菜单打开状态  3-手指打开状态

    public InquiryRecyclerView(Context context) {
        this(context,null);
    }

    public InquiryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InquiryRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The linear interpolator keeps the open and close animation at a constant speed.
        mScroller = new Scroller(context,new LinearInterpolator());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        int x = (int) e.getX();
        int y = (int) e.getY();

        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN: //按下操作
                // A new row is picked only when no menu is open, so an open row stays the target
                // until it is closed.
                if(menuState == 0) {
                    View view = findChildViewUnder(x, y); //在RecyclerView 的 所有子view 中 通过坐标点定位查看具体的 child
                    // Returning false on empty space means this view gets none of the rest of the
                    // gesture.
                    if (view == null) return false;
                    InquiryAdapter.ViewHolder holder = (InquiryAdapter.ViewHolder) getChildViewHolder(view);
                    position = holder.getAdapterPosition();
                    itemLayout = holder.ll_layout;
                    tv_delete = holder.tv_delete;
                    tv_shield = holder.tv_shield;
                    // Full reveal distance, e.g. delete 120 px plus shield 100 px gives 220 px.
                    mMaxLength = tv_delete.getWidth() + tv_shield.getWidth();

                    // Button handlers are reattached on each press so they capture the row and
                    // position just picked.
                    tv_delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemLayout.scrollTo(0,0);
                            menuState = 0;
                            mListener.OnItemDelete(position);
                        }
                    });
                    tv_shield.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemLayout.scrollTo(0,0);
                            menuState = 0;
                            mListener.OnItemShield(position);
                        }
                    });
                }else if (menuState == 2){
                    // From the open state this animates scrollX from its current value back to 0
                    // over 200 ms. menuState is set to 0 at once without isStartScroll, and the
                    // press is not handled further.
                    mScroller.startScroll(itemLayout.getScrollX(), 0, -mMaxLength, 0, 200); //关闭menu
                    invalidate();
                    menuState = 0;
                    return false;
                }else{
                    // States 1 and 3 mean a release animation is still running.
                    return false; //菜单正在自动滚动时不响应按下
                }
                break;
            case MotionEvent.ACTION_MOVE: //移动操作
                // dX is positive when the finger moves left, which matches the direction that
                // opens the row with scrollBy.
                int dX = mLastX - x; //X方向偏移量
                int dY = mLastY - y; //Y方向偏移量
                int scrollX = itemLayout.getScrollX(); //X方向当前滑动距离
                if(Math.abs(dX)>Math.abs(dY)){  //X方向滑动距离大于Y方向   true:处理滑动删除事件   false:交给RecyclerView处理
                    if(Math.abs(dX)>30) isItemMoving = true; //在X方向发生需要左滑
                    if(Math.abs(dY)>30) isItemMoving = true; //在Y方向发生需要左滑
                    // Clamp example: with scrollX 200, dX 40 and mMaxLength 220, the sum is 240,
                    // so the row is pinned at 220 instead of overshooting.
                    if(scrollX + dX <= 0){
                        itemLayout.scrollTo(0,0); //滑动或传过来的 x-->0
                        return false;
                    }else if(scrollX + dX >= mMaxLength){
                        itemLayout.scrollTo(mMaxLength,0); //滑动或传过来的 x-->mMaxLength
                        return false;
                    }else{
                        itemLayout.scrollBy(dX,0); //滑动或传过来的 x-->dX
                    }
                }else if(Math.abs(dX)>30){ //在X方向发生需要左滑
                    return true;
                }
                // Once a sideways drag is under way, the event is consumed and super is skipped,
                // so the list does not scroll at the same time.
                if(isItemMoving){
                    mLastX = x;
                    mLastY = y;
                    return true; //不再进行事件拦截，响应OnItemActionListener监听事件
                }
                break;
            case MotionEvent.ACTION_UP: //抬起操作
                // A release counts as a click only if the row never moved sideways and the list
                // was not being dragged.
                if(!isItemMoving && !isDragging && mListener!=null){
                    mListener.OnItemClick(position);
                }
                isItemMoving = false;

                int upScrollX = itemLayout.getScrollX();
                int dx = 0;
                //抬起手指时让自动打开或关闭菜单
                if(upScrollX >= mMaxLength/2) {
                    dx = mMaxLength - upScrollX;
                    menuState = 3;
                }else if(upScrollX <mMaxLength/2 ){
                    dx = -upScrollX;
                    menuState = 1;
                }
                mScroller.startScroll(upScrollX, 0, dx, 0, 200);
                // This flag lets computeScroll know to settle menuState once this particular
                // animation finishes.
                isStartScroll = true;
                invalidate();
                break;
        }

        mLastX = x;
        mLastY = y;

        return super.onTouchEvent(e);
    }


    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while animating; each frame moves the row and invalidates
        // to request the next frame.
        if(mScroller.computeScrollOffset()){ //判断滚动是否执行完毕
            itemLayout.scrollTo(mScroller.getCurrX(),mScroller.getCurrY());
            invalidate();
        }else if(isStartScroll) {

            isStartScroll = false;
            // These checks run only after a release animation, turning closing into closed and
            // opening into open.
            if(menuState == 1) menuState = 0;
            if(menuState == 3) menuState = 2;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // isDragging blocks the click report in ACTION_UP while the list itself is scrolling.
        isDragging = (state == SCROLL_STATE_DRAGGING);
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener){
        this.mListener = onItemActionListener;
    }

}
