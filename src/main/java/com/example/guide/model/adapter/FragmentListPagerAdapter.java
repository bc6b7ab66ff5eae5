/*
 * Feeds a ViewPager from a caller-supplied list of fragments: a page's position indexes the list,
 * and the page count is the list's size.
 */
package com.example.guide.model.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list replaces the default empty one, so a null argument makes getCount
        // fail.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
