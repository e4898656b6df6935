/*
 * Holds one switch value, ifShowVirtual, which both getters return unchanged as the same string.
 */
package com.nn.videoshop.bean;

public class AboutBean {
    /**
     * ifShowVirtual
     * enabled 启用   disabled 禁用 播放vip模块
     */
    private String ifShowVirtual;

    public String isIfShowVirtual() {
        return ifShowVirtual;
    }

    public void setIfShowVirtual(String ifShowVirtual) {
        this.ifShowVirtual = ifShowVirtual;
    }

    public String getIfShowVirtual() {
        return ifShowVirtual;
    }
}
