/*
 * Binds each BalanceInfoEntity into one row built around a SuperTextView, with the reason and time
 * on the left and the amount change and resulting balance on the right.
 */
package com.nn.videoshop.adapter.mine;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.BalanceInfoEntity;
import com.nn.videoshop.util.BBCUtil;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceInfoEntity, BaseViewHolder> {

    public BalanceAdapter(int layoutResId,@Nullable List<BalanceInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceInfoEntity item) {
        SuperTextView view = helper.getView(R.id.tv_balance_info);
        view.setLeftTopTextIsBold(true);
        view.setLeftTopString(item.reasonTitle);
        view.setLeftBottomString(item.createTimeStr);
        view.setRightTopString(item.addAmount);
        // An empty currentAmount falls back to "0.00", so the balance label never shows just its
        // prefix.
        view.setRightBottomString("余额" + (!BBCUtil.isEmpty(item.currentAmount)?item.currentAmount:"0.00"));
    }
}
