// Stand-in for the Umeng share SDK's sharing: records every share and reports success; no platform
// is reached (not served by the registry).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private static final List<ShareAction> SHARED = new ArrayList<>();

    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    /** Every share made so far, oldest first; callers may clear it. */
    public static List<ShareAction> getShared() {
        return SHARED;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** A UMWeb, UMMin or UMImage. */
    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public void share() {
        SHARED.add(this);
        if (callback != null) {
            callback.onStart(platform);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(platform));
        }
    }
}
