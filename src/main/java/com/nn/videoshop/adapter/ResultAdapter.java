/*
 * Each row shows a ResultListBean label, and the selected state of its TextView marks the choice;
 * each click toggles that state and reports the bound position and new state to
 * onItemClickListener. selectedPosition restores the highlight when rows are rebound.
 * currentHolder lets a new selection clear the old highlight directly, without notifying the
 * adapter.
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
import com.nn.videoshop.bean.ResultListBean;

import java.util.List;

/**
 * Label list where at most one label is selected through clicks. The selection is kept as a
 * position in the adapter and not in the data.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    private Context context;
    private List<ResultListBean> data;
    private onItemClickListener onItemClickListener;
    /**
     * Holder last clicked, or last bound at selectedPosition; its label is unselected when another
     * row is chosen.
     */
    private MyViewHolder currentHolder=null;
    /**
     * -1 means no label is selected.
     */
    private int selectedPosition=-1;
    public ResultAdapter(Context context, List<ResultListBean> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * No notify call follows, so the caller must refresh the list itself.
     */
    public void setData(List<ResultListBean> data){
        this.data=data;
    }
    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recy_label,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        myViewHolder.tv_label.setText(data.get(position).getLabel());
        // Recycled holders keep the selected state of their previous row, so it is reset on every
        // bind.
        myViewHolder.tv_label.setSelected(position==selectedPosition);
        if(position==selectedPosition){
            currentHolder=myViewHolder;
        }
        myViewHolder.tv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is decided from the view's selected state, not from selectedPosition.
                if(myViewHolder.tv_label.isSelected()){
                    myViewHolder.tv_label.setSelected(false);
                    selectedPosition=-1;
                    // onItemClickListener is called without a null check, so it must be set before
                    // any click.
                    onItemClickListener.onItemClick(position,false);
                }else{
                    myViewHolder.tv_label.setSelected(true);
                    selectedPosition=position;
                    // E.g. with row 1 selected, clicking row 3 selects row 3, sets
                    // selectedPosition to 3, clears row 1 through currentHolder, then reports (3,
                    // true).
                    if(currentHolder!=null){
                        if(currentHolder!=myViewHolder){
                            currentHolder.tv_label.setSelected(false);
                        }
                    }
                    onItemClickListener.onItemClick(position,true);
                }
                currentHolder=myViewHolder;
            }
        });
    }

    @Override
    public int getItemCount() {
        if(data==null){
            return 0;
        }
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface onItemClickListener{
        void onItemClick(int position,boolean flag);
    }
}
