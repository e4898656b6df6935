/*
 * Shares content to social platforms through Umeng's share SDK. commonShare unpacks a map into a
 * ShareBean and passes it to commonShareReal. That method picks a SHARE_MEDIA target from
 * sharetype and a content form from the bean's type. Type 1 sends a web link card through share,
 * type 2 sends an image that shareImg loads with Glide, and type 3 sends a mini-program share that
 * only the sharetype 1 branch handles. If the target client is not installed, a toast is shown
 * instead of sharing.
 */
package com.nn.videoshop.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.bean.ShareBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * 分享工具
 */
public class ShareUtil {

    public static void commonShare(Context mContext, Map<String, Object> shareMap) {
        // The (int) casts unbox Integer values, so a missing "sharetype" or "type" key throws
        // NullPointerException, and a non-Integer value throws ClassCastException.
        int shareType = (int) shareMap.get("sharetype"); //0-取消    1-微信   2-微信圈  3-qq  4-空间  5-微博
        int type = (int) shareMap.get("type");
        String linkUrl = (String) shareMap.get("linkUrl");
        String title = (String) shareMap.get("title");
        String imgUrl = (String) shareMap.get("imgUrl");
        String des = (String) shareMap.get("des");
        String minPath = (String) shareMap.get("minPath");
        String minAppId = (String) shareMap.get("minAppId");
        ShareBean shareBean = new ShareBean();
        shareBean.setLinkUrl(linkUrl);
        shareBean.setTitle(title);
        shareBean.setImgUrl(imgUrl);
        shareBean.setDes(des);
        shareBean.setType(type);
        shareBean.setMinPath(minPath);
        shareBean.setMinAppId(minAppId);
        commonShareReal(mContext, shareType, shareBean);
    }

    public static void commonShareReal(Context mContext, int shareType, ShareBean shareBean) {
        int type = shareBean.getType();
        String imgUrl = shareBean.getImgUrl();
        // A sharetype of 0, or any value outside 1–5, matches no case and does nothing. A type
        // with no branch under the chosen platform also does nothing.
        switch (shareType) {
            case 1: //微信好友
                if (BBCUtil.isWXAppInstalledAndSupported(mContext)) {
                    if (type == 3) {
                        // The mini-program share uses ActivityUtil's last activity rather than
                        // mContext.
                        Activity activity = ActivityUtil.getInstance().getLastActivity();
                        UMShareUtil.getInstance().umengShareMin(activity, shareBean, SHARE_MEDIA.WEIXIN, 0);
                    } else if (type == 1) {
                        share(mContext, shareBean, SHARE_MEDIA.WEIXIN);
                    } else if (type == 2) {
                        shareImg(mContext, imgUrl, SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    ToastUtil.show(mContext, "未检测到微信客户端，请安装");
                }
                break;
            case 2://微信圈
                if (BBCUtil.isWXAppInstalledAndSupported(mContext)) {
                    if (type == 1) {
                        share(mContext, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else if (type == 2) {
                        shareImg(mContext, imgUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                } else {
                    ToastUtil.show(mContext, "未检测到微信客户端，请安装");
                }
                break;
            case 3: //qq好友
                // Cases 3 to 5 cast mContext to Activity, so they need an Activity context. Case 4
                // checks for the SHARE_MEDIA.QQ client even though it shares to QZONE.
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    if (type == 1) {
                        share(mContext, shareBean, SHARE_MEDIA.QQ);
                    } else if (type == 2) {
                        shareImg(mContext, imgUrl, SHARE_MEDIA.QQ);
                    }
                } else {
                    ToastUtil.show(mContext, "未检测到QQ客户端，请安装");
                }
                break;
            case 4://qq空间
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    if (type == 1) {
                        share(mContext, shareBean, SHARE_MEDIA.QZONE);
                    } else if (type == 2) {
                        shareImg(mContext, imgUrl, SHARE_MEDIA.QZONE);
                    }
                } else {
                    ToastUtil.show(mContext, "未检测到QQ客户端，请安装");
                }
                break;
            case 5://新浪微博
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.SINA)) {
                    if (type == 1) {
                        share(mContext, shareBean, SHARE_MEDIA.SINA);
                    } else if (type == 2) {
                        shareImg(mContext, imgUrl, SHARE_MEDIA.SINA);
                    }
                } else {
                    ToastUtil.show(mContext, "未检测到微博客户端，请安装");
                }
                break;
        }
    }

    public static void share(Context mContext, ShareBean shareBean, SHARE_MEDIA platform) {
        if (shareBean == null) {
            return;
        }
        // A link that BBCUtil.isEmpty judges empty is replaced with "" before the UMWeb is built
        // from it.
        if (BBCUtil.isEmpty(shareBean.getLinkUrl())) {
            shareBean.setLinkUrl("");
        }
        UMWeb web;
        web = new UMWeb(shareBean.getLinkUrl());
        // Without an image URL, the app's launcher icon is used as the thumbnail.
        if (BBCUtil.isEmpty(shareBean.getImgUrl())) {
            web.setThumb(new UMImage(mContext, com.nn.videoshop.R.mipmap.logo_launcher));
        } else {
            web.setThumb(new UMImage(mContext, shareBean.getImgUrl()));
        }
        if (SHARE_MEDIA.SINA == platform) {
            web.setTitle(shareBean.getTitle() + shareBean.getLinkUrl());
        } else {
            web.setTitle(shareBean.getTitle());
        }
        web.setDescription(shareBean.getDes());
        // mContext is cast to Activity here too, so every path through share needs an Activity
        // context.
        UMShareUtil.getInstance().umengSharePlatform((Activity) mContext, web, null, platform);
    }

    public static void shareImg(Context mContext, String imgUrl, SHARE_MEDIA action) {
        // An empty image URL shows a toast and shares nothing.
        if (BBCUtil.isEmpty(imgUrl)) {
            ToastUtil.show(mContext, "无法获取分享图片");
            return;
        }
        try {
            // Glide loads the image asynchronously and calls onResourceReady later. The try block
            // catches only synchronous errors from starting the load. This target overrides only
            // onResourceReady, so a failed load shares nothing and shows no message.
            Glide.with(mContext)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            UMShareUtil.getInstance().umengShareImage((Activity) mContext, action, resource, false);
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("0.0", e.getMessage());
        }
    }

}
