/*
 * Hosts the order status tabs and the my/shared switch. It creates one OrderFragment per
 * order_tabs entry, using the entry's index as its status. type is kept in a package-visible field
 * that the fragments read on each request. Switching type, or any RESULT_OK from a started page,
 * marks every fragment stale and reloads the visible one at once; the others reload when resumed.
 * Fragments call the OrderI methods back after cancelling or deleting.
 */
package com.nn.videoshop.ui.order;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.myinterface.OrderI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * 我的订单: one OrderFragment per status tab; extra "flag" is the tab to open. The title switches
 * between my orders (type 1) and shared orders (type 2).
 */
public class OrderListActivity extends BaseLangActivity implements OrderI {

    @BindView(R.id.ct_order_layout)
    CustomeTablayout ct_order_layout;
    @BindView(R.id.ll_select_order)
    LinearLayout ll_select_order;
    @BindView(R.id.lang_tv_my)
    TextView lang_tv_my;
    @BindView(R.id.lang_tv_share)
    TextView lang_tv_share;
    @BindView(R.id.ll_title_order)
    LinearLayout ll_title_order;

    /**
     * 1 for my orders, 2 for shared orders; OrderFragment.getType reads it directly, so it isn't
     * private.
     */
    int type = 1;
    private List<OrderFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        initTitleBar(true, null);
        initLoading();
        lang_tv_my.setText("我的订单");
        lang_tv_share.setText("分享订单");
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.order_tabs));
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(OrderFragment.getInstance(i));
        }
        ct_order_layout.setTabs(getSupportFragmentManager(), fragments, titles);
        // Without a flag the first tab opens.
        ct_order_layout.setCurrentItem(getIntent().getIntExtra("flag", 0));
        showType();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @OnClick(R.id.lang_tv_my)
    void selectMy() {
        switchType(1);
    }

    @OnClick(R.id.lang_tv_share)
    void selectShare() {
        switchType(2);
    }

    private void switchType(int newType) {
        if (type == newType) {
            // Tapping the title that is already active does nothing.
            return;
        }
        type = newType;
        showType();
        setRefreshState();
        refreshFragment(ct_order_layout.getCurrentItem());
    }

    private void showType() {
        lang_tv_my.setTextColor(getResources().getColor(type == 1 ? R.color.colorRed : R.color.colorMainBlack));
        lang_tv_share.setTextColor(getResources().getColor(type == 2 ? R.color.colorRed : R.color.colorMainBlack));
    }

    /**
     * Every tab reloads when it is next shown.
     */
    @Override
    public void setRefreshState() {
        for (OrderFragment fragment : fragments) {
            fragment.setNeedRefresh();
        }
    }

    @Override
    public void refreshFragment(int position) {
        OrderFragment fragment = fragments.get(position);
        // Only a resumed fragment reloads now; any other stays marked by setRefreshState and
        // reloads in its own onResume.
        if (fragment.isResumed()) {
            fragment.refreshData();
        }
    }

    /**
     * Detail (300), evaluation and payment (200) report RESULT_OK when an order changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; only the result decides whether the tabs reload.
        if (resultCode == RESULT_OK) {
            setRefreshState();
            refreshFragment(ct_order_layout.getCurrentItem());
        }
    }
}
