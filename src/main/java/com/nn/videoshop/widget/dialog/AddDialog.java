/*
 * A quantity picker dialog: minus and plus change a counter that never goes below 1, and the sure
 * or cancel button reports to the listener and then closes the dialog.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nn.videoshop.R;

/**
 * 补货数量弹窗: picks a quantity of at least 1 and hands it to OnCloseListener.
 */
public class AddDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private TextView tv_num;
    /**
     * Starts at 1 and nothing in this class resets it, so the count is not cleared when the dialog
     * is dismissed.
     */
    private int num = 1;

    public AddDialog(@NonNull Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, int num);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add);
        setCanceledOnTouchOutside(true);
        tv_num = findViewById(R.id.tv_num);
        findViewById(R.id.tv_minus).setOnClickListener(this);
        findViewById(R.id.tv_plus).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_minus:
                // At 1, minus leaves the count at 1 and only redraws the same text.
                if (num > 1) {
                    num--;
                }
                tv_num.setText(String.valueOf(num));
                break;
            case R.id.tv_plus:
                num++;
                tv_num.setText(String.valueOf(num));
                break;
            case R.id.tv_sure:
                // Passes the current count, e.g. 3 after two taps on plus from the start.
                listener.onClick(this, true, num);
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel reports 0 with confirm false, whatever the count is.
                listener.onClick(this, false, 0);
                dismiss();
                break;
        }
    }
}
