/*
 * Drives auto-scrolling with one main-thread Handler and a self-rescheduling runnable.
 * scheduleAutoScroll always removes any pending post before adding one, so at most one is queued,
 * and nothing is queued while paused, without an adapter or with fewer than two pages. Each settle
 * to idle snaps a copy page to its real twin and rearms the timer, while a user drag cancels it.
 * Indicator callbacks get data positions through the adapter when it is a BasePagerAdapter and
 * pager positions unchanged otherwise.
 */
package com.obravia.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.BasePagerAdapter;

/**
 * ViewPager that loops over a BasePagerAdapter: the adapter adds a copy of the last page before the
 * first and of the first after the last, and the pager jumps from a copy to its original once a
 * scroll ends. It scrolls to the next page by itself every few seconds, and reports data positions
 * (without the copies) to an IndicatorPageChangeListener.
 */
public class LoopingViewPager extends ViewPager {

    public interface IndicatorPageChangeListener {
        // The indicator moves from data position selectingPosition toward the next one by progress (0..1).
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    /**
     * Milliseconds between automatic page turns, counted from the last rescheduling.
     */
    private static final int AUTO_SCROLL_INTERVAL = 5000;

    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToNextPage();
            // Rearming here keeps the timer going even if the scroll never reports idle.
            scheduleAutoScroll();
        }
    };
    /**
     * Set only by pauseAutoScroll and cleared only by resumeAutoScroll; while set, neither idle
     * settles nor attaching restart the timer.
     */
    private boolean autoScrollPaused;
    private IndicatorPageChangeListener indicatorPageChangeListener;

    public LoopingViewPager(Context context) {
        super(context);
        init();
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorPageChangeListener != null && getAdapter() != null) {
                    indicatorPageChangeListener.onIndicatorProgress(toDataPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(toDataPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    // The snap comes first so the timer restarts from a real page: with 3 data
                    // pages the count is 5, and settling on 4 moves to 1 without animation.
                    jumpFromCopy();
                    scheduleAutoScroll();
                } else if (state == SCROLL_STATE_DRAGGING) {
                    // The user is swiping: wait until the page settles.
                    autoScrollHandler.removeCallbacks(autoScrollRunnable);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Start on the first real page, not on the copy of the last.
        if (isLooping()) {
            // Position 1 is the first data page because position 0 holds the copy of the last.
            setCurrentItem(1, false);
        }
        scheduleAutoScroll();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListener = listener;
    }

    // Number of dots: the data pages, without the loop's copies.
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BasePagerAdapter) {
            // When looping, getCount() includes the two copies, so the adapter's data size is used
            // instead.
            return ((BasePagerAdapter<?>) adapter).getDataSize();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    public void pauseAutoScroll() {
        autoScrollPaused = true;
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    public void resumeAutoScroll() {
        autoScrollPaused = false;
        scheduleAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending posts are dropped before detaching so the runnable does not turn a pager that is
        // off screen; attaching rearms it.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    private void scheduleAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        if (!autoScrollPaused && getAdapter() != null && getAdapter().getCount() > 1) {
            autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
        }
    }

    private void scrollToNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        // A scroll that has not settled may have left the pager on a copy.
        jumpFromCopy();
        int next = getCurrentItem() + 1;
        // Without looping the last page wraps to 0 with an animated scroll back; with looping the
        // page after the real last is the copy of the first, which is snapped on idle.
        setCurrentItem(next < adapter.getCount() ? next : 0, true);
    }

    private void jumpFromCopy() {
        if (!isLooping()) {
            return;
        }
        int count = getAdapter().getCount();
        int current = getCurrentItem();
        // The copy at 0 shows the last data page, whose real place is count - 2; the copy at count
        // - 1 shows the first, whose real place is 1.
        if (current == 0) {
            setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            setCurrentItem(1, false);
        }
    }

    private boolean isLooping() {
        PagerAdapter adapter = getAdapter();
        // Looping needs both the adapter's own switch and more than one page; otherwise there are
        // no copies to jump from.
        return adapter instanceof BasePagerAdapter
                && ((BasePagerAdapter<?>) adapter).looping
                && ((BasePagerAdapter<?>) adapter).hasMultiplePages;
    }

    private int toDataPosition(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BasePagerAdapter) {
            return ((BasePagerAdapter<?>) adapter).toRealPosition(position);
        }
        return position;
    }
}
