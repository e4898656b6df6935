/*
 * Runs the app end to end: main runs the Session test through JUnitCore, prints each failure trace
 * and exits with 0 only on success. Session agrees to a consent dialog if one is showing on the
 * splash screen. It then follows each activity that the current screen starts, building that
 * activity and printing its texts along with any dialogs still showing.
 */
package com.nn.videoshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.nn.videoshop.ui.SplashActivity;
import com.nn.videoshop.util.http.ApiUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The start: the host is Robolectric, which has no entry but JUnit. Starts stubs/server, points ApiUtil.HOST at
 * it and launches SplashActivity as the launcher would, printing each screen it reaches.
 */
public class AppLauncher {

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            // HOST must be set from port() before SplashActivity is built, so that the app's
            // requests reach the stub.
            ShopServer.start(0);
            ApiUtil.HOST = "http://127.0.0.1:" + ShopServer.port();
            System.out.println("stubs/server at " + ApiUtil.HOST);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settleLong();
            print(screen);
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                System.out.println("  agreeing to the consent dialog");
                consent.findViewById(R.id.tv_agree).performClick();
            }
            Intent next;
            // Asks the latest screen for the next intent it started; the loop ends once that
            // screen has started nothing more, and an intent with no component is skipped.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    continue;
                }
                // The class is loaded by its name, and asSubclass throws if it is not an Activity.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                settleLong();
                print(screen);
            }
        }

        private static void settleLong() throws Exception {
            // Five settle passes give chained loads and redirects time to finish before the screen
            // is printed.
            for (int i = 0; i < 5; i++) {
                ShopTestBase.settle();
            }
        }

        private static void print(Activity activity) {
            System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": "
                    + ShopTestBase.texts(activity.getWindow().getDecorView()));
            // getShownDialogs lists every dialog shown so far, so only those still showing are
            // printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("  DIALOG: " + ShopTestBase.texts(dialog.getWindow().getDecorView()));
                }
            }
        }
    }

    public static void main(String[] args) {
        // Runs the Session class like a test run, so Robolectric's runner supplies the Android
        // environment.
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
