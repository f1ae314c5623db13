/*
 * Serves a fixed list of fragments to a ViewPager, with page count and page content both read from
 * the list passed in. The list is held by reference, so it must not change without the pager being
 * told.
 */
package com.jalrodex.moku.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerBackgroundAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    public ViewPagerBackgroundAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

        // Position must be within the list; FragmentPagerAdapter calls this only when it first
        // creates a page.
        return fragments.get(position);
    }


}
