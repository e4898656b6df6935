/*
 * Shows a playback-speed picker as an undimmed dialog anchored to the top-right corner, with six
 * options from 2.0 down to 0.5. The constructor only stores the theme, starting position, window
 * height, top offset and listener. onCreate inflates the layout, binds the six TextViews,
 * highlights the row for the starting position and then sizes and places the window. A tap reports
 * a speed and its position index to the listener and dismisses the dialog. Each chooseN helper
 * marks one row selected and clears the rest.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.videoshop.R;

public class SpeedDialog extends Dialog  {
    private Context mContext;
    /**
     * Index of the starting speed, 0 for 2.0 through 5 for 0.5. It matches the position the
     * listener receives for the same row.
     */
    private int pos;
    private OnCloseListener listener;
    @BindView(R.id.tv_speed20)
    TextView tv_speed20;
    @BindView(R.id.tv_speed15)
    TextView tv_speed15;
    @BindView(R.id.tv_speed12)
    TextView tv_speed12;
    @BindView(R.id.tv_speed10)
    TextView tv_speed10;
    @BindView(R.id.tv_speed7)
    TextView tv_speed7;
    @BindView(R.id.tv_speed5)
    TextView tv_speed5;
    /**
     * top becomes the window's y offset and height its fixed height, both in the pixel units
     * WindowManager.LayoutParams uses.
     */
    private int top;
    private int height;

    public SpeedDialog(@NonNull Context mContext, int themeResId, int pos, int height,
                       int top, OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.listener = listener;
        this.pos = pos;
        this.height = height;
        this.top = top;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed);
        // Binding on a Dialog looks up views in its window, so it must follow setContentView;
        // initView then relies on the six fields being non-null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With TOP|RIGHT gravity, lp.y is measured down from the top edge, so the dialog hugs the
        // right side starting top pixels down. Its width wraps the options while the caller fixes
        // its height.
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = height;
        lp.windowAnimations = R.style.dialog_right; //添加动画
        lp.y = top;
        window.setAttributes(lp);
        window.setDimAmount(0);//遮罩透明度
    }

    private void initView() {
        // A pos outside 0 to 5 matches no case and leaves all six rows unselected.
        switch (pos) {
            case 0://2.0
                choose0();
                break;
            case 1://1.5
                choose1();
                break;
            case 2://1.25
                choose2();
                break;
            case 3://1.0
                choose3();
                break;
            case 4://0.75
                choose4();
                break;
            case 5://0.5
                choose5();
                break;
        }
    }

    @OnClick({R.id.tv_speed20, R.id.tv_speed15, R.id.tv_speed12, R.id.tv_speed10, R.id.tv_speed7, R.id.tv_speed5})
    public void onClick(View view) {
        // Each case reports the speed and position pair that matches initView's mapping, e.g.
        // tv_speed15 gives (1.5f, 1). A null listener is skipped, but the dialog is still
        // dismissed.
        switch (view.getId()) {
            case R.id.tv_speed20:
                choose0();
                if (listener != null) {
                    listener.onClick(2.0f,0);
                }
                dismiss();
                break;
            case R.id.tv_speed15:
                choose1();
                if (listener != null) {
                    listener.onClick(1.5f,1);
                }
                dismiss();
                break;
            case R.id.tv_speed12:
                if (listener != null) {
                    listener.onClick(1.25f,2);
                }
                dismiss();
                break;
            case R.id.tv_speed10:
                if (listener != null) {
                    listener.onClick(1.0f,3);
                }
                dismiss();
                break;
            case R.id.tv_speed7:
                if (listener != null) {
                    listener.onClick(0.75f,4);
                }
                dismiss();
                break;
            case R.id.tv_speed5:
                if (listener != null) {
                    listener.onClick(0.5f,5);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen speed factor and its position index. The index can be passed back as pos
     * when the next SpeedDialog is built, so the same row starts highlighted.
     */
    public interface OnCloseListener {
        void onClick(float speed,int position);
    }

    /**
     * Setting one view selected and the other five unselected keeps exactly one row in the
     * selected drawable state.
     */
    private void choose0(){
        tv_speed20.setSelected(true);
        tv_speed15.setSelected(false);
        tv_speed12.setSelected(false);
        tv_speed10.setSelected(false);
        tv_speed7.setSelected(false);
        tv_speed5.setSelected(false);
    }

    private void choose1(){
        tv_speed20.setSelected(false);
        tv_speed15.setSelected(true);
        tv_speed12.setSelected(false);
        tv_speed10.setSelected(false);
        tv_speed7.setSelected(false);
        tv_speed5.setSelected(false);
    }

    private void choose2(){
        tv_speed20.setSelected(false);
        tv_speed15.setSelected(false);
        tv_speed12.setSelected(true);
        tv_speed10.setSelected(false);
        tv_speed7.setSelected(false);
        tv_speed5.setSelected(false);
    }

    private void choose3(){
        tv_speed20.setSelected(false);
        tv_speed15.setSelected(false);
        tv_speed12.setSelected(false);
        tv_speed10.setSelected(true);
        tv_speed7.setSelected(false);
        tv_speed5.setSelected(false);
    }

    private void choose4(){
        tv_speed20.setSelected(false);
        tv_speed15.setSelected(false);
        tv_speed12.setSelected(false);
        tv_speed10.setSelected(false);
        tv_speed7.setSelected(true);
        tv_speed5.setSelected(false);
    }

    private void choose5(){
        tv_speed20.setSelected(false);
        tv_speed15.setSelected(false);
        tv_speed12.setSelected(false);
        tv_speed10.setSelected(false);
        tv_speed7.setSelected(false);
        tv_speed5.setSelected(true);
    }

}
