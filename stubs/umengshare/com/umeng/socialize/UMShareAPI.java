// Stand-in for the Umeng share SDK's sign-in: answers with the identity it is set up with, only when
// the platform's app is installed; no platform is reached (not served by the registry).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Map<String, String> platformInfo;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The profile getPlatformInfo answers with (keys such as "unionid", "name", "iconurl"); null
     * makes it fail. Signing in also needs the platform's app installed.
     */
    public static void setPlatformInfo(Map<String, String> info) {
        platformInfo = info;
        INSTANCE.authorized.clear();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        authorized.remove(platform);
        HANDLER.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        boolean installed = isInstall(activity, platform);
        Map<String, String> info = platformInfo;
        HANDLER.post(() -> {
            if (!installed) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " app not installed"));
            } else if (info == null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("no identity set up"));
            } else {
                authorized.add(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(info));
            }
        });
    }

    /** Nothing is pending on another app's answer, so results need no handling. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
