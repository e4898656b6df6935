/*
 * Fills review rows of a BaseQuickAdapter from PingjiaBean items kept in the adapter's own list,
 * pjBeanList, which getItemCount and getItem read and setNewDate replaces. For each row, convert
 * sets the image area, like icon, avatar, formatted view and like counts, text, a masked user name
 * and a relative time, then installs click handlers. Share, report and like clicks pass the bound
 * bean to the three callbacks given to the constructor. Report and like first store the holder's
 * current adapter position on the bean. A click anywhere else on the row opens a web page for that
 * bean's id.
 */
package com.nn.videoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public class PingjiaAdapter extends BaseQuickAdapter<PingjiaBean, BaseViewHolder> {


    private List<PingjiaBean> pjBeanList;

    private int loadMore;

    private int imgWidth;


    private Activity activity;

    private LayoutInflater inflater;






    private Handler handler;



    private PingjiaAdapter.OnLikeClickListener onLikeClickListener;


    private PingjiaAdapter.OnReportClickListener onReportClickListener;
    private PingjiaAdapter.OnShareClickListener onShareClickListener;



    public PingjiaAdapter(int layoutResId, @Nullable List<PingjiaBean> data, Activity activity,OnLikeClickListener onLikeClickListener, OnReportClickListener onReportClickListener, OnShareClickListener onShareClickListener) {
        super(layoutResId, data);
        // A null list becomes an empty one, so getItemCount can call size without a check.
        this.pjBeanList = data != null ? data : new ArrayList<PingjiaBean>();
        this.activity = activity;


        // None of the three listeners is null-checked when a click arrives, so each must be
        // non-null.
        this.onLikeClickListener = onLikeClickListener;
        this.onReportClickListener = onReportClickListener;
        this.onShareClickListener = onShareClickListener;




    }








    /**
     * Holder whose fields are bound through ButterKnife; convert does not use it and looks views
     * up by id on the BaseViewHolder instead.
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

        //浏览数
        @BindView(R.id.tv_pj_llsum)
        TextView tv_pj_llsum;







        public PingjiaAdapterVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);




        }
    }

    @Override
    public int getItemCount() {
        return pjBeanList.size();

    }

    @Override
    public PingjiaBean getItem(int position) {
        // Past the end of pjBeanList this returns null instead of throwing.
        return position < pjBeanList.size() ? pjBeanList.get(position) : null;
    }

    @Override
    protected void convert(BaseViewHolder holder, PingjiaBean bean) {


        //评价图片
        PjViewUtil pjViewUtil = new PjViewUtil(activity);
        // A new PjViewUtil is created on every bind and fills the image container for this bean.
        pjViewUtil.pjVideoImgView(bean, holder.getView(R.id.ll_pingjia_imgs));


        //点赞是否红色
        if (bean.isIfLike()) {
            holder.setImageResource(R.id.iv_pj_dz, R.mipmap.red_give_bg);
        } else {
            holder.setImageResource(R.id.iv_pj_dz, R.mipmap.grew_give_bg);
        }


        // With no avatar URL the launcher icon is set, so a recycled row never keeps the previous
        // reviewer's image.
        if (TextUtils.isEmpty(bean.getHeaderImgUrl())) {
            ((ImageView) holder.getView(R.id.iv_sucai_headimg)).setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageLoadUtils.doLoadImageUrl((ImageView) holder
                    .getView(R.id.iv_sucai_headimg), bean.getHeaderImgUrl());
        }

        //浏览数格式化
        double llSum = bean.getLookNum();
        String llSumFormat = BBCUtil.countFormat(llSum);
        // From 10000 upward a plus sign follows the formatted count; at 9999 the formatted count
        // is shown without it.
        if (llSum >= 10000) {
            llSumFormat = llSumFormat + "+";
        }
        llSumFormat = llSumFormat + "浏览";
        holder.setText(R.id.tv_pj_llsum, llSumFormat);

        //点赞数格式化
        double likeNum = bean.getLikeNum();
        String likeNumFormat = BBCUtil.countFormat(likeNum);
        if (likeNum >= 10000) {
            likeNumFormat = likeNumFormat + "+";
        }
        holder.setText(R.id.tv_like_num, likeNumFormat);


        //评价内容
        String content = bean.getContent();
        TextView tv_content = ((TextView) holder.getView(R.id.tv_sucai_content));

        // Text that is empty or only whitespace hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(bean.getContent());
        }


        //用户名脱敏: L**L / L*L / *L / *
        StringBuilder stringBuilder = new StringBuilder();
        String receiveUserName = bean.getUserName();
        // Names of four or more characters always show two stars whatever their length, e.g.
        // 'abcdef' becomes 'a**f'. Three characters 'abc' become 'a*c', two characters 'ab' become
        // '*b', and one becomes '*'. A null or empty name leaves the field blank.
        if (!TextUtils.isEmpty(receiveUserName) && receiveUserName.length() >= 4) {
            stringBuilder.append(receiveUserName.charAt(0));
            stringBuilder.append("**");
            stringBuilder.append(receiveUserName.charAt(receiveUserName.length() - 1));
        } else if (!TextUtils.isEmpty(receiveUserName) && receiveUserName.length() == 3) {
            stringBuilder.append(receiveUserName.charAt(0));
            stringBuilder.append("*");
            stringBuilder.append(receiveUserName.charAt(receiveUserName.length() - 1));
        } else if (!TextUtils.isEmpty(receiveUserName) && receiveUserName.length() == 2) {

            stringBuilder.append("*");
            stringBuilder.append(receiveUserName.charAt(receiveUserName.length() - 1));
        } else if (!TextUtils.isEmpty(receiveUserName) && receiveUserName.length() == 1) {
            stringBuilder.append("*");
        }


        holder.setText(R.id.tv_sucai_name, stringBuilder.toString());

        //share
        holder.getView(R.id.iv_pj_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured for this bind, and the listener is replaced on each bind,
                // so a recycled view reports its current bean.
                onShareClickListener.onShare(bean);
            }
        });


        //整体可点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelfWebViewActivity.class);
                // The page URL is built from ApiUtil.HOST plus the bean id, and
                // SelfWebViewActivity receives it under the 'url' extra.
                intent.putExtra("url", ApiUtil.HOST + "/comment/commentDetail?isApp=0&title=评价详情&miniPro=1&id=" + bean.getId());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });





        // When createTime is empty, the time text is cleared so nothing from an earlier bind remains.
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            // createTime holds seconds as digits and is multiplied by 1000 to give milliseconds
            // for TimeUtil.getTimeAga. Non-numeric text makes Long.parseLong throw
            // NumberFormatException.
            String timeAgo = TimeUtil.getTimeAga(Long.parseLong(bean.getCreateTime()) * 1000L);
            timeAgo = timeAgo + "评价";
            ((TextView) holder.getView(R.id.tv_sucai_time)).setText(timeAgo);
        } else {
            ((TextView) holder.getView(R.id.tv_sucai_time)).setText("");
        }


        //举报
        holder.getView(R.id.iv_pj_ts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it matches the row
                // after inserts or removals. It is RecyclerView.NO_POSITION (-1) when the position
                // cannot be determined.
                bean.setPosition(holder.getAdapterPosition());
                onReportClickListener.onReport(bean);
            }
        });





        //喜欢
        holder.getView(R.id.iv_pj_dz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with report, the click-time position is stored on the bean before the like
                // callback runs.
                bean.setPosition(holder.getAdapterPosition());
                onLikeClickListener.onLick(bean);
            }
        });





    }







    /**
     * 设置新数据
     * @param datas 新的评价列表
     */
    public void setNewDate(List<PingjiaBean> datas) {
        // The given list is stored as is and must not be null, because getItemCount calls size on
        // it; all rows are then rebound.
        this.pjBeanList = datas;
        notifyDataSetChanged();
    }




    //====================监听====================

    public interface OnLikeClickListener{
        void onLick(PingjiaBean bean);
    }

    public interface OnReportClickListener{
        void onReport(PingjiaBean bean);
    }

    public interface OnShareClickListener{
        void onShare(PingjiaBean bean);
    }



}
