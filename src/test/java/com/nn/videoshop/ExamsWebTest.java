/*
 * Robolectric tests for the exams tab, the course-purchase web tab, the web containers
 * (SelfWebViewActivity, ExaminationActivity, H5Fragment, OperationStepsActivity), the
 * MyJSInterface bridge and SDJumpUtil.goWhere's routing. installWeChat registers a signed WeChat
 * package and a content provider, so the WeChat SDK treats WeChat as installed, and the provider
 * records mini program launch requests in WeChatProvider.lastLaunch. Web checks read what the
 * shadow WebView recorded (last URL, extra headers, clients) and call its clients directly.
 * fromPage makes bridge calls from a separate thread, as a page does, and then settles the main
 * looper.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.VersionUtil;
import com.google.gson.JsonObject;
import com.nn.videoshop.ui.CurriculumFragment;
import com.nn.videoshop.ui.ExaminationActivity;
import com.nn.videoshop.ui.ExaminationFragment;
import com.nn.videoshop.ui.H5Fragment;
import com.nn.videoshop.ui.HomeFragment;
import com.nn.videoshop.ui.OperationStepsActivity;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.mine.AAuthActivity;
import com.nn.videoshop.ui.mine.CouponActivity;
import com.nn.videoshop.ui.mine.ElectronicProtocolActivity;
import com.nn.videoshop.ui.mine.ShareDownActivity;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.ui.order.ShareListActivity;
import com.nn.videoshop.ui.video.VideoSimpleActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.MyJSInterface;
import com.qiyukf.unicorn.api.ServiceMessageActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** Exams, the course-purchase tab, web pages, their bridge and goWhere's links. */
public class ExamsWebTest extends ShopTestBase {

    /** Stands for WeChat's provider: records the mini program launches the WeChat SDK asks for. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Holds the selection args of the last /launchWXMiniprogram query; it is static, so
         * installWeChat resets it to null for each test, and a null value means no launch was
         * asked for.
         */
        static String[] lastLaunch;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the mini program launch path is recorded; query returns no cursor for any URI.
            if (uri.getPath().equals("/launchWXMiniprogram")) {
                lastLaunch = args;
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Installs a WeChat signed as the WeChat SDK checks it, with its provider. */
    static void installWeChat() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(ReflectionHelpers.<String>getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Cleared before the provider is registered, so a launch left over from an earlier test
        // cannot be seen as new.
        WeChatProvider.lastLaunch = null;
        // Registers the provider under the authority that the WeChat SDK queries.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    private static WebView webView(Activity a) {
        // Every web screen and fragment here uses the same wv_content id for its WebView.
        return a.findViewById(R.id.wv_content);
    }

    @Test
    public void examGoOpensItsPageWithTheWarningAndPractiseLaunchesTheMiniProgram() throws Exception {
        loginAs("13800000001");
        installWeChat();
        MainActivity main = main(1);
        RecyclerView list = main.findViewById(R.id.recy_examination);
        // The exams and the banner load separately, so the wait covers both before the banner is
        // clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && main.findViewById(R.id.rl_banner).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_banner_item).performClick();
        assertEquals("http://h5.shop.example/exam/notice?title=考试须知", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        View row = row(list, 1);
        assertTrue(texts(row).contains("直播带货规则"));
        row.findViewById(R.id.tv_go).performClick();
        SelfWebViewActivity exam = next(main, SelfWebViewActivity.class);
        String url = shadowOf(webView(exam)).getLastLoadedUrl();
        // The exam page URL carries the exam id (302 for row 1) and the app's version code in
        // versionAndr.
        assertTrue(url, url.startsWith(ApiUtil.HOST + "/douyin/examMain?&title=考试&examId=302&versionAndr="));
        // The logged-in user's token goes out in the DOUTOKEN header.
        assertEquals("test-token-13800000001", shadowOf(webView(exam)).getLastAdditionalHttpHeaders().get("DOUTOKEN"));

        // Back on the exam page asks for confirmation first, since leaving means the exam is not
        // scored; cancel keeps the page.
        exam.onBackPressed();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前退出考试不计算成绩!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(exam.isFinishing());
        settle();
        exam.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(exam.isFinishing());
        // Confirming finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());

        row.findViewById(R.id.tv_start).performClick();
        // Practice launches the mini program with the app's WeChat app id, the mini program id,
        // the exam page path and "0" as the first four arguments.
        assertEquals(Arrays.asList(Constants.weChatAppId, "YOUR_MINI_PROGRAM_ID", "/pages/exam/exam", "0"), Arrays.asList(WeChatProvider.lastLaunch).subList(0, 4));
    }

    @Test
    public void examItemsNeedLoginAndPullToRefreshReloadsTheList() throws Exception {
        installWeChat();
        MainActivity main = main(1);
        RecyclerView list = main.findViewById(R.id.recy_examination);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).findViewById(R.id.tv_go).performClick();
        // Logged out, both buttons open login, and the practice button makes no mini program
        // launch.
        started(main, LoginActivity.class);
        row(list, 0).findViewById(R.id.tv_start).performClick();
        started(main, LoginActivity.class);
        assertNull(WeChatProvider.lastLaunch);

        JsonObject exam = new JsonObject();
        exam.addProperty("examName", "新增考试");
        exam.addProperty("totalSubject", "5");
        ShopServer.store().insert("exams", exam);
        // Pull to refresh reloads the list from the store, so the exam inserted just above appears
        // as row 3.
        pull(main.findViewById(R.id.srl_home));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(list, 3)).contains("新增考试"));
    }

    @Test
    public void scrollingTheExamsToTheBottomLoadsTheNextPage() throws Exception {
        // Nine more exams make 12 in all, which the first page of 10 cannot hold.
        for (int i = 4; i <= 12; i++) {
            JsonObject exam = new JsonObject();
            exam.addProperty("examName", "考试" + i);
            ShopServer.store().insert("exams", exam);
        }
        MainActivity main = main(1);
        RecyclerView list = main.findViewById(R.id.recy_examination);
        assertEquals(10, list.getAdapter().getItemCount());
        NestedScrollView scroll = main.findViewById(R.id.n_scroll);
        // Scrolling to the bottom (content height minus viewport height) loads the next page,
        // bringing the list to all 12.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 11)).contains("考试12"));
    }

    @Test
    public void purchaseTabLoadsItsUrlWithTheTokenAndHandsAppLinksOn() throws Exception {
        loginAs("13800000002");
        MainActivity main = main(3);
        // The first fragment in main's manager is taken to be the purchase tab's
        // CurriculumFragment.
        CurriculumFragment tab = (CurriculumFragment) main.getSupportFragmentManager().getFragments().get(0);
        WebView wv = tab.getView().findViewById(R.id.wv_content);
        String url = shadowOf(wv).getLastLoadedUrl();
        // The purchase page URL carries isApp, the title, the version code and topbar=none.
        assertEquals(ApiUtil.HOST + "/douyin/buypage?isApp=0&title=课程&versionAndr=" + VersionUtil.getVersionCode(main) + "&topbar=none", url);
        assertEquals("test-token-13800000002", shadowOf(wv).getLastAdditionalHttpHeaders().get("DOUTOKEN"));
        // The token is also set as a cookie for the page URL, besides the header.
        assertEquals("DOUTOKEN=test-token-13800000002", CookieManager.getInstance().getCookie(url));
        assertTrue(texts(tab.getView()).contains("课程"));
        MyJSInterface bridge = (MyJSInterface) shadowOf(wv).getJavascriptInterface("android");
        // modifyTitle takes the title query parameter from the URL it is given.
        fromPage(() -> bridge.modifyTitle("http://h5.shop.example/buy?title=课程购买"));
        assertEquals("课程购买", ((TextView) tab.getView().findViewById(R.id.lang_tv_title)).getText().toString());

        View back = tab.getView().findViewById(R.id.lang_ll_back);
        assertEquals(View.GONE, back.getVisibility());
        shadowOf(wv).setCanGoBack(true);
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "课程页");
        // The back button shows only once the WebView can go back and a title has arrived; tapping
        // it calls goBack once.
        assertEquals(View.VISIBLE, back.getVisibility());
        tab.getView().findViewById(R.id.lang_iv_back).performClick();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());

        WebViewClient client = shadowOf(wv).getWebViewClient();
        // weixin: links are handled by starting an activity with the link as data.
        assertTrue(client.shouldOverrideUrlLoading(wv, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(main).getNextStartedActivity().getDataString());
        // Without an activity for alipays: links, nothing starts and a toast asks the user to
        // install the app.
        assertTrue(client.shouldOverrideUrlLoading(wv, "alipays://platformapi/startapp"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请安装支付宝App", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://wx.tenpay.com/cgi-bin/pay"));
        // The wx.tenpay pay URL is loaded by the WebView itself, with the current page URL as its
        // Referer.
        assertEquals(url, shadowOf(wv).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(client.shouldOverrideUrlLoading(wv, "http://dl.shop.example/app.apk"));
        // An .apk link is handed to an ACTION_VIEW activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // A plain page link returns false, so the WebView loads it.
        assertFalse(client.shouldOverrideUrlLoading(wv, "http://h5.shop.example/buy?id=1"));
        // With checkActivities(true), Robolectric's startActivity throws when no activity resolves
        // the intent, which openApp reports as 未安装该应用.
        shadowOf(main.getApplication()).checkActivities(true);
        fromPage(() -> bridge.openApp("nnapp://none"));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void examAndStepsContainersLoadTheirPageWithTheToken() throws Exception {
        loginAs("13800000001");
        // The exam container's URL is HOST + H5_EXAMINATION_SXY + the exam id; each container
        // below appends &versionAndr= to its URL.
        String examUrl = ApiUtil.HOST + ApiUtil.H5_EXAMINATION_SXY + "301";
        Intent i = intent(ExaminationActivity.class).putExtra("title", "考试").putExtra("url", examUrl);
        ExaminationActivity exam = start(ExaminationActivity.class, i);
        assertTrue(texts(exam.findViewById(R.id.view_title_bar)).contains("考试"));
        assertTrue(shadowOf(webView(exam)).getLastLoadedUrl().startsWith(examUrl + "&versionAndr="));
        assertEquals("test-token-13800000001", shadowOf(webView(exam)).getLastAdditionalHttpHeaders().get("DOUTOKEN"));

        H5Fragment h5 = new H5Fragment();
        Bundle args = new Bundle();
        args.putString("url", examUrl);
        h5.setArguments(args);
        MainActivity main = main(0);
        // commitNow adds the fragment at once, so its view and WebView exist on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, h5).commitNow();
        assertTrue(shadowOf((WebView) h5.getView().findViewById(R.id.wv_content)).getLastLoadedUrl().startsWith(examUrl + "&versionAndr="));

        i = new Intent(main, OperationStepsActivity.class).putExtra("url", ApiUtil.HOST + ApiUtil.GET_OPERATION_STEPS);
        OperationStepsActivity steps = start(OperationStepsActivity.class, i);
        assertTrue(texts(steps.findViewById(R.id.view_title_bar)).contains("操作步骤"));
        assertTrue(shadowOf(webView(steps)).getLastLoadedUrl().startsWith(ApiUtil.HOST + ApiUtil.GET_OPERATION_STEPS + "&versionAndr="));
        // a link to another site opens outside, away from the page's bridge
        WebViewClient client = shadowOf(webView(steps)).getWebViewClient();
        // A link on the app's own host returns false and stays in this WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView(steps), ApiUtil.HOST + "/douyin/procedure?step=2"));
        assertTrue(client.shouldOverrideUrlLoading(webView(steps), "https://other.example/steps"));
        assertEquals("https://other.example/steps", shadowOf(steps).getNextStartedActivity().getDataString());
    }

    private static SelfWebViewActivity page(String url) {
        // Opens a SelfWebViewActivity that loads the given URL.
        return start(SelfWebViewActivity.class, intent(SelfWebViewActivity.class).putExtra("url", url));
    }

    /** Calls the bridge as a page does: on the WebView's JavaScript thread. */
    private static void fromPage(Runnable call) throws Exception {
        Thread js = new Thread(call, "JavaBridge");
        js.start();
        // join waits until the call returns; settle then runs whatever the call posted to the main
        // thread.
        js.join();
        settle();
    }

    private static ShareAction lastShare() {
        List<ShareAction> shared = ShareAction.getShared();
        // The most recent recorded share, or null when nothing has been shared.
        return shared.isEmpty() ? null : shared.get(shared.size() - 1);
    }

    @Test
    public void articlePageSharesTheServersShareInfoAndGoesBackThroughItsHistory() throws Exception {
        loginAs("13800000001");
        installWeChat();
        JsonObject article = new JsonObject();
        article.addProperty("id", 901);
        article.addProperty("title", "直播间话术");
        article.addProperty("coverImg", "http://img.shop.example/article/901.png");
        // The share info comes from the articles table, so article 901 must exist before the page
        // opens.
        ShopServer.store().insert("articles", article);
        SelfWebViewActivity web = page(ApiUtil.HOST + ApiUtil.H5_ARTICLE_SXY + "901");
        TextView right = web.findViewById(R.id.lang_tv_right);
        // The share action appears in the right slot only once the share info has arrived.
        waitFor(() -> "分享".contentEquals(right.getText()));
        assertTrue(texts(web.findViewById(R.id.view_title_bar)).contains("文章详情"));
        right.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, lastShare().getPlatform());
        UMWeb link = (UMWeb) lastShare().getMedia();
        // The shared link is the course info URL with the article id and the user's invite code in
        // nnInvite.
        assertEquals("http://h5.shop.example/douyin/courseInfo?id=901&nnInvite=AB12CD", link.toUrl());
        assertEquals("直播间话术", link.getTitle());

        WebView wv = webView(web);
        shadowOf(wv).setCanGoBack(true);
        // While the WebView has history, back calls goBack and keeps the page open; without
        // history, back finishes it with RESULT_OK.
        web.onBackPressed();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(wv).setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        SelfWebViewActivity gone = page(ApiUtil.HOST + ApiUtil.H5_ARTICLE_SXY + "999");
        settle();
        // A missing article gives a toast and leaves the right slot empty, so there is no share
        // action.
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) gone.findViewById(R.id.lang_tv_right)).getText().toString());

        SelfWebViewActivity notice = page("http://h5.shop.example/notice");
        WebView nwv = webView(notice);
        // A received title that is a URL is not shown; the plain title after it is.
        shadowOf(nwv).getWebChromeClient().onReceivedTitle(nwv, "http://h5.shop.example/notice");
        shadowOf(nwv).getWebChromeClient().onReceivedTitle(nwv, "活动说明");
        settle();
        assertEquals("活动说明", ((TextView) notice.findViewById(R.id.lang_tv_title)).getText().toString());
    }

    @Test
    public void pageBridgeOpensScreensSharesCopiesSavesAndCloses() throws Exception {
        loginAs("13800000001");
        installWeChat();
        SelfWebViewActivity web = page("http://h5.shop.example/activity");
        MyJSInterface bridge = (MyJSInterface) shadowOf(webView(web)).getJavascriptInterface("android");
        // gotype 6 opens the product screen with the id parameter as goodsId.
        fromPage(() -> bridge.jumpUrl("http://h5.shop.example/goods?gotype=6&id=501"));
        Intent product = started(web, ProductInfoActivity.class);
        assertEquals("501", product.getStringExtra("goodsId"));
        // gotype 13 without an id cannot open a protocol and only shows a toast.
        fromPage(() -> bridge.jumpUrl("http://h5.shop.example/protocol?gotype=13"));
        assertEquals("协议ID不存在无法完成跳转", ShadowToast.getTextOfLatestToast());
        fromPage(() -> bridge.modifyTitle("http://h5.shop.example/activity?title=年中活动"));
        assertEquals("年中活动", ((TextView) web.findViewById(R.id.lang_tv_title)).getText().toString());

        bridge.copyToClipboard("AB12CD");
        settle();
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // goShare is followed by goShareMin, so its share is the one before last; its last
        // argument is the description.
        bridge.goShare(2, 1, "http://h5.shop.example/activity", "年中活动", "", "全场包邮");
        bridge.goShareMin("/pages/goods/goods?id=501", "好物", "http://img.shop.example/g.png", "");
        settle();
        List<ShareAction> shared = ShareAction.getShared();
        ShareAction circle = shared.get(shared.size() - 2);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, circle.getPlatform());
        assertEquals("全场包邮", circle.getMedia().getDescription());
        assertEquals("/pages/goods/goods?id=501", ((UMMin) lastShare().getMedia()).getPath());

        // The image preview opens at the index given, here 1, the second of the two URLs.
        bridge.openImgPreview(1, "[\"http://img.shop.example/1.png\",\"http://img.shop.example/2.png\"]");
        assertEquals(1, ((ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());

        File img = new File(web.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // An 8x8 PNG gives the save call a real image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bridge.saveH5Img(img.getPath());
        settle();
        // Without storage permission, the first save only asks for permissions.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(web).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        bridge.saveH5Img(img.getPath());
        // The saved image is announced by an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast whose data
        // is the new file.
        Callable<Intent> scan = () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(b -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction())).findFirst().orElse(null);
        // The save finishes after the call returns, so this waits for the broadcast.
        waitFor(() -> scan.call() != null);
        String saved = scan.call().getData().getPath();
        // The copy lands under Constants.imagesPath and is not empty.
        assertTrue(saved.startsWith(Constants.imagesPath) && new File(saved).length() > 0);
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());

        bridge.nativeTelBook();
        // nativeTelBook opens a contact picker with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, shadowOf(web).getNextStartedActivity().getAction());

        // saveH5File downloads the URL and sends the file to WeChat with ACTION_SEND; the wait
        // covers the download.
        bridge.saveH5File(ApiUtil.HOST + "/yxrweb/base/queryCoreSysVer");
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent toWx = shadowOf(web).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWx.getPackage());
        assertEquals(Intent.ACTION_SEND, toWx.getAction());
        assertTrue(new File(((Uri) toWx.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        // A file the server does not have gives 保存失败 and starts nothing.
        bridge.saveH5File(ApiUtil.HOST + "/oss/none/missing.pdf");
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(web).getNextStartedActivity());

        fromPage(bridge::closeH5);
        assertTrue(web.isFinishing());
    }

    /** goWhere's answer for the url, and the screen it started (asserted to be of this class), or null. */
    private static Intent go(Activity from, String url, Class<?> screen) {
        // goWhere must return true exactly when a screen is expected.
        assertEquals(screen != null, SDJumpUtil.goWhere(from, url));
        Intent started = shadowOf(from).getNextStartedActivity();
        // Compares class names; both sides are null when nothing was expected and nothing started.
        assertEquals(screen == null ? null : screen.getName(), started == null ? null : started.getComponent().getClassName());
        return started;
    }

    @Test
    public void goWhereStartsTheScreenOfEachGotype() throws Exception {
        loginAs("13800000001");
        MyApp.getContext().initSDK();
        // Main is open so that gotype 98 below has its tabs to switch.
        MainActivity main = main(0);
        SelfWebViewActivity web = page("http://h5.shop.example/notice");
        String h5 = "http://h5.shop.example/go?gotype=";
        // A URL without gotype opens in SelfWebViewActivity with the same URL.
        assertEquals("http://h5.shop.example/a", go(web, "http://h5.shop.example/a", SelfWebViewActivity.class).getStringExtra("url"));
        go(web, h5 + "5", AAuthActivity.class);
        Intent product = go(web, h5 + "6&id=501", ProductInfoActivity.class);
        assertEquals("501", product.getStringExtra("goodsId"));
        // gotype 6 also passes takeType 1.
        assertEquals(1, product.getIntExtra("takeType", 0));
        go(web, h5 + "8&groupId=3", ServiceMessageActivity.class);
        Intent order = go(web, h5 + "9&identityType=2&id=77", OrderDetialActivity.class);
        // gotype 9 maps identityType to orderType and id to tradeId as a long.
        assertEquals(2, order.getIntExtra("orderType", 0));
        assertEquals(77L, order.getLongExtra("tradeId", 0));
        go(web, h5 + "12", CouponActivity.class);
        go(web, h5 + "28", ShareDownActivity.class);
        Intent video = go(web, h5 + "31", VideoSimpleActivity.class);
        // gotype 31 passes the whole URL as videoUrl and hides the video's options.
        assertEquals(h5 + "31", video.getStringExtra("videoUrl"));
        assertTrue(video.getBooleanExtra("ifHiddenOption", false));
        assertEquals(88L, go(web, h5 + "32&id=88", ShareListActivity.class).getLongExtra("tradeId", 0));
        // gotype 32 without an id opens ElectronicProtocolActivity instead of the evaluation list.
        go(web, h5 + "32", ElectronicProtocolActivity.class);
        go(web, h5 + "34", ElectronicProtocolActivity.class);
        assertTrue(SDJumpUtil.goWhere(web, h5 + "13&id=5"));
        ShadowActivity.IntentForResult protocol = shadowOf(web).getNextStartedActivityForResult();
        // gotype 13 with an id starts the protocol detail page for result code 100, with the id at
        // the end of its URL.
        assertEquals(100, protocol.requestCode);
        assertEquals(ApiUtil.HOST + "/shop/protocol/protocolDetail?haveClose=1&title=协议详情&isApp=0&ifHaveSave=1&id=5", protocol.intent.getStringExtra("url"));
        // Takes the same launch off the plain started queue, so the next checks see only their own
        // launches.
        shadowOf(web).getNextStartedActivity();
        assertTrue(SDJumpUtil.goWhere(web, h5 + "13"));
        assertEquals("协议ID不存在无法完成跳转", ShadowToast.getTextOfLatestToast());
        // An unknown gotype on an nnshop: link is still handled, by starting an activity with the
        // link as data.
        assertTrue(SDJumpUtil.goWhere(web, "nnshop://open?gotype=200"));
        assertEquals("nnshop://open?gotype=200", shadowOf(web).getNextStartedActivity().getDataString());
        // No gotype, a non-numeric gotype, gotype 9 without identityType, and the unhandled gotype
        // 77 all return false and start nothing.
        go(web, "nnshop://open", null);
        go(web, h5 + "abc", null);
        go(web, h5 + "9&id=77", null);
        go(web, h5 + "77", null);

        assertTrue(SDJumpUtil.goWhere(web, h5 + "98"));
        settle();
        // gotype 98 finishes the page and shows the exams tab in main, hiding home.
        assertTrue(web.isFinishing());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof ExaminationFragment) {
                assertEquals(f instanceof ExaminationFragment, !f.isHidden());
            }
        }
        // Exactly one HomeFragment and one ExaminationFragment exist, so the switch reused the
        // tabs and did not add fragments.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment || f instanceof ExaminationFragment).count());
        SelfWebViewActivity other = page("http://h5.shop.example/notice");
        // gotype 90 logs out: it opens login, finishes the page and clears the login state and the
        // stored token.
        go(other, h5 + "90", LoginActivity.class);
        assertTrue(other.isFinishing());
        assertFalse(BBCUtil.isLogin());
        assertEquals("", MMKVUtil.getString(ApiUtil.MyToken));
    }
}
