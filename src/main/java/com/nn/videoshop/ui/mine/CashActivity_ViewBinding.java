/*
 * Connects CashActivity's annotated fields to views looked up under a root view and routes four
 * clickable views to its onViewClicked. The constructor must run after the layout is set, because
 * every lookup is a required one. unbind reverses the work by clearing each field and removing
 * each listener. The click views are kept in fields so their listeners can be detached later, and
 * a second unbind is rejected.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;

public class CashActivity_ViewBinding implements Unbinder {
    private CashActivity target;

    /**
     * Held only so unbind can remove their listeners; recharge, card and submit are not fields on
     * the activity.
     */
    private View cashAllClickView;
    private View rechargeClickView;
    private View myCardClickView;
    private View submitClickView;

    @UiThread
    public CashActivity_ViewBinding(CashActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashActivity_ViewBinding(final CashActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw when a view id is absent or has the wrong type, so
        // a layout change that drops one of these ids fails at bind time.
        target.mEtSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mEtSum'", TextView.class);
        target.tvUnableWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_unable_withdrawal, "field 'tvUnableWithdrawal'", TextView.class);
        target.etUnionashCash = Utils.findRequiredViewAsType(source, R.id.et_unionash_cash, "field 'etUnionashCash'", CleanableEditText.class);
        target.tvCanWithdrawalCash = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_cash, "field 'tvCanWithdrawalCash'", TextView.class);
        View view;
        // tv_cash_all is both a field and a click target, so it is looked up once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_cash_all, "field 'tvCashAll' and method 'onViewClicked'");

        target.tvCashAll = Utils.castView(view, R.id.tv_cash_all, "field 'tvCashAll'", TextView.class);
        cashAllClickView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat taps, so a double tap on
        // submit does not reach onViewClicked twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCashTip = Utils.findRequiredViewAsType(source, R.id.ll_cash_tip, "field 'llCashTip'", LinearLayout.class);
        target.tvCashtipBottom = Utils.findRequiredViewAsType(source, R.id.tv_cashtip_bottom, "field 'tvCashtipBottom'", TextView.class);
        target.langTvRight = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'langTvRight'", TextView.class);
        target.langTopLine = Utils.findRequiredView(source, R.id.lang_top_line, "field 'langTopLine'");
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
        target.langTvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'langTvTitle'", TextView.class);
        target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
        target.tv_cash_ydj = Utils.findRequiredViewAsType(source, R.id.tv_cash_ydj, "field 'tv_cash_ydj'", TextView.class);
        target.tv_card_label = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'tv_card_label'", TextView.class);
        target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
        target.iv_card_check = Utils.findRequiredViewAsType(source, R.id.iv_card_check, "field 'iv_card_check'", ImageView.class);

        rechargeClickView = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        rechargeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The card row only triggers the presenter's real-name check; it is not stored on the
        // activity.
        myCardClickView = Utils.findRequiredView(source, R.id.ll_my_card, "method 'onViewClicked'");
        myCardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        submitClickView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        // target is cleared before the fields, so any later unbind call sees null and throws.
        CashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSum = null;
        target.tvUnableWithdrawal = null;
        target.etUnionashCash = null;
        target.tvCanWithdrawalCash = null;
        target.tvCashAll = null;
        target.llCashTip = null;
        target.tvCashtipBottom = null;
        target.langTvRight = null;
        target.langTopLine = null;
        target.mStatusBar = null;
        target.langTvTitle = null;
        target.lang_iv_back = null;
        target.tv_cash_ydj = null;
        target.tv_card_label = null;
        target.tv_card_no = null;
        target.iv_card_check = null;

        // Detaching the listeners drops their captured activity reference along with each held
        // view.
        cashAllClickView.setOnClickListener(null);
        cashAllClickView = null;
        rechargeClickView.setOnClickListener(null);
        rechargeClickView = null;
        myCardClickView.setOnClickListener(null);
        myCardClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
