/*
 * Serializable row of team data holding a numeric team value, a level title and an ifBillVip flag;
 * the flag is a String here, unlike the double in ParentInfoBean, so compare it as text such as
 * "1".
 */
package com.nn.videoshop.bean;

import java.io.Serializable;

public class TeamListBean implements Serializable {
    private double team;
    /**
     * 级别
     */
    private String title;
    /**
     * 是否是筹码用户 0 否  1 是
     */
    private String ifBillVip;

    public double getTeam() {
        return team;
    }

    public void setTeam(double team) {
        this.team = team;
    }

    public String getIfBillVip() {
        return ifBillVip;
    }

    public void setIfBillVip(String ifBillVip) {
        this.ifBillVip = ifBillVip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
