/*
 * Hosts three balance-detail tabs (all, income, expense) in a pager that cannot be swiped, plus a
 * year-and-month picker. initView creates one BalanceDetailFragment per tab, passing its type, the
 * current month and its index as arguments, then links the tabs to the pager. Picking a tab or a
 * month calls refreshFragment, which updates that tab's fragment and makes it reload. The public
 * month field is shared state: the fragments read it for every request, so it must hold the month
 * to show.
 */
package com.nn.videoshop.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.BalanceTabStateAdapter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

public class BalanceDetialActivity extends BaseLangActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    /**
     * tabMenus and tabValue are parallel arrays. Index 0 shows all records with an empty type, 1
     * sends type "1" and 2 sends type "2"; the index is also the tab position.
     */
    private String[] tabMenus = new String[]{"全部", "收入", "支出"};
    private String[] tabValue = new String[]{"", "1", "2"};
    private List<BalanceDetailFragment> fragments;
    private BalanceTabStateAdapter adapter;
    @BindView(R.id.lang_iv_back)
    ImageView langIvBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lang_tv_title)
    TextView langTvTitle;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_tv_close)
    TextView langTvClose;
    @BindView(R.id.lang_iv_right)
    ImageView langIvRight;
    @BindView(R.id.lang_tv_right)
    TextView langTvRight;
    @BindView(R.id.lang_ll_back)
    LinearLayout langLlBack;
    @BindView(R.id.lang_top_line)
    View langTopLine;
    /**
     * Holds the position of the last selected tab, used when a month is picked; it stays 0 until a
     * tab is selected.
     */
    private int flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detial;
    }


    public String month = "";
    @BindView(R.id.select_month)
    TextView selectMonth;

    @Override
    public void initView() {
        // The field defaults to the current month in yyyyMM form, and every fragment's month
        // argument takes this value.
        month = BBCUtil.getDateToString(new Date().getTime(), "yyyyMM");
        langTvTitle.setText("余额明细");
        initTimePicker();
        langIvBack.setOnClickListener(v -> {
            onBackPressed();
        });
        fragments = new ArrayList<>();
        for (int i = 0; i < tabMenus.length; i++) {
            fragments.add(new BalanceDetailFragment());
            Bundle bundle = new Bundle();
            bundle.putString("type", tabValue[i]);
            bundle.putString("month",month);
            bundle.putInt("lookStatus", i);
            fragments.get(i).setArguments(bundle);
        }
        adapter = new BalanceTabStateAdapter(getSupportFragmentManager(), fragments, tabMenus);
        pager.setAdapter(adapter);
        // With swiping off, pages change only through the tab bar.
        pager.setNoScroll(true);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                flag = tab.getPosition();
                // When the label reads "本月", the month field is passed; otherwise the label's text
                // is passed, which the picker writes as yyyyMM.
                if (selectMonth.getText().toString().equals("本月")){
                    refreshFragment(flag, month);
                }else {
                    refreshFragment(flag, selectMonth.getText().toString());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * 时间选择器
     */
    private TimePickerView pvTime;

    /**
     * Builds a picker dialog that shows only the year and month columns. The dialog content is
     * stretched to full width, slides in at the bottom and dims the screen behind it by 0.3.
     */
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The month field is updated before the reload, because the fragment builds its
                // request from this field rather than from the passed string.
                month = BBCUtil.getDateToString(date.getTime(), "yyyyMM");
                selectMonth.setText(month);
                if (selectMonth.getText().toString().equals("本月")){
                    refreshFragment(flag, month);
                }else {
                    refreshFragment(flag, selectMonth.getText().toString());
                }

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setLineSpacingMultiplier(2F)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }

    @OnClick({R.id.select_month})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.select_month:
                // pvTime is assigned in initView, so the null check only matters if a click
                // arrives before that.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;

        }
    }

    public void refreshFragment(int position, String month) {
        // Position -1 means the currently selected tab. For example, position 1 gives type "1" to
        // the income fragment.
        if (position == -1)
            position = tabLayout.getSelectedTabPosition();
        fragments.get(position).setLookStatus(position, tabValue[position], month);
        fragments.get(position).refersh(position, tabValue[position],month);
    }
}
