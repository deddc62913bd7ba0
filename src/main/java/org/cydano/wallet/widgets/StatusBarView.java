/*
 * View that reserves a strip the size of the status bar. onMeasure ignores the parent's measure
 * specs and takes its width from the screen and its height from the status bar.
 */
package org.cydano.wallet.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 状态栏助手
 */

public class StatusBarView extends View {

    /**
     * Only this constructor calls init, which is empty; the XML constructors skip it.
     */
    public StatusBarView(Context context) {
        super(context);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor the utility calls are skipped and a fixed 100 by 0 size is used
        // instead.
        if (!isInEditMode()) {//这个方法是用来解决预览图问题的
            int statusBarHeight = BarUtils.getStatusBarHeight();
            int widthScreen = ScreenUtils.getScreenWidth();
            // Below KitKat the view collapses to zero height but keeps the full screen width.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setMeasuredDimension(widthScreen, statusBarHeight);
            } else {
                setMeasuredDimension(widthScreen, 0);
            }
        } else {
            setMeasuredDimension(100, 0);
        }
    }

    private void init() {
    }
}
