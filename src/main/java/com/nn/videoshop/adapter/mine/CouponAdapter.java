/*
 * Renders coupon rows whose colours, buttons and stamps depend on a list-wide type, then fills the
 * value, tag and validity text from each Coupon's category and use occasion. Type 0 rows let the
 * user open a destination or tick a give-to-friend box, and each tick change reports the coupon id
 * and tick state through onItemClickListener. Type 3 rows act as a single-choice list tracked in
 * selectPostion. Ticks are written back into each Coupon, so a reused row restores the right state
 * when it is rebound. When the second-to-last row binds and a CouponPresenter reports more pages,
 * the next page is requested for the current type.
 */
package com.nn.videoshop.adapter.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.presenter.CouponPresenter;
import com.nn.videoshop.ui.good.ProductListActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.SDJumpUtil;

import java.util.List;

/**
 * 优惠券列表adapter
 */
public class CouponAdapter extends BaseLangAdapter<Coupon> {
    /**
     * Display mode for every row; each of 0 to 4 picks one branch of the first switch in convert,
     * and any other value leaves those views as they were last bound.
     */
    private int type;
    /**
     * Receives the coupon id and give-to-friend state after each tick change in type 0 rows.
     */
    private onItemClickListener onItemClickListener;
    public  interface onItemClickListener{
        /**
         * checkGive is the tick state after the click has been applied.
         */
        void onItemClick(long id,boolean checkGive);
    }
    /**
     * Rows already on screen keep their old look until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
    /**
     * Source of further pages; stays null with the type-only constructor, which turns off the
     * load-more check in convert.
     */
    CouponPresenter presenter;
    /**
     * Builds a list in a fixed display mode with no paging.
     */
    public CouponAdapter(Activity context, List<Coupon> data,int type) {
        super(context, R.layout.adapter_coupon, data);
        this.type = type;
    }

    /**
     * Builds a paging list; type stays 0 until setType is called, and that same type is passed to
     * reqCouponList.
     */
    public CouponAdapter(Activity context, List<Coupon> data, CouponPresenter presenter) {
        super(context, R.layout.adapter_coupon, data);
        this.presenter=presenter;
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.onItemClickListener=listener;
    }


    /**
     * Looks up every child view on each bind, then sets colours, visibility, text and listeners
     * for this coupon; because rows are reused, any property a branch leaves unset keeps the value
     * from the coupon bound there before.
     */
    @Override
    public void convert(BaseLangViewHolder holder, final int postion, final Coupon item) {
        TextView tvCouponScope=holder.getView(R.id.tv_coupon_scope);
        TextView tvDiscount=holder.getView(R.id.tv_discount);
        TextView tvAmount=holder.getView(R.id.tv_amount);
        TextView tvCouponName=holder.getView(R.id.tv_coupon_name);
        TextView tvTag=holder.getView(R.id.tv_tag);
        TextView tvDeadline=holder.getView(R.id.tv_deadline);
        Button btnUse=holder.getView(R.id.btn_use);
        ImageView ivCouponState=holder.getView(R.id.iv_coupon_state);
        TextView tvYuanTag=holder.getView(R.id.tv_yuan_tag);
        TextView tvDiCountTag=holder.getView(R.id.tv_dicount_tag);
        CheckBox checkBox=holder.getView(R.id.cb_dialog_coupon);
        TextView tvNoUseTip=holder.getView(R.id.tv_coupon_nousetip);
        RelativeLayout rlContent=holder.getView(R.id.rl_coupon_content);
        RelativeLayout rlGive=holder.getView(R.id.rl_give);
        CheckBox check_give=holder.getView(R.id.check_give);//赠好友
        LinearLayout ll_coupon_content=holder.getView(R.id.ll_coupon_content);

        // Type 0 and 3 use dark text with the pink tag, while 1, 2 and 4 use lighter text with the
        // black tag. Only type 0 shows the use button and give box, only type 3 shows the select
        // checkbox, and only types 1 and 2 show a stamp image.
        switch (type){
            case 0:
                tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvDiCountTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvCouponScope.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvNoUseTip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvTag.setBackgroundResource(R.drawable.tag_coupon_pink_7dp);
                ivCouponState.setVisibility(View.GONE);
                btnUse.setVisibility(View.VISIBLE);
                rlGive.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);

                btnUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Use occasions 0 and 4 both go to the home screen, and 1 opens the
                        // product list filtered by this coupon with its name as title; any other
                        // value makes the button do nothing.
                        if (item.getUseOccasion()==0){
                            //跳转首页
                            SDJumpUtil.goHomeActivity(context,0,0);

                        }else if (item.getUseOccasion()==4){
                            //跳转首页
                            SDJumpUtil.goHomeActivity(context,0,0);
                        }else  if(item.getUseOccasion()==1){
                            //商品列表
                            Intent intent=new Intent(context, ProductListActivity.class);
                            intent.putExtra("couponId",item.getCouponId());
                            intent.putExtra("title",item.getCouponName());
                            ActivityUtil.getInstance().start(context,intent);
                        }
                    }
                });

                if (BBCUtil.isEmpty(String.valueOf(item.isChick()))){
                    check_give.setChecked(false);
                }else{
                    // Restores the give tick from the coupon, since the view may still hold
                    // another coupon's tick.
                    check_give.setChecked(item.isChick());
                }
                // The CheckBox has already toggled itself when this runs, so its current state is
                // copied into the coupon and reported as is.
                check_give.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setChick(check_give.isChecked());
                        onItemClickListener.onItemClick(item.getId(),check_give.isChecked());
                    }
                });
                // Tapping the content area flips the tick by hand, keeping box and coupon in step,
                // then reports the new state; the box, this area and the give strip all end in the
                // same listener call.
                ll_coupon_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (check_give.isChecked()){
                            check_give.setChecked(false);
                            item.setChick(false);
                        }else{
                            check_give.setChecked(true);
                            item.setChick(true);
                        }
                        onItemClickListener.onItemClick(item.getId(),check_give.isChecked());
                    }
                });
                // Same toggle as the content area, for taps on the give strip around the box.
                rlGive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (check_give.isChecked()){
                            check_give.setChecked(false);
                            item.setChick(false);
                        }else{
                            check_give.setChecked(true);
                            item.setChick(true);
                        }
                        onItemClickListener.onItemClick(item.getId(),check_give.isChecked());
                    }
                });
                break;
            case 1:
                tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvCouponScope.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvNoUseTip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvDiCountTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvTag.setBackgroundResource(R.drawable.tag_coupon_black_7dp);
                // Hides both actions and shows the icon_is_used stamp in their place.
                btnUse.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                ivCouponState.setVisibility(View.VISIBLE);
                ivCouponState.setImageResource(R.mipmap.icon_is_used);
                checkBox.setVisibility(View.GONE);

                break;
            case 2:
                tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvCouponScope.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvNoUseTip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvDiCountTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvTag.setBackgroundResource(R.drawable.tag_coupon_black_7dp);
                // Same look as type 1, but with the icon_be_overdue stamp.
                btnUse.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                ivCouponState.setVisibility(View.VISIBLE);
                ivCouponState.setImageResource(R.mipmap.icon_be_overdue);
                checkBox.setVisibility(View.GONE);

                break;
            case 3:
                tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvDiCountTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvCouponScope.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvNoUseTip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvTag.setBackgroundResource(R.drawable.tag_coupon_pink_7dp);
                ivCouponState.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                // Only the row at selectPostion is checked; with selectPostion at -1 no row is.
                if (selectPostion == postion) {
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }
                break;
            case 4:
                tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvCouponScope.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvNoUseTip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvDiCountTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvTag.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
                tvTag.setBackgroundResource(R.drawable.tag_coupon_black_7dp);
                // Greyed like types 1 and 2, but with no stamp and no controls at all.
                ivCouponState.setVisibility(View.GONE);
                btnUse.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);

                break;
        }


        //使用与不使用规则提示
        if (!BBCUtil.isEmpty(item.getCanUseTip())){
            tvNoUseTip.setVisibility(View.GONE);
            tvNoUseTip.setText(item.getCanUseTip());

            if (!BBCUtil.isEmpty(item.getCouponTag())) {
                //优惠券标签
                tvCouponScope.setVisibility(View.VISIBLE);
                rlContent.setBackgroundResource(R.mipmap.coupon_bg2);
            }else{
                tvCouponScope.setVisibility(View.GONE);
                rlContent.setBackgroundResource(R.mipmap.coupon_bg);
            }

        }else{
            tvNoUseTip.setVisibility(View.GONE);
            tvCouponScope.setVisibility(View.VISIBLE);
            rlContent.setBackgroundResource(R.mipmap.coupon_bg);
        }
        //最少额度
        tvAmount.setVisibility(View.VISIBLE);
        // Minimum-spend line; category 7 later replaces this text with its cap.
        tvAmount.setText("满"+ BBCUtil.getDoubleFormat(Double.valueOf(item.getAmount()))+"元可用");
        tvCouponName.setText(item.getDisplayName());
        // Validity range is shown as start and end joined by a hyphen, exactly as the coupon
        // supplies them.
        tvDeadline.setText(item.getStartTime()+"-"+item.getEndTime());
        tvCouponScope.setText(item.getCouponTag());
        tvDiscount.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Category sets the big value, which unit label shows and the tag text, and use occasion 5
        // adds the counter prefix to each tag; any other category leaves those views as last
        // bound.
        switch (item.getCouponCategory()){
            case 1: //满减
                tvYuanTag.setVisibility(View.VISIBLE);
                tvDiCountTag.setVisibility(View.GONE);
                tvTag.setText("满减券");
                if(item.getUseOccasion()==5){//专柜商品
                    tvTag.setText("专柜满减券");
                }
                // Shrinks the font as the formatted amount grows: more than 5 characters gets 22,
                // 4 to 5 gets 28, 3 gets 34 and shorter gets 40. For example, "100.5" has 5
                // characters and gets 28.
                String discountStr=BBCUtil.getDoubleFormat(item.getDiscount());
                tvDiscount.setText(discountStr);
                if (discountStr.length()>5){
                    tvDiscount.setTextSize(22);
                }else if (discountStr.length()>3){
                    tvDiscount.setTextSize(28);
                }else if (discountStr.length()>2){
                    tvDiscount.setTextSize(34);
                }else{
                    tvDiscount.setTextSize(40);
                }
                break;
            case 2: //免税
                tvYuanTag.setVisibility(View.GONE);
                tvDiCountTag.setVisibility(View.GONE);
                tvTag.setText("免税券");
                if(item.getUseOccasion()==5){//专柜商品
                    tvTag.setText("专柜免税券");
                }
                // Word-valued categories use a fixed size of 30 whatever the text length.
                tvDiscount.setText("免税");
                tvDiscount.setTextSize(30);
                break;
            case 3: //折扣
                tvYuanTag.setVisibility(View.GONE);
                tvDiCountTag.setVisibility(View.VISIBLE);
                tvTag.setText("折扣券");
                if(item.getUseOccasion()==5){//专柜商品
                    tvTag.setText("专柜折扣券");
                }
                // The discount is scaled by ten before formatting, so a stored 0.5 becomes 5.0. A
                // 3-character result gets size 34, 4 or more gets 28, and shorter gets 40.
                String dicountStr=BBCUtil.getDoubleFormat(item.getDiscount()*10);
                tvDiscount.setText(dicountStr);
                if (dicountStr.length()>3){
                    tvDiscount.setTextSize(28);
                }else if (dicountStr.length()>2){
                    tvDiscount.setTextSize(34);
                }else{
                    tvDiscount.setTextSize(40);
                }
                break;
            case 4: //包邮
                tvYuanTag.setVisibility(View.GONE);
                tvDiCountTag.setVisibility(View.GONE);
                tvTag.setText("包邮券");
                if(item.getUseOccasion()==5){//专柜商品
                    tvTag.setText("专柜包邮券");
                }
                tvDiscount.setText("包邮");
                tvDiscount.setTextSize(30);
                break;
            case 7://免单（最高限额）
                tvYuanTag.setVisibility(View.GONE);
                tvDiCountTag.setVisibility(View.GONE);
                tvDiscount.setText("免单");
                tvDiscount.setTextSize(30);
                tvTag.setText("免单券");
                if(item.getUseOccasion()==5){//专柜商品
                    tvTag.setText("专柜免单券");
                }
                // The cap comes from the discount field, replacing the minimum-spend text set
                // above.
                tvAmount.setText("最高限"+BBCUtil.getDoubleFormat(Double.valueOf(item.getDiscount()))+"元");
                break;
            case 8://免单
                // No spend condition or cap is shown for this category.
                tvAmount.setVisibility(View.GONE);
                tvYuanTag.setVisibility(View.GONE);
                tvDiCountTag.setVisibility(View.GONE);
                tvDiscount.setText("免单");
                tvDiscount.setTextSize(30);
                tvTag.setText("免单券");
                if(item.getUseOccasion()==5){//专柜商品
                    tvTag.setText("专柜免单券");
                }
                break;
        }

        // Tapping anywhere on a type 3 row toggles its selection: another row moves the selection
        // there, and the selected row clears it to -1. The full refresh rebinds every row so the
        // old checkbox unticks; other types ignore the tap.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==3){
                    if (selectPostion != postion) {
                        selectPostion = postion;
                    } else {
                        selectPostion = -1;
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // The rebind resets the box from selectPostion, overriding the box's own toggle, so box
        // taps and row taps behave the same.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==3){
                    if (selectPostion != postion) {
                        selectPostion = postion;
                    } else {
                        selectPostion = -1;
                    }
                    notifyDataSetChanged();
                }
            }
        });

        //倒数第二个加载
        if (postion == getCount() - 2) {
            if (presenter!=null&&presenter.haveMore) {
                presenter.reqCouponList(type,true);
            }
        }
    }

    /**
     * Returns -1 when nothing is selected, otherwise the list index of the ticked coupon.
     */
    public int getSelectPostion() {
        return selectPostion;
    }

    /**
     * Lets the owner preselect or clear a row; the refresh redraws every checkbox to match.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    /**
     * -1 means no row is selected; only type 3 rows read or change it.
     */
    private int selectPostion = -1;

}
