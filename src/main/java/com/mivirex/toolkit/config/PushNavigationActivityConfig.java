/*
 * Mutable holder of activity-level navigation settings: the toolbar, the fragment container id,
 * home and back icon resources, an optional collapsing-toolbar trio, title text styles, and
 * whether home events are passed on. The constructor sets the required values and setters fill the
 * optional ones. The has methods report whether an optional value was supplied.
 */
package com.mivirex.toolkit.config;

import androidx.appcompat.widget.Toolbar;

import com.mivirex.toolkit.coordinator.ControllableAppBarLayout;
import com.mivirex.toolkit.coordinator.DisableableCoordinatorLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * This holds config required for PushNavigationActivity
 * and whether the home event should be passed on
 */
public class PushNavigationActivityConfig {

    /**
     * Sentinel for resource ints that were never set; any other value, including zero, counts as
     * set.
     */
    static protected final int PARAMETER_NOT_SET = -1;

    public int mFragmentContainerIdRes;
    public int mHomeIconDrawableRes;
    public int mBackIconDrawableRes;
    public Toolbar mToolbar;
    public CollapsingToolbarLayout mCollapsingToolbar;
    public ControllableAppBarLayout mAppBarLayout;
    public DisableableCoordinatorLayout mCoordinatorLayout;
    /**
     * Defaults to false, so home events are not passed on unless setPassHomeEvent(true) is called.
     */
    public boolean mPassHomeEvent;

    public int mTitleCollapsedStyleRes = PARAMETER_NOT_SET;
    public int mTitleExpandedStyleRes = PARAMETER_NOT_SET;


    public PushNavigationActivityConfig(Toolbar toolbar, int fragmentContainerIdRes,
                                        int homeIconDrawableRes, int backIconDrawableRes) {

        mToolbar = toolbar;
        mFragmentContainerIdRes = fragmentContainerIdRes;
        mHomeIconDrawableRes = homeIconDrawableRes;
        mBackIconDrawableRes = backIconDrawableRes;

    }

    /**
     * The three views are set together; passing null for any one of them disables
     * collapsing-toolbar support.
     */
    public void setCollapsingToolbar(DisableableCoordinatorLayout coordinatorLayout, ControllableAppBarLayout appBarLayout, CollapsingToolbarLayout toolbar) {
        mCoordinatorLayout = coordinatorLayout;
        mAppBarLayout = appBarLayout;
        mCollapsingToolbar = toolbar;
    }

    public boolean hasCollapsingToolbar() {
        // True only when all three views are non-null.
        return mCoordinatorLayout != null && mAppBarLayout != null && mCollapsingToolbar != null;
    }

    public boolean hasTitleTextAppearanceStyleRes(){
        // Checks only the collapsed style; the expanded style has its own check below.
        return mTitleCollapsedStyleRes != PARAMETER_NOT_SET;
    }

    public void setTitleTextAppearanceStyleRes(int titleStyleRes){
        mTitleCollapsedStyleRes = titleStyleRes;
    }

    public boolean hasTitleTextExpandedAppearanceStyleRes(){
        return mTitleExpandedStyleRes != PARAMETER_NOT_SET;
    }

    public void setTitleTextExpandedAppearanceStyleRes(int titleStyleRes){
        mTitleExpandedStyleRes = titleStyleRes;
    }

    public void setPassHomeEvent(boolean passHomeEvent) {
        mPassHomeEvent = passHomeEvent;
    }
}
