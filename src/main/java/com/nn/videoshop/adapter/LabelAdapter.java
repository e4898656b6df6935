/*
 * Shows labels as a single-select RecyclerView list. The selection is kept in selectedPosition,
 * and the holder showing it is kept in currentHolder. Binding restores the highlight on recycled
 * rows. Clicks toggle the selection and report the position and new state to onItemClickListener.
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
import com.nn.videoshop.bean.LebalListBean;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

    private Context context;
    private List<LebalListBean> data;

    /**
     * Holder of the most recently clicked label, or of the selected label once rebound, kept so
     * its highlight can be cleared. It stays null until the first click.
     */
    private MyViewHolder currentHolder = null;

    /** Position of the selected label, or -1 when none is selected. */
    private int selectedPosition = -1;


    private onItemClickListener onItemClickListener;

    public LabelAdapter(Context context, List<LebalListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<LebalListBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(LabelAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_label,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // The text is the name followed by the count in parentheses, e.g. name "Math" with count
        // 12 shows "Math(12)".
        myViewHolder.tv_label.setText(data.get(position).getLabelName()+"("+ data.get(position).getLabelNum() +")");
        // The selected state is set on every bind, so a recycled holder loses any highlight it had
        // from an earlier position.
        myViewHolder.tv_label.setSelected(position == selectedPosition);
        if (position == selectedPosition) {
            // Re-points currentHolder when the selected row is rebound into a new holder, so a
            // later click can clear the right view.
            currentHolder = myViewHolder;
        }
        myViewHolder.tv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected label deselects it, clears selectedPosition to -1 and
                // reports false.
                if (myViewHolder.tv_label.isSelected()){
                    myViewHolder.tv_label.setSelected(false);
                    selectedPosition = -1;
                    onItemClickListener.onItemClick(position ,false);
                }else {
                    myViewHolder.tv_label.setSelected(true);
                    selectedPosition = position;
                    // Only the previous holder's highlight is cleared. For example, selecting 3
                    // and then tapping 5 unhighlights row 3 and sets selectedPosition to 5.
                    if (currentHolder!=null && currentHolder!=myViewHolder){
                        currentHolder.tv_label.setSelected(false);
                    }
                    onItemClickListener.onItemClick(position, true);
                }
                // Runs in both branches, so the last tapped holder is always the one the next
                // selection will clear.
                currentHolder = myViewHolder;

            }
        });
    }

    @Override
    public int getItemCount() {
        return data ==null?0:data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_label)
        TextView tv_label;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface onItemClickListener{
        void onItemClick(int position, boolean isChecked);
    }
}
