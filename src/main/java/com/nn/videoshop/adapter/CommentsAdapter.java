/*
 * Lists course comments (CourseListBean) in a RecyclerView using the recy_comments row layout.
 * onBindViewHolder sets the avatar, nick name, like count, date and like icon from the record at
 * that position. Taps on the like and report icons go to the single onItemClickListener, keyed by
 * row position. setOnItemClickListener must be called before either icon is tapped.
 */
package com.nn.videoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;
import com.nn.videoshop.widget.CircleImageView;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyViewHolder>{

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero.
     */
    private List<CourseListBean> data;
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(CommentsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public CommentsAdapter(Context context, List<CourseListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Swaps the reference only. Nothing is notified here.
     */
    public void setData(List<CourseListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_comments, parent, false);
        return new CommentsAdapter.MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull CommentsAdapter.MyViewHolder holder, final int position) {

        // With no image URL, a recycled row's avatar is cleared.
        if (!BBCUtil.isEmpty(data.get(position).getNickImgUrl())) {
            GlideUtil.displayImageCircular(context, data.get(position).getNickImgUrl(), holder.iv_head);
        } else {
            holder.iv_head.setImageDrawable(null);
        }
        holder.tv_nick_name.setText(data.get(position).getNickName());
        double likeNum = data.get(position).getLikeNum();
        String numStr = BBCUtil.countFormat(likeNum);
        // Like counts of 10000 or more get a trailing '+', the same rule the evaluation list uses.
        if (likeNum >= 10000) {
            numStr = numStr + "+";
        }
        holder.tv_give_count.setText(numStr);


        // createTime is in seconds, and times 1000L gives milliseconds in long arithmetic. If its
        // year equals the current year, only "MM-dd" is shown; an older comment shows
        // "yyyy-MM-dd". Either is followed by the evaluation suffix.
        if (BBCUtil.getDateToString(data.get(position).getCreateTime()*1000L,"yyyy").equals(BBCUtil.getDateToString(System.currentTimeMillis(),"yyyy"))){
            holder.tv_comment_time.setText(BBCUtil.getDateToString(data.get(position).getCreateTime()*1000L,"MM-dd") + "评价");

        }else{
            holder.tv_comment_time.setText(BBCUtil.getDateToString(data.get(position).getCreateTime()*1000L,"yyyy-MM-dd") + "评价");
        }

        // clickStatus 2 shows grew_give_bg. Every other value, including 0, shows red_give_bg.
        if (data.get(position).getClickStatus() == 2) {
            holder.iv_give.setImageResource(R.mipmap.grew_give_bg);
        } else {
            holder.iv_give.setImageResource(R.mipmap.red_give_bg);
        }
        holder.iv_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time.
                onItemClickListener.onItemClick(position);
            }
        });

        holder.iv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report taps share the like icon's listener, but go through onItemReport.
                onItemClickListener.onItemReport(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_nick_name)
        TextView tv_nick_name;
        @BindView(R.id.tv_comment_time)
        TextView tv_comment_time;
        @BindView(R.id.tv_give_count)
        TextView tv_give_count;
        @BindView(R.id.iv_give)
        ImageView iv_give;
        @BindView(R.id.iv_report)
        ImageView iv_report;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * One callback pair serves both icons, each given the row position.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
        void onItemReport(int position);

    }
}
