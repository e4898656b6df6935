package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.nn.videoshop.R;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.util.ShareUtil;

/**
 * 分享弹窗 (微信好友 / 朋友圈), shown as soon as it is built. A bean without a type is shared as an
 * image when isImg is set, otherwise as a link.
 */
public class CommonShareDialog implements View.OnClickListener {
    private Activity activity;
    private ShareBean shareBean;
    private Dialog dialog;

    public CommonShareDialog(Activity activity, ShareBean shareBean) {
        this(activity, shareBean, false);
    }

    public CommonShareDialog(Activity activity, ShareBean shareBean, boolean isImg) {
        this.activity = activity;
        this.shareBean = shareBean;
        if (shareBean.getType() == 0) {
            shareBean.setType(isImg ? 2 : 1);
        }
        View view = View.inflate(activity, R.layout.dialog_common_share, null);
        view.findViewById(R.id.tv_share_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_share_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_share_wx:
                ShareUtil.commonShareReal(activity, 1, shareBean);
                break;
            case R.id.tv_share_circle:
                ShareUtil.commonShareReal(activity, 2, shareBean);
                break;
        }
    }
}
