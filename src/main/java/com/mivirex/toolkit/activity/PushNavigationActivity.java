package com.mivirex.toolkit.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mivirex.toolkit.R;
import com.mivirex.toolkit.config.ConfigManager;
import com.mivirex.toolkit.config.PushNavigationActivityConfig;
import com.mivirex.toolkit.config.PushNavigationFragmentConfig;
import com.mivirex.toolkit.coordinator.ControllableAppBarLayout;
import com.mivirex.toolkit.coordinator.DisableableCoordinatorLayout;
import com.mivirex.toolkit.dialog.BaseFragmentDialog;
import com.mivirex.toolkit.fragment.PushNavigationFragment;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity encapsulating the navigation between PushNavigationFragments
 *
 */
public abstract class PushNavigationActivity extends RetrofitableActivity {
    protected boolean mInitialized;
    private int mFragmentContainerResource;
    private int mHomeIconResource;
    private int mBackIconResource;
    private int mDefaultToolbarColor;

    private ControllableAppBarLayout mAppBarLayout;
    private ViewGroup mFragmentContainer;
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCollapsingToolbar;
    private DisableableCoordinatorLayout mCoordinatorLayout;
    private List<String> mBackStackTags;
    private PushNavigationFragmentConfig mCurrentRootConfig;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackStackTags = new ArrayList<>();
        onInternalCreate(savedInstanceState);
        initialize();
        onActivityCreated(savedInstanceState);
    }

    /**
     * Runs once per instance. getConfig must return a non-null config with a toolbar, and the
     * container id must resolve in the layout set up by onInternalCreate.
     */
    private void initialize() {
        if (!mInitialized) {
            PushNavigationActivityConfig config = getConfig();
            if (config == null) {
                throw new IllegalStateException("PushNavigationActivityConfig returned by getConfig() cannot be null");
            }
            mInitialized = true;
            mHomeIconResource = config.mHomeIconDrawableRes;
            mBackIconResource = config.mBackIconDrawableRes;
            mToolbar = config.mToolbar;
            // Captures the default toolbar color so adjustToolbar can restore it for fragments
            // without their own color. A non-color background falls back to the theme's
            // colorPrimary, or 0 if the theme does not define it.
            Drawable toolbarBackground = mToolbar.getBackground();
            if (toolbarBackground instanceof ColorDrawable) {
                mDefaultToolbarColor = ((ColorDrawable) toolbarBackground).getColor();
            } else {
                TypedArray arr = getTheme().obtainStyledAttributes(
                        new int[] { R.attr.colorPrimary });
                mDefaultToolbarColor = arr.getColor(0, 0);
                arr.recycle();
            }
            if (config.hasCollapsingToolbar()) {
                mCoordinatorLayout = config.mCoordinatorLayout;
                mCollapsingToolbar = config.mCollapsingToolbar;
                mAppBarLayout = config.mAppBarLayout;
                if (config.hasTitleTextAppearanceStyleRes()) {
                    mCollapsingToolbar.setCollapsedTitleTextAppearance(config.mTitleCollapsedStyleRes);
                }
                if (config.hasTitleTextExpandedAppearanceStyleRes()) {
                    mCollapsingToolbar.setExpandedTitleTextAppearance(config.mTitleExpandedStyleRes);
                }
            } else if (config.hasTitleTextAppearanceStyleRes()) {
                mToolbar.setTitleTextAppearance(this, config.mTitleCollapsedStyleRes);
            }
            // The action bar exists only after setSupportActionBar, so the getSupportActionBar
            // calls below depend on this order.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(mHomeIconResource);
            mFragmentContainerResource = config.mFragmentContainerIdRes;
            mFragmentContainer = findViewById(mFragmentContainerResource);
        }
    }

    /**
     * Pushes new fragment to current task stack. Fragment is added to backstack and it can be
     * removed by 'back' or 'up' buttons.
     *
     * @param fragment
     *         fragment instance to be added
     */
    public void pushNavigationFragment(PushNavigationFragment fragment) {
        PushNavigationFragmentConfig config = fragment.getConfig(this);
        String tag = ConfigManager.getInstance().getTag(config);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Flushes queued commits so the backstack count and the container's children include
        // earlier pushes before deciding.
        fragmentManager.executePendingTransactions();
        // The first fragment into an empty container becomes the root. It replaces the container
        // with no backstack entry, so back cannot remove it. Later fragments are added on top and
        // recorded under their tag.
        boolean additionalAction =
                fragmentManager.getBackStackEntryCount() > 0 || mFragmentContainer.getChildCount() > 0;
        if (additionalAction) {
            fragmentManager.beginTransaction()
                    .add(mFragmentContainerResource, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        } else {
            // The root config is kept here because the root has no backstack entry to look its
            // config up by.
            mCurrentRootConfig = config;
            fragmentManager.beginTransaction()
                    .replace(mFragmentContainerResource, fragment, tag)
                    .commit();
        }
        // mBackStackTags mirrors the pushes: index 0 is the root and the last element is the
        // visible fragment.
        mBackStackTags.add(tag);
        adjustToolbar(config, additionalAction);
        adjustContainer(config);
    }

    /**
     * Pushes new 'root' fragment to current task stack. Current task stack is cleared. Fragment is
     * added to 'root' of new backstack so it cannot be removed by 'back' or 'up' buttons.
     *
     * @param fragment
     *         'root' fragment instance to be set
     */
    public void pushNavigationFragmentToRoot(PushNavigationFragment fragment) {
        // Pops the pushed fragments first so the replace below acts on the root alone.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            popToRoot();
        }
        PushNavigationFragmentConfig config = fragment.getConfig(this);
        String tag = ConfigManager.getInstance().getTag(config);
        mCurrentRootConfig = config;
        getSupportFragmentManager().beginTransaction()
                .replace(mFragmentContainerResource, fragment, tag)
                .commit();
        // Swaps the tag at index 0 instead of appending, so the head of the list stays the root.
        if (mBackStackTags.size() > 0) {
            mBackStackTags.remove(0);
        }
        mBackStackTags.add(0, tag);
        adjustToolbar(config, false);
        adjustContainer(config);
    }

    /**
     * Pops all fragments from the task stack and adjusts the UI
     * according to the config of the last fragment in the current task stack.
     */
    public void popToRoot() {
        // Each pop is flushed before the loop asks again. Otherwise the backstack count would not
        // yet have dropped when the next iteration reads it.
        while (popNavigationFragment()) {
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Pops last fragment from current task stack and adjusts the UI
     * according to the config of the last fragment in the current task stack.
     * If only the root fragment remains in the current task stack, pop action
     * is cancelled, the backstack is untouched and the UI is left unadjusted.
     *
     * @return true if pop action was successful, otherwise false
     */
    public boolean popNavigationFragment() {
        // Only backstack entries are popped. The root never has one, so this returns false once
        // only the root remains.
        int backStackSize = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackSize > 0) {
            if (mBackStackTags.size() > 0) {
                mBackStackTags.remove(mBackStackTags.size() - 1);
            }
            backStackSize = getSupportFragmentManager().getBackStackEntryCount();
            // Entry names are the tags given to addToBackStack. The popped entry's tag is released
            // from ConfigManager before the pop.
            ConfigManager.getInstance().removeTag(getSupportFragmentManager()
                    .getBackStackEntryAt(backStackSize - 1).getName());
            PushNavigationFragmentConfig config = null;
            // Selects the config of the fragment that becomes visible. Example: with count 3,
            // entry 1 (count - 2) is used; with count 1, the stored root config is used.
            if (backStackSize > 1) {
                FragmentManager.BackStackEntry backStackEntry =
                        getSupportFragmentManager().getBackStackEntryAt(backStackSize - 2);
                config = ConfigManager.getInstance().getConfigFor(backStackEntry.getName());
            } else if (backStackSize == 1) {
                if (mCurrentRootConfig != null) {
                    config = mCurrentRootConfig;
                }
            }
            // The back icon stays while more than one entry exists before the pop, that is, while
            // at least one remains after it.
            boolean additionalAction = getSupportFragmentManager().getBackStackEntryCount() > 1;
            getSupportFragmentManager().popBackStack();

            adjustToolbar(config, additionalAction);
            adjustContainer(config);
            return true;
        }
        return false;
    }

    /**
     * Shows DialogFragment using current FragmentManager instance.
     *
     * @param dialog
     *         fragment to be shown
     */
    public void showDialogFragment(BaseFragmentDialog dialog) {
        dialog.show(getSupportFragmentManager(), dialog.getDialogTag());
    }

    /**
     * Adjusts base visual config of toolbar and home/back navigation icon.
     *
     * @param config
     *         config of the corresponding fragment
     * @param additionalAction
     *         whether the back icon is shown instead of the home icon
     */
    protected void adjustToolbar(PushNavigationFragmentConfig config, boolean additionalAction) {
        // A null config leaves the toolbar and icons untouched. Fragment style resources take
        // precedence over the activity's.
        if (config != null) {
            PushNavigationActivityConfig activityConfig = getConfig();
            if (activityConfig.hasCollapsingToolbar()) {
                // EXPANDABLE states let scrolling move the app bar. LOCKED states fix it collapsed
                // or expanded and stop scrolling from moving it.
                switch (config.mCollapsingToolbarState) {
                    case EXPANDABLE_UNMODIFIED_AT_START:
                        mCoordinatorLayout.setPassScrolling(true);
                        break;
                    case EXPANDABLE_COLLAPSED_AT_START:
                        mCoordinatorLayout.setPassScrolling(true);
                        mAppBarLayout.collapseToolbar();
                        break;
                    case EXPANDABLE_EXPANDED_AT_START:
                        mCoordinatorLayout.setPassScrolling(true);
                        mAppBarLayout.expandToolbar();
                        break;
                    case LOCKED_COLLAPSED:
                        mAppBarLayout.collapseToolbar();
                        mCoordinatorLayout.setPassScrolling(false);
                        break;
                    case LOCKED_EXPANDED:
                        mAppBarLayout.expandToolbar();
                        mCoordinatorLayout.setPassScrolling(false);
                        break;
                }
                if (config.hasTitleTextAppearanceStyleRes()) {
                    mCollapsingToolbar.setCollapsedTitleTextAppearance(config.mTitleCollapsedStyleRes);
                } else if (activityConfig.hasTitleTextAppearanceStyleRes()) {
                    mCollapsingToolbar.setCollapsedTitleTextAppearance(activityConfig.mTitleCollapsedStyleRes);
                }
                if (config.hasTitleTextExpandedAppearanceStyleRes()) {
                    mCollapsingToolbar.setExpandedTitleTextAppearance(config.mTitleExpandedStyleRes);
                } else if (activityConfig.hasTitleTextExpandedAppearanceStyleRes()) {
                    mCollapsingToolbar.setExpandedTitleTextAppearance(activityConfig.mTitleExpandedStyleRes);
                }
            } else if (config.hasTitleTextAppearanceStyleRes()) {
                mToolbar.setTitleTextAppearance(this, config.mTitleCollapsedStyleRes);
            } else if (activityConfig.hasTitleTextAppearanceStyleRes()) {
                mToolbar.setTitleTextAppearance(this, activityConfig.mTitleCollapsedStyleRes);
            }
            setTitle(config.mTitle);
            // Falls back to the color captured in initialize so a previous fragment's color does
            // not carry over.
            if (config.hasToolbarColorSet()) {
                mToolbar.setBackgroundResource(config.mToolbarColorRes);
            } else {
                mToolbar.setBackgroundColor(mDefaultToolbarColor);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(!config.mHomeIconHidden);
            if (!config.mHomeIconHidden) {
                // The back icon is used while the fragment sits above other entries; the home icon
                // is used otherwise.
                getSupportActionBar().setHomeAsUpIndicator(additionalAction ? mBackIconResource : mHomeIconResource);
            }
        }
    }

    /**
     * Easy way to update toolbar title according to actual state
     *
     * @param title
     *         required title
     */
    @Override
    public void setTitle(CharSequence title) {
        // getConfig is called on every title change, so it must stay non-null. On a collapsing
        // layout the title is set on both views.
        if (getConfig().hasCollapsingToolbar()) {
            if (mCollapsingToolbar != null) {
                mCollapsingToolbar.setTitle(title);
            }
        }
        getSupportActionBar().setTitle(title);
    }

    /**
     * Adjusts clipping of the fragment container: padding and children are clipped
     * unless the current fragment's config allows drawing outside.
     *
     * @param config
     *         of the current fragment
     */
    private void adjustContainer(PushNavigationFragmentConfig config) {
        if (config != null && mFragmentContainer != null) {
            mFragmentContainer.setClipToPadding(!config.mDrawingOutside);
            mFragmentContainer.setClipChildren(!config.mDrawingOutside);
        }
    }

    /**
     * Easy refresh of already visible toolbar if new desired visual settings
     * are already known, but toolbar was not refreshed by any navigation action.
     */
    public void updateToolbar() {
        // Requires at least one pushed fragment, because get throws on an empty list.
        String lastActionTag = mBackStackTags.get(mBackStackTags.size() - 1);
        PushNavigationFragmentConfig config = ConfigManager.getInstance().getConfigFor(lastActionTag);
        boolean additionalAction = getSupportFragmentManager().getBackStackEntryCount() > 0;
        adjustToolbar(config, additionalAction);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled here only if super did not consume it. It pops first. With nothing to
        // pop, it finishes the activity, or returns false when mPassHomeEvent is set so the event
        // passes on. The case falls through to default, which only breaks.
        boolean retValue = super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!retValue) {
                    if (!popNavigationFragment()) {
                        if (getConfig().mPassHomeEvent) {
                            retValue = false;
                        } else {
                            finish();
                            retValue = true;
                        }
                    } else {
                        retValue = true;
                    }
                }
            default:
                break;
        }
        return retValue;
    }

    @Override
    public void onBackPressed() {
        // The visible fragment gets the first chance to consume back, then a backstack pop runs.
        // The default behavior runs only when just the root is left.
        if (mBackStackTags.size() > 0) {
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag(mBackStackTags.get(mBackStackTags.size() - 1));
            if (fragment instanceof PushNavigationFragment && ((PushNavigationFragment)fragment).onBackPressed()) {
                return;
            }
        }
        if (!popNavigationFragment()) {
            super.onBackPressed();
        }
    }

    /**
     * Called on creation of an Activity instance after necessary initializations.
     *
     * @param savedInstanceState
     *         passed from onCreate(...)
     */
    protected void onActivityCreated(Bundle savedInstanceState) {
        //may be implemented to allow future steps
    }

    /**
     * Implement and use to provide config values to your activity
     *
     * @return config of native Activity
     */
    protected abstract PushNavigationActivityConfig getConfig();

    /**
     * Called on creation of an Activity instance before necessary initializations.
     *
     * @param savedInstanceState
     *         passed from onCreate(...)
     */
    protected abstract void onInternalCreate(Bundle savedInstanceState);
}
