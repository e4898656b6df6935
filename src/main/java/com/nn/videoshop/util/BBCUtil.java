/*
 * Static helpers with no state of their own. Login state, the token and the profile live in MMKV
 * under Constants and ApiUtil keys: clearData resets them, and the H5 helpers pass the token on as
 * a cookie and as a header. The number and price helpers round HALF_UP to two decimals before they
 * format. getMapStringAscii builds the text to be signed, and getMD5 hashes it. Other helpers
 * cover the clipboard, image lists and previews, cache sizing and clearing, app and permission
 * checks, image saving, file download and sharing to WeChat.
 */
package com.nn.videoshop.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.myinterface.CopyI;
import com.nn.videoshop.myinterface.DownloadI;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.util.http.ApiUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公用工具
 */
public class BBCUtil {

    public static boolean isEmpty(String str) {
        return BaseLangUtil.isEmpty(str);
    }

    /**
     * An absent key reads as false, so a fresh install counts as logged out.
     */
    public static boolean isLogin() {
        return MMKVUtil.getBoolean(Constants.LOGIN_STATUS, false);
    }

    /**
     * Forgets the logged-in user: login flag, token and the stored profile.
     */
    public static void clearData() {
        // The flag is written first so isLogin answers false at once; the token is emptied rather
        // than removed, so syncH5Cookie and syncHeader then send an empty DOUTOKEN.
        MMKVUtil.putBoolean(Constants.LOGIN_STATUS, false);
        MMKVUtil.putString(ApiUtil.MyToken, "");
        for (String key : new String[]{Constants.USER_ID, Constants.USER_NAME, Constants.USER_IMGURL,
                Constants.USER_PHONE, Constants.USER_INVITE_CODE}) {
            MMKVUtil.putString(key, "");
        }
        MMKVUtil.putInt(Constants.USER_TYPE, -1);
    }

    public static boolean isPhoneNumber(String str) {
        return BaseLangUtil.isMobile(str);
    }

    /** A mobile number used as nickname shows masked: 138****5678. */
    public static String getShowName(String nickName) {
        // Only text that passes isMobile is masked, keeping the first 3 characters and everything
        // from index 7: 13812345678 gives 138****5678; any other name passes through unchanged.
        return isPhoneNumber(nickName) ? nickName.substring(0, 3) + "****" + nickName.substring(7) : nickName;
    }

    /** Counts below 10000 as whole numbers, above in 万 with one decimal (12345 -> 1.2万). */
    public static String countFormat(double num) {
        // Below 10000 the long cast truncates the fraction: 9999.7 gives "9999".
        if (num < 10000) {
            return String.valueOf((long) num);
        }
        // Truncates to one decimal, then drops a trailing zero, and toPlainString avoids exponent
        // form: 12345 gives 1.2万, 19999 gives 1.9万, 20000 gives 2万, 100000 gives 10万 rather than
        // 1E+1万.
        return BigDecimal.valueOf(num / 10000).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    public static String getNumWanStr(double num) {
        return countFormat(num);
    }

    public static double getDoubleRoundOf(double num) {
        // BigDecimal.valueOf works on the double's decimal text, so 2.675 rounds to 2.68.
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Price text without trailing zeros: 99, 99.5, 99.55. */
    public static String getDoubleFormat(double num) {
        // stripTrailingZeros can make the scale negative (100.00 becomes 1E+2), and toPlainString
        // still prints 100.
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Price text with two decimals: 99.00. */
    public static String getDoubleFormat2(double num) {
        // Scale 2 is kept, so 99 prints 99.00 and 99.555 prints 99.56.
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getDoubleRoundOf2(double num) {
        return getDoubleFormat2(num);
    }

    /** A rate as percentage text: 0.091 -> 9.1%. */
    public static String getBFB(double rate) {
        // rate * 100 first goes through two-decimal rounding, so binary error in the product never
        // shows in the text.
        return getDoubleFormat(rate * 100) + "%";
    }

    public static String getDateToString(long millis, String pattern) {
        // A new SimpleDateFormat on each call, using the default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String getCurrentDate(String pattern) {
        return getDateToString(System.currentTimeMillis(), pattern);
    }

    /** Epoch milliseconds of the date text, 0 when it does not match the pattern. */
    public static long getStringToDate(String date, String pattern) {
        try {
            // DateFormat.parse needs only a matching start, so trailing extra text still parses;
            // text whose start does not match gives 0, the epoch.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int dipToPixel(int dimenId) {
        // Takes a dimension resource id, not a dp number, and returns its pixel size from the
        // application context.
        return MyApp.getContext().getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDisplayWidth(Activity activity) {
        return BaseLangUtil.getDisplayWidth(activity);
    }

    public static int getDisplayHeight(Activity activity) {
        return BaseLangUtil.getDisplayHeight(activity);
    }

    public static void showSoftInputFromWindow(Activity activity) {
        // Changes only the window's soft-input mode rather than calling InputMethodManager, so it
        // takes effect as the window gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void hideSoftInputFromWindow(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    /** Hides the keyboard; view may be null (the window's root is used). */
    public static void hideSoftInput(Activity activity, View view) {
        // Only the window token is used, so any view attached to the window serves.
        View target = view != null ? view : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Device id sent as imei/deviceToken: the ANDROID_ID. */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, so callers get an empty string instead.
        return id == null ? "" : id;
    }

    /**
     * The text signed by requests: the url's path, "?", then the params except sign sorted by key as
     * k=v joined by "&".
     */
    public static String getMapStringAscii(String url, Map<String, String> params) {
        // The scheme and host are cut: host/api/list?x=1 becomes /api/list?x=1, and a bare host
        // with no '/' gives an empty path.
        String path = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        path = path.indexOf('/') < 0 ? "" : path.substring(path.indexOf('/'));
        if (path.contains("?")) {
            // A query already in the url is dropped, so only params supplies the pairs.
            path = path.substring(0, path.indexOf('?'));
        }
        StringBuilder sb = new StringBuilder(path).append('?');
        String separator = "";
        // TreeMap sorts keys by char code, so upper-case keys come before lower-case. Example:
        // path /api/list with {b=2, a=1, sign=x} gives /api/list?a=1&b=2, and empty params give
        // /api/list?.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                sb.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
                // The separator turns on only after the first pair is written, so a skipped sign
                // never leaves a leading '&'.
                separator = "&";
            }
        }
        return sb.toString();
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String getMD5(String str) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as its unsigned value, so -1 becomes ff and every
                // byte gives exactly two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch only wraps a checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Decoded value of a query parameter of the url (or of "k=v&..." text), "" when absent. */
    public static String getUrlParma(String url, String key) {
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        for (String pair : query.split("&")) {
            // Matching on key plus "=" keeps key id from matching idx=1; for a repeated key the
            // first pair wins.
            if (pair.startsWith(key + "=")) {
                // Percent escapes are decoded as UTF-8.
                return Uri.decode(pair.substring(key.length() + 1));
            }
        }
        return "";
    }

    /** Hands the login token to H5 pages as a cookie of the url's host. */
    public static void syncH5Cookie(Activity activity, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is set for the url's host, so only pages from that host receive the token.
        cookieManager.setCookie(url, "DOUTOKEN=" + MMKVUtil.getString(ApiUtil.MyToken));
        // flush writes the cookie store out now instead of waiting for its periodic save.
        cookieManager.flush();
    }

    /** Headers for WebView.loadUrl: the login token. */
    public static Map<String, String> syncHeader() {
        Map<String, String> headers = new HashMap<>();
        // The same token as the cookie in syncH5Cookie, for requests made by loadUrl itself.
        headers.put("DOUTOKEN", MMKVUtil.getString(ApiUtil.MyToken));
        return headers;
    }

    public static void copy(String text, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Reads the clipboard once the window has focus and hands its text ("" when none) to copyI. */
    public static void getCopyTextString(final Activity activity, final CopyI copyI) {
        // The read runs later on the main thread, after the decor view's pending work; Android 10
        // and later give clipboard content only to the app that has focus.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                boolean hasText = clip != null && clip.getItemCount() > 0;
                // Only the first item is read; coerceToText also turns a uri or intent item into
                // text.
                copyI.getCopyStr(hasText ? String.valueOf(clip.getItemAt(0).coerceToText(activity)) : "");
            }
        });
    }

    /** Fills the agreement line; each title opens its page. */
    public static void getYszcYhxyStr(final Activity activity, TextView textView) {
        String user = "《用户协议》";
        String secret = "《隐私政策》";
        SpannableString text = new SpannableString("我已阅读并同意" + user + "和" + secret);
        // Each row pairs a shown title with its page path, which is appended to ApiUtil.HOST on
        // tap.
        String[][] links = {{user, ApiUtil.protocl_Agreement_User}, {secret, ApiUtil.protocl_Agreement_Secret}};
        for (final String[] link : links) {
            // Each title occurs once in the text and the two differ, so the two spans never
            // overlap.
            int start = text.toString().indexOf(link[0]);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(activity, SelfWebViewActivity.class);
                    intent.putExtra("url", ApiUtil.HOST + link[1]);
                    ActivityUtil.getInstance().start(activity, intent);
                }
            }, start, start + link[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod the spans are drawn but taps never reach them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** One full-width image per url, appended to the container (emptied first). */
    public static List<ImageView> addImages(Activity activity, List<String> imgs, LinearLayout container) {
        List<ImageView> images = new ArrayList<>();
        // Clearing first lets the method be called again with a new list without stacking old
        // images.
        container.removeAllViews();
        for (String url : imgs) {
            ImageView image = new ImageView(activity);
            // With match-parent width, adjustViewBounds lets the height follow the image's aspect
            // ratio.
            image.setAdjustViewBounds(true);
            container.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoadUtils.doLoadImageUrl(image, url);
            images.add(image);
        }
        return images;
    }

    /** Full-screen pager over the images, opened at index; a tap closes it. */
    public static void openImgPreview(Activity activity, int index, final List<String> urls, boolean save) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its ImageView, so a view belongs to an item only when it is
                // that object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageLoadUtils.doLoadImageUrl(image, urls.get(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // ViewPager drops pages beyond its offscreen limit; they are built and loaded
                // again when scrolled back.
                container.removeView((View) object);
            }
        });
        // ViewPager clamps the index into 0..size-1, so an index out of range opens the first or
        // last image.
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }

    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        // The uri's own path is the fallback when the cursor is null or its first row has no DATA
        // value.
        String path = uri.getPath();
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                path = cursor.getString(0);
            }
            // Closed on every path that got a cursor, after the value has been copied out.
            cursor.close();
        }
        return path;
    }

    /** Size of the app's caches, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        // Units step by 1024 with two decimals: 1536 bytes gives "1.50KB", 1310720 bytes gives
        // 1280 KB and then "1.25MB"; MB is the largest unit.
        return kb < 1024 ? getDoubleFormat2(kb) + "KB" : getDoubleFormat2(kb / 1024) + "MB";
    }

    private static long getFolderSize(File file) {
        // listFiles answers null for a plain file, which then counts its own length; a null file
        // counts 0.
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** The WebView cache of the H5 pages. */
    public static void clearSysCache() {
        // The name is joined to the files dir path with no separator, so it has to start with '/'
        // to land inside that dir.
        clearCacheFolder(new File(MyApp.getContext().getFilesDir() + Constants.APP_CACAHE_DIRNAME), 0);
    }

    public static void clearAllCache(Context context) {
        clearCacheFolder(context.getCacheDir(), 0);
        clearCacheFolder(context.getExternalCacheDir(), 0);
    }

    /** Deletes what under dir was last modified numDays days ago or earlier (0: everything). */
    public static void clearCacheFolder(File dir, int numDays) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        // The int is multiplied by the long DAY_IN_MILLIS in long arithmetic, so large day counts
        // do not overflow; with 0 the cutoff is now and every entry qualifies.
        long before = System.currentTimeMillis() - numDays * DateUtils.DAY_IN_MILLIS;
        for (File file : files) {
            // Children are cleared before the entry itself, since File.delete removes a directory
            // only once it is empty.
            clearCacheFolder(file, numDays);
            if (file.lastModified() <= before) {
                file.delete();
            }
        }
    }

    public static boolean checkApkExist(String packageName) {
        try {
            // NameNotFoundException marks an absent package; on Android 11 and later it is also
            // thrown for an installed package this app cannot see.
            MyApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWXAppInstalledAndSupported(Context context) {
        // Only installation is checked; the API object is created just for this one call.
        return WXAPIFactory.createWXAPI(context, Constants.weChatAppId).isWXAppInstalled();
    }

    /** Opens the app that handles the url (scheme link from an H5 page). */
    public static void openApp(Activity activity, String url) {
        try {
            // Any scheme the system can route works; when no activity handles it, the user gets a
            // toast instead of a crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity, "未安装该应用");
        }
    }

    /** Asks at start for the storage and phone permissions. */
    public static void checkPer(Activity activity) {
        checkStoragePer(activity);
    }

    /** True when granted; otherwise asks for them and answers false. */
    public static boolean checkStoragePer(Activity activity) {
        return NNUtil.checkPermision(activity, NNUtil.WRITE_EXTERNAL_STORAGE_REQUEST, true);
    }

    /** Saves up to 9 images to the gallery folder. */
    public static void save9Img(Activity activity, List<String> urls) {
        // subList keeps the first 9 urls or all of them when fewer. Each save runs when its bitmap
        // arrives, so saves finish in any order, a failed load saves nothing, and Glide drops
        // pending loads if the activity is destroyed.
        for (String url : urls.subList(0, Math.min(9, urls.size()))) {
            Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    NNUtil.saveFile(Constants.imagesPath, resource, 100, true);
                }
            });
        }
    }

    /** Downloads the url into the app's VideoShop cache folder; answers on the main thread. */
    public static void downloadFile(final Activity activity, String url, boolean open, final DownloadI downloadI) {
        // The file takes the text after the url's last '/' as its name: a url ending in /v/a.mp4
        // saves as a.mp4.
        final File file = new File(StorageUtils.getOwnCacheDirectory(activity, Constants.imageDir), url.substring(url.lastIndexOf('/') + 1));
        // A new client per call; enqueue runs the callbacks on OkHttp's background threads, which
        // is why done posts to the UI thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and the file on every path, including a
                // failed write.
                try (Response res = response; OutputStream out = new FileOutputStream(file)) {
                    InputStream in = res.body().byteStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // The result reported is the HTTP status check, made after the body has been
                    // copied.
                    done(res.isSuccessful());
                } catch (IOException e) {
                    done(false);
                }
            }

            private void done(final boolean ok) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            downloadI.downloadSuccess(file);
                        } else {
                            downloadI.downloadFail();
                        }
                    }
                });
            }
        });
    }

    public static void shareFileToWx(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // With the package fixed, startActivity throws ActivityNotFoundException when WeChat is
        // missing, and the catch turns that into a toast.
        intent.setPackage("com.tencent.mm");
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.file2Uri(activity, file));
        // The grant lets the receiving app read the uri passed as EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity, "未检测到微信客户端，请安装");
        }
    }
}
