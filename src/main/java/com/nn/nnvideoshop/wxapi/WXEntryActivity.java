/*
 * Runs the Umeng WeChat callback base setup in onCreate, then finishes at once so nothing stays on
 * screen.
 */
package com.nn.nnvideoshop.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();//关掉activity即可。
    }
}
