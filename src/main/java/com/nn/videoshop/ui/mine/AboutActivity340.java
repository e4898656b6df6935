/*
 * Shows the app version, the VIP switch and account cancellation. initData asks for the config.
 * update closes the wait dialog and dispatches on the tag string the presenter sends. Cancellation
 * is a chain: the tap requests the notice, the dialog's OK sends the cancellation, and its reply
 * clears local data, exits and reopens MainActivity.
 */
package com.nn.videoshop.ui.mine;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.AboutBean;
import com.nn.videoshop.bean.CancelAccountBean;
import com.nn.videoshop.model.SettingModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.presenter.SettingPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.dialog.ConfirmDialog;

import java.util.Observable;

/**
 * 关于我们: app version, the VIP module switch as the server reports it, and account cancellation
 * (notice, confirm, then logged out like 退出登录).
 */
public class AboutActivity340 extends BaseLangActivity<SettingPresenter> {

    private Switch sw_about_vip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about340;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar("关于我们");
        TextView tv_about_version = findViewById(R.id.tv_about_version);
        // The version name is shown after a "V" prefix.
        tv_about_version.setText("当前版本 V" + VersionUtil.getVersionName(this));
        sw_about_vip = findViewById(R.id.sw_about_vip);
        findViewById(R.id.tv_about_cancel).setOnClickListener(v -> {
            // The wait dialog is shown here, and update closes it whatever tag arrives.
            showWaitDialog();
            presenter.reqDancellationContent();
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        presenter.reqVirtualConfig(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        dismissWaitDialog();
        if ("reqVirtualConfig".equals(arg)) {
            AboutBean aboutBean = presenter.model.getAboutBean();
            // Checked only for exactly "enabled". Any other value, null included, leaves the
            // switch off.
            sw_about_vip.setChecked("enabled".equals(aboutBean.getIfShowVirtual()));
        } else if ("reqDancellationContent".equals(arg)) {
            CancelAccountBean cancelAccountBean = presenter.model.getResult();
            ConfirmDialog dialog = new ConfirmDialog(this, cancelAccountBean.getContent(), "确认注销", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    showWaitDialog();
                    // The actual cancellation is sent only after the user confirms the notice.
                    presenter.reqDancellation();
                }

                @Override
                public void executeCancel() {

                }
            });
            dialog.textLeft();
        } else if ("reqDancellation".equals(arg)) {
            ToastUtil.show(this, "账号已注销");
            // Local data is cleared before the activities are closed and MainActivity is started
            // with the "page" extra 2.
            BBCUtil.clearData();
            ActivityUtil.getInstance().exit(this);
            ActivityUtil.getInstance().finishAllActivity();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("page", 2);
            ActivityUtil.getInstance().start(this, intent);
        }
    }
}
