/*
 * Robolectric tests that drive the app against the ShopServer stub. Each test logs in the test
 * user, opens a tool from Mine's grid, walks through screens by clicking views, and checks both
 * the UI and what the server store records. The helpers find rows by text, read unread dots, type
 * input, wait for the latest confirm dialog and read SMS codes back from the server. The main
 * controller is kept in a field so that a test can pause and resume it, which makes Mine reload.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.videoshop.ui.login.LoginSignActivity;
import com.nn.videoshop.ui.mine.AboutActivity340;
import com.nn.videoshop.ui.mine.CouponActivity;
import com.nn.videoshop.ui.mine.PhoneActivity;
import com.nn.videoshop.ui.mine.SettingActivity;
import com.nn.videoshop.ui.mine.UpdateNickActivity;
import com.nn.videoshop.ui.news.ChoiceActivity;
import com.nn.videoshop.ui.news.NewsActivity;
import com.nn.videoshop.ui.news.SystemActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.ApiUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import shopserver.ShopServer;

/** Messages, settings (nickname, phone, logout), the about page and account cancellation. */
public class AccountTest extends ShopTestBase {

    /**
     * Set by tool; it stays null in a test that never calls tool.
     */
    private ActivityController<MainActivity> main;

    /** Logged in as 张三 (1001) on the Mine tab; opens one of Mine's tools by its name. */
    private Activity tool(String name) throws Exception {
        // Login, the cached name and the start grant must all be in place before MainActivity is
        // built; page 2 opens on the Mine tab.
        loginAs("13800000001");
        MMKVUtil.putString("USER_NAME", "张三");
        LoginTest.grantStart();
        main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class).putExtra("page", 2)).setup();
        // Lets pending loads finish, so the tool grid is filled before tap looks for the name.
        settle();
        tap(main.get().findViewById(R.id.gv_cygj_mine), name);
        return main.get();
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Searches only the attached children, so the row must be laid out; returns the first
        // match, or null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean unread(RecyclerView list, String title) {
        // When no row has the title, row returns null and this throws, which fails the test.
        return row(list, title).findViewById(R.id.tv_notice_dot).getVisibility() == View.VISIBLE;
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The shown confirm dialog (ConfirmDialog), once it is there. */
    private static Dialog confirmDialog() throws Exception {
        // Waits for a dialog that has the ok button, so a dialog of another kind is not taken by
        // mistake.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Sends the code to the mobile in the phone field and types it (wrong: altered). */
    private static void code(PhoneActivity phone, String mobile, boolean wrong) throws Exception {
        // Sending makes the stub server record the code for that mobile, and lastSmsCode reads it
        // back so it can be typed.
        phone.findViewById(R.id.phone_code_btn).performClick();
        settle();
        String code = ShopServer.lastSmsCode(mobile);
        // A wrong code changes only the first digit: a code that starts with 9 gets 0, and any
        // other gets 9. For example 4821 becomes 9821, so the code always differs from the right
        // one.
        type(phone, R.id.phone_code_edit, wrong ? (code.charAt(0) == '9' ? "0" : "9") + code.substring(1) : code);
    }

    @Test
    public void messagesReadBecomeRead() throws Exception {
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class,
                shadowOf(tool("我的消息")).getNextStartedActivity()).setup();
        RecyclerView list = news.get().findViewById(R.id.news_list);
        // Three categories load; 活动精选 starts read, while the other two show the unread dot.
        waitFor(() -> list.getChildCount() == 3);
        assertFalse(unread(list, "活动精选"));
        assertTrue(unread(list, "系统消息"));
        assertTrue(unread(list, "券商佣金"));

        row(list, "系统消息").performClick();
        SystemActivity system = next(news.get(), SystemActivity.class);
        RecyclerView details = system.findViewById(R.id.system_recycler);
        waitFor(() -> details.getChildCount() == 2);
        assertEquals("系统消息", ((TextView) system.findViewById(R.id.lang_tv_title)).getText().toString());
        settle();
        // After settle, the store holds three read records for user 1001, which opening the system
        // list produced.
        assertEquals(3, ShopServer.store().where("messageReads", "userId", "1001").size());
        row(details, "优惠券到账").performClick();
        started(system, CouponActivity.class);

        // Pause and resume make the list reload; the 系统消息 dot clears, while 券商佣金 stays unread.
        news.pause().resume();
        waitFor(() -> !unread(list, "系统消息"));
        assertTrue(unread(list, "券商佣金"));
        row(list, "活动精选").performClick();
        ChoiceActivity choice = next(news.get(), ChoiceActivity.class);
        waitFor(() -> texts(choice.getWindow().getDecorView()).contains("新人首单立减10元"));
    }

    @Test
    public void nicknameAndPhoneChangedAndShown() throws Exception {
        SettingActivity setting = next(tool("设置"), SettingActivity.class);
        setting.findViewById(R.id.setting_name_btn).performClick();
        // Settings starts its editors for a result, so the test builds each editor from that
        // intent and hands its result intent back by hand.
        Intent nickIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        UpdateNickActivity nick = start(UpdateNickActivity.class, nickIntent);
        assertEquals("张三", text(nick, R.id.nick_name_setting_edit));
        type(nick, R.id.nick_name_setting_edit, "小张");
        nick.findViewById(R.id.dialog_name_setting_confirm).performClick();
        shadowOf(setting).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("小张", text(setting, R.id.setting_name_text));
        settle();
        // settle lets the save reach the server before the stored nickname is read.
        assertEquals("小张", field("nickName"));

        setting.findViewById(R.id.setting_phone_btn).performClick();
        Intent phoneIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        PhoneActivity phone = start(PhoneActivity.class, phoneIntent);
        // The first pass verifies the current number; the tip text changing to 新手机号 marks the step
        // for the new number.
        code(phone, "13800000001", false);
        phone.findViewById(R.id.phone_btn).performClick();
        waitFor(() -> "新手机号".contentEquals(((TextView) phone.findViewById(R.id.phone_tips_text)).getText()));
        // The number is typed with spaces, yet the result, the cache and the new user all use the
        // plain digits 13900000005.
        type(phone, R.id.phone_edit_text, "139 0000 0005");
        code(phone, "13900000005", false);
        phone.findViewById(R.id.phone_btn).performClick();
        waitFor(phone::isFinishing);
        shadowOf(setting).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        assertEquals("13900000005", text(setting, R.id.phone_txt));
        assertNotNull(user("13900000005"));

        // Resuming Main reloads Mine, which must now show the new nickname; the cached phone must
        // hold the new number.
        main.pause().resume();
        waitFor(() -> texts(main.get().getWindow().getDecorView()).contains("小张"));
        assertEquals("13900000005", MMKVUtil.getString("USER_PHONE"));
    }

    @Test
    public void cacheClearedThenLogoutEndsTheLogin() throws Exception {
        SettingActivity setting = next(tool("设置"), SettingActivity.class);
        // A real file in the cache directory lets the test check that clearing removes files.
        File cached = new File(setting.getCacheDir(), "img.cache");
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.setting_clear_cache).performClick();
        confirmDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        settle();
        setting.findViewById(R.id.ll_setting_signout).performClick();
        // Logout must clear the local token and user id and also delete the token record on the
        // server.
        waitFor(() -> !BBCUtil.isLogin());
        assertEquals("", MMKVUtil.getString(ApiUtil.MyToken));
        assertEquals("", MMKVUtil.getString("USER_ID"));
        assertNull(ShopServer.store().find("tokens", "token", "test-token-13800000001"));
        // Logout starts MainActivity on page 2; rebuilt from that intent, the page must no longer
        // show the old nickname.
        Intent back = shadowOf(setting).getNextStartedActivity();
        assertEquals(2, back.getIntExtra("page", 0));
        MainActivity again = start(MainActivity.class, back);
        settle();
        assertFalse(texts(again.getWindow().getDecorView()).contains("张三"));
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() throws Exception {
        SettingActivity setting = next(tool("设置"), SettingActivity.class);
        setting.findViewById(R.id.setting_about_me).performClick();
        AboutActivity340 about = next(setting, AboutActivity340.class);
        // The switch follows the server setting once loaded; here it ends up checked, and in the
        // rules test it stays off after ifShowVirtual is disabled.
        waitFor(() -> ((Switch) about.findViewById(R.id.sw_about_vip)).isChecked());
        assertEquals("当前版本 V1.0", text(about, R.id.tv_about_version));
        about.findViewById(R.id.tv_about_cancel).performClick();
        Dialog notice = confirmDialog();
        // The notice text names the account's phone number.
        assertTrue(texts(notice.getWindow().getDecorView()).contains("注销账号13800000001后"));
        notice.findViewById(R.id.dialog_ok_btn).performClick();
        waitFor(() -> !BBCUtil.isLogin());
        // The user record stays in the store, marked with a cancelled property, and the later SMS
        // login is refused.
        assertTrue(user("13800000001").has("cancelled"));
        assertEquals(2, shadowOf(about).getNextStartedActivity().getIntExtra("page", 0));

        // A fresh login screen tries the same number by SMS; the 该账号已注销 toast appears and the app
        // stays logged out.
        Activity sign = start(LoginSignActivity.class, new Intent(about, LoginSignActivity.class));
        settle();
        LoginTest.smsLogin(sign, "13800000001");
        waitFor(() -> ShadowToast.showedToast("该账号已注销"));
        assertFalse(BBCUtil.isLogin());
    }

    @Test
    public void rulesRefuseEmptyNickWrongCodesAndUnconfirmedCancel() throws Exception {
        SettingActivity setting = next(tool("设置"), SettingActivity.class);
        setting.findViewById(R.id.setting_name_btn).performClick();
        UpdateNickActivity nick = start(UpdateNickActivity.class, shadowOf(setting).getNextStartedActivityForResult().intent);
        // An empty nickname disables confirm; a forced click only shows the toast and leaves the
        // screen open.
        type(nick, R.id.nick_name_setting_edit, "");
        View confirm = nick.findViewById(R.id.dialog_name_setting_confirm);
        assertFalse(confirm.isEnabled());
        confirm.performClick();
        assertEquals("昵称至少要输入一个字！", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        settle();

        setting.findViewById(R.id.setting_phone_btn).performClick();
        PhoneActivity phone = start(PhoneActivity.class, shadowOf(setting).getNextStartedActivityForResult().intent);
        // A wrong code on the current number shows 验证码错误, and the tip text stays empty, so the
        // screen remains on the first step.
        code(phone, "13800000001", true);
        phone.findViewById(R.id.phone_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertEquals("", text(phone, R.id.phone_tips_text));
        code(phone, "13800000001", false);
        phone.findViewById(R.id.phone_btn).performClick();
        waitFor(() -> "新手机号".contentEquals(((TextView) phone.findViewById(R.id.phone_tips_text)).getText()));
        type(phone, R.id.phone_edit_text, "13900000005");
        code(phone, "13900000005", true);
        // Cleared so the second wait for 验证码错误 cannot be satisfied by the first toast.
        ShadowToast.reset();
        phone.findViewById(R.id.phone_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // The failed steps change nothing: no new user exists, and the cached phone and the stored
        // nickname are unchanged.
        assertFalse(phone.isFinishing());
        assertNull(user("13900000005"));
        assertEquals("13800000001", MMKVUtil.getString("USER_PHONE"));
        assertEquals("张三", field("nickName"));

        // Editing the stub store directly turns the ifShowVirtual code off, so the about switch
        // loads unchecked.
        ShopServer.store().find("parCodes", "code", "ifShowVirtual").addProperty("value", "disabled");
        setting.findViewById(R.id.setting_about_me).performClick();
        AboutActivity340 about = next(setting, AboutActivity340.class);
        settle();
        assertFalse(((Switch) about.findViewById(R.id.sw_about_vip)).isChecked());
        about.findViewById(R.id.tv_about_cancel).performClick();
        // Cancel in the confirm dialog keeps the login, leaves the user record unmarked and keeps
        // the server token.
        confirmDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        settle();
        assertTrue(BBCUtil.isLogin());
        assertFalse(user("13800000001").has("cancelled"));
        assertTrue(ShopServer.store().find("tokens", "token", "test-token-13800000001") != null);
    }

    /**
     * Reads one string property of the test user's stored record through Store.str.
     */
    private static String field(String key) {
        return shopserver.Store.str(user("13800000001"), key);
    }
}
