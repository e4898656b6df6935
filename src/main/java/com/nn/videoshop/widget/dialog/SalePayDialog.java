/*
 * A verification-code dialog for balance payment that cannot be cancelled. The mobile field is
 * filled and locked. Sending a code calls SalePayI and counts down on the button. Commit passes
 * the typed code on, and close dismisses the dialog before notifying SalePayI.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;
import com.nn.videoshop.myinterface.SalePayI;

/**
 * 余额支付短信验证弹窗: shown as soon as it is built. Sending a code locks the button for 60 s.
 */
public class SalePayDialog {
    CleanableEditText ce_pay_mobile;
    CleanableEditText ce_pay_code;
    Button btn_pay_send_code;
    Button btn_safephone;

    private Dialog dialog;
    private SalePayI salePayI;

    public SalePayDialog(Activity activity, String mobile, SalePayI salePayI) {
        this.salePayI = salePayI;
        View view = View.inflate(activity, R.layout.dialog_sale_pay, null);
        ButterKnife.bind(this, view);
        ce_pay_mobile.setText(mobile);
        ce_pay_mobile.setEnabled(false);
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        // Back presses and outside taps do not dismiss it, so it stays up until cancelDialog or
        // close runs.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showDialog() {
        dialog.show();
    }

    public void cancelDialog() {
        dialog.dismiss();
    }

    void sendCode() {
        salePayI.sendCode();
        btn_pay_send_code.setEnabled(false);
        // Ticks every second and shows the whole seconds left, truncated by integer division, e.g.
        // 45 500 ms left shows 45s.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_pay_send_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_pay_send_code.setEnabled(true);
                btn_pay_send_code.setText("获取验证码");
            }
        }.start();
    }

    void commit() {
        // The code is passed as typed, even when empty; no length or content check happens here.
        salePayI.commit(ce_pay_code.getText().toString());
    }

    void close() {
        dialog.dismiss();
        salePayI.clickClose();
    }
}
