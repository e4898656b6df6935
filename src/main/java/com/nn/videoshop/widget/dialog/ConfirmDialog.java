/*
 * A yes/no dialog that shows a message with ok and cancel labels, which default to 确定 and 取消. Ok
 * and cancel notify the ConfirmOKI callback, if one was given, and then close. The two close
 * actions dismiss with no callback. ButterKnife.bind must run before the setText calls, since
 * those calls use the bound view fields.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nn.videoshop.R;
import com.nn.videoshop.myinterface.ConfirmOKI;

/**
 * 确认弹窗: shown as soon as it is built; showDialog shows it again.
 */
public class ConfirmDialog {
    LinearLayout ll_cancel_btn;
    Button dialogCancelBtn;
    Button dialogOkBtn;
    ImageView iv_close;
    ImageView iv_close2;
    LinearLayout ll_confirm;
    TextView tvTitle;
    TextView tv_TextTitle;
    TextView tv_TextTitle2;

    /**
     * Built once in the constructor; showDialog and each action reuse this same dialog.
     */
    private Dialog dialog;
    private ConfirmOKI confirmOKI;

    public ConfirmDialog(Activity activity, String message, ConfirmOKI confirmOKI) {
        this(activity, message, "确定", "取消", confirmOKI);
    }

    /**
     * The dialog is already showing when construction ends, so hiddenOkBtn, hiddenCancelBtn and
     * textLeft change a dialog that is on screen.
     */
    public ConfirmDialog(Activity activity, String message, String okText, String cancelText, ConfirmOKI confirmOKI) {
        this.confirmOKI = confirmOKI;
        View view = View.inflate(activity, R.layout.dialog_confirm, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(message);
        dialogOkBtn.setText(okText);
        dialogCancelBtn.setText(cancelText);
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        dialog.show();
    }

    public void showDialog() {
        dialog.show();
    }

    public void hiddenOkBtn() {
        dialogOkBtn.setVisibility(View.GONE);
    }

    public void hiddenCancelBtn() {
        // Hides the whole cancel row, not only its button.
        ll_cancel_btn.setVisibility(View.GONE);
    }

    public void textLeft() {
        tvTitle.setGravity(Gravity.LEFT);
    }

    void ok() {
        // A null callback is allowed; the dialog still closes.
        if (confirmOKI != null) {
            confirmOKI.executeOk();
        }
        dialog.dismiss();
    }

    void cancel() {
        if (confirmOKI != null) {
            confirmOKI.executeCancel();
        }
        dialog.dismiss();
    }

    void close() {
        dialog.dismiss();
    }

    void close2() {
        dialog.dismiss();
    }
}
