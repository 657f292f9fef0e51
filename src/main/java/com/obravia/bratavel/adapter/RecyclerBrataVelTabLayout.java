/*
 * Keeps a tab list's highlighted position in step with a ViewPager by listening to the pager: a
 * page selection always moves the highlight, and during a user drag the scroll offset can move it
 * early. The highlight lives in the adapter's currentPosition, written only through selectTab,
 * which rebinds the tabs and scrolls the list to the new one. setUpWithAdapter needs an adapter
 * that already holds its pager; before it runs selectTab does nothing.
 */
package com.obravia.bratavel.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of tabs over a ViewPager. The current tab follows the pager: it moves on a
 * page change, and while the user drags once the next page is more than the position threshold
 * in view.
 */
public class RecyclerBrataVelTabLayout extends RecyclerView {

    private Adapter<?> adapter;
    private float positionThreshold = 0.6f;
    /**
     * Mirrors the pager's last reported scroll state so onPageScrolled can tell a user drag from
     * settling.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public RecyclerBrataVelTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerBrataVelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tabs lay out left to right in a single row, not reversed.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        ViewPager viewPager = adapter.getViewPager();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only a drag by the user moves the tab early; a settling pager reports onPageSelected.
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Past the threshold the next tab wins: at position 2, an offset of 0.7
                    // against 0.6 makes tab 3 current, while 0.4 keeps tab 2.
                    selectTab(positionOffset > positionThreshold ? position + 1 : position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Syncs the highlight to the page already showing, since no page event fires for it.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Offset of the next page (0..1) past which its tab becomes current during a drag.
     */
    public void setPositionThreshold(float positionThreshold) {
        this.positionThreshold = positionThreshold;
    }

    private void selectTab(int position) {
        // Out-of-range positions and the already current one are dropped, so repeated scroll
        // callbacks cause no extra rebinds.
        if (adapter == null || position < 0 || position >= adapter.getItemCount() || position == adapter.currentPosition) {
            return;
        }
        adapter.currentPosition = position;
        // Every tab is rebound so both the old and the new current tab redraw.
        adapter.notifyDataSetChanged();
        scrollToPosition(position);
    }

    /**
     * Tab adapter bound to a pager; the tab at getCurrentPosition() is the current one.
     */
    public static abstract class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        protected final ViewPager viewPager;
        /**
         * Starts at 0, so before the first sync tab 0 counts as current.
         */
        private int currentPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }
    }
}
