/*
 * Gathers ten independent values on a BaseLangViewModel subclass: a Product, a String, lists of
 * OrderGoodBean, PingjiaBean, EvaluateTagBean and ActivityBean, and single EvaluateBean,
 * CloudWareBean, SendInfo and PosterBean values. Every getter returns its field as stored and
 * every setter overwrites it with no copying, validation or coupling between fields. Each value is
 * null until set.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.Product;
import com.nn.videoshop.bean.mine.PosterBean;
import com.nn.videoshop.bean.mine.SendInfo;
import com.nn.videoshop.bean.order.CloudWareBean;
import com.nn.videoshop.bean.order.EvaluateBean;
import com.nn.videoshop.bean.order.EvaluateTagBean;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.bean.order.PingjiaBean;

import java.util.List;

public class ProductModel extends BaseLangViewModel {
    private Product product;
    /**
     * A free-form String; no format is enforced here, and it stays null until setText runs.
     */
    private String text;
    /**
     * Despite the name, the elements are OrderGoodBean, not GoodBean.
     */
    private List<OrderGoodBean> goodBeanList;
    /**
     * Named for evaluations but typed as a list of PingjiaBean; the single EvaluateBean is kept
     * separately in evaluateBean.
     */
    private List<PingjiaBean> evaluateBeanList;
    private List<EvaluateTagBean> evaluateTagBeanList;

    private EvaluateBean evaluateBean;
    private CloudWareBean cloudWareBean;
    private List<ActivityBean> bannerList;
    private SendInfo sendInfo;
    private PosterBean posterBean;

    public PosterBean getPosterBean() {
        return posterBean;
    }

    public void setPosterBean(PosterBean posterBean) {
        this.posterBean = posterBean;
    }

    public SendInfo getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(SendInfo sendInfo) {
        this.sendInfo = sendInfo;
    }

    public List<ActivityBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ActivityBean> bannerList) {
        this.bannerList = bannerList;
    }

    public CloudWareBean getCloudWareBean() {
        return cloudWareBean;
    }

    public void setCloudWareBean(CloudWareBean cloudWareBean) {
        this.cloudWareBean = cloudWareBean;
    }

    public List<OrderGoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<OrderGoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public EvaluateBean getEvaluateBean() {
        return evaluateBean;
    }

    public void setEvaluateBean(EvaluateBean evaluateBean) {
        this.evaluateBean = evaluateBean;
    }

    /**
     * Returns the very list passed to the last setEvaluateBeanList call, or null if that setter
     * was never called.
     */
    public List<PingjiaBean> getEvaluateBeanList() {
        return evaluateBeanList;
    }

    public void setEvaluateBeanList(List<PingjiaBean> evaluateBeanList) {
        this.evaluateBeanList = evaluateBeanList;
    }

    public List<EvaluateTagBean> getEvaluateTagBeanList() {
        return evaluateTagBeanList;
    }

    public void setEvaluateTagBeanList(List<EvaluateTagBean> evaluateTagBeanList) {
        this.evaluateTagBeanList = evaluateTagBeanList;
    }
}
