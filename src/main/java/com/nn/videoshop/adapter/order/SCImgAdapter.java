/*
 * Shows a list of media tiles, where each ScImageBean is an add slot (type 0), an image loaded
 * from its URL (type 1) or a local video file shown with a play badge (type 2). Each bind hides
 * all sections, clears any Glide load left on the recycled holder, shows the section for the
 * item's type and loads into a CustomTarget that rounds the corners. The adapter changes no data
 * itself: delete and tile taps are posted as Messages to the supplied Handler with the row
 * position and goodPostion, and the owner acts on them.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.ScImageBean;

import java.io.File;
import java.util.List;

public class SCImgAdapter extends RecyclerView.Adapter<SCImgAdapter.MyViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private List<ScImageBean> scImageBeanList;

    /**
     * Gets what=1 for taps on iv_delete and what=0 for taps on the whole tile; when null, taps do
     * nothing.
     */
    private Handler handler;

    /**
     * Set only in the constructor, when any item has a non-empty video URL, and never recomputed,
     * so the add-slot hint reflects the list as it was then.
     */
    private boolean hasVideo;


    /**
     * The list is kept by reference, not copied, and must be non-null here because the scan calls
     * size(); the scan stops at the first video.
     */
    public SCImgAdapter(Activity activity, List<ScImageBean> scImageBeanList,Handler handler) {
        this.activity = activity;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);

        this.scImageBeanList = scImageBeanList;
        for (int i = 0; i < scImageBeanList.size(); i++) {
            if (!TextUtils.isEmpty(scImageBeanList.get(i).getVideoUrl())) {
                hasVideo = true;
                break;
            }
        }
    }

    /**
     * The adapter never reads this value; it is passed back unchanged as arg2 of every message and
     * is -1 until set.
     */
    private int goodPostion = -1;

    public void setGoodPostion(int goodPostion) {
        this.goodPostion = goodPostion;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_scimg, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        final ScImageBean scImageBean = scImageBeanList.get(myViewHolder.getAdapterPosition());
        // Holders are recycled, so all three sections start hidden and each type branch shows only
        // its own.
        myViewHolder.rl_img_item.setVisibility(View.GONE);
        myViewHolder.rl_addimg_item.setVisibility(View.GONE);
        myViewHolder.ll_play_icon.setVisibility(View.GONE);
        // A recycled holder may still have a load running for its old row; clearing it keeps that
        // result from landing here, and Glide's clear calls onLoadCleared, which shows the default
        // icon until the new load finishes.
        if (myViewHolder.imgTarget != null) {
            Glide.with(activity).clear(myViewHolder.imgTarget);
            myViewHolder.imgTarget = null;
        }

        if (scImageBean.getType() == 0) {
            myViewHolder.rl_addimg_item.setVisibility(View.VISIBLE);
            // In this branch the sole item is the slot itself, so a general hint is shown.
            if (getItemCount() == 1) {
                myViewHolder.tv_addimg_tip.setText("图片和视频都可以添加哦～");
            } else {
                // Once a video is present only images are counted; otherwise the hint offers one
                // video or that many images.
                if (hasVideo) {
                    // The slot is one of the items, so size minus one counts the media; with four
                    // items the hint reads 9 - 3 = 6.
                    myViewHolder.tv_addimg_tip.setText(
                            "还可以添加" + (9 - (scImageBeanList.size() - 1)) + "张");
                } else {
                    myViewHolder.tv_addimg_tip.setText(
                            "可添加一个视频或" + (9 - (scImageBeanList.size() - 1)) + "张图片");
                }
            }
        } else if (scImageBean.getType() == 1) {
            // The target is kept on the holder so the next bind of this holder can cancel it.
            myViewHolder.imgTarget = (Glide.with(activity)
                    .load(scImageBean.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Only BitmapDrawable and GifDrawable supply a bitmap, and for a GIF
                            // just its first frame is shown as a still.
                            Bitmap bitmap = null;
                            if (resource instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) resource).getBitmap();
                            } else if (resource instanceof GifDrawable) {
                                bitmap = ((GifDrawable) resource).getFirstFrame();
                            }

                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
                            roundedBitmapDrawable.setCornerRadius(activity.getResources().getDimension(R.dimen.dp_4));
                            // A transparent background drops the rectangle set by onLoadCleared so
                            // it does not show past the rounded corners.
                            myViewHolder.iv_img_item.setBackgroundColor(0);
                            myViewHolder.iv_img_item.setImageDrawable(roundedBitmapDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Runs when the target is cleared, including at the next bind, and
                            // centers the default icon on the rectangle background.
                            myViewHolder.iv_img_item.setBackgroundResource(R.drawable.bg_rect_bg_4dp);
                            myViewHolder.iv_img_item.setScaleType(ImageView.ScaleType.CENTER);
                            myViewHolder.iv_img_item.setImageResource(R.mipmap.image_def);
                        }
                    });
            myViewHolder.rl_img_item.setVisibility(View.VISIBLE);
        } else if (scImageBean.getType() == 2) {
            // Here getVideoUrl holds a local file path, not a remote URL; the result goes through
            // the same rounding as images.
            Uri uri = Uri.fromFile(new File(scImageBean.getVideoUrl()));


            myViewHolder.imgTarget = (Glide.with(activity)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Bitmap bitmap = null;
                            if (resource instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) resource).getBitmap();
                            } else if (resource instanceof GifDrawable) {
                                bitmap = ((GifDrawable) resource).getFirstFrame();
                            }

                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
                            roundedBitmapDrawable.setCornerRadius(activity.getResources().getDimension(R.dimen.dp_4));
                            myViewHolder.iv_img_item.setBackgroundColor(0);
                            myViewHolder.iv_img_item.setImageDrawable(roundedBitmapDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            myViewHolder.iv_img_item.setBackgroundResource(R.drawable.bg_rect_bg_4dp);
                            myViewHolder.iv_img_item.setScaleType(ImageView.ScaleType.CENTER);
                            myViewHolder.iv_img_item.setImageResource(R.mipmap.image_def);
                        }
                    });
            myViewHolder.rl_img_item.setVisibility(View.VISIBLE);
            //显示播放按钮
            myViewHolder.ll_play_icon.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind, and the position is read at click time, so it
        // follows the item if rows shift after binding.
        myViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = myViewHolder.getAdapterPosition();
                    message.arg2 = goodPostion;
                    handler.sendMessage(message);
                }


            }
        });

        myViewHolder.ll_scimg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    Message message = new Message();
                    // obj carries the current item count as a boxed Integer.
                    message.what = 0;
                    message.obj = getItemCount();
                    message.arg1 = myViewHolder.getAdapterPosition();
                    message.arg2 = goodPostion;
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return scImageBeanList != null ? scImageBeanList.size() : 0;
    }

    /**
     * Counts type 1 items, plus a type 2 item only when it is the sole item or item 1 is an add
     * slot; add slots never count. For [video, add slot] the result is 1, and for [video, image,
     * add slot] the video is skipped and the result is also 1.
     */
    public int getUpCount() {
        int count = 0;

        if (scImageBeanList.size() > 0) {
            for (ScImageBean scImageBean : scImageBeanList) {
                if (scImageBean.getType() == 1) {
                    count++;
                } else if (scImageBean.getType() == 2) {
                    if (scImageBeanList.size() > 1) {
                        if (scImageBeanList.get(1).getType() == 0) {
                            count++;
                        }
                    } else {
                        count++;
                    }
                }


            }

        }

        return count;
    }

    /**
     * ButterKnife.bind fills the views in the constructor; imgTarget is the Glide target of the
     * current load, or null before any image load and after a clear.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_scimg_item)
        LinearLayout ll_scimg_item;
        @BindView(R.id.rl_img_item)
        RelativeLayout rl_img_item;
        @BindView(R.id.rl_addimg_item)
        RelativeLayout rl_addimg_item;
        @BindView(R.id.iv_img_item)
        ImageView iv_img_item;
        @BindView(R.id.tv_addimg_tip)
        TextView tv_addimg_tip;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_play_icon)
        LinearLayout ll_play_icon;
        CustomTarget<Drawable> imgTarget;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
