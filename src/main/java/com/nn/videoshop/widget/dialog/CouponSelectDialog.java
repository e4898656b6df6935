/*
 * A bottom sheet whose two coupon tabs share one ListView. The usable tab is selected on open, and
 * switching tabs swaps the adapter on the list. Each tab title carries its list's count.
 * Confirming reads the usable adapter's selected position and hands that coupon, or null, to
 * CouponSelectI, then closes. closeDialog drops the choice without any callback.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.CouponAdapter;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.myinterface.CouponSelectI;

import java.util.List;

/**
 * 优惠券选择弹窗: 可用 coupons are single-select (CouponAdapter type 3), 不可用 ones are greyed (type 4).
 * Shown as soon as it is built.
 */
public class CouponSelectDialog {
    ListView lv_coupon_dialog;
    TextView tv_keyong;
    TextView tv_bukeyong;
    RelativeLayout rl_nodata;
    ImageView iv_no_data;
    TextView tv_no_data;
    View view_keyong;
    View view_bukeyong;

    private Dialog dialog;
    private List<Coupon> keyongList;
    private CouponAdapter keyongAdapter;
    private CouponAdapter bukeyongAdapter;
    private CouponSelectI couponSelectI;

    public CouponSelectDialog(Activity activity, List<Coupon> keyongList, List<Coupon> bukeyongList, CouponSelectI couponSelectI) {
        this.keyongList = keyongList;
        this.couponSelectI = couponSelectI;
        View view = View.inflate(activity, R.layout.dialog_coupon_select, null);
        ButterKnife.bind(this, view);
        keyongAdapter = new CouponAdapter(activity, keyongList, 3);
        bukeyongAdapter = new CouponAdapter(activity, bukeyongList, 4);
        // Counts come from the adapters, e.g. 可用(2) for two usable coupons; they are set once here
        // and not refreshed.
        tv_keyong.setText("可用(" + keyongAdapter.getCount() + ")");
        tv_bukeyong.setText("不可用(" + bukeyongAdapter.getCount() + ")");
        // showList touches only views of the inflated layout, so it can run before the Dialog is
        // built.
        selectKeyong();
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        dialog.show();
        // Gravity and size are set after show on every call, which pins the sheet to the bottom at
        // full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showList(CouponAdapter adapter, boolean keyong) {
        lv_coupon_dialog.setAdapter(adapter);
        // An empty tab shows the no-data view instead of a blank list, e.g. 不可用(0) shows it when
        // that tab is selected.
        rl_nodata.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // The two marker views flag the active tab; INVISIBLE keeps the inactive marker's space,
        // so the tab row does not shift.
        view_keyong.setVisibility(keyong ? View.VISIBLE : View.INVISIBLE);
        view_bukeyong.setVisibility(keyong ? View.INVISIBLE : View.VISIBLE);
    }

    void selectKeyong() {
        showList(keyongAdapter, true);
    }

    void selectBukeyong() {
        showList(bukeyongAdapter, false);
    }

    void closeDialog() {
        dialog.dismiss();
    }

    /**
     * Hands over the checked usable coupon, or null when none is checked.
     */
    void selectCoupon() {
        int position = keyongAdapter.getSelectPostion();
        // A negative position means no coupon is checked, e.g. -1 gives null and 0 gives the first
        // usable coupon; the position indexes keyongList, the same list given to keyongAdapter.
        couponSelectI.selectCoupon(position < 0 ? null : keyongList.get(position));
        dialog.dismiss();
    }
}
