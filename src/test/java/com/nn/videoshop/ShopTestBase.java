package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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
        // storage paths as the app computes them at its start: each test has a storage of its own
        Constants.HomePath = Environment.getExternalStorageDirectory() + "/VideoShop/";
        Constants.imagesPath = Constants.HomePath + "images";
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ButtonUtil.class, "lastId", 0L);
    }

    /** Requests still running end within their test: their answers must not reach the next one. */
    @After
    public void endRequests() throws Exception {
        settle();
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

    /** Idles the main looper until every request sent has been answered and nothing is left to run. */
    public static void settle() throws Exception {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(BBCHttpUtil.class, "client").dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity this one started (waiting for it), asserted to be of this class. */
    public static Intent started(Activity from, Class<?> cls) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** MainActivity on this tab once its requests are answered, its dialogs and the screens it started put aside. */
    public static MainActivity main(int page) throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("page", page));
        settle();
        ShadowDialog.reset();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** Starts the activity that this one started next, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        return start(cls, started(from, cls));
    }

    /** A click after the main looper ran, as ButterKnife's debouncing needs between two clicks; then the looper runs. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text under root (its nearest clickable ancestor), as a user would. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The shown view under root whose text is this, or null. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row at this position, scrolled to and laid out at the list's size. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull on the refresh layout, as its gesture would end. */
    public static void pull(SwipeRefreshLayout layout) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** The index-th fragment of this class the activity holds. */
    public static <T extends Fragment> T shown(FragmentActivity a, Class<T> cls, int index) {
        return shown(a.getSupportFragmentManager(), cls, index);
    }

    /** The index-th page of this class the fragment holds. */
    public static <T extends Fragment> T shown(Fragment parent, Class<T> cls, int index) {
        return shown(parent.getChildFragmentManager(), cls, index);
    }

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls, int index) {
        int i = 0;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && i++ == index) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " " + index);
    }

    /** The server's row of the user with this mobile, or null. */
    public static JsonObject user(String mobile) {
        return ShopServer.store().find("users", "mobile", mobile);
    }

    /** Logs the seeded user with this mobile in, as LoginPresenter stores it, with a token the server knows. */
    public static void loginAs(String mobile) {
        JsonObject user = user(mobile);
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
