/*
 * Adds tab settings to the fragment config: evenly distributed tabs, tab-title use, side padding
 * and a tab background color. equals and hashCode extend the base versions with these four fields,
 * so ConfigManager also tells configs apart by their tab settings.
 */
package com.mivirex.toolkit.config;

public class ViewPagerPushNavigationFragmentConfig extends PushNavigationFragmentConfig{

    public boolean mEvenlyDistributedTabs;
    public boolean mUseTabsTitle;
    /**
     * Side padding is on by default; the other two flags default to false.
     */
    public boolean mUseSideTabsPadding = true;
    /**
     * Uses the inherited -1 sentinel, so hasCustomBackgroundColorRes stays false until a real
     * color is set.
     */
    public int mTabBackgroundColorRes = PARAMETER_NOT_SET;

    public ViewPagerPushNavigationFragmentConfig(String title, boolean hasOptionsMenu, boolean evenlyDistributedTabs) {
        super(title, hasOptionsMenu);
        mEvenlyDistributedTabs = evenlyDistributedTabs;
    }

    public void setUseTabsTitle(boolean useTabsTitle) {
        mUseTabsTitle = useTabsTitle;
    }

    public void setUseSideTabsPadding(boolean useSideTabsPadding) {
        mUseSideTabsPadding = useSideTabsPadding;
    }

    public void setTabBackgroundColorRes(int colorRes) {
        mTabBackgroundColorRes = colorRes;
    }

    public boolean hasCustomBackgroundColorRes() {
        return mTabBackgroundColorRes != PARAMETER_NOT_SET;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // getClass has already matched, so the base check compares the shared fields of two
        // objects of this same class.
        if (!super.equals(o)) return false;

        ViewPagerPushNavigationFragmentConfig that = (ViewPagerPushNavigationFragmentConfig) o;

        if (mEvenlyDistributedTabs != that.mEvenlyDistributedTabs) return false;
        if (mUseTabsTitle != that.mUseTabsTitle) return false;
        if (mUseSideTabsPadding != that.mUseSideTabsPadding) return false;
        return mTabBackgroundColorRes == that.mTabBackgroundColorRes;

    }

    @Override
    public int hashCode() {
        // Continues the base hash chain. Example: base result h, both flags false, padding true
        // and color -1 give 31h, 961h, 29791h + 1, then 923521h + 30.
        int result = super.hashCode();
        result = 31 * result + (mEvenlyDistributedTabs ? 1 : 0);
        result = 31 * result + (mUseTabsTitle ? 1 : 0);
        result = 31 * result + (mUseSideTabsPadding ? 1 : 0);
        result = 31 * result + mTabBackgroundColorRes;
        return result;
    }
}
