/*
 * Drives the product page, the full review list, the review report form and customer service
 * through Robolectric against the ShopServer store, and checks what the screens show and what the
 * store records. Helpers build the product intent, look up a review row in the store's
 * goodsComments table, and run the share flow. shareReview clears the recorded dialogs and shares
 * before tapping, so sharedPicture only sees the share just made. Most tests log in first, but the
 * like test starts logged out so its first taps lead to the login screen.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.ui.GoodpjListActivity;
import com.nn.videoshop.ui.PjjbActivity;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.util.SDJumpUtil;
import com.qiyukf.unicorn.api.ServiceMessageActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The product page, all reviews and reports, customer service. */
public class ProductTest extends ShopTestBase {

    /**
     * Package-visible so SettleTest can also open a product page, passing the goods id in the
     * goodsId extra.
     */
    static Intent product(String goodsId) {
        return intent(ProductInfoActivity.class).putExtra("goodsId", goodsId);
    }

    /**
     * Finds the comment row by its id in the store's goodsComments table, so tests can read its
     * likeUserIds.
     */
    private static JsonObject review(String id) {
        return ShopServer.store().find("goodsComments", "id", id);
    }

    /** Taps the review's share, then 微信好友 in the dialog it opens. */
    private static void shareReview(View row) throws Exception {
        // Both resets are needed. Without them, getLatestDialog or getShared could still hold the
        // dialog or share from an earlier tap, and the waits would pass too soon.
        ShadowDialog.reset();
        ShareAction.getShared().clear();
        row.findViewById(R.id.iv_pj_share).performClick();
        // Waits for a dialog that already holds the tv_share_wx entry before tapping it, since the
        // tap needs that view to exist.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
    }

    /** The image shared has the colour of the server's placeholder for this seeded picture. */
    private static void sharedPicture(String name) throws Exception {
        // Reads the first share recorded since shareReview cleared the list and turns its media
        // into a bitmap.
        waitFor(() -> !ShareAction.getShared().isEmpty());
        Bitmap image = ((UMImage) ShareAction.getShared().get(0).getMedia()).asBitmap();
        // The expected pixel is the hash of the image path with the alpha byte forced to 0xFF. For
        // 501.jpg the path is /img/501.jpg, its String hash fills the colour bits, and the OR
        // makes the pixel opaque.
        assertEquals(("/img/" + name).hashCode() | 0xFF000000, image.getPixel(0, 0));
    }

    @Test
    public void productPageShowsTheProductAndItsReviewsAndActs() throws Exception {
        loginAs("13800000002");
        ProductInfoActivity a = start(ProductInfoActivity.class, product("501"));
        RecyclerView rv = a.findViewById(R.id.rv_pingjia);
        // All three conditions must hold together: the adapter, the material count "(12)" and a
        // non-empty name. Together they show both the product data and its review summary have
        // been filled in before any field is read.
        waitFor(() -> rv.getAdapter() != null && text(a, R.id.tv_sucai_num).equals("(12)") && !text(a, R.id.tv_product_name).isEmpty());
        // Joining the name, price, original price and sold count lets a single assertion check all
        // four fields in that order.
        assertEquals("从零开始的短视频运营 | 199 | ¥399 | 已售320件", String.join(" | ", text(a, R.id.tv_product_name),
                text(a, R.id.tv_price), text(a, R.id.tv_product_price), text(a, R.id.tv_sell_count)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_req_num).getVisibility());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_twxq_images)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_banner_switch).getVisibility());
        // The product page shows only 3 reviews for goods 501, while the full review list for the
        // same goods holds 12.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)).contains("不错"));

        // Sharing before WeChat is installed is refused with a toast. After installWeChat, the
        // same tap shares the product's seeded picture 501.jpg.
        shareReview(row(rv, 0));
        assertEquals("未检测到微信客户端，请安装", ShadowToast.getTextOfLatestToast());
        ExamsWebTest.installWeChat();
        shareReview(row(rv, 0));
        sharedPicture("501.jpg");

        // Reset so the wait below sees the dialog opened by rl_share, not the review share dialog
        // from before.
        ShadowDialog.reset();
        a.findViewById(R.id.rl_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        settle();
        a.findViewById(R.id.tv_buy).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        // The SKU dialog lists both versions. Tapping the second chip in pl_skulist makes the
        // label read 已选择：进阶版.
        assertTrue(sku.isShowing() && texts(sku.getWindow().getDecorView()).contains("标准版 | 进阶版"));
        ((ViewGroup) sku.findViewById(R.id.pl_skulist)).getChildAt(1).performClick();
        assertEquals("已选择：进阶版", text(sku.getWindow().getDecorView(), R.id.tv_select_unit));
        settle();
        sku.findViewById(R.id.tv_ok).performClick();
        settle();
        // Confirming starts settlement with the chosen SKU list. The second SKU of goods 501 has
        // id 5012, the same SKU SettleTest settles directly.
        Intent settlement = shadowOf(a).getNextStartedActivity();
        assertEquals(5012, ((GoodSku) ((java.util.List<?>) settlement.getSerializableExtra("skuList")).get(0)).getSkuId());

        settle();
        a.findViewById(R.id.ll_look_more_sucai).performClick();
        // The look-more link passes the same goodsId on to the screen it starts.
        assertEquals("501", shadowOf(a).getNextStartedActivity().getStringExtra("goodsId"));
    }

    @Test
    public void likesAndReportsNeedLoginAndLikeCountsOncePerUser() throws Exception {
        ProductInfoActivity a = start(ProductInfoActivity.class, product("502"));
        RecyclerView rv = a.findViewById(R.id.rv_pingjia);
        // Goods 502 has a single review, which the store holds as comment 13.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // While logged out, both like and report lead to LoginActivity, and no like is stored.
        row(rv, 0).findViewById(R.id.iv_pj_dz).performClick();
        started(a, LoginActivity.class);
        row(rv, 0).findViewById(R.id.iv_pj_ts).performClick();
        started(a, LoginActivity.class);
        settle();
        assertEquals(0, review("13").getAsJsonArray("likeUserIds").size());

        loginAs("13800000001");
        a.findViewById(R.id.tv_buy).performClick();
        settle();
        // Three taps by the same user toggle the like: 1, then 0, then 1. The stored likeUserIds
        // size follows the label each time, so one user counts at most once.
        for (String expected : new String[]{"1", "0", "1"}) {
            row(rv, 0).findViewById(R.id.iv_pj_dz).performClick();
            waitFor(() -> text(row(rv, 0), R.id.tv_like_num).equals(expected));
            assertEquals(Integer.parseInt(expected), review("13").getAsJsonArray("likeUserIds").size());
            settle();
        }
    }

    @Test
    public void allReviewsFilterByTabAndTagAndPage() throws Exception {
        GoodpjListActivity a = start(GoodpjListActivity.class, new Intent().putExtra("goodsId", "501"));
        RecyclerView rv = a.findViewById(R.id.rv_good_pj);
        ViewGroup tags = a.findViewById(R.id.pl_pjtaglist);
        // Waits for the three tag chips and the total tab count, so the tab labels and the first
        // page are read only after both are filled in.
        waitFor(() -> rv.getAdapter() != null && tags.getChildCount() == 3 && text(a, R.id.tv_tag_qb).equals("全部(12)"));
        assertEquals("图片(4) | 视频(3)", text(a, R.id.tv_tag_tp) + " | " + text(a, R.id.tv_tag_sp));
        assertEquals("讲得清楚 | 干货多 | 性价比高", texts(tags));
        // The first page holds 10 of the 12 reviews. Loading more brings all 12, and a refresh
        // returns to the first 10.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 5)).contains("图文并茂"));
        a.onLoadMoreRequested();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        a.onRefreshBegin(null);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        // The video tab narrows the list to 3 reviews and 2 tags. Its first row's video opens a
        // player whose videoUrl extra is c10.mp4.
        a.findViewById(R.id.tv_tag_sp).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && tags.getChildCount() == 2);
        row(rv, 0).findViewById(R.id.rl_video_img).performClick();
        assertEquals("http://video.shop.example/c10.mp4", shadowOf(a).getNextStartedActivity().getStringExtra("videoUrl"));

        settle();
        // The picture tab narrows the list to 4 reviews and 1 tag. Sharing its first row sends the
        // seeded picture c10.jpg.
        a.findViewById(R.id.tv_tag_tp).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && tags.getChildCount() == 1);
        ExamsWebTest.installWeChat();
        shareReview(row(rv, 0));
        sharedPicture("c10.jpg");
        settle();
        a.findViewById(R.id.tv_tag_qb).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && tags.getChildCount() == 3);
        // The second tag chip, 干货多 in the order checked above, narrows the all tab to 3 reviews.
        tags.getChildAt(1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(rv).contains("值得推荐"));
    }

    @Test
    public void reportNeedsTextAndKeepsTheChosenReasons() throws Exception {
        loginAs("13800000002");
        PjjbActivity a = start(PjjbActivity.class, new Intent().putExtra("commentId", "3"));
        ViewGroup tags = a.findViewById(R.id.pl_jb_tag);
        waitFor(() -> tags.getChildCount() == 3);
        // Submitting with no text is refused with the enter-content toast and does not finish the
        // screen.
        a.findViewById(R.id.lang_tv_right).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        // Picks the first and third reason chips. The stored tagIds [11,13] tie those two chips to
        // ids 11 and 13.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((EditText) a.findViewById(R.id.et_pjjb_ly)).setText("和课程无关");
        a.findViewById(R.id.lang_tv_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Reads the first row of commentReports, which must be the report just sent for comment 3
        // with its text and both tags.
        JsonObject report = ShopServer.store().table("commentReports").get(0);
        assertEquals("3 和课程无关 [11,13]", report.get("commentId").getAsString() + " " + report.get("reason").getAsString()
                + " " + report.get("tagIds"));
    }

    @Test
    public void customerServiceOpensTheChatWithTheUserAndGroup() throws Exception {
        loginAs("13800000002");
        // Initialises the app's SDKs before opening the customer service chat.
        MyApp.getInstance().initSDK();
        ProductInfoActivity a = start(ProductInfoActivity.class, product("503"));
        a.findViewById(R.id.rl_customer_service).performClick();
        Activity chat = next(a, ServiceMessageActivity.class);
        // The chat page shows the service label together with the logged-in user's id, 1002.
        assertTrue(texts(chat.getWindow().getDecorView()).contains("客服 | 1002 "));

        // The same chat opens from a link with gotype=8 and a groupId, and there it shows the
        // user's phone number.
        SDJumpUtil.goWhere(a, "http://h5.shop.example/kf?gotype=8&groupId=42");
        assertTrue(texts(next(a, ServiceMessageActivity.class).getWindow().getDecorView()).contains("13800000002"));
    }
}
