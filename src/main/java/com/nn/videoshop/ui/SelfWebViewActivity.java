/*
 * Opens an H5 page from the extras and offers sharing for course pages. initData reads the extras,
 * sets the title from the url, requests share info when the url is a course page, and loads the
 * page. When the presenter sends "webViewShareInfo", update adds a share button. goBack steps
 * through the web history first, then asks for confirmation if backAlterTip is set, and only then
 * leaves. The static helpers pageTitle, fullUrl, load and initWebview are shared with
 * CurriculumFragment.
 */
package com.nn.videoshop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.VersionUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.model.WebViewShareModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.presenter.WebViewPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.MyJSInterface;
import com.nn.videoshop.widget.NNWebChromeClient;
import com.nn.videoshop.widget.dialog.CommonShareDialog;
import com.nn.videoshop.widget.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 通用H5页: extras "url" and "backAlterTip" (confirm before leaving). Always returns RESULT_OK.
 */
public class SelfWebViewActivity extends BaseLangActivity<WebViewPresenter> {

    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.view_title_bar)
    View titleBar;

    private String url;
    private String backAlterTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_web_view;
    }

    @Override
    public void initView() {
        initWebview(this, wv_content, new NNWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                String t = pageTitle(view, title);
                if (t != null) {
                    setTitle(t);
                }
            }
        });
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewPresenter(this, WebViewShareModel.class);
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        backAlterTip = getIntent().getStringExtra("backAlterTip");
        // With an empty url there is no title bar, no share request and no load.
        if (BBCUtil.isEmpty(url)) {
            return;
        }
        initTitleBar(true, BBCUtil.getUrlParma(url, "title"));
        //文章详情可分享
        if (url.contains("/douyin/courseInfo")) {
            // The id comes from the url's own id parameter.
            presenter.reqShareInfo(BBCUtil.getUrlParma(url, "id"), "10");
        }
        load(this, wv_content, fullUrl(this, url));
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("webViewShareInfo".equals(arg)) {
            // The share button is added only once share info has arrived, and the dialog reads the
            // share bean when it is tapped.
            initTitleBar(true, null, "分享", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonShareDialog(SelfWebViewActivity.this, presenter.model.getShareBean());
                }
            });
        }
    }

    @Override
    protected void goBack() {
        // Order: web history first, then the confirm dialog if backAlterTip is set, else leave at
        // once.
        if (wv_content.canGoBack()) {
            wv_content.goBack();
        } else if (!BBCUtil.isEmpty(backAlterTip)) {
            new ConfirmDialog(this, backAlterTip, new ConfirmOKI() {
                @Override
                public void executeOk() {
                    // Only OK leaves. Cancel keeps the page open.
                    SelfWebViewActivity.super.goBack();
                }

                @Override
                public void executeCancel() {
                }
            });
        } else {
            super.goBack();
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wv_content.destroy();
    }

    /**
     * The url's title= parameter, else the page's own title (null when the page has none).
     */
    static String pageTitle(WebView view, String title) {
        // Example: a view url "…?title=A" gives "A". Otherwise the page title "Course" gives
        // "Course", and a page title starting with "http" gives null, so the caller keeps its
        // current title.
        String t = BBCUtil.getUrlParma(view.getUrl(), "title");
        if (!BBCUtil.isEmpty(t)) {
            return t;
        }
        return BBCUtil.isEmpty(title) || title.startsWith("http") ? null : title;
    }

    /**
     * Adds versionAndr, topbar=none and isApp=0 where absent.
     */
    static String fullUrl(Context context, String url) {
        if (!url.contains("versionAndr=")) {
            url += (url.contains("?") ? "&" : "?") + "versionAndr=" + VersionUtil.getVersionCode(context);
        }
        if (!url.contains("topbar=")) {
            url += (url.contains("?") ? "&" : "?") + "topbar=none";
        }
        if (!url.contains("isApp=")) {
            url += (url.contains("?") ? "&" : "?") + "isApp=0";
        }
        return url;
    }

    /**
     * Shows the wait dialog, which the onPageFinished set up in initWebview dismisses. Cookies are
     * synced before loadUrl, so the first request carries them along with the syncHeader headers.
     */
    static void load(BaseLangActivity act, WebView wv, String url) {
        act.showWaitDialog();
        BBCUtil.syncH5Cookie(act, url);
        wv.loadUrl(url, BBCUtil.syncHeader());
        LogUtil.d("0.0", "h5加载链接：" + url);
    }

    /**
     * WebView setup as H5Fragment does it: settings, the "android" bridge, links to other apps.
     */
    static void initWebview(final BaseLangActivity act, WebView wv, WebChromeClient wcc) {
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Pages reach MyJSInterface under the JavaScript name "android".
        wv.addJavascriptInterface(new MyJSInterface(act), "android");
        wv.setVerticalScrollBarEnabled(false);
        wv.setBackgroundColor(Color.WHITE);
        WebSettings s = wv.getSettings();
        s.setDefaultTextEncodingName("UTF-8");
        s.setJavaScriptEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setBuiltInZoomControls(true);
        s.setSupportZoom(true);
        // The app cache is capped at 8 * 1024 * 1024 = 8388608 bytes.
        s.setAppCacheMaxSize(8 * 1024 * 1024L);
        s.setAppCacheEnabled(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        // The database and the app cache share one directory under the app's files dir.
        String dir = act.getFilesDir().getAbsolutePath() + "/webcache";
        s.setDatabasePath(dir);
        s.setAppCachePath(dir);
        s.setAllowFileAccess(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the wait dialog opened in load.
                act.dismissWaitDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any scheme other than http or https is handed to another app and never loaded
                // here. alipays first checks that the Alipay package is installed, and returning
                // true stops the WebView from trying it.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    if (url.toLowerCase().startsWith("alipays://") && !BBCUtil.checkApkExist("com.eg.android.AlipayGphone")) {
                        Toast.makeText(act, "请安装支付宝App", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            // When no app takes the link, a weixin link gets the WeChat install
                            // hint and any other scheme a generic one.
                            Toast.makeText(act, url.startsWith("weixin://") ? "请安装微信App" : "未安装该应用", Toast.LENGTH_LONG).show();
                        }
                    }
                    return true;
                }
                // 微信H5支付需带Referer
                if (url.startsWith("https://wx.tenpay.com")) {
                    // The current page url is sent as Referer, and returning true stops the
                    // WebView's own load, which would go out without that header.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer", view.getUrl());
                    view.loadUrl(url, headers);
                    return true;
                }
                // Any url containing ".apk", in any case, is opened by the system instead of the
                // WebView.
                if (url.toLowerCase().contains(".apk")) {
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // All other http and https urls load in this WebView.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only reported. The page itself is left as the WebView shows it.
                CrashLog.postExcForOther(new Exception("errorCode:" + errorCode + "--" + description), "h5加载失败:" + failingUrl, "WebViewActivity");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel refuses the page on any certificate error, and the failure is reported.
                handler.cancel();
                CrashLog.postExcForOther(new Exception("onReceivedSslError"), "h5加载失败:" + view.getUrl(), "WebViewActivity");
            }
        });
        wv.setWebChromeClient(wcc);
    }
}
