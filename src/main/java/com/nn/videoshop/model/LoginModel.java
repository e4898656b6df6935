/*
 * Holds a LoginBean, a list of DiscountCodeBean and a RandomCodeBean on a BaseLangViewModel
 * subclass, each behind a plain getter and setter with no checks.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.DiscountCodeBean;
import com.nn.videoshop.bean.LoginBean;
import com.nn.videoshop.bean.RandomCodeBean;

import java.util.List;

public class LoginModel extends BaseLangViewModel {
    private LoginBean loginBean;

    private List<DiscountCodeBean> discountCodeBean;

    /**
     * The field shares its type's name; in expression context the bare name resolves to this
     * field, which is how the getter and setter reach it without this.
     */
    private RandomCodeBean RandomCodeBean;

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public List<DiscountCodeBean> getDiscountCodeBean() {
        return discountCodeBean;
    }

    public void setDiscountCodeBean(List<DiscountCodeBean> discountCodeBean) {
        this.discountCodeBean = discountCodeBean;
    }

    public RandomCodeBean getRandomCodeBean() {
        return RandomCodeBean;
    }

    public void setRandomCodeBean(RandomCodeBean randomCodeBean) {
        RandomCodeBean = randomCodeBean;
    }
}
