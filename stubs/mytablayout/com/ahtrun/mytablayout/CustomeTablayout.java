// Stand-in for com.ahtrun.mytablayout: a row of tab titles over a pager of fragments it owns (not served by the registry).
package com.ahtrun.mytablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CustomeTablayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#E93B3D");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout mTabs;
    private final ViewPager mPager;

    public CustomeTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        mPager = new ViewPager(context);
        mPager.setId(generateViewId());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** One tab per title, each showing the fragment at the same index; the first is selected. */
    public void setTabs(FragmentManager fragmentManager, final List<? extends Fragment> fragments, List<String> titles) {
        mTabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> setCurrentItem(index));
            mTabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        showSelected(0);
    }

    public void setCurrentItem(int index) {
        mPager.setCurrentItem(index, false);
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    private void showSelected(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
