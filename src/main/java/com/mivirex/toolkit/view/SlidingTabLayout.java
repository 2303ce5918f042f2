/*
 * Keeps a horizontally scrolling strip of tab views in step with a ViewPager. setViewPager
 * registers an inner listener and rebuilds the strip from the adapter. That listener records the
 * current position and scroll offset, which the strip's own onDraw reads to paint the indicator,
 * and it forwards every callback to the optional external listener. setDistributeEvenly,
 * setUseSidePadding and setCustomTabView only store values that populateTabStrip reads, so they
 * take effect at the next setViewPager.
 */
package com.mivirex.toolkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs (one per page of a ViewPager, titled with the adapter's page titles) with an indicator line under the
 * selected tab; tapping a tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Gives the indicator colour of each tab. */
    public interface TabColorizer {
        /**
         * Called on each draw with the position the indicator starts from. While scrolling this is
         * the left-hand page, so the colour changes only when that position changes, not
         * gradually.
         */
        int getIndicatorColor(int position);
    }

    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSidePadding;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * A single instance lets setViewPager remove exactly the listener it added to a previous
     * pager.
     */
    private final InternalViewPagerListener mInternalPageListener = new InternalViewPagerListener();
    private TabColorizer mTabColorizer;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private boolean mUseSidePadding;
    /**
     * The page the indicator starts from, and the fraction of the way toward the next page. Both
     * are written by the pager listener and read in drawIndicator.
     */
    private int mSelectedPosition;
    private float mSelectionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the scroll view's width, which evenly distributed tabs
        // need in order to share it.
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        // 3dp and 16dp converted to pixels and truncated. At density 2.625 the indicator is (int)
        // 7.875 = 7px and the padding is 42px.
        mIndicatorHeight = (int) (3 * density);
        mSidePadding = (int) (16 * density);
        // The indicator is painted in the strip's own onDraw, so it uses the same coordinates as
        // the tabs' getLeft and getRight.
        mTabStrip = new LinearLayout(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                drawIndicator(canvas, this);
            }
        };
        // LinearLayout skips onDraw by default; without this call the indicator would never be
        // painted.
        mTabStrip.setWillNotDraw(false);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        // Redraws so the new colour shows without waiting for a scroll.
        mTabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setUseSidePadding(boolean useSidePadding) {
        mUseSidePadding = useSidePadding;
    }

    /** Layout of each tab and the id of its title TextView. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /** Listener that gets the page changes of the pager set with {@link #setViewPager(ViewPager)}. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the old pager first, so it stops moving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mInternalPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mInternalPageListener);
            // Starts from the pager's current page, so the right tab is marked selected when the
            // strip is built.
            mSelectedPosition = viewPager.getCurrentItem();
        }
        // Also runs for a null pager, which just leaves the strip empty.
        populateTabStrip();
    }

    /** Takes the titles from the adapter again. */
    public void reloadTitles() {
        // Only retitles the existing tabs; tabs are neither added nor removed, since only
        // setViewPager rebuilds the strip.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        // Stops at the smaller count. With 4 tabs and an adapter now returning 3 pages, tabs 0 to
        // 2 are retitled and tab 3 keeps its old title.
        for (int i = 0; i < mTabStrip.getChildCount() && i < adapter.getCount(); i++) {
            titleView(mTabStrip.getChildAt(i)).setText(adapter.getPageTitle(i));
        }
    }

    private void populateTabStrip() {
        // Clears first, so repeated setViewPager calls do not stack tabs.
        mTabStrip.removeAllViews();
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A custom layout is inflated against the strip for its layout params but is not
            // attached. Otherwise a bare TextView serves as both the tab and its title.
            View tab = mTabViewLayoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false)
                    : new TextView(getContext());
            titleView(tab).setText(adapter.getPageTitle(i));
            if (mUseSidePadding) {
                // Only left and right padding are replaced; top and bottom keep the values from
                // the layout.
                tab.setPadding(mSidePadding, tab.getPaddingTop(), mSidePadding, tab.getPaddingBottom());
            }
            // Even distribution gives each tab width 0 and weight 1, so 4 tabs on a 1080px strip
            // get 270px each. Otherwise each tab is as wide as its content.
            LinearLayout.LayoutParams lp = mDistributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int position = i;
            // The click reads mViewPager at tap time, so it moves whichever pager is set then.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Sets the initial selected state; later changes come from onPageSelected.
            tab.setSelected(i == mSelectedPosition);
            mTabStrip.addView(tab, lp);
        }
    }

    private TextView titleView(View tab) {
        // Uses the configured child only when it exists and is a TextView. Otherwise the tab
        // itself is cast, so a custom layout without such a child must have a TextView as its
        // root.
        if (mTabViewTextViewId != 0 && tab.findViewById(mTabViewTextViewId) instanceof TextView) {
            return (TextView) tab.findViewById(mTabViewTextViewId);
        }
        return (TextView) tab;
    }

    private void drawIndicator(Canvas canvas, LinearLayout strip) {
        // Nothing to draw when there are no tabs or the recorded position is past the last tab.
        if (strip.getChildCount() == 0 || mSelectedPosition >= strip.getChildCount()) {
            return;
        }
        View selected = strip.getChildAt(mSelectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        // Mid-scroll, both edges move linearly toward the next tab. With the selected tab spanning
        // 0 to 200, the next 200 to 350 and an offset of 0.5, the indicator spans 100 to 275. The
        // last tab has no next tab, so its edges stay put.
        if (mSelectionOffset > 0f && mSelectedPosition < strip.getChildCount() - 1) {
            View next = strip.getChildAt(mSelectedPosition + 1);
            left += mSelectionOffset * (next.getLeft() - left);
            right += mSelectionOffset * (next.getRight() - right);
        }
        // Opaque black when no colorizer is set.
        mIndicatorPaint.setColor(mTabColorizer != null ? mTabColorizer.getIndicatorColor(mSelectedPosition) : 0xFF000000);
        // A bar mIndicatorHeight pixels high along the strip's bottom edge.
        canvas.drawRect(left, strip.getHeight() - mIndicatorHeight, right, strip.getHeight(), mIndicatorPaint);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the pair on screen and positionOffset is how far the
            // next page has come in. Dragging back from page 2 therefore reports position 1 with a
            // falling offset.
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            // Redraws on every scroll frame so the indicator follows the drag.
            mTabStrip.invalidate();
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            // Resetting the offset makes the indicator sit fully under the chosen tab.
            mSelectionOffset = 0f;
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(i == position);
            }
            // getChildAt returns null for a position with no tab, which skips the scroll.
            View tab = mTabStrip.getChildAt(position);
            if (tab != null) {
                smoothScrollTo(tab.getLeft(), 0);
            }
            mTabStrip.invalidate();
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll state is only forwarded; the indicator does not depend on it.
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
