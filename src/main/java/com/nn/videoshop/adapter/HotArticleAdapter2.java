/*
 * Lists articles with a rounded cover loaded through GlideUtil, a title and a labelled read count,
 * and passes taps to one listener. Rows come from the list given to the constructor or to setData.
 * setData only replaces the reference, so the caller has to notify the adapter to redraw. A null
 * list gives zero rows.
 */
package com.nn.videoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nn.videoshop.R;
import com.nn.videoshop.bean.HotArticleListBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;

import java.util.List;

public class HotArticleAdapter2 extends RecyclerView.Adapter<HotArticleAdapter2.MyViewHolder> {
    private Context context;
    private List<HotArticleListBean> data;

    public HotArticleAdapter2(Context context, List<HotArticleListBean> data) {
        this.context = context;
        this.data = data;
    }
    //更新数据
    public void setData(List<HotArticleListBean> data) {
        this.data = data;
    }
    public interface onItemClickListener {
        void onItemClick(int position);

    }
    /**
     * Called without a null check when a row is tapped, so it has to be set before the list is
     * shown.
     */
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hot_article2, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The last argument is the rounding passed to GlideUtil.displayImageRound for the cover.
        GlideUtil.displayImageRound(context, data.get(position).getCoverImg(), holder.iv_img, 5);

        holder.tv_title.setText(data.get(position).getTitle());
        double dataCount = data.get(position).getVirtualClickNum();
        // A count of 10000 or more gets "+" appended after formatting, and smaller counts are
        // shown unchanged. The label is prepended after that, so the suffix always ends the text.
        String count = BBCUtil.countFormat(dataCount);
        if(dataCount>=10000){
            count = count +"+";
        }
        holder.tv_see.setText("阅读量："+count);
        //点击跳转
        holder.rl_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured when the row was bound. If rows shift without a
                // rebind, the listener receives the old index.
                onItemClickListener.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_see)
        TextView tv_see;
        @BindView(R.id.rl_article)
        RelativeLayout rl_article;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
