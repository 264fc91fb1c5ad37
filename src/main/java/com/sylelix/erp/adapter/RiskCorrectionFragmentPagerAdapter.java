/*
 * Feeds a ViewPager with fragments and tab titles from two caller-supplied lists, matched by
 * position.
 */
package com.sylelix.erp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RiskCorrectionFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as given and not copied, so later changes to the caller's list show up here; only
     * this list sets the page count.
     */
    private List<Fragment> frags;
    private List<String> tabs;

    public RiskCorrectionFragmentPagerAdapter(FragmentManager fm, List<String> tabs, List<Fragment> frags) {
        super(fm);
        this.tabs = tabs;
        this.frags = frags;
    }

    @Override
    public Fragment getItem(int position) {
        if (frags != null) {
            //以position来作为选择fragment的依据
            return frags.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        if (frags != null && frags.size() != 0) {
            return frags.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a tabs list, this falls back to the superclass title, which PagerAdapter leaves
        // null.
        if (tabs != null)
            return tabs.get(position);
        return super.getPageTitle(position);
    }
}
