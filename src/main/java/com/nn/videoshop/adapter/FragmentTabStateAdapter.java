/*
 * Supplies AllCoursesFragment pages to a pager, with each tab title taken from a parallel list of
 * strings at the same index. The adapter holds the caller's two lists by reference, so any change
 * the caller makes to them shows up here.
 */
package com.nn.videoshop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nn.videoshop.ui.mine.AllCoursesFragment;

import java.util.List;

public class FragmentTabStateAdapter extends FragmentStatePagerAdapter {
    private List<AllCoursesFragment> fragments;
    private List<String> strings;

    public FragmentTabStateAdapter(FragmentManager fm, List<AllCoursesFragment> fragments, List<String> strings) {
        super(fm);
        this.fragments = fragments;
        this.strings = strings;
    }

    /**
     * 清空
     */
    public void clearFragment() {
        // Clears the caller's own list, because the constructor keeps the reference it was given.
        // After this, getItem throws for every index until the list is refilled.
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not the fragments, so both lists must have the
        // same length. For example, three titles with two fragments make getItem(2) throw.
        return strings.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings.get(position);
    }


}
