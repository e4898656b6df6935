/*
 * Builds a modal dialog with two protocol choices and posts the picked one back through a
 * caller-supplied Handler. The constructor stores its inputs and calls initView, which inflates
 * the layout, binds views, wraps them in a Dialog, draws the state and shows it at once, so
 * constructing the object displays it. showType fixes which rows are disabled, and checkType
 * records the user's choice. setCheckStatus redraws both rows from those two values after every
 * change. Pressing OK sends a message only when a row has been picked.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.videoshop.R;

public class SelectProtocolTypeDialog {
    @BindView(R.id.iv_check1)
    ImageView ivCheck1;
    @BindView(R.id.tv_check_txt1)
    TextView tvCheckTxt1;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.tv_check_txt2)
    TextView tvCheckTxt2;
    private Dialog overdialog;
    private Activity context;
    private int showType;//1:第二项不可选  2:第一项不可选  3:两项都不可选
    private int checkType;//选中的类型,0:未选择  6:第一项  4:第二项
    private Handler handler;

    public SelectProtocolTypeDialog(Activity context, int showType,Handler handler) {
        this.showType = showType;
        this.context = context;
        this.handler = handler;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_select_protocol_type, null);
        // Binding must happen before any bound field is used, since the bold-text and icon calls
        // below dereference these views.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        tvCheckTxt1.getPaint().setFakeBoldText(true);
        tvCheckTxt2.getPaint().setFakeBoldText(true);
        setCheckStatus();
        showDialog();
    }

    /**
     * Padding and size are applied after show() on each call, removing the decor padding so the
     * layout fills a window that wraps its content on both axes.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window window = overdialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /**
     * Both icons are reset to unchecked, then checkType marks one as checked, and finally showType
     * overwrites disabled rows, so a disabled state wins. For example, checkType 6 with showType 0
     * shows row 1 checked and row 2 unchecked, while showType 3 shows both forbidden. Text colour
     * is only ever changed to the disabled colour here; showType is set only in the constructor,
     * so a row that starts disabled stays disabled.
     */
    private void setCheckStatus() {
        ivCheck1.setImageResource(R.mipmap.protocol_select_uncheck);
        ivCheck2.setImageResource(R.mipmap.protocol_select_uncheck);
        if (checkType == 6) {
            ivCheck1.setImageResource(R.mipmap.protocol_select_checked);
        } else if (checkType == 4) {
            ivCheck2.setImageResource(R.mipmap.protocol_select_checked);
        }
        if (showType == 1) {
            ivCheck2.setImageResource(R.mipmap.protocol_forbid_select);
            tvCheckTxt2.setTextColor(context.getResources().getColor(R.color.invalid2));
        } else if (showType == 2) {
            ivCheck1.setImageResource(R.mipmap.protocol_forbid_select);
            tvCheckTxt1.setTextColor(context.getResources().getColor(R.color.invalid2));
        } else if (showType == 3) {
            ivCheck1.setImageResource(R.mipmap.protocol_forbid_select);
            tvCheckTxt1.setTextColor(context.getResources().getColor(R.color.invalid2));
            ivCheck2.setImageResource(R.mipmap.protocol_forbid_select);
            tvCheckTxt2.setTextColor(context.getResources().getColor(R.color.invalid2));
        }
    }

    @OnClick({ R.id.ll_check1, R.id.ll_check2, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check1:
                // Row 1 is selectable unless showType is 2 or 3; a blocked tap leaves checkType
                // and the icons unchanged.
                if (showType != 3 && showType != 2) {
                    checkType = 6;
                    setCheckStatus();
                }
                break;
            case R.id.ll_check2:
                if (showType != 3 && showType != 1) {
                    checkType = 4;
                    setCheckStatus();
                }
                break;
            case R.id.btn_ok://确定
                // While checkType is still 0 the press does nothing; otherwise the handler gets a
                // message with what 2 and arg1 set to 6 or 4. This branch does not dismiss the
                // dialog; cancelDialog is the public way to close it.
                if (checkType != 0){
                    if (handler!=null){
                        // obtainMessage ties the message to this handler, so sendMessage delivers
                        // it on the handler's own looper thread.
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.arg1 = checkType;
                        handler.sendMessage(message);
                    }
                }
                break;
        }
    }
}
