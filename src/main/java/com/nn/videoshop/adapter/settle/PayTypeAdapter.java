/*
 * Renders a list of payment options, each with an icon chosen by its numeric type, its title and a
 * radio button, and keeps one shared selected position. Tapping either the row or its radio button
 * stores that row's position, redraws the list so only that row is checked, and, when a handler
 * was given, posts a message with what set to 20 and arg1 set to the chosen item's type.
 */
package com.nn.videoshop.adapter.settle;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.settle.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends BaseLangAdapter<PayTypeBean> {

    /**
     * Index of the checked row; it starts at 0, so the first item shows as selected until the user
     * taps another, and getSelectPosition reports this same value.
     */
    private int selectPosition;
    private Handler handler;

    public PayTypeAdapter(Activity activity, List<PayTypeBean> list, Handler handler) {
        super(activity, R.layout.listview_paytype_item, list);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int postion, PayTypeBean payTypeBean) {

        ImageView ivPaytype = holder.getView(R.id.iv_paytype);
        TextView tvPaytype = holder.getView(R.id.tv_paytype);
        RadioButton rbWxcheck = holder.getView(R.id.rb_wxcheck);
        RelativeLayout rlPaytypeItem = holder.getView(R.id.rl_paytype_item);


        if (payTypeBean.getType() == 8) {//微信
            ivPaytype.setImageResource(R.mipmap.wx);
        } else if (payTypeBean.getType() == 4||payTypeBean.getType() == 19) {//支付宝
            ivPaytype.setImageResource(R.mipmap.alipay);
        }else if (payTypeBean.getType() == 12) {//微信代付
            ivPaytype.setImageResource(R.mipmap.icon_wx_df);
        }

        // Rows are recycled, so the checked state is written on every bind in both branches rather
        // than only for the selected row.
        if (selectPosition == postion) {
            rbWxcheck.setChecked(true);
        } else {
            rbWxcheck.setChecked(false);
        }


        tvPaytype.setText(payTypeBean.getTitle());

        rlPaytypeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners run the same steps: notifyDataSetChanged rebinds every row, so
                // the row checked before is cleared by the comparison above. A null handler only
                // skips the message.
                selectPosition = postion;
                notifyDataSetChanged();
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 20;
                    msg.arg1 = getItem(selectPosition).getType();
                    handler.sendMessage(msg);
                }
            }
        });
        rbWxcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = postion;
                notifyDataSetChanged();
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 20;
                    msg.arg1 = getItem(selectPosition).getType();
                    handler.sendMessage(msg);
                }
            }
        });


    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
