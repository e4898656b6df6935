package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.test.andlang.util.VersionUtil;
import com.google.gson.JsonObject;
import com.nn.videoshop.ui.CurriculumFragment;
import com.nn.videoshop.ui.ExaminationActivity;
import com.nn.videoshop.ui.H5Fragment;
import com.nn.videoshop.ui.OperationStepsActivity;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.MyJSInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.ShopServer;

/** J10 exams, J11 the course-purchase tab, J34 web pages, their bridge and goWhere's links. */
public class ExamsWebTest extends ShopTestBase {

    /** Stands for WeChat's provider: records the mini program launches the WeChat SDK asks for. */
    public static class WeChatProvider extends ContentProvider {
        static String[] lastLaunch;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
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
    private static void installWeChat() throws Exception {
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        WeChatProvider.lastLaunch = null;
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    private static MainActivity mainAt(int page) throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page));
        settle();
        ShadowDialog.reset();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    private static WebView webView(Activity a) {
        return a.findViewById(R.id.wv_content);
    }

    @Test
    public void examGoOpensItsPageWithTheWarningAndPractiseLaunchesTheMiniProgram() throws Exception {
        loginAs("13800000001");
        installWeChat();
        JsonObject banner = new JsonObject();
        banner.addProperty("type", 19);
        banner.addProperty("imgUrl", "http://img.shop.example/banner/exam.png");
        banner.addProperty("adrUrl", "http://h5.shop.example/goods?gotype=6&id=501");
        ShopServer.store().insert("themes", banner);
        MainActivity main = mainAt(1);
        RecyclerView list = main.findViewById(R.id.recy_examination);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && main.findViewById(R.id.rl_banner).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_banner_item).performClick();
        assertEquals("501", shadowOf(main).getNextStartedActivity().getStringExtra("goodsId"));

        View row = row(list, 1);
        assertTrue(texts(row).contains("直播带货规则"));
        row.findViewById(R.id.tv_go).performClick();
        SelfWebViewActivity exam = next(main, SelfWebViewActivity.class);
        String url = shadowOf(webView(exam)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiUtil.HOST + "/douyin/examMain?&title=考试&examId=302&versionAndr="));
        assertEquals("test-token-13800000001", shadowOf(webView(exam)).getLastAdditionalHttpHeaders().get("DOUTOKEN"));

        exam.onBackPressed();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前退出考试不计算成绩!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(exam.isFinishing());
        settle();
        exam.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(exam.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());

        row.findViewById(R.id.tv_start).performClick();
        assertEquals(Arrays.asList(Constants.weChatAppId, "YOUR_MINI_PROGRAM_ID", "/pages/exam/exam", "0"), Arrays.asList(WeChatProvider.lastLaunch).subList(0, 4));
    }

    @Test
    public void examItemsNeedLoginAndPullToRefreshReloadsTheList() throws Exception {
        installWeChat();
        MainActivity main = mainAt(1);
        RecyclerView list = main.findViewById(R.id.recy_examination);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).findViewById(R.id.tv_go).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list, 0).findViewById(R.id.tv_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(WeChatProvider.lastLaunch);

        JsonObject exam = new JsonObject();
        exam.addProperty("examName", "新增考试");
        exam.addProperty("totalSubject", "5");
        ShopServer.store().insert("exams", exam);
        SwipeRefreshLayout srl = main.findViewById(R.id.srl_home);
        java.lang.reflect.Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(srl)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(list, 3)).contains("新增考试"));
    }

    @Test
    public void purchaseTabLoadsItsUrlWithTheTokenAndHandsAppLinksOn() throws Exception {
        loginAs("13800000002");
        MainActivity main = mainAt(3);
        CurriculumFragment tab = (CurriculumFragment) main.getSupportFragmentManager().getFragments().get(0);
        WebView wv = tab.getView().findViewById(R.id.wv_content);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertEquals(ApiUtil.HOST + "/douyin/buypage?isApp=0&title=课程&versionAndr=" + VersionUtil.getVersionCode(main) + "&topbar=none", url);
        assertEquals("test-token-13800000002", shadowOf(wv).getLastAdditionalHttpHeaders().get("DOUTOKEN"));
        assertEquals("DOUTOKEN=test-token-13800000002", CookieManager.getInstance().getCookie(url));
        assertTrue(shadowOf(wv).getJavascriptInterface("android") instanceof MyJSInterface);
        assertTrue(texts(tab.getView()).contains("课程"));

        View back = tab.getView().findViewById(R.id.lang_ll_back);
        assertEquals(View.GONE, back.getVisibility());
        shadowOf(wv).setCanGoBack(true);
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "课程页");
        assertEquals(View.VISIBLE, back.getVisibility());
        tab.getView().findViewById(R.id.lang_iv_back).performClick();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());

        WebViewClient client = shadowOf(wv).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(wv, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(wv, "alipays://platformapi/startapp"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请安装支付宝App", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://wx.tenpay.com/cgi-bin/pay"));
        assertEquals(url, shadowOf(wv).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(client.shouldOverrideUrlLoading(wv, "http://dl.shop.example/app.apk"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(client.shouldOverrideUrlLoading(wv, "http://h5.shop.example/buy?id=1"));
    }

    @Test
    public void examAndStepsContainersLoadTheirPageWithTheToken() throws Exception {
        loginAs("13800000001");
        String examUrl = ApiUtil.HOST + ApiUtil.H5_EXAMINATION_SXY + "301";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class).putExtra("title", "考试").putExtra("url", examUrl);
        ExaminationActivity exam = start(ExaminationActivity.class, i);
        assertTrue(texts(exam.findViewById(R.id.view_title_bar)).contains("考试"));
        assertTrue(shadowOf(webView(exam)).getLastLoadedUrl().startsWith(examUrl + "&versionAndr="));
        assertEquals("test-token-13800000001", shadowOf(webView(exam)).getLastAdditionalHttpHeaders().get("DOUTOKEN"));

        H5Fragment h5 = new H5Fragment();
        Bundle args = new Bundle();
        args.putString("url", examUrl);
        h5.setArguments(args);
        MainActivity main = mainAt(0);
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, h5).commitNow();
        assertTrue(shadowOf((WebView) h5.getView().findViewById(R.id.wv_content)).getLastLoadedUrl().startsWith(examUrl + "&versionAndr="));

        i = new Intent(main, OperationStepsActivity.class).putExtra("url", ApiUtil.HOST + ApiUtil.GET_OPERATION_STEPS);
        OperationStepsActivity steps = start(OperationStepsActivity.class, i);
        assertTrue(texts(steps.findViewById(R.id.view_title_bar)).contains("操作步骤"));
        assertTrue(shadowOf(webView(steps)).getLastLoadedUrl().startsWith(ApiUtil.HOST + ApiUtil.GET_OPERATION_STEPS + "&versionAndr="));
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
