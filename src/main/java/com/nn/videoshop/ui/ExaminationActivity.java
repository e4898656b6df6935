/*
 * Shows a web page in a WebView, taking its title and address from the launching Intent.
 * initWebview, called from initView, sets up the JavaScript bridge, caching, storage, zoom and the
 * client callbacks. initData then adds query parameters to the address, syncs cookies and loads
 * the page with extra headers. A wait dialog opened before loading is closed by the client's
 * onPageFinished, and load and certificate errors go to the crash log. The WebView is destroyed in
 * onDestroy.
 */
package com.nn.videoshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.VersionUtil;
import com.example.test.andlang.widget.MyWebChromeClient;
import com.nn.videoshop.R;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.MyJSInterface;
import com.nn.videoshop.widget.NNWebChromeClient;

import java.util.Observable;

public class ExaminationActivity extends BaseLangActivity {

    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.view_title_bar)
    View titleBar;

    /**
     * The address actually loaded, after the parameters below are added; onReceivedSslError also
     * reads this field, because that callback has no url parameter.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_web_view;
    }

    @Override
    public void initView() {
        initWebview();
        initLoading();
    }


    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            initTitleBar(true, title);
            url = intent.getStringExtra("url");
            // Each parameter is added only if its name is not already in the address, with '?' for
            // the first parameter and '&' after that. Example: 'p' becomes
            // 'p?versionAndr=N&topbar=none&isApp=0', while 'p?isApp=1' keeps its own isApp value
            // and becomes 'p?isApp=1&versionAndr=N&topbar=none'.
            if (!url.contains("versionAndr=")) {
                if (!url.contains("?")) {
                    url += "?versionAndr=" + VersionUtil.getVersionCode(this);
                } else {
                    url += "&versionAndr=" + VersionUtil.getVersionCode(this);
                }

            }

            // The test is a plain substring match, so 'topbar=' anywhere in the address counts as
            // present.
            if (!url.contains("topbar=")) {
                if (!url.contains("?")) {
                    url += "?topbar=none";
                } else {
                    url += "&topbar=none";
                }
            }


            if (!url.contains("isApp=")) {
                if (!url.contains("?")) {
                    url += "?isApp=0";
                } else {
                    url += "&isApp=0";
                }
            }

            BBCUtil.isLogin();
            // The dialog stays up until onPageFinished in the WebViewClient below dismisses it.
            showWaitDialog();
            // Cookies are synced before loadUrl so the first request carries them; the syncHeader
            // headers go only to this load call.
            BBCUtil.syncH5Cookie(this, url);
            wv_content.loadUrl(url, BBCUtil.syncHeader());
            LogUtil.d("0.0", "h5加载链接：" + url);
        }
    }

    public void initWebview() {
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Page scripts see MyJSInterface as the global object 'android'; this needs JavaScript,
        // which is enabled below before any page is loaded.
        wv_content.addJavascriptInterface(new MyJSInterface(this), "android");

        wv_content.setVerticalScrollBarEnabled(false);

        final WebSettings settings = wv_content.getSettings();
        // Encoding
        settings.setDefaultTextEncodingName("UTF-8");

        wv_content.setBackgroundColor(Color.WHITE);

        // Script
        settings.setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the guard; with false,
        // media may start playing without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();

        // The app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The database and the app cache share one directory, 'webcache' under the app's private
        // files directory.
        String databasePath = this.getApplicationContext()
                .getFilesDir().getAbsolutePath()
                + "/webcache";

        settings.setDatabasePath(databasePath);
        settings.setAppCachePath(databasePath);

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older versions keep their default
            // handling of HTTP content on HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("0.0", "跳转加载链接：" + url);
                // Returning false lets the WebView load the link itself; here the link is only
                // logged.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The Exception only carries the error code and description to the crash reporter;
                // it is never thrown.
                Exception e = new Exception("errorCode:" + errorCode + "--" + description);
                CrashLog.postExcForOther(e, "h5加载失败:" + failingUrl, "WebViewActivity");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops loading the resource that has the certificate error; the report
                // names the activity's url field, not the resource that failed.
                handler.cancel();
                Exception e = new Exception("onReceivedSslError");
                CrashLog.postExcForOther(e, "h5加载失败:" + url, "WebViewActivity");
            }
        });
        NNWebChromeClient wcc = new NNWebChromeClient();
        wv_content.setWebChromeClient(wcc);

        wcc.setWebCall(new MyWebChromeClient.WebCall() {
            @Override
            public void fileChose(ValueCallback<Uri> valueCallback) {

            }

            @Override
            public void fileChose5(ValueCallback<Uri[]> uploadMsg) {

            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's internal state after super.onDestroy; no call on wv_content may
        // follow it.
        wv_content.destroy();
    }
}
