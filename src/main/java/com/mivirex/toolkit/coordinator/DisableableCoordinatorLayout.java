/*
 * Lets code switch off nested scrolling in a CoordinatorLayout at run time: while setPassScrolling
 * has set the flag to false, onStartNestedScroll turns down every nested scroll, so child
 * behaviors get none of its events; while it is true, the parent class decides as usual.
 */
package com.mivirex.toolkit.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class DisableableCoordinatorLayout extends CoordinatorLayout {
    /**
     * Starts true, so the layout acts like a plain CoordinatorLayout until setPassScrolling(false)
     * is called.
     */
    private boolean mPassScrolling = true;

    public DisableableCoordinatorLayout(Context context) {
        super(context);
    }

    public DisableableCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableableCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return mPassScrolling && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    public boolean isPassingScrolling() {
        return mPassScrolling;
    }

    public void setPassScrolling(boolean passScrolling) {
        mPassScrolling = passScrolling;
    }
}
