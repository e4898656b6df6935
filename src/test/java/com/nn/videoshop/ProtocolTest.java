/*
 * Checks the electronic protocol screen for two logged-in users. It covers the per-state counts,
 * the pop asking to sign (whose image opens a web page), the rows for each state, and the detail
 * web page. tapPop asserts that the latest dialog is showing, taps its image and returns the url
 * of the activity it started, so it must run while the pop is the latest dialog. Tapping iv_right
 * changes which counts and rows are shown, and TeamTest.rows turns the list rows into text.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.mine.ElectronicProtocolActivity;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.http.ApiUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Electronic protocols by party and state, their detail page, and the pop asking to sign. */
public class ProtocolTest extends ShopTestBase {

    /** Taps the protocol pop's image and returns the url of the page it opens. */
    private static String tapPop(ElectronicProtocolActivity a) {
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        pop.findViewById(R.id.iv_protocol).performClick();
        return shadowOf(a).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void protocolsAreListedByPartyAndStateAndOpenTheirDetail() throws Exception {
        loginAs("13800000001");
        ElectronicProtocolActivity screen = start(ElectronicProtocolActivity.class, null);
        settle();
        assertEquals("审核驳回(1)", text(screen, R.id.tv_shbh));
        assertEquals("待审核(1)", text(screen, R.id.tv_dsh));
        assertEquals("审核通过(1)", text(screen, R.id.tv_shtg));
        // The sign url is ApiUtil.HOST plus the protocolAgree path with haveClose, isApp, title
        // and userGrade=2.
        assertEquals(ApiUtil.HOST + "/shop/protocol/protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=2", tapPop(screen));
        String pending = TeamTest.rows(screen, R.id.rv_list);
        // The party names come first and the title last. The part between them is not fixed, so
        // only the prefix and suffix are checked.
        assertTrue(pending, pending.startsWith("张三 | 李四 | ") && pending.endsWith(" | 推广合作协议"));

        tap(screen.findViewById(R.id.ll_shtg));
        assertTrue(TeamTest.rows(screen, R.id.rv_list).contains("店铺经营协议"));
        row(screen.findViewById(R.id.rv_list), 0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // Tapping the first approved row opens the detail page for protocol id 2.
        String url = ApiUtil.HOST + "/shop/protocol/protocolDetail?haveClose=1&title=协议详情&isApp=0&ifHaveSave=1&id=2";
        assertEquals(url, detail.getStringExtra("url"));
        SelfWebViewActivity web = start(SelfWebViewActivity.class, detail);
        // The web view loads the detail url with more parameters appended after "&", so only the
        // prefix is compared.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl().startsWith(url + "&"));

        // After iv_right, the pending count drops to 0, the list empties and the no-data view
        // shows 暂无协议.
        tap(screen.findViewById(R.id.iv_right));
        waitFor(() -> text(screen, R.id.tv_dsh).equals("待审核(0)"));
        assertEquals("", TeamTest.rows(screen, R.id.rv_list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("暂无协议", text(screen, R.id.tv_no_data));
    }

    @Test
    public void partyBIsAskedToSignARejectedOneAgainAndPagesThroughMany() throws Exception {
        // Copies protocol 1 eleven times without its id. Together with the original, this yields
        // the 12 pending protocols counted below, more than one page.
        for (int i = 0; i < 11; i++) {
            JsonObject p = ShopServer.store().find("protocols", "id", "1").deepCopy();
            p.remove("id");
            ShopServer.store().insert("protocols", p);
        }
        loginAs("13800000002");
        // A bare host activity follows the gotype=32 app link, which should start the protocol
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDJumpUtil.goWhere(host, "app://jump?gotype=32");
        ElectronicProtocolActivity screen = next(host, ElectronicProtocolActivity.class);
        settle();
        assertEquals("待审核(0)", text(screen, R.id.tv_dsh));
        // For this user the pop asks to sign protocol 3 again.
        assertTrue(tapPop(screen).endsWith("&id=3"));

        tap(screen.findViewById(R.id.iv_right));
        settle();
        assertEquals("待审核(12)", text(screen, R.id.tv_dsh));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Reaching row 9 brings in the next page, and the list grows to all 12.
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        tap(screen.findViewById(R.id.ll_shbh));
        String rejected = TeamTest.rows(screen, R.id.rv_list);
        // The rejected tab's first row starts with both parties and a March 2023 date.
        assertTrue(rejected, rejected.startsWith("张三 | 李四 | 2023-03-"));
    }
}
