/*
 * Serializable summary of a user's team: direct and indirect member counts, a total, total sales,
 * a parent account record, a user level and a list of team rows. Counts and sales are doubles
 * while discountSales is a String, so it has to be parsed before any arithmetic. Java
 * serialization of this bean also writes parentInfo and every TeamListBean in data, and both those
 * classes are Serializable.
 */
package com.nn.videoshop.bean;

import java.io.Serializable;
import java.util.List;

public class TeamNewBean implements Serializable {


    /**
     * 一级直属用户数
     */
    private double cnt1;
    /**
     * 二级间接用户数
     */
    private double cnt0;
    /**
     * 下级总人数
     */
    private double total;

    /**
     * Stays null until setParentInfo is called.
     */
    private ParentInfoBean parentInfo;
    /**
     * 总销售额
     */
    private double sales;

    private String discountSales;

    /**
     * 实际用户级别 0:vip 1:标准vip 2:钻石vip 3：黄金vip
     */
    private int userType;

    /**
     * 团队数据
     */
    private List<TeamListBean> data;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<TeamListBean> getData() {
        return data;
    }

    public void setData(List<TeamListBean> data) {
        this.data = data;
    }

    public double getCnt1() {
        return cnt1;
    }

    public void setCnt1(double cnt1) {
        this.cnt1 = cnt1;
    }

    public double getCnt0() {
        return cnt0;
    }

    public void setCnt0(double cnt0) {
        this.cnt0 = cnt0;
    }

    public ParentInfoBean getParentInfo() {
        return parentInfo;
    }

    public void setParentInfo(ParentInfoBean parentInfo) {
        this.parentInfo = parentInfo;
    }

    public double getSales() {
        return sales;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public String getDiscountSales() {
        return discountSales;
    }

    public void setDiscountSales(String discountSales) {
        this.discountSales = discountSales;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
