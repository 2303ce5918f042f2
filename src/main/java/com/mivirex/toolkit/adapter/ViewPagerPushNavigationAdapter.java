/*
 * Pager adapter for push-navigation fragments that caches each position's fragment weakly and
 * records the tag ConfigManager assigns to that fragment's config. The tagging base class reads
 * these tags through getTag. Page titles come from the registered config: getConfig creates the
 * fragment first when no tag is known, then looks the config up by tag. Creating a fragment needs
 * the context to still be alive; otherwise getFragmentAt returns whatever is cached, possibly
 * null.
 */
package com.mivirex.toolkit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mivirex.toolkit.config.ConfigManager;
import com.mivirex.toolkit.config.PushNavigationFragmentConfig;
import com.mivirex.toolkit.fragment.PushNavigationFragment;
import com.mivirex.toolkit.utils.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public abstract class ViewPagerPushNavigationAdapter extends TaggingFragmentStatePagerAdapter {

    protected Hashtable<Integer, WeakReference<PushNavigationFragment>> mFragmentReferences = new Hashtable<>();
    /**
     * Tags are kept even after the fragment is collected, and are overwritten only when the
     * fragment is rebuilt.
     */
    protected Hashtable<Integer, String> mFragmentTags = new Hashtable<>();
    protected WeakReference<Context> mWeakContext;

    public ViewPagerPushNavigationAdapter(Context context, FragmentManager fm) {
        super(fm);
        mWeakContext = new WeakReference<>(context);
    }

    @Override
    public final Fragment getItem(int pos) {
        return getFragmentAt(pos);
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return getTitleAt(pos);
    }

    /**
     * This method forces initialization of fragment
     */
    public final PushNavigationFragment getFragmentAt(int pos) {
        PushNavigationFragment f = null;
        if (mFragmentReferences.containsKey(pos)) {
            f = mFragmentReferences.get(pos).get();
        }

        // The context is needed to read the new fragment's config, so without it nothing is built
        // and the tag map stays unchanged.
        if (f == null && mWeakContext.get() != null) {
            f = initFragmentAt(pos);
            // ConfigManager.getTag returns the existing tag when an equal config is already
            // registered, so a rebuilt fragment with equal settings keeps its tag.
            mFragmentTags.put(pos, ConfigManager.getInstance().getTag(f.getConfig(mWeakContext.get())));
            mFragmentReferences.remove(pos);
            mFragmentReferences.put(pos, new WeakReference<>(f));
        }

        return f;
    }

    /**
     * @return Tag of a Fragment at given position or null if hasn't been initialized yet
     */
    @Override
    public String getTag(int position) {
        // Returns null until getFragmentAt has built a fragment for this position.
        return mFragmentTags.get(position);
    }

    public abstract PushNavigationFragment initFragmentAt(int pos);

    public final CharSequence getTitleAt(int pos) {
        PushNavigationFragmentConfig config = getConfig(pos);
        // An unregistered tag makes getConfigFor return null, which gives an empty title.
        return config != null ? config.mTitle : "";
    }

    public final PushNavigationFragmentConfig getConfig(int pos) {
        if (TextUtils.isEmpty(getTag(pos))) {
            // Fragment hasn't been initialized and its config hasn't been registered yet.
            getFragmentAt(pos);
        }

        return ConfigManager.getInstance().getConfigFor(getTag(pos));
    }
}
