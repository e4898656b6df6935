/*
 * Shows the seconds left in a dialog, driven by a CountDownTimer that ticks once per second; the
 * dialog is dismissed before TimerI is told.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nn.videoshop.R;
import com.nn.videoshop.myinterface.TimerI;

/**
 * 支付前倒计时弹窗: counts waitSecond down, then closes and calls timeOver. It cannot be cancelled.
 */
public class TimerDialog {
    TextView tv_waitsecond;

    public TimerDialog(Activity activity, int waitSecond, final TimerI timerI) {
        View view = View.inflate(activity, R.layout.dialog_timer, null);
        ButterKnife.bind(this, view);
        tv_waitsecond.setText(String.valueOf(waitSecond));
        final Dialog dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        // Multiplying by 1000L makes the product a long, so a large second count cannot overflow
        // int.
        new CountDownTimer(waitSecond * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 4 200 ms left shows 5 and 4 000 ms shows 4, so a tick with time
                // left never shows 0.
                tv_waitsecond.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                timerI.timeOver();
            }
        }.start();
    }
}
