/*
 * Exercises the order list, order detail, cancel, delete and pay-again flows under Robolectric,
 * reading and editing the shop server's orders and goods directly. Helpers find the resumed status
 * tab's list, find an order's row by its number, read which action buttons are visible and confirm
 * the latest dialog. A new unpaid order is made by driving the settlement screen to the pay-type
 * screen and reading the last order back. Tests set an order's status or paid flag in the store to
 * reach states the screens do not produce, then assert the buttons, toasts, badges and stock that
 * follow.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.ui.order.OrderFragment;
import com.nn.videoshop.ui.order.OrderListActivity;
import com.nn.videoshop.ui.order.ShareListActivity;
import com.nn.videoshop.ui.settle.PayResultActivity;
import com.nn.videoshop.ui.settle.PayTypeActivity;
import com.nn.videoshop.ui.settle.SettlementActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import shopserver.ShopServer;

/** My orders by status, an order's detail, cancel, delete, pay again. */
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest extends ShopTestBase {

    /**
     * Looks up an order row by tradeId, passed as a string key.
     */
    static JsonObject order(long tradeId) {
        return ShopServer.store().find("orders", "tradeId", String.valueOf(tradeId));
    }

    /** The list of the shown status tab. */
    static ViewGroup shownList(OrderListActivity a) {
        // Only a resumed OrderFragment counts, so the tab currently shown is chosen over pages the
        // pager keeps alive.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.isResumed()) {
                return f.getView().findViewById(R.id.lv_order);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The shown row of this order in the shown tab, or null. */
    static View row(OrderListActivity a, String tradeNo) {
        ViewGroup list = shownList(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The trailing " |" stops one number from matching as a prefix of another, as "T900"
            // would otherwise match "T9001".
            if (texts(list.getChildAt(i)).contains("订单编号：" + tradeNo + " |")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the shown action buttons under the view. */
    static String actions(View v) {
        StringBuilder out = new StringBuilder();
        // The texts are joined in this fixed order, separated by commas, and are empty when no
        // button is visible.
        for (int id : new int[]{R.id.tv_order_cancel, R.id.tv_order_delete, R.id.tv_order_evaluations, R.id.tv_order_evaluate, R.id.tv_order_pay}) {
            TextView b = v.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                out.append(out.length() > 0 ? "," : "").append(b.getText());
            }
        }
        return out.toString();
    }

    /**
     * Taps OK on the most recent dialog.
     */
    static void confirm() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.dialog_ok_btn));
    }

    /**
     * Opens the list with the given status flag and waits until its first rows are drawn.
     */
    static OrderListActivity orders(int flag) throws Exception {
        OrderListActivity a = start(OrderListActivity.class,
                intent(OrderListActivity.class).putExtra("flag", flag));
        waitFor(() -> shownList(a).getChildCount() > 0);
        return a;
    }

    /** Settles this intent's SKUs up to the pay screen, unpaid; the new order. */
    static JsonObject settled(Intent toSettle) throws Exception {
        SettlementActivity s = start(SettlementActivity.class, toSettle);
        settle();
        // Screens started during settlement are drained here, so the check below sees the start
        // that submit triggers.
        while (shadowOf(s).getNextStartedActivity() != null) {
        }
        s.findViewById(R.id.tv_submit).performClick();
        started(s, PayTypeActivity.class);
        return SettleTest.lastOrder();
    }

    /**
     * Builds a settlement intent for a single SKU with the given count and take type, and product
     * type 1.
     */
    static Intent buy(long skuId, int num, int takeType) {
        GoodSku sku = new GoodSku();
        sku.setSkuId(skuId);
        sku.setNum(num);
        ArrayList<GoodSku> list = new ArrayList<>(Collections.singletonList(sku));
        return intent(SettlementActivity.class).putExtra("skuList", list)
                .putExtra("productType", 1).putExtra("takeType", takeType);
    }

    /**
     * Reads the stock of the SKU at the given index of goods 501.
     */
    private static int stock(int skuIndex) {
        return ShopServer.store().find("goods", "goodsId", "501").getAsJsonArray("goodsSkus").get(skuIndex).getAsJsonObject().get("stock").getAsInt();
    }

    /**
     * Settling takes one unit of stock and cancelling gives it back. The order moves from the
     * unpaid tab to "all" as cancelled and is then deleted.
     */
    @Test
    public void aSettledOrderIsListedUnpaidFromMineThenCancelledAndDeleted() throws Exception {
        loginAs("13800000001");
        int stock = stock(0);
        String no = settled(buy(5011, 1, 1)).get("tradeNo").getAsString();
        // Settling one unit lowers SKU 0's stock by one.
        assertEquals(stock - 1, stock(0));
        JsonObject move = new JsonObject();
        move.addProperty("userId", 1001);
        move.addProperty("addStock", 2);
        // A warehouse move is inserted for this user so that the after-sale badge has something to
        // count.
        ShopServer.store().insert("warehouseMoves", move);
        MainActivity main = main(2);
        // The unpaid badge counts the order just settled plus T9001, which is also unpaid.
        assertEquals("2", text(main, R.id.tv_dfk_dot));
        // a transfer received counts on the after-sale badge
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_kf_dot).getVisibility());
        assertEquals("1", text(main, R.id.tv_kf_dot));
        main.findViewById(R.id.ll_dfk).performClick();
        OrderListActivity list = next(main, OrderListActivity.class);
        waitFor(() -> row(list, no) != null);
        assertNull("only unpaid orders", row(list, "T9002"));
        assertEquals("取消订单,去支付", actions(row(list, no)));

        ((ViewGroup) row(list, no).findViewById(R.id.ll_order_goods)).getChildAt(0).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        OrderDetialActivity detail = start(OrderDetialActivity.class, toDetail);
        View bar = detail.findViewById(R.id.ll_order_actions);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("待付款 | 订单编号：" + no + " | 抖音运营实战课"));
        bar.findViewById(R.id.tv_order_cancel).performClick();
        confirm();
        waitFor(() -> "删除订单".equals(actions(bar)));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling restores the unit of stock taken at settlement.
        assertEquals(stock, stock(0));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Feeding RESULT_OK back makes the list reload, and the cancelled order leaves the unpaid
        // tab.
        shadowOf(list).receiveResult(toDetail, Activity.RESULT_OK, null);
        waitFor(() -> row(list, no) == null);
        tap(list.findViewById(R.id.ct_order_layout), "全部");
        waitFor(() -> row(list, no) != null);
        assertTrue(texts(row(list, no)).contains("已取消"));
        row(list, no).findViewById(R.id.tv_order_delete).performClick();
        confirm();
        waitFor(() -> row(list, no) == null);
        // Only the deleted order disappears, and T9002 stays listed.
        assertTrue(row(list, "T9002") != null);
    }

    @Test
    public void theAwaitingShipmentEntryListsTheOrdersToShip() throws Exception {
        loginAs("13800000001");
        // Status 3 on T9002 puts it in the awaiting-shipment tab, where unpaid T9001 must not
        // appear.
        order(9002).addProperty("status", 3);
        MainActivity main = main(2);
        main.findViewById(R.id.ll_dfh).performClick();
        OrderListActivity list = next(main, OrderListActivity.class);
        waitFor(() -> row(list, "T9002") != null);
        assertNull("only orders to ship", row(list, "T9001"));
    }

    /**
     * The pay button leads to three places depending on the order: the pay-type screen when an
     * amount is due, an SMS dialog when nothing is due, or the result screen once the order is
     * paid.
     */
    @Test
    public void payingAgainGoesToTheCashierTheBalanceCodeOrTheResult() throws Exception {
        loginAs("13800000001");
        String no = settled(buy(5011, 1, 1)).get("tradeNo").getAsString();
        OrderListActivity list = orders(1);
        waitFor(() -> row(list, no) != null);
        row(list, no).findViewById(R.id.tv_order_pay).performClick();
        Intent toPay = started(list, PayTypeActivity.class);
        // The pay-type screen receives the order's number and the amount due, 199.00.
        assertEquals(no + " 199.00", toPay.getStringExtra("tradeNo") + " " + toPay.getStringExtra("realPayAmount"));
        assertTrue(toPay.getLongExtra("payCountDown", 0) > 1700);

        // the balance covers what is due: its SMS code; billing leaves the order unpaid
        order(9001).addProperty("realPayAmount", 0);
        row(list, "T9001").findViewById(R.id.tv_order_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ce_pay_mobile) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) sms.findViewById(R.id.ce_pay_mobile)).getText().toString());
        sms.findViewById(R.id.btn_pay_send_code).performClick();
        settle();
        ((TextView) sms.findViewById(R.id.ce_pay_code)).setText(ShopServer.lastSmsCode("13800000001"));
        tap(sms.findViewById(R.id.btn_safephone));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The order stays at status 1 after the SMS step, and no screen is started.
        assertEquals(1, order(9001).get("status").getAsInt());
        assertNull(shadowOf(list).getNextStartedActivity());

        // paid meanwhile (by the test): the result page
        order(9001).addProperty("paid", true);
        order(9001).addProperty("status", 3);
        row(list, "T9001").findViewById(R.id.tv_order_pay).performClick();
        started(list, PayResultActivity.class);
    }

    /**
     * Each status shows its own set of buttons, reviews open from "view review", another user's
     * order is absent, and cancelling a paid order is refused.
     */
    @Test
    public void buttonsFollowTheStateAndCancelIsRefusedOncePaid() throws Exception {
        loginAs("13800000001");
        OrderListActivity list = orders(0);
        waitFor(() -> row(list, "T9004") != null);
        assertEquals("取消订单,去支付", actions(row(list, "T9001")));
        assertEquals("删除订单,评价晒单", actions(row(list, "T9002")));
        assertEquals("删除订单", actions(row(list, "T9003")));
        assertEquals("删除订单,查看评价", actions(row(list, "T9004")));
        row(list, "T9004").findViewById(R.id.tv_order_evaluations).performClick();
        RecyclerView mine = next(list, ShareListActivity.class).findViewById(R.id.rv_good_pj);
        waitFor(() -> mine.getChildCount() == 1);
        assertTrue(texts(mine), texts(mine).contains("素材齐全，剪辑上手快"));
        // T9005 belongs to another user and never appears in this list.
        assertNull("another user's order", row(list, "T9005"));

        // paid meanwhile (only a test marks an order paid): the server refuses to cancel it
        order(9001).addProperty("paid", true);
        order(9001).addProperty("status", 3);
        row(list, "T9001").findViewById(R.id.tv_order_cancel).performClick();
        confirm();
        waitFor(() -> "只能取消待付款的订单".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the status at 3.
        assertEquals(3, order(9001).get("status").getAsInt());

        // After the share label is tapped, the list shows T9005 with no action buttons and no
        // longer shows T9001.
        list.findViewById(R.id.lang_tv_share).performClick();
        waitFor(() -> row(list, "T9005") != null);
        assertEquals("", actions(row(list, "T9005")));
        assertNull(row(list, "T9001"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        loginAs("13800000001");
        // Eight copies of T9003 are added with tradeIds 9100 to 9107 and createTime rising with
        // the index.
        for (int i = 0; i < 8; i++) {
            JsonObject o = order(9003).deepCopy();
            o.addProperty("tradeId", 9100 + i);
            o.addProperty("tradeNo", "T" + (9100 + i));
            o.addProperty("createTime", 1600000000 + i);
            ShopServer.store().insert("orders", o);
        }
        OrderListActivity list = orders(0);
        ListView lv = (ListView) shownList(list);
        // The first page holds ten rows, and selecting row 9 reaches the end, which loads the next
        // page.
        assertEquals(10, lv.getAdapter().getCount());
        lv.setSelection(9);
        // The eight copies plus the four orders T9001 to T9004 listed for this user make twelve
        // rows.
        waitFor(() -> lv.getAdapter().getCount() == 12);
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            ids.add(((OrderBean) lv.getAdapter().getItem(i)).getTradeId());
        }
        // Twelve distinct ids show that the second page repeats no row from the first.
        assertEquals(12, ids.size());
        // T9100, the copy with the smallest createTime, comes last.
        assertEquals(9100, ((OrderBean) lv.getAdapter().getItem(11)).getTradeId());
    }
}
