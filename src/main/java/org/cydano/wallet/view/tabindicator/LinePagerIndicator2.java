package org.cydano.wallet.view.tabindicator;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A thicker line with rounded ends, lifted a little from the bottom.
 */
public class LinePagerIndicator2 extends LinePagerIndicator {

    public LinePagerIndicator2(Context context) {
        super(context);
        mLineHeight = ConvertUtils.dp2px(3);
        mRoundRadius = mLineHeight / 2;
        mYOffset = ConvertUtils.dp2px(2);
    }
}
