/*
 * Keeps a horizontally scrolling RecyclerView usable inside another scrolling parent by deciding,
 * on each touch event, whether ancestors may take over the gesture. While the finger stays within
 * 20 pixels vertically of where it went down, interception is blocked so this list keeps the
 * touch. Beyond that, ancestors may intercept for vertical scrolling. Every event is then passed
 * on to the normal RecyclerView dispatch.
 */
package org.cydano.wallet.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/*
 * 解决：RecyclerView嵌套RecyclerView导致横向不能滑动问题
 * */
public class MyHorizontalRecyclerView extends RecyclerView {

    public MyHorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The Y of the last ACTION_DOWN; moves are measured from this point, not from the previous
     * move.
     */
    private int mLastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastY = (int) event.getY();
                // Reset at each new gesture so that a block left from an earlier gesture does not
                // carry over.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                float moveY = event.getY();
                int absMoveY = (int) Math.abs(mLastY - moveY);
                // For example, with a down at y=100, a move to 112 gives 12 and blocks the parent,
                // while a move to 125 gives 25 and lets the parent intercept.
                if (absMoveY > 20) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Cleared when the gesture ends so the parent regains normal interception.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;
        }

        return super.dispatchTouchEvent(event);
    }

}
