/*
 * Launch screen that works only when it is the task root. It records the status bar height,
 * registers itself with the activity manager and then opens MainActivity. On the first run it
 * first asks for the user's agreement through a permission dialog. The first-run flag lives in
 * MMKV under IF_FIRST_BOOT and is cleared only when the dialog reports button 1. In debug builds
 * initData picks the API host and mini program type from values saved in MMKV.
 */
package com.nn.videoshop.ui;

import android.content.Intent;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.other.OtherOpen;
import com.nn.videoshop.other.ScreenOpen;
import com.nn.videoshop.util.ActivityManagerDefine;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.dialog.UserPermissionDialog;

import java.util.Observable;

public class SplashActivity extends BaseLangActivity {

    OtherOpen open;
    ScreenOpen screenOpen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        initTitleBar(false,"");
        //不是任务栈根时直接关闭，避免重复启动
        if(!isTaskRoot()){
            finish();
            return;
        }

        //获取状态栏高度
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the stored height is
        // then left unchanged; a failing size lookup is swallowed the same way.
        if (statusBarHeightId > 0) {
            try {
                Constants.statusBarHeight = getResources()
                        .getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
            }
        }

        setStatusBar(1, R.color.black);

        //压入当前activity
        ActivityManagerDefine.getInstance().pushActivity(this);

        // The flag defaults to true, so a fresh install shows the dialog. Button 1 stores false
        // and continues; any other button closes the splash without starting anything, so the
        // dialog shows again on the next launch.
        if (MMKVUtil.getBoolean("IF_FIRST_BOOT", true)) {
            UserPermissionDialog dialog = new UserPermissionDialog(this, "");
            dialog.showDialog();
            dialog.setOnClickListener(new UserPermissionDialog.OnBtnClickListener() {
                @Override
                public void onClick(int btn) {
                    if (btn == 1) {
                        MMKVUtil.putBoolean("IF_FIRST_BOOT", false);
                        init();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            init();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // Debug builds start from the test host and may then switch it by the saved tag; release
        // builds keep whatever ApiUtil.HOST already holds.
        if (BaseLangUtil.isApkInDebug()) {
            ApiUtil.HOST = "http://test.api-host.example";
        }

        if (BaseLangUtil.isApkInDebug()) {
            String tag = MMKVUtil.getString("TEST_HOST_TAG");
            int minType = MMKVUtil.getInt("MIN_MiniprogramType_TAG");
            // A stored -1 is treated as mini program type 0, and every branch below applies that
            // value.
            if (minType == -1) {
                minType = 0;
            }
            LogUtil.e("启动环境：" + tag);
            // The first branch whose marker the tag contains wins; a tag matching none of them
            // falls through to the production host.
            if (tag.contains("SplashActivity_debug")) {
                ApiUtil.HOST = "http://test.api-host.example";
                Constants.miniprogramType = minType;
            }else if (tag.contains("SplashActivity_prere")){
                ApiUtil.HOST = "https://prod.api-host.example";
                Constants.miniprogramType = minType;
            }else if (tag.contains("SplashActivity_local")){
                ApiUtil.HOST = "http://test.api-host.example";
                Constants.miniprogramType = minType;
            }else if (tag.contains("SplashActivity_userlocal")){
                ApiUtil.HOST = "http://test.api-host.example";
                Constants.miniprogramType = minType;
            }else if (tag.contains("SplashActivity_press")){
                ApiUtil.HOST = "http://test.api-host.example";
                Constants.miniprogramType = minType;
            }else{
                ApiUtil.HOST = "https://prod.api-host.example";
                Constants.miniprogramType = minType;
            }
        }

        MMKVUtil.getBoolean("IF_FIRST_BOOT", true);
    }

    @Override
    public void update(Observable observable, Object arg) {
    }

    private void init() {
        // SDK setup runs here rather than in initView, so on the first boot it happens only after
        // the user accepts the dialog.
        MyApp.getContext().initSDK();

        LogUtil.e("9.9","启动速度11111111111111");

        //跳转到MainActivity页面
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        // Called right after startActivity so the fade animations apply to this transition.
        this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        ActivityUtil.getInstance().exit(SplashActivity.this);
    }

}
