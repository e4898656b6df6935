/*
 * Callback for a server response: the body, a cache flag, an error flag and a message.
 */
package com.example.test.andlang.http;

public interface HttpCallback {
    void onResponse(String body, boolean isCache, boolean isError, String msg);
}
