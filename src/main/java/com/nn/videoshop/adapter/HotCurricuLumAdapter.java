/*
 * Shows courses as rows with title, cover, description, start date, lecturer avatar and text, and
 * view count. A tap on the row container is reported to one listener with the row's current
 * position. The list is taken by reference from the constructor or setData, and neither one
 * notifies the RecyclerView of changes. A null list shows no rows.
 */
package com.nn.videoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.CircleImageView;
import com.nn.videoshop.widget.RoundedImageView;

import java.util.List;

public class HotCurricuLumAdapter extends RecyclerView.Adapter<HotCurricuLumAdapter.MyViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then returns 0, so no bind call ever reaches the list.
     */
    private List<CourseListBean> data;

    public HotCurricuLumAdapter(Context context,List<CourseListBean> data) {
        this.context = context;
        this.data = data;
    }
    //更新数据
    public void setData(List<CourseListBean> data) {
        this.data = data;
    }
    public interface onItemClickListener {
        void onItemClick(int position);

    }
    /**
     * The click handler calls this without a null check, so callers set it before rows can be
     * tapped.
     */
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hot_curriculum, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        // The title, cover, description and start date are always overwritten, so a recycled
        // holder never keeps the previous course's values for these four views.
        myViewHolder.tv_title.setText(data.get(position).getTitle());
        ImageLoadUtils.doLoadImageUrl(myViewHolder.iv_img,data.get(position).getCoverUrl());
        myViewHolder.tv_content.setText(data.get(position).getDescri());
        myViewHolder.tv_look.setText(data.get(position).getStartDate());
        // An empty lecturer URL or content clears that view, so a recycled holder does not keep
        // the earlier row's avatar or name.
        if(!BBCUtil.isEmpty(data.get(position).getLecturerUrl())){
            ImageLoadUtils.doLoadImageUrl(myViewHolder.iv_head,data.get(position).getLecturerUrl());
        }else {
            myViewHolder.iv_head.setImageDrawable(null);
        }
        if(!BBCUtil.isEmpty(data.get(position).getContent())){
            myViewHolder.tv_name.setText(data.get(position).getContent());
        }else {
            myViewHolder.tv_name.setText("");
        }
        // The course's views count is formatted, and 10000 or more gets a trailing "+". For
        // example, 15000 shows the formatted text followed by "+", while 500 shows the formatted
        // text alone.
        double dataCount = data.get(position).getViewsNum();
        String count = BBCUtil.countFormat(dataCount);
        if(dataCount>=10000){
            count = count +"+";
        }
        myViewHolder.tv_see.setText(count);
        //点击跳转
        myViewHolder.li_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when tapped, not when bound, so it stays correct after
                // list changes. It is -1 (NO_POSITION) if the row is being removed.
                onItemClickListener.onItemClick(myViewHolder.getAdapterPosition());
            }
        });
    }
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Its fields are filled by HotCurricuLumAdapter$MyViewHolder_ViewBinding during
     * ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        RoundedImageView iv_img;
        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.li_go)
        LinearLayout li_go;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv_see)
        TextView tv_see;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
