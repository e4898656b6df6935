/*
 * Robolectric tests for evaluating the goods of order T9002: choosing a tag, adding photos and
 * videos through PictureSelector, the checks on submit, uploads into the store's objects table,
 * and the list of the user's evaluations with review status. evaluate goes from the order list to
 * OrderShareActivity; pick drives the picker and feeds its result back; submit presses the title
 * bar's right action. The 360dp by 2000dp screen matters because rows are read with getChildAt,
 * which only sees rows that have been laid out.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.nn.videoshop.ui.order.OrderListActivity;
import com.nn.videoshop.ui.order.OrderShareActivity;
import com.nn.videoshop.ui.order.ShareListActivity;
import com.nn.videoshop.util.http.ApiUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/** Evaluating an order's goods, then the user's evaluations of it with their review status. */
@Config(qualifiers = "w360dp-h2000dp")
public class EvaluationsTest extends ShopTestBase {

    /**
     * The intent that opened the evaluation screen; the first test hands it back with RESULT_OK,
     * as the system would when the screen finishes, so the order list refreshes.
     */
    private Intent toShare;

    private OrderShareActivity evaluate(OrderListActivity list) throws Exception {
        // Row lookup and order-list setup come from OrdersTest's helpers; T9002 is an order that
        // offers the evaluate action.
        OrdersTest.row(list, "T9002").findViewById(R.id.tv_order_evaluate).performClick();
        toShare = shadowOf(list).getNextStartedActivity();
        OrderShareActivity share = start(OrderShareActivity.class, toShare);
        RecyclerView cards = share.findViewById(R.id.rv_order_share);
        // The order has one good, so exactly one evaluation card is expected.
        waitFor(() -> cards.getChildCount() == 1);
        return share;
    }

    private static View card(OrderShareActivity share) {
        // The screen has a single card, so child 0 is it.
        return ((RecyclerView) share.findViewById(R.id.rv_order_share)).getChildAt(0);
    }

    /** Taps the card's add tile and picks this file in the picker. */
    private static void pick(OrderShareActivity share, File file, String mime) throws Exception {
        // Hands PictureSelector the media to return before the picker opens.
        PictureSelector.addPick(new LocalMedia(file.getPath(), mime));
        RecyclerView media = card(share).findViewById(R.id.rv_sc_list);
        // The last tile of the card's media grid is the add tile; clicking it opens the picker for
        // a result.
        media.getChildAt(media.getChildCount() - 1).findViewById(R.id.ll_scimg_item).performClick();
        ShadowLooper.idleMainLooper();
        Intent toPicker = shadowOf(share).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, toPicker);
        List<View> buttons = picker.getWindow().getDecorView().getTouchables();
        for (View b : buttons) {
            // CheckBox extends Button, so it is skipped; this presses the picker's plain buttons
            // without toggling any selection.
            if (b instanceof Button && !(b instanceof android.widget.CheckBox)) {
                b.performClick();
            }
        }
        // Delivers the picker's result intent to the evaluation screen with RESULT_OK, so the card
        // adds the picked file.
        shadowOf(share).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void submit(OrderShareActivity share) {
        // Advances the main looper by 2 s first, so work posted with a delay before the submit has
        // run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        share.findViewById(R.id.lang_tv_right).performClick();
    }

    private static File file(String name, byte[] data) throws Exception {
        // The file goes into the app's cache dir; a second call with the same name overwrites it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    @Test
    public void evaluationWithTextAndPhotoIsSavedForReviewAndListed() throws Exception {
        loginAs("13800000001");
        OrderListActivity list = OrdersTest.orders(2);
        waitFor(() -> OrdersTest.row(list, "T9002") != null);
        OrderShareActivity share = evaluate(list);
        assertTrue(texts(card(share)).contains("直播带货训练营"));
        waitFor(() -> texts(card(share)).contains("干货多"));
        // Chooses the 干货多 tag on the card; the wait above makes sure the tags have loaded.
        tap(card(share).findViewById(R.id.pl_pj_tag), "干货多");
        pick(share, file("photo.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")), "image/png");
        // blanks only: the server refuses the save, and the loading ends
        ((EditText) card(share).findViewById(R.id.et_sccontent)).setText("  ");
        submit(share);
        waitFor(() -> "请输入您的评价".equals(ShadowToast.getTextOfLatestToast()));
        // rl_load is the loading overlay; it must be hidden again after the refused save.
        assertEquals(View.GONE, share.findViewById(R.id.rl_load).getVisibility());
        ((EditText) card(share).findViewById(R.id.et_sccontent)).setText("讲得很实用");
        submit(share);
        waitFor(share::isFinishing);
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());
        // The evaluation screen returns RESULT_OK to the order list.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        JsonObject saved = ShopServer.store().find("goodsComments", "tradeId", "9002");
        assertEquals("讲得很实用", saved.get("content").getAsString());
        // JsonElement.toString turns a number into 0 and the tag array into [2], so this checks
        // status 0 (shown below as 审核中) and the single chosen tag id.
        assertEquals("0 [2]", saved.get("status") + " " + saved.get("tagIds"));
        String url = saved.getAsJsonArray("mediaUrls").get(0).getAsString();
        // Media URLs are ApiUtil.HOST plus a path; stripping the host gives the key of the
        // uploaded object in the objects table.
        assertNotNull(ShopServer.store().find("objects", "path", url.substring(ApiUtil.HOST.length())));

        shadowOf(list).receiveResult(toShare, Activity.RESULT_OK, null);
        // After the refresh the order offers delete and view-evaluations instead of evaluate.
        waitFor(() -> "删除订单,查看评价".equals(OrdersTest.actions(OrdersTest.row(list, "T9002"))));
        OrdersTest.row(list, "T9002").findViewById(R.id.tv_order_evaluations).performClick();
        ShareListActivity mine = next(list, ShareListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rv_good_pj);
        waitFor(() -> rows.getChildCount() == 1);
        String shown = texts(rows.getChildAt(0));
        // The evaluation is listed as under review (审核中) along with its text and the good's name.
        assertTrue(shown, shown.contains("审核中") && shown.contains("讲得很实用") && shown.contains("直播带货训练营"));
    }

    @Test
    public void leavingAsksAndEmptyTextIsRefusedAndAVideoGoesToTheObjectStore() throws Exception {
        loginAs("13800000001");
        OrderListActivity list = OrdersTest.orders(2);
        waitFor(() -> OrdersTest.row(list, "T9002") != null);
        OrderShareActivity share = evaluate(list);
        share.findViewById(R.id.lang_ll_back).performClick();
        // Going back with the screen open asks for confirmation; cancelling keeps the screen.
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.TextTip)).contains("是否放弃发布？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(share.isFinishing());

        submit(share);
        assertEquals("请输入您的评价", ShadowToast.getTextOfLatestToast());
        byte[] clip = "a short clip".getBytes();
        // A picked video is not text, so the submit below is refused in the same way.
        pick(share, file("clip.mp4", clip), "video/mp4");
        submit(share);
        assertEquals("请输入您的评价", ShadowToast.getTextOfLatestToast());
        // None of the refusals saved a comment row.
        assertNull(ShopServer.store().find("goodsComments", "tradeId", "9002"));

        ((EditText) card(share).findViewById(R.id.et_sccontent)).setText("看视频");
        submit(share);
        waitFor(share::isFinishing);
        JsonObject saved = ShopServer.store().find("goodsComments", "tradeId", "9002");
        String url = saved.get("videoUrl").getAsString();
        // Videos are saved under the /oss/shop/video/ path, and the stored object's data is the
        // file's bytes in Base64.
        assertTrue(url, url.startsWith(ApiUtil.HOST + "/oss/shop/video/"));
        String kept = ShopServer.store().find("objects", "path", url.substring(ApiUtil.HOST.length())).get("data").getAsString();
        assertArrayEquals(clip, Base64.getDecoder().decode(kept));
    }

    @Test
    public void tappingAnImageAfterTwoVideosPreviewsThatImage() throws Exception {
        loginAs("13800000001");
        OrderListActivity list = OrdersTest.orders(2);
        waitFor(() -> OrdersTest.row(list, "T9002") != null);
        OrderShareActivity share = evaluate(list);
        pick(share, file("a.mp4", "a".getBytes()), "video/mp4");
        pick(share, file("b.mp4", "b".getBytes()), "video/mp4");
        pick(share, file("c.png", new byte[1]), "image/png");
        // the third tile is the one image: its preview opens at the first of the images
        tap(row(card(share).findViewById(R.id.rv_sc_list), 2).findViewById(R.id.ll_scimg_item));
        assertEquals(0, started(share, PictureSelectorActivity.class).getIntExtra("position", -1));
    }
}
