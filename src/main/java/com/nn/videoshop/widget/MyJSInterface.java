/*
 * Exposes methods to page JavaScript in a WebView and carries most requests out on the owning
 * activity. The version getters, the device ID getter, the contacts picker and the image preview
 * run at once on the thread the bridge call arrives on. Navigation, title, close, clipboard, save
 * and share calls pack their argument into a Message tagged with a HANDLER_* code and post it to
 * MyHandler. MyHandler runs on the looper of the thread that built this object and switches on
 * that code. Share calls turn empty text fields into empty strings before posting, and file saves
 * report back through a DownloadI callback.
 */
package com.nn.videoshop.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.myinterface.DownloadI;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.JsonParseUtil;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.ShareUtil;
import com.nn.videoshop.util.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJSInterface {
    private BaseLangActivity activity;
    private MyHandler handler;

    public MyJSInterface(BaseLangActivity activity) {
        this.activity = activity;
        // Handler() with no argument binds to the constructing thread's looper, so every queued
        // bridge action later runs on that thread.
        handler = new MyHandler(activity);
    }

    @JavascriptInterface
    public String getVersionName() {
        return VersionUtil.getVersionName(activity);
    }

    /**
     * 获取imei
     */
    @JavascriptInterface
    public String getImei() {
        return BBCUtil.getIMEI(activity);
    }

    /**
     * 返回版本
     */
    @JavascriptInterface
    public int getVersionValue() {
        return VersionUtil.getVersionCode(activity);
    }

    /**
     * Request code for the contacts pick; the result reaches the activity's onActivityResult, not
     * this class, so that method must test for 8.
     */
    public static final int CODE_FOR_STARTACTIVITY_CONTACTS = 8;

    /**
     * 打开系统联系人
     */
    @JavascriptInterface
    public void nativeTelBook() {
        // Below Android M permissions are granted at install, so only M and above can reach the
        // request branch. The request returns without opening the picker, so the page has to call
        // again after the user grants access.
        boolean hasContantPer = (activity.getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasContantPer) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 0);
            return;
        }
        Intent intent = new Intent();
        Uri uri = Uri.parse("content://contacts/people");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(uri);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        activity.startActivityForResult(intent, CODE_FOR_STARTACTIVITY_CONTACTS);
    }


    /**
     * 图片全屏
     */
    @JavascriptInterface
    public void openImgPreview(int index, String json) {
        LogUtil.d("0.0",json);
        // Null or empty input does nothing. The JSON must be an array of strings such as
        // ["a.jpg","b.jpg"], and index is passed on unchanged. Any parse or preview exception is
        // swallowed by the empty catch.
        if (BBCUtil.isEmpty(json)) {
            return;
        }
        try {
            Type type1 = new TypeToken<List<String>>() {
            }.getType();
            List<String> imgs = JsonParseUtil.gson3.fromJson(json, type1);
            BBCUtil.openImgPreview(activity, index, imgs, false);
        } catch (Exception e) {
        }
    }

    /**
     * 页内跳转
     */
    @JavascriptInterface
    public void jumpUrl(String url) {
        // WebView calls bridge methods on its own background thread, so this and the other posting
        // methods only enqueue the argument, and the handler does the work later.
        Message message  = handler.obtainMessage();
        message.what = HANDLER_H5_JUMP;
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * 修改标题
     */
    @JavascriptInterface
    public void modifyTitle(String url) {
        // The whole URL is posted; the handler reads its title parameter and changes nothing when
        // the URL or that value is empty.
        Message message  = handler.obtainMessage();
        message.what = HANDLER_SET_TITLE;
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * 跳转app
     */
    @JavascriptInterface
    public void openApp(String url) {
        Message message  = handler.obtainMessage();
        message.what = HANDLER_H5_JUMPAPP;
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void goShare(int type,int goUrl,String linkUrl,
                        String title,String imgUrl,String des) {
        // The two ints go under sharetype and type. Each text field that BBCUtil.isEmpty flags is
        // stored as "", so ShareUtil.commonShare never receives null for these keys.
        Map<String,Object> shareMap = new HashMap<>();
        shareMap.put("sharetype",type);
        shareMap.put("type",goUrl);
        shareMap.put("linkUrl",BBCUtil.isEmpty(linkUrl)?"":linkUrl);
        shareMap.put("title",BBCUtil.isEmpty(title)?"":title);
        shareMap.put("imgUrl",BBCUtil.isEmpty(imgUrl)?"":imgUrl);
        shareMap.put("des",BBCUtil.isEmpty(des)?"":des);
        Message message  = handler.obtainMessage();
        message.what = HANDLER_SHARE;
        message.obj = shareMap;
        handler.sendMessage(message);
    }

    /**
     * 分享小程序
     */
    @JavascriptInterface
    public void goShareMin(String linkUrl,String title,String imgUrl,String des) {
        // Same normalization as goShare, but without the two type keys; the handler later uses
        // linkUrl for both the mini-program path and the link.
        Map<String,Object> shareMap = new HashMap<>();
        shareMap.put("linkUrl",BBCUtil.isEmpty(linkUrl)?"":linkUrl);
        shareMap.put("title",BBCUtil.isEmpty(title)?"":title);
        shareMap.put("imgUrl",BBCUtil.isEmpty(imgUrl)?"":imgUrl);
        shareMap.put("des",BBCUtil.isEmpty(des)?"":des);
        Message message  = handler.obtainMessage();
        message.what = HANDLER_SHARE_MIN;
        message.obj = shareMap;
        handler.sendMessage(message);
    }

    /**
     * 关闭h5
     */
    @JavascriptInterface
    public void closeH5() {
        Message message = handler.obtainMessage();
        message.what = HANDLER_CLOSE_H5;
        handler.sendMessage(message);
    }

    /**
     * 复制到剪切板
     */
    @JavascriptInterface
    public void copyToClipboard(String text) {
        Message message = handler.obtainMessage();
        message.what = HANDLER_COPY_CLIPBOARD;
        message.obj = text;
        handler.sendMessage(message);
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveH5Img(String imgUrl) {
        Message message = handler.obtainMessage();
        message.what = HANDLER_SAVE;
        message.obj = imgUrl;
        handler.sendMessage(message);
    }

    /**
     * 保存文件
     */
    @JavascriptInterface
    public void saveH5File(String fileUrl) {
        Message message = handler.obtainMessage();
        message.what = HANDLER_SAVE_FILE;
        message.obj = fileUrl;
        handler.sendMessage(message);
    }

    /**
     * Message codes read by MyHandler.handleMessage. They must stay distinct, and a new bridge
     * action needs a code here, a posting method and a matching case.
     */
    private static final int HANDLER_H5_JUMP = 11;
    private static final int HANDLER_SET_TITLE = 12;
    private static final int HANDLER_CLOSE_H5 = 13;

    private static final int HANDLER_COPY_CLIPBOARD = 20;
    private static final int HANDLER_SAVE = 17;
    private static final int HANDLER_SAVE_FILE = 19;
    private static final int HANDLER_BUY_VIP = 16;
    private static final int HANDLER_H5_JUMPAPP = 14;
    private static final int HANDLER_SHARE = 10;
    private static final int HANDLER_SHARE_MIN = 18;

    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            // A cleared reference means the activity is gone, so the queued action is dropped
            // instead of running against a finished screen.
            Activity activity = reference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_H5_JUMP:
                        // The posting methods store the argument as given, so the jump, open-app,
                        // copy and save cases need a non-null string, or toString() throws here.
                        SDJumpUtil.goWhere(activity, msg.obj.toString());
                        break;
                    case HANDLER_SET_TITLE:
                        String url = msg.obj.toString();
                        if (!BBCUtil.isEmpty(url)) {
                            url = BBCUtil.getUrlParma(url,"title");
                            if (!BBCUtil.isEmpty(url)) {
                                activity.setTitle(url);
                            }
                        }
                        break;
                    case HANDLER_H5_JUMPAPP:
                        BBCUtil.openApp(activity, msg.obj.toString());
                        break;
                    case HANDLER_CLOSE_H5:
                        activity.finish();
                        break;
                    case HANDLER_COPY_CLIPBOARD:
                        BBCUtil.copy(msg.obj.toString(), activity);
                        ToastUtil.show(activity, "复制成功");
                        break;
                    case HANDLER_BUY_VIP:
                        Map<String, String> params = (Map<String, String>) msg.obj;
                        String errInfo = params.get("errInfo");
                        String extraMsg = params.get("extraMsg");
                        break;
                    case HANDLER_SAVE://保存图片
                        // When checkStoragePer returns false nothing is saved and no toast
                        // appears; the page must call saveH5Img again.
                        if (BBCUtil.checkStoragePer(activity)) {
                            String imgUrl = msg.obj.toString();
                            List<String> list = new ArrayList<>();
                            list.add(imgUrl);
                            BBCUtil.save9Img(activity, list);
                            ToastUtil.show(activity, "已保存至相册");
                        }
                        break;
                    case HANDLER_SAVE_FILE://保存文件
                        // On success the user is told and the downloaded file goes to
                        // BBCUtil.shareFileToWx; on failure only a toast is shown.
                        BBCUtil.downloadFile(activity, msg.obj.toString(), false, new DownloadI() {
                            @Override
                            public void downloadSuccess(File file) {
                                ToastUtil.show(activity, "已保存至文件夹");
                                BBCUtil.shareFileToWx(activity, file);
                            }

                            @Override
                            public void downloadFail() {
                                ToastUtil.show(activity, "保存失败");
                            }
                        });
                        break;
                    case HANDLER_SHARE://分享
                        goShare((Map<String, Object>) msg.obj);
                        break;
                    case HANDLER_SHARE_MIN://分享小程序
                        // If this check fails only a toast appears. Otherwise linkUrl fills both
                        // the mini-program path and the link, and the share targets
                        // SHARE_MEDIA.WEIXIN.
                        if (BBCUtil.isWXAppInstalledAndSupported(activity)) {
                            ToastUtil.show(activity, "微信启动中，请稍候...");
                            Map<String, Object> params2 = (Map<String, Object>) msg.obj;
                            ShareBean shareBean = new ShareBean();
                            shareBean.setMinPath((String) params2.get("linkUrl"));
                            shareBean.setLinkUrl((String) params2.get("linkUrl"));
                            shareBean.setTitle((String) params2.get("title"));
                            shareBean.setDes((String) params2.get("des"));
                            shareBean.setImgUrl((String) params2.get("imgUrl"));
                            UMShareUtil.getInstance().umengShareMin(activity, shareBean, SHARE_MEDIA.WEIXIN, 0);
                        } else {
                            ToastUtil.show(activity, "未检测到微信客户端，请安装");
                        }
                        break;
                }
            }
        }
    }

    /**
     * h5分享，分享类型，跳转地址，跳转参数，文件,地址
     */
    private void goShare(Map<String, Object> msg) {
        // The map holds the keys built in the public goShare: sharetype, type, linkUrl, title,
        // imgUrl and des.
        ShareUtil.commonShare(activity, msg);
    }
}
