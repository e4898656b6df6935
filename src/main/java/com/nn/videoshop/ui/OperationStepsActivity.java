/*
 * Shows a web page, passed as the `url` intent extra, inside a WebView with a wait dialog.
 * `initView` configures the WebView before `initData` builds the final URL, syncs cookies and
 * starts the load. The page's scripts can reach the app through a JS interface named `android`.
 * Same-host navigation stays inside the WebView, and http(s) links to other hosts go to an
 * external activity. `onDestroy` destroys the WebView.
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

/**
 * 操作步骤
 */
public class OperationStepsActivity extends BaseLangActivity {
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.view_title_bar)
    View titleBar;


    /**
     * Holds the final URL after query parameters are appended. `shouldOverrideUrlLoading` later
     * compares link hosts against it.
     */
    private String url;

    @Override
    public void initView() {
        initWebview();
        initLoading();
    }

    @Override
    public void initData() {
        initTitleBar(true, "操作步骤");
        Intent intent = getIntent();
        if (null != intent) {
            url = intent.getStringExtra("url");
            // Each of the three parameters is appended only if its name is absent, using `?` for
            // the first and `&` for the rest. For example, `page.html` becomes
            // `page.html?versionAndr=<code>&topbar=none&isApp=0`, while `page.html?topbar=x` gains
            // only `&versionAndr=<code>&isApp=0`.
            if (!url.contains("versionAndr=")) {
                if (!url.contains("?")) {
                    url = url + "?versionAndr=" + VersionUtil.getVersionCode(this);
                } else {
                    url = url + "&versionAndr=" + VersionUtil.getVersionCode(this);
                }
            }
            if (!url.contains("topbar=")) {
                if (!url.contains("?")) {
                    url = url + "?topbar=none";
                } else {
                    url = url + "&topbar=none";
                }
            }
            if (!url.contains("isApp=")) {
                if (!url.contains("?")) {
                    url = url + "?isApp=0";
                } else {
                    url = url + "&isApp=0";
                }
            }
            BBCUtil.isLogin();
            // `onPageFinished` dismisses this dialog.
            showWaitDialog();

            // Runs before `loadUrl`, so the first request already carries the synced cookies.
            BBCUtil.syncH5Cookie(this, url);//同步H5 cookie
            this.wv_content.loadUrl(url, BBCUtil.syncHeader());
            LogUtil.d("0.0", "h5加载链接：" + url);
        }
    }

    /**
     * 初始化web内核
     */
    public void initWebview() {
        //硬件渲染
        this.wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Page scripts call methods on `MyJSInterface` through the global name `android`.
        this.wv_content.addJavascriptInterface(new MyJSInterface(this), "android");
        this.wv_content.setVerticalScrollBarEnabled(false);
        WebSettings ws = wv_content.getSettings();
        ws.setDefaultTextEncodingName("UTF-8");
        this.wv_content.setBackgroundColor(Color.WHITE);
        ws.setJavaScriptEnabled(true);
        // `setMediaPlaybackRequiresUserGesture` exists only from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //允许h5 video无需用户手势即可播放
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.supportMultipleWindows();
        // 开启应用缓存
        ws.setAppCacheMaxSize(8388608L);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置允许DOM存储，通过HTML5 sessionStorage、localStorage API来存取数据
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // 设置数据库的缓存路径
        String dbPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/webcache";
        ws.setDatabasePath(dbPath);
        ws.setAppCachePath(dbPath);
        ws.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        ws.setAllowFileAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取本地文件，默认值 false
        ws.setAllowFileAccess(true); //是否允许访问文件，默认允许访问
        //viewport:该属性决定内层Webview能够变大和缩小的能力
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        //单列布局
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //一般对于系统版本在21以上的做处理
        //android5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, which API 21+
            // blocks by default.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.wv_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                LogUtil.d("0.0", "跳转加载链接：" + url);
                //其他站点的链接交给外部浏览器打开，不让它的脚本调用android接口
                if (url.startsWith("http") && !Uri.parse(url).getHost().equals(Uri.parse(OperationStepsActivity.this.url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Reports the failure only; the wait dialog is not dismissed here.
                CrashLog.postExcForOther(new Exception("errorCode:" + errorCode + "--" + description), "h5加载失败:" + failingUrl, "WebViewActivity");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时中止加载
                // `url` here resolves to the activity field, so the report names the page that was
                // requested, not the failing resource.
                CrashLog.postExcForOther(new Exception("onReceivedSslError"), "h5加载失败:" + url, "WebViewActivity");
            }
        });
        NNWebChromeClient webChromeClient = new NNWebChromeClient();
        this.wv_content.setWebChromeClient(webChromeClient);
        webChromeClient.setWebCall(new MyWebChromeClient.WebCall() {
            @Override
            public void fileChose(ValueCallback<Uri> uploadMsg) {
            }

            @Override
            public void fileChose5(ValueCallback<Uri[]> valueCallback) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_web_view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after `super.onDestroy()`, once the activity's own teardown has run.
        wv_content.destroy();
    }

}
