/*
 * Base for push-navigation screens made of a ViewPager with a SlidingTabLayout of tabs. A subclass
 * supplies the pager config and the adapter, and the final getConfig also uses the pager config as
 * the fragment's general config. When the config asks for tab titles, each page selection copies
 * that page's config from the adapter into the config ConfigManager keeps under this fragment's
 * tag. It then refreshes the toolbar, so the toolbar follows the visible page. onCreateView must
 * run before reloadTabs or onBackPressed, since both use the views it finds.
 */
package com.mivirex.toolkit.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.mivirex.toolkit.R;
import com.mivirex.toolkit.adapter.ViewPagerPushNavigationAdapter;
import com.mivirex.toolkit.config.ConfigManager;
import com.mivirex.toolkit.config.PushNavigationFragmentConfig;
import com.mivirex.toolkit.config.ViewPagerPushNavigationFragmentConfig;
import com.mivirex.toolkit.view.SlidingTabLayout;

/**
 * Fragment which is meant to contain {@link androidx.viewpager.widget.ViewPager} with {@link com.mivirex.toolkit.view.SlidingTabLayout}
 */
public abstract class ViewPagerPushNavigationFragment extends PushNavigationFragment {
    protected SlidingTabLayout mSlidingTabLayout;
    protected ViewPager mViewPager;

    protected ViewPagerPushNavigationAdapter mAdapter;

    /**
     * Returns needed config for {@link com.mivirex.toolkit.view.SlidingTabLayout}
     */
    public abstract ViewPagerPushNavigationFragmentConfig getViewPagerConfig(Context context);

    /**
     * Returns {@link com.mivirex.toolkit.adapter.ViewPagerPushNavigationAdapter} used for {@link com.mivirex.toolkit.view.SlidingTabLayout}'s content
     */
    public abstract ViewPagerPushNavigationAdapter getAdapter();

    @Override
    public final PushNavigationFragmentConfig getConfig(Context c) {
        // Final so the options-menu flag read in PushNavigationFragment.onAttach always comes from
        // the pager config.
        return getViewPagerConfig(c);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_push_navigation_view_pager, container, false);
        mSlidingTabLayout = (SlidingTabLayout) v.findViewById(R.id.sliding_tab_layout);
        mViewPager = (ViewPager) v.findViewById(R.id.view_pager);

        // getApplicationContext is set in PushNavigationFragment.onAttach; without it the views
        // are returned unconfigured and mAdapter stays null.
        if (getApplicationContext() != null) {
            ViewPagerPushNavigationFragmentConfig c = getViewPagerConfig(getApplicationContext());

            // setup Adapter from config
            mAdapter = getAdapter();
            mViewPager.setAdapter(mAdapter);
            // Keeps every other page alive beside the current one, e.g. an adapter with 4 pages
            // gives a limit of 3, so no page is destroyed while swiping.
            mViewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);

            // setup SlidingTabLayout from config
            if (c.hasCustomBackgroundColorRes()) {
                mSlidingTabLayout.setBackgroundResource(c.mTabBackgroundColorRes);
            }
            mSlidingTabLayout.setUseSidePadding(c.mUseSideTabsPadding);
            mSlidingTabLayout.setDistributeEvenly(c.mEvenlyDistributedTabs);
            mSlidingTabLayout.setCustomTabView(R.layout.view_tab_indicator, R.id.text);
            mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    // The accent colour is read from the activity theme on every call, and the
                    // TypedArray is recycled right after; 0 is used when the attribute is missing.
                    final TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[] { R.attr.colorAccent });
                    final int color = typedArray.getColor(0, 0);
                    typedArray.recycle();
                    return color;
                }
            });

            if (c.mUseTabsTitle) {
                mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        notifyOfSelectedPage(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // preselect the first tab's config
                notifyOfSelectedPage(0);
            }

            mSlidingTabLayout.setViewPager(mViewPager);
        }


        return v;
    }

    /**
     * Sets {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener}
     */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener onPageChangeListener) {
        // Call this only after onCreateView, since it uses mSlidingTabLayout. When mUseTabsTitle
        // is false the given listener is installed as is, without the config update.
        if (onPageChangeListener == null || getApplicationContext() == null) return;

        ViewPagerPushNavigationFragmentConfig c = getViewPagerConfig(getApplicationContext());
        if (c.mUseTabsTitle) {
            // The caller's listener is wrapped so each selection first updates the config and
            // toolbar and is then forwarded; scroll and state events pass straight through.
            mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    notifyOfSelectedPage(position);
                    onPageChangeListener.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            });
        } else {
            mSlidingTabLayout.setOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * Notifies that a page has been selected and copies its config into the current one
     */
    public void notifyOfSelectedPage(final int newSelectedPage) {
        // ConfigManager keeps configs by fragment tag, so a fragment added without a tag has
        // nothing to update.
        if (getTag() == null) {
            return;
        }

        PushNavigationFragmentConfig currentConfig = ConfigManager.getInstance().getConfigFor(getTag());
        PushNavigationFragmentConfig newConfig = mAdapter.getConfig(newSelectedPage);

        // Fields are copied into the stored config object rather than replacing it; if either
        // config is missing, the copy is skipped but the toolbar is still refreshed.
        if (currentConfig != null && newConfig != null) {
            currentConfig.copyFieldsFrom(newConfig);
        }

        updateToolbar();
    }

    /**
     * Reloads titles in {@link com.mivirex.toolkit.view.SlidingTabLayout}
     */
    public void reloadTabs() {
        if (getTag() == null) {
            return;
        }

        // Titles are reloaded first, then the current page's config is applied again, but only
        // when the stored config is a pager config with tab titles on.
        mSlidingTabLayout.reloadTitles();

        // refresh config for the current page
        PushNavigationFragmentConfig config = ConfigManager.getInstance().getConfigFor(getTag());
        if (config instanceof ViewPagerPushNavigationFragmentConfig) {
            if (((ViewPagerPushNavigationFragmentConfig) config).mUseTabsTitle) {
                notifyOfSelectedPage(mViewPager.getCurrentItem());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // validate if {@link ViewPager} should handle pop or not
        int currentItem = mViewPager.getCurrentItem();
        // Back steps one page to the left before leaving the screen, e.g. on page 2 it shows page
        // 1 and returns true; on page 0 it returns false so the caller handles back.
        if (currentItem > 0) {
            mViewPager.setCurrentItem(currentItem - 1);
            return true;
        }

        return false;
    }
}
