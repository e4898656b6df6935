/*
 * View model for order screens holding an order list, a single order, warehouse and SKU search
 * lists, and the payment details of a created order. Accessors store and return references
 * directly with no checks, so each value is null, 0 or 0.0 until its setter runs.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.order.CloudWarehouseBean;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.SearchSKUBean;

import java.util.List;

public class OrderModel extends BaseLangViewModel {

    private List<OrderBean> orderBeanList;
    private OrderBean orderBean;
    private List<CloudWarehouseBean> cloudWarehouseBeanList;
    /**
     * searchSKUBean holds a List of SearchSKUBean, returned by getSearchSKUBean as the same list
     * instance.
     */
    private List<SearchSKUBean> searchSKUBean;
    /**
     * amount, ifCheckSms, mobile, tradeNo and payCountDown have the same names and types as fields
     * of CreateOrderBean; nothing here links them, so each must be copied with its own setter
     * call.
     */
    private double amount;
    private int ifCheckSms;
    private String mobile;
    private String tradeNo;
    /**
     * payCountDown is a long defaulting to 0; nothing here counts it down or states its unit.
     */
    private long payCountDown;

    public List<OrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void setOrderBeanList(List<OrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public List<CloudWarehouseBean> getCloudWarehouseBeanList() {
        return cloudWarehouseBeanList;
    }

    public void setCloudWarehouseBeanList(List<CloudWarehouseBean> cloudWarehouseBeanList) {
        this.cloudWarehouseBeanList = cloudWarehouseBeanList;
    }

    public List<SearchSKUBean> getSearchSKUBean() {
        return searchSKUBean;
    }

    public void setSearchSKUBean(List<SearchSKUBean> searchSKUBean) {
        this.searchSKUBean = searchSKUBean;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIfCheckSms() {
        return ifCheckSms;
    }

    public void setIfCheckSms(int ifCheckSms) {
        this.ifCheckSms = ifCheckSms;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public long getPayCountDown() {
        return payCountDown;
    }

    public void setPayCountDown(long payCountDown) {
        this.payCountDown = payCountDown;
    }
}
