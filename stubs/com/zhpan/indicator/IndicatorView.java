// Stand-in for zhpan viewpagerindicator (com.zhpan.indicator): IndicatorView, a row of page sliders
// whose checked one follows the pages as they scroll.
package com.zhpan.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    /** Styles: CIRCLE 0, DASH 2, ROUND_RECT 4. */
    private static final int CIRCLE = 0;
    private static final int ROUND_RECT = 4;
    /** Slide modes: NORMAL 0 jumps on selection; the others (SMOOTH, WORM, SCALE, COLOR) follow the scroll. */
    private static final int NORMAL = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private int style;
    private int slideMode;
    private int pageSize;
    private float sliderHeight;
    private float sliderGap;
    private float normalWidth;
    private float checkedWidth;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int position;
    private float offset;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        sliderHeight = sliderGap = normalWidth = checkedWidth = 8 * dp;
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        position = 0;
        offset = 0;
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every mode other than NORMAL is drawn the same way in this stub: the current and next
        // sliders blend width and colour by the scroll offset. The library draws SMOOTH, WORM,
        // SCALE and COLOR each in its own way.
        if (slideMode != NORMAL) {
            this.position = position;
            offset = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (slideMode == NORMAL) {
            this.position = position;
            offset = 0;
            invalidate();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float height() {
        return style == CIRCLE ? Math.max(normalWidth, checkedWidth) : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize < 1 ? 0 : (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize < 2) {
            return;
        }
        float height = height();
        float top = (getHeight() - height) / 2;
        float x = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            // How far page i is checked: the current page loses what the next one gains.
            float checked = i == position ? 1 - offset : i == (position + 1) % pageSize ? offset : 0;
            float width = normalWidth + (checkedWidth - normalWidth) * checked;
            paint.setColor((Integer) argb.evaluate(checked, normalColor, checkedColor));
            if (style == CIRCLE) {
                canvas.drawCircle(x + width / 2, top + height / 2, width / 2, paint);
            } else {
                rect.set(x, top, x + width, top + height);
                float radius = style == ROUND_RECT ? height / 2 : 0;
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            x += width + sliderGap;
        }
    }
}
