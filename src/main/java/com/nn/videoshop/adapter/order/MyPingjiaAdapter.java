/*
 * Shows the user's reviews in a RecyclerView, one row per PingjiaBean in the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, and the holder fills its fields through
 * the binding class. onBindViewHolder then sets the date, the view and like counts, the
 * review-status badge, the product block, the text and the media, and makes the row open a detail
 * web page. The list is kept by reference, so changes to it show after the adapter is notified.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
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
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.TimeUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.pjview.PjViewUtil;

import java.util.List;

/**
 * 评价
 */
public class MyPingjiaAdapter extends RecyclerView.Adapter<MyPingjiaAdapter.PingjiaAdapterVH>  {

    private Activity activity;
    private List<PingjiaBean> pjBeanList;

    private Handler handler;
    private LayoutInflater inflater;
    private int imgWidth;

    private int loadMore;
    public MyPingjiaAdapter(Activity activity, List<PingjiaBean> pjBeanList, Handler handler, int loadMore) {
        this.activity = activity;
        this.pjBeanList = pjBeanList;
        this.handler = handler;
        this.loadMore = loadMore;
        inflater = LayoutInflater.from(activity);
        // Screen width minus three dp_10 gaps, halved by integer division; for example, a 1080 px
        // width with dp_10 at 30 px gives (1080 - 90) / 2 = 495.
        imgWidth = (int) (BaseLangUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.dp_10)*3)/2;
    }

    @NonNull
    @Override
    public PingjiaAdapterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing viewGroup still
        // gives the row the parent's layout params.
        return new PingjiaAdapterVH(inflater.inflate(R.layout.myrecycle_pingjia_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PingjiaAdapterVH pingjiaAdapterVH, int i) {
        // Reads the row by the bind index.
        final PingjiaBean pingjiaBean = pjBeanList.get(i);

        if(pingjiaBean.getCreateTime()!=null){
            // createTime is a numeric string of seconds, turned into milliseconds here;
            // Long.parseLong throws on non-numeric text.
            String longName = TimeUtil.dateFormat1(Long.parseLong(pingjiaBean.getCreateTime())*1000);
            // Treats the first four characters as the year, so dateFormat1 must start with a
            // four-digit year; substring(5) below also drops the one separator after it.
            String currY = longName.substring(0,4);
            // drop the year when it is the current one
            if(TextUtils.equals(TimeUtil.currentYear(),currY)){
                longName = longName.substring(5);
            }
            pingjiaAdapterVH.tv_create_time_item.setText(longName+"发表");
        }else{
            // Clearing the text stops a recycled holder from showing the previous row's date.
            pingjiaAdapterVH.tv_create_time_item.setText("");
        }
        pingjiaAdapterVH.tv_pj_llsum.setText("浏览"+BBCUtil.getNumWanStr(pingjiaBean.getLookNum()));
        pingjiaAdapterVH.tv_pj_dz.setText("点赞"+BBCUtil.getNumWanStr(pingjiaBean.getLikeNum()));

        // A status other than 0, 1 or 2 leaves the badge text, background and color as the holder
        // last had them.
        switch (pingjiaBean.getStatus()){
            /**
             * 评论审核状态
             *  0：待审核
             *  1：审核通过
             *  2：审核不通过
             */
            case 0:
                pingjiaAdapterVH.tv_pingjia_state.setText("审核中");
                pingjiaAdapterVH.tv_pingjia_state.setBackgroundResource(R.drawable.bg_rect_stroke_red_25dp);
                pingjiaAdapterVH.tv_pingjia_state.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                break;
            case 1:
                pingjiaAdapterVH.tv_pingjia_state.setText("审核通过");
                pingjiaAdapterVH.tv_pingjia_state.setBackgroundResource(R.drawable.bg_rect_stroke_gold8_25dp);
                pingjiaAdapterVH.tv_pingjia_state.setTextColor(activity.getResources().getColor(R.color.colorGold8));
                break;
            case 2:
                pingjiaAdapterVH.tv_pingjia_state.setText("审核失败");
                pingjiaAdapterVH.tv_pingjia_state.setBackgroundResource(R.drawable.bg_rect_stroke_red2_25dp);
                pingjiaAdapterVH.tv_pingjia_state.setTextColor(activity.getResources().getColor(R.color.colorRedMain2));
                break;
        }

        // When null, the goods views are cleared.
        OrderGoodBean commentGoodsDto = pingjiaBean.getCommentGoodsDto();
        if(commentGoodsDto!=null){
            ImageLoadUtils.doLoadImageUrl(pingjiaAdapterVH.iv_goods_image, commentGoodsDto.getGoodsImgUrl());
            pingjiaAdapterVH.tv_orderitemitem_name.setText(commentGoodsDto.getTradeName());
            pingjiaAdapterVH.tv_orderitemitem_nametip.setText(commentGoodsDto.getUnit());
            // The price is parsed with Double.valueOf, then formatted by BBCUtil.getDoubleFormat
            // and prefixed with the yen sign.
            pingjiaAdapterVH.tv_goodprice.setText("¥"+BBCUtil.getDoubleFormat(Double.valueOf(commentGoodsDto.getSellPrice())));
        }else {
            // Each goods view is cleared so a recycled holder does not keep the previous row's
            // product.
            pingjiaAdapterVH.iv_goods_image.setImageDrawable(null);
            pingjiaAdapterVH.tv_orderitemitem_name.setText("");
            pingjiaAdapterVH.tv_orderitemitem_nametip.setText("");
            pingjiaAdapterVH.tv_goodprice.setText("");
        }

        pingjiaAdapterVH.tv_sucai_content.setText(pingjiaBean.getContent());

        // A new PjViewUtil is made on each bind and fills ll_pingjia_imgs with this review's
        // pictures or video.
        PjViewUtil pjViewUtil = new PjViewUtil(activity);
        pjViewUtil.pjVideoImgView(pingjiaBean,pingjiaAdapterVH.ll_pingjia_imgs);

        // The lambda captures this row's bean, and the listener is replaced on every bind, so a
        // tap always opens the review now shown.
        pingjiaAdapterVH.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SelfWebViewActivity.class);
            // The detail page URL is ApiUtil.HOST plus a fixed path and query, ending with this
            // review's id.
            intent.putExtra("url",ApiUtil.HOST +
                    "/comment/commentDetail?isApp=0&title=评价详情&miniPro=1&id="+pingjiaBean.getId());
            ActivityUtil.getInstance().start(activity,intent);
        });
    }

    @Override
    public int getItemCount() {
        // pjBeanList must not be null; the count follows the list's current size.
        return pjBeanList.size();
    }

    public PingjiaBean getItem(int position){
        // An index at or past the end returns null, but a negative index still reaches List.get
        // and throws.
        if(position < pjBeanList.size()){
           return pjBeanList.get(position);
        }
        return null;
    }


    public class PingjiaAdapterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_create_time_item)
        TextView tv_create_time_item;
        @BindView(R.id.tv_pj_llsum)
        TextView tv_pj_llsum;
        @BindView(R.id.tv_pj_dz)
        TextView tv_pj_dz;
        @BindView(R.id.tv_pingjia_state)
        TextView tv_pingjia_state;
        @BindView(R.id.iv_goods_image)
        ImageView iv_goods_image;
        @BindView(R.id.tv_orderitemitem_name)
        TextView tv_orderitemitem_name;
        @BindView(R.id.tv_orderitemitem_nametip)
        TextView tv_orderitemitem_nametip;
        @BindView(R.id.tv_goodprice)
        TextView tv_goodprice;
        @BindView(R.id.tv_sucai_content)
        TextView tv_sucai_content;
        @BindView(R.id.ll_pingjia_imgs)
        LinearLayout ll_pingjia_imgs;

        public PingjiaAdapterVH(@NonNull View itemView) {
            super(itemView);
            // After this call, every field below refers to its view in itemView, or binding has
            // thrown.
            ButterKnife.bind(this, itemView);
        }
    }
}
