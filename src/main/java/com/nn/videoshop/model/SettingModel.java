/*
 * Holds two results for settings screens, an about/config bean and an account-cancellation bean,
 * each stored by its setter and read back by its getter.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.AboutBean;
import com.nn.videoshop.bean.CancelAccountBean;

public class SettingModel extends BaseLangViewModel {

    private AboutBean aboutBean;
    /**
     * AboutActivity340 reads this for the cancellation notice it shows before confirming.
     */
    private CancelAccountBean result;

    public AboutBean getAboutBean() {
        return aboutBean;
    }

    public void setAboutBean(AboutBean aboutBean) {
        this.aboutBean = aboutBean;
    }

    public CancelAccountBean getResult() {
        return result;
    }

    public void setResult(CancelAccountBean result) {
        this.result = result;
    }
}
