/*
 * Wraps a ViewPager2 in a frame and drives an IndicatorView, converting each adapter position with
 * the adapter's getRealPosition. The setters only store values; create hands the data to the
 * adapter, jumps to a middle page, applies the stored indicator settings and starts the loop. The
 * loop is one Runnable, posted with a delay, that fake-drags the pager by one width and then
 * reposts itself. Touches and lifecycle events stop and restart it.
 */
package org.cydano.wallet.view.viewpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

/**
 * A looping banner on a ViewPager2. Configure it with the setters, then call {@link #create(List)}.
 * With more than one page it moves on every interval (paused while touched and while the tied
 * lifecycle is paused) and drives the given indicator view.
 */
public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private final ViewPager2 mViewPager;
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending post.
     */
    private final Runnable mLoopRunnable = this::scrollToNext;
    private BaseBannerAdapter<T> mAdapter;
    private IndicatorView mIndicatorView;
    /**
     * Defaults: a change every 3000 ms, each taking 500 ms.
     */
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    /**
     * The indicator settings are only stored; create applies them to the indicator view.
     */
    private int mIndicatorStyle;
    private int mIndicatorHeight;
    private int mIndicatorSlideMode;
    private int mIndicatorSliderGap;
    private int mNormalSliderWidth;
    private int mCheckedSliderWidth;
    private int mNormalSliderColor;
    private int mCheckedSliderColor;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The pager reports adapter positions; the indicator is given real data positions instead.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicatorView != null && mAdapter != null) {
                    mIndicatorView.onPageScrolled(mAdapter.getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicatorView != null && mAdapter != null) {
                    mIndicatorView.onPageSelected(mAdapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The scroll state needs no conversion and is passed on as it is.
                if (mIndicatorView != null) {
                    mIndicatorView.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int sliderGap) {
        mIndicatorSliderGap = sliderGap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mNormalSliderWidth = normalWidth;
        mCheckedSliderWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalSliderColor = normalColor;
        mCheckedSliderColor = checkedColor;
        return this;
    }

    /**
     * @param interval milliseconds between two automatic page changes
     */
    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        mIndicatorView = indicatorView;
        return this;
    }

    /**
     * @param scrollDuration milliseconds an automatic page change takes
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /**
     * Auto-scrolling stops while the lifecycle is paused.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        // Registers this view as the observer, so onStateChanged receives the lifecycle events.
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /**
     * setAdapter must have been called first; create may be called again with new data.
     */
    public void create(List<T> data) {
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        // Example: with 300 adapter items and 4 data items, middle is 150 and the pager starts at
        // 150 - 150 % 4 = 148.
        int middle = mAdapter.getItemCount() / 2;
        // With a single page there is no jump, and startLoop posts nothing.
        if (data.size() > 1) {
            // Starts on the first page in the middle of the repeated run.
            mViewPager.setCurrentItem(middle - middle % data.size(), false);
        }
        if (mIndicatorView != null) {
            mIndicatorView.setIndicatorStyle(mIndicatorStyle);
            mIndicatorView.setSliderHeight(mIndicatorHeight);
            mIndicatorView.setSlideMode(mIndicatorSlideMode);
            mIndicatorView.setSliderGap(mIndicatorSliderGap);
            mIndicatorView.setSliderWidth(mNormalSliderWidth, mCheckedSliderWidth);
            mIndicatorView.setSliderColor(mNormalSliderColor, mCheckedSliderColor);
            // The page count comes from the data size, not from the adapter's item count.
            mIndicatorView.setPageSize(data.size());
        }
        startLoop();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Resuming starts a fresh interval; pausing drops the pending step.
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action ignores extra-finger events, so only the first touch down and the
        // final lift matter.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger starts a full new interval before the next change.
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startLoop() {
        // Cancelling first keeps at most one step pending.
        stopLoop();
        // A single page, or an unset adapter, never loops.
        if (mAdapter != null && mAdapter.getDataSize() > 1) {
            postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        removeCallbacks(mLoopRunnable);
    }

    /**
     * Drags the pager one page width forward over the scroll duration, then lets it settle.
     */
    private void scrollToNext() {
        int width = mViewPager.getWidth();
        // Skipped before layout (width 0) or when a fake drag cannot begin, such as while the user
        // is dragging.
        if (width > 0 && mViewPager.beginFakeDrag()) {
            ValueAnimator animator = ValueAnimator.ofInt(0, width);
            animator.setDuration(mScrollDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                // The animated value from the previous frame, so each update drags only by the
                // difference.
                private int mDragged;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Values 0, 120 and 300 produce drags of -120 and then -180.
                    int value = (int) animation.getAnimatedValue();
                    // If the fake drag has already ended, further drag calls are skipped.
                    if (mViewPager.isFakeDragging()) {
                        // Negative offsets drag towards the next page.
                        mViewPager.fakeDragBy(mDragged - value);
                    }
                    mDragged = value;
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mViewPager.isFakeDragging()) {
                        // Ending the drag lets the pager settle on the nearest page.
                        mViewPager.endFakeDrag();
                    }
                }
            });
            animator.start();
        }
        // Always reschedules, even when this step was skipped, so the loop keeps running.
        startLoop();
    }
}
