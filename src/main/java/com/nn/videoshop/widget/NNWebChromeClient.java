/*
 * A chrome client that grants every page's location request and asks the WebView to remember the
 * grant before the parent handler runs.
 */
package com.nn.videoshop.widget;

import android.webkit.GeolocationPermissions;

import com.example.test.andlang.widget.MyWebChromeClient;

public class NNWebChromeClient extends MyWebChromeClient {

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        //定位权限
        callback.invoke(origin, true, true);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
