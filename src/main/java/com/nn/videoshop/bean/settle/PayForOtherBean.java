/*
 * Wraps one boolean flag with a getter and setter; it reads false until set.
 */
package com.nn.videoshop.bean.settle;

/**
 * 代付赚心意
 */
public class PayForOtherBean {
    private boolean ifPayForOther;//是否代付

    public boolean isIfPayForOther() {
        return ifPayForOther;
    }

    public void setIfPayForOther(boolean ifPayForOther) {
        this.ifPayForOther = ifPayForOther;
    }
}
