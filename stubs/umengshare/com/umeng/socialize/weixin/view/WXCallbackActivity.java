// Stand-in for the Umeng share SDK: the WeChat callback screen the app's WXEntryActivity extends (not served by the registry).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
