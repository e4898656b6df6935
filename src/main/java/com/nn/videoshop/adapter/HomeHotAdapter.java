/*
 * Shows goods as full-width banner images, and tapping one opens ProductInfoActivity with that
 * item's goods id. The constructor works out one image size for all rows from the display width.
 * Each bind sets that height, loads the big image and, near the end of the list, posts the
 * caller's loadMore code to its Handler so the caller can fetch more goods.
 */
package com.nn.videoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.nn.videoshop.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeHotAdapter extends RecyclerView.Adapter<HomeHotAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private List<GoodBean> goodBeanList;
    /**
     * Computed once in the constructor and reused for every row. If the display width changes, a
     * new adapter is needed for the sizes to change.
     */
    private int width, height;
    private Handler handler;
    private int loadMore;

    public HomeHotAdapter(Activity activity, List<GoodBean> list, Handler handler, int loadMore) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.goodBeanList = list == null ? new ArrayList<>() : list;
        this.handler = handler;
        this.loadMore = loadMore;

        float padding = activity.getResources().getDimension(R.dimen.design_10dp);
        // The width is the display width minus the padding on each side. The height keeps a
        // 355:140 ratio using integer division. For example, a 1080px display with 30px of padding
        // gives width 1020 and height 1020*140/355 = 402.
        width = (int) (BaseLangUtil.getDisplayWidth(activity) - padding * 2.0F);
        height = (int) (width * 140 / 355);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.rv_homegood_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final GoodBean item = this.goodBeanList.get(i);
        // The cast requires the image's parent to be a LinearLayout. Only the height is changed;
        // the width is left to the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.iv_goodimg_item.getLayoutParams();
        params.height = height;
        ImageLoadUtils.doLoadImageUrlCenterCrop(viewHolder.iv_goodimg_item, item.getBigImgUrl());
        // This fires when the row second from the end is bound. For example, with 10 items it
        // fires at index 8. It fires again whenever that row is rebound, and never with a single
        // item, because the target index is then -1.
        if (handler != null && i == getItemCount() - 2)
            handler.sendEmptyMessage(loadMore);

        viewHolder.iv_goodimg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("takeType", 1);
                ActivityUtil.getInstance().start(activity, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.goodBeanList.size();
    }

    /**
     * Its image field is filled by ButterKnife through HomeHotAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goodimg_item)
        RoundedImageView iv_goodimg_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
