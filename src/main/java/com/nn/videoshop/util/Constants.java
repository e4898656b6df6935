/*
 * Holds app-wide static values: share text, storage paths, third-party app keys, preference key
 * names and a few numbers. Most fields are non-final and can be reassigned at runtime. The path
 * fields are built once, from the external storage root, when the class loads.
 */
package com.nn.videoshop.util;

import android.os.Environment;

public class Constants {
    /**
     * Starts at 0 and stays 0 until some code assigns a measured value.
     */
    public static int statusBarHeight = 0;

    //公用预签名key
    public static String QYAppKey = "YOUR_QY_APP_KEY";
    public static String shareTitle = "一键小铺";
    public static String shareContent = "快来一起加入一键小铺";

    /**
     * Read once at class load. It ends with a slash, so imagesPath becomes root +
     * "/VideoShop/images" with no trailing slash.
     */
    public static String HomePath = Environment.getExternalStorageDirectory().toString() + "/VideoShop/";
    public static String imagesPath = Constants.HomePath + "images";
    /**
     * Starts with a slash, so it is meant to be appended to a directory path that has no trailing
     * slash.
     */
    public static final String APP_CACAHE_DIRNAME = "/webcache";
    public static String imageDir = "VideoShop";

    public static String QQAppId = "YOUR_QQ_APP_ID";
    public static String QQAppSecret = "YOUR_QQ_APP_SECRET";
    public static String weChatAppId = "YOUR_WECHAT_APP_ID";
    public static String weChatAppSecret = "YOUR_WECHAT_APP_SECRET";

    public static String UmengReleaseAppKey = "YOUR_UMENG_APP_KEY";

    public static String CHANNEL_ID = "dmhw_push_one";

    public static int miniprogramType=0;

    /**
     * These strings are key names to look values up by, not the values themselves.
     */
    public static String LOGIN_STATUS = "LoginStatus";

    public static final String IF_FIRST_BOOT = "IF_FIRST_BOOT";

    public static final String USER_NAME = "USER_NAME";
    public static final String USER_IMGURL = "USER_IMGURL";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_INVITE_CODE = "USER_INVITE_CODE";
    public static final String USER_ID = "USER_ID";
    public static final String USER_TYPE = "USER_TYPE";
    public static final int appType = 4;

    public static final String TIME_TASK = "SD_TIME_TASK";

    public static final String minAppId = "YOUR_MINI_PROGRAM_ID";

        public  static final double COUPON_ORDERGIFT_SIZE = 0.19436619718309858;//优惠券和促销商品的赠品图标大小

}
