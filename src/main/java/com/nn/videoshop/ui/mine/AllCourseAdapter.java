/*
 * Renders a list of courses in a RecyclerView, one card per CourseListBean, with a rounded cover,
 * a circular lecturer image, text fields and a "go" button. The list is passed in at construction
 * or through setData and is read directly by position. MyViewHolder binds its views with
 * ButterKnife when created, and onBindViewHolder fills them and routes taps on the go button to
 * the registered onItemClickListener.
 */
package com.nn.videoshop.ui.mine;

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
import com.nn.videoshop.util.GlideUtil;
import com.nn.videoshop.widget.RoundedImageView;

import java.util.List;

public class AllCourseAdapter extends RecyclerView.Adapter<AllCourseAdapter.MyViewHolder> {

    private Context context;
    private List<CourseListBean> data;
    private onItemClickListener onItemClickListener;


    public AllCourseAdapter(Context context, List<CourseListBean> data){
        this.context = context;
        this.data = data;
    }

    /**
     * Only the reference is swapped; the caller must notify the adapter for rows to redraw.
     */
    public void setData(List<CourseListBean> data){
        this.data = data;
    }

    /**
     * This must be set before any go button is tapped, because onBindViewHolder's click handler
     * calls the listener without a null check.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_all_course,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_title.setText(data.get(position).getTitle());
        // The cover is drawn with a corner radius of 10; the lecturer image below is drawn
        // circular.
        GlideUtil.displayImageRound(context, data.get(position).getCoverUrl(), holder.iv_img,10);
        holder.tv_content.setText(data.get(position).getDescri());
        // tv_look shows the start date, and tv_name shows the content field, not a name.
        holder.tv_look.setText(data.get(position).getStartDate());
        GlideUtil.displayImageCircular(context, data.get(position).getLecturerUrl(), holder.iv_head);
        holder.tv_name.setText(data.get(position).getContent());
        // Only the go button reacts to taps. The position is captured at bind time, so it can be
        // stale if rows move without a rebind.
        holder.tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a list can be passed in later through setData.
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.iv_head)
        RoundedImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_go)
        TextView tv_go;

        /**
         * ButterKnife.bind fills the annotated fields through the generated holder binding, so
         * they are ready once the constructor returns.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
