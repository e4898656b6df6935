/*
 * Connects SettingActivity's four view fields and seven click methods to the views in its layout.
 * The constructor looks up each view by id, assigns the fields on the target, and attaches a
 * debouncing listener to each clickable view that calls the matching method. It keeps the
 * clickable views so unbind can detach their listeners and clear every reference. unbind may run
 * only once per binding.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses it to detect a second unbind.
     */
    private SettingActivity target;

    /**
     * This and the following View fields are kept only so unbind can remove their listeners.
     */
    private View rlAvatarImageView;

    private View settingNameBtnView;

    private View settingPhoneBtnView;

    private View settingShareDownView;

    private View settingClearCacheView;

    private View llSettingSignoutView;

    private View settingAboutMeView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error message.
        target.about_cache_text = Utils.findRequiredViewAsType(source, R.id.about_cache_text, "field 'about_cache_text'", TextView.class);
        target.setting_avatar_image = Utils.findRequiredViewAsType(source, R.id.setting_avatar_image, "field 'setting_avatar_image'", CircleImageView.class);
        target.setting_name_text = Utils.findRequiredViewAsType(source, R.id.setting_name_text, "field 'setting_name_text'", TextView.class);
        target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_avatar_image, "method 'clickHeadImg'");
        rlAvatarImageView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap opens only one popup or screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHeadImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_name_btn, "method 'clickName'");
        settingNameBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickName();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_phone_btn, "method 'clickChangePhone'");
        settingPhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChangePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_share_down, "method 'clickShareDown'");
        settingShareDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'clickClearCache'");
        settingClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_signout, "method 'clickSignOut'");
        llSettingSignoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSignOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_me, "method 'onClickView'");
        settingAboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler forwards the clicked view, because onClickView takes a View
                // and switches on its id.
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields so the activity no longer holds views after unbinding.
        target.about_cache_text = null;
        target.setting_avatar_image = null;
        target.setting_name_text = null;
        target.phone_txt = null;

        // Detaching each listener stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        rlAvatarImageView.setOnClickListener(null);
        rlAvatarImageView = null;
        settingNameBtnView.setOnClickListener(null);
        settingNameBtnView = null;
        settingPhoneBtnView.setOnClickListener(null);
        settingPhoneBtnView = null;
        settingShareDownView.setOnClickListener(null);
        settingShareDownView = null;
        settingClearCacheView.setOnClickListener(null);
        settingClearCacheView = null;
        llSettingSignoutView.setOnClickListener(null);
        llSettingSignoutView = null;
        settingAboutMeView.setOnClickListener(null);
        settingAboutMeView = null;
    }
}
