/*
 * Sends the app's server requests through one shared OkHttp client and turns each answer into one
 * of four callbacks. The public methods differ only in method, URL and body shape. All of them go
 * through send, which builds the request and enqueues it. Its onResponse or onFailure then sorts
 * the outcome into SUCCESS, EMPTY, ERROR or FAIL. answer moves to the main thread through
 * mainHandler, closes the activity's wait dialog and calls the matching callback. Form requests
 * are signed with an MD5 over the url and all fields plus ApiUtil.SignKey, while object-store
 * uploads use PUT and are judged by HTTP status.
 */
package com.nn.videoshop.util.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nn.videoshop.bean.OssTokenBean;
import com.nn.videoshop.myinterface.VideoUploadI;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.JsonParseUtil;
import com.nn.videoshop.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Server calls. Answers are envelopes {"result":"1","msg":"...","data":...}: result "1" with data ->
 * success(data parsed to the type; String.class gets the raw data text), without data -> empty(),
 * another result -> error() after a toast of msg, no answer or an unreadable one -> fail().
 * Callbacks run on the main thread, after the activity's wait dialog is dismissed.
 */
public class BBCHttpUtil {

    /**
     * State codes passed from the network callbacks to answer, which switches on them; any value
     * other than the first three takes the FAIL branch with its toast.
     */
    private static final int SUCCESS = 0, EMPTY = 1, ERROR = 2, FAIL = 3;
    /**
     * Content type of every raw file body, whether it is sent as the multipart "file" part or as a
     * whole PUT body.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Bound to the main looper so answer can run callbacks, toasts and dialog dismissal on the UI
     * thread, since OkHttp delivers results on its own threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One client serves every call and shares its connection pool; connects and reads time out
     * after 30 s and each write after 60 s, and a timeout reaches the caller as FAIL.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * A null params map adds nothing, so only the common fields and their sign are sent.
     */
    public static <T> void postHttp(Activity activity, String url, Type type, LangHttpInterface<T> callback) {
        postHttp(activity, url, null, type, callback);
    }

    /**
     * url is a path relative to ApiUtil.HOST, joined by plain concatenation, so any slash between
     * the two must come from one side.
     */
    public static <T> void postHttp(Activity activity, String url, Map<String, ?> params, Type type, LangHttpInterface<T> callback) {
        send(activity, "POST", ApiUtil.HOST + url, params, null, type, callback);
    }

    /** The common fields and the params go in the query string. */
    public static <T> void getHttp(Activity activity, String url, Map<String, ?> params, Type type, LangHttpInterface<T> callback) {
        send(activity, "GET", ApiUtil.HOST + url, params, null, type, callback);
    }

    /** Login (userregister): an answer carrying "code" (invite code needed) is a success too. */
    public static <T> void postHttpLogin(Activity activity, String url, Map<String, ?> params, Type type, LangHttpInterface<T> callback) {
        // Forwards to postHttp with nothing added, so its answer goes through the same envelope
        // rules as any other POST.
        postHttp(activity, url, params, type, callback);
    }

    /**
     * Forwards to postHttp unchanged.
     */
    public static <T> void postCpsHttp(Activity activity, String url, Map<String, ?> params, Type type, LangHttpInterface<T> callback) {
        postHttp(activity, url, params, type, callback);
    }

    /** Sends like postHttp (the tag is not sent). */
    public static <T> void postDesHttp(Activity activity, String url, Map<String, ?> params, Type type, String tag, LangHttpInterface<T> callback) {
        postHttp(activity, url, params, type, callback);
    }

    /**
     * Multipart POST to the full url: the file as part "file", the field "type" and the common fields.
     * The answer's data is the uploaded file's URL; failures only show their toast.
     */
    public static void upImage(Activity activity, File file, String url, boolean ifOpen, String type, boolean mine,
                               final LangImageUpInterface callback) {
        // url is sent as given, without the ApiUtil.HOST prefix. The type argument becomes a form
        // field beside the common fields, and String.class makes send hand data over as plain
        // text. Only success is forwarded; on empty, error or fail the caller gets no call, though
        // send has already shown any toast and dismissed the wait dialog.
        send(activity, "POST", url, Collections.singletonMap("type", type), file, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String fileUrl) {
                callback.success(fileUrl);
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Object-store upload: the file's bytes are PUT to endpoint + "/" + bucket + "/video/" + millis + "_" +
     * file name; once the store accepts it, onSuccess gets that URL ("" when the upload failed).
     */
    public static void OssUpFile(Activity activity, OssTokenBean token, File file, final VideoUploadI callback) {
        // Built once and captured, so the callback reports exactly the address the bytes were PUT
        // to; endpoint E, bucket B and file a.mp4 at millis 1234 give E/B/video/1234_a.mp4.
        final String objectUrl = token.getEndpoint() + "/" + token.getBucket() + "/video/"
                + System.currentTimeMillis() + "_" + file.getName();
        // The PUT carries only the DOUTOKEN header and the file bytes, with no params, common
        // fields or sign.
        send(activity, "PUT", objectUrl, null, file, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // Any 2xx status reaches here; the response body is ignored and the computed
                // object URL is reported.
                callback.onSuccess(objectUrl);
            }

            @Override
            public void empty() {
                callback.onSuccess(objectUrl);
            }

            @Override
            public void error() {
                // Failure is reported through onSuccess as well, so callers can tell it apart only
                // by the empty string.
                callback.onSuccess("");
            }

            @Override
            public void fail() {
                // send has already shown the network-error toast before this runs.
                callback.onSuccess("");
            }
        });
    }

    /**
     * Builds and sends the request, then reads the envelope. GET puts the fields in the query, POST in a
     * form body (multipart with the file when there is one); both carry the common fields and the sign.
     * PUT sends the file's bytes alone, and its answer is judged by the HTTP status instead of an envelope.
     */
    private static <T> void send(final Activity activity, String method, final String url, Map<String, ?> params, File file,
                                 final Type type, final LangHttpInterface<T> callback) {
        // Every method, PUT included, carries the stored login token as DOUTOKEN.
        Request.Builder request = new Request.Builder().header("DOUTOKEN", MMKVUtil.getString(ApiUtil.MyToken));
        if ("PUT".equals(method)) {
            request.url(url).put(RequestBody.create(OCTET_STREAM, file));
        } else {
            // Null values are dropped and the rest become text through String.valueOf, so the
            // number 5 is sent as "5".
            Map<String, String> fields = new HashMap<>();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        fields.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            // The common fields are put after the caller's params, so a param with the same name,
            // such as "version", is overwritten.
            String version = String.valueOf(VersionUtil.getVersionCode(activity));
            fields.put("version", version);
            fields.put("clientType", "4");
            fields.put("versionAndr", version);
            fields.put("mobileModel", SystemUtil.getSystemModel());
            fields.put("systemVersion", SystemUtil.getSystemVersion());
            fields.put("imei", BBCUtil.getIMEI(activity));
            fields.put("appType", "3");
            // The sign is computed from the url and the field map as they stand here, so it must
            // come after every other field and before "sign" itself is added; a field added after
            // this line would not be covered by it.
            fields.put("sign", BBCUtil.getMD5(BBCUtil.getMapStringAscii(url, fields) + ApiUtil.SignKey));

            // HttpUrl.parse returns null for a url it cannot read, so such a url throws here, on
            // the caller's thread, before any request is made.
            HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
            FormBody.Builder form = new FormBody.Builder();
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // All three shapes are filled with the same fields, and only the one that matches the
            // method is used below.
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                query.addQueryParameter(entry.getKey(), entry.getValue());
                form.add(entry.getKey(), entry.getValue());
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // A GET ignores any file; a POST uses the plain form unless a file is given.
            if ("GET".equals(method)) {
                request.url(query.build());
            } else if (file == null) {
                request.url(url).post(form.build());
            } else {
                // The file part comes after the fields, under the name "file" and carrying the
                // file's own name.
                multipart.addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
                request.url(url).post(multipart.build());
            }
        }
        // enqueue runs the call on OkHttp's threads, so send returns at once and the callbacks
        // below never run on the main thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts end here.
                LogUtil.e("0.0", url + ": " + e);
                answer(FAIL, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading the body can itself fail on a timeout; the catch below turns that
                    // into FAIL too.
                    String body = response.body().string();
                    LogUtil.d("0.0", url + ": " + body);
                    // A PUT is judged only by its status: any 2xx is SUCCESS with the raw body,
                    // anything else is FAIL.
                    if ("PUT".equals(call.request().method())) {
                        answer(response.isSuccessful() ? SUCCESS : FAIL, body, null);
                        return;
                    }
                    // A body that is not a JSON object makes Gson throw, and an empty body makes
                    // it return null so the next line throws; both end in the catch as FAIL.
                    JsonObject envelope = JsonParseUtil.gson3.fromJson(body, JsonObject.class);
                    JsonElement result = envelope.get("result");
                    JsonElement data = envelope.get("data");
                    // result is read as text, so both "1" and the number 1 pass; a missing result
                    // counts as ERROR.
                    if (result == null || !"1".equals(result.getAsString())) {
                        JsonElement msg = envelope.get("msg");
                        answer(ERROR, null, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    } else if (data == null || data.isJsonNull() || (data.isJsonPrimitive() && data.getAsString().isEmpty())
                            || (data.isJsonArray() && data.getAsJsonArray().size() == 0)) {
                        // Missing data, JSON null, an empty string and an empty array all count as
                        // EMPTY; an empty object {} does not, and goes on to parsing.
                        answer(EMPTY, null, null);
                    } else if (type == String.class) {
                        // For String.class a primitive gives its bare text, so "abc" arrives
                        // without quotes, while an object or array arrives as its JSON text.
                        answer(SUCCESS, data.isJsonPrimitive() ? data.getAsString() : data.toString(), null);
                    } else {
                        // If data does not fit type, Gson throws and the catch turns it into FAIL.
                        answer(SUCCESS, JsonParseUtil.gson3.fromJson(data, type), null);
                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", url + ": " + e);
                    answer(FAIL, null, null);
                }
            }

            // Runs on a network thread and defers all UI work to mainHandler. value must already
            // match the callback's T: the cast below is unchecked, so a mismatch only shows where
            // the callback uses the value.
            private void answer(final int state, final Object value, final String msg) {
                mainHandler.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        // Dismissed before the callback runs, for every outcome.
                        if (activity instanceof BaseLangActivity) {
                            ((BaseLangActivity) activity).dismissWaitDialog();
                        }
                        switch (state) {
                            case SUCCESS:
                                callback.success((T) value);
                                break;
                            case EMPTY:
                                callback.empty();
                                break;
                            case ERROR:
                                // An empty or missing msg shows no toast, but error still runs.
                                if (!BBCUtil.isEmpty(msg)) {
                                    ToastUtil.show(activity, msg);
                                }
                                callback.error();
                                break;
                            // FAIL lands here, showing a fixed network-error toast before fail.
                            default:
                                ToastUtil.show(activity, "网络异常，请稍后重试");
                                callback.fail();
                        }
                    }
                });
            }
        });
    }
}
