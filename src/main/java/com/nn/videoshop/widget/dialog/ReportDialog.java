/*
 * A full-width bottom dialog with confirm and cancel buttons. onCreate sets the layout, binds the
 * buttons with ButterKnife and anchors the window to the bottom with the dialog_lhp animation
 * style. Either button reports the choice to the OnCloseListener as true or false, then dismisses.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.videoshop.R;

public class ReportDialog extends Dialog {

    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private Context mContext;
    private OnCloseListener listener;

    /**
     * No listener is set here, so both buttons only dismiss.
     */
    public ReportDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ReportDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        // Must follow setContentView, since the bound views come from the dialog's window.
        ButterKnife.bind(this);
        // An outside tap dismisses without calling the listener.
        setCanceledOnTouchOutside(true);
        initView();
        final Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.windowAnimations = R.style.dialog_lhp;
        window.setAttributes(windowParams);
    }

    private void initView() {

    }

    /**
     * Confirm passes true and cancel passes false; the listener runs before dismiss.
     */
    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
