/*
 * Shows team-member records in a RecyclerView, one adapter_team_item row per MyTeamTotalDetailnfo.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills them from the record at that position, choosing the displayed name
 * and the level tag's colours and background from the record's fields. A tap on iv_team_bz is
 * forwarded as the row position to the listener given to setOnItemClickListener, which must be set
 * before any row is tapped.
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
import com.nn.videoshop.bean.mine.MyTeamTotalDetailnfo;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;

import java.util.List;

public class AgentNewAdapter extends RecyclerView.Adapter<AgentNewAdapter.MyViewHolder> {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<MyTeamTotalDetailnfo> data;

    public AgentNewAdapter(Context context, List<MyTeamTotalDetailnfo> data) {
        this.context = context;
        this.data = data;

    }

    /**
     * Replaces the list reference only. The caller must notify the adapter for visible rows to
     * redraw.
     */
    public void setData(List<MyTeamTotalDetailnfo> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_team_item, parent, false);
        return new AgentNewAdapter.MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        GlideUtil.displayImageCircular(context,data.get(position).getHeadUrl(), holder.team_image);
        // A non-empty remark name wins. Otherwise the trimmed nick name goes through
        // BBCUtil.getShowName before display.
        if (!BBCUtil.isEmpty(data.get(position).getRemarkName())) {
            holder.member_name.setText(data.get(position).getRemarkName());
        } else {
            String subject = BBCUtil.getShowName(data.get(position).getNickName().trim());
            holder.member_name.setText(subject);
        }
        holder.team_userphone_text.setText(data.get(position).getMobile());
        holder.team_time_text.setText(data.get(position).getCreateDate());
        // Prepending an empty string turns the count into a String, so setText receives text.
        holder.ciount_txt.setText(""+data.get(position).getAcnt());
        holder.tv_yh_count.setText(data.get(position).getRandomCode());

        // Only "0", "1" and "2" set the level text, each with its own text colour and background.
        // Any other value leaves the tag as it was, which on a recycled row is the previous
        // record's look.
        switch (data.get(position).getIfBillVip()) {
            case "0":
                holder.iv_vip_tag.setText(data.get(position).getUserLeverStr());
                holder.iv_vip_tag.setTextColor(context.getResources().getColor(R.color.white));
                holder.iv_vip_tag.setBackgroundResource(R.drawable.grew_solid8_back);
                break;
            case "1":
                holder.iv_vip_tag.setText(data.get(position).getUserLeverStr());
                holder.iv_vip_tag.setTextColor(context.getResources().getColor(R.color.color_ad));
                holder.iv_vip_tag.setBackgroundResource(R.drawable.agent_solid8_duan_back);
                break;
            case "2":
                holder.iv_vip_tag.setText(data.get(position).getUserLeverStr());
                holder.iv_vip_tag.setTextColor(context.getResources().getColor(R.color.color_df));
                holder.iv_vip_tag.setBackgroundResource(R.drawable.agent_solid8_ai_back);
                break;
        }

        // The listener captures the position given at bind time and passes it on unchanged.
        holder.iv_team_bz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.team_image)
        ImageView team_image;
        @BindView(R.id.member_name)
        TextView member_name;
        @BindView(R.id.team_userphone_text)
        TextView team_userphone_text;
        @BindView(R.id.team_time_text)
        TextView team_time_text;
        @BindView(R.id.ciount_txt)
        TextView ciount_txt;
        @BindView(R.id.iv_vip_tag)
        TextView iv_vip_tag;
        @BindView(R.id.tv_yh_count)
        TextView tv_yh_count;
        @BindView(R.id.iv_team_bz)
        ImageView iv_team_bz;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
    /**
     * Receiver of iv_team_bz taps. It stays null until setOnItemClickListener is called.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(AgentNewAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback receiving the position of the row whose iv_team_bz was tapped.
     */
    public interface onItemClickListener{
        void onItemClick(int pos);
    }

}
