/*
 * Base for activities that, in debug builds and only when BaseLangApplication has the shake option
 * on, listen for a device shake and open LangTestActivity in response. The sensor helper is
 * created and registered in onCreate and unregistered in onDestroy, both behind the same debug
 * check, so a release build never creates it.
 */
package com.nn.videoshop.base;

import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Bundle;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangApplication;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.ForegroundCallbacks;
import com.example.test.andlang.test.LangTestActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ShakeSensorUtil;

public abstract class BaseActivity<T extends BaseLangPresenter> extends BaseLangActivity<T> {

    /**
     * Created once per activity instance; stays null in release builds or when the shake option is
     * off.
     */
    private ShakeSensorUtil mShakeSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ( BaseLangUtil.isApkInDebug()) {
            if (BaseLangApplication.ifOpenShake) {//开启了摇一摇
                if (mShakeSensor == null) {
                    mShakeSensor = new ShakeSensorUtil(this, 2200);
                    mShakeSensor.setShakeListener(new ShakeSensorUtil.OnShakeListener() {
                        @Override
                        public void onShakeComplete(SensorEvent event) {

                            // A shake does nothing while LangTestActivity is already on top, which
                            // keeps repeated shakes from stacking copies of it, and it is also
                            // ignored while the app is not in the foreground.
                            if (ActivityUtil.getInstance().isTopActivity(LangTestActivity.class)) {
                                return;
                            } else {
                                if (ForegroundCallbacks.get(BaseLangApplication.getInstance()).isForeground()) {
                                    Intent intent = new Intent(BaseActivity.this, LangTestActivity.class);
                                    ActivityUtil.getInstance().start(BaseActivity.this, intent);
                                }
                            }
                        }
                    });
                }
                if (mShakeSensor != null) {
                    LogUtil.d("0.0", "注册摇一摇");
                    mShakeSensor.register();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check is needed because the sensor only exists when onCreate created it;
        // unregistering here stops a destroyed activity from still receiving shake callbacks.
        if ( BaseLangUtil.isApkInDebug()) {
            if (mShakeSensor != null) {
                mShakeSensor.unregister();
                LogUtil.d("0.0", "取消注册摇一摇");
            }
        }
    }

}
