/*
 * Feeds a ViewPager one BalanceDetailFragment per tab title, with the title array setting the page
 * count and the list supplying each page by index.
 */
package com.nn.videoshop.adapter.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nn.videoshop.ui.mine.BalanceDetailFragment;

import java.util.List;

public class BalanceTabStateAdapter extends FragmentStatePagerAdapter {

    private List<BalanceDetailFragment> fragments;
    private String[] titles;

    public BalanceTabStateAdapter(@NonNull FragmentManager fm, List<BalanceDetailFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Empties the caller's list in place; it must be refilled before the pager next asks for an
     * item.
     */
    public void clearFragment() {
        if (fragments != null && fragments.size() > 0)
            fragments.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so the fragment list needs at least titles.length
        // entries or getItem throws IndexOutOfBoundsException.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
