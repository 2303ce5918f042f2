package com.mivirex.toolkit.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * FragmentStatePagerAdapter whose pages can be looked up by a tag per position.
 */
public abstract class TaggingFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public TaggingFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * @return tag of the page at the given position, or null when it has none yet
     */
    public abstract String getTag(int position);
}
