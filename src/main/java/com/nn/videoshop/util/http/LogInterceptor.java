/*
 * An OkHttp interceptor that forwards the request unchanged and reads the whole response body into
 * a string. It then returns a copy of the response whose body is rebuilt from that string, so
 * later readers still get the content. For POST requests with a form body, it also joins the
 * encoded fields into name=value text.
 */
package com.nn.videoshop.util.http;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {
    private String name="";

    public LogInterceptor(String name) {
        this.name=name;
    }

    public static String TAG = "LogInterceptor";


    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        // Taken before the body is consumed, so the rebuilt body keeps the original media type.
        MediaType mediaType=response.body().contentType();

        String content=response.body().string();

        if ("POST".equals(request.method())) {


            StringBuilder sb = new StringBuilder();
            if(request.body() instanceof FormBody){
                FormBody body = (FormBody)request.body();
                for(int i=0;i<body.size();i++){
                    sb.append(body.encodedName(i)+"="+body.encodedValue(i)+",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length()-1, sb.length());
                }
            }


        }

        // the body has been consumed above, so it is rebuilt for the caller
        return response.newBuilder().
                body(ResponseBody.create(mediaType,content)).build();

    }


}
