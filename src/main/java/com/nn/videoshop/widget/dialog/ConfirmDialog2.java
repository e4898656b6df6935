/*
 * A one-button confirmation dialog. The constructor stores a message, a button label and an
 * optional callback. onCreate inflates the layout, binds the views, writes the two strings into
 * them, and sizes the window to wrap its content, centred, with a custom animation. Tapping the
 * button reports confirm=true to the callback and then dismisses the dialog. Touching outside
 * cancels the dialog without calling the callback.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.videoshop.R;

public class ConfirmDialog2 extends Dialog {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private Context mContext;
    private OnCloseListener listener;


    /**
     * Only initView reads these. Nothing in this class writes them after construction, so they
     * take effect just once.
     */
    private String content,sure;

    /**
     * content becomes the message text and sure becomes the button label. Both are applied once,
     * in onCreate.
     */
    public ConfirmDialog2(@NonNull Context context, String content, String sure,int themeResId,OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.content = content;
        this.sure = sure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm2);
        // Binding must come after setContentView so the views can be found. initView relies on
        // tv_content and tv_sure being non-null once this returns.
        ButterKnife.bind(this);

        // A cancel caused by touching outside never goes through onClick, so the listener is not
        // told about it.
        setCanceledOnTouchOutside(true);
        initView();
        //设置窗口弹出动画、宽高
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.dialog_lhp;
        // The changes made to params above only reach the window when they are passed back here.
        window.setAttributes(params);
    }

    private void initView() {
        tv_content.setText(content);
        tv_sure.setText(sure);
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            if (listener!=null){
                // The listener runs before dismiss, so the dialog is still showing during the
                // callback. Since this dialog has only a confirm button, the flag is always true
                // here.
                listener.onClick(this,true);
            }
            dismiss();
        }

    }


    /**
     * Callback that receives the dialog and a confirm flag. This class only ever passes true.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
