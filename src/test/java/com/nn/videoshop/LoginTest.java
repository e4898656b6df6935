/*
 * Robolectric tests that take login screens from the logged-out Mine tab through SMS-code login
 * against ShopServer. They read each sent code back from the server. Outcomes are checked through
 * BBCUtil.isLogin, values in MMKV, and the texts shown in MainActivity. Registration goes through
 * the invite-code page, and WeChat login goes through phone binding. The last test calls
 * BBCHttpUtil directly and records which of the four LangHttpInterface callbacks fire.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.videoshop.bean.UserInfoBean;
import com.nn.videoshop.ui.login.BindPhoneActivity;
import com.nn.videoshop.ui.login.DiscountCodeActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.login.LoginSignActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** Logging in by SMS code, registering with an invite code, WeChat with phone binding; the HTTP layer. */
public class LoginTest extends ShopTestBase {

    /** MainActivity asks for these at start; granted, no permission screen is started. */
    static void grantStart() {
        // Grants both permissions on the Robolectric application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** MainActivity on the Mine tab, logged out; its avatar opens LoginActivity (the login gate). */
    private static MainActivity mine() throws Exception {
        // Tab index 2 is Mine; with nobody logged in, the tourist avatar is what the click lands
        // on.
        MainActivity main = main(2);
        main.findViewById(R.id.fragment_five_tourist_avatar).performClick();
        return main;
    }

    /** The SMS page of LoginSignActivity, reached from LoginActivity's phone button. */
    private static Activity smsPage(MainActivity main) throws Exception {
        // Takes the LoginActivity just started from main, then the LoginSignActivity started from
        // it; settle runs its setup before the caller fills fields.
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.btn_login_phone).performClick();
        LoginSignActivity sign = next(login, LoginSignActivity.class);
        settle();
        return sign;
    }

    /** Fills phone, asks for the code, types the code the server sent, ticks the agreement and logs in. */
    static void smsLogin(Activity screen, String mobile) throws Exception {
        ((TextView) screen.findViewById(R.id.login_phone)).setText(mobile);
        // Asks the server to send a code. The settle is needed before lastSmsCode, because the
        // code only exists on the server once the request has been handled. The disabled button is
        // the countdown.
        screen.findViewById(R.id.login_access).performClick();
        settle();
        assertFalse("60 s countdown", screen.findViewById(R.id.login_access).isEnabled());
        ((TextView) screen.findViewById(R.id.login_code)).setText(ShopServer.lastSmsCode(mobile));
        ((CheckBox) screen.findViewById(R.id.cb_protocol)).setChecked(true);
        // Returns right after the click without waiting for the answer; callers wait on the result
        // they expect.
        screen.findViewById(R.id.login_btn).performClick();
    }

    /**
     * Waits for the login flag, then checks the phone, name and a non-empty token in MMKV. Last,
     * it waits until the name appears in MainActivity's window.
     */
    private static void assertLoggedInAs(MainActivity main, String mobile, String name) throws Exception {
        waitFor(() -> BBCUtil.isLogin());
        assertEquals(mobile, MMKVUtil.getString("USER_PHONE"));
        assertEquals(name, MMKVUtil.getString("USER_NAME"));
        assertFalse(MMKVUtil.getString(ApiUtil.MyToken).isEmpty());
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(name));
    }

    @Test
    public void existingUserLogsInWithSmsCode() throws Exception {
        MainActivity main = mine();
        Activity sign = smsPage(main);
        // A known phone logs in straight from the SMS page, storing that user's invite code and
        // id, and the page finishes.
        smsLogin(sign, "13800000001");
        assertLoggedInAs(main, "13800000001", "张三");
        assertEquals("AB12CD", MMKVUtil.getString("USER_INVITE_CODE"));
        assertEquals("1001", MMKVUtil.getString("USER_ID"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void newUserRegistersWithInviteCode() throws Exception {
        MainActivity main = mine();
        Activity sign = smsPage(main);
        // An unknown phone is sent to the invite page instead and is not yet logged in. Typing an
        // existing code shows the inviter's card. Logging in then creates the user with parentId
        // 1001, the inviter's id.
        smsLogin(sign, "13900000009");
        DiscountCodeActivity invite = next(sign, DiscountCodeActivity.class);
        assertFalse(BBCUtil.isLogin());
        waitFor(() -> invite.findViewById(R.id.tv_tg).getVisibility() == View.VISIBLE);
        ((TextView) invite.findViewById(R.id.invitation_edit)).setText("AB12CD");
        waitFor(() -> invite.findViewById(R.id.rl_head).getVisibility() == View.VISIBLE);
        assertEquals("张三", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        invite.findViewById(R.id.login_btn).performClick();
        assertLoggedInAs(main, "13900000009", "用户0009");
        assertEquals("1001", userField("13900000009", "parentId"));
    }

    @Test
    public void weChatUserBindsPhoneThenTakesPromotionalRoute() throws Exception {
        // Makes WeChat count as installed, and sets the identity the WeChat login hands back; its
        // unionid is not yet bound to any user.
        ExamsWebTest.installWeChat();
        Map<String, String> identity = new HashMap<>();
        identity.put("unionid", "wx-union-new");
        identity.put("name", "微信用户");
        identity.put("iconurl", "http://img.example/wx.png");
        UMShareAPI.setPlatformInfo(identity);

        MainActivity main = mine();
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.btn_login_wx).performClick();
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // The binding page takes the same SMS steps as the login page, and a new phone then
        // reaches the invite page.
        smsLogin(bind, "13900000008");
        DiscountCodeActivity invite = next(bind, DiscountCodeActivity.class);
        waitFor(() -> invite.findViewById(R.id.tv_tg).getVisibility() == View.VISIBLE);
        // Taking tv_tg instead of entering a code registers with an empty parentId and keeps the
        // WeChat name and unionid.
        invite.findViewById(R.id.tv_tg).performClick();
        assertLoggedInAs(main, "13900000008", "微信用户");
        assertEquals("wx-union-new", userField("13900000008", "unionId"));
        assertEquals("", userField("13900000008", "parentId"));

        // The bound WeChat identity now logs in at once.
        BBCUtil.clearData();
        LoginActivity again = start(LoginActivity.class, new Intent(main, LoginActivity.class));
        again.findViewById(R.id.btn_login_wx).performClick();
        waitFor(() -> BBCUtil.isLogin());
        assertEquals("13900000008", MMKVUtil.getString("USER_PHONE"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void weChatNeedsTheAppInstalled() throws Exception {
        // installWeChat is not called in this test, and the expected toast asks the user to
        // install WeChat; no screen starts and no login happens.
        UMShareAPI.setPlatformInfo(new HashMap<>());
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        login.findViewById(R.id.btn_login_wx).performClick();
        settle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(BBCUtil.isLogin());
    }

    @Test
    public void smsChecksRefuseBadPhoneMissingAgreementAndWrongCode() throws Exception {
        Activity sign = smsPage(mine());
        ((TextView) sign.findViewById(R.id.login_phone)).setText("2380000000");
        // A 10-digit number starting with 2 is refused with a toast at once, and after settling
        // the server holds no code for it.
        sign.findViewById(R.id.login_access).performClick();
        assertEquals("手机号格式不正确，请重新填写", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(ShopServer.lastSmsCode("2380000000"));

        ((TextView) sign.findViewById(R.id.login_phone)).setText("13800000001");
        sign.findViewById(R.id.login_access).performClick();
        settle();
        // Only the first digit of the code is changed: '9' becomes '0' and any other digit becomes
        // '9' (4821 becomes 9821). This way the typed code surely differs from the one sent.
        String code = ShopServer.lastSmsCode("13800000001");
        ((TextView) sign.findViewById(R.id.login_code)).setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        // The agreement is still unticked, so this click is stopped with the agreement toast
        // before the wrong code is sent.
        sign.findViewById(R.id.login_btn).performClick();
        assertEquals("您还未同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        settle();
        ((CheckBox) sign.findViewById(R.id.cb_protocol)).setChecked(true);
        // With the agreement ticked the wrong code reaches the server and is refused. No token or
        // phone is stored, and both read back as empty strings.
        sign.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(BBCUtil.isLogin());
        assertEquals("", MMKVUtil.getString(ApiUtil.MyToken));
        assertEquals("", MMKVUtil.getString("USER_PHONE"));
    }

    @Test
    public void unknownInviteCodeIsRefused() throws Exception {
        Activity sign = smsPage(mine());
        // After a valid code shows the inviter card, an unknown code hides it again. Logging in
        // with it is refused, and no user record is created.
        smsLogin(sign, "13900000007");
        DiscountCodeActivity invite = next(sign, DiscountCodeActivity.class);
        ((TextView) invite.findViewById(R.id.invitation_edit)).setText("AB12CD");
        waitFor(() -> invite.findViewById(R.id.rl_head).getVisibility() == View.VISIBLE);
        ((TextView) invite.findViewById(R.id.invitation_edit)).setText("ZZ99ZZ");
        settle();
        assertEquals(View.GONE, invite.findViewById(R.id.rl_head).getVisibility());
        invite.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("邀请码不存在"));
        assertFalse(BBCUtil.isLogin());
        assertNull(user("13900000007"));
    }

    /** The HTTP layer: payload parsed on success, the server's refusal (no or stale token) toasted, transport failure. */
    @Test
    public void httpLayerDeliversSuccessRefusalAndFailure() throws Exception {
        // The same request is run four times with the same empty params, and each run adds one
        // entry to got. Waiting for each new size keeps the entries in call order. The four runs
        // go: before login, the refusal reaches error with a toast; after login, success gives the
        // nickname; with a stale token, error again; with HOST on loopback port 1, the connection
        // fails and fail is called.
        Activity act = start(LoginActivity.class, intent(LoginActivity.class));
        List<String> got = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        Runnable call = () -> BBCHttpUtil.getHttp(act, "/yxrweb/douYin/uesr/getDyUserInfo", params, UserInfoBean.class, new LangHttpInterface<UserInfoBean>() {
            public void success(UserInfoBean bean) { got.add(bean.getNickName()); }
            public void empty() { got.add("empty"); }
            public void error() { got.add("error"); }
            public void fail() { got.add("fail"); }
        });
        call.run();
        waitFor(() -> got.size() == 1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        loginAs("13800000001");
        call.run();
        waitFor(() -> got.size() == 2);
        MMKVUtil.putString(ApiUtil.MyToken, "stale-token");
        call.run();
        waitFor(() -> got.size() == 3);
        ApiUtil.HOST = "http://127.0.0.1:1";
        call.run();
        waitFor(() -> got.size() == 4);
        assertEquals("[error, 张三, error, fail]", got.toString());
    }

    /**
     * Reads one field of the store's user record for this phone through shopserver.Store.str.
     */
    private static String userField(String mobile, String key) {
        return shopserver.Store.str(user(mobile), key);
    }
}
