/*
 * Robolectric tests for the coupon screen that opens from the Mine tab, and for the product list
 * that a coupon or a theme opens, checked against both the UI and the ShopServer store.
 * openCoupons logs in, opens the screen and waits for the unused tab to load; tab and list then
 * find a tab's CouponFragment by its "type" argument. exchange and giveTo run those flows and
 * judge each outcome only by the latest toast. Several tests change store rows directly, such as a
 * coupon's useOccasion or extra goods, and then reload, so the app must follow the server data.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nn.videoshop.ui.HomeFragment;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.good.ProductListActivity;
import com.nn.videoshop.ui.mine.CouponActivity;
import com.nn.videoshop.ui.mine.CouponFragment;
import com.nn.videoshop.widget.dialog.GiveDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

/** My coupons (exchange, give, use) and the product list they lead to. */
public class CouponTest extends ShopTestBase {

    /**
     * Set by openCoupons and read by homeShown; once a coupon's use button finishes the coupon
     * screen, it is the only handle left on the home screen.
     */
    private MainActivity main;

    /** Logged in as 13800000001 (coupons 1: 301 unused, 2: 302 unused, 3: used, 4: expired), Mine's tool 优惠券. */
    private CouponActivity openCoupons() throws Exception {
        loginAs("13800000001");
        main = main(2);
        ((ViewGroup) main.findViewById(R.id.gv_cygj_mine)).getChildAt(4).findViewById(R.id.adapter_promotion_layout).performClick();
        // next takes the CouponActivity that the Mine-tab tool click just started.
        CouponActivity act = next(main, CouponActivity.class);
        // Waiting for the two unused coupons makes sure tab 0 has loaded; the tests then call
        // getChildAt on its rows, which would be null on an empty list.
        waitFor(() -> list(act, 0).getCount() == 2);
        return act;
    }

    /**
     * Scans every fragment of the activity's manager and returns the CouponFragment whose "type"
     * argument matches, or null when that tab's fragment has not been created yet.
     */
    private static CouponFragment tab(CouponActivity act, int type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Bundle.getInt returns 0 for a missing key, so a CouponFragment whose arguments lack
            // "type" would be taken for type 0.
            if (f instanceof CouponFragment && f.getArguments().getInt("type") == type) {
                return (CouponFragment) f;
            }
        }
        return null;
    }

    /**
     * Null when tab returns null; callers dereference the result directly, so they rely on the tab
     * already existing.
     */
    private static ListView list(CouponActivity act, int type) {
        CouponFragment f = tab(act, type);
        return f == null ? null : f.getView().findViewById(R.id.lv_coupons);
    }

    /**
     * Every outcome, success or refusal, is checked only through the toast; for example "  " must
     * give 请输入兑换码, so blank codes count as empty.
     */
    private static void exchange(CouponActivity act, String code, String toast) throws Exception {
        ((EditText) act.findViewById(R.id.et_exchange)).setText(code);
        tap(act.findViewById(R.id.btn_exchange));
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the give dialog, types the mobile number, confirms and checks the toast; each call
     * opens a new dialog.
     */
    private static void giveTo(CouponActivity act, String mobile, String toast) throws Exception {
        act.findViewById(R.id.tv_give).performClick();
        settle();
        Dialog d = null;
        // ShadowDialog keeps every dialog shown in the test, including ones from earlier giveTo
        // calls, so the loop keeps the last GiveDialog that is still showing; if none is showing,
        // d stays null and the next line throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            d = shown instanceof GiveDialog && shown.isShowing() ? shown : d;
        }
        ((EditText) d.findViewById(R.id.et_phone)).setText(mobile);
        tap(d.findViewById(R.id.tv_sure));
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads userId as a string from the userCoupons row with this id; ownerOf(1) gives "1001"
     * before a give and "1002" after one.
     */
    private static String ownerOf(int userCouponId) {
        return Store.str(ShopServer.store().find("userCoupons", "id", String.valueOf(userCouponId)), "userId");
    }

    /**
     * Answers for the first HomeFragment found in main and is false when there is none; the use
     * tests treat a visible home as the sign that a coupon led back home.
     */
    private boolean homeShown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return !f.isHidden();
            }
        }
        return false;
    }

    @Test
    public void exchangeACodeAndSeeItListed() throws Exception {
        CouponActivity act = openCoupons();
        // YHQ100 adds one unused coupon, so the wait below expects 3 rows where openCoupons saw 2.
        exchange(act, "YHQ100", "兑换成功");
        waitFor(() -> list(act, 0).getCount() == 3);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) act.findViewById(R.id.tab_coupon)).getChildAt(0);
        // The tab strip's first child holds the tab views, so child 2 is the third tab; clicking
        // it creates that tab's fragment before list(act, 2) is read.
        tabs.getChildAt(2).performClick();
        settle();
        assertEquals(1, list(act, 2).getCount());
        assertTrue(texts(list(act, 2)).contains("全场包邮"));
        assertEquals(1, list(act, 1).getCount());
    }

    @Test
    public void aCodeIsExchangedOnceAndMustExist() throws Exception {
        CouponActivity act = openCoupons();
        // A blank code is refused on the client with its own toast, before any lookup.
        exchange(act, "  ", "请输入兑换码");
        exchange(act, "NOPE", "兑换码不存在");
        // WELCOME is a seeded code that is already spent, so it is refused the same way a code
        // that has just been used is refused below.
        exchange(act, "WELCOME", "兑换码已被使用");
        exchange(act, "KC85", "兑换成功");
        exchange(act, "KC85", "兑换码已被使用");
        // Only the first KC85 exchange adds a coupon: 2 unused plus 1 gives 3.
        assertEquals(3, list(act, 0).getCount());
        // The four seeded rows plus KC85 make 5; none of the refused attempts added a row.
        assertEquals(5, ShopServer.store().where("userCoupons", "userId", "1001").size());
    }

    @Test
    public void giveOneAway() throws Exception {
        CouponActivity act = openCoupons();
        TextView give = act.findViewById(R.id.tv_give);
        // Tapping a row's content area checks it, and the give label then shows the count of
        // checked coupons in brackets.
        list(act, 0).getChildAt(0).findViewById(R.id.ll_coupon_content).performClick();
        assertEquals("转赠（1）", give.getText().toString());
        giveTo(act, "13800000002", "转赠成功");
        // After the give succeeds, the list reloads without the given coupon, dropping from 2 rows
        // to 1.
        waitFor(() -> list(act, 0).getCount() == 1);
        assertEquals("1002", ownerOf(1));
        // The selection is cleared after the give, so the button is disabled until a coupon is
        // checked again.
        assertFalse(give.isEnabled());
        list(act, 0).getChildAt(0).findViewById(R.id.ll_coupon_content).performClick();
        // Checking the remaining coupon shows 1 and not 2, so nothing from the earlier selection
        // carries over.
        assertEquals("转赠（1）", give.getText().toString());
    }

    @Test
    public void givingNeedsACheckedCouponAndAnotherUser() throws Exception {
        CouponActivity act = openCoupons();
        TextView give = act.findViewById(R.id.tv_give);
        assertFalse(give.isEnabled());
        View check = list(act, 0).getChildAt(0).findViewById(R.id.check_give);
        check.performClick();
        assertTrue(give.isEnabled());
        check.performClick();
        assertFalse(give.isEnabled());
        // With nothing checked the label loses its bracketed count.
        assertEquals("转赠", give.getText().toString());

        // A coupon is checked again first, so each refusal below comes from the mobile number and
        // not from an empty selection.
        check.performClick();
        giveTo(act, "", "请输入对方手机号");
        giveTo(act, "13900000000", "该手机号未注册");
        giveTo(act, "13800000001", "不能转赠给自己");
        // None of the three refused gives moved the coupon or removed it from the list.
        assertEquals("1001", ownerOf(1));
        assertEquals(2, list(act, 0).getCount());
    }

    @Test
    public void useLeadsWhereTheCouponApplies() throws Exception {
        CouponActivity act = openCoupons();
        // Row 1 is coupon 302, as the couponId extra in the started intent shows.
        list(act, 0).getChildAt(1).findViewById(R.id.btn_use).performClick();
        Intent intent = started(act, ProductListActivity.class);
        assertEquals(302L, intent.getLongExtra("couponId", 0));
        assertEquals("课程85折", intent.getStringExtra("title"));

        // Setting 302's useOccasion to 5 makes its use button open nothing, which both loop passes
        // check on row 1.
        ShopServer.store().find("coupons", "couponId", "302").addProperty("useOccasion", 5);
        for (int occasion : new int[]{4, 0}) {
            // The first pass (occasion 4) reuses the open screen; that pass ends with the screen
            // finishing, so the second pass (occasion 0) reopens it.
            act = occasion == 0 ? openCoupons() : act;
            ShopServer.store().find("coupons", "couponId", "301").addProperty("useOccasion", occasion);
            // refreshData refetches the list so that the useOccasion just written to the store
            // reaches the rows.
            tab(act, 0).refreshData();
            settle();
            list(act, 0).getChildAt(1).findViewById(R.id.btn_use).performClick();
            assertNull(shadowOf(act).getNextStartedActivity());
            assertFalse(homeShown());
            // Coupon 301 with useOccasion 4 or 0 finishes the coupon screen and shows the home
            // fragment.
            list(act, 0).getChildAt(0).findViewById(R.id.btn_use).performClick();
            settle();
            assertTrue(act.isFinishing());
            assertTrue(homeShown());
        }
    }

    /**
     * Starts the list with the given extras and waits for count items; the adapter is null until
     * the first load, so the null check keeps the condition from throwing.
     */
    private static ProductListActivity productList(Intent intent, int count) throws Exception {
        ProductListActivity act = start(ProductListActivity.class, intent);
        RecyclerView rv = act.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return act;
    }

    /**
     * Taps a sort tab and returns the list's texts; tapping the same tab again reverses the order.
     */
    private static String sortedBy(ProductListActivity act, int tab) throws Exception {
        tap(act.findViewById(tab));
        settle();
        return texts(act.findViewById(R.id.rv_list));
    }

    @Test
    public void couponGoodsSortedByPriceBothWays() throws Exception {
        ProductListActivity act = productList(new Intent().putExtra("couponId", 302L).putExtra("title", "课程85折"), 2);
        assertEquals("课程85折", ((TextView) act.findViewById(R.id.lang_tv_title)).getText().toString());
        // The first tap on price sorts ascending (¥49.9 then ¥199); the second tap below sorts
        // descending.
        assertEquals("短视频剪辑套装 | ¥49.9 | 抖音运营实战课 | ¥199", sortedBy(act, R.id.ll_price));
        assertEquals("抖音运营实战课 | ¥199 | 短视频剪辑套装 | ¥49.9", sortedBy(act, R.id.ll_price));
        ((RecyclerView) act.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        // After the descending sort, row 1 is the ¥49.9 set, whose goodsId is 503.
        assertEquals("503", started(act, ProductInfoActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void specialsAndThemesAreFilteredSortedAndPaged() throws Exception {
        ProductListActivity act = productList(new Intent().putExtra("themeId", "T1"), 2);
        assertEquals("直播带货训练营 | ¥99 | 抖音运营实战课 | ¥199", sortedBy(act, R.id.ll_price));

        for (int i = 0; i < 11; i++) {
            // deepCopy gives each added row its own object; adding the same JsonObject eleven
            // times would leave every row with the last id and salesNum.
            JsonObject g = ShopServer.store().find("goods", "goodsId", "502").deepCopy();
            // Ids 90 to 910 and salesNum 100 to 110 make eleven distinct copies of good 502.
            g.addProperty("goodsId", "9" + i);
            g.addProperty("salesNum", 100 + i);
            ShopServer.store().table("goods").add(g);
        }
        // With no extras the list shows the specials under 限时特价, and the first page holds 10
        // items.
        act = productList(new Intent(), 10);
        assertEquals("限时特价", ((TextView) act.findViewById(R.id.lang_tv_title)).getText().toString());
        // Sorting by sales puts the copies of good 502, with salesNum 100 and up, at the top.
        assertTrue(sortedBy(act, R.id.tv_hot_sale).startsWith("直播带货训练营 | ¥99 | 直播带货训练营 | ¥99 | 直播带货训练营"));
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // Scrolling to row 9, the end of the first page, loads the next page, which brings the
        // total to 13.
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
    }
}
