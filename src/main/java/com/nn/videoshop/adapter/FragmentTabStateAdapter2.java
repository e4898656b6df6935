/*
 * Supplies AllCoursesFragment2 pages to a pager, pairing each page with the title at the same
 * index in a parallel string list. Both lists are kept by reference, so changes the caller makes
 * to them are seen here.
 */
package com.nn.videoshop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nn.videoshop.ui.mine.AllCoursesFragment2;

import java.util.List;

public class FragmentTabStateAdapter2 extends FragmentStatePagerAdapter {
    private List<AllCoursesFragment2> fragments;
    private List<String> strings;

    public FragmentTabStateAdapter2(FragmentManager fm, List<AllCoursesFragment2> fragments, List<String> strings) {
        super(fm);
        this.fragments = fragments;
        this.strings = strings;
    }

    /**
     * 清空
     */
    public void clearFragment() {
        // Empties the shared list in place. A later getItem call fails for any index until the
        // caller adds fragments back.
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
        // The titles list sets the page count. With four titles, the pager asks getItem for
        // indexes 0 to 3, so the fragment list needs at least four entries.
        return strings.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings.get(position);
    }


}
