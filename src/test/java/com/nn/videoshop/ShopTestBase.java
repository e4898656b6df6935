package com.nn.videoshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.JsonObject;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/** Base of the app's tests: a fresh stubs/server state for each test, ApiUtil.HOST pointed at it, and helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    private static boolean serverStarted;

    @Before
    public void freshServerAndApp() throws Exception {
        if (!serverStarted) {
            ShopServer.start(0);
            serverStarted = true;
        }
        ShopServer.reset();
        ApiUtil.HOST = "http://127.0.0.1:" + ShopServer.port();
        MyApp.isFirstGO = true;
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = ButtonUtil.class.getDeclaredField("lastId");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** Requests still running end within their test: their answers must not reach the next one. */
    @After
    public void endRequests() throws Exception {
        Field client = BBCHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Idles the main looper until the condition holds (answers arrive on OkHttp's thread), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets pending requests finish. */
    public static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that this one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        return start(cls, intent);
    }

    /** Logs the seeded user with this mobile in, as LoginPresenter stores it, with a token the server knows. */
    public static void loginAs(String mobile) {
        JsonObject user = ShopServer.store().find("users", "mobile", mobile);
        JsonObject token = new JsonObject();
        token.addProperty("token", "test-token-" + mobile);
        token.addProperty("userId", user.get("id").getAsLong());
        ShopServer.store().insert("tokens", token);
        MMKVUtil.putBoolean(Constants.LOGIN_STATUS, true);
        MMKVUtil.putString(ApiUtil.MyToken, "test-token-" + mobile);
        MMKVUtil.putString("USER_PHONE", mobile);
        MMKVUtil.putString("USER_ID", user.get("id").getAsString());
    }

    /** Every shown text under the view, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
