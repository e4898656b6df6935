/*
 * Drives the personal-centre, cash-out, card-binding, wallet, balance-detail and real-name screens
 * under Robolectric against the in-process shop server. Tests seed rows into the server's store,
 * then assert both the rendered texts and the rows the screens write back. Each test logs in
 * through the base class first, starts a screen, waits for its asynchronous loads with waitFor or
 * settle, and acts by tapping views. Helpers fill the card form, pick a month on the picker
 * dialog, read a balance tab's rows and feed a picked photo back as an activity result. The
 * expected amounts follow from the store's data, so changing that data changes the asserted
 * figures.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.test.andlang.util.MMKVUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.cash.BindBankCardActivity;
import com.nn.videoshop.bean.mine.CardTypeBean;
import com.nn.videoshop.ui.MineFragment;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.mine.AAuthActivity;
import com.nn.videoshop.ui.mine.BalanceDetialActivity;
import com.nn.videoshop.ui.mine.CashActivity;
import com.nn.videoshop.ui.mine.CouponActivity;
import com.nn.videoshop.ui.mine.ElectronicProtocolActivity;
import com.nn.videoshop.ui.mine.IncomeDataActivity;
import com.nn.videoshop.ui.mine.SettingActivity;
import com.nn.videoshop.ui.mine.TeamNewActivity;
import com.nn.videoshop.ui.news.NewsActivity;
import com.nn.videoshop.ui.order.CloudWarehouseActivity;
import com.nn.videoshop.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import shopserver.ShopServer;
import shopserver.Store;

/** The personal centre, income, balance, bank card and cash-out, balance movements, real-name. */
public class MineMoneyTest extends ShopTestBase {

    /**
     * Inserts a finished real-name record for the user into the idcards table, with an
     * 18-character number and two comma-separated photo URLs. With this row present, the card tile
     * opens the bind screen and the real-name form opens read-only.
     */
    private static void seedIdcard(long userId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("realName", "张三");
        row.addProperty("cardNo", "110101199003071234");
        row.addProperty("cardType", 1);
        row.addProperty("cardTypeName", "身份证");
        row.addProperty("credentialsUrl", "http://img.shop.example/a.jpg,http://img.shop.example/b.jpg");
        ShopServer.store().insert("idcards", row);
    }

    /**
     * Checks the three amount blocks, the hot-goods list, the masking and copy controls, and that
     * each checked tool tile starts its screen, or the login screen once logged out.
     */
    @Test
    public void mineShowsLedgerAmountsAndOpensEachTool() throws Exception {
        loginAs("13800000001");
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("userId", 1001);
        withdrawal.addProperty("type", "2");
        withdrawal.addProperty("amount", "28.50");
        withdrawal.addProperty("createTime", 1775000000);
        // A type "2" ledger row of 28.50 is added. The expected balance of 100.00 equals the
        // 158.50 total less the 30.00 pending and this 28.50.
        ShopServer.store().insert("ledger", withdrawal);
        MainActivity main = main(2);
        View v = shown(main, MineFragment.class, 0).getView();
        // The profile loads asynchronously, so nothing is read until the name has arrived.
        waitFor(() -> "张三".equals(text(v, R.id.fragment_five_name)));
        assertEquals("100.00 | 余额 | 30.00 | 待到账 | 158.50 | 累计收益", texts(v.findViewById(R.id.ll_balance)) + " | "
                + texts(v.findViewById(R.id.ll_ddz)) + " | " + texts(v.findViewById(R.id.ll_ljsy)));
        // The hot-goods adapter is attached only after its request returns, and the next line
        // expects two items in it.
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.rv_hot_good)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.rv_hot_good)).getAdapter().getItemCount());

        // The eye toggle must switch the code field to a password input type, which is checked
        // through its variation bit.
        tap(v.findViewById(R.id.iv_pwd_yea));
        assertTrue((((TextView) v.findViewById(R.id.fragment_five_agent_current_text)).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        // Copy puts the shown code on the system clipboard as the first item of the primary clip.
        tap(v.findViewById(R.id.fragment_five_copy));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(v.findViewById(R.id.ll_balance));
        started(main, CashActivity.class);
        // The pending block opens a screen whose intent carries type 2, whereas the wallet test
        // below starts with type 1.
        tap(v.findViewById(R.id.ll_ddz));
        Intent income = shadowOf(main).getNextStartedActivity();
        assertEquals(2, income.getIntExtra("type", 0));

        GridView grid = v.findViewById(R.id.gv_cygj_mine);
        // A null entry marks a grid position whose tap this test does not check. Each other
        // position must start the listed screen.
        Class<?>[] tools = {AAuthActivity.class, TeamNewActivity.class, CloudWarehouseActivity.class,
                ElectronicProtocolActivity.class, CouponActivity.class, null, SelfWebViewActivity.class, NewsActivity.class,
                null, SettingActivity.class};
        for (int i = 0; i < tools.length; i++) {
            if (tools[i] != null) {
                grid.getAdapter().getView(i, null, grid).findViewById(R.id.adapter_promotion_layout).performClick();
                started(main, tools[i]);
            }
        }
        // Once the stored login flag is false, the same first tile leads to the login screen
        // instead of its tool.
        MMKVUtil.putBoolean(Constants.LOGIN_STATUS, false);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.adapter_promotion_layout).performClick();
        started(main, LoginActivity.class);
    }

    /**
     * Fills the bind form: it waits for the bank list to load, picks the item at position 1, then
     * types the branch, account and given mobile.
     */
    private static void fillCard(BindBankCardActivity bind, String mobile) throws Exception {
        ListView banks = bind.findViewById(R.id.lv_key_list);
        waitFor(() -> banks.getAdapter() != null);
        // Position 1 is the bank that the cash screen's label is later expected to show.
        banks.performItemClick(null, 1, 1);
        ((TextView) bind.findViewById(R.id.et_select_sub_bank)).setText("北京分行");
        ((TextView) bind.findViewById(R.id.et_bank_account)).setText("6222020200001234");
        ((TextView) bind.findViewById(R.id.et_bank_mobile)).setText(mobile);
    }

    /**
     * Without real-name the card tile asks to verify. After real-name it binds a card, then
     * withdraws 100 of the 128.50 available.
     */
    @Test
    public void cashOutAfterBindingACard() throws Exception {
        loginAs("13800000001");
        ActivityController<CashActivity> screen = Robolectric.buildActivity(CashActivity.class, intent(CashActivity.class)).setup();
        CashActivity cash = screen.get();
        View v = cash.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_sum).equals("158.50"));
        // 158.50 total less 30.00 not yet withdrawable leaves 128.50 available, and no card is
        // bound yet.
        assertEquals("30.00不可提现 | ¥128.50 | 未绑定银行卡", text(v, R.id.tv_unable_withdrawal) + " | "
                + text(v, R.id.tv_can_withdrawal_cash) + " | " + text(v, R.id.tv_card_label));

        tap(v.findViewById(R.id.ll_my_card));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the dialog must lead to the real-name screen rather than the bind screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        started(cash, AAuthActivity.class);

        seedIdcard(1001);
        tap(v.findViewById(R.id.ll_my_card));
        // Once the idcard row exists, the same tile opens the bind screen with the name filled in
        // from it.
        BindBankCardActivity bind = next(cash, BindBankCardActivity.class);
        assertEquals("张三", text(bind.getWindow().getDecorView(), R.id.et_name));
        fillCard(bind, "13800000001");
        tap(bind.findViewById(R.id.btn_ok));
        waitFor(bind::isFinishing);
        // The bind screen finishes with result code 200 rather than RESULT_OK, and the cash screen
        // handles that code.
        assertEquals(200, shadowOf(bind).getResultCode());
        // The result is delivered by hand while the screen is paused, mirroring a return from
        // another screen.
        screen.pause();
        shadowOf(cash).receiveResult(bind.getIntent(), 200, shadowOf(bind).getResultIntent());
        assertEquals("中国建设银行 | 6222020200001234", text(v, R.id.tv_card_label) + " | " + text(v, R.id.tv_card_no));
        ((TextView) v.findViewById(R.id.tv_card_label)).setText("");
        screen.resume();
        waitFor(() -> text(v, R.id.tv_card_label).equals("中国建设银行"));

        // "All" copies the full withdrawable amount, 128.50, into the amount field.
        tap(v.findViewById(R.id.tv_cash_all));
        assertEquals("128.50", text(v, R.id.et_unionash_cash));
        ((TextView) v.findViewById(R.id.et_unionash_cash)).setText("100");
        tap(v.findViewById(R.id.btn_submit));
        waitFor(cash::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // A fresh screen shows 158.50 − 100 = 58.50 in total, 128.50 − 100 = 28.50 withdrawable,
        // and the 100 as frozen.
        View again = start(CashActivity.class, intent(CashActivity.class)).getWindow().getDecorView();
        waitFor(() -> text(again, R.id.tv_sum).equals("58.50"));
        assertEquals("¥28.50 | （100已冻结） | 中国建设银行", text(again, R.id.tv_can_withdrawal_cash) + " | "
                + text(again, R.id.tv_cash_ydj) + " | " + text(again, R.id.tv_card_label));
    }

    /**
     * Submit is refused first for a missing card, then for an empty, excess, negative or
     * non-numeric amount.
     */
    @Test
    public void cashOutNeedsACardAnAmountAndTheBalance() throws Exception {
        loginAs("13800000001");
        CashActivity cash = start(CashActivity.class, intent(CashActivity.class));
        View v = cash.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_sum).equals("158.50"));
        ((TextView) v.findViewById(R.id.et_unionash_cash)).setText("10");
        tap(v.findViewById(R.id.btn_submit));
        assertEquals("未绑定银行卡", ShadowToast.getTextOfLatestToast());

        JsonObject card = new JsonObject();
        card.addProperty("userId", 1001);
        card.addProperty("bankName", "招商银行");
        card.addProperty("accountNumber", "6225880000001111");
        // A card row is inserted straight into the store, so the next screen loads it as already
        // bound.
        ShopServer.store().insert("bankCards", card);
        cash = start(CashActivity.class, intent(CashActivity.class));
        View w = cash.getWindow().getDecorView();
        waitFor(() -> text(w, R.id.tv_card_label).equals("招商银行"));
        tap(w.findViewById(R.id.btn_submit));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 128.51 is one cent over the 128.50 available and gets the "exceeds" toast, while -5 and
        // "abc" get the "incorrect amount" toast.
        for (String amount : new String[]{"128.51", "-5", "abc"}) {
            ((TextView) w.findViewById(R.id.et_unionash_cash)).setText(amount);
            tap(w.findViewById(R.id.btn_submit));
            settle();
            assertEquals(amount.equals("128.51") ? "超出可提现金额" : "提现金额不正确", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(cash.isFinishing());
        // The type "2" ledger count stays at one, so none of the refused submits wrote a
        // withdrawal.
        assertEquals(1, ShopServer.store().where("ledger", "type", "2").size());
    }

    /**
     * This user has no idcard row, so a form that passes every local check is still refused by the
     * server.
     */
    @Test
    public void bindingACardNeedsRealNameAndAValidForm() throws Exception {
        loginAs("13800000002");
        BindBankCardActivity bind = start(BindBankCardActivity.class, intent(BindBankCardActivity.class).putExtra("realName", "李四"));
        View v = bind.getWindow().getDecorView();
        tap(v.findViewById(R.id.btn_ok));
        // With nothing picked, the bank is the first field reported.
        assertEquals("请选择银行!", ShadowToast.getTextOfLatestToast());
        fillCard(bind, "12345");
        tap(v.findViewById(R.id.btn_ok));
        // "12345" fails the mobile check locally, with no request sent.
        assertEquals("请输入正确的开户手机号!", ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.et_bank_mobile)).setText("13800000002");
        tap(v.findViewById(R.id.btn_ok));
        // The refusal arrives from the server, so the toast is awaited rather than read at once.
        waitFor(() -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // No card row may be written for a user without real-name.
        assertTrue(ShopServer.store().table("bankCards").isEmpty());
    }

    /**
     * Type 1 opens the arrived tab. Switching to pending changes the total, the per-kind sums and
     * the rows, and tapping a kind filters the rows.
     */
    @Test
    public void walletShowsIncomeKindsAndDetailsPerTab() throws Exception {
        loginAs("13800000001");
        IncomeDataActivity income = start(IncomeDataActivity.class, intent(IncomeDataActivity.class).putExtra("type", 1));
        View v = income.getWindow().getDecorView();
        RecyclerView list = v.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已到账 | 待到账", texts(v.findViewById(R.id.ll_select_order)));
        assertEquals("累计到账总额（元） | 158.50", text(v, R.id.tv_sum_label) + " | " + text(v, R.id.tv_sum));
        // The four kind sums add up to the total: 100.0 + 58.5 + 0.0 + 0.0 = 158.5.
        assertEquals("A类收益\n100.0 | B类收益\n58.5 | C类收益\n0.0 | D类收益\n0.0", texts(v.findViewById(R.id.rv_income)));
        assertTrue(texts(list).contains("已到账 | 已到账金额 | 60.0 | 订单号 | T2026030500002"));

        // The share label switches to the pending tab, which has one row and a total of 30.00,
        // made of A 20.0 plus C 10.0.
        tap(v.findViewById(R.id.lang_tv_share));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待到账金额（元） | 30.00", text(v, R.id.tv_sum_label) + " | " + text(v, R.id.tv_sum));
        assertTrue(texts(v.findViewById(R.id.rv_income)).startsWith("A类收益\n20.0 | B类收益\n0.0 | C类收益\n10.0"));
        assertTrue(texts(list).contains("待到账 | 预估金额 | 20.0 | 订单号 | T2026041000005"));
        ((RecyclerView) v.findViewById(R.id.rv_income)).getChildAt(2).performClick();
        waitFor(() -> texts(list).contains("T2026041200006"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Returns the view of the balance pager's page at the given position, taken from its adapter.
     */
    private static View tab(BalanceDetialActivity balance, int position) {
        return ((FragmentStatePagerAdapter) ((ViewPager) balance.findViewById(R.id.pager)).getAdapter()).getItem(position).getView();
    }

    /**
     * Opens the month dialog, sets its year and month wheels, confirms and lets the reload run.
     */
    private static void pickMonth(View v, int year, int month) throws Exception {
        tap(v.findViewById(R.id.select_month));
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The wheels are found relative to the confirm button: two parents up, the child at index
        // 1 holds the year wheel and then the month wheel. A change to the dialog layout breaks
        // this path.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) found.get(0).getParent().getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        found.get(0).performClick();
        settle();
    }

    /**
     * Gives an empty string when the tab shows its no-data view, otherwise the texts of its rows.
     */
    private static String rows(BalanceDetialActivity balance, int tab) {
        View page = tab(balance, tab);
        return page.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE ? "" : texts(page.findViewById(R.id.rv_balance));
    }

    /**
     * Taps the tab's own view, as a user would, then settles so the page can load.
     */
    private static void selectTab(View v, int position) throws Exception {
        ((TabLayout) v.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        settle();
    }

    /**
     * Rows are listed newest first with a running balance, and tab 0 shows all rows, tab 1 income
     * only and tab 2 withdrawals only.
     */
    @Test
    public void balanceMovementsOfThePickedMonth() throws Exception {
        loginAs("13800000001");
        BalanceDetialActivity balance = start(BalanceDetialActivity.class, intent(BalanceDetialActivity.class));
        View v = balance.getWindow().getDecorView();
        settle();
        pickMonth(v, 2026, 3);
        assertEquals("202603", text(v, R.id.select_month));
        // The running balance adds up oldest to newest: 100.00 + 58.50 = 158.50, then 158.50 −
        // 30.00 = 128.50.
        assertEquals("提现至中国工商银行 | 2026-03-25 16:45 | -30.00 | 余额128.50 | 团队收益 | 2026-03-18 14:00 | +58.50 | 余额158.50"
                + " | 订单收益 | 2026-03-05 09:30 | +60.00 | 余额100.00", rows(balance, 0));
        selectTab(v, 2);
        assertEquals("提现至中国工商银行 | 2026-03-25 16:45 | -30.00 | 余额128.50", rows(balance, 2));
        selectTab(v, 1);
        assertEquals("团队收益 | 2026-03-18 14:00 | +58.50 | 余额158.50 | 订单收益 | 2026-03-05 09:30 | +60.00 | 余额100.00", rows(balance, 1));
        pickMonth(v, 2026, 2);
        // A different month replaces the rows, and a month with no movements shows the no-data
        // view, read here as "".
        assertEquals("订单收益 | 2026-02-20 10:00 | +40.00 | 余额40.00", rows(balance, 1));
        pickMonth(v, 2026, 4);
        assertEquals("", rows(balance, 1));
    }

    /**
     * Taps a photo slot, chooses "pick image" in the popup, checks that an ACTION_PICK request was
     * started, and answers it with a PNG file URI.
     */
    private static void pickPhoto(AAuthActivity auth, int slot) throws Exception {
        tap(auth.findViewById(slot));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_choose_img));
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(auth.getCacheDir(), "card" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 25 PNG is written so that the screen receives an image file it can
            // read.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * With selectAuth the screen shows a save action. The first photo fills in the number and
     * name, both photos are uploaded, and saving returns a masked account and stores the full
     * record.
     */
    @Test
    public void realNameWithTwoUploadedPhotosIsSavedOnce() throws Exception {
        loginAs("13800000001");
        // Storage write permission is granted before any photo pick, so the photo flow meets no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AAuthActivity auth = start(AAuthActivity.class, intent(AAuthActivity.class).putExtra("selectAuth", true));
        View v = auth.getWindow().getDecorView();
        settle();
        assertEquals("保存", text(v, R.id.lang_tv_right));
        pickPhoto(auth, R.id.iv_idcard_1);
        // The number and name appear after the first photo without any typing.
        waitFor(() -> text(v, R.id.et_idcard).equals("110101199003071234"));
        assertEquals("张三", text(v, R.id.et_real_name));
        pickPhoto(auth, R.id.iv_idcard_2);
        // Saving waits until both uploads are in the store, so that both URLs end up in the
        // record.
        waitFor(() -> ShopServer.store().table("uploads").size() == 2);
        settle();
        tap(v.findViewById(R.id.lang_tv_right));
        waitFor(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        UserAccount account = (UserAccount) shadowOf(auth).getResultIntent().getSerializableExtra("userAccount");
        // The 18-character number comes back with its first three and last four characters kept
        // and the eleven between masked.
        assertEquals("张三 110**********1234", account.getRealName() + " " + account.getCardNo());
        JsonObject saved = ShopServer.store().find("idcards", "userId", "1001");
        assertEquals("张三 110101199003071234", Store.str(saved, "realName") + " " + Store.str(saved, "cardNo"));
        // The store keeps the full number and both photo URLs, comma-separated.
        assertEquals(2, Store.str(saved, "credentialsUrl").split(",").length);
    }

    /**
     * Under a non-ID card type, a three-character number is accepted and stored unmasked.
     */
    @Test
    public void realNameOfAnotherCardTypeWithAShortNumberIsSaved() throws Exception {
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AAuthActivity auth = start(AAuthActivity.class, intent(AAuthActivity.class).putExtra("selectAuth", true));
        View v = auth.getWindow().getDecorView();
        settle();
        CardTypeBean other = new CardTypeBean();
        other.setValue("2");
        other.setName("护照");
        // changeType is called directly with a type whose value is "2" instead of going through
        // the type picker.
        auth.changeType(other);
        pickPhoto(auth, R.id.iv_idcard_1);
        waitFor(() -> text(v, R.id.et_idcard).equals("110101199003071234"));
        settle();
        ((TextView) v.findViewById(R.id.et_idcard)).setText("A12");
        tap(v.findViewById(R.id.lang_tv_right));
        waitFor(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The returned account carries "A12" as entered, with no masking.
        assertEquals("A12", ((UserAccount) shadowOf(auth).getResultIntent().getSerializableExtra("userAccount")).getCardNo());
        assertEquals("A12", Store.str(ShopServer.store().find("idcards", "userId", "1001"), "cardNo"));
    }

    /**
     * Save is refused with a toast for each missing or short field. Once an idcard row exists, the
     * form opens disabled and without a save action.
     */
    @Test
    public void realNameFormIsCheckedAndReadOnlyOnceSaved() throws Exception {
        loginAs("13800000001");
        View v = start(AAuthActivity.class, intent(AAuthActivity.class)).getWindow().getDecorView();
        settle();
        // Each step holds name, number and expected toast, in the order the checks run: empty
        // name, one-character name, missing number, then missing photos.
        String[][] steps = {{"", "", "请输入您的真实姓名"}, {"张", "", "真实姓名不能少于两个字"}, {"张三", "", "请输入您的证件号码"},
                {"张三", "110101199003071234", "请上传证件照"}};
        for (String[] step : steps) {
            ((TextView) v.findViewById(R.id.et_real_name)).setText(step[0]);
            ((TextView) v.findViewById(R.id.et_idcard)).setText(step[1]);
            // The main looper clock is advanced by one second before each tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(v.findViewById(R.id.lang_tv_right));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves may write an idcard row.
        assertTrue(ShopServer.store().table("idcards").isEmpty());

        seedIdcard(1001);
        View w = start(AAuthActivity.class, intent(AAuthActivity.class)).getWindow().getDecorView();
        // The fields turn disabled only after the record loads, which is why that change is
        // awaited.
        waitFor(() -> !w.findViewById(R.id.et_real_name).isEnabled());
        assertEquals("张三 | 110**********1234", text(w, R.id.et_real_name) + " | " + text(w, R.id.et_idcard));
        assertFalse(w.findViewById(R.id.et_idcard).isEnabled());
        assertEquals(View.GONE, w.findViewById(R.id.lang_tv_right).getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_yrz_tip).getVisibility());
        tap(w.findViewById(R.id.iv_idcard_1));
        // A saved record also blocks the photo slots, so tapping one opens no popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
