package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.ShareUtil;
import com.nn.videoshop.util.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗 (微信好友 / 朋友圈), shown as soon as it is built. A bean without a type is shared as an
 * image when isImg is set, otherwise as a link. A bean with a QR code (the invite poster) is shared as
 * its image with the QR code below it, as the poster pager shows them.
 */
public class CommonShareDialog implements View.OnClickListener {
    private Activity activity;
    private ShareBean shareBean;
    private Dialog dialog;

    public CommonShareDialog(Activity activity, ShareBean shareBean) {
        this(activity, shareBean, false);
    }

    public CommonShareDialog(Activity activity, ShareBean shareBean, boolean isImg) {
        this.activity = activity;
        this.shareBean = shareBean;
        if (shareBean.getType() == 0) {
            shareBean.setType(isImg ? 2 : 1);
        }
        View view = View.inflate(activity, R.layout.dialog_common_share, null);
        view.findViewById(R.id.tv_share_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_share_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_share_wx:
                share(1, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_circle:
                share(2, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    /**
     * A poster with its QR code goes out as one image; any other bean, and any share without WeChat
     * (ShareUtil's notice), through ShareUtil.
     */
    private void share(int shareType, SHARE_MEDIA platform) {
        Bitmap qr = shareBean.getQrBitmap();
        if (qr == null || !BBCUtil.isWXAppInstalledAndSupported(activity)) {
            ShareUtil.commonShareReal(activity, shareType, shareBean);
            return;
        }
        // the poster's pixels are read: no hardware bitmap
        Glide.with(activity).asBitmap().load(shareBean.getImgUrl()).disallowHardwareConfig().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap poster, @Nullable Transition<? super Bitmap> transition) {
                Bitmap image = Bitmap.createBitmap(Math.max(poster.getWidth(), qr.getWidth()),
                        poster.getHeight() + qr.getHeight(), Bitmap.Config.ARGB_8888);
                image.eraseColor(Color.WHITE);
                copy(poster, image, 0);
                copy(qr, image, poster.getHeight());
                UMShareUtil.getInstance().umengShareImage(activity, platform, image, false);
            }
        });
    }

    /** Copies the pixels of from into to, at its left edge from row top down. */
    private static void copy(Bitmap from, Bitmap to, int top) {
        int w = from.getWidth();
        int h = from.getHeight();
        int[] pixels = new int[w * h];
        from.getPixels(pixels, 0, w, 0, 0, w, h);
        to.setPixels(pixels, 0, w, 0, top, w, h);
    }
}
