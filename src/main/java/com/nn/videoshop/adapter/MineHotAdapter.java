/*
 * Shows goods in a RecyclerView grid of product cards. Each card has a square image, a name, an
 * optional store sales rank and a rounded price. Card size is computed once in the constructor
 * from the display width. Tapping a card starts ProductInfoActivity for that good.
 */
package com.nn.videoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class MineHotAdapter extends RecyclerView.Adapter<MineHotAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private List<GoodBean> goodBeanList;
    private Handler handler;
    private int loadMore;
    private int width,height;

    public MineHotAdapter(Activity activity, List<GoodBean> goodlists, Handler handler, int loadMore){
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
        // null.
        this.goodBeanList = (goodlists==null)?(new ArrayList<GoodBean>()):(goodlists);
        this.handler = handler;
        this.loadMore = loadMore;
        // The width fits two columns with three 10dp gaps. For example, with a 1080px display and
        // design_10dp at 30px, the width is (1080-90)/2 = 495px.
        width = (int)((BaseLangUtil.getDisplayWidth(activity)-activity.getResources().getDimension(R.dimen.design_10dp)*3)/2);
        // Height equals width, so every product image is square.
        height = width;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_minegood_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean goodBean = goodBeanList.get(position);
        // The cast needs the image's parent in rv_minegood_item to be a LinearLayout. Only the
        // height is overridden, to the precomputed square size.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_goodimg_item.getLayoutParams();
        params.height = height;
        ImageLoadUtils.doLoadImageUrl(holder.iv_goodimg_item,goodBean.getImgUrl());
        holder.tv_good_name.setText(goodBean.getGoodsName());

        // A sequence number above zero shows the rank text. Otherwise INVISIBLE hides it but keeps
        // its space, so cards stay aligned.
        if (goodBean.getSeqNum() > 0) {
            holder.tv_sale_desc.setVisibility(View.VISIBLE);
            //本店销量榜
            holder.tv_sale_desc.setText("\u672c\u5e97\u9500\u91cf\u699c" + goodBean.getSeqNum());
        } else {
            holder.tv_sale_desc.setVisibility(View.INVISIBLE);
        }

        // The app price is rounded by getDoubleRoundOf, then formatted by getDoubleFormat for
        // display.
        holder.tv_price_item.setText(BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(
                Double.valueOf(goodBean.getAppPrice()))));
        holder.ll_good_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the good's id and takeType 1, and is started through
                // ActivityUtil rather than directly.
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("goodsId", goodBean.getGoodsId());
                intent.putExtra("takeType", 1);
                ActivityUtil.getInstance().start(activity,intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_goodimg_item)
        ImageView iv_goodimg_item;
        @BindView(R.id.tv_good_name)
        TextView tv_good_name;
        @BindView(R.id.tv_sale_desc)
        TextView tv_sale_desc;
        @BindView(R.id.tv_price_item)
        TextView tv_price_item;
        @BindView(R.id.ll_good_item)
        LinearLayout ll_good_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
