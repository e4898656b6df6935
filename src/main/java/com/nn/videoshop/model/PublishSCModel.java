/*
 * Holds an OrderBean, an OssTokenBean, a list of PjTagBean and a list of ScImageBean on a
 * BaseLangViewModel subclass, each behind a plain getter and setter.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.OssTokenBean;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.PjTagBean;
import com.nn.videoshop.bean.order.ScImageBean;

import java.util.ArrayList;
import java.util.List;

public class PublishSCModel extends BaseLangViewModel {
    private OrderBean orderBean;

    private OssTokenBean ossTokenBean;

    private List<PjTagBean> pjTagBeanList;

    /**
     * Unlike the other fields, this one starts as an empty ArrayList, so getImgUrlList is non-null
     * and can be appended to before any setter runs. setImgUrlList replaces that list, and passing
     * null removes that guarantee.
     */
    private List<ScImageBean> imgUrlList = new ArrayList<>();

    public List<ScImageBean> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<ScImageBean> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public OssTokenBean getOssTokenBean() {
        return ossTokenBean;
    }

    public void setOssTokenBean(OssTokenBean ossTokenBean) {
        this.ossTokenBean = ossTokenBean;
    }

    public List<PjTagBean> getPjTagBeanList() {
        return pjTagBeanList;
    }

    public void setPjTagBeanList(List<PjTagBean> pjTagBeanList) {
        this.pjTagBeanList = pjTagBeanList;
    }
}
