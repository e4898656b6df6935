/*
 * Renders product evaluations (PingjiaBean) through BaseQuickAdapter, which calls convert with a
 * BaseViewHolder for each row. convert fills the avatar, view and like counts, content, a masked
 * user name and a relative time, and gives the media container to PjViewUtil. It also hooks four
 * taps: share, report and like go to listeners passed to the constructor. A row tap reports a
 * browse, then opens the evaluation detail page in SelfWebViewActivity through ActivityUtil with
 * request code 30. Both the row count and getItem read pjBeanList, which is the constructor's
 * list, or an empty list when that was null.
 */
package com.nn.videoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.TimeUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.CircleImageView;
import com.nn.videoshop.widget.pjview.PjViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateAdapter extends BaseQuickAdapter<PingjiaBean, BaseViewHolder> {


    private Activity activity;
    private List<PingjiaBean> pjBeanList;
    private OnLikeClickListener onLikeClickListener;   //点赞的接口
    private OnReportClickListener onReportClickListener;//举报的接口
    private OnShareClickListener onShareClickListener;//分享的接口

    private OnBrowseClickListener onBrowseClickListener; //浏览次数的接口
    private int loadMore;

    public AllEvaluateAdapter(int layoutResId, @Nullable List<PingjiaBean> data, Activity activity, OnLikeClickListener onLikeClickListener, OnReportClickListener onReportClickListener, OnShareClickListener onShareClickListener, OnBrowseClickListener onBrowseClickListener) {
        super(layoutResId, data);
        // A null data argument becomes a fresh empty list, so getItemCount and getItem never see
        // null.
        this.pjBeanList = data != null ? data : new ArrayList<PingjiaBean>();
        this.activity = activity;
        this.onLikeClickListener = onLikeClickListener;
        this.onReportClickListener = onReportClickListener;
        this.onShareClickListener = onShareClickListener;
        this.onBrowseClickListener = onBrowseClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from pjBeanList, the list reference passed to the constructor.
        return pjBeanList.size();
    }



    @Override
    protected void convert(BaseViewHolder helper, PingjiaBean bean) {

        // A new PjViewUtil on every bind fills ll_pingjia_imgs from this bean.
        new PjViewUtil(activity).pjVideoImgView(bean, helper.getView(R.id.ll_pingjia_imgs));


        // Without a header URL the launcher icon is shown, which also replaces any image left over
        // from a recycled row.
        if (TextUtils.isEmpty(bean.getHeaderImgUrl())) {
            ((ImageView) helper.getView(R.id.iv_sucai_headimg)).setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageLoadUtils.doLoadImageUrl(((ImageView) helper.getView(R.id.iv_sucai_headimg)), bean.getHeaderImgUrl());
        }

        // Counts of 10000 or more get a '+' after BBCUtil.countFormat's text before the view
        // suffix. For example, 12000 shows as countFormat(12000) followed by "+".
        double num = bean.getLookNum();
        String numStr = BBCUtil.countFormat(num);
        if (num >= 10000) {
            numStr = numStr + "+";
        }
        helper.setText(R.id.tv_pj_llsum, numStr + "浏览");

        // ifLike true shows red_give_bg, otherwise grew_give_bg. Both branches set an icon, so a
        // recycled row never keeps the old one.
        if (bean.isIfLike()) {
            helper.setImageResource(R.id.iv_pj_dz, R.mipmap.red_give_bg);
        } else {
            helper.setImageResource(R.id.iv_pj_dz, R.mipmap.grew_give_bg);
        }

        double likeNum = bean.getLikeNum();
        String likeNumStr = BBCUtil.countFormat(likeNum);
        if (likeNum >= 10000) {
            likeNumStr = likeNumStr + "+";
        }
        helper.setText(R.id.tv_like_num, likeNumStr);


        String content = bean.getContent();
        TextView tv_sucai_content = helper.getView(R.id.tv_sucai_content);
        // Content that is blank after trimming hides the text view. Visibility is set in both
        // branches because rows are recycled.
        if (TextUtils.isEmpty(content.trim())) {
            tv_sucai_content.setVisibility(View.GONE);
        } else {
            tv_sucai_content.setVisibility(View.VISIBLE);
            tv_sucai_content.setText(bean.getContent());
        }

        // The name is masked by length. Four or more characters keep the first and last around
        // "**", so "abcdef" gives "a**f". Three give "a*c", two give "*b", and one gives "*". An
        // empty or null name leaves the text empty.
        String userName = bean.getUserName();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(userName) && userName.length() >= 4) {
            //名字大于3位
            sb.append(userName.charAt(0));
            sb.append("**");
            sb.append(userName.charAt(userName.length() - 1));
        }

        if (!TextUtils.isEmpty(userName) && userName.length() == 3) {
            sb.append(userName.charAt(0));
            sb.append("*");
            sb.append(userName.charAt(userName.length() - 1));
        }

        if (!TextUtils.isEmpty(userName) && userName.length() == 2) {

            sb.append("*");
            sb.append(userName.charAt(userName.length() - 1));
        }

        if (!TextUtils.isEmpty(userName) && userName.length() == 1) {
            sb.append("*");
        }

        helper.setText(R.id.tv_sucai_name, sb.toString());

        //        分享
        helper.getView(R.id.iv_pj_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes out as bound. Unlike the report and like taps, no position is
                // stored on it first.
                onShareClickListener.onShare(bean);
            }
        });

        //点击查看评价详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it reflects inserts
                // or removals made since the row was bound.
                bean.setPosition(helper.getAdapterPosition());

                onBrowseClickListener.onBrowse(bean);

                Intent intent = new Intent(activity, SelfWebViewActivity.class);
                // The detail URL is built from ApiUtil.HOST plus the bean id, with a fixed query
                // that includes the page title.
                intent.putExtra("url", ApiUtil.HOST + "/comment/commentDetail?isApp=0&title=评价详情&miniPro=1&id=" + bean.getId());

                ActivityUtil.getInstance().startResult(activity, intent, 30);
            }
        });

        // createTime is a decimal string in seconds, and times 1000 gives milliseconds, e.g. "120"
        // becomes 120000. Non-numeric text throws NumberFormatException. When empty, the time view
        // is cleared.
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            helper.setText(R.id.tv_sucai_time, TimeUtil.getTimeAga(Long.parseLong(bean.getCreateTime()) * 1000) + "评价");
        } else {
            helper.setText(R.id.tv_sucai_time, "");
        }

        //        举报
        ((ImageView) helper.getView(R.id.iv_pj_ts)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report, like and row taps all refresh the bean's position from
                // getAdapterPosition before calling out.
                bean.setPosition(helper.getAdapterPosition());
                onReportClickListener.onReport(bean);
            }
        });

        //        点赞
        helper.getView(R.id.iv_pj_dz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setPosition(helper.getAdapterPosition());
                onLikeClickListener.onLick(bean);
            }
        });

    }

    @Override
    public PingjiaBean getItem(int position) {
        // Positions at or past the end of pjBeanList return null instead of throwing.
        if (position < pjBeanList.size()) {
            return pjBeanList.get(position);
        }
        return null;
    }

    /**
     * 评价点赞
     */
    public interface OnLikeClickListener {
        void onLick(PingjiaBean bean);
    }

    /**
     * 评价被举报
     */
    public interface OnReportClickListener {
        void onReport(PingjiaBean bean);
    }

    /**
     * 分享
     */
    public interface OnShareClickListener {
        void onShare(PingjiaBean bean);
    }

    /**
     * 点击浏览
     */
    public interface OnBrowseClickListener {
        void onBrowse(PingjiaBean bean);
    }


    /**
     * Row holder whose fields ButterKnife binds on construction. convert reaches the same ids
     * through BaseViewHolder.getView.
     */
    public class PingjiaAdapterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sucai_headimg)
        CircleImageView iv_sucai_headimg;
        @BindView(R.id.tv_sucai_name)
        TextView tv_sucai_name;
        @BindView(R.id.tv_sucai_time)
        TextView tv_sucai_time;
        @BindView(R.id.tv_sucai_content)
        TextView tv_sucai_content;

        @BindView(R.id.ll_pingjia_imgs)
        LinearLayout ll_pingjia_imgs;

        @BindView(R.id.iv_pj_ts)
        ImageView iv_pj_ts;
        @BindView(R.id.iv_pj_dz)
        ImageView iv_pj_dz;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;

        @BindView(R.id.iv_pj_share)
        ImageView iv_pj_share;

        public PingjiaAdapterVH(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
