/*
 * Forwards the WebView's file-chooser requests to the WebCall the screen has set, passing along
 * the callback that must later receive the chosen file URIs. With no WebCall set, the old-style
 * request is dropped and the new-style one falls back to the base class.
 */
package com.example.test.andlang.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the WebView's file-chooser requests to the screen through WebCall.
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebCall webCall;

    public interface WebCall {
        void fileChose(ValueCallback<Uri> uploadMsg);

        void fileChose5(ValueCallback<Uri[]> uploadMsg);
    }

    public void setWebCall(WebCall webCall) {
        this.webCall = webCall;
    }

    /** Called by WebViews before Android 5.0. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (webCall != null) {
            webCall.fileChose(uploadMsg);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Without a listener the base class decides the result.
        if (webCall == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        webCall.fileChose5(filePathCallback);
        // Returning true tells the WebView that filePathCallback will be invoked later by whoever
        // now holds it.
        return true;
    }
}
