/*
 * Shows a web page inside a WebView. initData takes the "url" argument, adds the versionAndr,
 * topbar and isApp query parameters if they are missing, syncs cookies, shows a wait dialog and
 * loads the page with extra headers. initWebview sets up the WebView's settings, the JavaScript
 * bridge and both clients, and these need to be in place before initData loads the page. The
 * WebViewClient closes the dialog when a page finishes and sends non-web schemes and .apk links to
 * other apps. It also reloads one payment host with a Referer header and reports load and SSL
 * errors to CrashLog. onDestroyView destroys the WebView.
 */
package com.nn.videoshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.VersionUtil;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.base.BaseFragment;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.MyJSInterface;
import com.nn.videoshop.widget.NNWebChromeClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 考试用
 *
 */
public class H5Fragment extends BaseFragment {



    /**
     * H5Fragment_ViewBinding assigns this field from R.id.wv_content, so the field cannot be
     * private.
     */
    @BindView(R.id.wv_content)
    WebView wv_content;

    /**
     * Set only in initData, from the "url" argument plus any added query parameters; it stays null
     * if there are no arguments or no such key.
     */
    private String url;

    @Override
    public void initFragmentTitle() {
        initTitleBar(false,"考试");
    }

    @Override
    public void initView() {

        initWebview();

    }


    @Override
    public void initData() {

        // getArguments is null when the fragment was created without a Bundle; url then stays null
        // and nothing is loaded.
        Bundle b = getArguments();
        if(b != null){
            url = b.getString("url");
        }


        if (!BBCUtil.isEmpty(url)) {
            if(!url.contains("versionAndr=")) {
                if(!url.contains("?")){
                    url+="?versionAndr="+ VersionUtil.getVersionCode(activity);
                }else{
                    url+="&versionAndr="+ VersionUtil.getVersionCode(activity);
                }
            }

            if(!url.contains("topbar=")) {
                if(!url.contains("?")){
                    url+="?topbar=none";
                }else{
                    url+="&topbar=none";
                }
            }

            if(!url.contains("isApp=")) {
                if(!url.contains("?")){
                    url+="?isApp=0";
                }else{
                    url+="&isApp=0";
                }
            }

            if (BBCUtil.isLogin() && url.contains("copyInviteCode=")) {
            }


            ((BaseLangActivity)activity).showWaitDialog();
            // Cookies are synced before the load is started, so the first request already carries
            // them.
            BBCUtil.syncH5Cookie(activity, url);
            //加载url
            wv_content.loadUrl(url,BBCUtil.syncHeader());
            // Logs the final URL, with all added parameters.
            LogUtil.d("0.0", "h5加载链接：" + url);
        }
    }

    /**
     * 初始化webView
     */
    public void initWebview() {
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);// 开启硬件加速
        // Page scripts reach MyJSInterface as the global object "android"; this works only because
        // JavaScript is enabled below.
        wv_content.addJavascriptInterface(new MyJSInterface((BaseLangActivity) activity), "android");
        wv_content.setVerticalScrollBarEnabled(false);
        WebSettings s = wv_content.getSettings();
        s.setDefaultTextEncodingName("UTF-8");

        wv_content.setBackgroundColor(Color.WHITE);

        //设置支持javascript
        s.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            s.setMediaPlaybackRequiresUserGesture(false);//播放音频，多媒体需要用户手动？设置为false为可自动播放
        }
        //设置支持缩放
        s.setBuiltInZoomControls(true);
        s.setSupportZoom(true);
        s.supportMultipleWindows();//多窗口。
        s.setAppCacheMaxSize(8 * 1024 * 1024L);
        s.setAppCacheEnabled(true);//使用缓存
        s.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        s.setDomStorageEnabled(true);//支持DomStorage,用于html5 缓存

        //允许在 html5 中使用 indexDB 数据库
        s.setDatabaseEnabled(true);

        //设置 indexDB 数据的路径
        String dir = MyApp.getInstance().getFilesDir().getAbsolutePath() + "/webcache";
        // The database path and the app cache path share one directory under the app's files dir.
        s.setDatabasePath(dir);
        //设置 h5 的 Cache 目录
        s.setAppCachePath(dir);
        s.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        s.setAllowFileAccessFromFileURLs(false);
        s.setAllowFileAccess(true); // 设置是否允许 WebView 使用 File 协议
        s.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        s.setLoadWithOverviewMode(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 5.0以上开启混合模式加载，否则https页面下不显示http的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The client's callbacks read the fragment's activity, so they depend on the fragment
        // still being attached.
        wv_content.setWebViewClient(new WebViewClient() {
           @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog shown in initData; this runs for each page that finishes, not
                // only the first.
                super.onPageFinished(view, url);
                ((BaseLangActivity)activity).dismissWaitDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Any scheme other than http or https is never loaded in the WebView. It goes to
                // another app through ACTION_VIEW, and returning true stops the WebView from
                // trying to load it. A missing handler is caught and shown as a toast. The alipays
                // branch instead checks that a package is installed before starting the app.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    LogUtil.d("0.0", "拦截加载链接：" + url);
                    // This prefix test is case-sensitive, unlike the alipays test, which
                    // lowercases the URL first.
                    if (url.startsWith("weixin://")) {
                        //如果是微信类型url，尝试调起微信
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "请安装微信App", Toast.LENGTH_LONG).show();
                        }
                    } else if (url.toLowerCase().startsWith("alipays://")) {
                        //如果是支付宝类型urL，尝试调用支付宝app
                        if (BBCUtil.checkApkExist("com.eg.android.AlipayGphone")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            Toast.makeText(activity, "请安装支付宝App", Toast.LENGTH_LONG).show();
                        }

                    } else {

                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "未安装该应用", Toast.LENGTH_LONG).show();
                        }
                    }
                    return true;
                }

                // 微信H5支付
                if (url.startsWith("https://wx.tenpay.com")) {
                    // The WebView loads this payment URL by hand with Referer set to the current
                    // page's URL. Returning true stops the WebView's own load of the same URL, so
                    // only the request with the header goes out.
                    try {
                        // 重点:针对支付请求单独携带 referer header
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", view.getUrl());
                        view.loadUrl(url, extraHeaders);
                    } catch (Exception e) {
                        Toast.makeText(activity, "请安装微信App", Toast.LENGTH_LONG).show();
                    }
                    return true;
                //判断是否是下载文件，若是则开启下载意图
                } else if (url.toLowerCase().contains(".apk")) {
                    // Matches ".apk" anywhere in the URL, query included, in any case. The intent
                    // is started outside a try block, so a missing handler throws.
                    final Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                LogUtil.d("0.0", "跳转加载链接：" + url);
                // false lets the WebView load this http or https URL itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                // The error code and description go into the exception message, and the failing
                // URL into the report's text.
                CrashLog.postExcForOther(new Exception("errorCode:" + errorCode + "--" + description), "h5加载失败:" +failingUrl, "WebViewActivity");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
            {
                // cancel() blocks the page with the certificate error, and the report then logs
                // the fragment's url field.
                handler.cancel();
                CrashLog.postExcForOther(new Exception("onReceivedSslError"), "h5加载失败:" + url, "WebViewActivity");
            }
        });

        NNWebChromeClient wc = new NNWebChromeClient();
        wv_content.setWebChromeClient(wc);

    }



    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the base class tears down the view. After this,
        // wv_content must not be used.
        wv_content.destroy();
        super.onDestroyView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable observable, Object o) {
    }

    public void clickH5Tab(int index) {
    }


    @Override
    public int getLayoutId() {
        // This layout must contain a WebView with id wv_content, or binding throws.
        return R.layout.fragment_h5;
    }
}
