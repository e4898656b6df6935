/*
 * Lists articles as rows with a cover image, a title and a view count, and reports a tap on a row
 * to one listener by position. setData only swaps the list reference and sends no change
 * notification, so rows redraw only when the caller notifies the adapter. A null list shows no
 * rows.
 */
package com.nn.videoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.HotArticleListBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.RoundedImageView;

import java.util.List;

public class HotArticleAdapter extends RecyclerView.Adapter<HotArticleAdapter.MyViewHolder> {
    /**
     * Used only to get a LayoutInflater when creating rows.
     */
    private Context context;
    private List<HotArticleListBean> data;

    public HotArticleAdapter(Context context,List<HotArticleListBean> data) {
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
     * The click handler calls this without a null check, so it must be set before any row can be
     * tapped.
     */
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hot_article, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        ImageLoadUtils.doLoadImageUrl(myViewHolder.iv_img,data.get(position).getCoverImg());

        myViewHolder.tv_title.setText(data.get(position).getTitle());
        double dataCount = data.get(position).getVirtualClickNum();
        // Counts of 10000 or more get a "+" after the text from countFormat. For example, 12000
        // shows the formatted text followed by "+", while 9999 shows the formatted text alone.
        String count = BBCUtil.countFormat(dataCount);
        if(dataCount>=10000){
            count = count +"+";
        }
        myViewHolder.tv_see.setText(count);
        //点击跳转
        myViewHolder.rl_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows inserts and removals made after
                // binding. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                onItemClickListener.onItemClick(myViewHolder.getAdapterPosition());
            }
        });
    }
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        RoundedImageView iv_img;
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
