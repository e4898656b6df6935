/*
 * Binds each IncomeData record to one row of an earnings list through BaseQuickAdapter, which
 * calls convert() for every row it shows. Rows are reused, so convert() first resets visibility
 * and text and then fills the header, trade-type badge, amount rows, order number and status for
 * the active layout style. The amount and status labels depend on the record's status code, and
 * null estimated amounts show as "0.00". Taps on the detail view are registered as a child click,
 * so the owning screen's item-child listener receives them.
 */
package com.nn.videoshop.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.IncomeData;
import com.nn.videoshop.util.BBCUtil;

import java.util.List;

public class ProfitInfoAdapter extends BaseQuickAdapter<IncomeData, BaseViewHolder> {

    public ProfitInfoAdapter(int layoutResId, @Nullable List<IncomeData> data) {
        super(layoutResId, data);
    }

    /**
     * The layout style is picked by a constant switch, and its case 1 builds the row from the
     * record's status and trade type.
     */
    @Override
    protected void convert(BaseViewHolder helper, IncomeData item) {
        RelativeLayout headInfo = helper.getView(R.id.rl_head_info);
        TextView tv_shouyi_tag = helper.getView(R.id.tv_shouyi_tag);

        // Hidden first and shown again inside the style branch, so a reused row always starts from
        // the same state.
        headInfo.setVisibility(View.GONE);

        helper.setGone(R.id.create_time, true);
        helper.setText(R.id.create_time, "收益产生时间:\t\t" + item.getDate());

        SuperTextView status = helper.getView(R.id.status);
        status.setLeftString("状态");
        SuperTextView amount = helper.getView(R.id.amount);
        SuperTextView order_no = helper.getView(R.id.order_no);
        SuperTextView score = helper.getView(R.id.score);
        SuperTextView tv_realscore = helper.getView(R.id.tv_realscore);
        SuperTextView tv_estimatedamount = helper.getView(R.id.tv_estimatedamount);
        // setCompoundDrawables does not size drawables, so each one gets bounds from its minimum
        // size before use.
        Drawable month = ContextCompat.getDrawable(mContext, R.mipmap.ic_month);
        Drawable jiang = ContextCompat.getDrawable(mContext, R.mipmap.ic_jiang);
        Drawable shiye = ContextCompat.getDrawable(mContext, R.mipmap.ic_shiye);
        Drawable zhitui = ContextCompat.getDrawable(mContext, R.mipmap.ic_zhitui);
        month.setBounds(0, 0, month.getMinimumWidth(), month.getMinimumHeight());
        jiang.setBounds(0, 0, jiang.getMinimumWidth(), jiang.getMinimumHeight());
        shiye.setBounds(0, 0, shiye.getMinimumWidth(), shiye.getMinimumHeight());
        zhitui.setBounds(0, 0, zhitui.getMinimumWidth(), zhitui.getMinimumHeight());

        TextView btnDetail = helper.getView(R.id.tv_profit_detail);
        helper.addOnClickListener(R.id.tv_profit_detail);

        // Hidden on every bind so that a reused row never keeps these rows visible.
        tv_realscore.setVisibility(View.GONE);
        tv_estimatedamount.setVisibility(View.GONE);

        // Stays empty unless a status case below sets it.
        String statusString = "";
        // The layout style is fixed, so only branch 1 is ever taken
        switch (1) {
            case 1: {
                headInfo.setVisibility(View.VISIBLE);

                // The header layout has its own time fields, so the plain time row is hidden.
                helper.setGone(R.id.create_time, false);
                ImageView img = helper.getView(R.id.iv_head_img);
                ImageLoadUtils.doLoadImageUrl(img, item.getHeaderUrl());
                helper.setText(R.id.create_time2, "收益产生时间:\t\t" + item.getDate());
                helper.setText(R.id.create_time3, "收益产生时间:\t\t" + item.getDate());
                helper.setText(R.id.tv_invite_code, "邀请码:\t\t" + item.getRandomCode());

                // Trade types 0 and 4 each get their own badge image, label and color; any other
                // type hides the badge.
                if (item.getTradeType() == 0) {
                    tv_shouyi_tag.setVisibility(View.VISIBLE);
                    tv_shouyi_tag.setBackgroundResource(R.mipmap.icon_ycdd_tag);
                    tv_shouyi_tag.setText("云仓订单");
                    tv_shouyi_tag.setTextColor(Color.parseColor("#814F20"));
                } else if (item.getTradeType() == 4){
                    tv_shouyi_tag.setVisibility(View.VISIBLE);
                    tv_shouyi_tag.setBackgroundResource(R.mipmap.icon_qqg_tag);
                    tv_shouyi_tag.setText("全球购订单");
                    tv_shouyi_tag.setTextColor(Color.parseColor("#856043"));
                } else {
                    tv_shouyi_tag.setVisibility(View.GONE);
                }

                // Hidden by default and shown again only for status 2 further down.
                score.setVisibility(View.GONE);

                // Status 2 shows the real amount. Every other status shows the estimated amount,
                // or "0.00" when that is null.
                if (item.getStatus() == 2) {
                    amount.setRightString(item.getRealAmount() + "");
                } else {
                    amount.setRightString(item.getEstimatedAmount() != null ? item.getEstimatedAmount() + "" : "0.00");
                }
                // The detail view is cleared to a plain label with no background, icon or click,
                // then shows typeStr only when it is non-empty.
                helper.setBackgroundColor(R.id.tv_profit_detail, 0);
                btnDetail.setText("");
                btnDetail.setClickable(false);
                btnDetail.setCompoundDrawables(null, null, null, null);

                if (!BBCUtil.isEmpty(item.getTypeStr())) {
                    btnDetail.setText(item.getTypeStr());
                }

                // The order-number row is always shown in this style, even when the trade number
                // is empty.
                order_no.setVisibility(View.VISIBLE);
                order_no.setLeftString("订单号");
                order_no.setRightString(item.getTradeNo());

                // Sets the status text and the amount label. For status 0, 3 or an unknown code
                // the label says estimated.
                switch (item.getStatus()) {
                    case 0:
                        statusString = "待到账";
                        amount.setLeftString("预估金额");
                        break ;
                    // For a received payment the amount row shows the real amount, and the reused
                    // score row shows the estimated amount under an estimated-amount label.
                    case 2:
                        statusString = "已到账";
                        amount.setLeftString("已到账金额");
                        score.setVisibility(View.VISIBLE);
                        score.setLeftString("预估金额");
                        score.setRightString(item.getEstimatedAmount() != null ? item.getEstimatedAmount() + "" : "0.00");
                        break;
                    case 3:
                        statusString = "已取消";
                        amount.setLeftString("预估金额");
                        break;
                    // Unknown status codes keep the estimated label and leave the status text
                    // empty.
                    default:
                        amount.setLeftString("预估金额");
                        break;
                }
                break;
            }
            case 2: {
                btnDetail.setText("");
                btnDetail.setCompoundDrawables(null, null, month, null);
                order_no.setVisibility(View.GONE);

                switch (item.getStatus()) {
                    case 0:
                        statusString = "待到账";
                        score.setVisibility(View.VISIBLE);
                        score.setLeftString("预估得分");

                        if (!BBCUtil.isEmpty(item.getScore())) {
                            score.setRightString(item.getScore());
                        } else {
                            score.setRightString("0.00");
                        }

                        amount.setVisibility(View.VISIBLE);
                        amount.setLeftString("预估金额");
                        if (item.getEstimatedAmount() != null) {
                            amount.setRightString(BBCUtil.getDoubleFormat2(item.getEstimatedAmount()));
                        } else {
                            amount.setRightString("0.00");
                        }

                        break;
                    case 2:
                        statusString = "已到账";
                        score.setVisibility(View.VISIBLE);
                        amount.setVisibility(View.VISIBLE);

                        tv_realscore.setVisibility(View.VISIBLE);
                        tv_estimatedamount.setVisibility(View.VISIBLE);

                        score.setLeftString("预估得分");
                        if (!BBCUtil.isEmpty(item.getScore())) {
                            score.setRightString(item.getScore());
                        } else {
                            score.setRightString("0.00");
                        }

                        tv_realscore.setLeftString("实际得分");
                        if (!BBCUtil.isEmpty(item.getRealScore())) {
                            tv_realscore.setRightString(item.getRealScore());
                        } else {
                            tv_realscore.setRightString("0.00");
                        }

                        tv_estimatedamount.setLeftString("预估金额");
                        tv_estimatedamount.setRightString(BBCUtil.getDoubleFormat2(item.getEstimatedAmount()));

                        amount.setLeftString("已到账金额");
                        amount.setRightString(BBCUtil.getDoubleFormat2(item.getRealAmount()));

                        break;
                }

                break;
            }
            case 3:
                score.setVisibility(View.GONE);
                btnDetail.setText("");
                btnDetail.setCompoundDrawables(null, null, null, null);

                if (!BBCUtil.isEmpty(item.getTypeStr())) {
                    btnDetail.setText(item.getTypeStr());
                }

                if (!BBCUtil.isEmpty(item.getTradeNo())) {
                    order_no.setVisibility(View.VISIBLE);
                    order_no.setLeftString("订单号");
                    order_no.setRightString(item.getTradeNo());
                } else {
                    order_no.setVisibility(View.GONE);
                }

                if (item.getStatus() == 0) {
                    statusString = "待到账";
                    amount.setRightString("" + BBCUtil.getDoubleFormat2(item.getEstimatedAmount()));
                    amount.setLeftString("预估金额");
                } else if (item.getStatus() == 2) {
                    amount.setRightString("" + BBCUtil.getDoubleFormat2(item.getRealAmount()));
                    amount.setLeftString("已到账金额");

                    score.setVisibility(View.VISIBLE);
                    score.setLeftString("预估金额");
                    score.setRightString(BBCUtil.getDoubleFormat2(item.getEstimatedAmount()));
                    statusString = "已到账";
                }
                break;
            default:
                break;
        }

        // Runs after the style switch, so the status row always shows the text chosen there, or a
        // blank one.
        status.setRightString(statusString);
    }
}
