/*
 * A small non-focusable popup of order actions, shown above an anchor view. The constructor
 * inflates pop_product, binds it with ButterKnife and, based on takeType, shows one of two
 * mutually exclusive items. showEditPopup toggles the popup on and off. Each item tap posts a
 * fixed message code to the caller's Handler and closes the popup, so the caller's handler decides
 * what each code means.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.videoshop.R;

public class ProductEditPopupwindow extends PopupWindow {

    @BindView(R.id.tv_ckwl)
    TextView tv_ckwl;
    @BindView(R.id.tv_ckyc)
    TextView tv_ckyc;

    private View contentView;
    private Activity activity;
    private Handler handler;
    /**
     * Value 1 shows tv_ckwl and hides tv_ckyc; any other value does the reverse.
     */
    private int takeType;

    public ProductEditPopupwindow(Activity context, int takeType,Handler handler) {
        super();
        this.handler = handler;
        activity=context;
        this.takeType = takeType;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_product, null);

        // Must run before the takeType check below, which reads the bound tv_ckyc and tv_ckwl
        // fields.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth((int) activity.getResources().getDimension(R.dimen.dp_100));
        setHeight((int) activity.getResources().getDimension(R.dimen.dp_130));

        setFocusable(false);
        setOutsideTouchable(true);

        // 刷新状态
        this.update();

        // The visibility is set once here; changing takeType later would need a new popup.
        if (takeType == 1){
            tv_ckyc.setVisibility(View.GONE);
            tv_ckwl.setVisibility(View.VISIBLE);
        }else {
            tv_ckyc.setVisibility(View.VISIBLE);
            tv_ckwl.setVisibility(View.GONE);
        }
    }

    /**
     * Toggle: a call while showing only dismisses, otherwise it shows the popup.
     */
    public void showEditPopup(View v) {
        contentView.measure(0, 0);
        int contentvieww = contentView.getMeasuredWidth();
        int contentviewh = contentView.getMeasuredHeight();
        if (!this.isShowing()) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Placed in screen coordinates: left by dp_5 and up by dp_130, the popup's own height,
            // so it sits just above the anchor. With an anchor at (200, 800), dp_5 = 10px and
            // dp_130 = 260px, it opens at (190, 540).
            this.showAtLocation(v, Gravity.NO_GRAVITY,
                    location[0] - (int) activity.getResources().getDimension(R.dimen.dp_5),
                    location[1] - (int) activity.getResources().getDimension(R.dimen.dp_130));
        }else
            this.dismiss();
    }

    /**
     * Codes are fixed per item: ckwl 3, scdd 4, ckyc 5, buy_again 6. Each case sends its code
     * before dismissing.
     */
    @OnClick({R.id.tv_ckwl, R.id.tv_ckyc, R.id.tv_scdd, R.id.tv_buy_again})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.tv_ckwl:
               handler.sendEmptyMessage(3);
               dismiss();
               break;
            case R.id.tv_scdd:
                handler.sendEmptyMessage(4);
                dismiss();
                break;
            case R.id.tv_ckyc:
                handler.sendEmptyMessage(5);
                dismiss();
                break;
            case R.id.tv_buy_again:
                handler.sendEmptyMessage(6);
                dismiss();
                break;
         }
    }
}
