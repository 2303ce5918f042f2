/*
 * Per-fragment navigation settings: title, options-menu flag, home-icon visibility, drawing
 * outside, toolbar color, title styles and collapsing-toolbar state. equals and hashCode cover all
 * eight fields. ConfigManager therefore treats two configs with equal values as one entry and
 * hands them the same tag. copyFieldsFrom copies the same eight fields. Optional int resources use
 * -1 to mean not set.
 */
package com.mivirex.toolkit.config;

public class PushNavigationFragmentConfig {
    /**
     * Marks an int resource as not set; the has methods compare against it.
     */
    static protected final int PARAMETER_NOT_SET = -1;

    public String mTitle;
    public boolean mHomeIconHidden;
    public boolean mDrawingOutside;
    public boolean mHasOptionsMenu;

    /**
     * Starts unset, so hasToolbarColorSet is false until setToolbarColorRes is called with a value
     * other than -1.
     */
    public int mToolbarColorRes = PARAMETER_NOT_SET;
    public int mTitleCollapsedStyleRes = PARAMETER_NOT_SET;
    public int mTitleExpandedStyleRes = PARAMETER_NOT_SET;

    /**
     * Without a call to setCollapsingToolbarState, the toolbar is locked collapsed.
     */
    public CollapsingToolbarState mCollapsingToolbarState = CollapsingToolbarState.LOCKED_COLLAPSED;

    public PushNavigationFragmentConfig(String title, boolean hasOptionsMenu) {
        mTitle = title;
        mHasOptionsMenu = hasOptionsMenu;
    }

    public void setHomeIconHidden(boolean homeIconHidden) {
        mHomeIconHidden = homeIconHidden;
    }

    public boolean hasToolbarColorSet() {
        return mToolbarColorRes != PARAMETER_NOT_SET;
    }

    public void setToolbarColorRes(int colorRes) {
        mToolbarColorRes = colorRes;
    }

    public boolean hasTitleTextAppearanceStyleRes(){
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

    public void setDrawingOutside(boolean drawingOutside) {
        mDrawingOutside = drawingOutside;
    }

    public void setCollapsingToolbarState(CollapsingToolbarState collapsingToolbarState) {
            mCollapsingToolbarState = collapsingToolbarState;
    }

    /**
     * Copies only the fields declared in this class; the title and state are copied by reference.
     */
    public void copyFieldsFrom(PushNavigationFragmentConfig config) {
        mTitle = config.mTitle;
        mHomeIconHidden = config.mHomeIconHidden;
        mDrawingOutside = config.mDrawingOutside;
        mHasOptionsMenu = config.mHasOptionsMenu;
        mToolbarColorRes = config.mToolbarColorRes;
        mTitleCollapsedStyleRes = config.mTitleCollapsedStyleRes;
        mTitleExpandedStyleRes = config.mTitleExpandedStyleRes;
        mCollapsingToolbarState = config.mCollapsingToolbarState;
    }

    public enum CollapsingToolbarState {
        /**
         * Collapsing Toolbar is expandable and its initial state is left untouched.
         */
        EXPANDABLE_UNMODIFIED_AT_START,
        EXPANDABLE_COLLAPSED_AT_START,
        EXPANDABLE_EXPANDED_AT_START,
        LOCKED_COLLAPSED,
        LOCKED_EXPANDED
    }

    /**
     * The getClass comparison means a base config never equals a subclass config, even when every
     * shared field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PushNavigationFragmentConfig that = (PushNavigationFragmentConfig) o;

        if (mHomeIconHidden != that.mHomeIconHidden) return false;
        if (mDrawingOutside != that.mDrawingOutside) return false;
        if (mHasOptionsMenu != that.mHasOptionsMenu) return false;
        if (mToolbarColorRes != that.mToolbarColorRes) return false;
        if (mTitleCollapsedStyleRes != that.mTitleCollapsedStyleRes) return false;
        if (mTitleExpandedStyleRes != that.mTitleExpandedStyleRes) return false;
        // Null-safe: two null titles are equal, while a null title never equals a non-null one.
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mCollapsingToolbarState == that.mCollapsingToolbarState;

    }

    /**
     * Combines the fields in the same order equals checks them, multiplying by 31 each step;
     * booleans count as 1 or 0, and a null title or state counts as 0. Example: null title, all
     * flags false, all three res fields -1 and a null state give 0, 0, 0, 0, then -1, -32, -993,
     * and finally 31 * -993 = -30783.
     */
    @Override
    public int hashCode() {
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mHomeIconHidden ? 1 : 0);
        result = 31 * result + (mDrawingOutside ? 1 : 0);
        result = 31 * result + (mHasOptionsMenu ? 1 : 0);
        result = 31 * result + mToolbarColorRes;
        result = 31 * result + mTitleCollapsedStyleRes;
        result = 31 * result + mTitleExpandedStyleRes;
        // Enum hashCode is identity-based, so this term, and the whole result, can differ between
        // runs.
        result = 31 * result + (mCollapsingToolbarState != null ? mCollapsingToolbarState.hashCode() : 0);
        return result;
    }
}
