/*
 * Robolectric tests of the invite screen against the local shop server, each logging in seeded
 * user 13800000001 and starting ShareDownActivity. The first test checks the QR code in the poster
 * pager and the one in the shared poster image, which `decode` reads with ZXing, along with the
 * copied invite code, both share paths and the rules dialog. The recorded shares are cleared
 * before sharing, so index 0 is the web share and index 1 is the image share. The second test
 * empties the server's posters table and checks that poster sharing is then turned off.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.test.andlang.util.MMKVUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nn.videoshop.ui.mine.ShareDownActivity;
import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import shopserver.ShopServer;

/** The invite posters with the share link's QR code, copying the code, sharing, the rules. */
public class ShareDownTest extends ShopTestBase {

    /**
     * Every QR code and web share must carry this exact string; its invite code is the one put
     * into MMKV before the screen starts.
     */
    private static final String LINK = "http://h5.shop.example/share?nnInvite=AB12CD";

    /** The QR code (300 x 300) at the bitmap's bottom left. */
    private static String decode(Bitmap b) throws Exception {
        int[] pixels = new int[300 * 300];
        // Stride 300 with x 0 and y height-300 copies the bottom-left square row by row, so a 750
        // x 1334 bitmap is read from y 1034. A bitmap under 300 px on either side makes getPixels
        // throw.
        b.getPixels(pixels, 0, 300, 0, b.getHeight() - 300, 300, 300);
        // PURE_BARCODE tells the reader the crop holds only the code, so the code must fill that
        // square exactly.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void postersCarryTheShareLinkAsQrAndShareIt() throws Exception {
        loginAs("13800000001");
        MMKVUtil.putString("USER_INVITE_CODE", "AB12CD");
        ShareDownActivity share = start(ShareDownActivity.class, null);
        UltraViewPager pager = share.findViewById(R.id.poster_pager_ultra);
        // The poster pages and their QR views exist only after the posters answer arrives, so the
        // test waits for the adapter and the view together.
        waitFor(() -> pager.getAdapter() != null && pager.findViewById(R.id.invite_share_qr) != null);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView qr = pager.findViewById(R.id.invite_share_qr);
        assertEquals(LINK, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        share.findViewById(R.id.poster_copy).performClick();
        settle();
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts only the bare invite code on the clipboard, not the whole link.
        assertEquals("AB12CD", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ExamsWebTest.installWeChat();
        // Clearing the recorded shares first makes the two shares below land at indices 0 and 1.
        ShareAction.getShared().clear();
        share.findViewById(R.id.poster_share_two).performClick();
        // The second button opens a chooser dialog, and the circle item sends LINK as a web share.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_circle).performClick();
        settle();
        ShareAction shared = ShareAction.getShared().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals(LINK, ((UMWeb) shared.getMedia()).toUrl());
        assertTrue(share.findViewById(R.id.poster_share_one).isEnabled());
        share.findViewById(R.id.poster_share_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        // The poster image is made before it is shared, so the second share is awaited rather than
        // read at once.
        waitFor(() -> ShareAction.getShared().size() == 2);
        assertEquals(LINK, decode(((UMImage) ShareAction.getShared().get(1).getMedia()).asBitmap()));

        share.findViewById(R.id.lang_tv_right).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("1. 分享海报或复制邀请信息给好友", text(rules.getWindow().getDecorView(), R.id.invite_01));
        rules.findViewById(R.id.dis_btn).performClick();
        assertFalse(rules.isShowing());
    }

    @Test
    public void withNoPostersSharingAPosterIsOff() throws Exception {
        loginAs("13800000001");
        // With no posters the pager still gets an adapter, but the first share button must come up
        // disabled.
        ShopServer.store().table("posters").clear();
        ShareDownActivity share = start(ShareDownActivity.class, null);
        UltraViewPager pager = share.findViewById(R.id.poster_pager_ultra);
        waitFor(() -> pager.getAdapter() != null);
        assertFalse(share.findViewById(R.id.poster_share_one).isEnabled());
    }
}
