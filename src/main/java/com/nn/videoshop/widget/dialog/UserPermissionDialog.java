/*
 * A consent dialog that is built hidden and appears only through showDialog. Either button closes
 * it and then reports 1 for agree or 0 for refuse to the listener, if one is set.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nn.videoshop.R;

/**
 * 用户协议与隐私政策弹窗 on first launch. Button 1 is agree, 0 is refuse; the dialog cannot be
 * cancelled otherwise. An empty content shows the default text.
 */
public class UserPermissionDialog implements View.OnClickListener {
    private Dialog dialog;
    private OnBtnClickListener onBtnClickListener;

    public UserPermissionDialog(Activity activity, String content) {
        View view = View.inflate(activity, R.layout.dialog_user_permission, null);
        // Null or empty content keeps the text that the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) view.findViewById(R.id.tv_permission_content)).setText(content);
        }
        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        view.findViewById(R.id.tv_refuse).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void setOnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog is gone before the listener runs, and it also closes when
        // no listener is set.
        dialog.dismiss();
        if (onBtnClickListener != null) {
            // Any click other than agree maps to 0; the two buttons are the only views wired to
            // this listener.
            onBtnClickListener.onClick(v.getId() == R.id.tv_agree ? 1 : 0);
        }
    }

    public interface OnBtnClickListener {
        void onClick(int btn);
    }
}
