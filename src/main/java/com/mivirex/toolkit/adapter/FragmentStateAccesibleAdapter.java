/*
 * Caches the pager's fragments by position as weak references, so the pager and outside callers
 * can both reach the fragment at a position. getItem delegates to getFragmentAt. That method
 * builds the fragment through the subclass's initFragmentAt when nothing is cached or the cached
 * fragment has been garbage collected.
 */
package com.mivirex.toolkit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
 * This FragmentStatePagerAdapter provides access to the fragments it is in charge of.
 */
public abstract class FragmentStateAccesibleAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    /**
     * Weak values let fragments be collected while still mapped; an entry whose referent is gone
     * counts as missing.
     */
    protected Hashtable<Integer, WeakReference<T>> fragmentReferences = new Hashtable<>();
    protected WeakReference<Context> weakContext;

    public FragmentStateAccesibleAdapter(Context context, FragmentManager fm) {
        super(fm);
        weakContext = new WeakReference<>(context);
    }

    @Override
    public final Fragment getItem(int pos) {
        return getFragmentAt(pos);
    }

    /**
     * This method forces initialization of fragment
     */
    public final T getFragmentAt(int pos) {
        T f = null;
        if (fragmentReferences.containsKey(pos)) {
            f = fragmentReferences.get(pos).get();
        }

        // A cleared reference yields null here, so the fragment is rebuilt and its stale entry
        // replaced.
        if (f == null) {
            f = initFragmentAt(pos);
            fragmentReferences.remove(pos);
            fragmentReferences.put(pos, new WeakReference<>(f));
        }

        return f;
    }

    public abstract T initFragmentAt(int pos);

}
