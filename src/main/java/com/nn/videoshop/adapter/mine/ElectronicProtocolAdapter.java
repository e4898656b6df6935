/*
 * Shows electronic protocols in a RecyclerView, one row per ProtocolBean with both party names, a
 * date and the title. Tapping a row opens SelfWebViewActivity on the detail page for that protocol
 * id. When the second-to-last row binds, the adapter sends message 1 to the owner's Handler so it
 * can load more.
 */
package com.nn.videoshop.adapter.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.DateUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.ProtocolBean;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.util.http.ApiUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ElectronicProtocolAdapter extends RecyclerView.Adapter<ElectronicProtocolAdapter.ViewHolder> {

    private Activity activity;
    private List<ProtocolBean> protocolBeans;
    /**
     * Optional; when null the preload signal is skipped.
     */
    private Handler handler;

    /**
     * 电子协议适配器
     *
     * @param activity           上下文
     * @param protocolBeans      ProtocolBean集合
     * @param handler            handler
     */
    public ElectronicProtocolAdapter(Activity activity, List<ProtocolBean> protocolBeans, Handler handler) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (protocolBeans == null)
            this.protocolBeans = new ArrayList<>();
        else
            this.protocolBeans = protocolBeans;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_electronic_protocol, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProtocolBean protocol = protocolBeans.get(position);
        // A null entry leaves the row's views unbound but still counts toward the preload check
        // below.
        if (protocol != null) {
            holder.tvPartyA.setText(protocol.getPartyAUserName());
            holder.tvPartyB.setText(protocol.getPartyBUserName());
            // An audit time of 0 falls back to the creation time. Both are in seconds, and
            // multiplying by 1000L gives milliseconds in long arithmetic, so a value such as
            // 1,700,000,000 cannot overflow an int.
            if (protocol.getAuditTime() == 0) {
                holder.tvSignProtocolDate.setText(DateUtil.date(new Date(protocol.getCreateTime() * 1000L), "yyyy-MM-dd HH:mm:ss"));
            } else {
                holder.tvSignProtocolDate.setText(DateUtil.date(new Date(protocol.getAuditTime() * 1000L), "yyyy-MM-dd HH:mm:ss"));
            }
            holder.tvSignProtocolContent.setText(protocol.getTitle());

            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SelfWebViewActivity.class);
                    // Builds the detail URL from ApiUtil.HOST with fixed query flags and the
                    // protocol id appended last.
                    intent.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolDetail?haveClose=1&title=协议详情&isApp=0&ifHaveSave=1&id=" +  protocol.getId());
                    ActivityUtil.getInstance().start(activity, intent);
                }
            });
        }

        //预加载
        if (position == (getItemCount() - 2) && handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public int getItemCount() {
        return protocolBeans.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are set only once
     * construction succeeds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_party_a)
        TextView tvPartyA;
        @BindView(R.id.tv_party_b)
        TextView tvPartyB;
        @BindView(R.id.tv_sign_protocol_date)
        TextView tvSignProtocolDate;
        @BindView(R.id.tv_sign_protocol_content)
        TextView tvSignProtocolContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
