/*
 * Tests of the cloud warehouse as user 13800000001, opened through the Mine tab tool and held by
 * an ActivityController so the screen can be paused and resumed to reload its stock. The first
 * test moves one unit to 13800000002 and reads the stock log, including a search that narrows it
 * to one SKU. It then replenishes through SettlementActivity and finds the stock rising only after
 * the server marks the order paid. The second test covers mismatched phones, an unknown receiver,
 * and the 40-unit option that shows only when USER_TYPE is below 2. The tall screen qualifier lets
 * every log row exist as a ListView child so the rows can be counted.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.JsonObject;
import com.nn.videoshop.ui.order.CloudWarehouseActivity;
import com.nn.videoshop.ui.order.CloudWarehouseListActivity;
import com.nn.videoshop.ui.settle.SettlementActivity;
import com.nn.videoshop.widget.banner.ShareCardView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

/** The cloud warehouse: stock, transfer to another user, the stock log, replenishing. */
@Config(qualifiers = "w360dp-h2000dp")
public class WarehouseTest extends ShopTestBase {

    /** Mine's tool "云仓库" as user 1001 (USER_TYPE 2 from the profile), which holds 50 of SKU 5021 and 5 of 5031. */
    private static ActivityController<CloudWarehouseActivity> openFromMine() throws Exception {
        loginAs("13800000001");
        // Page 2 is the Mine tab, and main() clears its dialogs and started screens before the
        // tool is tapped.
        MainActivity main = main(2);
        assertEquals(2, MMKVUtil.getInt("USER_TYPE"));
        tap(main.getWindow().getDecorView(), "云仓库");
        Intent toWarehouse = started(main, CloudWarehouseActivity.class);
        // A controller, rather than the activity alone, lets the first test drive pause and resume
        // later.
        ActivityController<CloudWarehouseActivity> wh = Robolectric.buildActivity(CloudWarehouseActivity.class, toWarehouse).setup();
        // The wait lasts until the 50 units of the first SKU have loaded.
        waitFor(() -> stock(wh.get()).contains("x50"));
        return wh;
    }

    private static String stock(CloudWarehouseActivity wh) {
        return texts(wh.findViewById(R.id.rv_list));
    }

    private static Dialog deliver(CloudWarehouseActivity wh, String phone1, String phone2) {
        tap(wh.findViewById(R.id.tv_deliver_goods));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_phone_one)).setText(phone1);
        ((EditText) d.findViewById(R.id.et_phone_two)).setText(phone2);
        return d;
    }

    private static String receiver(Dialog d) {
        return text(d.getWindow().getDecorView(), R.id.tv_user);
    }

    @Test
    public void stockIsTransferredLoggedSearchedAndReplenished() throws Exception {
        ActivityController<CloudWarehouseActivity> c = openFromMine();
        CloudWarehouseActivity wh = c.get();
        ShareCardView banner = wh.findViewById(R.id.home_banner);
        waitFor(() -> banner.getCount() == 1);
        banner.mViewPager.getChildAt(0).findViewById(R.id.iv_banner_item).performClick();
        // The banner's only card opens the goods page with goodsId "502".
        assertEquals("502", shadowOf(wh).getNextStartedActivity().getStringExtra("goodsId"));
        assertTrue(stock(wh), stock(wh).matches("直播带货训练营 \\| 单期 \\| x50 .*短视频剪辑套装 \\| 套装 \\| x5 .*"));
        // Typing the same number twice starts the receiver lookup, which fills tv_user.
        Dialog d = deliver(wh, "13800000002", "13800000002");
        waitFor(() -> "收货人：李四".equals(receiver(d)));
        tap(d.findViewById(R.id.check_dsp));
        tap(d.findViewById(R.id.tv_sure));
        // check_dsp moves one unit: 50 becomes 49, and the server records addStock 1 for the
        // receiver, user 1002.
        waitFor(() -> stock(wh).contains("x49"));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        assertEquals(1, ShopServer.store().where("warehouseMoves", "userId", "1002").get(0).get("addStock").getAsInt());

        tap(wh.getWindow().getDecorView(), "库存明细");
        CloudWarehouseListActivity log = next(wh, CloudWarehouseListActivity.class);
        ListView rows = log.findViewById(R.id.lv_warehouse_log);
        // Nine rows: the transfer out, followed by the replenish entries of both SKUs.
        waitFor(() -> rows.getChildCount() == 9);
        String shown = texts(rows);
        assertTrue(shown, shown.matches("发货给李四 \\| .* \\| 直播带货训练营 \\| -1 \\| 剩余库存：49 \\| 云仓补货 \\| 订单编号：T9004 \\| .*"
                + " \\| 直播带货训练营 \\| \\+50 \\| 剩余库存：50 \\| 云仓补货 .* \\| 短视频剪辑套装 \\| \\+5 \\| 剩余库存：5"));
        ((EditText) log.findViewById(R.id.et_search)).setText("训练");
        RecyclerView found = log.findViewById(R.id.rv_search_sku);
        // Typing part of a name brings up matching SKUs, and here only one matches.
        waitFor(() -> found.getVisibility() == View.VISIBLE && found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Choosing the SKU cuts the log to that SKU's 6 rows.
        waitFor(() -> rows.getChildCount() == 6);
        assertFalse(texts(rows).contains("短视频剪辑套装"));

        wh.findViewById(R.id.tv_add_goods).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // One tap on plus raises the amount to 2, which is the sellCount the settlement must carry
        // with takeType 2.
        add.findViewById(R.id.tv_plus).performClick();
        add.findViewById(R.id.tv_sure).performClick();
        Intent toSettle = started(wh, SettlementActivity.class);
        JsonObject o = OrdersTest.settled(toSettle);
        assertEquals("2 5021 2", o.get("takeType") + " " + Store.str(o.getAsJsonArray("goodsList").get(0).getAsJsonObject(), "skuId")
                + " " + o.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("sellCount"));
        // Resuming reloads the stock, but an unpaid order adds nothing, so it stays at 49.
        c.pause().resume();
        settle();
        assertTrue(stock(wh).contains("x49"));
        o.addProperty("paid", true);
        o.addProperty("status", 3);
        // Once the server's order is paid with status 3, the next resume shows 49 + 2 = 51.
        c.pause().resume();
        waitFor(() -> stock(wh).contains("x51"));
    }

    @Test
    public void phonesMustMatchReceiverMustExistAndFortyOnlyBeyondUserType2() throws Exception {
        CloudWarehouseActivity wh = openFromMine().get();
        Dialog d = deliver(wh, "13800000002", "13800000003");
        assertEquals("两次输入的手机号码不一致", receiver(d));
        // With USER_TYPE 2 from the profile, the 40-unit option stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.rl_ai).getVisibility());
        tap(d.findViewById(R.id.check_dsp));
        tap(d.findViewById(R.id.tv_sure));
        // Mismatched numbers are refused before any request is sent.
        assertEquals("输入两次的号码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.et_phone_one)).setText("13900000000");
        ((EditText) d.findViewById(R.id.et_phone_two)).setText("13900000000");
        waitFor(() -> "用户不存在".equals(receiver(d)));
        tap(d.findViewById(R.id.tv_sure));
        settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // An unknown receiver is refused too, and the server records no move.
        assertTrue(ShopServer.store().table("warehouseMoves").isEmpty());
        tap(d.findViewById(R.id.tv_cancel));

        // USER_TYPE 1 shows the 40-unit option.
        MMKVUtil.putInt("USER_TYPE", 1);
        Dialog d2 = deliver(wh, "13800000002", "13800000002");
        assertEquals(View.VISIBLE, d2.findViewById(R.id.rl_ai).getVisibility());
        waitFor(() -> "收货人：李四".equals(receiver(d2)));
        tap(d2.findViewById(R.id.check_ai));
        tap(d2.findViewById(R.id.tv_sure));
        // The second test starts from a fresh 50, so moving 40 leaves 10.
        waitFor(() -> stock(wh).contains("x10"));
        Dialog d3 = deliver(wh, "13800000002", "13800000002");
        waitFor(() -> "收货人：李四".equals(receiver(d3)));
        tap(d3.findViewById(R.id.check_ai));
        tap(d3.findViewById(R.id.tv_sure));
        // A second move of 40 against 10 units is refused with a stock message, and the count
        // stays at 10.
        waitFor(() -> "云仓库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stock(wh).contains("x10"));
    }
}
