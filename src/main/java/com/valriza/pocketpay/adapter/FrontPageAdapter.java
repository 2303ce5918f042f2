/*
 * Supplies the three front-page fragments to a pager by position: 0 is the transaction summary, 1
 * is the dashboard and 2 is the profile menu.
 */
package com.valriza.pocketpay.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardFragment;
import com.valriza.pocketpay.fragment.SummaryTransactionsFragment;
import com.valriza.pocketpay.profile.screen.ProfileMenuFragment;

public class FrontPageAdapter extends FragmentPagerAdapter {

    FragmentManager manager;

    public FrontPageAdapter(FragmentManager fm) {
        super(fm);
        manager = fm;
    }

    @Override
    public Fragment getItem(int index) {

        // Each call builds a fresh fragment through newInstance, and any position outside 0 to 2
        // throws.
        switch (index){
            case 0:
                return SummaryTransactionsFragment.newInstance();
            case 1:
                return DashboardFragment.newInstance();
            case 2:
                return ProfileMenuFragment.newInstance();
            default:
                throw new RuntimeException("Invalid position");
        }
    }

    @Override
    public int getCount() {
        // Must match the three cases handled in getItem.
        return 3;
    }

}
