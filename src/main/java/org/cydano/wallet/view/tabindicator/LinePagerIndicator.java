/*
 * Draws a rounded bar at the bottom of its own area, placed under the current title. As the pager
 * scrolls, the bar's ends move linearly towards those of the next title. onPageScrolled stores the
 * titles, page and offset and asks for a redraw, and onDraw computes the bar from them. Width
 * comes from the whole title or, in wrap mode, from the measured text of a TextView title.
 */
package org.cydano.wallet.view.tabindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom that slides from title to title as the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans only the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    /**
     * Protected so subclasses can change the height, radius and bottom offset in their
     * constructor.
     */
    protected float mLineHeight = ConvertUtils.dp2px(2);
    protected float mRoundRadius;
    protected float mYOffset;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    /**
     * Colours are picked by page index, cycling through the list.
     */
    private List<Integer> mColors;
    /**
     * The navigator's live list, kept by reference.
     */
    private List<View> mTitles;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until both the titles and the colours have been set.
        if (mTitles == null || mTitles.isEmpty() || mColors == null || mColors.isEmpty()) {
            return;
        }
        // Clamps the page into range; on the last page next equals current, so the offset has no
        // effect.
        int current = Math.min(Math.max(mPosition, 0), mTitles.size() - 1);
        int next = Math.min(current + 1, mTitles.size() - 1);
        View from = mTitles.get(current);
        View to = mTitles.get(next);
        float left = lineLeft(from) + (lineLeft(to) - lineLeft(from)) * mPositionOffset;
        float right = lineRight(from) + (lineRight(to) - lineRight(from)) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        // The colour is taken from the current page, not blended: page 3 with two colours uses the
        // second one.
        mPaint.setColor(mColors.get(current % mColors.size()));
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(View title) {
        // The bar is centred on the title in both modes.
        return (title.getLeft() + title.getRight() - lineWidth(title)) / 2f;
    }

    private float lineRight(View title) {
        return (title.getLeft() + title.getRight() + lineWidth(title)) / 2f;
    }

    private float lineWidth(View title) {
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            // The measured text width ignores padding and is capped at the view's width, so long
            // text never widens the bar past its title.
            return Math.min(text.getPaint().measureText(text.getText().toString()), title.getWidth());
        }
        return title.getWidth();
    }
}
