/*
 * Walks orders from SKU choice through settlement, choice of payment, the WeChat callback, balance
 * payment with an SMS code, and the result page. Each test checks both the screen text and the
 * orders, goods, coupons and ledger rows in the ShopServer store. Tests change store rows directly
 * (paid, status, stock, price, ifBillVip, ifVip) to play the server's side, then tap again, idle
 * the looper or resume the screen so the app sees the change. settlement builds the screen for one
 * SKU through OrdersTest.buy, and submit settles both before and after tapping submit. lastOrder
 * reads the newest orders row.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.nn.nnvideoshop.wxapi.WXPayEntryActivity;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.ui.settle.PayResultActivity;
import com.nn.videoshop.ui.settle.PayTypeActivity;
import com.nn.videoshop.ui.settle.SettlementActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

/** Choosing a SKU, settling and paying; the payment result. */
public class SettleTest extends ShopTestBase {

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the screen
     * to make it reload changed prices and stock.
     */
    private static ActivityController<SettlementActivity> settlement(long skuId) throws Exception {
        ActivityController<SettlementActivity> c = Robolectric.buildActivity(SettlementActivity.class, OrdersTest.buy(skuId, 1, 1)).setup();
        settle();
        return c;
    }

    private static void submit(SettlementActivity s) throws Exception {
        settle();
        s.findViewById(R.id.tv_submit).performClick();
        settle();
    }

    /**
     * Takes the last row of the orders table as the newest order. It fails if the table is empty.
     */
    static JsonObject lastOrder() {
        List<JsonObject> orders = ShopServer.store().table("orders");
        return orders.get(orders.size() - 1);
    }

    private static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void chooseTheSkuSettleAndReachThePayScreenUnpaid() throws Exception {
        loginAs("13800000002");
        ProductInfoActivity p = start(ProductInfoActivity.class, ProductTest.product("502"));
        waitFor(() -> text(p, R.id.tv_product_name).length() > 0);
        p.findViewById(R.id.tv_buy).performClick();
        settle();
        // The SKU dialog for goods 502 shows ¥99 with its single option, 单期, already selected.
        assertTrue(dialogText().contains("¥99 | 已选择：单期"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        SettlementActivity s = next(p, SettlementActivity.class);
        waitFor(() -> text(s, R.id.tv_showprice).equals("99.00") && text(s, R.id.tv_coupon).length() > 0);
        assertTrue(texts(s.findViewById(R.id.lv_list)).contains("直播带货训练营 | 单期 | (已省60.0元)"));
        // The 60.0 saving is shown next to the 99.00 price, and no coupon applies.
        assertEquals("99.00 (已省60.0元) 暂无优惠卷可使用", text(s, R.id.tv_goodprice) + " " + text(s, R.id.total_goods_amount)
                + " " + text(s, R.id.tv_coupon));

        submit(s);
        PayTypeActivity pay = next(s, PayTypeActivity.class);
        assertEquals("¥99.00", text(pay, R.id.tv_pay_amount));
        settle();
        // The countdown starts at 30:00. The second branch allows for a few seconds passing before
        // the label is read.
        assertTrue(text(pay, R.id.tv_pay_countdown).matches("支付剩余时间 (30:00|29:5\\d)"));
        JsonObject o = lastOrder();
        // Submitting stores order status 1, unpaid, with 99.0 due. The first SKU of goods 502 has
        // stock 199.
        assertEquals("1 false 99.0 199", o.get("status") + " " + o.get("paid") + " " + o.get("realPayAmount") + " "
                + ShopServer.store().find("goods", "goodsId", "502").getAsJsonArray("goodsSkus").get(0).getAsJsonObject().get("stock"));

        // Without WeChat, paying only toasts. The order stays unpaid and the pay screen stays
        // open.
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1 false", o.get("status") + " " + o.get("paid"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aTestPaidOrderShowsItsResultAfterWeChatSaysPaid() throws Exception {
        loginAs("13800000001");
        SettlementActivity s = settlement(5012).get();
        submit(s);
        PayTypeActivity pay = next(s, PayTypeActivity.class);
        assertEquals("¥299.00", text(pay, R.id.tv_pay_amount));
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // Simulates WeChat's reply by starting its entry activity and passing it a response.
        // errCode -2 gives the failure toast and starts nothing.
        WXPayEntryActivity wx = start(WXPayEntryActivity.class, new Intent());
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        wx.onResp(cancelled);
        assertEquals("付款失败，请重新支付。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wx).getNextStartedActivity());

        JsonObject o = lastOrder();
        wx = start(WXPayEntryActivity.class, new Intent());
        // A success response alone does not close the pay screen while the store still marks the
        // order unpaid.
        wx.onResp(new PayResp());
        settle();
        assertFalse("the server still says unpaid", pay.isFinishing());

        // Marks the order paid with status 3 and the user billed. The next success response then
        // closes the pay screen and opens the result page.
        o.addProperty("paid", true);
        o.addProperty("status", 3);
        user("13800000001").addProperty("ifBillVip", "1");
        wx = start(WXPayEntryActivity.class, new Intent());
        wx.onResp(new PayResp());
        waitFor(pay::isFinishing);

        PayResultActivity r = next(wx, PayResultActivity.class);
        // The result page shows the protocol pop, and its image opens the same protocolAgree url.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_protocol) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_protocol).performClick();
        assertTrue(shadowOf(r).getNextStartedActivity().getStringExtra("url").endsWith("protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=2"));
        // Two seconds of looper time pass before the coupon list is read, both here and on a
        // second result page started with an empty intent. Each list then holds one coupon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView coupons = r.findViewById(R.id.lv_coupons);
        waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 1);
        ListView again = start(PayResultActivity.class, new Intent()).findViewById(R.id.lv_coupons);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 1);

        r.findViewById(R.id.btn_look_order).performClick();
        waitFor(r::isFinishing);
        Intent detail = started(r, OrderDetialActivity.class);
        // The order detail opens with the tradeId of the order just paid.
        assertEquals(o.get("tradeId").getAsLong(), detail.getLongExtra("tradeId", 0));
    }

    @Test
    public void balancePaysOnlyWithTheSmsCodeAndOnlyWhenBilled() throws Exception {
        loginAs("13800000001");
        SettlementActivity s = settlement(5021).get();
        // The balance can cover the full 99.00.
        assertEquals("可用余额抵扣¥99.00", text(s, R.id.tv_crash_value));
        ((Switch) s.findViewById(R.id.sw_dikou)).setChecked(true);
        // With deduction on, 0.00 is due and 29.50 remains, so the balance was 99.00 + 29.50 =
        // 128.50.
        assertEquals("0.00 可用余额还剩29.50元", text(s, R.id.tv_showprice) + " " + text(s, R.id.tv_carsh_tip));
        submit(s);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_safephone) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((EditText) sms.findViewById(R.id.ce_pay_mobile)).getText().toString());
        JsonObject o = lastOrder();
        // The order is stored with cashAmount 99.0 and realPayAmount 0.0 before any code is
        // entered.
        assertEquals("99.0 0.0", o.get("cashAmount") + " " + o.get("realPayAmount"));

        sms.findViewById(R.id.btn_pay_send_code).performClick();
        settle();
        // Sending a code disables the send button.
        assertFalse(sms.findViewById(R.id.btn_pay_send_code).isEnabled());
        ((EditText) sms.findViewById(R.id.ce_pay_code)).setText("x");
        sms.findViewById(R.id.btn_safephone).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A second confirm tap 300 ms after the wrong-code toast gets the tip_btn_fast toast
        // instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        sms.findViewById(R.id.btn_safephone).performClick();
        assertEquals(s.getString(R.string.tip_btn_fast), ShadowToast.getTextOfLatestToast());

        ((EditText) sms.findViewById(R.id.ce_pay_code)).setText(ShopServer.lastSmsCode("13800000001"));
        // After 61 seconds of looper time, the send button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sms.findViewById(R.id.btn_pay_send_code).isEnabled());
        sms.findViewById(R.id.btn_safephone).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // With the right code, the store still says unpaid. The toast reads 支付未完成, user 1001's
        // ledger holds 6 rows, and nothing starts.
        assertEquals("false 6", o.get("paid") + " " + ShopServer.store().where("ledger", "userId", "1001").size());
        assertNull(shadowOf(s).getNextStartedActivity());

        // Once the order is paid and goods 502 has ifVip set, the confirm tap 2 s later closes the
        // screen. It then opens the procedure page and keeps the trade number in
        // MyApp.PAY_RESULT_TRADE_NO.
        o.addProperty("paid", true);
        ShopServer.store().find("goods", "goodsId", "502").addProperty("ifVip", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sms.findViewById(R.id.btn_safephone).performClick();
        waitFor(s::isFinishing);
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("url").endsWith("/douyin/procedure?&title=操作步骤"));
        assertEquals(o.get("tradeNo").getAsString(), MyApp.PAY_RESULT_TRADE_NO);
    }

    @Test
    public void aSecondBalanceOrderOnTheSameScreenIsCheckedAsItself() throws Exception {
        loginAs("13800000001");
        SettlementActivity s = settlement(5021).get();
        ((Switch) s.findViewById(R.id.sw_dikou)).setChecked(true);
        // Each pass submits again from the same screen, so the second pass makes a new last order.
        // Its result must follow that order's paid flag, and the stored trade number must match
        // it.
        for (int i = 0; i < 2; i++) {
            submit(s);
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_safephone) != null);
            Dialog sms = ShadowDialog.getLatestDialog();
            tap(sms.findViewById(R.id.btn_pay_send_code));
            settle();
            ((EditText) sms.findViewById(R.id.ce_pay_code)).setText(ShopServer.lastSmsCode("13800000001"));
            tap(sms.findViewById(R.id.btn_safephone));
            settle();
            // the code is checked against this order, unpaid until billed
            assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(s).getNextStartedActivity());
            lastOrder().addProperty("paid", true);
            // Idles 2 s before the confirm tap, as the other balance tests do before a repeat
            // confirm.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            tap(sms.findViewById(R.id.btn_safephone));
            started(s, PayResultActivity.class);
            assertEquals(lastOrder().get("tradeNo").getAsString(), MyApp.PAY_RESULT_TRADE_NO);
        }
    }

    @Test
    public void couponAndBalanceLowerWhatIsDue() throws Exception {
        loginAs("13800000001");
        SettlementActivity s = settlement(5012).get();
        settle();
        // SKU 5012 has two usable coupons for this user.
        assertEquals("2张可用", text(s, R.id.tv_coupon));
        s.findViewById(R.id.ll_select_coupon).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("可用(2) | 不可用(1)", text(d.getWindow().getDecorView(), R.id.tv_keyong) + " | " + text(d.getWindow().getDecorView(), R.id.tv_bukeyong));
        ListView list = d.findViewById(R.id.lv_coupon_dialog);
        // Takes the first usable coupon by clicking the row view the adapter builds for position
        // 0.
        list.getAdapter().getView(0, null, list).performClick();
        tap(d.findViewById(R.id.dialog_ok_btn));
        // 299.00 minus the 20.00 coupon leaves 279.00.
        waitFor(() -> text(s, R.id.tv_showprice).equals("279.00"));
        assertEquals("-¥20.00 20.00", text(s, R.id.tv_coupon) + " " + text(s, R.id.tv_couponprice));
        ((Switch) s.findViewById(R.id.sw_dikou)).setChecked(true);
        // The 128.50 balance then lowers 279.00 to 150.50.
        assertEquals("150.50", text(s, R.id.tv_showprice));

        submit(s);
        assertEquals("150.50", next(s, PayTypeActivity.class).getIntent().getStringExtra("realPayAmount"));
        JsonObject o = lastOrder();
        // The stored order splits this as coupon 20.0 plus balance 128.5, leaving 150.5 due.
        assertEquals("20.0 128.5 150.5", o.get("couponAmount") + " " + o.get("cashAmount") + " " + o.get("realPayAmount"));
        // Coupon 1 now carries this order's trade number.
        assertEquals(o.get("tradeNo"), ShopServer.store().find("userCoupons", "id", "1").get("tradeNo"));
    }

    @Test
    public void virtualGoodsNeedConfirmTakeNoBalanceAndWaitBeforePaying() throws Exception {
        loginAs("13800000001");
        SettlementActivity s = settlement(5031).get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Virtual goods first show a notice that they cannot be refunded.
        assertTrue(dialogText().contains("虚拟商品购买后不支持退款"));
        ((Switch) s.findViewById(R.id.sw_dikou)).setChecked(true);
        // Turning deduction on is undone: a dialog says virtual goods take no balance, and the
        // price stays 49.90.
        assertFalse(((Switch) s.findViewById(R.id.sw_dikou)).isChecked());
        assertTrue(dialogText().contains("虚拟商品不支持余额抵扣"));
        assertEquals("49.90", text(s, R.id.tv_showprice));

        submit(s);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_waitsecond) != null);
        // Submit shows a 3-second countdown and starts nothing until 3 s of looper time pass.
        assertEquals("3", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_waitsecond));
        settle();
        assertNull(shadowOf(s).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("49.90", next(s, PayTypeActivity.class).getIntent().getStringExtra("realPayAmount"));
    }

    @Test
    public void unsignedProtocolFirstNoStockRefusedAndAFreeOrderIsPaidAtOnce() throws Exception {
        loginAs("13800000001");
        user("13800000001").addProperty("ifBillVip", "1");
        // Counts the orders first so the test can show later that the refused submit adds none.
        int orders = ShopServer.store().table("orders").size();
        ActivityController<SettlementActivity> c = settlement(5021);
        SettlementActivity s = c.get();
        submit(s);
        // Without a signed protocol, submit shows the sign dialog. Its OK button opens
        // protocolAgree, and no order is created.
        assertTrue(dialogText().contains("该订单需要先签订协议"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        Intent web = started(s, SelfWebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=2"));
        assertEquals(orders, ShopServer.store().table("orders").size());

        // Inserts a state 0 protocol for party B user 1001, after which submit no longer asks to
        // sign.
        JsonObject signed = new JsonObject();
        signed.addProperty("partyBUserId", 1001);
        signed.addProperty("state", 0);
        ShopServer.store().insert("protocols", signed);
        JsonObject sku = ShopServer.store().find("goods", "goodsId", "502").getAsJsonArray("goodsSkus").get(0).getAsJsonObject();
        sku.addProperty("price", 0);
        sku.addProperty("stock", 0);
        // Pausing and resuming makes the screen reload, so it picks up the new price of 0.
        c.pause().resume();
        waitFor(() -> text(s, R.id.tv_showprice).equals("0.00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        submit(s);
        // With stock 0, submit toasts that 单期 is out of stock.
        waitFor(() -> "单期库存不足".equals(ShadowToast.getTextOfLatestToast()));
        sku.addProperty("stock", 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        submit(s);
        started(s, PayResultActivity.class);
        // Once restocked to 5, the free order is stored paid with status 3 at once, and the stock
        // drops to 4.
        assertEquals("3 true 4", lastOrder().get("status") + " " + lastOrder().get("paid") + " " + sku.get("stock"));
    }
}
