/*
 * Carries one ShareBean on a BaseLangViewModel subclass, stored and returned unchanged, and null
 * until its setter runs.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.ShareBean;

public class WebViewShareModel  extends BaseLangViewModel {
    private ShareBean shareBean;
    public ShareBean getShareBean() {
        return shareBean;
    }
    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }
}
