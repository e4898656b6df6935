/*
 * Connects a ConfirmDialog to a caller-supplied root view. It fills nine fields and attaches
 * debounced click listeners to four of those views, which call cancel, ok, close and close2. Each
 * clickable view is also stored here, so unbind can detach its listener after the dialog's fields
 * are nulled. Every lookup is required: a missing id fails with an exception that names the field
 * from the description string. unbind may run once; a second call throws IllegalStateException.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    /**
     * This binding's own references to the four clickable views. They stay valid even after the
     * dialog's matching fields are cleared.
     */
    private View dialogCancelBtnView;
    private View dialogOkBtnView;
    private View ivCloseView;
    private View ivClose2View;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        target.ll_cancel_btn = Utils.findRequiredViewAsType(source, R.id.ll_cancel_btn, "field 'll_cancel_btn'", LinearLayout.class);
        // One local variable is reused for each clickable lookup. Each listener calls through the
        // final target, so reassigning view does not affect listeners that are already attached.
        View view;
        view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'cancel'");
        target.dialogCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
        dialogCancelBtnView = view;
        // Wrapped in a debouncing listener, so rapid repeated taps are dropped rather than calling
        // cancel several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialogOkBtn' and method 'ok'");
        target.dialogOkBtn = Utils.castView(view, R.id.dialog_ok_btn, "field 'dialogOkBtn'", Button.class);
        dialogOkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close2, "field 'iv_close2' and method 'close2'");
        target.iv_close2 = Utils.castView(view, R.id.iv_close2, "field 'iv_close2'", ImageView.class);
        ivClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close2();
            }
        });
        target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
        // Here the field name and the view id differ: tvTitle is read from R.id.TextTip.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'tvTitle'", TextView.class);
        target.tv_TextTitle = Utils.findRequiredViewAsType(source, R.id.tv_TextTitle, "field 'tv_TextTitle'", TextView.class);
        target.tv_TextTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_TextTitle2, "field 'tv_TextTitle2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind throws instead of touching already-cleared
        // fields.
        this.target = null;

        target.ll_cancel_btn = null;
        target.dialogCancelBtn = null;
        target.dialogOkBtn = null;
        target.iv_close = null;
        target.iv_close2 = null;
        target.ll_confirm = null;
        target.tvTitle = null;
        target.tv_TextTitle = null;
        target.tv_TextTitle2 = null;

        // Listeners are removed through the stored views, because the dialog's button fields were
        // just set to null.
        dialogCancelBtnView.setOnClickListener(null);
        dialogCancelBtnView = null;
        dialogOkBtnView.setOnClickListener(null);
        dialogOkBtnView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivClose2View.setOnClickListener(null);
        ivClose2View = null;
    }
}
