/*
 * A full-width popup offering camera or gallery. Each choice posts an empty message with the
 * caller's code to its Handler and then closes; cancel only closes.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.nn.videoshop.R;

/**
 * 拍照/相册选择: the choice goes to the handler as message takeCode or pickCode.
 */
public class SelectPicPopupWindow extends PopupWindow {
    private Handler handler;
    private int takeCode;
    private int pickCode;

    public SelectPicPopupWindow(Activity activity, Handler handler, int takeCode, int pickCode) {
        // The true argument makes the popup focusable, so it takes touches and a back press
        // dismisses it.
        super(View.inflate(activity, R.layout.pop_select_pic, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.handler = handler;
        this.takeCode = takeCode;
        this.pickCode = pickCode;
        ButterKnife.bind(this, getContentView());
    }

    void takePhoto() {
        handler.sendEmptyMessage(takeCode);
        dismiss();
    }

    void showPicture() {
        handler.sendEmptyMessage(pickCode);
        dismiss();
    }

    void cancel() {
        dismiss();
    }
}
