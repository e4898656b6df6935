/*
 * Asks for one phone number and hands it to an OnCloseListener. Confirm passes the typed text when
 * it is not empty and otherwise shows a toast. Cancel reports false with an empty string, then
 * dismisses. onCreate binds the field, allows dismissing by touching outside, and centres the
 * window at wrap-content size.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.util.BBCUtil;

public class GiveDialog extends Dialog {

    private Context mContext;
    private OnCloseListener listener;
    public GiveDialog(@NonNull Context context, int themeId, OnCloseListener listener) {
        super(context, themeId);
        mContext = context;
        this.listener = listener;
    }

    @BindView(R.id.et_phone)
    EditText et_phone;

    public  interface  OnCloseListener {
        /**
         * On confirm the third argument carries the typed phone text; on cancel it is an empty
         * string.
         */
        void onClick(Dialog dialog, boolean confirm, String imId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_give);
        ButterKnife.bind(this);
        // Touching outside closes the dialog without calling the listener, unlike the cancel
        // button.
        setCanceledOnTouchOutside(true);
        initView();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.windowAnimations = R.style.dialog_lhp;
        window.setAttributes(wl);
    }

    private void initView() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Confirm does nothing without a listener and does not dismiss the dialog; the
                // listener receives it for that.
                if (listener != null) {
                   if (!BBCUtil.isEmpty(et_phone.getText().toString())){
                       listener.onClick(GiveDialog.this, true, et_phone.getText().toString());
                   }else{

                       ToastUtil.show(mContext, "请输入对方手机号");
                   }
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onClick(GiveDialog.this, false, "");
                }
                dismiss();
                break;
            default:
        }
    }

}
