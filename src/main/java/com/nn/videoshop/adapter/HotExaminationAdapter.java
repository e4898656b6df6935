/*
 * Shows a list of exams as RecyclerView rows, each with a title and a subject count. The list and
 * the click listener are supplied from outside. Each row's two buttons report the row position and
 * an action code through onItemClickListener.
 */
package com.nn.videoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nn.videoshop.R;
import com.nn.videoshop.bean.ExaminationListBean;

import java.util.List;

public class HotExaminationAdapter extends RecyclerView.Adapter<HotExaminationAdapter.MyViewHolder> {

    private Context context;
    private List<ExaminationListBean> data;

    /**
     * Must be set before any row button is tapped, because both click handlers call it without a
     * null check.
     */
    private onItemClickListener onItemClickListener;

    public HotExaminationAdapter(Context context, List<ExaminationListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces only the list reference. The caller must also call a notify method so the rows are
     * redrawn.
     */
    public void setData(List<ExaminationListBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(HotExaminationAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hot_examination,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_title.setText(data.get(position).getExamName());
        holder.tv_count.setText(data.get(position).getTotalSubject());
        // Both handlers capture the position from bind time. Reordering the list without rebinding
        // would report a stale index.
        holder.tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_go reports type 2 and tv_start reports type 1, so the listener tells the two
                // actions apart by this code.
                onItemClickListener.onItemClick(position, 2);
            }
        });
        holder.tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with null data.
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_go)
        TextView tv_go;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_title)
        TextView tv_title;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface onItemClickListener{
        void onItemClick(int position, int type);
    }

}
