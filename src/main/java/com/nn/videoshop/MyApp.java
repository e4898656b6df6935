package com.nn.videoshop;

import com.example.test.andlang.andlangutil.BaseLangApplication;
import com.nn.videoshop.other.GlideImageLoaderqiyu;
import com.nn.videoshop.other.OptionsCache;
import com.nn.videoshop.util.Constants;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApp extends BaseLangApplication {

    /** MainActivity checks for updates only on the first visit of a run. */
    public static boolean isFirstGO = true;
    /** Last clipboard text holding an invite code ("nnInvite..."). */
    public static String nnInviteCode;
    /** Trade number of the order being paid, read by PayResultActivity. */
    public static String PAY_RESULT_TRADE_NO;

    public static MyApp getInstance() {
        return (MyApp) BaseLangApplication.getInstance();
    }

    public static MyApp getContext() {
        return getInstance();
    }

    /**
     * Starts the third-party SDKs; called only after the privacy consent (SplashActivity).
     */
    public void initSDK() {
        OptionsCache.context = this;
        OptionsCache.ysfOptions = new YSFOptions();
        Unicorn.init(this, Constants.QYAppKey, OptionsCache.ysfOptions, new GlideImageLoaderqiyu(this));
        WXAPIFactory.createWXAPI(this, Constants.weChatAppId, true).registerApp(Constants.weChatAppId);
    }
}
