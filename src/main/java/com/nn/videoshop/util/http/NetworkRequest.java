/*
 * Sends signed form POST requests with OkHttp and reports each outcome through one HttpCallback.
 * POST builds a client with timeouts and the logging and progress interceptors, adds the stored
 * token as the DOUTOKEN header, and asks getFormBody for a body that merges device and version
 * fields into the caller's params and adds an MD5 sign. The call is enqueued, so the callback runs
 * on an OkHttp dispatcher thread. Success needs a JSON reply whose result field is "1", and every
 * other case, network errors included, is reported as an error.
 */
package com.nn.videoshop.util.http;

import android.util.Log;

import com.example.test.andlang.http.HttpCallback;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.VersionUtil;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.SystemUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NetworkRequest {

    private  int initialTimeoutMs = 30;              //超时时间（秒）
    private static NetworkRequest instance;
    private NetworkRequest() {
    }

    private static int SUCCESS;
    public static int FAILED = 1;

    public static NetworkRequest getInstance() {
        if(instance == null) {
            instance = new NetworkRequest();
        }
        return instance;
    }

    public void POST(final String url,   HashMap<String, String> params, final HttpCallback chttp){

        // LogInterceptor is added before ProgressInterceptor, so it is the outer interceptor and
        // gets the response only after ProgressInterceptor has returned it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new LogInterceptor("url"))
                .addInterceptor(new ProgressInterceptor())

                .connectTimeout(initialTimeoutMs, TimeUnit.SECONDS)
                .readTimeout(initialTimeoutMs, TimeUnit.SECONDS)
                .writeTimeout(initialTimeoutMs, TimeUnit.SECONDS)                                                                                                                                                                                                         //写的超时时间
                .retryOnConnectionFailure(false)//关闭自动重连
                .build();
        okHttpClient.dispatcher().setMaxRequestsPerHost(8);
        // The token is read from storage at send time by the key in ApiUtil.MyToken, so a token
        // saved earlier is picked up on the next call.
        Request request = new Request.Builder().
                addHeader("DOUTOKEN", MMKVUtil.getString(ApiUtil.MyToken))
                .url(url).
                post(getFormBody(url,params)).build();

        Log.d("0.0","post请求的接口："+url);
        Log.d("0.0","post请求的报文："+params);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("0.0", e.toString());//网络请求接口失败，则会回调到这个方法
                // On a network failure the body is empty, the third argument is true, and the
                // message is the exception text.
                chttp.onResponse("", false, true, e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) {

                String body;
                try {
                    body=response.body().string();
                    Log.d("0.0", "url:"+url+"\n "+"----返回的报文："+body);
                    JSONObject jobj = new JSONObject(body);
                    // {"result":"1"} reports success with an empty message, and a numeric 1 also
                    // matches because optString turns it into "1". {"result":"0","msg":"x"}
                    // reports an error carrying x. A reply without result reports an error with an
                    // empty message but still passes the body.
                    if (jobj.has("result")){
                        String result=jobj.optString("result");
                        switch(result){
                            case "1":
                                chttp.onResponse(body,false,false,"");
                                break;
                            default:
                                chttp.onResponse(body,false,true,jobj.optString("msg"));
                                break;
                        }
                    } else {
                        chttp.onResponse(body,false,true,"");
                    }
                } catch (Exception e){
                    LogUtil.e("0.0","POST:"+e);        //系统错误
                    chttp.onResponse("",false,true,e.toString());
                }
            }
        });
    }

    /**
     * Writes the extra fields straight into the map the caller passed, so that map holds version,
     * sign and the rest after the call. A null map is replaced with a new one.
     */
    private FormBody getFormBody(String url,HashMap<String, String> params){

        if (params == null) params = new HashMap<>();

        params.put("version", String.valueOf(VersionUtil.getVersionCode(MyApp.getInstance())));
        params.put("clientType", "4");
        params.put("versionAndr", String.valueOf(VersionUtil.getVersionCode(MyApp.getInstance())));
        params.put("mobileModel",SystemUtil.getSystemModel());//手机型号
        params.put("systemVersion",SystemUtil.getSystemVersion());//系统版本
        params.put("imei", BBCUtil.getIMEI(MyApp.getInstance()));//手机唯一 ID
        params.put("appType", "3");

        // The signature covers the URL and every param added above, but sign is not yet present,
        // so sign never signs itself.
        String sign=BBCUtil.getMapStringAscii(url,params);
        params.put("sign", BBCUtil.getMD5(sign+ ApiUtil.SignKey));

        FormBody.Builder builder = new FormBody.Builder();
        for (String key:params.keySet()           ){
            builder.add(key, params.get(key));
        }

        FormBody formBody = builder.build();
        return formBody;
    }


}
