/*
 * Shares through the Umeng social library, using an eager singleton with no state. Each method
 * builds one media object (a mini program card, a web page or an image) and sends it at once to
 * the given platform through a new ShareAction bound to the activity. Only umengSharePlatform
 * registers a listener, so the other two report no result to their callers.
 */
package com.nn.videoshop.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nn.videoshop.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class UMShareUtil {

    private static final UMShareUtil instance = new UMShareUtil();

    public static UMShareUtil getInstance() {
        return instance;
    }

    /** WeChat mini program card: linkUrl is the fallback page for old clients. */
    public void umengShareMin(Activity activity, ShareBean shareBean, SHARE_MEDIA platform, int miniprogramType) {
        UMMin min = new UMMin(shareBean.getLinkUrl());
        min.setTitle(shareBean.getTitle());
        min.setDescription(shareBean.getDes());
        // The card opens this path in the mini program, while the link url passed to the
        // constructor is the page used when the card can't open.
        min.setPath(shareBean.getMinPath());
        new ShareAction(activity).setPlatform(platform).withMedia(min).share();
    }

    public void umengSharePlatform(Activity activity, UMWeb web, UMShareListener listener, SHARE_MEDIA platform) {
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    public void umengShareImage(Activity activity, SHARE_MEDIA platform, Bitmap bitmap, boolean thumb) {
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap)).share();
    }
}
