/*
 * Tests of the app start, run without a login: the consent dialog on first boot, the `page` extra
 * and tab buttons choosing which MainActivity fragment is shown, and the update check. `shownTab`
 * finds the single visible tab fragment and `versionDialog` finds the open update dialog by its
 * cancel button. The update test edits the server's version row between launches and sets
 * MyApp.isFirstGO back to true each time, because the check runs only while that flag is set. It
 * covers an optional update, a forced one and a version that is not newer.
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

import androidx.fragment.app.Fragment;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.videoshop.ui.CurriculumFragment;
import com.nn.videoshop.ui.ExaminationFragment;
import com.nn.videoshop.ui.HomeFragment;
import com.nn.videoshop.ui.MineFragment;
import com.nn.videoshop.ui.SplashActivity;
import com.nn.videoshop.util.Constants;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The start, the consent, the tabs and the update check. */
public class StartTest extends ShopTestBase {

    /**
     * The order matches the four tab buttons, so tab index i must show TABS[i]: page 2 gives
     * MineFragment.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, ExaminationFragment.class, MineFragment.class, CurriculumFragment.class};

    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the exact tab classes count, and any other fragment is ignored. The method
            // returns null when no tab is visible.
            if (java.util.Arrays.asList(TABS).contains(f.getClass()) && !f.isHidden()) {
                assertNull("one tab shown at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    /** The shown update dialog (VersionDialog), or null. */
    private static Dialog versionDialog() {
        // ShadowDialog also keeps dialogs that were dismissed since the last reset, so the
        // isShowing check skips them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_cancel) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void firstBootAsksConsentThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_agree).performClick();
        MainActivity main = next(splash, MainActivity.class);
        settle();
        assertEquals(HomeFragment.class, shownTab(main));
        // The default of true makes a missing key fail the check, so agreeing must have stored
        // false.
        assertFalse(MMKVUtil.getBoolean("IF_FIRST_BOOT", true));

        ShadowDialog.reset();
        // With the flag now false, a second launch shows no dialog and goes straight to
        // MainActivity.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        started(again, MainActivity.class);
    }

    @Test
    public void refusingClosesTheAppAndAsksAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse).performClick();
        // Refusing finishes the splash without starting anything and leaves the flag unset, so the
        // next launch asks again.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageExtraAndTabsChooseTheFragment() throws Exception {
        MMKVUtil.putBoolean("IF_FIRST_BOOT", false);
        MainActivity main = main(2);
        assertEquals(MineFragment.class, shownTab(main));
        int[] tabs = {R.id.home_tab_1, R.id.home_tab_2, R.id.home_tab_3, R.id.home_tab_4};
        // The order 3, 0, 1, 2, 0 visits every tab and comes back to the first, checking that an
        // earlier tab can be shown again while the others hide.
        for (int i : new int[]{3, 0, 1, 2, 0}) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(TABS[i], shownTab(main));
        }
    }

    @Test
    public void updateCheckShowsOptionalOrForcedDialogOnlyWhenNewer() throws Exception {
        LoginTest.grantStart();
        // The download path names a file the server does not have, so the download fails after the
        // user accepts.
        ShopServer.store().table("version").get(0).addProperty("downloadPath", "/oss/none/missing.apk");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> versionDialog() != null);
        // Without flag 2 the update is optional, so cancel stays visible. The check also clears
        // isFirstGO.
        assertEquals(View.VISIBLE, versionDialog().findViewById(R.id.dialog_cancel).getVisibility());
        assertFalse(MyApp.isFirstGO);
        // a package missing on the server: the progress closes and the update is offered again
        versionDialog().findViewById(R.id.dialog_assign).performClick();
        // The dialog opened by accepting is the download progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing() && versionDialog() != null);

        ShadowDialog.reset();
        // The flag goes back to true, because otherwise the new MainActivity would skip the check
        // and no dialog would appear.
        MyApp.isFirstGO = true;
        // Flag 2 makes the update forced, which hides cancel.
        ShopServer.store().table("version").get(0).addProperty("flag", 2);
        ShopServer.store().table("version").get(0).addProperty("downloadPath", "/oss/shop/release/app-1.1.0.apk");
        MainActivity forced = start(MainActivity.class, new Intent(main, MainActivity.class));
        waitFor(() -> versionDialog() != null);
        assertEquals(View.GONE, versionDialog().findViewById(R.id.dialog_cancel).getVisibility());
        versionDialog().findViewById(R.id.dialog_assign).performClick();
        // Once the download completes, the activity finishes and starts the install intent with
        // the APK MIME type.
        waitFor(forced::isFinishing);
        Intent install = shadowOf(forced).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved under Constants.HomePath, which the base class sets for each test,
        // and it must hold the server file's bytes.
        File[] apk = new File(Constants.HomePath).listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals("stand-in release package 1.1.0", new String(Files.readAllBytes(apk[0].toPath()), StandardCharsets.UTF_8));

        ShadowDialog.reset();
        MyApp.isFirstGO = true;
        // verCode 1 is not newer, so no dialog appears. Waiting for isFirstGO to turn false makes
        // sure the check has run before the null is asserted.
        ShopServer.store().table("version").get(0).addProperty("verCode", 1);
        start(MainActivity.class, new Intent(main, MainActivity.class));
        waitFor(() -> !MyApp.isFirstGO);
        assertNull(versionDialog());
    }
}
